/*
 * Builds a URL with an appended query string from key/value pairs. buildQuery joins the pairs,
 * each formatted by QueryParamFormatter, with "&", and appendQuery picks the separator placed
 * before them.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QueryUtilsKt {

    public static final String appendQuery(String url, List<kotlin.Pair<String, String>> parameters) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // If contains finds no "?", "?" is always added, even for an empty list; otherwise "&" is added
        // only when there are parameters.
        String combinator = kotlin.text.StringsKt.contains(url, "?", false) ? (!parameters.isEmpty() ? "&" : "") : "?";
        return url + combinator + buildQuery(parameters);
    }

    private static final String buildQuery(List<kotlin.Pair<String, String>> list) {
        StringBuilder builder = new StringBuilder();
        appendQueryTo(list, builder);
        String query = builder.toString();
        Intrinsics.checkNotNullExpressionValue(query, "StringBuilder().apply(builderAction).toString()");
        return query;
    }

    private static final void appendQueryTo(List<kotlin.Pair<String, String>> list, Appendable appendable) {
        CharSequence separator = "&";
        QueryParamFormatter formatter = QueryParamFormatter.INSTANCE;
        // A limit of -1 means no limit, so every pair is written and the "..." truncation text is
        // never used.
        CollectionsKt.joinTo(list, appendable, separator, "", "", -1, "...", formatter);
    }
}
