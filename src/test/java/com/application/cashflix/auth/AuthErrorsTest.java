/*
 * Drives the login and sign-up screens through the Screens helpers, typing into fields and
 * clicking buttons. Each refusal is then read where the app shows it: as a TextInputLayout error,
 * a toast or a dialog. The data a case needs is arranged first: accounts on the server through
 * account and signUpByPhone, disabled numbers through StandInServer, and suspicious_activity
 * records written straight into Firestore. Most cases end by checking that the screen started no
 * next activity.
 */
package com.application.cashflix.auth;

import static com.application.cashflix.auth.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.application.cashflix.R;
import com.application.cashflix.TestSupport;
import com.application.cashflix.ui.VerifyOtpActivity;
import com.application.cashflix.ui.activities.AddDetailsActivity;
import com.application.cashflix.ui.activities.LoginActivity;
import com.application.cashflix.ui.activities.SignupActivity;
import com.application.cashflix.usages.model.DeviceManager;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The rules the sign-in flows rest on: field checks, unknown accounts, wrong codes, blocked and full devices. */
@RunWith(RobolectricTestRunner.class)
public class AuthErrorsTest {

    /**
     * This runs before every test. The server property is set before any screen builds its
     * clients, and reset drops the Firestore data, auth instance and preferences the previous test
     * left.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    /**
     * Fills the email and password fields and taps login. Callers switch to the email form with
     * btnUseEmail first.
     */
    private static void login(Activity login, String email, String password) {
        type(login, R.id.editEmail, email);
        type(login, R.id.editPassword, password);
        click(login, R.id.btnLogin);
    }

    @Test
    public void loginChecksItsFieldsAndAccount() {
        // The account exists, so only the wrong password and the unknown email fail for account
        // reasons.
        account("leela@example.com", "password1");
        LoginActivity login = start(LoginActivity.class);
        // The phone form is the default, so an empty submit marks the phone layout as required.
        click(login, R.id.btnLogin);
        waitForError(login, R.id.inputLayoutPhone, R.string.error_required);
        // Five digits fail the ten-digit check.
        type(login, R.id.editPhone, "98765");
        click(login, R.id.btnLogin);
        waitForError(login, R.id.inputLayoutPhone, R.string.error_10_digit_mobile);

        click(login, R.id.btnUseEmail);
        // The email checks run in order: empty, malformed ("leela@"), empty password, then
        // "short", whose five characters are below the minimum.
        login(login, "", "password1");
        waitForError(login, R.id.inputLayoutEmail, R.string.error_required);
        login(login, "leela@", "password1");
        waitForError(login, R.id.inputLayoutEmail, R.string.error_email_not_valid);
        login(login, "leela@example.com", "");
        waitForError(login, R.id.inputLayoutPassword, R.string.error_required);
        login(login, "leela@example.com", "short");
        waitForError(login, R.id.inputLayoutPassword, R.string.error_min_password);
        // Well-formed input reaches the server: password2 fails against the account made with
        // password1, and an unknown email gets account_not_found.
        login(login, "leela@example.com", "password2");
        waitForError(login, R.id.inputLayoutPassword, R.string.wrong_password);
        login(login, "nobody@example.com", "password1");
        waitForError(login, R.id.inputLayoutEmail, R.string.account_not_found);
        // None of the failed attempts may open another screen.
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void signupChecksItsFields() {
        SignupActivity signup = start(SignupActivity.class);
        // Each click after filling one more field shows the next missing or bad field. The order
        // is name and phone on the phone form, then name, email, password and confirmation on the
        // email form.
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutNamePhone, R.string.error_required);
        type(signup, R.id.editNamePhone, "Nisha");
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutPhone, R.string.error_required);
        type(signup, R.id.editPhone, "12345");
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutPhone, R.string.error_10_digit_mobile);

        click(signup, R.id.btnUseEmail);
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutName, R.string.error_required);
        type(signup, R.id.editName, "Nisha");
        type(signup, R.id.editEmail, "nisha@");
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutEmail, R.string.error_email_not_valid);
        type(signup, R.id.editEmail, "nisha@example.com");
        type(signup, R.id.editPassword, "short");
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutPassword, R.string.error_min_password);
        type(signup, R.id.editPassword, "password1");
        click(signup, R.id.btnCreateAccount);
        waitForError(signup, R.id.inputLayoutConfirmPassword, R.string.error_required);
        // A mismatched confirmation appears as text somewhere on the screen rather than as a
        // layout error, so the whole window is searched.
        type(signup, R.id.editConfirmPassword, "password2");
        click(signup, R.id.btnCreateAccount);
        waitForText(signup.getWindow().getDecorView(), signup.getString(R.string.error_password_doesnt_match));
        assertTrue(shadowOf(signup).peekNextStartedActivity() == null);
    }

    @Test
    public void phoneLoginRefusesUnknownAndDisabledNumbersAndWrongOtp() {
        LoginActivity unknown = start(LoginActivity.class);
        // The lookup refuses a number with no account, with a toast.
        type(unknown, R.id.editPhone, "9876500011");
        click(unknown, R.id.btnLogin);
        waitForToast("No account found with this number");

        // signUpByPhone registers the number on the server. reset then clears the app's local
        // state while that account remains, so the login starts signed out.
        signUpByPhone("Gopal", "9876500012");
        TestSupport.reset();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.editPhone, "9876500012");
        click(login, R.id.btnLogin);
        // The false argument leads to the Wrong OTP toast checked next, and the OTP screen stays
        // open.
        VerifyOtpActivity verify = verifyOtp(login, "9876500012", false);
        waitForToast("Wrong OTP");
        assertFalse(verify.isFinishing());
        // Changing the number finishes the OTP screen as cancelled. Robolectric does not deliver
        // results by itself, so the result is handed back to the login screen by hand, and login
        // answers with cancelled_login.
        click(verify, R.id.btnChangeMobileNumber);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(verify).getResultCode());
        shadowOf(login).receiveResult(verify.getIntent(), Activity.RESULT_CANCELED, null);
        waitForToast(login.getString(R.string.cancelled_login));

        // The same number, now disabled on the server, gets the disabled-account toast.
        StandInServer.disableUser("9876500012");
        LoginActivity disabled = start(LoginActivity.class);
        type(disabled, R.id.editPhone, "9876500012");
        click(disabled, R.id.btnLogin);
        waitForToast(login.getString(R.string.disabled_account_message));
    }

    /**
     * Writes the suspicious_activity record for adId, listing one other account, and waits until
     * the write completes so the login under test can read it.
     */
    private static void saveDevice(String adId, boolean disable, int accounts) {
        DeviceManager device = new DeviceManager();
        device.setDeviceId(adId);
        device.setUid(Collections.singletonList("someone-else"));
        device.setDisable(disable);
        device.setNoOfAccounts(accounts);
        TestSupport.waitUntil(FirebaseFirestore.getInstance().collection("suspicious_activity")
                .document(adId).set(device)::isComplete);
    }

    @Test
    public void blockedDeviceGetsTheDeviceBlockedDialog() {
        // The returned id is the one the app looks up in suspicious_activity, so the record saved
        // next applies to this device.
        String adId = installAdIdProvider();
        saveDevice(adId, true, 1);
        account("omar@example.com", "password1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnUseEmail);
        login(login, "omar@example.com", "password1");
        // The dialog comes from an asynchronous check, so the test waits for it instead of reading
        // it at once.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        waitForText(dialog.getWindow().getDecorView(), "Device Blocked");
        // Confirming the dialog closes the login screen without opening another.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(login::isFinishing);
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void aDeviceTakesTwoAccountsAtMost() {
        String adId = installAdIdProvider();
        String[] names = {"pia", "raj", "sam"};
        // Two email sign-ups from the same device each reach AddDetailsActivity and raise the
        // device's account count.
        for (int i = 0; i < 2; i++) {
            SignupActivity signup = start(SignupActivity.class);
            click(signup, R.id.btnUseEmail);
            type(signup, R.id.editName, names[i]);
            type(signup, R.id.editEmail, names[i] + "@example.com");
            type(signup, R.id.editPassword, "password1");
            type(signup, R.id.editConfirmPassword, "password1");
            click(signup, R.id.btnCreateAccount);
            assertOpens(signup, AddDetailsActivity.class);
        }
        // Firestore returns whole numbers as Long, hence 2L.
        assertEquals(2L, TestSupport.read("suspicious_activity/" + adId).get("noOfAccounts"));

        // No password is typed, yet the toast shown is the device limit, so that check comes
        // before the password fields are validated.
        SignupActivity third = start(SignupActivity.class);
        click(third, R.id.btnUseEmail);
        type(third, R.id.editName, "sam");
        type(third, R.id.editEmail, "sam@example.com");
        click(third, R.id.btnCreateAccount);
        waitForToast("You have exceeded the maximum no of registration from this device.");

        // An account that already exists is also refused at login once the device has two accounts
        // recorded.
        account("sam@example.com", "password1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnUseEmail);
        login(login, "sam@example.com", "password1");
        waitForToast("You have exceeded the maximum no of registration from this device.");
        assertTrue(shadowOf(login).peekNextStartedActivity() == null);
    }
}
