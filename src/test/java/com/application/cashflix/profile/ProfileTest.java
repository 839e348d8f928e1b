/*
 * Tests the profile, redemption, referral and privacy screens, each reached by the taps the user
 * makes from the main screen's header and the settings list. Before each test, shared state is
 * reset and two accounts are created in turn: Bob with an empty wallet, then Ann with 50, which
 * leaves Ann signed in. Each started intent is checked for its target class and built into a
 * running activity. The settings list is given a layout so its rows exist to click. The assertions
 * read the users documents and the redemption collection back from Firestore to check what each
 * screen wrote.
 */
package com.application.cashflix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.activities.LoginActivity;
import com.application.cashflix.ui.activities.PrivacyActivity;
import com.application.cashflix.ui.activities.ProfileActivity;
import com.application.cashflix.ui.activities.RedemptionActivity;
import com.application.cashflix.ui.activities.ReferralActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile, redeem, refer and privacy screens, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Pages PrivacyActivity loads into its web view: the privacy policy by default and on the
     * settings row, the about page from the about_us view.
     */
    private static final String PRIVACY = "https://cashflix.example/privacy-policy.html";
    private static final String ABOUT = "https://cashflix.example/about-us.html";

    private FirebaseAuth auth;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String ann;
    private String bob;

    @Before
    public void setUp() {
        TestSupport.reset();
        auth = FirebaseAuth.getInstance();
        // Bob is created first and signed out, so Ann, created second, is the current user in
        // every test unless a test signs in again.
        bob = account("bob@example.com", "Bob", "9123456780", 0.0);
        auth.signOut();
        ann = account("ann@example.com", "Ann", "9876543210", 50.0);
    }

    private String account(String email, String name, String phone, double wallet) {
        auth.createUserWithEmailAndPassword(email, "secret123");
        // Account creation completes asynchronously, so this waits until the new account becomes
        // the current user before reading its uid.
        TestSupport.waitUntil(() -> auth.getCurrentUser() != null);
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("phone", phone);
        user.put("wallet", wallet);
        // The user document is keyed by the uid and holds wallet as a double; the write is not
        // awaited.
        db.collection("users").document(auth.getCurrentUser().getUid()).set(user);
        return auth.getCurrentUser().getUid();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early when the started intent targets another screen; setup() then takes the
        // screen through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the profile from the main screen's header, as the user does. */
    private ProfileActivity openProfile() {
        SharedPreferences prefs = prefs();
        // The flags are written with commit, which is synchronous, so they are already stored when
        // MainActivity is built and reads them.
        prefs.edit().putBoolean("FIRST_INSTALL", false).putBoolean("LOGIN_STATUS", true)
                .putBoolean("ADD_DETAILS", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.headerContainer)).getChildAt(0).performClick();
        return next(main, ProfileActivity.class);
    }

    private <T extends Activity> T openRow(ProfileActivity profile, int row, Class<T> type) {
        RecyclerView settings = profile.findViewById(R.id.recyclerSettings);
        // The list is never attached to a laid-out window, so it is measured and laid out into a
        // 1000 by 2000 area; without this it binds no rows and findViewHolderForAdapterPosition
        // returns null.
        settings.measure(0, 0);
        settings.layout(0, 0, 1000, 2000);
        settings.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(profile, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppData", Context.MODE_PRIVATE);
    }

    private Object wallet(String uid) {
        // getResult is called without waiting, so the read must already be complete when this
        // runs, or it throws.
        return db.collection("users").document(uid).get().getResult().get("wallet");
    }

    private List<DocumentSnapshot> redemptions() {
        return db.collection("redemption").get().getResult().getDocuments();
    }

    @Test
    public void profileShowsTheUserAndOpensEachScreen() {
        ProfileActivity profile = openProfile();
        TestSupport.waitUntil(() -> text(profile, R.id.name).equals("Ann"));
        assertEquals("ann@example.com", text(profile, R.id.email));
        assertEquals("9876543210", text(profile, R.id.phone));
        assertEquals("Version 1.0", text(profile, R.id.version_txt));
        // The ad card must not be visible on the profile.
        assertFalse(profile.findViewById(R.id.ad_profile_card).isShown());

        // Row 0 opens redemption, row 1 referral and row 2 the privacy page.
        openRow(profile, 0, RedemptionActivity.class);
        openRow(profile, 1, ReferralActivity.class);
        PrivacyActivity privacy = openRow(profile, 2, PrivacyActivity.class);
        assertEquals(PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        profile.findViewById(R.id.about_us).performClick();
        PrivacyActivity about = next(profile, PrivacyActivity.class);
        assertEquals(ABOUT, shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void privacyWithoutANamedPageLoadsThePrivacyPolicy() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Built with no extras, the screen falls back to the privacy policy page.
        assertEquals(PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void redeemWritesTheRedemptionAndLowersTheWallet() {
        RedemptionActivity redeem = openRow(openProfile(), 0, RedemptionActivity.class);
        // Ann's wallet of 50.0 shows with two decimals after the rupee sign, which also marks her
        // data as loaded.
        TestSupport.waitUntil(() -> text(redeem, R.id.walletBalance).equals("₹ 50.00"));
        assertEquals("9876543210", text(redeem, R.id.mobileRedemption));

        redeem.findViewById(R.id.btnRedeem).performClick();
        TestSupport.waitUntil(() -> redemptions().size() == 1);
        DocumentSnapshot redemption = redemptions().get(0);
        assertEquals(ann, redemption.get("uid"));
        assertEquals("Ann", redemption.get("name"));
        // The whole balance is redeemed and stored as the text "50.00". The request starts as
        // "pending", and Ann's wallet drops to zero.
        assertEquals("50.00", redemption.get("amount"));
        assertEquals("9876543210", redemption.get("phone"));
        assertEquals("pending", redemption.get("status"));
        assertTrue(redemption.contains("requestedTime"));
        assertEquals(0.0, ((Number) wallet(ann)).doubleValue(), 0.001);
        // Bob's wallet stays at 0, so only the signed-in user's document was lowered.
        assertEquals(0.0, ((Number) wallet(bob)).doubleValue(), 0.001);
        assertEquals("₹ 0.00", text(redeem, R.id.walletBalance));
    }

    @Test
    public void aZeroBalanceHasNothingToRedeem() {
        auth.signOut();
        // Signing Bob in replaces Ann, so the screens below load Bob's zero balance.
        auth.signInWithEmailAndPassword("bob@example.com", "secret123");
        TestSupport.waitUntil(() -> auth.getCurrentUser() != null);
        RedemptionActivity redeem = openRow(openProfile(), 0, RedemptionActivity.class);
        // Waiting for Bob's phone number ensures his data has loaded before the tap.
        TestSupport.waitUntil(() -> text(redeem, R.id.mobileRedemption).equals("9123456780"));

        redeem.findViewById(R.id.btnRedeem).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A zero balance gives the nothing_to_redeem toast, writes no redemption and leaves Ann's
        // 50 untouched.
        assertEquals(redeem.getString(R.string.nothing_to_redeem), ShadowToast.getTextOfLatestToast());
        assertTrue(redemptions().isEmpty());
        assertEquals(50.0, ((Number) wallet(ann)).doubleValue(), 0.001);
    }

    @Test
    public void referShowsCopiesAndSharesTheCode() {
        ReferralActivity refer = openRow(openProfile(), 1, ReferralActivity.class);
        // The referral code shown is the user's uid.
        assertEquals(ann, text(refer, R.id.btnReferallCode));

        refer.findViewById(R.id.btnReferallCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ann, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        refer.findViewById(R.id.btnRefer).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing starts a chooser, and the send text inside it must contain the uid as the
        // referral code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(ann));
    }

    @Test
    public void logOutSignsOutAndOpensLogin() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.btnLogout).performClick();

        assertNull(auth.getCurrentUser());
        // The default false means either clearing these keys or storing false passes.
        assertFalse(prefs().getBoolean("LOGIN_STATUS", false));
        assertFalse(prefs().getBoolean("ADD_DETAILS", false));
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags are masked, so other flags may be set, but both NEW_TASK and CLEAR_TASK are
        // required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(profile.isFinishing());
    }
}
