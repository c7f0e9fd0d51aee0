/*
 * Carries the result of a registration call: the balance, invite code and token that Gson reads
 * from balance, invite_code and token. Getters cover the invite code and token. equals and
 * toString include all three fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResult {
    
    @SerializedName("balance")
    private String balance;
    
    @SerializedName("invite_code")
    private String inviteCode;
    
    @SerializedName("token")
    private String token;
    
    public final String getInviteCode() {
        return inviteCode;
    }
    
    public final String getToken() {
        return token;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterResult)) {
            return false;
        }
        RegisterResult other = (RegisterResult) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts any of the three fields
        // being null.
        if (!Intrinsics.areEqual(balance, other.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(inviteCode, other.inviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(token, other.token)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Only balance has a null guard, so hashCode needs inviteCode and token to be non-null.
        // For example, with balance null, inviteCode "a" (hash 97) and token "b" (hash 98), the
        // result is (0*31+97)*31+98 = 3105.
        int result = (balance == null ? 0 : balance.hashCode());
        result *= 31;
        result += inviteCode.hashCode();
        result *= 31;
        return result + token.hashCode();
    }
    
    @Override
    public String toString() {
        // The label differs from the class name and prints the token as it is.
        return "RegisterResultR(balance=" + balance + ", inviteCode=" + inviteCode + ", token=" + token + ")";
    }
}
