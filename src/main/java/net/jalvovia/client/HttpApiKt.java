package net.jalvovia.client;

import java.util.List;
import java.util.Map;

import x6.i0_2;

public final class HttpApiKt {

    /**
     * Uses the shared client from HttpClientHolder.
     */
    public static final Object get(
            String $this$get,
            List<w6.l_2<String, String>> queryParameters,
            a7.d_2<? super HttpResponse> continuation) {
        return HttpCallsKt.executeGet(HttpClientHolder.INSTANCE, $this$get, queryParameters, continuation);
    }

    /**
     * Bit 1 of i replaces list with null; obj is ignored.
     */
    public static Object getDefault(
            String str,
            List<w6.l_2<String, String>> list,
            a7.d_2<? super HttpResponse> continuation,
            int i,
            Object obj) {
        if ((i & ((int) 1L)) != 0)
            list = null;
        return get(str, list, continuation);
    }

    public static final Object post(
            String $this$post,
            List<w6.l_2<String, String>> queryParameters,
            String body,
            Map<String, String> headers,
            a7.d_2<? super HttpResponse> continuation) {
        return HttpCallsKt.executePost(HttpClientHolder.INSTANCE, $this$post, queryParameters, body, headers, continuation);
    }

    /**
     * Each bit of i swaps one argument for its default: 1 sets list to null, 2 body to null, 4
     * headers to i0_2.e(). For example i = 6 keeps list but nulls body, so the POST fails with
     * IllegalArgumentException.
     */
    public static Object postDefault(
            String str,
            List<w6.l_2<String, String>> list,
            String body,
            Map<String, String> headers,
            a7.d_2<? super HttpResponse> continuation,
            int i,
            Object obj) {
        return post(str,
                ((i & ((int) 1L)) != 0 ? null : list),
                ((i & ((int) 2L)) != 0 ? null : body),
                ((i & ((int) 4L)) != 0 ? i0_2.e() : headers),
                continuation);
    }
}
