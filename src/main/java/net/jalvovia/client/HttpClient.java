/*
 * Executes HttpRequest values over OkHttp as suspending GET or POST calls. Each method builds an
 * OkHttp request builder with headers and, where the method allows one, a body. The lazily created
 * HttpExecutor then sets the URL with its query string and creates the call, and awaitResponse
 * suspends until the call finishes. The Companion builds a client with default settings.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Request;

public final class HttpClient {

    public static final Companion Companion = new Companion(null);
    private final kotlin.Lazy executor;

    public HttpClient(okhttp3.Call.Factory callFactory) {
        Intrinsics.checkNotNullParameter(callFactory, "callFactory");
        // The executor, and with it the wrapped factory, is created on the first get or post.
        this.executor = kotlin.LazyKt.lazy(() -> new HttpExecutor(callFactory));
    }

    /**
     * method decides whether the body is attached: for "POST" a non-null body is sent with no
     * media type, for "GET" the body is dropped. The URL is left for HttpExecutor to set.
     */
    private Request.Builder newRequestBuilder(HttpRequest request, String method) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = null;
        // only methods that permit a request body get one
        if (okhttp3.internal.http.HttpMethod.permitsRequestBody(method)) {
            String bodyValue = request.getBody();
            if (bodyValue != null) {
                body = RequestBody.Companion.create(bodyValue, null);
            }
        }
        builder.method(method, body);
        return builder;
    }

    private HttpExecutor getExecutor() {
        return (HttpExecutor) executor.getValue();
    }

    public final Object get(HttpRequest request, kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        Request.Builder builder = newRequestBuilder(request, "GET");
        return CallExtensionsKt.awaitResponse(getExecutor().execute(request, builder), continuation);
    }

    public final Object post(HttpRequest request, kotlin.coroutines.Continuation<? super HttpResponse> continuation) {
        // Checked before any request is built, so a missing body never reaches the network.
        if (request.getBody() == null) {
            throw new IllegalArgumentException("body for method POST should not be null");
        }
        Request.Builder builder = newRequestBuilder(request, "POST");
        return CallExtensionsKt.awaitResponse(getExecutor().execute(request, builder), continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HttpClient createClient() {
            return new HttpClientBuilder().build();
        }
    }
}
