/*
 * Tests two parts of the immersion bar package from inside the package, which gives access to
 * package-private members. The delegate fragments forward lifecycle calls to an ImmersionDelegate
 * and hand back its ImmersionBar. NavigationBarModeObserver registers a content observer for a
 * navigation setting chosen from system properties. Recorder is put into each fragment's delegate
 * field by reflection, so the forwarded calls can be listed in order.
 */
package com.gyf.immersionbar;

import android.app.Application;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImmersionPartsTest {
    static class Recorder extends ImmersionDelegate {
        /**
         * Records callbacks in call order; the overrides skip super, so no real bar work runs.
         */
        final List<String> calls = new ArrayList<>();

        Recorder(Object host) { super(host); }
        @Override void onActivityCreated(Configuration c) { calls.add("created"); }
        @Override void onResume() { calls.add("resume"); }
        @Override void onConfigurationChanged(Configuration c) { calls.add("config"); }
        @Override void onDestroy() { calls.add("destroy"); }
    }

    @Test
    public void fragmentsHandLifecycleToDelegateAndReturnItsBar() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        SupportImmersionDelegateFragment support = new SupportImmersionDelegateFragment();
        ImmersionDelegateFragment platform = new ImmersionDelegateFragment();
        ImmersionBar supportBar = support.get(activity);
        // get(null) returns the bar already built, so the host only matters on the first call.
        assertSame(supportBar, support.get(null));
        Recorder a = new Recorder(activity);
        Recorder b = new Recorder(activity);
        // Injected after get has run, so the fragment keeps this recorder instead of building its
        // own.
        ReflectionHelpers.setField(support, "delegate", a);
        ReflectionHelpers.setField(platform, "delegate", b);
        assertSame(b.get(), platform.get(null));

        activity.getSupportFragmentManager().beginTransaction().add(support, "s").commitNow();
        activity.getFragmentManager().beginTransaction().add(platform, "p").commitNow();
        // Attached to a resumed activity, each fragment gets created and resume during commitNow,
        // then this config change, then destroy.
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        controller.pause().stop().destroy();

        List<String> expected = List.of("created", "resume", "config", "destroy");
        assertEquals(expected, a.calls);
        assertEquals(expected, b.calls);
        // The delegate is dropped on destroy: the next call builds a new one.
        assertNotSame(a.get(), support.get(activity));
        assertNotSame(b.get(), platform.get(activity));
    }

    private static List<Object> observers(Uri uri) {
        // Copied so the assertions compare plain lists.
        return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentObservers(uri));
    }

    @Test
    public void navBarObserverRegistersOnceForTheKeptSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Uri fsg = Settings.Global.getUriFor("force_fsg_nav_bar");
        Uri globalMin = Settings.Global.getUriFor("navigationbar_is_min");
        Uri systemMin = Settings.System.getUriFor("navigationbar_is_min");

        NavigationBarModeObserver miui = ReflectionHelpers.callConstructor(NavigationBarModeObserver.class);
        miui.register(app);
        // With neither property set, register adds no observer at all.
        assertEquals(List.of(), observers(fsg));
        assertEquals(List.of(), observers(globalMin));
        assertEquals(List.of(), observers(systemMin));

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        miui.register(app);
        // A second register on the same observer leaves a single entry.
        miui.register(app);
        assertEquals(List.of(miui), observers(fsg));
        List<Boolean> shown = new ArrayList<>();
        miui.addModeChangeListener(shown::add);
        Settings.Global.putInt(app.getContentResolver(), "force_fsg_nav_bar", 1);
        // onChange is called directly; with force_fsg_nav_bar at 1, the listener receives false.
        miui.onChange(false);
        assertEquals(List.of(false), shown);

        // Clearing the first property sends detection to ro.build.version.emui.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_3.1");
        NavigationBarModeObserver emui3 = ReflectionHelpers.callConstructor(NavigationBarModeObserver.class);
        emui3.register(app);
        // The version 3 value registers on the System table's key.
        assertEquals(List.of(emui3), observers(systemMin));

        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_9.0");
        NavigationBarModeObserver emui = ReflectionHelpers.callConstructor(NavigationBarModeObserver.class);
        emui.register(app);
        // A later version uses the Global table, and the earlier observer stays registered on the
        // System key.
        assertEquals(List.of(emui), observers(globalMin));
        assertEquals(List.of(emui3), observers(systemMin));
    }
}
