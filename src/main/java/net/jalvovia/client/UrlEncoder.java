/*
 * Percent-encodes strings for URL query components. Letters, digits, the characters in
 * unreservedChars and any caller-supplied safe characters are kept. Every other character is
 * written as %XX for each byte of its UTF-8 form, using uppercase hex. encodeExcept scans
 * alternating runs of kept and encoded characters, and creates a StringBuilder only once something
 * needs encoding.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class UrlEncoder {

    public static final UrlEncoder INSTANCE = new UrlEncoder();

    private static final kotlin.ranges.CharRange lowerAlpha = new kotlin.ranges.CharRange('a', 'z');
    private static final kotlin.ranges.CharRange lowerHex = new kotlin.ranges.CharRange('a', 'f');
    private static final kotlin.ranges.CharRange upperAlpha = new kotlin.ranges.CharRange('A', 'Z');
    private static final kotlin.ranges.CharRange upperHex = new kotlin.ranges.CharRange('A', 'F');
    private static final kotlin.ranges.CharRange digits = new kotlin.ranges.CharRange('0', '9');
    private static final Set<Character> unreservedChars = SetsKt.setOf(new Character[]{'_', '-', '!', '.', '~', '\'', '(', ')', '*'});
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private UrlEncoder() {
    }

    /**
     * True only for characters outside a–z, A–Z and 0–9 that are in neither unreservedChars nor
     * safeChars; a null safeChars adds nothing.
     */
    private boolean needsEncoding(char c, String safeChars) {
        boolean needed;
        needed = !((c <= lowerAlpha.getLast() && lowerAlpha.getFirst() <= c)
                || (c <= upperAlpha.getLast() && upperAlpha.getFirst() <= c)
                || (c <= digits.getLast() && digits.getFirst() <= c))
                && !unreservedChars.contains(c)
                && !(safeChars != null ? kotlin.text.StringsKt.indexOf(safeChars, c, 0, false) != -1 : false);
        return needed;
    }

    public final String encode(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return encodeExcept(s, null);
    }

    /**
     * For "a b", the kept run "a" is copied, the run " " becomes "%20", and the final kept run "b"
     * is appended on the next pass, giving "a%20b". A string that needs no encoding, or an empty
     * one, is returned as the same instance.
     */
    public final String encodeExcept(String s, String safeChars) {
        String part;
        Intrinsics.checkNotNullParameter(s, "s");
        int length = s.length();
        StringBuilder builder = null;
        int start = 0;
        while (start < length) {
            int end = start;
            // skip the run of characters that stay as they are
            while (end < length && !needsEncoding(s.charAt(end), safeChars))
                end++;
            if (end == length) {
                part = start == 0 ? s
                        : builder.append(s, start, length).toString();
                Intrinsics.checkNotNullExpressionValue(part, "{\n                    //\u2026tring()\n                }");
                return part;
            }
            if (builder == null) {
                builder = new StringBuilder();
            }
            if (end > start)
                builder.append(s, start, end);
            // The character at end is known to need encoding, so the encoded run starts there and
            // the scan continues from end + 1.
            start = end + 1;
            // collect the run of characters that must be percent-encoded
            while (start < length && needsEncoding(s.charAt(start), safeChars))
                start++;
            part = s.substring(end, start);
            Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            try {
                // A whole run is encoded at once, so a surrogate pair stays together and yields
                // correct UTF-8 bytes; for example "é" becomes "%C3%A9".
                byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(part);
                int byteCount = bytes.length;
                for (int k = 0; k < byteCount; k++) {
                    builder.append('%');
                    char[] chars = hexDigits;
                    int index = bytes[k];
                    // Masking with 240 before the shift takes the high four bits even for negative
                    // bytes, which multi-byte UTF-8 produces; the & 15 below takes the low four
                    // bits.
                    char charAt = chars[(index & 240) >> 4];
                    builder.append(charAt);
                    char charAt2 = chars[bytes[k] & 15];
                    builder.append(charAt2);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // result is discarded
        kotlin.text.StringsKt.decodeToString(new byte[0]);
        // Reached when s ends in a run that needed encoding, which returns the builder's text, or
        // when s is empty, which returns s.
        String encoded = null;
        if (builder != null) {
            encoded = builder.toString();
        }
        return encoded != null ? encoded : s;
    }
}
