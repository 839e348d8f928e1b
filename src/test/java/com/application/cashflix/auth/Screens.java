/*
 * Helpers that drive the auth screens under Robolectric: they start activities, fill in and click
 * views, read the app's "AppData" preferences, and use TestSupport.waitUntil to wait for the next
 * started screen, a toast, a field error or some text in a view tree. The larger steps are built
 * from these. verifyOtp takes the OTP request a screen started for result, runs VerifyOtpActivity
 * with the code StandInServer last recorded for the phone, and hands the result back.
 * signUpByPhone runs SignupActivity through that step. The shared state is the application's queue
 * of started activities; start, next and nextForResult clear it so later waits see only newly
 * started screens.
 */
package com.application.cashflix.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.VerifyOtpActivity;
import com.application.cashflix.ui.activities.SignupActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** What the auth tests do on the screens: type, click, wait for the next screen, a toast or a text. */
final class Screens {

    private Screens() {
    }

    /** Starts a screen; the screens started before it are forgotten. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Clearing first stops next or nextForResult from returning an intent that an earlier
        // screen in the same test queued.
        forgetStarted();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Same as the overload above, but Robolectric builds the launch intent itself.
     */
    static <T extends Activity> T start(Class<T> type) {
        forgetStarted();
        return Robolectric.buildActivity(type).setup().get();
    }

    static boolean pref(String key) {
        // Reads the same "AppData" file that MainData.prefs writes; a key that was never stored
        // reads as false.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppData", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    static boolean stored(String key) {
        // Unlike pref, this is true for a key stored as false, so a test can tell an absent key
        // from a false one.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppData", Context.MODE_PRIVATE).contains(key);
    }

    /**
     * The view must be a TextView or a subclass such as EditText; any other view throws
     * ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The next screen the activity opens (waits for it). */
    static Intent next(Activity activity) {
        // Polling uses peek so the intent is not consumed while waiting; getNextStartedActivity
        // then takes it off the queue.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Anything else queued is dropped, so the next call waits for a start that happens after
        // this one.
        forgetStarted();
        return intent;
    }

    static void assertOpens(Activity activity, Class<?> screen) {
        // Compares by class name; an intent with no explicit component makes getComponent return
        // null.
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    static IntentForResult nextForResult(Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The returned IntentForResult holds both the intent and the request code the activity
        // used.
        IntentForResult intent = shadowOf(activity).getNextStartedActivityForResult();
        forgetStarted();
        return intent;
    }

    private static void forgetStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static void waitForToast(String text) {
        // Only the most recent toast is compared, so a different toast shown later hides an
        // earlier match.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForError(Activity activity, int layoutId, int message) {
        TextInputLayout layout = activity.findViewById(layoutId);
        String text = activity.getString(message);
        // contentEquals compares the error by its characters, so a styled CharSequence still
        // matches the plain string.
        TestSupport.waitUntil(() -> layout.getError() != null && text.contentEquals(layout.getError()));
    }

    /** Waits until a shown view (a snackbar or dialog included) under root has this text. */
    static void waitForText(View root, String text) {
        TestSupport.waitUntil(() -> shows(root, text));
    }

    private static boolean shows(View view, String text) {
        // The search is depth-first and stops at the first TextView whose whole text equals the
        // given text; a partial match does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void enterOtp(Activity activity, String code) {
        // Each box receives one character, in this order; for example "482913" puts "4" in
        // R.id.one and "3" in R.id.six. A code shorter than six characters throws
        // StringIndexOutOfBoundsException.
        int[] boxes = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};
        for (int i = 0; i < 6; i++) {
            type(activity, boxes[i], code.substring(i, i + 1));
        }
    }

    /** Answers the SMS OTP screen the activity opened with the code sent to the phone, or a wrong one. */
    static VerifyOtpActivity verifyOtp(Activity from, String phone, boolean rightCode) {
        // The OTP screen has to be opened for result; if it is started with plain startActivity,
        // this wait never ends.
        IntentForResult request = nextForResult(from);
        assertEquals(VerifyOtpActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(phone, request.intent.getStringExtra("PHONE"));
        VerifyOtpActivity verify = start(VerifyOtpActivity.class, request.intent);
        String code = StandInServer.lastOtp(phone);
        // The wrong code is "000000", or "111111" when the real code happens to be "000000", so it
        // always differs from the sent code.
        enterOtp(verify, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btnValidateOtp);
        if (rightCode) {
            // Only a correct code is expected to finish the screen. Its result code is then passed
            // to the opener with no data, the same way a real return would reach onActivityResult.
            TestSupport.waitUntil(verify::isFinishing);
            shadowOf(from).receiveResult(request.intent, shadowOf(verify).getResultCode(), null);
        }
        return verify;
    }

    /** Signs up by phone through the sign-up and OTP screens; returns the screen opened next. */
    static Intent signUpByPhone(String name, String phone) {
        SignupActivity signup = start(SignupActivity.class);
        type(signup, R.id.editNamePhone, name);
        type(signup, R.id.editPhone, phone);
        click(signup, R.id.btnCreateAccount);
        // Clicking create account is expected to open the OTP screen for result, with the typed
        // phone in the "PHONE" extra.
        verifyOtp(signup, phone, true);
        return next(signup);
    }

    /** An email account (as made by an earlier sign-up), signed out again; returns its uid. */
    static String account(String email, String password) {
        // Creating the user also signs it in, so after the task completes, getUid returns the new
        // uid; signOut afterwards leaves no current user.
        Task<?> task = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        TestSupport.waitUntil(task::isComplete);
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();
        return uid;
    }


    /** Installs an advertising-id provider on the device; returns the device's advertising id. */
    static String installAdIdProvider() {
        // A ResolveInfo with service info, so a package manager query for the GET_AD_ID action
        // finds exactly this one service.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.example.adidprovider";
        info.serviceInfo.name = "com.example.adidprovider.AdIdService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("androidx.ads.identifier.provider.GET_AD_ID"), info);
        // The id is a name-based UUID built from the UTF-8 bytes of the provider package name, so
        // every call returns the same value.
        return UUID.nameUUIDFromBytes(info.serviceInfo.packageName.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
