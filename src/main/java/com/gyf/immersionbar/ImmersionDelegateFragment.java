package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Platform fragment that forwards its lifecycle callbacks to an ImmersionDelegate. The delegate
 * exists only after get() has been called.
 */
public final class ImmersionDelegateFragment extends Fragment {
    private ImmersionDelegate delegate;

    @Override // android.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (delegate != null) {
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override // android.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (delegate != null) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
            // The delegate is dropped after onDestroy(), so later callbacks skip it.
            this.delegate = null;
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    public ImmersionBar get(Object obj) {
        // Only the first call uses obj. Later calls return get() from the same delegate.
        if (this.delegate == null) {
            this.delegate = new ImmersionDelegate(obj);
        }
        return this.delegate.get();
    }
}
