/*
 * Robolectric tests of MainActivity's home page backed by the ApiStub: banners, the question list
 * with its answers, purchases made by tapping a question, failure on refresh and the support
 * channel dialog. startHome waits until three banner items, two question rows and the header tip
 * are all on screen, so each test begins with the stub's data loaded. Purchases are picked from
 * the stub's recorded requests, and assertOpened takes the next started activity's intent.
 */
package app.explore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilia.client.b.a.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.data.model.BannerItem;
import stub.ApiStub;
import support.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestCase {
    private Activity activity;
    private Banner banner;
    private RecyclerView questions;
    private TextView tip;

    @Before
    public void startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = activity.findViewById(R.id.banner);
        questions = activity.findViewById(R.id.recyclerView);
        tip = activity.findViewById(R.id.firstText);
        // The wait ends only when all three parts are filled, whatever order they arrive in.
        waitUntil(() -> banner.getRealCount() == 3 && questions.getChildCount() == 2 && tip.length() > 0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<ApiStub.Recorded> purchases() {
        // Only POSTs to the passport path count; other recorded requests are skipped.
        return stub.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("/api/excursion/passport"))
                .collect(Collectors.toList());
    }

    private void assertOpened(String url) {
        // getNextStartedActivity removes the intent it returns, so two calls check two separate
        // launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void showsBannersQuestionsAndHeaderTip() {
        assertEquals("https://img.example/banner/1.jpg", ((BannerItem) banner.getAdapter().getData(0)).getImageUrl());
        assertEquals("Pack light: most ferries allow one bag.", tip.getText().toString());

        View one = questions.getChildAt(0);
        // A question with one answer puts the question in detailText and the answer in titleText,
        // with no nested list.
        assertEquals("How do I activate the pass?", text(one, R.id.detailText));
        assertEquals("Open the product page and tap Buy; the pass is active at once.", text(one, R.id.titleText));
        assertNull(one.findViewById(R.id.recyclerView));

        View many = questions.getChildAt(1);
        // A question with several answers puts the question in emptyText and its answers in a
        // nested RecyclerView, three here.
        assertEquals("Which ferries are included?", text(many, R.id.emptyText));
        RecyclerView answers = many.findViewById(R.id.recyclerView);
        assertEquals(3, answers.getChildCount());
        assertEquals("Cargo ferries are not included.", text(answers.getChildAt(2), R.id.titleText));
    }

    @Test
    public void questionTapBuysTheProductAndOpensItsUrl() {
        questions.getChildAt(0).performClick();
        // The purchase carries product_id 101, and then the product page opens through a view
        // intent.
        waitUntil(() -> purchases().size() == 1);
        assertEquals("101", purchases().get(0).query.get("product_id"));
        assertOpened("https://api.example/product/101");

        // An answer inside a list row counts as a tap on its question.
        RecyclerView answers = questions.getChildAt(1).findViewById(R.id.recyclerView);
        answers.getChildAt(1).performClick();
        waitUntil(() -> purchases().size() == 2);
        assertOpened("https://api.example/product/101");
    }

    @Test
    public void failedRequestsShowTheErrorAndEndTheRefresh() {
        stub.stop();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh, whose requests now hit the stopped
        // stub.
        assertTrue(refresh.autoRefresh());
        // Advancing the main looper by two seconds runs the refresh work queued in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refused requests may come back on either side of that idle.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        // The refresh has ended in state None, the last dialog is closed and an error toast with
        // text was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);

        // With the stub still down, a question tap opens the product URL anyway, so the launch
        // does not wait on a successful purchase.
        questions.getChildAt(0).performClick();
        assertOpened("https://api.example/product/101");
        settle();
    }

    @Test
    public void channelDialogListsOneRowPerTypeAndOpensTheSelection() {
        activity.findViewById(R.id.secondText).performClick();
        // Idling runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog's content root holds the RecyclerView as its first child, with one row per
        // customer type.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        RecyclerView rows = (RecyclerView) content.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Chat support", text(rows.getChildAt(0), R.id.countText));
        assertEquals("Email support", text(rows.getChildAt(1), R.id.countText));
        // Customer type 2 shows the "on" image, type 1 the "off" one.
        ImageView email = rows.getChildAt(1).findViewById(R.id.idImageView);
        assertEquals(R.drawable.btn_on, shadowOf(email.getDrawable()).getCreatedFromResId());

        // Tapping a row opens that channel's URL and dismisses the dialog.
        rows.getChildAt(0).performClick();
        assertOpened("https://api.example/support/chat");
        assertFalse(dialog.isShowing());
    }
}
