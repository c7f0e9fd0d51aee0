package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * androidx fragment that forwards its callbacks to an i_2 delegate, created by Y1.
 */
public final class n_2 extends Fragment {
    private i_2 n0;

    @Override // androidx.fragment.app.Fragment
    public void C0() {
        super.C0();
        i_2 delegate = this.n0;
        if (delegate != null) {
            delegate.e();
            // Cleared after e(), so later callbacks skip the delegate.
            this.n0 = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void S0() {
        super.S0();
        i_2 delegate = this.n0;
        if (delegate != null) {
            delegate.f();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        i_2 delegate = this.n0;
        if (delegate != null) {
            delegate.d(configuration);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void r0(Bundle bundle) {
        super.r0(bundle);
        i_2 delegate = this.n0;
        if (delegate != null) {
            delegate.c(S().getConfiguration());
        }
    }

    public g_2 Y1(Object obj) {
        // obj is used only when no delegate exists yet. Repeat calls reuse the first one.
        if (this.n0 == null) {
            this.n0 = new i_2(obj);
        }
        return this.n0.b();
    }
}
