/*
 * Default initializer for toCallFactory: each invoke builds a fresh OkHttpClient with default
 * settings, so the lazy wrapper is what keeps it to one client.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class DefaultCallFactory extends Lambda<okhttp3.Call.Factory> implements kotlin.jvm.functions.Function0<okhttp3.Call.Factory> {

    public static final DefaultCallFactory INSTANCE = new DefaultCallFactory();

    DefaultCallFactory() {
        super(0);
    }

    @Override
    public final okhttp3.Call.Factory invoke() {
        return new OkHttpClient.Builder().build();
    }
}
