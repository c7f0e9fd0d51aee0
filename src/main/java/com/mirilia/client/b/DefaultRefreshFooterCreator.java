package com.mirilia.client.b;

import android.content.Context;

import classics.ClassicsBase;

import creator.FooterCreator;

import footer.ClassicsFooter;

import refresh.RefreshFooter;
import refresh.RefreshLayout;

public final class DefaultRefreshFooterCreator implements FooterCreator {
    DefaultRefreshFooterCreator() {
    }

    @Override // creator.FooterCreator
    public RefreshFooter create(Context context, RefreshLayout layout) {
        // The drawable size is fixed at 20 for every footer.
        ClassicsBase footer = new ClassicsFooter(context).setDrawableSize(20.0f);
        // This cast throws ClassCastException unless ClassicsFooter is also a RefreshFooter.
        return (RefreshFooter) footer;
    }
}
