package com.mirilia.client.b;

import android.content.Context;

import com.mirilia.client.R;

import creator.HeaderCreator;

import header.RefreshHeaderView;

import refresh.RefreshHeader;
import refresh.RefreshLayout;

public final class DefaultRefreshHeaderCreator implements HeaderCreator {
    DefaultRefreshHeaderCreator() {
    }

    @Override // creator.HeaderCreator
    public RefreshHeader create(Context context, RefreshLayout layout) {
        // Primary colors are applied to each layout whenever a header is created for it.
        layout.setPrimaryColorsId(R.color.background, R.color.colorPlaceholder);
        return new RefreshHeaderView(context);
    }
}
