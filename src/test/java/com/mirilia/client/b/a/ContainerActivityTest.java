/*
 * Checks two things. ContainerActivity picks its fragment from the mode extra, and openLink routes
 * a link either to a plain browser view or, when the stored check flag is true, to a
 * ContainerActivity intent that shows FormFragment.
 */
package com.mirilia.client.b.a;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.UserAccount;
import app.explore.FormFragment;
import app.ui.NavigationKt;
import screens.SecondModeFragment;
import support.AppTestCase;

import static app.ui.UiExtensionsKt.putBoolean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest extends AppTestCase {

    private static ContainerActivity start(Intent intent) {
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static Fragment shown(ContainerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(app.R.id.container);
    }

    @Test
    public void showsThePageItsModeNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        // Without the mode extra, nothing is placed in the container.
        assertNull(shown(start(intent)));
        intent.putExtra(UserAccount.INSTANCE.getModeKey(), 2);
        assertTrue(shown(start(intent)) instanceof SecondModeFragment);
    }

    @Test
    public void linksOpenTheBrowserOrTheFormWhileCheckIsOn() {
        ContainerActivity host = start(null);
        NavigationKt.openLink(host, "https://api.example/promo/summer");
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example/promo/summer", view.getDataString());

        // SplashActivity stores the server's check flag under this key.
        putBoolean(true, UserAccount.INSTANCE.checkEnabledKey());
        NavigationKt.openLink(host, "https://api.example/promo/summer");
        Intent form = shadowOf(host).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), form.getComponent().getClassName());
        // The form intent is started for real, to see which fragment it carries.
        assertTrue(shown(start(form)) instanceof FormFragment);
    }
}
