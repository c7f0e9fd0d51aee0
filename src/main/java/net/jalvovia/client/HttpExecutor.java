package net.jalvovia.client;

import j7.m_2;

import java.util.List;

import y7.z_2;

public final class HttpExecutor {

    private final y7.e_2.a_2 client;

    public HttpExecutor(y7.e_2.a_2 callFactory) {
        m_2.e(callFactory, "callFactory");
        this.client = callFactory;
    }

    public final y7.e_2 execute(HttpRequest request, z_2.a_2 builder) {
        List<w6.l_2<String, String>> queryParameters;
        String url;
        m_2.e(request, "request");
        m_2.e(builder, "builder");
        queryParameters = request.getQueryParameters();
        // The query is appended only when a list was supplied; with null the stored URL is used
        // unchanged. The request itself is never modified.
        url = queryParameters != null
                ? QueryUtilsKt.appendQuery(request.getUrl(), queryParameters)
                : null;
        if (url == null) {
            url = request.getUrl();
        }
        builder.o(url);
        return this.client.a(builder.b());
    }
}
