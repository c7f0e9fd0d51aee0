/*
 * Wraps a server reply as a status code, a message and a typed payload, which Gson fills from the
 * code, msg and data keys. The same object can travel as a Parcelable through CREATOR. A parcel
 * round trip rebuilds it from code and message alone, so the rebuilt copy's getData returns null.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ApiResponse<T> implements Serializable, Parcelable {
    
    /**
     * Android finds this static field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<ApiResponse<?>> CREATOR = new ApiResponseCreator();
    
    @SerializedName("code")
    private final int code;
    
    @SerializedName("msg")
    private final String message;
    
    @SerializedName("data")
    private T data;
    
    /**
     * The constructor leaves data null, and nothing in this class assigns it afterwards.
     */
    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
    
    public final T getData() {
        return data;
    }
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    
    // Only code and message are parcelled; data is not written.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(code);
        out.writeString(message);
    }
    
    public static final class ApiResponseCreator implements Parcelable.Creator<ApiResponse<?>> {
        @Override
        public final ApiResponse<?> createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote, the int code first and then the message
            // string; swapping the reads would misread the parcel.
            return new ApiResponse<>(parcel.readInt(), parcel.readString());
        }
        
        @Override
        public final ApiResponse<?>[] newArray(int size) {
            return new ApiResponse[size];
        }
    }
}
