/*
 * Finishes an OkHttp request builder by setting the URL, with any query parameters encoded onto
 * it, and creates a call from the given factory.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import okhttp3.Request;

public final class HttpExecutor {

    private final okhttp3.Call.Factory callFactory;

    public HttpExecutor(okhttp3.Call.Factory callFactory) {
        Intrinsics.checkNotNullParameter(callFactory, "callFactory");
        this.callFactory = callFactory;
    }

    public final okhttp3.Call execute(HttpRequest request, Request.Builder builder) {
        List<kotlin.Pair<String, String>> queryParameters;
        String url;
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(builder, "builder");
        queryParameters = request.getQueryParameters();
        url = queryParameters != null
                ? QueryUtilsKt.appendQuery(request.getUrl(), queryParameters)
                : null;
        if (url == null) {
            url = request.getUrl();
        }
        builder.url(url);
        return this.callFactory.newCall(builder.build());
    }
}
