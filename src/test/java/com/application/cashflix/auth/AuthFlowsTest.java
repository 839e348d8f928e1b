/*
 * Each test runs a flow across real activities. Results that Robolectric does not deliver, from
 * Google, Facebook and the OTP screens, are passed back by hand with receiveResult. Each flow is
 * judged by the next activity it opens: AddDetailsActivity for a signed-in user with no users
 * document, MainActivity for one that has it. The test then reads what the flow left in Firestore,
 * FirebaseAuth and the AppData preferences. Because reset clears Firestore, any users document a
 * test needs is written after its last reset.
 */
package com.application.cashflix.auth;

import static com.application.cashflix.auth.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.VerifyOtpActivity;
import com.application.cashflix.ui.activities.AddDetailsActivity;
import com.application.cashflix.ui.activities.LoginActivity;
import com.application.cashflix.ui.activities.OnboardingActivity;
import com.application.cashflix.ui.activities.OtpValidationActivity;
import com.application.cashflix.ui.activities.SignupActivity;
import com.application.cashflix.ui.dialogs.ForgotPassword;
import com.application.cashflix.usages.model.User;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.StandInServer;

/** One test per sign-in flow: onboarding, the logins, forgot password, sign-up, OTP and add details. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowsTest {

    /**
     * This runs before every test, with the server property set first so the app's clients resolve
     * to the server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    /**
     * Moves the main looper one second ahead, so pending page changes and the fragments they
     * create are done before the checks.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position for
     * a default adapter; the title is read from that page's view.
     */
    private static String pageTitle(OnboardingActivity onboarding, int page) {
        Fragment fragment = onboarding.getSupportFragmentManager().findFragmentByTag("f" + page);
        return ((TextView) fragment.requireView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void firstStartShowsOnboardingPagesThenLogin() {
        // With the preferences cleared, MainActivity opens onboarding first.
        Activity main = start(MainActivity.class);
        Intent intent = next(main);
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        OnboardingActivity onboarding = start(OnboardingActivity.class, intent);
        ViewPager2 pager = onboarding.findViewById(R.id.viewpagerOnBoarding);
        settle();
        assertEquals(onboarding.getString(R.string.title_tasks), pageTitle(onboarding, 0));
        // The dot for the current page is fully opaque, and the others are dimmed, as the check on
        // the second page shows.
        assertEquals(1f, onboarding.findViewById(R.id.dotOne).getAlpha(), 0);

        click(onboarding, R.id.btnNext);
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(onboarding.getString(R.string.track_your_earnings), pageTitle(onboarding, 1));
        assertEquals(1f, onboarding.findViewById(R.id.dotTwo).getAlpha(), 0);
        assertTrue(onboarding.findViewById(R.id.dotOne).getAlpha() < 1f);
        click(onboarding, R.id.btnBack);
        settle();
        assertEquals(0, pager.getCurrentItem());
        click(onboarding, R.id.btnNext);
        settle();
        click(onboarding, R.id.btnNext);
        settle();
        assertEquals(onboarding.getString(R.string.title_redeem), pageTitle(onboarding, 2));
        // On the last page Next is hidden, and Finish is the way on.
        assertEquals(View.GONE, onboarding.findViewById(R.id.btnNext).getVisibility());
        click(onboarding, R.id.btnFinish);
        assertOpens(onboarding, LoginActivity.class);
        // Finish opens login and finishes onboarding, so Back does not return to it.
        assertTrue(onboarding.isFinishing());

        // Skip on a fresh onboarding screen also goes straight to login.
        OnboardingActivity again = start(OnboardingActivity.class);
        click(again, R.id.btnSkip);
        assertOpens(again, LoginActivity.class);
    }

    /**
     * Starts a new login screen, switches to the email form and submits; the caller checks which
     * screen it opens.
     */
    private static LoginActivity emailLogin(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnUseEmail);
        type(login, R.id.editEmail, email);
        type(login, R.id.editPassword, password);
        click(login, R.id.btnLogin);
        return login;
    }

    /**
     * A users document holding only a name is enough for login to treat the account as known. The
     * helper waits until Firestore reports the write complete.
     */
    private static void saveUser(String uid, String name) {
        User user = new User();
        user.setName(name);
        TestSupport.waitUntil(FirebaseFirestore.getInstance().collection("users").document(uid).set(user)::isComplete);
    }

    @Test
    public void emailLoginOpensAddDetailsForNewUserAndMainForKnownUser() {
        // asha has an auth account but no users document, while ravi has both.
        account("asha@example.com", "password1");
        String ravi = account("ravi@example.com", "password2");
        saveUser(ravi, "Ravi");

        assertOpens(emailLogin("asha@example.com", "password1"), AddDetailsActivity.class);
        assertOpens(emailLogin("ravi@example.com", "password2"), MainActivity.class);
        // After the known login, the signed-in uid is ravi's, LOGIN_STATUS is set and no PASSWORD
        // preference was stored.
        assertEquals(ravi, FirebaseAuth.getInstance().getUid());
        assertTrue(pref("LOGIN_STATUS"));
        assertFalse(stored("PASSWORD"));
    }

    /**
     * Types the number, passes the OTP screen with the right code (the true argument) and returns
     * the intent the login screen starts afterwards.
     */
    private static Intent phoneLogin(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.editPhone, phone);
        click(login, R.id.btnLogin);
        verifyOtp(login, phone, true);
        return next(login);
    }

    @Test
    public void phoneLoginChecksSmsOtpThenSignsInWithToken() {
        // Sign-up creates the phone account, and reset then signs out so the logins below start
        // fresh.
        signUpByPhone("Meera", "9876500001");
        TestSupport.reset();

        Intent first = phoneLogin("9876500001");
        // With no users document, the first phone login opens AddDetailsActivity, and the
        // signed-in user carries the name given at sign-up.
        assertEquals(AddDetailsActivity.class.getName(), first.getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("Meera", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        // reset clears Firestore, so the users document is written after it; otherwise the second
        // login would again open AddDetailsActivity.
        TestSupport.reset();
        saveUser(uid, "Meera");

        assertEquals(MainActivity.class.getName(), phoneLogin("9876500001").getComponent().getClassName());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());

        // Recreated while the OTP screen is open, the login screen still finishes the login.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.editPhone, "9876500001");
        click(login.get(), R.id.btnLogin);
        // nextForResult gives the started intent together with its request code, and the result
        // must be delivered against that intent.
        IntentForResult request = nextForResult(login.get());
        VerifyOtpActivity verify = start(VerifyOtpActivity.class, request.intent);
        // The right code is the last one the server sent to this number.
        enterOtp(verify, StandInServer.lastOtp("9876500001"));
        click(verify, R.id.btnValidateOtp);
        TestSupport.waitUntil(verify::isFinishing);
        // recreate destroys and rebuilds the login activity after the OTP screen has finished, so
        // the result reaches a new instance.
        login.recreate();
        shadowOf(login.get()).receiveResult(request.intent, shadowOf(verify).getResultCode(), null);
        assertOpens(login.get(), MainActivity.class);
    }

    @Test
    public void googleAndFacebookLoginSignInWithTheReturnedAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnGoogle);
        IntentForResult google = nextForResult(login);
        // The Google screen's result is simulated with an email and a name, and the login signs in
        // with that account.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "kiran@example.com").putExtra("name", "Kiran"));
        assertOpens(login, AddDetailsActivity.class);
        assertEquals("kiran@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        saveUser(FirebaseAuth.getInstance().getUid(), "Kiran");

        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.btnGoogle);
        // The same Google account, now with a users document, opens MainActivity.
        shadowOf(again).receiveResult(nextForResult(again).intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "kiran@example.com").putExtra("name", "Kiran"));
        assertOpens(again, MainActivity.class);

        LoginActivity facebook = start(LoginActivity.class);
        click(facebook, R.id.btnFacebook);
        IntentForResult fb = nextForResult(facebook);
        // A cancelled Facebook result only shows a toast and leaves login open, so the button
        // works again afterwards.
        shadowOf(facebook).receiveResult(fb.intent, Activity.RESULT_CANCELED, null);
        waitForToast("You cancelled Facebook Login");
        click(facebook, R.id.btnFacebook);
        shadowOf(facebook).receiveResult(nextForResult(facebook).intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "tara@example.com").putExtra("name", "Tara"));
        assertOpens(facebook, AddDetailsActivity.class);
        assertEquals("Tara", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndRequestsTheResetMail() {
        account("nila@example.com", "password3");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnForgotPassword);
        // The dialog is added as a fragment asynchronously, so the test waits until the fragment
        // manager holds one; it is the only fragment, hence index 0.
        TestSupport.waitUntil(() -> !login.getSupportFragmentManager().getFragments().isEmpty());
        ForgotPassword dialog = (ForgotPassword) login.getSupportFragmentManager().getFragments().get(0);
        View view = dialog.requireView();
        TextInputLayout layout = view.findViewById(R.id.layout_email_reset_password);
        TextView email = view.findViewById(R.id.email_reset_password);

        // The empty and malformed cases are checked right after the click, with no waiting, so
        // their errors are set during the click itself.
        view.findViewById(R.id.button_reset_password).performClick();
        assertEquals(login.getString(R.string.error_required), layout.getError().toString());
        email.setText("nila@");
        view.findViewById(R.id.button_reset_password).performClick();
        assertEquals(login.getString(R.string.error_email_not_valid), layout.getError().toString());
        email.setText("nila@example.com");
        view.findViewById(R.id.button_reset_password).performClick();
        // A valid email sends the reset mail, shows a toast and dismisses the dialog.
        waitForToast(login.getString(R.string.auth_reset_mail_sent));
        TestSupport.waitUntil(() -> !dialog.isAdded());
        // The recorded reset addresses start with the email typed into the dialog.
        assertEquals("nila@example.com", FirebaseAuth.getInstance().getPasswordResetEmails().get(0));
    }

    @Test
    public void signUpByEmailAndByPhoneOpenAddDetails() {
        SignupActivity signup = start(SignupActivity.class);
        click(signup, R.id.btnUseEmail);
        type(signup, R.id.editName, "Arjun");
        type(signup, R.id.editEmail, "arjun@example.com");
        type(signup, R.id.editPassword, "password4");
        type(signup, R.id.editConfirmPassword, "password4");
        click(signup, R.id.btnCreateAccount);
        assertOpens(signup, AddDetailsActivity.class);
        assertEquals("Arjun", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        assertEquals("arjun@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Sign-up, like login, leaves no PASSWORD preference behind.
        assertFalse(stored("PASSWORD"));

        // Phone sign-up passes the name and the bare ten-digit number to AddDetailsActivity, while
        // the auth user holds the number with +91 in front.
        Intent details = signUpByPhone("Divya", "9876500002");
        assertEquals(AddDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Divya", details.getStringExtra("NAME"));
        assertEquals("9876500002", details.getStringExtra("PHONE"));
        assertEquals("+919876500002", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());

        // Signing up again with a number that is already registered is refused with a toast.
        SignupActivity taken = start(SignupActivity.class);
        type(taken, R.id.editNamePhone, "Someone Else");
        type(taken, R.id.editPhone, "9876500002");
        click(taken, R.id.btnCreateAccount);
        waitForToast("An account already exists with this number");
    }

    @Test
    public void otpValidationVerifiesTheFirebaseCodeAndResends() {
        String[] verificationId = new String[1];
        // Starts a verification directly through PhoneAuthProvider to get a verification id, which
        // is then passed to OtpValidationActivity.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber("+919876500003")
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }
                }).build());
        // Waits, running the main looper, until onCodeSent has stored the id.
        TestSupport.waitUntil(() -> verificationId[0] != null);
        Intent intent = new Intent().putExtra("VERIFICATION_ID", verificationId[0])
                .putExtra("PHONE", "9876500003").putExtra("NAME", "Farah");
        OtpValidationActivity otp = start(OtpValidationActivity.class, intent);
        // lastSentCode is looked up by the full number, with +91 in front.
        String code = PhoneAuthProvider.lastSentCode("+919876500003");

        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, and 000000 otherwise.
        enterOtp(otp, code.equals("000000") ? "111111" : "000000");
        waitForText(otp.getWindow().getDecorView(), "Wrong OTP");
        // Resend is still disabled after the wrong entry and is enabled once the clock has moved
        // 31 seconds, so its wait is no longer than that.
        assertFalse(otp.findViewById(R.id.btnResendOtp).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(otp.findViewById(R.id.btnResendOtp).isEnabled());
        click(otp, R.id.btnResendOtp);
        waitForToast("OTP Resent Successfully");
        // After the resend, the code sent last is read again and is the one entered.
        String resent = PhoneAuthProvider.lastSentCode("+919876500003");

        enterOtp(otp, resent);
        click(otp, R.id.btnValidateOtp);
        // A valid code opens AddDetailsActivity with the PHONE and NAME extras passed through from
        // the intent.
        Intent details = next(otp);
        assertEquals(AddDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9876500003", details.getStringExtra("PHONE"));
        assertEquals("Farah", details.getStringExtra("NAME"));

        // Change mobile number finishes the OTP screen.
        OtpValidationActivity change = start(OtpValidationActivity.class, intent);
        click(change, R.id.btnChangeMobileNumber);
        assertTrue(change.isFinishing());
    }

    @Test
    public void addDetailsSavesTheUserAndTheReferrer() {
        // account returns the new uid, which is entered below as the referral code.
        String friend = account("friend@example.com", "password5");
        SignupActivity signup = start(SignupActivity.class);
        click(signup, R.id.btnUseEmail);
        type(signup, R.id.editName, "Kabir");
        type(signup, R.id.editEmail, "kabir@example.com");
        type(signup, R.id.editPassword, "password6");
        type(signup, R.id.editConfirmPassword, "password6");
        click(signup, R.id.btnCreateAccount);
        // The details screen starts from the intent that sign-up opened, and is prefilled with the
        // name and email from it.
        AddDetailsActivity details = start(AddDetailsActivity.class, next(signup));
        assertEquals("Kabir", ((TextView) details.findViewById(R.id.editName)).getText().toString());
        assertEquals("kabir@example.com", ((TextView) details.findViewById(R.id.editEmail)).getText().toString());

        // The phone number is required, so saving without it shows the error.
        click(details, R.id.btnSaveDetails);
        waitForError(details, R.id.inputLayoutPhone, R.string.error_required);
        type(details, R.id.editPhone, "9876500004");
        type(details, R.id.editReferral, friend);
        click(details, R.id.btnSaveDetails);
        assertOpens(details, MainActivity.class);

        String uid = FirebaseAuth.getInstance().getUid();
        // The users document holds the entered details with wallet 0.0. refer/referrer_information
        // holds the friend's uid with referCompleted false.
        DocumentSnapshot user = TestSupport.read("users/" + uid);
        assertEquals("Kabir", user.get("name"));
        assertEquals("kabir@example.com", user.get("email"));
        assertEquals("9876500004", user.get("phone"));
        assertEquals(0.0, ((Number) user.get("wallet")).doubleValue(), 0);
        DocumentSnapshot referrer = TestSupport.read("users/" + uid + "/refer/referrer_information");
        assertEquals(friend, referrer.get("referrerUID"));
        assertEquals(false, referrer.get("referCompleted"));
        // The ADD_DETAILS preference is set once the details are saved.
        assertTrue(pref("ADD_DETAILS"));
    }
}
