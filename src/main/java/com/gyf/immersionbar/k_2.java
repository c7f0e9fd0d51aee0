package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Platform fragment that forwards its lifecycle callbacks to an i_2 delegate. The delegate exists
 * only after a() has been called.
 */
public final class k_2 extends Fragment {
    private ImmersionDelegate m;

    @Override // android.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ImmersionDelegate delegate = this.m;
        if (delegate != null) {
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override // android.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ImmersionDelegate delegate = this.m;
        if (delegate != null) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        ImmersionDelegate delegate = this.m;
        if (delegate != null) {
            delegate.onDestroy();
            // The delegate is dropped after e(), so later callbacks skip it.
            this.m = null;
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        ImmersionDelegate delegate = this.m;
        if (delegate != null) {
            delegate.onResume();
        }
    }

    public ImmersionBar a(Object obj) {
        // Only the first call uses obj. Later calls return b() from the same delegate.
        if (this.m == null) {
            this.m = new ImmersionDelegate(obj);
        }
        return this.m.get();
    }
}
