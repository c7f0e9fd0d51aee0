/*
 * Supplies the default SmartRefreshLayout header, a plain ClassicsHeader, and sets the layout's
 * primary colors while doing so.
 */
package com.mirilia.client.b;

import android.content.Context;

import com.mirilia.client.R;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class DefaultRefreshHeaderCreator implements com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator {
    DefaultRefreshHeaderCreator() {
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // This changes the layout passed in, not the header. Every layout given this default
        // header takes the background and colorPlaceholder color resources, in that order.
        layout.setPrimaryColorsId(R.color.background, R.color.colorPlaceholder);
        return new ClassicsHeader(context);
    }
}
