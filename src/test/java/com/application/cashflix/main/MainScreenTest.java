/*
 * Robolectric tests of MainActivity covering four areas: launch routing by the "AppData" flags and
 * the signed-in user, which offers are listed and in what order, the claim and share navigation
 * together with the pending and redemption tabs and the success dialog, and the notes shown for
 * empty lists. Each test seeds data with MainData, starts the screen, then checks either the
 * started intents (read with nextStarted) or RecyclerView rows.
 */
package com.application.cashflix.main;

import static com.application.cashflix.main.MainData.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.adapters.OffersAdapter;
import com.application.cashflix.ui.activities.AddDetailsActivity;
import com.application.cashflix.ui.activities.LoginActivity;
import com.application.cashflix.ui.activities.OnboardingActivity;
import com.application.cashflix.ui.activities.ProfileActivity;
import com.application.cashflix.ui.activities.ShareAndEarnActivity;
import com.application.cashflix.ui.activities.TaskActivity;
import com.application.cashflix.usages.model.Offer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherRoutesFirstInstallSignedOutNoDetailsAndSignedIn() {
        // With no stored flags, the first launch opens onboarding and finishes the main screen.
        TestSupport.reset();
        MainActivity first = startMain();
        assertEquals(OnboardingActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Onboarding is done but the user is not logged in, so the login screen opens.
        prefs(false, false);
        MainActivity signedOut = startMain();
        assertEquals(LoginActivity.class.getName(), nextStarted(signedOut).getComponent().getClassName());
        assertTrue(signedOut.isFinishing());

        signIn("asha@example.com", "Asha");
        // The flags say logged in, but there is no Firebase user, so the login screen still opens.
        FirebaseAuth.getInstance().signOut();
        MainActivity noUser = startMain();
        assertEquals(LoginActivity.class.getName(), nextStarted(noUser).getComponent().getClassName());

        signIn("asha2@example.com", "Asha");
        // Only ADD_DETAILS is cleared, so the details screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppData", Context.MODE_PRIVATE).edit()
                .putBoolean("ADD_DETAILS", false).commit();
        MainActivity noDetails = startMain();
        Intent details = nextStarted(noDetails);
        assertEquals(AddDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(noDetails.isFinishing());
        AddDetailsActivity add = Robolectric.buildActivity(AddDetailsActivity.class, details).setup().get();
        ((TextView) add.findViewById(R.id.editName)).setText("Asha Rao");
        ((TextView) add.findViewById(R.id.editPhone)).setText("9876543210");
        add.findViewById(R.id.btnSaveDetails).performClick();
        TestSupport.waitUntil(add::isFinishing);
        // Saving details finishes that screen and leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(add).getComponent().getClassName());

        MainActivity main = startMain();
        assertNull(nextStarted(main));
        assertFalse(main.isFinishing());
        TextView name = main.findViewById(R.id.userName);
        // The greeting uses the name saved on the details screen ("Asha Rao"), not the auth
        // display name "Asha".
        assertEquals("Hello, Asha Rao", name.getText().toString());
        ((View) name.getParent()).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void offersAreActiveUncappedAndByPriority() {
        signIn("o@example.com", "O");
        offer("a", 1, "Alpha", 2);
        Offer share = offer("b", 2, "Beta", 1);
        share.setShareAndEarn(true);
        // offer() has already stored b, so the changed flag only reaches Firestore after this
        // second put.
        put("tasks/b", share);
        Offer off = offer("c", 3, "Closed", 0);
        off.setStatus(false);
        put("tasks/c", off);
        Offer capped = offer("d", 4, "Capped", 0);
        capped.setCapsExhausted(true);
        put("tasks/d", capped);
        offer("e", 5, "Echo", 3);

        MainActivity main = startMain();
        RecyclerView tasks = main.findViewById(R.id.recyclerTasks);
        OffersAdapter adapter = (OffersAdapter) tasks.getAdapter();
        // 3 of 5: Closed (status false) and Capped (caps exhausted) are left out even though their
        // priority is 0.
        TestSupport.waitUntil(() -> adapter.getItemCount() == 3);
        // The rest are in ascending priority: Beta (1), Alpha (2), Echo (3).
        assertEquals("Beta", adapter.getList().get(0).getName());
        assertEquals("Alpha", adapter.getList().get(1).getName());
        assertEquals("Echo", adapter.getList().get(2).getName());
        assertEquals("₹ 25", rowText(tasks, 0, R.id.taskAmountMain));
        // The share button appears only on the share-and-earn offer.
        assertEquals(View.VISIBLE, row(tasks, 0).findViewById(R.id.btnShareAndEarn).getVisibility());
        assertEquals(View.GONE, row(tasks, 1).findViewById(R.id.btnShareAndEarn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.noTasks).getVisibility());
    }

    @Test
    public void listsClaimShareAndSuccessDialog() {
        String uid = signIn("p@example.com", "P");
        Offer retried = offer("a", 1, "Alpha", 1);
        Offer fresh = offer("b", 2, "Beta", 2);
        fresh.setShareAndEarn(true);
        fresh.setDisclaimer(true);
        put("tasks/b", fresh);
        // A pending record for offerId 1 makes claiming Alpha pass OfferAlreadyCompleted and its
        // subId2 "keep42".
        put("users/" + uid + "/pending_activity/p1", map("uid", uid, "name", "Alpha", "amount", "25",
                "offerId", 1, "subId2", "keep42", "objectId", "p1", "timeOfActivity", at(1000)));
        put("redemption/r1", map("uid", uid, "name", "Paytm", "amount", "50", "status", "success",
                "transactionID", "T9", "requestedTime", at(2000)));
        // r2 belongs to another user and must not appear, which leaves r1 and r3.
        put("redemption/r2", map("uid", "someoneElse", "name", "Paytm", "amount", "70", "status", "failed",
                "transactionID", "T8", "requestedTime", at(2000)));
        put("redemption/r3", map("uid", uid, "name", "Paytm", "amount", "30", "status", "failed",
                "transactionID", "T7", "requestedTime", at(3000)));

        MainActivity main = startMain();
        RecyclerView tasks = main.findViewById(R.id.recyclerTasks);
        // Row 0 is Alpha, the offer with the lowest priority value.
        tapRow(tasks, 0, R.id.btnClaim);
        Intent claim = nextStarted(main);
        assertEquals(TaskActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals(1, ((Offer) claim.getParcelableExtra("OFFER")).getOfferId());
        assertTrue(claim.getBooleanExtra("OfferAlreadyCompleted", false));
        assertEquals("keep42", claim.getStringExtra("subId2"));

        tapRow(tasks, 1, R.id.btnClaim);
        Intent claimFresh = nextStarted(main);
        assertTrue(((Offer) claimFresh.getParcelableExtra("OFFER")).isDisclaimer());
        // Beta has no pending record, so the extra is left out rather than set to false.
        assertFalse(claimFresh.hasExtra("OfferAlreadyCompleted"));
        tapRow(tasks, 1, R.id.btnShareAndEarn);
        Intent share = nextStarted(main);
        assertEquals(ShareAndEarnActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Beta", ((Offer) share.getParcelableExtra("OFFER")).getName());

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        nav.setSelectedItemId(R.id.main_pending);
        RecyclerView pending = main.findViewById(R.id.recyclerPending);
        // Switching to the pending tab hides the tasks section.
        assertEquals(View.GONE, main.findViewById(R.id.sectionTasks).getVisibility());
        assertEquals("Alpha", rowText(pending, 0, R.id.taskName));
        assertEquals(1, pending.getAdapter().getItemCount());
        nav.setSelectedItemId(R.id.main_redemptions);
        RecyclerView redemptions = main.findViewById(R.id.recyclerRedemptions);
        // Row 0 shows r1, the successful redemption, with its transaction id in the status text;
        // row 1 is the failed r3.
        assertEquals("Completed (T9)", rowText(redemptions, 0, R.id.status));
        assertEquals(2, redemptions.getAdapter().getItemCount());
        // A row that showed the failed redemption and is reused for the completed one looks like a new row.
        RecyclerView.Adapter rows = redemptions.getAdapter();
        // One holder is bound only to row 0. The other is bound to row 1 (failed) and then to row
        // 0, and afterwards it must have the same text color and no start drawable.
        RecyclerView.ViewHolder newRow = rows.createViewHolder(redemptions, 0);
        RecyclerView.ViewHolder reused = rows.createViewHolder(redemptions, 0);
        rows.bindViewHolder(newRow, 0);
        rows.bindViewHolder(reused, 1);
        rows.bindViewHolder(reused, 0);
        TextView newAmount = newRow.itemView.findViewById(R.id.amount);
        TextView reusedAmount = reused.itemView.findViewById(R.id.amount);
        assertEquals(newAmount.getCurrentTextColor(), reusedAmount.getCurrentTextColor());
        assertNull(reusedAmount.getCompoundDrawablesRelative()[0]);

        // Returning RESULT_OK for the fresh claim shows the success dialog, and btnOkay dismisses
        // it.
        shadowOf(main).receiveResult(claimFresh, Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOkay).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyListsShowTheirNotes() {
        // No offers, pending items, redemptions or history are seeded.
        signIn("e@example.com", "E");
        MainActivity main = startMain();
        // The tasks note is waited for first; the other notes are checked right after it.
        TestSupport.waitUntil(() -> main.findViewById(R.id.noTasks).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noPending).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noRedemptions).getVisibility());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.main_history);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noActivity).getVisibility());
        // With no history, the list itself is hidden and only the note shows.
        assertEquals(View.GONE, main.findViewById(R.id.recyclerHistory).getVisibility());
    }
}
