/*
 * Describes one contact channel attached to a product: a numeric customer type, a display name and
 * a URL, which Gson parses from customer_type, service_name and service_url. Value equality over
 * all three fields lets ProductInfo compare its contact lists element by element and hash them
 * consistently.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceContactItem {
    
    /**
     * Boxed, so a missing customer_type gives null, which equals and hashCode both handle.
     */
    @SerializedName("customer_type")
    private Integer customerType;
    
    @SerializedName("service_name")
    private String serviceName;
    
    @SerializedName("service_url")
    private String serviceUrl;
    
    public final Integer getCustomerType() {
        return customerType;
    }
    
    public final String getServiceName() {
        return serviceName;
    }
    
    public final String getServiceUrl() {
        return serviceUrl;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceContactItem)) {
            return false;
        }
        ServiceContactItem other = (ServiceContactItem) obj;
        if (!Intrinsics.areEqual(customerType, other.customerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceName, other.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceUrl, other.serviceUrl)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Nulls count as 0. For example, customerType = 2 with both strings null gives 2*31 = 62,
        // then 62*31 = 1922.
        int hash = customerType == null ? 0 : customerType.hashCode();
        int result = hash * 31;
        result += (serviceName == null ? 0 : serviceName.hashCode());
        result *= 31;
        result += (serviceUrl == null ? 0 : serviceUrl.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        // The label differs from the class name.
        return "ContactItemResultR(customerType=" + customerType + ", serviceName=" + serviceName + ", serviceUrl=" + serviceUrl + ")";
    }
}
