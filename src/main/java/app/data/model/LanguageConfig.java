/*
 * Holds language and display settings that Gson reads from the default_language,
 * is_show_community, is_check and comment_url keys. It behaves as a read-only value type: equals,
 * hashCode and toString all cover the same four fields, so two configs parsed from identical JSON
 * compare equal and hash alike.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageConfig {
    
    @SerializedName("default_language")
    private String defaultLanguage;
    
    @SerializedName("is_show_community")
    private boolean showCommunity;
    
    @SerializedName("is_check")
    private boolean checkEnabled;
    
    @SerializedName("comment_url")
    private String commentUrl;
    
    public final boolean isCheckEnabled() {
        return checkEnabled;
    }
    
    public final String getCommentUrl() {
        return commentUrl;
    }
    
    public final String getDefaultLanguage() {
        return defaultLanguage;
    }
    
    public final boolean isShowCommunity() {
        return showCommunity;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageConfig)) {
            return false;
        }
        LanguageConfig other = (LanguageConfig) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so configs
        // with no default language still match.
        if (!Intrinsics.areEqual(defaultLanguage, other.defaultLanguage)) {
            return false;
        }
        if (showCommunity != other.showCommunity) {
            return false;
        }
        if (checkEnabled != other.checkEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(commentUrl, other.commentUrl)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds each field into a polynomial with multiplier 31, counting null strings as 0 and
        // flags as 1 or 0. For example, both strings null and both flags true give
        // ((0*31+1)*31+1)*31+0 = 992.
        int hash = (defaultLanguage == null ? 0 : defaultLanguage.hashCode());
        int result = hash * 31;
        hash = showCommunity ? 1 : 0;
        result += hash;
        result *= 31;
        hash = checkEnabled ? 1 : 0;
        result += hash;
        result *= 31;
        result += (commentUrl == null ? 0 : commentUrl.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // The labels do not all match the JSON keys; checkEnabled prints as check.
        return "LanguageResultR(default_language=" + defaultLanguage + ", is_show_community=" + showCommunity + ", check=" + checkEnabled + ", comment_url=" + commentUrl + ")";
    }
}
