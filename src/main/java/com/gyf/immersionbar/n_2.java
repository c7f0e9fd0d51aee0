package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * androidx fragment that forwards its callbacks to an i_2 delegate, created by Y1.
 */
public final class n_2 extends Fragment {
    private ImmersionDelegate n0;

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        ImmersionDelegate delegate = this.n0;
        if (delegate != null) {
            delegate.onDestroy();
            // Cleared after e(), so later callbacks skip the delegate.
            this.n0 = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        ImmersionDelegate delegate = this.n0;
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ImmersionDelegate delegate = this.n0;
        if (delegate != null) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ImmersionDelegate delegate = this.n0;
        if (delegate != null) {
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    public ImmersionBar Y1(Object obj) {
        // obj is used only when no delegate exists yet. Repeat calls reuse the first one.
        if (this.n0 == null) {
            this.n0 = new ImmersionDelegate(obj);
        }
        return this.n0.get();
    }
}
