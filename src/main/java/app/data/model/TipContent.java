/*
 * Holds a tip's type code and two text fields, which Gson reads from tip_type, content and
 * content2. The class implements Serializable, so it can be written with Java serialization.
 * equals compares all three fields, and secondaryContent has no getter.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TipContent implements Serializable {
  
  @SerializedName("tip_type")
  private int tipType;
  
  @SerializedName("content")
  private String content;
  
  @SerializedName("content2")
  private String secondaryContent;
  
  
  public final String getContent() {
    return this.content;
  }
  
  public final int getTipType() {
    return this.tipType;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TipContent)) {
      return false;
    }
    TipContent other = (TipContent) obj;
    // Intrinsics.areEqual treats two nulls as equal, so equals accepts null text.
    if (!Intrinsics.areEqual(this.content, other.content)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.secondaryContent, other.secondaryContent)) {
      return false;
    }
    if (this.tipType != other.tipType) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    // Both strings are dereferenced directly, so hashCode needs them non-null, and tipType is
    // added last as a raw int. For example, "a" (97), "b" (98) and tipType 1 give (97*31+98)*31+1
    // = 96256.
    int hash = this.content.hashCode();
    int result = hash * 31;
    result += this.secondaryContent.hashCode();
    result *= 31;
    return result + this.tipType;
  }
  
  @Override
  public String toString() {
    // The labels follow the JSON keys rather than the field names.
    return "ContentResultR(content=" + this.content + ", content2=" + this.secondaryContent + ", tip_type=" + this.tipType + ")";
  }
}
