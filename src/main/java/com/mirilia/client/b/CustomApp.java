/*
 * Sets up app-wide defaults. The constructor installs the default SmartRefreshLayout header and
 * footer creators, and onCreate() stores a newly created HttpClient in HttpClientHolder. The other
 * two callbacks only log under the tag "tag".
 */
package com.mirilia.client.b;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.jalvovia.client.HttpClient;
import net.jalvovia.client.HttpClientHolder;

public final class CustomApp extends Application {
    public CustomApp() {
        // Done in the constructor, which runs before attachBaseContext() and onCreate(), so the
        // creators are in place before any refresh layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator());
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        HttpClientHolder.INSTANCE.setClient(HttpClient.Companion.createClient());
    }

    @Override // android.app.Application, android.content.ContextWrapper
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Log.d("tag", "attachBaseContext");
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("tag", "onLowMemory");
    }
}
