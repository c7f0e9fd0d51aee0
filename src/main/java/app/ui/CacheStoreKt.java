/*
 * Static wrappers over the default SPUtils store; reads return false or an empty string when a key
 * is missing.
 */
package app.ui;

import com.blankj.utilcode.util.SPUtils;

public final class CacheStoreKt {

    private static final SPUtils cache = SPUtils.getInstance();

    public static final boolean readBoolean(String key) {
        return cache.getBoolean(key, false);
    }

    public static final String readString(String key) {
        String value = cache.getString(key, "");
        return value;
    }

    /**
     * Arguments come value first and key second, the reverse of the underlying put.
     */
    public static final void saveString(String value, String key) {
        cache.put(key, value);
    }

    public static final void saveBoolean(boolean value, String key) {
        cache.put(key, value);
    }
}
