/*
 * Robolectric tests for the preview helpers. ViewPositionCache records the bounds of a list's
 * visible children, keyed by adapter position. PositionInfo is checked through a Parcel round
 * trip, and LayoutParamsEditor through its setters. Each list is shown in a real activity window
 * at 300 by 300 so that layout runs. The shared at array carries the list's screen location from
 * showAndCapture to assertCached. Items match the parent's width and are 100 px tall, which fixes
 * every expected number below.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewPositionCacheTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private View item() {
        View v = new View(ctx);
        // -1 is MATCH_PARENT; with a height of 100, three rows fill the 300 px window.
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
        return v;
    }

    // Shows the list in an activity window and captures it relative to its own top left.
    private static void showAndCapture(ViewGroup list) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        // The top offset passed in is at[1], which makes the first row's top 0, while left still
        // includes at[0].
        list.getLocationOnScreen(at);
        ViewPositionCache.captureVisibleViews(list, at[1]);
    }

    /**
     * Static so the static helpers can share it; each capture overwrites it.
     */
    private static final int[] at = new int[2];

    // Bounds of the visible items land at their adapter positions; the rest are zero-sized.
    private static void assertCached(int count, int first, int width) {
        PositionInfo p = ViewPositionCache.getCachedInfo(first);
        // The first visible item starts at the list's left edge, with top 0 and the full item
        // height.
        assertEquals(at[0] + "/0/" + width + "/100", p.left + "/" + p.top + "/" + p.width + "/" + p.height);
        // Positions that are scrolled off, before or after the visible rows, get a zero-sized
        // entry rather than null.
        assertEquals(0, ViewPositionCache.getCachedInfo(first - 1).height);
        assertEquals(0, ViewPositionCache.getCachedInfo(count - 1).height);
        // The position equal to the adapter count is out of range and gives null.
        assertNull(ViewPositionCache.getCachedInfo(count));
    }

    @Test
    public void capturesGridAndListBoundsByAdapterPosition() {
        RecyclerView rv = new RecyclerView(ctx);
        // Two columns in 300 px make each cell 150 wide.
        rv.setLayoutManager(new GridLayoutManager(ctx, 2));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                return new RecyclerView.ViewHolder(item()) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
            public int getItemCount() { return 20; }
        });
        // Items 10 and 11 form the top row, so 11 sits at at[0]+150 and 13 is in the second row at
        // top 100.
        rv.scrollToPosition(10);
        showAndCapture(rv);
        assertCached(20, 10, 150);
        assertEquals(at[0] + 150, ViewPositionCache.getCachedInfo(11).left);
        assertEquals(100, ViewPositionCache.getCachedInfo(13).top);

        ListView lv = new ListView(ctx);
        lv.setAdapter(new BaseAdapter() {
            public int getCount() { return 15; }
            public Object getItem(int i) { return i; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View v, ViewGroup p) { return v != null ? v : item(); }
        });
        // With no divider, the rows sit at exact 100 px steps.
        lv.setDividerHeight(0);
        // Selection 5 puts item 5 at the top; the ListView spans the window, 300 wide.
        lv.setSelection(5);
        showAndCapture(lv);
        assertCached(15, 5, 300);

        // A ViewGroup that is neither a RecyclerView nor a ListView is rejected.
        assertThrows(IllegalArgumentException.class,
                () -> ViewPositionCache.captureVisibleViews(new FrameLayout(ctx), 0));
    }

    @Test
    public void positionInfoSurvivesParcel() {
        PositionInfo in = new PositionInfo();
        in.setLeft(1);
        in.setTop(2);
        in.setWidth(3);
        in.setHeight(4);
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // The parcel must be rewound before the read starts.
        parcel.setDataPosition(0);
        PositionInfo out = PositionInfo.CREATOR.createFromParcel(parcel);
        assertEquals("1 2 3 4", out.left + " " + out.top + " " + out.width + " " + out.height);
    }

    @Test
    public void layoutParamsEditorRoundsAndReapplies() {
        LinearLayout parent = new LinearLayout(ctx);
        View v = new View(ctx);
        parent.addView(v, new LinearLayout.LayoutParams(1, 1));
        LayoutParamsEditor editor = new LayoutParamsEditor(v);
        // Before each setter the view is laid out afresh, so any pending layout request can only
        // come from that setter.
        Runnable[] setters = {() -> editor.setWidth(12.5f), () -> editor.setHeight(7.4f),
                () -> editor.setLeftMargin(3), () -> editor.setTopMargin(4)};
        for (Runnable setter : setters) {
            // A spec of 0 is UNSPECIFIED on both axes.
            parent.measure(0, 0);
            parent.layout(0, 0, 100, 100);
            assertFalse(v.isLayoutRequested());
            setter.run();
            assertTrue(v.isLayoutRequested());
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        // 12.5 rounds up to 13 and 7.4 down to 7; 0x800003 is Gravity.START, which the test
        // expects the editor to leave set.
        assertEquals("13 7 3 4 " + 0x800003, lp.width + " " + lp.height + " " + lp.leftMargin + " "
                + lp.topMargin + " " + lp.gravity);
    }
}
