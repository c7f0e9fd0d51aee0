/*
 * Watches a vendor-specific system setting for the navigation bar mode and tells registered
 * listeners whether that setting differs from 1. A single instance is created lazily through the
 * holder class. register(Application) picks the setting URI from the OS checks and subscribes
 * once, and listeners are added or removed separately. When the setting changes, onChange()
 * re-reads the same setting through the stored application and calls every listener with the
 * result. On systems that are neither MIUI nor EMUI nothing is subscribed.
 */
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

final class NavigationBarModeObserver extends ContentObserver {
    /**
     * Set by every register() call, even one that does not subscribe again; onChange() reads the
     * settings through it.
     */
    private Application application;
    private ArrayList<ModeChangeListener> listeners;
    /**
     * Becomes true only after a URI was subscribed, so later register() calls do nothing beyond
     * replacing the stored application.
     */
    private Boolean registered;

    private static class Holder {
        /**
         * The holder class creates the single instance the first time getInstance() is called.
         */
        private static final NavigationBarModeObserver INSTANCE = new NavigationBarModeObserver();

        private Holder() {
        }
    }

    static NavigationBarModeObserver getInstance() {
        return Holder.INSTANCE;
    }

    private NavigationBarModeObserver() {
        // The main-looper Handler makes onChange() run on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.registered = false;
    }

    // Registers this observer once for whichever navigation bar setting the device uses.
    void register(Application application) {
        this.application = application;
        if (application != null && application.getContentResolver() != null && !this.registered) {
            Uri uri = null;
            // MIUI keeps its setting in Global; EMUI 3.x keeps a setting in System and later EMUI
            // keeps it in Global, under the same name.
            if (OSUtils.isMIUI()) {
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if (OSUtils.isEMUI()) {
                if (OSUtils.isEMUI3_x()) {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                }
            }
            // A null URI means no known setting, so the observer stays unregistered and a later
            // call may try again.
            if (uri != null) {
                // notifyForDescendants is true, so changes under this URI also trigger onChange().
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                this.registered = true;
            }
        }
    }

    /**
     * Adds a listener once; the listener list is created on the first one. A null listener is
     * ignored.
     */
    void addModeChangeListener(ModeChangeListener modeChangeListener) {
        if (modeChangeListener != null) {
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }
            if (!this.listeners.contains(modeChangeListener)) {
                this.listeners.add(modeChangeListener);
            }
        }
    }

    /**
     * A null listener, or a list that was never created, is ignored. Since adding prevents
     * duplicates, one remove() drops the listener completely.
     */
    void removeModeChangeListener(ModeChangeListener modeChangeListener) {
        if (modeChangeListener != null) {
            if (this.listeners != null) {
                this.listeners.remove(modeChangeListener);
            }
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange) {
        ContentResolver contentResolver;
        String str;
        super.onChange(selfChange);
        // Without a stored application, or with no listeners, the change is dropped and the
        // setting is not read.
        if (this.application != null && this.application.getContentResolver() != null && this.listeners != null && !this.listeners.isEmpty()) {
            // i stays 0 when no branch applies, and getInt() also returns 0 when the setting is
            // missing, so in both cases listeners get true.
            int i = 0;
            if (OSUtils.isMIUI()) {
                contentResolver = this.application.getContentResolver();
                str = "force_fsg_nav_bar";
                i = Settings.Global.getInt(contentResolver, str, 0);
            } else if (OSUtils.isEMUI()) {
                if (OSUtils.isEMUI3_x()) {
                    i = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
                } else {
                    contentResolver = this.application.getContentResolver();
                    str = "navigationbar_is_min";
                    i = Settings.Global.getInt(contentResolver, str, 0);
                }
            }
            // A setting value of 1 is reported to listeners as false.
            Iterator<ModeChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onModeChanged(i != 1);
            }
        }
    }
}
