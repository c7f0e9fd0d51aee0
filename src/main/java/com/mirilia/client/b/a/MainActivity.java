/*
 * Shows MainFragment inside the shared frame layout. The binding is inflated lazily, and its root
 * serves as the content view. initView() sets up the status bar and then adds a new MainFragment
 * to the container in one committed transaction.
 */
package com.mirilia.client.b.a;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.binding.FrameRootBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.explore.MainFragment;

public final class MainActivity extends BaseActivity {
    private final Lazy binding;

    public MainActivity() {
        // Inflation waits for the first getBinding() call and happens only once; later calls reuse
        // that binding.
        this.binding = LazyKt.lazy(new Function0<FrameRootBinding>() {
            @Override
            public final FrameRootBinding invoke() {
                return FrameRootBinding.inflate(MainActivity.this.getLayoutInflater());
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

    @Override
    public void initView() {
        // Asks ImmersionBar for dark status bar text with fitsSystemWindows turned off; init()
        // applies the chained settings.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).init();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MainFragment mainFragment = MainFragment.Companion.newInstance();
        // The fragment goes into the container view of the same binding whose root is the content
        // view.
        transaction.add(getBinding().container.getId(), mainFragment);
        transaction.commit();
    }
}
