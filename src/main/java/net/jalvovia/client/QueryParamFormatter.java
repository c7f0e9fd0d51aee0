/*
 * Turns one key/value pair into a "key=value" query fragment, percent-encoding both sides with
 * UrlEncoder; appendQueryTo uses it as the transform for joinTo.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QueryParamFormatter extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final QueryParamFormatter INSTANCE = new QueryParamFormatter();

    QueryParamFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return formatParam((kotlin.Pair) obj);
    }

    public final CharSequence formatParam(kotlin.Pair<String, String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UrlEncoder encoder = UrlEncoder.INSTANCE;
        // Both sides are encoded, so ("a b", "x&y") becomes "a%20b=x%26y" and an "=" or "&" inside
        // the data cannot split the pair.
        String encodedKey = encoder.encode(it.getFirst());
        String encodedValue = encoder.encode(it.getSecond());
        return encodedKey + "=" + encodedValue;
    }
}
