/*
 * Turns URL, query, header and body arguments into an HttpRequest and hands it to the holder's
 * client, returning the client's suspension result.
 */
package net.jalvovia.client;

import java.util.List;
import java.util.Map;

public final class HttpCallsKt {

    public static final Object executeGet(
            HttpClientHolder holder,
            String url,
            List<kotlin.Pair<String, String>> queryParameters,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        // No headers are set here, so the request carries the builder's empty header map.
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .setQueryParameters(queryParameters)
                .build();
        return holder.getClient().get(request, continuation);
    }

    public static final Object executePost(
            HttpClientHolder holder,
            String url,
            List<kotlin.Pair<String, String>> queryParameters,
            String body,
            Map<String, String> headers,
            kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        // A null body passes the builder but is rejected later by HttpClient.post.
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .setQueryParameters(queryParameters)
                .setHeaders(headers)
                .setBody(body)
                .build();
        return holder.getClient().post(request, continuation);
    }
}
