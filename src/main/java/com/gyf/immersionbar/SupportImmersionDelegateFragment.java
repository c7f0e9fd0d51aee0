/*
 * Keeps one ImmersionDelegate, created by the first get(Object) call, and passes the destroy,
 * resume, configuration and activity-created callbacks to it only while it exists. After
 * onDestroy() the delegate is cleared, so a later get() builds a new one from that call's
 * argument.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * androidx fragment that forwards its callbacks to an ImmersionDelegate.
 */
public final class SupportImmersionDelegateFragment extends Fragment {
    private ImmersionDelegate delegate;

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
            // Cleared after onDestroy(), so later callbacks skip the delegate.
            this.delegate = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (delegate != null) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (delegate != null) {
            // The delegate gets the fragment's current resource configuration, not the saved
            // bundle.
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    /**
     * While a delegate exists, the obj of later calls is ignored and they return the existing
     * delegate's get().
     */
    public ImmersionBar get(Object obj) {
        if (this.delegate == null) {
            this.delegate = new ImmersionDelegate(obj);
        }
        return this.delegate.get();
    }
}
