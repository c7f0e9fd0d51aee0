/*
 * Holds one banner entry that Gson reads from its img and jump_url keys, exposed read-only through
 * getters.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class BannerItem {
    
    @SerializedName("img")
    private String imageUrl;
    
    @SerializedName("jump_url")
    private String jumpUrl;
    
    public final String getImageUrl() {
        return imageUrl;
    }
    
    public final String getJumpUrl() {
        return jumpUrl;
    }
}
