/*
 * Tests the task screen opened by claiming the main screen's first offer. The tests check the
 * details and disclaimer, and that a claim writes a pending_activity record and opens a browser
 * URL carrying the offer id, uid and subId2. A retry must reuse an existing record's subId2, and a
 * report is written under the task document. The helpers open the screen as the app does, search
 * the view tree for a given text, and fire the web view's page-start callback by hand.
 * Robolectric's WebView loads no page, so it never calls its client itself.
 */
package com.application.cashflix.main;

import static com.application.cashflix.TestSupport.doc;
import static com.application.cashflix.main.MainData.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.activities.TaskActivity;
import com.application.cashflix.usages.model.Offer;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskScreenTest {

    /** Opens the task screen as a claim on the main screen's first offer does. */
    private TaskActivity openTask() {
        MainActivity main = startMain();
        tapRow(main.findViewById(R.id.recyclerTasks), 0, R.id.btnClaim);
        Intent claim = nextStarted(main);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, claim).setup().get();
        // Waits until the most recent dialog stops showing, so tests read the views only after it
        // is dismissed. A dialog must already exist here, or getLatestDialog returns null and this
        // throws.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return task;
    }

    /**
     * True only when a TextView with exactly that resource text exists and it and all its
     * ancestors are visible. The text must be somewhere in the tree: withText returns null
     * otherwise, and isShown then throws NullPointerException.
     */
    private static boolean shown(Activity activity, int textRes) {
        return withText(activity.getWindow().getDecorView(), activity.getString(textRes)).isShown();
    }

    /**
     * Searches depth-first in preorder and returns the first TextView whose whole text equals the
     * given one, or null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps claim and lets the web view start its first page. */
    private static void tapClaim(TaskActivity task) {
        task.findViewById(R.id.btnClaim).performClick();
        WebView webView = task.findViewById(R.id.webView);
        // Passes the URL the claim just loaded to the client's onPageStarted, the step the claim
        // needs before it can go on.
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    /** Claims the offer; returns the browser intent. */
    private Intent claim(TaskActivity task) {
        tapClaim(task);
        // The claim is complete once the task screen finishes with RESULT_OK; its next started
        // intent is then the browser intent.
        TestSupport.waitUntil(task::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        return nextStarted(task);
    }

    @Test
    public void claimWritesPendingAndOpensTheBrowser() {
        String uid = signIn("t@example.com", "T");
        Offer offer = offer("docA", 7, "Alpha", 1);
        offer.setDisclaimer(true);
        put("tasks/docA", offer);
        TaskActivity task = openTask();
        assertEquals("Alpha", ((TextView) task.findViewById(R.id.taskName)).getText().toString());
        assertEquals("Alpha in short", ((TextView) task.findViewById(R.id.taskDescription)).getText().toString());
        assertEquals("Install Alpha", ((TextView) task.findViewById(R.id.stepsDescription)).getText().toString());
        assertNotNull(((ImageView) task.findViewById(R.id.bannerImage)).getDrawable());
        assertTrue(shown(task, R.string.task_disclaimer));
        assertFalse(shown(task, R.string.task_completed));

        Intent browser = claim(task);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        QuerySnapshot pending = list("users/" + uid + "/pending_activity");
        assertEquals(1, pending.size());
        DocumentSnapshot record = pending.getDocuments().get(0);
        // Firestore reads whole numbers back as Long, so the stored id 7 compares as 7L.
        assertEquals(7L, record.get("offerId"));
        assertEquals(record.getId(), record.get("objectId"));
        // The query must hold the offer id, the uid and the record's subId2 in exactly this order,
        // e.g. "o=7&s1=<uid>&s2=<subId2>".
        assertTrue(browser.getDataString(), browser.getDataString().contains(
                "o=7&s1=" + uid + "&s2=" + record.get("subId2")));
    }

    @Test
    public void retryKeepsItsSubId2AndWritesNoNewRecord() {
        String uid = signIn("r@example.com", "R");
        offer("docA", 7, "Alpha", 1);
        // A pending record for offer 7 already exists with subId2 "keep42"; the claim must reuse
        // that value rather than write a second record.
        put("users/" + uid + "/pending_activity/p1", map("uid", uid, "name", "Alpha", "amount", "25",
                "offerId", 7, "subId2", "keep42", "objectId", "p1", "timeOfActivity", at(1000)));
        TaskActivity task = openTask();
        // With no browser to open, the claim fails; tapping again once there is one opens it.
        shadowOf(task.getApplication()).checkActivities(true);
        tapClaim(task);
        assertEquals("Couldn't redirect you to the offer. Please try again", ShadowToast.getTextOfLatestToast());
        shadowOf(task.getApplication()).checkActivities(false);
        Intent browser = claim(task);
        assertTrue(browser.getDataString().contains("&s2=keep42"));
        // Still exactly one record: the failed claim and the retry both left only the seeded p1.
        assertEquals(1, list("users/" + uid + "/pending_activity").size());
    }

    @Test
    public void reportWritesUnderTheTaskDocument() {
        String uid = signIn("rep@example.com", "Rep");
        offer("docA", 7, "Alpha", 1);
        // A history entry for offer 7 makes the task read as done. The completed text shows, and
        // the claim button and disclaimer are hidden.
        put("users/" + uid + "/history/h1", map("offerId", 7, "description", "Completed Alpha", "timeOfActivity", at(1000)));
        TaskActivity task = openTask();
        assertTrue(shown(task, R.string.task_completed));
        assertFalse(task.findViewById(R.id.btnClaim).isShown());
        assertFalse(shown(task, R.string.task_disclaimer));
        task.findViewById(R.id.btnReportOffer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnReport).performClick();
        // The report goes to the report subcollection of the task's own document, so the screen
        // must know the id docA.
        TestSupport.waitUntil(() -> list("tasks/docA/report").size() == 1);
        DocumentSnapshot report = list("tasks/docA/report").getDocuments().get(0);
        assertEquals(uid, report.get("uid"));
        assertEquals("docA", report.get("offerDocId"));
        assertEquals(7L, report.get("offerId"));
        // The reason stored is the signature_report string, the choice the dialog gives when the
        // report button is tapped straight away.
        assertEquals(task.getString(R.string.signature_report), report.get("reason"));
        assertEquals("Reported Successfully", ShadowToast.getTextOfLatestToast());

        // The toolbar's report item opens its own dialog, a new instance rather than the one used
        // above.
        shadowOf(task).clickMenuItem(R.id.report);
        Dialog fromToolbar = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, fromToolbar);
        assertTrue(fromToolbar.isShowing());
    }

    @Test
    public void reportRefusedWhileTheTaskDocumentIsUnknown() {
        signIn("x@example.com", "X");
        Offer gone = offer("docA", 7, "Alpha", 1);
        Intent intent = new Intent().putExtra("OFFER", gone);
        // The intent is built by hand, so its component is set explicitly to name TaskActivity in
        // the app's package.
        intent.setClassName("com.application.cashflix", TaskActivity.class.getName());
        doc("tasks/docA").delete();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        task.findViewById(R.id.btnReportOffer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("tasks/docA/report").size());
    }
}
