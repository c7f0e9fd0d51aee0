/*
 * Drives ContainerActivity's form page with Robolectric against the ApiStub: it fills the four
 * text inputs and the spinners, clicks the submit label and checks the toast, the recorded request
 * and the loading dialogs. open() starts a fresh activity for each test, and the stub records each
 * request it receives.
 */
package app.explore;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirilia.client.b.a.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.R;
import app.account.UserAccount;
import dialog.LoadingDialog;
import stub.ApiStub;
import support.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ContainerActivity in mode 1 (the form page) against the stub. */
@RunWith(RobolectricTestRunner.class)
public class FormFragmentTest extends AppTestCase {
    private ContainerActivity activity;

    @Before
    public void open() {
        // Mode 1 under the account's mode key selects the form page, and setup() runs the activity
        // through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(UserAccount.INSTANCE.getModeKey(), 1);
        activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * The inputs are filled in reverse id order: the name goes to fourthInput and the age to
     * firstInput.
     */
    private void fill(String name, String email, String country, String age) {
        ((EditText) activity.findViewById(R.id.fourthInput)).setText(name);
        ((EditText) activity.findViewById(R.id.thirdInput)).setText(email);
        ((EditText) activity.findViewById(R.id.secondInput)).setText(country);
        ((EditText) activity.findViewById(R.id.firstInput)).setText(age);
    }

    @Test
    public void emptyFieldShowsItsMessageAndPostsNothing() {
        // Only the email is empty, so the check stops on it and shows the email message.
        fill("Ana Lima", "", "Peru", "30");
        activity.findViewById(R.id.label).performClick();
        settle();
        assertEquals(activity.getString(R.string.due_to_explore_email), ShadowToast.getTextOfLatestToast());
        // The stub recorded nothing, so the check ran before any post.
        assertEquals(Collections.emptyList(), stub.requests());
    }

    @Test
    public void filledFormPostsTheSevenFieldsAndShowsTheDialog() {
        // The name has a non-ASCII letter, which the query must carry through intact.
        fill("Zoë Lima", "ana@example.com", "Peru", "30");
        ((Spinner) activity.findViewById(R.id.secondSpinner)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.firstSpinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.thirdSpinner)).setSelection(3);
        settle();
        activity.findViewById(R.id.label).performClick();
        // The loading dialog is the latest one right after the click, and the test then waits for
        // another dialog to take its place as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> ShadowDialog.getLatestDialog() != loading);

        ApiStub.Recorded request = stub.requests().get(0);
        // The form goes out as query fields, and Map equality ignores insertion order.
        assertEquals("POST /api/globetrotter/accommodation", request.method + " " + request.path);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("name", "Zoë Lima");
        fields.put("email", "ana@example.com");
        fields.put("country", "Peru");
        fields.put("age", "30");
        // The last three values come from the three spinner selections.
        fields.put("daily_salary", "$200");
        fields.put("working_hours", "6 hours");
        fields.put("job", "Other");
        assertEquals(fields, request.query);
        assertEquals(1, stub.requests().size());
        // Once the request is done, the first loading dialog is closed and a new LoadingDialog is
        // showing.
        assertFalse(loading.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedOrFailedPostEndsLoading() {
        // A name of only a space passes the check and is posted; when the answer comes back, the
        // loading dialog closes and no other dialog replaces it.
        fill(" ", "ana@example.com", "Peru", "30");
        ((Spinner) activity.findViewById(R.id.secondSpinner)).setSelection(2);
        settle();
        activity.findViewById(R.id.label).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertEquals(1, stub.requests().size());
        assertEquals(loading, ShadowDialog.getLatestDialog());

        // With the stub stopped the connection is refused, and the loading dialog must still be
        // closed once the error toast appears.
        stub.stop();
        activity.findViewById(R.id.label).performClick();
        // A refused connection may come back before the click returns, so the error toast is awaited.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading.isShowing());
    }

    @Test
    public void backIconFinishesTheActivity() {
        // The back icon finishes the activity without any looper idling.
        activity.findViewById(R.id.icon).performClick();
        assertTrue(activity.isFinishing());
    }
}
