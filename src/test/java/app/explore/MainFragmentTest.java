/*
 * Robolectric tests of MainActivity's bottom tabs. start stores the community flag under the
 * channel tab key before building the activity, since the tab set comes from it at creation: two
 * tabs when it is off, three with Channel in the middle when it is on. The selected tab shows its
 * selected icon in colour 1BB6FF, the others their enabled icon in 827F7F.
 */
package app.explore;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.mirilia.client.b.a.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserAccount;
import app.ui.CacheStoreKt;
import support.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends AppTestCase {
    private Activity activity;

    private TabLayout start(boolean community) {
        CacheStoreKt.saveBoolean(community, UserAccount.INSTANCE.channelTabKey());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.tabLayout);
    }

    private static void select(TabLayout tabs, int position) {
        tabs.getTabAt(position).view.performClick();
        // Idling the main looper runs the selection callbacks that restyle the tabs before any
        // assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks a tab's title, icon and title colour. */
    private static void assertTab(TabLayout tabs, int position, String title, int icon, int color) {
        // The title and icon are read from each tab's custom view.
        View view = tabs.getTabAt(position).getCustomView();
        TextView text = view.findViewById(R.id.private_title);
        ImageView image = view.findViewById(R.id.private_imageview);
        assertEquals(title, text.getText().toString());
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The colour resource is resolved to an int first, because getCurrentTextColor returns the
        // resolved value.
        assertEquals(ContextCompat.getColor(view.getContext(), color), text.getCurrentTextColor());
    }

    @Test
    public void communityOffShowsHomeAndMeAndStylesTheSelectedTab() {
        TabLayout tabs = start(false);
        assertEquals(2, tabs.getTabCount());
        // Home is selected when the activity opens.
        assertTab(tabs, 0, "Home", R.drawable.home_selected, R.color.color_1BB6FF);
        assertTab(tabs, 1, "Me", R.drawable.me_enable, R.color.color_827F7F);

        // Selecting Me swaps the styles: Home turns grey with its enabled icon, Me takes the
        // selected ones.
        select(tabs, 1);
        assertTab(tabs, 0, "Home", R.drawable.home_enable, R.color.color_827F7F);
        assertTab(tabs, 1, "Me", R.drawable.me_selected, R.color.color_1BB6FF);
    }

    @Test
    public void communityOnAddsTheChannelTab() {
        TabLayout tabs = start(true);
        assertEquals(3, tabs.getTabCount());
        select(tabs, 1);
        assertTab(tabs, 0, "Home", R.drawable.home_enable, R.color.color_827F7F);
        assertTab(tabs, 1, "Channel", R.drawable.menu_selected, R.color.color_1BB6FF);
        assertTab(tabs, 2, "Me", R.drawable.me_enable, R.color.color_827F7F);
    }

    @Test
    public void mePageShowsTheStoredInviteCode() {
        // The code is saved before the activity starts, and the Me page shows it after the prefix
        // Invite code and a colon.
        CacheStoreKt.saveString("INV0042", UserAccount.INSTANCE.inviteCodeKey());
        select(start(false), 1);
        TextView code = activity.findViewById(R.id.inviteCodeText);
        assertEquals("Invite code: INV0042", code.getText().toString());
    }
}
