/*
 * Hosts one of two fragments in the shared frame layout, chosen by an integer mode read from the
 * launching intent. The binding is inflated lazily on first use, and its root is handed out as the
 * content view. initView() reads the mode, colors the status bar, and adds FormFragment for mode 1
 * or SecondModeFragment for mode 2 to the container. The companion exposes those two mode values
 * so callers can put a matching value in the intent.
 */
package com.mirilia.client.b.a;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.UserAccount;

import app.base.BaseActivity;
import app.base.BaseFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.mirilia.client.R;

import app.ui.binding.FrameRootBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.explore.FormFragment;
import screens.SecondModeFragment;

public final class ContainerActivity extends BaseActivity {
    private final Lazy binding;
    /**
     * Stays 0 when the intent or its extras are absent, and 0 matches neither fragment branch.
     */
    private int mode = DEFAULT_MODE;
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;
    private static final int DEFAULT_MODE = 0;
    public static final Companion companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    public ContainerActivity() {
        // Kotlin's lazy inflates the layout on the first getValue() and returns that same binding
        // afterward, so getContentView() and initView() share one view tree.
        this.binding = LazyKt.lazy(new Function0<FrameRootBinding>() {
            @Override
            public final FrameRootBinding invoke() {
                return FrameRootBinding.inflate(ContainerActivity.this.getLayoutInflater());
            }
        });
    }

    private final FrameRootBinding getBinding() {
        return (FrameRootBinding) this.binding.getValue();
    }

    @Override
    public View getContentView() {
        return getBinding().getRoot();
    }

    // Shows the fragment that matches the mode passed in the intent extras.
    @Override
    public void initView() {
        BaseFragment baseFragment;
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // getInt() returns 0 when the key is missing, so an intent with extras but no mode
                // value also selects no fragment.
                this.mode = extras.getInt(UserAccount.INSTANCE.getModeKey());
            }
        }
        ImmersionBar.with(this).statusBarColor(R.color.background).init();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (this.mode == MODE_FIRST) {
            baseFragment = FormFragment.Companion.newInstance();
            transaction.add(getBinding().container.getId(), baseFragment);
        } else {
            // Any other mode, for example 0 or 3, falls through here with nothing added.
            if (this.mode == MODE_SECOND) {
                baseFragment = SecondModeFragment.Companion.newInstance();
                transaction.add(getBinding().container.getId(), baseFragment);
            }
        }
        // The transaction is committed even when it is empty, as for mode 0.
        transaction.commit();
    }

    /**
     * Gives callers the mode values 1 and 2 that initView() tests, through the static getters
     * below.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getSecondMode() {
            return ContainerActivity.getSecondMode();
        }

        public final int getFirstMode() {
            return ContainerActivity.getFirstMode();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final int getSecondMode() {
        return MODE_SECOND;
    }

    public static final int getFirstMode() {
        return MODE_FIRST;
    }
}
