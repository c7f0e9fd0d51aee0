package net.jalvovia.client;

import j7.m_2;

public final class HttpClientBuilder {

    private y7.e_2.a_2 callFactory;

    private y7.e_2.a_2 createDefaultCallFactory() {
        return CallExtensionsKt.toCallFactory(DefaultCallFactory.INSTANCE);
    }

    /**
     * Without setCallFactory, each build wraps a fresh default factory through toCallFactory.
     */
    public final HttpClient build() {
        y7.e_2.a_2 factory = callFactory;
        return new HttpClient(factory == null ? createDefaultCallFactory() : factory);
    }

    public final HttpClientBuilder setCallFactory(y7.e_2.a_2 callFactory) {
        m_2.e(callFactory, "callFactory");
        this.callFactory = callFactory;
        return this;
    }
}
