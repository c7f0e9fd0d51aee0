/*
 * Starts SplashActivity against the stub server. It checks what the activity saves under the
 * UserAccount keys, and that it opens MainActivity exactly once in three cases: a first start, a
 * stored token, or the server down. Before each test, device() fixes the device id and clears
 * utilcodex's store, so a locale applied in one test does not carry into the next.
 */
package com.mirilia.client;

import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mirilia.client.b.a.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.account.UserAccount;
import support.AppTestCase;

import static app.ui.UiExtensionsKt.getBoolean;
import static app.ui.UiExtensionsKt.getString;
import static app.ui.UiExtensionsKt.putString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestCase {
    private static final UserAccount ACCOUNT = UserAccount.INSTANCE;

    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // LanguageUtils keeps the applied locale in utilcodex's own store.
        SPUtils.getInstance("Utils").clear(true);
    }

    @After
    public void flags() {
        // System properties live as long as the JVM, so the flag set by the first test is cleared
        // here.
        System.clearProperty("stub.check");
    }

    /** Starts the splash screen and asserts it opened MainActivity, once. */
    private String[] startToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second started activity would fail here.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One "METHOD path" string per recorded request, in the order they were sent.
        return stub.requests().stream().map(r -> r.method + " " + r.path).toArray(String[]::new);
    }

    @Test
    public void firstStartStoresConfigRegistersAndOpensMain() {
        System.setProperty("stub.check", "true");
        String[] requests = startToMain();
        // The config GET comes first, then the registration POST, which carries the device id set
        // in device().
        assertEquals("GET /api/globetrotter/wanderer", requests[0]);
        assertEquals("POST /api/globetrotter/trekking", requests[1]);
        assertEquals("a1b2c3d4", stub.requests().get(1).query.get("device_id"));
        assertTrue(getBoolean(ACCOUNT.showCommunityKey()));
        assertTrue(getBoolean(ACCOUNT.checkEnabledKey()));
        assertEquals("https://api.example/comments", getString(ACCOUNT.commentUrlKey()));
        // The stored language value and the applied locale agree on English.
        assertEquals("英语", getString(ACCOUNT.languageKey()));
        assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage());
        assertFalse(getString(ACCOUNT.tokenKey()).isEmpty());
        assertEquals("INV0001", getString(ACCOUNT.inviteCodeKey()));
    }

    @Test
    public void storedTokenSkipsRegistrationAndSameLanguageIsNotApplied() {
        putString("t0", ACCOUNT.tokenKey());
        putString("英语", ACCOUNT.languageKey());
        // Only the config request is sent: a stored token skips registration, and a stored
        // language equal to the server's is not applied again.
        assertEquals(1, startToMain().length);
        assertEquals("t0", getString(ACCOUNT.tokenKey()));
        assertNull(LanguageUtils.getAppliedLanguage());
    }

    @Test
    public void failingServerStillOpensMain() {
        stub.stop();
        startToMain();
        // Without registration no token is saved, and the key reads as empty rather than null.
        assertEquals("", getString(ACCOUNT.tokenKey()));
    }
}
