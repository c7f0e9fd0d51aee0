package net.jalvovia.client;

import j7.g_2;
import j7.m_2;

import java.util.Map;

import y7.a0_2;
import y7.z_2;

public final class HttpClient {

    public static final Companion Companion = new Companion(null);
    /**
     * Reached through getValue on each request; every request of this client uses the callFactory
     * given here.
     */
    private final w6.e_2 executor;

    public HttpClient(y7.e_2.a_2 callFactory) {
        m_2.e(callFactory, "callFactory");
        this.executor = w6.f_2.a(() -> new HttpExecutor(callFactory));
    }

    /**
     * A null header map adds no headers; otherwise entries are added in the map's iteration order.
     */
    private z_2.a_2 newRequestBuilder(HttpRequest request, String method) {
        z_2.a_2 builder = new z_2.a_2();
        Map<String, String> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.a(entry.getKey(), entry.getValue());
            }
        }
        a0_2 body = null;
        // only methods that permit a request body get one
        if (e8.f_2.a(method)) {
            String bodyValue = request.getBody();
            if (bodyValue != null) {
                body = a0_2.a_2.c(a0_2.a, bodyValue, null, 1, null);
            }
        }
        builder.j(method, body);
        return builder;
    }

    private HttpExecutor getExecutor() {
        return (HttpExecutor) executor.getValue();
    }

    public final Object get(HttpRequest request, a7.d_2<? super HttpResponse> continuation) {
        z_2.a_2 builder = newRequestBuilder(request, "GET");
        return CallExtensionsKt.awaitResponse(getExecutor().execute(request, builder), continuation);
    }

    /**
     * Rejects a null body up front, so post itself throws instead of the error arriving through
     * the continuation.
     */
    public final Object post(HttpRequest request, a7.d_2<? super HttpResponse> continuation) {
        if (request.getBody() == null) {
            throw new IllegalArgumentException("body for method POST should not be null".toString());
        }
        z_2.a_2 builder = newRequestBuilder(request, "POST");
        return CallExtensionsKt.awaitResponse(getExecutor().execute(request, builder), continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        /**
         * Each call builds a separate client with the default factory; HttpClientHolder keeps one
         * shared instance.
         */
        public final HttpClient createClient() {
            return new HttpClientBuilder().build();
        }
    }
}
