/*
 * Top-level GET and POST entry points that send every request through the shared client in
 * HttpClientHolder and return its suspension result. The Default variants apply argument defaults
 * selected by a bit mask, then delegate to get or post.
 */
package net.jalvovia.client;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class HttpApiKt {

    /**
     * queryParameters may be null, in which case the URL is sent unchanged; an empty list still
     * gets a "?" appended when the URL has none.
     */
    public static final Object get(
            String url,
            List<kotlin.Pair<String, String>> queryParameters,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        return HttpCallsKt.executeGet(HttpClientHolder.INSTANCE, url, queryParameters, continuation);
    }

    /**
     * Only bit 1 of i is read, and it replaces list with null; obj is ignored.
     */
    public static Object getDefault(
            String str,
            List<kotlin.Pair<String, String>> list,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation,
            int i,
            Object obj) {
        if ((i & 1) != 0)
            list = null;
        return get(str, list, continuation);
    }

    /**
     * body must not be null: HttpClient.post rejects a null body with IllegalArgumentException
     * before any network call.
     */
    public static final Object post(
            String url,
            List<kotlin.Pair<String, String>> queryParameters,
            String body,
            Map<String, String> headers,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        return HttpCallsKt.executePost(HttpClientHolder.INSTANCE, url, queryParameters, body, headers, continuation);
    }

    /**
     * Each bit of i swaps one argument for its default: 1 sets list to null, 2 body to "", 4
     * headers to MapsKt.emptyMap(). For example i = 6 keeps list and sends an empty body with no
     * headers.
     */
    public static Object postDefault(
            String str,
            List<kotlin.Pair<String, String>> list,
            String body,
            Map<String, String> headers,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation,
            int i,
            Object obj) {
        return post(str,
                ((i & 1) != 0 ? null : list),
                ((i & 2) != 0 ? "" : body),
                ((i & 4) != 0 ? MapsKt.emptyMap() : headers),
                continuation);
    }
}
