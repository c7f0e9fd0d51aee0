package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Platform fragment that forwards its lifecycle callbacks to an i_2 delegate. The delegate exists
 * only after a() has been called.
 */
public final class k_2 extends Fragment {
    private i_2 m;

    @Override // android.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        i_2 delegate = this.m;
        if (delegate != null) {
            delegate.c(getResources().getConfiguration());
        }
    }

    @Override // android.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        i_2 delegate = this.m;
        if (delegate != null) {
            delegate.d(configuration);
        }
    }

    @Override // android.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        i_2 delegate = this.m;
        if (delegate != null) {
            delegate.e();
            // The delegate is dropped after e(), so later callbacks skip it.
            this.m = null;
        }
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        i_2 delegate = this.m;
        if (delegate != null) {
            delegate.f();
        }
    }

    public g_2 a(Object obj) {
        // Only the first call uses obj. Later calls return b() from the same delegate.
        if (this.m == null) {
            this.m = new i_2(obj);
        }
        return this.m.b();
    }
}
