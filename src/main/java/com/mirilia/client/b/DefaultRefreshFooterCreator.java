/*
 * Supplies the footer that SmartRefreshLayout uses by default: a ClassicsFooter with its drawable
 * size set to 20.
 */
package com.mirilia.client.b;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class DefaultRefreshFooterCreator implements com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {
    /**
     * Package-private, so the creator is built from within this package, as CustomApp does.
     */
    DefaultRefreshFooterCreator() {
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20.0f);
    }
}
