/*
 * Robolectric tests of the main screen's history tab and of the referral reward. Each test seeds
 * users/{uid}/history and shareearn_activity documents with MainData helpers, starts MainActivity,
 * and checks what the list shows. The referral test also checks the referrer's wallet, the
 * referrer's history and the push messages StandInServer records. That test depends on order: the
 * reward must appear only after the second completed offer and only when the screen resumes, and
 * it must not repeat.
 */
package com.application.cashflix.main;

import static com.application.cashflix.TestSupport.read;
import static com.application.cashflix.main.MainData.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * The amount is always the string "10"; time is in epoch millis and is stored as a Firestore
     * Timestamp.
     */
    private static void history(String uid, String id, int offerId, String description, long time) {
        put("users/" + uid + "/history/" + id, map("uid", uid, "offerId", offerId, "amount", "10",
                "description", description, "timeOfActivity", at(time)));
    }

    /**
     * A share-and-earn conversion, keyed by id and carrying the sharer's uid; amount "5", offer
     * "Gamma".
     */
    private static void conversion(String id, String uid, String status, long time) {
        put("shareearn_activity/" + id, map("uid", uid, "conversionStatus", status, "amount", "5",
                "offerId", "9", "offerName", "Gamma", "conversionTime", at(time)));
    }

    @Test
    public void historyAndConversionsMergedNewestFirst() {
        String uid = signIn("h@example.com", "H");
        history(uid, "h1", 5, "Completed Alpha", 1000);
        history(uid, "h2", 6, "Completed Beta", 3000);
        conversion("c1", uid, "success", 2000);
        conversion("c2", uid, "pending", 4000);
        // c2 is pending and c3 belongs to another user, so of the conversions only c1 is expected
        // to appear.
        conversion("c3", "someoneElse", "success", 5000);

        MainActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.main_history);
        RecyclerView rows = main.findViewById(R.id.recyclerHistory);
        // 3 rows = two history entries plus c1, in the order Beta (3000), c1 (2000), Alpha (1000).
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.noActivity).getVisibility());
        assertEquals("Completed Beta", rowText(rows, 0, R.id.description));
        assertEquals("You earned for sharing offer Gamma", rowText(rows, 1, R.id.description));
        assertEquals("₹ 5", rowText(rows, 1, R.id.amount));
        assertEquals("Completed Alpha", rowText(rows, 2, R.id.description));
    }

    @Test
    public void referralRewardGivenOnceAfterTwoCompletedOffers() throws JSONException {
        String uid = signIn("ravi@example.com", "Ravi");
        put("users/ref1", map("name", "Ref", "wallet", 0));
        history(uid, "h1", 5, "Completed Alpha", 1000);
        put("users/" + uid + "/refer/referrer_information", map("referrerUID", "ref1", "referCompleted", false));
        // Baseline push count, so later checks count only pushes made by this test.
        int pushes = StandInServer.pushes().size();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil(() -> true);
        // With one completed offer, no reward yet: the referrer's wallet is still 0.
        assertEquals(0L, ((Number) read("users/ref1").get("wallet")).longValue());

        // The second completed offer; the check runs again when the main screen comes back.
        history(uid, "h2", 6, "Completed Beta", 2000);
        // Pausing and resuming triggers the check again, now with two completed offers.
        controller.pause().resume();
        TestSupport.waitUntil(() -> StandInServer.pushes().size() == pushes + 1);
        // Once the reward is given, the referral record is deleted.
        TestSupport.waitUntil(() -> !read("users/" + uid + "/refer/referrer_information").exists());
        // The referrer is credited 20, gets one history entry, and gets one push sent to a topic
        // named by the referrer's uid.
        assertEquals(20.0, ((Number) read("users/ref1").get("wallet")).doubleValue(), 0.001);
        assertEquals(1, list("users/ref1/history").size());
        assertEquals("You referred Ravi", list("users/ref1/history").getDocuments().get(0).get("description"));
        JSONObject push = new JSONObject(StandInServer.pushes().get(pushes));
        assertEquals("/topics/ref1", push.getString("to"));
        assertEquals("You have earned ₹20 for referring Ravi", push.getJSONObject("data").getString("message"));

        // Coming back again, or a stale referral record, gives nothing more.
        controller.pause().resume();
        // A stale record with referCompleted false is written again. It gets removed, but the
        // wallet (20), the history count (1) and the push count stay the same.
        put("users/" + uid + "/refer/referrer_information", map("referrerUID", "ref1", "referCompleted", false));
        startMain();
        TestSupport.waitUntil(() -> !read("users/" + uid + "/refer/referrer_information").exists());
        assertEquals(20.0, ((Number) read("users/ref1").get("wallet")).doubleValue(), 0.001);
        assertEquals(1, list("users/ref1/history").size());
        assertEquals(pushes + 1, StandInServer.pushes().size());

        // Another referred user with the same name earns the referrer a second reward.
        String second = signInAnother("ravi2@example.com", "Ravi");
        history(second, "h1", 5, "Completed Alpha", 3000);
        history(second, "h2", 6, "Completed Beta", 4000);
        put("users/" + second + "/refer/referrer_information", map("referrerUID", "ref1", "referCompleted", false));
        startMain();
        TestSupport.waitUntil(() -> list("users/ref1/history").size() == 2);
        // 40 = the first reward of 20 plus a second reward of 20.
        TestSupport.waitUntil(() -> ((Number) read("users/ref1").get("wallet")).doubleValue() == 40.0);
    }
}
