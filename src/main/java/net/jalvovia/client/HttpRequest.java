/*
 * Describes one HTTP request: a required URL plus optional query parameters, headers and body,
 * made through Builder and read by HttpClient and HttpExecutor. Builder checks only that a URL was
 * given. Null headers can reach a request only through the constructor, and HttpClient then adds
 * none.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class HttpRequest {
    private final String url;
    /**
     * Unencoded key/value pairs, which HttpExecutor percent-encodes and appends. Null means no
     * query string is added.
     */
    private final List<kotlin.Pair<String, String>> queryParameters;
    private final Map<String, String> headers;
    /**
     * Sent only by methods that permit a body; HttpClient.post requires it to be non-null.
     */
    private final String body;
    private final String tag;

    public HttpRequest(
            String url,
            List<kotlin.Pair<String, String>> queryParameters,
            Map<String, String> headers,
            String body,
            String tag) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.queryParameters = queryParameters;
        this.headers = headers;
        this.body = body;
        this.tag = tag;
    }

    public final String getBody() {
        return body;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final List<kotlin.Pair<String, String>> getQueryParameters() {
        return queryParameters;
    }

    public final String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;
        private List<kotlin.Pair<String, String>> queryParameters;
        /**
         * Requests built without setHeaders get MapsKt.emptyMap() here rather than null.
         */
        private Map<String, String> headers = MapsKt.emptyMap();
        private String body;
        private String tag;

        public final Builder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Throws IllegalStateException when setUrl was never called. No other field is checked, so
         * a POST without setBody fails later in HttpClient.post.
         */
        public final HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRequest(url, queryParameters, headers, body, tag);
        }

        public final Builder setHeaders(Map<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.headers = headers;
            return this;
        }

        /**
         * Accepts null, which clears any parameters set earlier.
         */
        public final Builder setQueryParameters(List<kotlin.Pair<String, String>> queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }

        public final Builder setUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            return this;
        }
    }
}
