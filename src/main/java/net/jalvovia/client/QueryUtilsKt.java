package net.jalvovia.client;

import j7.m_2;

import java.util.List;

import x6.r_2;

public final class QueryUtilsKt {

    public static final String appendQuery(String $this$appendQuery, List<w6.l_2<String, String>> parameters) {
        m_2.e($this$appendQuery, "<this>");
        m_2.e(parameters, "parameters");
        // If J finds no "?", "?" is always added, even for an empty list; otherwise "&" is added
        // only when there are parameters.
        String combinator = r7.l_2.J($this$appendQuery, "?", false, 2, null) ? (!parameters.isEmpty() ? "&" : "") : "?";
        String str = $this$appendQuery + combinator + buildQuery(parameters);
        return str;
    }

    private static final String buildQuery(List<w6.l_2<String, String>> list) {
        StringBuilder $this$buildQuery = new StringBuilder();
        appendQueryTo(list, $this$buildQuery);
        String query = $this$buildQuery.toString();
        m_2.d(query, "StringBuilder().apply(builderAction).toString()");
        return query;
    }

    /**
     * Pairs are joined with "&", each rendered by QueryParamFormatter as key=value.
     */
    private static final void appendQueryTo(List<w6.l_2<String, String>> list, Appendable $this$appendQueryTo) {
        CharSequence separator = "&";
        QueryParamFormatter formatter = QueryParamFormatter.INSTANCE;
        r_2.I(list, $this$appendQueryTo, separator, null, null, 0, null, formatter, 60, null);
    }
}
