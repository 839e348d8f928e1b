/*
 * Static helpers for the main-screen tests. They create FirebaseAuth users and Firestore documents
 * through TestSupport, set the "AppData" flags that MainActivity's routing reads, build offers,
 * start MainActivity and read RecyclerView rows. Every write and query waits with
 * TestSupport.waitUntil until its task completes, so the data is in place before a screen is
 * started.
 */
package com.application.cashflix.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.TestSupport;
import com.application.cashflix.usages.model.Offer;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Data made in the stand-ins for the main-screen tests, and the steps a user takes there. */
final class MainData {

    private MainData() {
    }

    /** A new signed-in user (display name = name) with a users/{uid} profile, past onboarding and login. */
    static String signIn(String email, String name) {
        // The reset and server start come first, so data from earlier tests does not carry over.
        TestSupport.reset();
        TestSupport.startServer();
        return signInAnother(email, name);
    }

    /** Like signIn, but keeps the data made before. */
    static String signInAnother(String email, String name) {
        Task<AuthResult> created = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret12");
        TestSupport.waitUntil(created::isComplete);
        // The display name is set on the auth user; the name field of the users/{uid} document
        // below is written separately.
        FirebaseAuth.getInstance().getCurrentUser()
                .updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(name).build());
        // prefs(false, true) marks onboarding as done, the user as logged in and details as added.
        prefs(false, true);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The wallet starts at 0, the value the referral test checks credits against.
        put("users/" + uid, map("name", name, "email", email, "phone", "9876543210", "wallet", 0));
        return uid;
    }

    static void prefs(boolean firstInstall, boolean loginStatus) {
        // ADD_DETAILS always follows loginStatus. commit writes synchronously, so a screen started
        // right after reads the new values.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppData", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST_INSTALL", firstInstall).putBoolean("LOGIN_STATUS", loginStatus)
                .putBoolean("ADD_DETAILS", loginStatus).commit();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments come in key, value pairs, for example map("a", 1, "b", 2) gives {a=1, b=2}. An
        // odd count throws ArrayIndexOutOfBoundsException, a key that is not a String throws
        // ClassCastException, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }


    static void put(String path, Object data) {
        // set replaces the whole document, so re-putting a changed Offer overwrites all of its
        // fields.
        Task<Void> task = TestSupport.doc(path).set(data);
        TestSupport.waitUntil(task::isComplete);
    }


    /** The documents of the collection at path (e.g. "users/u1/history"). */
    static QuerySnapshot list(String path) {
        // Splits at the last slash: "users/u1/history" gives document "users/u1" and collection
        // "history"; a path with no slash names a top-level collection.
        int slash = path.lastIndexOf('/');
        Task<QuerySnapshot> task = (slash < 0 ? FirebaseFirestore.getInstance().collection(path)
                : TestSupport.doc(path.substring(0, slash)).collection(path.substring(slash + 1))).get();
        TestSupport.waitUntil(task::isComplete);
        // getResult throws if the query task failed.
        return task.getResult();
    }

    static Offer offer(String docId, int offerId, String name, int priority) {
        Offer offer = new Offer();
        offer.setOfferId(offerId);
        offer.setName(name);
        offer.setShortDescription(name + " in short");
        offer.setDescription("Install " + name);
        offer.setBannerUrl("http://127.0.0.1:1/banner.png");
        offer.setAmount("25");
        offer.setPriority(priority);
        // Stored as a POJO at tasks/{docId}. Callers may change the returned Offer and put it
        // again.
        put("tasks/" + docId, offer);
        return offer;
    }

    static Timestamp at(long millis) {
        return new Timestamp(new Date(millis));
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        return main;
    }

    /** The row at position, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling first gets the row bound to a view holder; the wait covers the layout pass
        // that creates it.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position, int buttonId) {
        row(list, position).findViewById(buttonId).performClick();
    }

    static String rowText(RecyclerView list, int position, int textId) {
        return ((TextView) row(list, position).findViewById(textId)).getText().toString();
    }

    static Intent nextStarted(android.app.Activity activity) {
        // Takes the next started intent off the queue without waiting; returns null if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
