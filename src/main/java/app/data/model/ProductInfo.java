/*
 * Describes one product as Gson reads it: reward amounts and daily income kept as strings,
 * descriptive text and an image, links, a view count, a list of service contacts and a list of
 * questions. Only four fields have getters. equals, hashCode and toString all cover the sixteen
 * fields in the same order, which ends with questionList.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductInfo {
    
    /**
     * The amounts are kept as the strings sent, so any arithmetic on them needs parsing by the
     * caller.
     */
    @SerializedName("stimulate_currency")
    private String stimulateCurrency;
    
    @SerializedName("stimulate_amount")
    private String stimulateAmount;
    
    @SerializedName("stimulate_service_amount")
    private String stimulateServiceAmount;
    
    @SerializedName("daily_income")
    private String dailyIncome;
    
    @SerializedName("detail")
    private String detail;
    
    /**
     * id and viewNum are boxed, so an absent key gives null rather than 0.
     */
    @SerializedName("id")
    private Integer id;
    
    @SerializedName("img")
    private String image;
    
    @SerializedName("introduce")
    private String introduce;
    
    /**
     * Contact entries sit under the plain list key and are null when it is absent.
     */
    @SerializedName("list")
    private List<ServiceContactItem> contactItems;
    
    @SerializedName("name")
    private String name;
    
    /**
     * Gson resolves the wildcard to its bound, so the elements are built as QuestionItem objects.
     */
    @SerializedName("question_list")
    private List<? extends QuestionItem> questionList;
    
    @SerializedName("payment_type")
    private String paymentType;
    
    @SerializedName("product_login_url")
    private String productLoginUrl;
    
    @SerializedName("product_url")
    private String productUrl;
    
    @SerializedName("register_reward")
    private String registerReward;
    
    @SerializedName("view_num")
    private Integer viewNum;
    
    public final Integer getId() {
        return id;
    }
    
    public final List<ServiceContactItem> getContactItems() {
        return contactItems;
    }
    
    public final String getProductUrl() {
        return productUrl;
    }
    
    public final List<QuestionItem> getQuestionList() {
        // The unchecked cast only narrows the static type. It makes no runtime check and no copy,
        // so the caller gets the stored list itself.
        return (List<QuestionItem>) questionList;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductInfo)) {
            return false;
        }
        ProductInfo other = (ProductInfo) obj;
        // Every field goes through Intrinsics.areEqual, so null matches null and non-null values
        // use their own equals.
        if (!Intrinsics.areEqual(stimulateCurrency, other.stimulateCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(stimulateAmount, other.stimulateAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(stimulateServiceAmount, other.stimulateServiceAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(dailyIncome, other.dailyIncome)) {
            return false;
        }
        if (!Intrinsics.areEqual(detail, other.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(introduce, other.introduce)) {
            return false;
        }
        // Contact lists compare element by element through ServiceContactItem's field-based
        // equals.
        if (!Intrinsics.areEqual(contactItems, other.contactItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentType, other.paymentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(productLoginUrl, other.productLoginUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(productUrl, other.productUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(registerReward, other.registerReward)) {
            return false;
        }
        if (!Intrinsics.areEqual(viewNum, other.viewNum)) {
            return false;
        }
        // QuestionItem declares no equals, so two question lists match only when both are null,
        // both are empty, or they hold the same QuestionItem objects in the same order.
        if (!Intrinsics.areEqual(questionList, other.questionList)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the sixteen fields with multiplier 31, counting null as 0. For example, if every
        // field is null except id = 5, the result is 5 × 31^10, since ten multiply steps follow
        // id; that value exceeds the int range and wraps.
        int result = (stimulateCurrency == null ? 0 : stimulateCurrency.hashCode());
        result *= 31;
        result += (stimulateAmount == null ? 0 : stimulateAmount.hashCode());
        result *= 31;
        result += (stimulateServiceAmount == null ? 0 : stimulateServiceAmount.hashCode());
        result *= 31;
        result += (dailyIncome == null ? 0 : dailyIncome.hashCode());
        result *= 31;
        result += (detail == null ? 0 : detail.hashCode());
        result *= 31;
        result += (id == null ? 0 : id.hashCode());
        result *= 31;
        result += (image == null ? 0 : image.hashCode());
        result *= 31;
        result += (introduce == null ? 0 : introduce.hashCode());
        result *= 31;
        result += (contactItems == null ? 0 : contactItems.hashCode());
        result *= 31;
        result += (name == null ? 0 : name.hashCode());
        result *= 31;
        result += (paymentType == null ? 0 : paymentType.hashCode());
        result *= 31;
        result += (productLoginUrl == null ? 0 : productLoginUrl.hashCode());
        result *= 31;
        result += (productUrl == null ? 0 : productUrl.hashCode());
        result *= 31;
        result += (registerReward == null ? 0 : registerReward.hashCode());
        result *= 31;
        result += (viewNum == null ? 0 : viewNum.hashCode());
        result *= 31;
        // The question list's hash rests on QuestionItem's identity-based hashCode, matching how
        // equals treats it.
        return result + (questionList == null ? 0 : questionList.hashCode());
    }
    
    @Override
    public String toString() {
        // The labels mix JSON keys and field names, for example dailyIncome beside
        // stimulate_amount.
        return "ProductResultR(stimulate_currency=" + stimulateCurrency + ", stimulate_amount=" + stimulateAmount + ", stimulate_service_amount=" + stimulateServiceAmount + ", dailyIncome=" + dailyIncome + ", detail=" + detail + ", id=" + id + ", img=" + image + ", introduce=" + introduce + ", list=" + contactItems + ", name=" + name + ", paymentType=" + paymentType + ", productLoginUrl=" + productLoginUrl + ", productUrl=" + productUrl + ", registerReward=" + registerReward + ", viewNum=" + viewNum + ", question_list=" + questionList + ")";
    }
}
