/*
 * Lenient converters from an object's toString form to numbers or strings; they return a default
 * when the value is null or does not parse.
 */
package app.util;

public class ValueParser {
    //"-0.12"转成double
    public static double toDouble(Object value) {
        return toDoubleOr(value, 0);
    }

    /**
     * The int default widens to double, and input is trimmed first, so " -0.12 " gives -0.12 and
     * "abc" gives defValue.
     */
    public static double toDoubleOr(Object value, int defValue) {
        double v = 0;
        if (value == null) {
            return defValue;
        }
        try {
            value = value.toString().trim();
            v = Double.parseDouble((String) value);
        } catch (Exception e) {
            v = defValue;
        }
        return v;
    }

    //"100"或"100.000"转成int 均可使用此方法
    public static int toInt(Object value) {
        return toIntOr(value, 0);

    }

    public static int toIntOr(Object value, int defValue) {
        int v = 0;
        if (value == null) {
            return defValue;
        }
        try {
            value = value.toString().trim();
            // Everything from the last dot on is cut before parsing, which truncates toward zero:
            // "-7.9" gives -7, while "1.2.3" becomes "1.2" and falls back to defValue.
            if (((String) value).contains(".")) {
                value = ((String) value).substring(0, ((String) value).lastIndexOf("."));
            }
            v = Integer.parseInt((String) value);
        } catch (Exception e) {
            v = defValue;
        }
        return v;
    }

    //"100"或"100.000"转成long 均可使用此方法
    public static long toLong(Object value) {
        return toLongOr(value, 0);
    }

    public static long toLongOr(Object value, long defValue) {
        long v = 0;
        if (value == null) {
            return defValue;
        }
        try {
            value = value.toString().trim();
            if (((String) value).contains(".")) {
                value = ((String) value).substring(0, ((String) value).lastIndexOf("."));
            }
            // Values outside the long range, or exponent forms without a dot such as "1e3", fail
            // to parse and return defValue.
            v = Long.parseLong((String) value);
        } catch (Exception e) {
            v = defValue;
        }
        return v;
    }

    public static String toStr(Object value) {
        String v = "";
        try {
            // A null value throws here and is caught, so null yields an empty string.
            v = value.toString();
        } catch (Exception e) {
        }
        return v;
    }


}
