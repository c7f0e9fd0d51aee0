/*
 * Checks the toast throttle behind ContainerActivity.showToast. The same text inside one second is
 * dropped, a different text shows at once, and the same text shows again after the window passes.
 */
package app.util;

import com.mirilia.client.b.a.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.AppTestCase;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest extends AppTestCase {

    @Test
    public void sameMessageWithinASecondIsShownOnce() throws InterruptedException {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        activity.showToast("saved");
        activity.showToast("saved");
        assertEquals(1, ShadowToast.shownToastCount());
        activity.showToast("failed");
        assertEquals(2, ShadowToast.shownToastCount());
        // A real sleep, so the test passes only if the throttle reads real time; 1050 ms clears
        // the one-second window.
        Thread.sleep(1_050);
        activity.showToast("failed");
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
