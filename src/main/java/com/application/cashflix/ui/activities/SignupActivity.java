/*
 * Drives account creation with either an email and password or a phone number verified by SMS
 * code, and screens each device against Firestore records keyed by its advertising ID. The
 * create-account button leads to checkDeviceCount, then trySignUp. The email path creates the
 * Firebase user directly. The phone path checks whether the number is taken, sends a code, waits
 * for VerifyOtpActivity's result, creates the user on a backend, then signs in with the returned
 * custom token. Both paths end in checkDevice, which records the user's uid against the
 * advertising ID before finalProcessSignup opens AddDetailsActivity. The shared state is
 * advertisingId and whichever form container is visible, because several later steps read that
 * visibility to decide which path they are on.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivitySignupBinding;
import com.application.cashflix.otp.APIClientOtp;
import com.application.cashflix.ui.VerifyOtpActivity;
import com.application.cashflix.usages.MySingleton;
import com.application.cashflix.usages.ServerSettings;
import com.application.cashflix.usages.model.DeviceManager;
import com.application.cashflix.usages.model.checkIfPhoneExists.PhoneExistsResponse;
import com.application.cashflix.usages.model.createUser.CreateUserResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only one of the two form containers, phoneSignup and emailSignup, is meant to be visible at a
 * time. The toggle buttons and state restoration each show one and hide the other, and the later
 * steps branch on emailSignup's visibility.
 */
public class SignupActivity extends BaseActivity {

    //Constants
    private static final String KEY_VISIBILITY_CONTAINERS = "VISIBILITY";
    /**
     * These are the Bundle keys for onSaveInstanceState and onCreate. KEY_NAME is shared by both
     * forms, because only the visible form's fields are saved.
     */
    private static final String KEY_MOBILE = "MOBILE";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_CONFIRM_PASSWORD = "CONFIRM_PASSWORD";
    private static final String KEY_NAME = "NAME";

    //Variables
    ActivitySignupBinding binding;
    /**
     * Set to this in onCreate so that anonymous callbacks can show toasts and build intents.
     */
    Context context;
    /**
     * Assigned only in checkDeviceCount. checkDevice and updateUserWithDeviceID reach the same
     * collection through firebaseFirestore directly.
     */
    CollectionReference suspiciousCollection;
    /**
     * Filled in asynchronously by determineAdvertisingInfo, so it can still be null when the user
     * taps create. checkDeviceCount then substitutes a random UUID. Each read or write of a
     * suspicious_activity document uses this value as the document ID.
     */
    String advertisingId = null;
    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    String msgDeviceBlocked = "Your device has been blocked due to fraud activity. Contact support@app.example";
    String titleDeviceBlocked = "Device Blocked";
    /**
     * This is the Firestore field that both marks a device document as valid and holds its blocked
     * flag; see checkIfDeviceDocExists.
     */
    String KEY_DISABLE = "disable";
    private final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Pairs the startActivityForResult call in sendOTP with the check in onActivityResult.
     */
    int REQ_CODE_VERIFY = 798;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the layout is inflated so the lookup has as long as possible to finish
        // before the user submits the form.
        determineAdvertisingInfo();
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        if (savedInstanceState != null) {
            // A value of 1 means the email form was showing, and a missing key defaults to 0, the
            // phone form. The fields restored in each branch match what onSaveInstanceState wrote
            // for that form.
            if (savedInstanceState.getInt(KEY_VISIBILITY_CONTAINERS, 0) == 1) {
                binding.phoneSignup.setVisibility(View.GONE);
                binding.emailSignup.setVisibility(View.VISIBLE);
                String email = savedInstanceState.getString(KEY_EMAIL, "");
                String pass = savedInstanceState.getString(KEY_PASSWORD, "");
                String name = savedInstanceState.getString(KEY_NAME, "");
                String confirmPass = savedInstanceState.getString(KEY_CONFIRM_PASSWORD, "");

                binding.editEmail.setText(email);
                binding.editPassword.setText(pass);
                binding.editName.setText(name);
                binding.editConfirmPassword.setText(confirmPass);
            } else {
                binding.emailSignup.setVisibility(View.GONE);
                binding.phoneSignup.setVisibility(View.VISIBLE);
                String name = savedInstanceState.getString(KEY_NAME, "");
                String mobile = savedInstanceState.getString(KEY_MOBILE, "");
                binding.editPhone.setText(mobile);
                binding.editNamePhone.setText(name);
            }
        }
        // The watchers are attached after the restored text is set above, so restoring the fields
        // does not fire them.
        addTextWatchers();
        clickListeners();
    }

    private void clickListeners() {

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // Closes this screen and returns to whichever activity is below it on the stack.
                finish();
            }
        });

        binding.btnUseEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                binding.phoneSignup.setVisibility(View.GONE);
                binding.emailSignup.setVisibility(View.VISIBLE);
            }
        });

        binding.btnUsePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                binding.emailSignup.setVisibility(View.GONE);
                binding.phoneSignup.setVisibility(View.VISIBLE);
            }
        });

        binding.btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // Every path through sign-up starts with the device-count check. Without a
                // connection, nothing is requested and only a snackbar is shown.
                if (isInternetAvailable()) {
                    checkDeviceCount();
                } else {
                    showSnackbar(binding.getRoot(), R.string.no_internet);
                }
            }
        });
    }

    /**
     * Each watcher clears the error on its own input layout as soon as its text changes. An error
     * set by isEmailDataValid or isMobileDataValid therefore disappears once the user starts
     * correcting that field.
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

        binding.editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutName.setErrorEnabled(false);
                binding.inputLayoutName.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutConfirmPassword.setErrorEnabled(false);
                binding.inputLayoutConfirmPassword.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editNamePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.inputLayoutNamePhone.setErrorEnabled(false);
                binding.inputLayoutNamePhone.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the visible form's fields are saved, together with the flag onCreate reads to
        // restore the same form. The email branch also puts both password fields into the Bundle.
        if (binding.emailSignup.getVisibility() == View.VISIBLE) {
            String email, password, name, confirmPass;
            email = binding.editEmail.getEditableText().toString();
            password = binding.editPassword.getEditableText().toString();
            name = binding.editName.getEditableText().toString();
            confirmPass = binding.editConfirmPassword.getEditableText().toString();

            outState.putString(KEY_EMAIL, email);
            outState.putString(KEY_PASSWORD, password);
            outState.putString(KEY_NAME, name);
            outState.putString(KEY_CONFIRM_PASSWORD, confirmPass);
            outState.putInt(KEY_VISIBILITY_CONTAINERS, 1);
        } else {
            String name, mobile;
            name = binding.editNamePhone.getEditableText().toString();
            mobile = binding.editPhone.getEditableText().toString();

            outState.putString(KEY_NAME, name);
            outState.putString(KEY_MOBILE, mobile);
            outState.putInt(KEY_VISIBILITY_CONTAINERS, 0);
        }
    }

    /**
     * Entered from checkDeviceCount once the device is under its account limit. It validates the
     * visible form. The email form creates the Firebase account here; the phone form hands off to
     * continueSignup. If validation fails, the method returns with the field error shown and no
     * progress dialog.
     */
    private void trySignUp() {
        // the device check's dialog; a valid form shows its own
        hideProgressDialog();
        String phone;
        if (binding.emailSignup.getVisibility() == View.VISIBLE) {
            if (isEmailDataValid()) {
                progressDialog.setMessage(getString(R.string.signing_up));
                progressDialog.show();
                final String emailStr = binding.editEmail.getEditableText().toString();
                final String passwordStr = binding.editPassword.getEditableText().toString();
                final String name = binding.editName.getEditableText().toString();
                // Firebase signs the newly created account in, so dropping any previous session
                // first makes sure the current user afterward is the new account.
                firebaseAuth.signOut();
                firebaseAuth.createUserWithEmailAndPassword(emailStr, passwordStr)
                        .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                // Keeps the email for later screens and removes any stored
                                // PASSWORD entry.
                                sharedPreferences.edit().putString("EMAIL", emailStr).apply();
                                sharedPreferences.edit().remove("PASSWORD").apply();
                                final FirebaseUser firebaseUser = authResult.getUser();
                                UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                                        .setDisplayName(name)
                                        .build();
                                // The task returned here is not waited on, so updateCurrentUser
                                // and checkDevice proceed whether or not the display name has been
                                // saved yet.
                                firebaseUser.updateProfile(profileUpdates);
                                firebaseAuth.updateCurrentUser(firebaseUser)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                // This reads the uid from the auth instance's
                                                // current user rather than from firebaseUser.
                                                checkDevice(firebaseAuth.getCurrentUser().getUid());
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                hideProgressDialog();
                                                showSnackbar(binding.getRoot(), e.getMessage());
                                            }
                                        });
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                hideProgressDialog();
                                showSnackbar(binding.getRoot(), e.getMessage());
                            }
                        });
            }
        } else {
            if (isMobileDataValid()) {
                progressDialog.setMessage(getString(R.string.sending_otp));
                progressDialog.show();

                phone = binding.editPhone.getEditableText().toString().trim();
                // The number is trimmed before use, matching the trimmed value that
                // isMobileDataValid checked.
                continueSignup(phone);
            }
        }
    }

    /**
     * Asks the backend whether the phone number is already registered. A response status of
     * "success" stops sign-up and shows the server's message. Any other status goes on to send the
     * code. A null body, an exception while reading it, or a network failure each end with a
     * generic error toast.
     */
    private void continueSignup(String phone) {
        // Replaces the sending_otp message that trySignUp set, because this check runs before any
        // code is sent.
        setProgressMessage("Checking User...");
        showProgressDialog();
        APIClientOtp.getInstance().checkIfPhoneExists(phone).enqueue(new Callback<PhoneExistsResponse>() {
            @Override
            public void onResponse(Call<PhoneExistsResponse> call, Response<PhoneExistsResponse> response) {
                try {
                    PhoneExistsResponse phoneExistsResponse = response.body();
                    if (phoneExistsResponse != null) {
                        if (phoneExistsResponse.getStatus().equalsIgnoreCase("success")) {
                            hideProgressDialog();
                            Toast.makeText(SignupActivity.this, phoneExistsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            sendOTP(phone);
                        }
                    } else {
                        hideProgressDialog();
                        somethingWentWrong(context);
                    }
                } catch (Exception e) {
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

    private void sendOTP(String phone) {
        setProgressMessage("Sending OTP");
        String url = ServerSettings.url("https://2factor.in/API/V1/YOUR_2FACTOR_API_KEY/SMS/" + phone + "/AUTOGEN");

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            hideProgressDialog();
            if (response != null) {
                try {
                    String status = response.getString("Status");
                    String verificationID = response.getString("Details");
                    if (!status.isEmpty() && !verificationID.isEmpty()) {
                        if (status.equalsIgnoreCase("Success")) {
                            Intent i = new Intent(context, VerifyOtpActivity.class);
                            i.putExtra("VerificationId", verificationID);
                            i.putExtra("PHONE", phone);
                            startActivityForResult(i, REQ_CODE_VERIFY);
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
            } else
                somethingWentWrong(context);
        }, error -> {
            hideProgressDialog();
            somethingWentWrong(context);
        });
        // The request goes onto the app-wide Volley queue held by MySingleton, and both listeners
        // run on the main thread.
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    private void somethingWentWrong(Context context) {
        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the verification screen continues the phone path with createUser.
        // RESULT_CANCELED shows a toast. Any other result code for this request is ignored, and
        // the user stays on this screen.
        if (requestCode == REQ_CODE_VERIFY) {
            if (resultCode == RESULT_OK) {
                createUser();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(context, R.string.cancelled_login, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one field shows an
     * error at a time. All values are trimmed first. Both passwords need at least 8 characters, so
     * "abc12345" passes and "abc1234" fails. A length mismatch is caught per field before the
     * equality check, which reports through a snackbar rather than a field error.
     */
    private boolean isEmailDataValid() {
        String email, password, name, confirmPass;
        email = binding.editEmail.getEditableText().toString().trim();
        password = binding.editPassword.getEditableText().toString().trim();
        name = binding.editName.getEditableText().toString().trim();
        confirmPass = binding.editConfirmPassword.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.inputLayoutName.setErrorEnabled(true);
            binding.inputLayoutName.setError(getString(R.string.error_required));
            return false;
        } else if (TextUtils.isEmpty(email)) {
            binding.inputLayoutEmail.setErrorEnabled(true);
            binding.inputLayoutEmail.setError(getString(R.string.error_required));
            return false;
        } else if (!isValidEmail(email)) {
            binding.inputLayoutEmail.setErrorEnabled(true);
            binding.inputLayoutEmail.setError(getString(R.string.error_email_not_valid));
            return false;
        } else if (TextUtils.isEmpty(password)) {
            binding.inputLayoutPassword.setErrorEnabled(true);
            binding.inputLayoutPassword.setError(getString(R.string.error_required));
            return false;
        } else if (password.length() < 8) {
            binding.inputLayoutPassword.setErrorEnabled(true);
            binding.inputLayoutPassword.setError(getString(R.string.error_min_password));
            return false;
        } else if (TextUtils.isEmpty(confirmPass)) {
            binding.inputLayoutConfirmPassword.setErrorEnabled(true);
            binding.inputLayoutConfirmPassword.setError(getString(R.string.error_required));
            return false;
        } else if (confirmPass.length() < 8) {
            binding.inputLayoutConfirmPassword.setErrorEnabled(true);
            binding.inputLayoutConfirmPassword.setError(getString(R.string.error_min_password));
            return false;
        } else if (!password.equals(confirmPass)) {
            showSnackbar(binding.getRoot(), R.string.error_password_doesnt_match);
            return false;
        }
        return true;
    }

    private boolean isValidEmail(String email) {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * The name is checked before the phone. For the phone, only emptiness and an exact trimmed
     * length of 10 characters are tested: a 10-character entry passes, and 9 or 11 characters show
     * the 10-digit error.
     */
    private boolean isMobileDataValid() {
        String name, phone;
        name = binding.editNamePhone.getEditableText().toString().trim();
        phone = binding.editPhone.getEditableText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.inputLayoutNamePhone.setErrorEnabled(true);
            binding.inputLayoutNamePhone.setError(getString(R.string.error_required));
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            binding.inputLayoutPhone.setErrorEnabled(true);
            binding.inputLayoutPhone.setError(getString(R.string.error_required));
            return false;
        } else if (phone.length() != 10) {
            binding.inputLayoutPhone.setErrorEnabled(true);
            binding.inputLayoutPhone.setError(getString(R.string.error_10_digit_mobile));
            return false;
        }

        return true;
    }

    /**
     * Tries the androidx advertising ID provider first, with its callback run on the main
     * executor. Otherwise it falls back to Play services on a background thread and hands the
     * result over in onPostExecute. Both routes therefore write advertisingId on the main thread.
     * Any failure or missing result leaves it null.
     */
    private void determineAdvertisingInfo() {
        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            ListenableFuture<AdvertisingIdInfo> advertisingIdInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(this);
            Futures.addCallback(advertisingIdInfo, new FutureCallback<AdvertisingIdInfo>() {
                @Override
                public void onSuccess(@NullableDecl AdvertisingIdInfo result) {
                    if (null != result) {
                        advertisingId = result.getId();
                    } else {
                        advertisingId = null;
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    advertisingId = null;
                }
            }, ContextCompat.getMainExecutor(this));
        } else {
            // Fall back to the Play services advertising ID, fetched off the main thread
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info idInfo;
                    try {
                        idInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (Exception e) {
                        return null;
                    }
                    String advertId = idInfo.getId();
                    // Log.d rejects a null message, so if the provider returns a null ID this line
                    // throws inside doInBackground instead of returning.
                    Log.d("DEVICE_ID", advertId);
                    return advertId;
                }

                @Override
                protected void onPostExecute(String advertId) {
                    advertisingId = advertId;
                }
            }.execute();
        }
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * Links the signed-in uid to this device's suspicious_activity document and then completes
     * sign-up. A document that has the disable field set to true shows the blocked dialog and
     * stops sign-up. Otherwise the uid list is merged or created and written back through
     * updateUserWithDeviceID. A null advertisingId or a failed read skips the bookkeeping and goes
     * straight to finalProcessSignup.
     */
    private void checkDevice(String uid) {
        if (advertisingId == null) {
            finalProcessSignup();
        } else {
            firebaseFirestore.collection("suspicious_activity")
                    .document(advertisingId).get()
                    .addOnSuccessListener(
                            new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if (checkIfDeviceDocExists(documentSnapshot)) {
                                        if ((Boolean) documentSnapshot.get(KEY_DISABLE)) {
                                            showAlertDialog(msgDeviceBlocked, titleDeviceBlocked);
                                        } else {
                                            DeviceManager deviceManager = documentSnapshot.toObject(DeviceManager.class);
                                            if (deviceManager != null) {
                                                // The stored list is copied into a fresh list so
                                                // that a null list from the document can be treated
                                                // as empty.
                                                List<String> uids = new ArrayList<>();
                                                if (deviceManager.getUid() != null)
                                                    uids.addAll(deviceManager.getUid());
                                                boolean found = false;
                                                for (String id : uids) {
                                                    // Matching ignores case and surrounding spaces on
                                                    // the new uid, so the same account signing up again
                                                    // is not counted twice.
                                                    if (uid != null && uid.trim().equalsIgnoreCase(id)) {
                                                        found = true;
                                                        break;
                                                    }
                                                }
                                                if (!found) {
                                                    if (uid != null)
                                                        uids.add(uid);
                                                }
                                                // The count is always rewritten from the list size.
                                                // For example, stored uids ["a1","b2"] plus a new
                                                // uid "c3" become three entries with noOfAccounts 3,
                                                // while "A1" matches "a1" and the count stays 2.
                                                // checkDeviceCount later compares this value against
                                                // its limit of 2.
                                                deviceManager.setNoOfAccounts(uids.size());
                                                deviceManager.setUid(uids);
                                                updateUserWithDeviceID(deviceManager);
                                            } else {
                                                // toObject returned null, so a new record is built
                                                // for this device with only the current uid, just as
                                                // when no document exists.
                                                DeviceManager newDeviceManager = new DeviceManager();
                                                newDeviceManager.setDeviceId(advertisingId);
                                                List<String> uids = new ArrayList<>();
                                                if (uid != null)
                                                    uids.add(uid);
                                                newDeviceManager.setUid(uids);
                                                newDeviceManager.setDisable(false);
                                                newDeviceManager.setNoOfAccounts(1);
                                                updateUserWithDeviceID(newDeviceManager);
                                            }
                                        }
                                    } else {
                                        // There is no document, or one without the disable field,
                                        // so a fresh record with one uid and disable false is
                                        // written in its place.
                                        DeviceManager deviceManager = new DeviceManager();
                                        deviceManager.setDeviceId(advertisingId);
                                        List<String> uids = new ArrayList<>();
                                        if (uid != null)
                                            uids.add(uid);
                                        deviceManager.setUid(uids);
                                        deviceManager.setDisable(false);
                                        deviceManager.setNoOfAccounts(1);
                                        updateUserWithDeviceID(deviceManager);
                                    }
                                }
                            }
                    )
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            finalProcessSignup();
                        }
                    });
        }
    }

    /**
     * set replaces the whole document with this object rather than merging it. Sign-up moves on to
     * finalProcessSignup whether the write succeeds or fails.
     */
    private void updateUserWithDeviceID(DeviceManager deviceManager) {
        firebaseFirestore.collection("suspicious_activity")
                .document(advertisingId).set(deviceManager)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        finalProcessSignup();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        finalProcessSignup();
                    }
                });
    }

    /**
     * A document only counts as a device record when it exists and contains the disable field.
     * Anything else is handled by checkDevice as if no record existed and is overwritten.
     */
    private boolean checkIfDeviceDocExists(DocumentSnapshot documentSnapshot) {
        if (documentSnapshot != null && documentSnapshot.exists()) {
            return documentSnapshot.contains(KEY_DISABLE);
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which closes this screen without
     * finishing sign-up.
     */
    private void showAlertDialog(String msgDeviceBlocked, String title) {
        new MaterialAlertDialogBuilder(SignupActivity.this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msgDeviceBlocked)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Records the signed-in state and which path was used: TYPE_SIGN_IN is 1 for email and 0 for
     * phone. The phone path also stores the number and passes the name and number to
     * AddDetailsActivity.
     */
    private void finalProcessSignup() {
        Intent i = new Intent(context, AddDetailsActivity.class);
        if (binding.emailSignup.getVisibility() == View.VISIBLE) {
            sharedPreferences.edit().putBoolean("LOGIN_STATUS", true).apply();
            sharedPreferences.edit().putInt("TYPE_SIGN_IN", 1).apply();
        } else {
            sharedPreferences.edit().putBoolean("LOGIN_STATUS", true).apply();
            sharedPreferences.edit().putInt("TYPE_SIGN_IN", 0).apply();
            // commit writes synchronously, so the phone number is saved before the next activity
            // starts and reads preferences.
            sharedPreferences.edit().putString("PHONE", binding.editPhone.getEditableText().toString().trim()).commit();
            i.putExtra("NAME", binding.editNamePhone.getEditableText().toString().trim());
            i.putExtra("PHONE", binding.editPhone.getEditableText().toString().trim());
        }
        // Clearing the task removes this screen and everything below it, so pressing back from
        // AddDetailsActivity does not return to sign-up.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Runs after a verified phone code. It sends a fresh random UUID with the trimmed name and
     * number to the backend's create-user call. A success status carrying a token leads on to
     * loginUsingToken. A missing token, a non-success status (shown with the server's message), a
     * null body or a network failure ends with a toast and the user still on this screen.
     */
    private void createUser() {
        String name = binding.editNamePhone.getEditableText().toString().trim();
        String phone = binding.editPhone.getEditableText().toString().trim();
        setProgressMessage("Creating Account...");
        showProgressDialog();
        APIClientOtp.getInstance().createUser(UUID.randomUUID().toString(), name, phone).enqueue(new Callback<CreateUserResponse>() {
            @Override
            public void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> response) {
                CreateUserResponse createUserResponse = response.body();
                if (createUserResponse != null) {
                    if (createUserResponse.getStatus().equalsIgnoreCase("success")) {
                        if (createUserResponse.getToken() != null) {
                            loginUsingToken(createUserResponse.getToken());
                        } else {
                            hideProgressDialog();
                            Toast.makeText(context, "Error while creating your account. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideProgressDialog();
                        Toast.makeText(context, createUserResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(context, "Error while creating your account. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CreateUserResponse> call, Throwable t) {
                hideProgressDialog();
                somethingWentWrong(context);
            }
        });

    }

    /**
     * Signs in to Firebase with the backend's custom token, then runs the same device bookkeeping
     * as the email path. If sign-in fails or yields no user, the backend account already exists,
     * so the user is told to log in and this screen is closed.
     */
    private void loginUsingToken(String token) {
        firebaseAuth.signInWithCustomToken(token)
                .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult authResult) {
                        if (authResult.getUser() != null) {
                            checkDevice(authResult.getUser().getUid());
                        } else {
                            hideProgressDialog();
                            Toast.makeText(context, "Account created successfully. Please login", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideProgressDialog();
                        Toast.makeText(context, "Account created successfully. Please login", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Caps how many accounts one device may create before any sign-up work starts. A device
     * document whose noOfAccounts is below 2 passes, as does one with no such field or no document
     * at all. For example, 1 proceeds and 2 shows the limit toast.
     */
    private void checkDeviceCount() {
        setProgressMessage("Checking Device...");
        showProgressDialog();
        if (advertisingId == null) {
            // When the lookup has not produced an ID yet, a random UUID is assigned to the field.
            // Later calls and checkDevice then use that same value as the document ID.
            advertisingId = UUID.randomUUID().toString();
        }

        if (advertisingId.isEmpty())
            advertisingId = UUID.randomUUID().toString();

        if (!advertisingId.isEmpty()) {
            suspiciousCollection = firebaseFirestore.collection("suspicious_activity");
            suspiciousCollection
                    .document(advertisingId)
                    .get()
                    .addOnSuccessListener(documentSnapshot -> {
                        if (documentSnapshot.exists()) {
                            if (documentSnapshot.contains("noOfAccounts")) {
                                // Firestore returns whole-number fields as Long, so the value is
                                // compared against a long literal.
                                if ((Long) documentSnapshot.get("noOfAccounts") < 2L) {
                                    trySignUp();
                                } else {
                                    hideProgressDialog();
                                    Toast.makeText(context, "You have exceeded the maximum no of registration from this device.", Toast.LENGTH_SHORT).show();
                                }
                            } else
                                trySignUp();
                        } else {
                            trySignUp();
                        }
                    }).addOnFailureListener(e -> {
                somethingWentWrong(context);
                trySignUp();
            });
        } else {
            trySignUp();
        }
    }
}
