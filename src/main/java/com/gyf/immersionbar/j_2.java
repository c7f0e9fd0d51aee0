package com.gyf.immersionbar;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;

import navbar.ModeChangeListener;
import navbar.NavBarUtils;

/**
 * Process-wide observer of the device's navigation bar setting. It passes each change to the
 * registered listeners.
 */
final class j_2 extends ContentObserver {
    private Application b;
    private ArrayList<ModeChangeListener> a;
    private Boolean c;

    private static class b_2 {
        /**
         * The holder class creates the single instance the first time a() is called.
         */
        private static final j_2 a = new j_2();

        private b_2() {
        }
    }

    static j_2 a() {
        return b_2.a;
    }

    private j_2() {
        // The handler uses the main looper, so onChange and every listener callback run on the
        // main thread.
        super(new Handler(Looper.getMainLooper()));
        this.c = false;
    }

    // Registers this observer once for whichever navigation bar setting the device uses.
    void b(Application application) {
        this.b = application;
        // Registration happens at most once. The flag is set only when a setting URI was found, so
        // on a device with neither setting a later call tries again.
        if (application != null && application.getContentResolver() != null && !this.c.booleanValue()) {
            Uri uri = null;
            if (NavBarUtils.usesForceFsgSetting()) {
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (NavBarUtils.usesNavigationBarMinSetting()) {
                if (NavBarUtils.usesSystemSettings()) {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                }
            }
            if (uri != null) {
                // Passing true also reports changes under descendant URIs.
                this.b.getContentResolver().registerContentObserver(uri, true, this);
                this.c = true;
            }
        }
    }

    /**
     * Adds a listener once; the listener list is created on the first one. A null listener is
     * ignored.
     */
    void a(ModeChangeListener modeChangeListener) {
        if (modeChangeListener != null) {
            if (this.a == null) {
                this.a = new ArrayList<>();
            }
            if (!this.a.contains(modeChangeListener)) {
                this.a.add(modeChangeListener);
            }
        }
    }

    /**
     * Does nothing for a null listener or when no listener list exists yet.
     */
    void c(ModeChangeListener modeChangeListener) {
        if (modeChangeListener != null) {
            ArrayList<ModeChangeListener> arrayList = this.a;
            if (arrayList != null) {
                arrayList.remove(modeChangeListener);
            }
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        ContentResolver contentResolver;
        String str;
        super.onChange(selfChange);
        Application application = this.b;
        // With no listeners the setting is not read at all.
        if (application != null && application.getContentResolver() != null && this.a != null && !this.a.isEmpty()) {
            // If neither setting applies, this stays 0 and listeners receive true.
            int i = 0;
            if (NavBarUtils.usesForceFsgSetting()) {
                contentResolver = this.b.getContentResolver();
                str = "force_fsg_nav_bar";
                i = Settings.Global.getInt(contentResolver, str, 0);
            } else if (NavBarUtils.usesNavigationBarMinSetting()) {
                if (NavBarUtils.usesSystemSettings()) {
                    i = Settings.System.getInt(this.b.getContentResolver(), "navigationbar_is_min", 0);
                } else {
                    contentResolver = this.b.getContentResolver();
                    str = "navigationbar_is_min";
                    i = Settings.Global.getInt(contentResolver, str, 0);
                }
            }
            // A setting value of 1 is reported to listeners as false.
            Iterator<ModeChangeListener> it = this.a.iterator();
            while (it.hasNext()) {
                // Any value other than 1 yields true, including the default 0 used when the
                // setting is absent.
                it.next().onModeChanged(i != 1);
            }
        }
    }
}
