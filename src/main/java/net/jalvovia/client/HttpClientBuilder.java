/*
 * Configures and builds an HttpClient. Without setCallFactory, the client gets a lazily created
 * default OkHttpClient, so build itself creates no OkHttp client.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientBuilder {

    private okhttp3.Call.Factory callFactory;

    private okhttp3.Call.Factory createDefaultCallFactory() {
        return CallExtensionsKt.toCallFactory(DefaultCallFactory.INSTANCE);
    }

    public final HttpClient build() {
        okhttp3.Call.Factory factory = callFactory;
        // A factory set earlier is used as given; setting one is never required.
        return new HttpClient(factory == null ? createDefaultCallFactory() : factory);
    }

    public final HttpClientBuilder setCallFactory(okhttp3.Call.Factory callFactory) {
        Intrinsics.checkNotNullParameter(callFactory, "callFactory");
        this.callFactory = callFactory;
        return this;
    }
}
