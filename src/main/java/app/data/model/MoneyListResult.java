/*
 * Holds one page of feed entries together with the total entry and page counts, which Gson reads
 * from list, total_count and total_page. Only the list has a getter. equals and hashCode still
 * cover all three fields, and the list comparison relies on each MoneyItem's field-based equals.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MoneyListResult {
    
    @SerializedName("list")
    private List<MoneyItem> items;
    
    @SerializedName("total_count")
    private Integer totalCount;
    
    @SerializedName("total_page")
    private Integer totalPage;
    
    public final List<MoneyItem> getItems() {
        return items;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoneyListResult)) {
            return false;
        }
        MoneyListResult other = (MoneyListResult) obj;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalCount, other.totalCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalPage, other.totalPage)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // A null list and null counts each count as 0. For example, an empty list has hash 1, so
        // with both counts null the result is 1*31*31 = 961.
        int result = (items == null ? 0 : items.hashCode());
        result *= 31;
        Integer countHash = totalCount;
        result += (countHash == null ? 0 : countHash.hashCode());
        result *= 31;
        countHash = totalPage;
        result += (countHash == null ? 0 : countHash.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // The label differs from the class name, and the entries print through MoneyItem.toString.
        return "MoneyResultR(list=" + items + ", totalCount=" + totalCount + ", totalPage=" + totalPage + ")";
    }
}
