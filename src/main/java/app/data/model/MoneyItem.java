/*
 * Describes one feed entry as Gson parses it: its text, media links, app name, per-user reaction
 * flags and reaction totals. The getters hand back the stored values unchanged. equals and
 * hashCode both walk all nineteen fields in the same order, starting from link, so any two entries
 * that compare equal also hash alike.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MoneyItem {
    
    @SerializedName("content")
    private String content;
    
    @SerializedName("create_time")
    private String createTime;
    
    /**
     * Boxed, so an entry whose JSON lacks id yields null rather than 0; equals and hashCode both
     * handle that null.
     */
    @SerializedName("id")
    private Integer id;
    
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list; list equality
     * compares elements one by one in order.
     */
    @SerializedName("img_url")
    private List<String> imageUrls;
    
    @SerializedName("link")
    private String link;
    
    /**
     * The flags and counters are primitives, so a missing key leaves false or 0, which cannot be
     * told apart from an explicit false or 0.
     */
    @SerializedName("is_clap")
    private boolean clapped;
    
    @SerializedName("is_hot")
    private boolean hot;
    
    @SerializedName("is_like")
    private boolean liked;
    
    @SerializedName("is_smile")
    private boolean smiled;
    
    @SerializedName("is_star")
    private boolean starred;
    
    @SerializedName("app_name")
    private String appName;
    
    /**
     * Each total is a separate counter from its matching flag; nothing here keeps a flag and its
     * total in step.
     */
    @SerializedName("total_clap")
    private int totalClap;
    
    @SerializedName("total_hot")
    private int totalHot;
    
    @SerializedName("total_like")
    private int totalLike;
    
    @SerializedName("total_smile")
    private int totalSmile;
    
    @SerializedName("total_star")
    private int totalStar;
    
    @SerializedName("total_view")
    private int totalView;
    
    @SerializedName("video_img_url")
    private String videoImageUrl;
    
    @SerializedName("video_url")
    private String videoUrl;
    
    public final String getContent() {
        return content;
    }
    
    public final String getCreateTime() {
        return createTime;
    }
    
    public final Integer getId() {
        return id;
    }
    
    /**
     * Returns the stored list itself, so a caller that changes it also changes this entry's
     * equality and hash.
     */
    public final List<String> getImageUrls() {
        return imageUrls;
    }
    
    public final String getLink() {
        return link;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoneyItem)) {
            return false;
        }
        MoneyItem other = (MoneyItem) obj;
        // Strings, the list and the boxed id go through Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(appName, other.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(createTime, other.createTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrls, other.imageUrls)) {
            return false;
        }
        // Primitive flags and counters are compared directly with !=.
        if (clapped != other.clapped) {
            return false;
        }
        if (hot != other.hot) {
            return false;
        }
        if (liked != other.liked) {
            return false;
        }
        if (smiled != other.smiled) {
            return false;
        }
        if (starred != other.starred) {
            return false;
        }
        if (totalClap != other.totalClap) {
            return false;
        }
        if (totalHot != other.totalHot) {
            return false;
        }
        if (totalLike != other.totalLike) {
            return false;
        }
        if (totalSmile != other.totalSmile) {
            return false;
        }
        if (totalStar != other.totalStar) {
            return false;
        }
        if (totalView != other.totalView) {
            return false;
        }
        if (!Intrinsics.areEqual(videoImageUrl, other.videoImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, other.videoUrl)) {
            return false;
        }
        return true;
    }
    
    public final int getTotalClap() {
        return totalClap;
    }
    
    public final int getTotalHot() {
        return totalHot;
    }
    
    public final int getTotalLike() {
        return totalLike;
    }
    
    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold as the other models, seeded with link. Reordering
        // these steps would change every hash. For example, if every field is null, false or 0
        // except totalView = 2, the result is 2*31*31 = 1922, because two more multiply steps
        // follow totalView.
        String hashCode = this.link;
        int result = (hashCode == null ? 0 : hashCode.hashCode());
        result *= 31;
        hashCode = this.appName;
        result += (hashCode == null ? 0 : hashCode.hashCode());
        result *= 31;
        hashCode = this.content;
        result += (hashCode == null ? 0 : hashCode.hashCode());
        result *= 31;
        hashCode = this.createTime;
        result += (hashCode == null ? 0 : hashCode.hashCode());
        result *= 31;
        Integer idCode = this.id;
        result += (idCode == null ? 0 : idCode.hashCode());
        result *= 31;
        result += (this.imageUrls == null ? 0 : this.imageUrls.hashCode());
        result *= 31;
        // Each boolean adds 1 when true and 0 when false before the next multiply.
        int boolCode = this.clapped ? 1 : 0;
        result += boolCode;
        result = (result * 31);
        boolCode = this.hot ? 1 : 0;
        result += boolCode;
        result = (result * 31);
        boolCode = this.liked ? 1 : 0;
        result += boolCode;
        result = (result * 31);
        boolCode = this.smiled ? 1 : 0;
        result += boolCode;
        result = (result * 31);
        boolCode = this.starred ? 1 : 0;
        result += boolCode;
        result *= 31;
        // Raw counters are added as they are; int arithmetic wraps on overflow, so large totals
        // still give a usable hash.
        result += this.totalClap;
        result *= 31;
        result += this.totalHot;
        result *= 31;
        result += this.totalLike;
        result *= 31;
        result += this.totalSmile;
        result *= 31;
        result += this.totalStar;
        result *= 31;
        result += this.totalView;
        result *= 31;
        hashCode = this.videoImageUrl;
        result += (hashCode == null ? 0 : hashCode.hashCode());
        result *= 31;
        hashCode = this.videoUrl;
        result += (hashCode == null ? 0 : hashCode.hashCode());
        return result;
    }
    
    public final int getTotalSmile() {
        return totalSmile;
    }
    
    public final int getTotalStar() {
        return totalStar;
    }
    
    public final int getTotalView() {
        return totalView;
    }
    
    public final String getVideoImageUrl() {
        return videoImageUrl;
    }
    
    public final String getVideoUrl() {
        return videoUrl;
    }
    
    public final boolean isClapped() {
        return clapped;
    }
    
    public final boolean isHot() {
        return hot;
    }
    
    public final boolean isLiked() {
        return liked;
    }
    
    public final boolean isSmiled() {
        return smiled;
    }
    
    public final boolean isStarred() {
        return starred;
    }
    
    @Override
    public String toString() {
        // The labels use shortened names such as imgUrl and isClap, not the JSON keys or the field
        // names.
        return "MoneyItemResultR(link=" + link + ", appName=" + appName + ", content=" + content + ", createTime=" + createTime + ", id=" + id + ", imgUrl=" + imageUrls + ", isClap=" + clapped + ", isHot=" + hot + ", isLike=" + liked + ", isSmile=" + smiled + ", isStar=" + starred + ", totalClap=" + totalClap + ", totalHot=" + totalHot + ", totalLike=" + totalLike + ", totalSmile=" + totalSmile + ", totalStar=" + totalStar + ", totalView=" + totalView + ", videoImgUrl=" + videoImageUrl + ", videoUrl=" + videoUrl + ")";
    }
}
