package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QueryUtilsKt {

    public static final String appendQuery(String $this$appendQuery, List<kotlin.Pair<String, String>> parameters) {
        Intrinsics.checkNotNullParameter($this$appendQuery, "<this>");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // If contains finds no "?", "?" is always added, even for an empty list; otherwise "&" is added
        // only when there are parameters.
        String combinator = kotlin.text.StringsKt.contains($this$appendQuery, "?", false) ? (!parameters.isEmpty() ? "&" : "") : "?";
        String str = $this$appendQuery + combinator + buildQuery(parameters);
        return str;
    }

    private static final String buildQuery(List<kotlin.Pair<String, String>> list) {
        StringBuilder $this$buildQuery = new StringBuilder();
        appendQueryTo(list, $this$buildQuery);
        String query = $this$buildQuery.toString();
        Intrinsics.checkNotNullExpressionValue(query, "StringBuilder().apply(builderAction).toString()");
        return query;
    }

    /**
     * Pairs are joined with "&", each rendered by QueryParamFormatter as key=value.
     */
    private static final void appendQueryTo(List<kotlin.Pair<String, String>> list, Appendable $this$appendQueryTo) {
        CharSequence separator = "&";
        QueryParamFormatter formatter = QueryParamFormatter.INSTANCE;
        CollectionsKt.joinTo(list, $this$appendQueryTo, separator, "", "", -1, "...", formatter);
    }
}
