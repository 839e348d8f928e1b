/*
 * Signs a user in by one of four routes (email and password, phone number with a one-time SMS
 * code, Google, or Facebook) and turns each into a Firebase Auth session. Every successful sign-in
 * then runs one shared pipeline: checkIfNewOrOldUser reads the user's document in users. For a new
 * user, checkDeviceCount enforces the per-device account limit. checkDevice blocks disabled
 * devices and records the uid under the device's suspicious_activity document. finalLoginProcess
 * stores the login type and opens MainActivity or AddDetailsActivity. The phone route first asks a
 * backend whether the number exists, sends the code, waits for VerifyOtpActivity's result, and
 * then exchanges the uid for a custom token. The advertising id that keys the device records is
 * looked up asynchronously at creation and shared through a field that can still be null when a
 * login finishes.
 */
package com.application.cashflix.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.application.cashflix.BaseActivity;
import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityLoginBinding;
import com.application.cashflix.otp.APIClientOtp;
import com.application.cashflix.ui.VerifyOtpActivity;
import com.application.cashflix.ui.dialogs.ForgotPassword;
import com.application.cashflix.usages.MySingleton;
import com.application.cashflix.usages.ServerSettings;
import com.application.cashflix.usages.model.DeviceManager;
import com.application.cashflix.usages.model.checkIfPhoneExists.PhoneExistsResponse;
import com.application.cashflix.usages.model.checkIfPhoneExists.UserRecord;
import com.application.cashflix.usages.model.loginUser.LoginResponse;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state that links the asynchronous steps of a login: the advertising id, the backend
 * user record for the phone route, and the Facebook callback manager. The record and the form
 * contents are saved in the instance state so a recreated screen can resume.
 */
public class LoginActivity extends BaseActivity {
    Context context;
    ActivityLoginBinding binding;
    /**
     * Tested in onActivityResult next to REQ_CODE_VERIFY, so the two values must stay different.
     */
    private final int RC_GOOGLE_SIGN_IN = 7931;
    private static final String EMAIL = "email";
    private GoogleSignInClient googleSignInClient;
    private CallbackManager callbackManager;
    private final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Bundle keys used by onSaveInstanceState and read back by onCreate. The visibility entry
     * holds 1 when the email form is showing and 0 for the phone form.
     */
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_MOBILE = "MOBILE";
    private static final String KEY_VISIBILITY_CONTAINERS = "VISIBILITY";
    private static final String KEY_USER_RECORD = "USER_RECORD";

    //Comes from backend;
    UserRecord userRecord;
    /**
     * Used only by the Facebook route; the other routes use firebaseAuth. Both come from
     * FirebaseAuth.getInstance(), so they refer to the same default auth instance.
     */
    FirebaseAuth mAuth = FirebaseAuth.getInstance();
    /**
     * Filled in later by determineAdvertisingInfo and stays null until that lookup finishes or if
     * it fails. Used as the document id in suspicious_activity and sent to the loginUser backend
     * call.
     */
    String advertisingId = null;
    String msgDeviceBlocked = "Your device has been blocked due to fraud activity. Contact support@app.example";
    String titleDeviceBlocked = "Device Blocked";
    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    /**
     * Assigned only inside checkDeviceCount, just before its read.
     */
    CollectionReference suspiciousCollection;
    /**
     * Field read from device documents; checkIfDeviceDocExists treats a device document as known
     * only when this field is present.
     */
    String KEY_DISABLE = "disable";
    /**
     * Request code for VerifyOtpActivity; a RESULT_OK under this code continues the phone login in
     * createTokenAndLogin.
     */
    int REQ_CODE_VERIFY = 798;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the layout is inflated so the id lookup runs while the user fills in the
        // form, giving it time to finish before a login reaches the device checks.
        determineAdvertisingInfo();
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        sharedPreferences.edit().putBoolean("FIRST_INSTALL", false).apply();
        // Must exist before registerCallback below and before onActivityResult forwards results to
        // it.
        callbackManager = CallbackManager.Factory.create();

        // On recreation a saved visibility of 1 restores the email form; any other value,
        // including the default 0 when the key is missing, restores the phone form.
        if (savedInstanceState != null) {
            // Restored so that a VerifyOtpActivity result arriving after recreation still finds
            // the uid that createTokenAndLogin needs.
            userRecord = (UserRecord) savedInstanceState.getSerializable(KEY_USER_RECORD);
            int visibility = savedInstanceState.getInt(KEY_VISIBILITY_CONTAINERS, 0);
            if (visibility == 1) {
                //Email login visible
                binding.phoneLogin.setVisibility(View.GONE);
                binding.emailLogin.setVisibility(View.VISIBLE);
                String email = savedInstanceState.getString(KEY_EMAIL, "");
                String password = savedInstanceState.getString(KEY_PASSWORD, "");
                binding.editEmail.setText(email);
                binding.editPassword.setText(password);
            } else {
                //Phone login visible
                binding.emailLogin.setVisibility(View.GONE);
                binding.phoneLogin.setVisibility(View.VISIBLE);
                String mobile = savedInstanceState.getString(KEY_MOBILE, "");
                binding.editPhone.setText(mobile);
            }

        } else {
            // A fresh start always opens on the phone form.
            binding.emailLogin.setVisibility(View.GONE);
            binding.phoneLogin.setVisibility(View.VISIBLE);
        }
        addTextWatchers();
        clickListeners();

        // These permissions apply to the hidden Facebook button; the visible btnFacebook only
        // triggers a click on it.
        List<String> permissions = new ArrayList<>();
        permissions.add(EMAIL);
        permissions.add("public_profile");
        permissions.add("user_friends");
        binding.btnFBLogin.setPermissions(permissions);
        // A successful Facebook login passes its access token on to handleFacebookAccessToken.
        // Cancel and error only show a toast.
        binding.btnFBLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "You cancelled Facebook Login", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because createTokenAndLogin reads userRecord after VerifyOtpActivity returns,
        // which can be after this activity was recreated.
        outState.putSerializable(KEY_USER_RECORD, userRecord);
        // Mirrors the restore in onCreate: the email form stores email, password and 1, and the
        // phone form stores the trimmed number and 0.
        if (binding.emailLogin.getVisibility() == View.VISIBLE) {
            String email = binding.editEmail.getEditableText().toString().trim();
            String password = binding.editPassword.getEditableText().toString().trim();
            outState.putString(KEY_EMAIL, email);
            outState.putString(KEY_PASSWORD, password);
            outState.putInt(KEY_VISIBILITY_CONTAINERS, 1);
        } else {
            String mobile = binding.editPhone.getEditableText().toString().trim();
            outState.putString(KEY_MOBILE, mobile);
            outState.putInt(KEY_VISIBILITY_CONTAINERS, 0);
        }
    }

    /**
     * Exchanges a Facebook access token for a Firebase credential. On success it stores the raw
     * Facebook token under TOKEN and continues the shared pipeline with login type 3. On failure
     * it hides the dialog and shows the exception message.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.d("TAG", "handleFacebookAccessToken:" + token);
        setProgressMessage("Logging you in...");
        showProgressDialog();
        // Copied into a final local so the completion listener below can store it.
        final String FB_TOKEN = token.getToken();
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            sharedPreferences.edit().putString("TOKEN", FB_TOKEN).apply();
                            checkIfNewOrOldUser(task.getResult(),3);
                        } else {
                            // If sign in fails, display a message to the user.
                            hideProgressDialog();
                            Toast.makeText(LoginActivity.this, task.getException().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Clears each field's error as soon as its text changes, so a message left by validation or by
     * a failed sign-in disappears when the user starts correcting it.
     */
    private void addTextWatchers() {
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutPhone.setErrorEnabled(false);
                binding.inputLayoutPhone.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutEmail.setErrorEnabled(false);
                binding.inputLayoutEmail.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutPassword.setErrorEnabled(false);
                binding.inputLayoutPassword.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void clickListeners() {
        binding.btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                ForgotPassword forgotPassword = new ForgotPassword();
                forgotPassword.show(getSupportFragmentManager(), null);
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // Only the email and phone login button checks connectivity first; the Google and
                // Facebook buttons start their flows directly.
                if (isInternetAvailable()) {
                    tryLogin();
                } else {
                    showSnackbar(binding.getRoot(), R.string.no_internet);
                }
            }
        });
        binding.btnUseEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                binding.phoneLogin.setVisibility(View.GONE);
                binding.emailLogin.setVisibility(View.VISIBLE);
            }
        });
        binding.btnUsePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                binding.emailLogin.setVisibility(View.GONE);
                binding.phoneLogin.setVisibility(View.VISIBLE);
            }
        });
        binding.btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                Intent intent = new Intent(context, SignupActivity.class);
                startActivity(intent);
            }
        });
        binding.btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInUsingGoogle();
            }
        });
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logging out of Facebook first makes the hidden button start a new login instead
                // of reusing the current session; performClick then runs that button's registered
                // callback flow.
                LoginManager.getInstance().logOut();
                binding.btnFBLogin.performClick();
            }
        });
    }

    /**
     * Picks the route from whichever form is visible. Email signs in with Firebase directly; phone
     * goes through the backend check and the SMS code. Each route validates its fields first and
     * does nothing further if they fail.
     */
    private void tryLogin() {
        if (binding.emailLogin.getVisibility() == View.VISIBLE) {
            if (isEmailDataValid()) {
                progressDialog.setMessage("Logging you in...");
                progressDialog.show();
                String emailStr = binding.editEmail.getEditableText().toString();
                String passwordStr = binding.editPassword.getEditableText().toString();
                // Ends any existing Firebase session before signing in, so a failed attempt does
                // not leave the previous account signed in.
                firebaseAuth.signOut();
                firebaseAuth.signInWithEmailAndPassword(emailStr, passwordStr)
                        .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                progressDialog.hide();
                                // The email is kept, any stored password is removed, and the login
                                // flag is set before the shared pipeline runs with login type 1.
                                sharedPreferences.edit().putString("EMAIL", emailStr).apply();
                                sharedPreferences.edit().remove("PASSWORD").apply();
                                sharedPreferences.edit().putBoolean("LOGIN_STATUS", true).apply();
                                checkIfNewOrOldUser(authResult,1);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.hide();
                        String errorCode;
                        // Only a FirebaseAuthException carries an error code. Any other exception
                        // type lands in the catch, and its placeholder string matches neither code
                        // below, so that case ends in the snackbar with the exception's own
                        // message.
                        try {
                            errorCode = ((FirebaseAuthException) e).getErrorCode();
                        } catch (ClassCastException cc) {
                            if (cc.getMessage() != null) {
                                Log.d("ERROR", cc.getMessage());
                            }
                            errorCode = "Something Went Wrong";
                        }
                        // A wrong password marks the password field and an unknown account marks
                        // the email field; every other code is shown in a snackbar.
                        if (errorCode.equalsIgnoreCase("ERROR_WRONG_PASSWORD")) {
                            binding.inputLayoutPassword.setErrorEnabled(true);
                            binding.inputLayoutPassword.setError(getString(R.string.wrong_password));
                        } else if (errorCode.equalsIgnoreCase("ERROR_USER_NOT_FOUND")) {
                            binding.inputLayoutEmail.setErrorEnabled(true);
                            binding.inputLayoutEmail.setError(getString(R.string.account_not_found));
                        } else {
                            showSnackbar(binding.getRoot(), e.getMessage());
                        }
                    }
                });
            }
        } else {
            if (isMobileDataValid()) {
                progressDialog.setMessage(getString(R.string.sending_otp));
                progressDialog.show();
                firebaseAuth.signOut();
                // Trimmed before it is sent, whereas isMobileDataValid measured the untrimmed
                // text.
                String mob = binding.editPhone.getEditableText().toString().trim();
                continueLogin(mob);
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first problem, so at most one field shows an
     * error per attempt. For example, a valid email with the 7-character password "abcdefg" passes
     * the first three checks and fails the 8-character minimum.
     */
    private boolean isEmailDataValid() {
        String email = binding.editEmail.getEditableText().toString();
        String password = binding.editPassword.getEditableText().toString();

        if (TextUtils.isEmpty(email)) {
            binding.inputLayoutEmail.setErrorEnabled(true);
            binding.inputLayoutEmail.setError(getString(R.string.error_required));
            return false;
        }
        if (!isValidEmail(email)) {
            binding.inputLayoutEmail.setErrorEnabled(true);
            binding.inputLayoutEmail.setError(getString(R.string.error_email_not_valid));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            binding.inputLayoutPassword.setErrorEnabled(true);
            binding.inputLayoutPassword.setError(getString(R.string.error_required));
            return false;
        }
        if (password.length() < 8) {
            binding.inputLayoutPassword.setErrorEnabled(true);
            binding.inputLayoutPassword.setError(getString(R.string.error_min_password));
            return false;
        }
        return true;
    }

    /**
     * Empty text fails here before the Android email pattern is tried.
     */
    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts only text exactly 10 characters long. For example, "12345" gets the 10-digit error
     * and an empty field gets the required error.
     */
    private boolean isMobileDataValid() {
        String phone = binding.editPhone.getEditableText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.inputLayoutPhone.setErrorEnabled(true);
            binding.inputLayoutPhone.setError(getString(R.string.error_required));
            return false;
        }
        if (phone.length() != 10) {
            binding.inputLayoutPhone.setErrorEnabled(true);
            binding.inputLayoutPhone.setError(getString(R.string.error_10_digit_mobile));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to the Facebook callback manager first, so the hidden Facebook button
        // receives its login result no matter which request code is checked below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a failed sign-in as ApiException, so a cancelled chooser or a
                // configuration error ends in the catch and its snackbar.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseSignInGoogle(account.getIdToken());
            } catch (ApiException e) {
                e.printStackTrace();
                showSnackbar(binding.getRoot(), R.string.signin_error);
            }
        }
        if (requestCode == REQ_CODE_VERIFY) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK means VerifyOtpActivity accepted the code; the uid comes from the
                // userRecord that continueLogin stored earlier.
                createTokenAndLogin(userRecord.getUid());
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(context, R.string.cancelled_login, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the Google ID token under TOKEN before the Firebase sign-in, so it is written whether
     * or not that sign-in succeeds. A success continues the shared pipeline with login type 2.
     */
    private void firebaseSignInGoogle(String idToken) {
        sharedPreferences.edit().putString("TOKEN", idToken).apply();
        AuthCredential authCredential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(authCredential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            AuthResult result = task.getResult();
                            // Only the message is set here; checkIfNewOrOldUser shows the dialog
                            // itself.
                            progressDialog.setMessage("Logging you in...");
                            checkIfNewOrOldUser(result,2);
                        } else {
                            progressDialog.hide();
                            Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.signin_error), Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                    }
                });
    }

    private void signInUsingGoogle() {
        // requestIdToken with the server client id makes the account carry the ID token that
        // GoogleAuthProvider needs in firebaseSignInGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Signing out of Google first makes the account chooser appear every time. The sign-in
        // intent is launched only when the sign-out task succeeds; otherwise the click has no
        // visible effect.
        googleSignInClient
                .signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
                        }
                    }
                });
    }

    /**
     * Entry point of the shared pipeline. LOGIN_TYPE is 0 for the phone custom token, 1 for email,
     * 2 for Google and 3 for Facebook, and is saved later as TYPE_SIGN_IN. It returns early when
     * the activity is finishing or destroyed, because the later steps show dialogs and start
     * activities.
     */
    private void checkIfNewOrOldUser(AuthResult authResult, int LOGIN_TYPE) {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        progressDialog.show();
        // The Firebase uid is the document id in users, and the snapshot is passed down so
        // finalLoginProcess can choose its destination.
        final String uid = authResult.getUser().getUid();
        FirebaseFirestore.getInstance().collection("users")
                .document(uid).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Existing users skip the per-device account limit
                        if (documentSnapshot.exists()) {
                            checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
                        } else {
                            checkDeviceCount(authResult, documentSnapshot, LOGIN_TYPE);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.hide();
                showSnackbar(binding.getRoot(), e.getMessage());
            }
        });
    }

    /**
     * Applies the per-device account limit to new users, using the suspicious_activity document
     * keyed by the advertising id. A noOfAccounts of 0 or 1 lets the login continue; 2 or more
     * stops it with a toast. A missing document or missing field continues as well. A read failure
     * shows the generic error and still continues to checkDevice.
     */
    private void checkDeviceCount(AuthResult authResult, DocumentSnapshot documentSnapshot, int LOGIN_TYPE) {
        setProgressMessage("Checking Device...");
        showProgressDialog();
        // Without an advertising id, fall back to a random unique id
        if (advertisingId == null) {
            // The random id is kept in the field, so checkDevice and the later backend call use
            // the same value for the rest of this screen's life.
            advertisingId = UUID.randomUUID().toString();
        }
        if (advertisingId.isEmpty()) {
            advertisingId = UUID.randomUUID().toString();
        }
        if (advertisingId.isEmpty()) {
            checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
        } else {
            suspiciousCollection = firebaseFirestore.collection("suspicious_activity");
            suspiciousCollection.document(advertisingId).get()
                    .addOnSuccessListener(suspiciousDoc -> {
                        if (suspiciousDoc.exists()) {
                            if (suspiciousDoc.contains("noOfAccounts")) {
                                // Firestore returns whole numbers as Long, so the value is cast
                                // before the comparison.
                                long noOfAccounts = (Long) suspiciousDoc.get("noOfAccounts");
                                if (noOfAccounts < 2) {
                                    checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
                                } else {
                                    hideProgressDialog();
                                    Toast.makeText(context, "You have exceeded the maximum no of registration from this device." , Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
                            }
                        } else {
                            checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
                        }
                    }).addOnFailureListener(e -> {
                somethingWentWrong(context);
                checkDevice(authResult, documentSnapshot, LOGIN_TYPE);
            });
        }
    }

    /**
     * Both branches store the login type and set LOGIN_STATUS in the AppData preferences. A user
     * document that exists leads to MainActivity with ADD_DETAILS set; a missing one leads to
     * AddDetailsActivity. The flags clear the task, so back does not return to this screen.
     */
    private void finalLoginProcess(DocumentSnapshot finalDocumentSnapshot, int LOGIN_TYPE) {
        if (finalDocumentSnapshot.exists()) {
            sharedPreferences.edit().putInt("TYPE_SIGN_IN", LOGIN_TYPE).apply();
            Toast.makeText(context, "Logged In Successfully...", Toast.LENGTH_SHORT).show();
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("LOGIN_STATUS", true).apply();
            sharedPreferences.edit().putBoolean("ADD_DETAILS", true).apply();
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            progressDialog.hide();
            startActivity(intent);
        } else {
            progressDialog.hide();
            sharedPreferences.edit().putInt("TYPE_SIGN_IN", LOGIN_TYPE).apply();
            Toast.makeText(context, "Logged In Successfully...", Toast.LENGTH_SHORT).show();
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("LOGIN_STATUS", true).apply();
            Intent intent = new Intent(LoginActivity.this, AddDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Looks up the advertising id without blocking. It uses the AndroidX provider when one exists
     * and otherwise falls back to the Play services client on a background thread. Both paths
     * assign the field on the main thread, the same thread the Firestore callbacks read it on. Any
     * failure leaves the field null.
     */
    private void determineAdvertisingInfo() {
        // Check if the device supports the AndroidX AdvertisingIdClient
        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            ListenableFuture<AdvertisingIdInfo> advertisingIdInfoFuture =
                    AdvertisingIdClient.getAdvertisingIdInfo(this);

            // Register a callback on advertisingIdInfoFuture.
            Futures.addCallback(advertisingIdInfoFuture, new FutureCallback<AdvertisingIdInfo>() {
                @Override
                public void onSuccess(@NullableDecl AdvertisingIdInfo adInfo) {
                    if (adInfo != null) {
                        advertisingId = adInfo.getId();
                    } else {
                        advertisingId = null;
                    }
                }

                // If an error occurs, no advertising id is used
                @Override
                public void onFailure(Throwable t) {
                    advertisingId = null;
                }
            }, ContextCompat.getMainExecutor(this));
        } else {
            // Try falling back to gms ads identifier information for compatible devices.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info idInfo;
                    try {
                        idInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (Exception e) {
                        // A failed lookup returns null, so for a returning user checkDevice skips
                        // device tracking.
                        return null;
                    }
                    String gms_advertising_id = idInfo.getId();
                    Log.d("DEVICE_ID", gms_advertising_id);
                    return gms_advertising_id;
                }

                @Override
                protected void onPostExecute(String advertisingId) {
                    // Runs on the main thread and overwrites the field with the result, including
                    // null.
                    LoginActivity.this.advertisingId = advertisingId;
                }
            }.execute();
        }
    }

    /**
     * Without an advertising id it goes straight to finalLoginProcess. Otherwise it reads the
     * device document. A disabled device gets a blocking dialog and no navigation; any other
     * device has this uid merged into its uid list before updateUserWithDeviceID writes it back.
     */
    private void checkDevice(AuthResult authResult, DocumentSnapshot documentSnapshot, int LOGIN_TYPE) {
        if (advertisingId == null) {
            finalLoginProcess(documentSnapshot, LOGIN_TYPE);
        } else {
            firebaseFirestore.collection("suspicious_activity")
                    .document(advertisingId).get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot deviceDoc) {
                            // A document without the disable field counts as unknown and is
                            // rebuilt below as a new device.
                            boolean deviceExists = checkIfDeviceDocExists(deviceDoc);
                            if (deviceExists) {
                                // Unboxed directly, so the stored disable value has to be a
                                // boolean.
                                boolean isDisabled = (boolean) deviceDoc.get(KEY_DISABLE);
                                if (isDisabled) {
                                    showAlertDialog(msgDeviceBlocked, titleDeviceBlocked);
                                } else {
                                    DeviceManager deviceManager = deviceDoc.toObject(DeviceManager.class);
                                    // If the document cannot be mapped, a fresh one-account record
                                    // is built, the same as for a new device.
                                    if (deviceManager == null) {
                                        deviceManager = new DeviceManager();
                                        deviceManager.setDeviceId(advertisingId);
                                        List<String> uids = new ArrayList<>();
                                        if (authResult.getUser() != null) {
                                            uids.add(authResult.getUser().getUid());
                                        }
                                        deviceManager.setUid(uids);
                                        deviceManager.setDisable(false);
                                        deviceManager.setNoOfAccounts(1);
                                        updateUserWithDeviceID(documentSnapshot, LOGIN_TYPE, deviceManager);
                                    } else {
                                        List<String> existingUID = new ArrayList<>();
                                        if (deviceManager.getUid() != null) {
                                            existingUID.addAll(deviceManager.getUid());
                                        }

                                        boolean uidExists = false;
                                        // The uid is compared after trimming and ignoring case, so
                                        // a login by a uid already in the list does not add it
                                        // again.
                                        for (String uid : existingUID) {
                                            if (authResult.getUser() != null) {
                                                if (authResult.getUser().getUid().trim().equalsIgnoreCase(uid)) {
                                                    uidExists = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!uidExists && authResult.getUser() != null) {
                                            existingUID.add(authResult.getUser().getUid());
                                        }

                                        // The count is taken from the list size, not incremented.
                                        // For example, a list [a, b] becomes [a, b, c] with count
                                        // 3 for a new uid c, and stays at count 2 when a logs in
                                        // again.
                                        deviceManager.setNoOfAccounts(existingUID.size());
                                        deviceManager.setUid(existingUID);
                                        updateUserWithDeviceID(documentSnapshot, LOGIN_TYPE, deviceManager);
                                    }
                                }
                            } else {
                                // New device entry
                                DeviceManager deviceManager = new DeviceManager();
                                deviceManager.setDeviceId(advertisingId);
                                List<String> uids = new ArrayList<>();
                                if (authResult.getUser() != null) {
                                    uids.add(authResult.getUser().getUid());
                                }
                                deviceManager.setUid(uids);
                                deviceManager.setDisable(false);
                                deviceManager.setNoOfAccounts(1);
                                updateUserWithDeviceID(documentSnapshot, LOGIN_TYPE, deviceManager);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed device read does not block the login.
                            finalLoginProcess(documentSnapshot, LOGIN_TYPE);
                        }
                    });
        }
    }

    /**
     * set replaces the whole device document with deviceManager. Success and failure both go on to
     * finalLoginProcess, so a failed write never stops the login.
     */
    private void updateUserWithDeviceID(DocumentSnapshot documentSnapshot, int LOGIN_TYPE, DeviceManager deviceManager) {
        firebaseFirestore
                .collection("suspicious_activity")
                .document(advertisingId).set(deviceManager)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        finalLoginProcess(documentSnapshot, LOGIN_TYPE);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        finalLoginProcess(documentSnapshot, LOGIN_TYPE);
                    }
                });
    }

    /**
     * True only for a non-null, existing document that has the disable field. A document holding
     * only noOfAccounts therefore returns false.
     */
    private boolean checkIfDeviceDocExists(DocumentSnapshot deviceDoc) {
        if (deviceDoc != null) {
            if (deviceDoc.exists()) {
                return deviceDoc.contains(KEY_DISABLE);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and OK finishes this activity, so a
     * blocked device cannot continue from this screen.
     */
    private void showAlertDialog(String message, String title) {
        new MaterialAlertDialogBuilder(LoginActivity.this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        LoginActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Asks the backend whether the number belongs to an account. A success with a record that is
     * not disabled moves on to sendOTP, and the progress dialog stays up until sendOTP's response
     * hides it. A non-success status shows the server's message. A missing body, a missing record,
     * a call failure or any exception while reading the response shows the generic error.
     */
    private void continueLogin(String mobileNumber){
        setProgressMessage("Checking User...");
        showProgressDialog();
        APIClientOtp.getInstance().checkIfPhoneExists(mobileNumber).enqueue(new Callback<PhoneExistsResponse>() {
            @Override
            public void onResponse(Call<PhoneExistsResponse> call, Response<PhoneExistsResponse> response) {
                try {
                    PhoneExistsResponse phoneExistsResponse = response.body();
                    if (phoneExistsResponse != null){
                        if (phoneExistsResponse.getStatus().equalsIgnoreCase("success")){
                            if (phoneExistsResponse.getUserRecord() != null){
                                // Kept in the field so createTokenAndLogin can read the uid, name,
                                // email and phone after VerifyOtpActivity returns.
                                userRecord = phoneExistsResponse.getUserRecord();
                                if (userRecord.getDisabled()){
                                    hideProgressDialog();
                                    Toast.makeText(context, R.string.disabled_account_message,Toast.LENGTH_SHORT).show();
                                } else {
                                    sendOTP(mobileNumber);
                                }
                            } else {
                                hideProgressDialog();
                                somethingWentWrong(context);
                            }
                        } else {
                            hideProgressDialog();
                            Toast.makeText(LoginActivity.this, phoneExistsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideProgressDialog();
                        somethingWentWrong(context);
                    }
                } catch (Exception e){
                    hideProgressDialog();
                    somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<PhoneExistsResponse> call, Throwable t) {
                hideProgressDialog();
                somethingWentWrong(context);
            }
        });
    }

    private void sendOTP(String phoneNumber) {
        setProgressMessage("Sending OTP");
        // The phone number is appended to the request path, and ServerSettings.url produces the
        // final address.
        String url = ServerSettings.url("https://2factor.in/API/V1/YOUR_2FACTOR_API_KEY/SMS/"+phoneNumber+"/AUTOGEN");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgressDialog();
                if (response != null) {
                    try {
                        // getString throws JSONException when a key is missing, which the catch
                        // below turns into the generic error. Status must equal Success (ignoring
                        // case) and Details must be non-empty before VerifyOtpActivity opens with
                        // Details as its VerificationId.
                        String status = response.getString("Status");
                        String verificationID = response.getString("Details");
                        if (!status.isEmpty() && !verificationID.isEmpty()) {
                            if (status.equalsIgnoreCase("Success")) {
                                Intent intent = new Intent(context, VerifyOtpActivity.class);
                                intent.putExtra("VerificationId", verificationID);
                                intent.putExtra("PHONE", phoneNumber);
                                startActivityForResult(intent, REQ_CODE_VERIFY);
                            } else {
                                somethingWentWrong(context);
                            }
                        } else {
                            somethingWentWrong(context);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        somethingWentWrong(context);
                    }
                } else {
                    somethingWentWrong(context);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                somethingWentWrong(context);
            }
        });
        // Volley delivers both the response and the error callbacks on the main thread, so they
        // can touch the dialog and start activities directly.
        MySingleton.getInstance(LoginActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    private void somethingWentWrong(Context context) {
        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs userRecord to have been set by continueLogin. It sends the advertising id (which may
     * be null) and the record's fields to loginUser, signs into Firebase with the returned custom
     * token, and continues the shared pipeline with login type 0. A missing body, a missing token,
     * a non-success status or a call failure each hide the dialog and show a message.
     */
    private void createTokenAndLogin(String uid) {
        setProgressMessage("Logging you in...");
        showProgressDialog();
        String name = userRecord.getDisplayName();
        String email = userRecord.getEmail();
        String phone = userRecord.getPhoneNumber();

        APIClientOtp.getInstance().loginUser(advertisingId, uid, name, email, phone).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                if (loginResponse != null) {
                    if (loginResponse.getStatus().equalsIgnoreCase("success")) {
                        String TOKEN = loginResponse.getToken();
                        if (TOKEN != null) {
                            firebaseAuth.signInWithCustomToken(TOKEN)
                                    .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                                        @Override
                                        public void onSuccess(AuthResult authResult) {
                                            // Shows the dialog again with the login message before
                                            // the users document is read.
                                            progressDialog.setMessage("Logging you in...");
                                            progressDialog.show();
                                            checkIfNewOrOldUser(authResult,0);
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            hideProgressDialog();
                                            Toast.makeText(context, R.string.error_went_wrong, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            hideProgressDialog();
                            Toast.makeText(context, R.string.error_while_login, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideProgressDialog();
                        Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(context, R.string.error_while_login, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(context, R.string.error_while_login, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same task-clearing flags as the existing-user branch of finalLoginProcess but
     * writes no preferences.
     */
    private void goToMainActivity(Context context) {
        Intent goToMainActivity = new Intent(context, MainActivity.class);
        goToMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToMainActivity);
    }
}
