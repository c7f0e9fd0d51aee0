/*
 * Robolectric tests that host MoneyFragment in a bare activity against the stub server that
 * AppTestCase provides. They check the paged feed, the reaction badges, image and video preview,
 * and title links. open() attaches the fragment and waits for the first ten rows; each test then
 * drives taps or SmartRefreshLayout loads. Results are read back either from adapter state or from
 * the requests the stub recorded, through sent() and pages(). Most UI actions are followed by
 * frames(), because layout and click results only appear once the main looper is idled.
 */
package app.explore;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.R;
import app.adapters.ActionItemAdapter;
import app.data.model.MoneyItem;
import stub.ApiStub;
import stub.StubRouting;
import support.AppTestCase;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class MoneyFragmentTest extends AppTestCase {
    /**
     * These fields are set only by open(), so every test calls it first.
     */
    private AppCompatActivity activity;
    private RecyclerView list;
    private ActionItemAdapter adapter;

    private void open() {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // can commit right away.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MoneyFragment.Factory.create()).commitNow();
        list = activity.findViewById(R.id.recyclerView);
        adapter = (ActionItemAdapter) list.getAdapter();
        // The feed arrives from the stub asynchronously, so the test waits for the first page of
        // ten rows before anything is tapped.
        waitUntil(() -> adapter.getItemCount() == 10);
        frames();
    }

    /** Lets animations and layout passes run on the paused main looper. */
    private static void frames() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static View at(RecyclerView rv, int position) {
        // Throws a NullPointerException when the position has no bound holder, so callers scroll
        // or run frames first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Map<String, String>> sent(String path) {
        List<Map<String, String>> queries = new ArrayList<>();
        // Keeps the stub's request order, so index 0 is the first call to that path; each entry is
        // that request's query map.
        stub.requests().stream().filter(r -> r.path.equals(path)).forEach(r -> queries.add(r.query));
        return queries;
    }

    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        // A request without a page parameter shows up as null in the list.
        sent("/api/explore/destination").forEach(q -> pages.add(q.get("page")));
        return pages;
    }

    @Test
    public void refreshLoadsPageOneLoadMoreAppendsUntilAnEmptyPage() {
        open();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load; the second page adds five rows, so the
        // count goes from 10 to 15 and row 10 holds item 11.
        assertTrue(refresh.autoLoadMore());
        frames();
        waitUntil(() -> adapter.getItemCount() == 15);
        assertEquals(Integer.valueOf(11), adapter.getItem(10).getId());
        frames();
        assertTrue(refresh.autoLoadMore());
        frames();
        // The third page is empty, so the row count cannot show it arrived; the test waits on the
        // request count instead.
        waitUntil(() -> pages().size() == 3);
        settle();
        frames();
        assertEquals(15, adapter.getItemCount());
        // After an empty page, autoLoadMore refuses to start, so no fourth load-more request is
        // sent.
        assertFalse("an empty page ends loading", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        frames();
        waitUntil(() -> adapter.getItemCount() == 10);
        // The refresh asks for page 1 again and replaces the fifteen rows with ten, so the pages
        // read 1, 2, 3, 1.
        assertEquals(asList("1", "2", "3", "1"), pages());
    }

    @Test
    public void failedRequestsShowTheErrorEndLoadingAndRetryTheSamePage() throws Exception {
        open();
        // With the stub stopped, the load-more request for page 2 fails.
        stub.stop();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        frames();
        // State None shows the failed load was ended rather than left running.
        assertEquals(RefreshState.None, refresh.getState());
        // A badge tap while offline fails as well; the wait is for the latest dialog to close
        // after that failure.
        star().performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // A fresh stub keeps its own request log, so pages() now shows only the retry, which asks
        // for page 2 again.
        stub = ApiStub.start(0);
        StubRouting.install(stub.port());
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> adapter.getItemCount() == 15);
        assertEquals(asList("2"), pages());
    }

    @Test
    public void rowWithoutImagesShowsNone() {
        open();
        // setData replaces row 0 with an item that has no img_url field.
        adapter.setData(0, new Gson().fromJson("{\"id\":1,\"content\":\"c\"}", MoneyItem.class));
        frames();
        assertEquals(View.GONE, at(list, 0).findViewById(R.id.rcImage).getVisibility());
    }

    /** The star badge (action_target 1) of the first row, item 1 of the stub: 2 stars, not taken. */
    private TextView star() {
        // The badges are a nested RecyclerView, and its first holder is the star.
        RecyclerView badges = at(list, 0).findViewById(R.id.viewActions);
        return at(badges, 0).findViewById(R.id.countText);
    }

    @Test
    public void badgeTapPostsReactionAndRowShowsServersItem() {
        open();
        star().performClick();
        waitUntil(() -> adapter.getItem(0).isStarred());
        frames();
        // action_type 1 adds the reaction, and the row then shows a count of 3 taken from the
        // returned item.
        assertEquals(Map.of("id", "1", "action_target", "1", "action_type", "1"), sent("/api/explore/itinerary").get(0));
        assertEquals("3", star().getText().toString());
        star().performClick();
        waitUntil(() -> !adapter.getItem(0).isStarred());
        frames();
        // action_type 2 removes the reaction, and the count goes back to 2.
        assertEquals(Map.of("id", "1", "action_target", "1", "action_type", "2"), sent("/api/explore/itinerary").get(1));
        assertEquals("2", star().getText().toString());
    }

    /** PictureSelector drops a preview within 600 ms of its last (a static time; Robolectric's clock restarts each test). */
    private Intent preview(View tap) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1000 ms lies more than 600 ms before a fresh test's clock, so the guard lets the tap
        // through.
        last.setLong(null, -1000);
        tap.performClick();
        // The preview opens as an activity, so its intent is read from the shadow activity rather
        // than from a shown view.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> previewed() {
        List<String> paths = new ArrayList<>();
        // The library's singleton config holds the media list of the last preview opened, so it
        // outlives the tap.
        for (LocalMedia media : SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult) {
            paths.add(media.getPath());
        }
        return paths;
    }

    @Test
    public void imageTapPreviewsRowsImagesAtThatOne() throws Exception {
        open();
        // The stub's feed has no empty image URL; the row's image positions index the non-empty ones.
        adapter.setData(0, new Gson().fromJson("{\"id\":1,\"content\":\"c\",\"img_url\":"
                + "[\"\",\"https://img.example/a.jpg\",\"\",\"https://img.example/b.jpg\"]}", MoneyItem.class));
        frames();
        RecyclerView images = at(list, 0).findViewById(R.id.rcImage);
        // The expected index 1 and the two-entry list show that empty URLs are not counted.
        Intent intent = preview(at(images, 1));
        assertEquals(1, intent.getIntExtra("com.luck.picture.lib.current_preview_position", -1));
        assertEquals(asList("https://img.example/a.jpg", "https://img.example/b.jpg"), previewed());
    }

    @Test
    public void videoTapPreviewsTheVideo() throws Exception {
        open();
        // Row 5 (item 6 of the stub) is a video; scrolling first makes sure its holder is bound.
        list.scrollToPosition(5);
        frames();
        Intent intent = preview(at(list, 5).findViewById(R.id.rlVideo));
        assertEquals(0, intent.getIntExtra("com.luck.picture.lib.current_preview_position", -1));
        assertEquals(asList("https://img.example/feed/6.mp4"), previewed());
        // The preview entry is marked as a video by its MIME type.
        assertEquals("video/*", SelectorProviders.getInstance().getSelectorConfig().selectedPreviewResult.get(0).getMimeType());
    }

    @Test
    public void titleTapOpensTheLink() {
        open();
        // Tapping the title fires an ACTION_VIEW intent for the item's post link.
        at(list, 0).findViewById(R.id.tvTitle).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://api.service.example/post/1", intent.getDataString());
    }
}
