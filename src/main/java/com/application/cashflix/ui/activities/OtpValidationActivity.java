/*
 * Verifies a six-digit SMS code for phone sign-in and then sends the user to the right screen.
 * onCreate reads the verification ID, phone and name from the launching intent. It wires six
 * one-character boxes and starts a 30-second resend countdown, while determineAdvertisingInfo
 * fills the shared advertisingId field in the background. checkOTP signs in with Firebase, then
 * the calls run in a chain: checkIfNewOrOldUser reads the user's profile, checkDevice reads or
 * builds the device record, updateUserWithDeviceID saves it, and finalLoginProcess stores
 * preferences and opens the next screen. If advertisingId is still null when checkDevice runs, the
 * device steps are skipped.
 */
package com.application.cashflix.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.ads.identifier.AdvertisingIdClient;
import androidx.ads.identifier.AdvertisingIdInfo;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.usages.model.DeviceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class OtpValidationActivity extends BaseActivity {

    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

    private MaterialButton btnValidateOtp, btnChangeMobileNumber, btnResendOtp;
    private TextInputEditText one, two, three, four, five, six;
    /**
     * Starts as the ID from the intent and is replaced by onCodeSent after each resend; checkOTP
     * pairs it with the typed code, so the code must come from the latest send.
     */
    private String verificationID;
    private Toolbar toolbar;
    private ConstraintLayout parent;
    String name = "";
    String phone = "";

    /**
     * Used only by resend requests. onCodeSent restarts the countdown and stores the new
     * verification ID, and onVerificationFailed re-enables the resend button so the user can try
     * again. onVerificationCompleted does nothing, so sign-in always goes through the typed code.
     */
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationID, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(verificationID, forceResendingToken);
            countdownTimer();
            Toast.makeText(OtpValidationActivity.this, "OTP Resent Successfully", Toast.LENGTH_SHORT).show();
            OtpValidationActivity.this.verificationID = verificationID;
        }

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {


        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {

            btnResendOtp.setEnabled(true);
            Toast.makeText(OtpValidationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Written asynchronously by determineAdvertisingInfo and null until a lookup succeeds;
     * checkDevice treats null as "skip the device check", and otherwise uses it as the document ID
     * in suspicious_activity.
     */
    String advertisingId = null;
    String msgDeviceBlocked = "Your device has been blocked due to fraud activity. Contact support@app.example";
    String titleDeviceBlocked = "Device Blocked";
    /**
     * Field name in suspicious_activity documents: its presence marks a usable device record and
     * its boolean value decides whether login is blocked.
     */
    String KEY_DISABLE = "disable";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the layout is set so the lookup has as long as possible to finish before
        // the user completes the code.
        determineAdvertisingInfo();
        setContentView(R.layout.activity_validate_otp);

        parent = findViewById(R.id.parent);


        Intent it = getIntent();
        verificationID = it.getStringExtra("VERIFICATION_ID");
        phone = it.getStringExtra("PHONE");
        name = it.getStringExtra("NAME");

        // Blank defaults keep the later number concatenation and preference writes from working
        // with null.
        if(phone==null) {
            phone = "";
        }
        if(name==null) {
            name = "";
        }
        toolbar = findViewById(R.id.toolbar);
        setProgressMessage(getString(R.string.validating_otp));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_black);
        getSupportActionBar().setTitle("");

        // Phone is read again from the same intent; if it is missing, finish() is requested, but
        // it only takes effect after onCreate returns, so the setup below still runs.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("PHONE");
        }
        if(phone==null){
            phone = "";
            finish();
        }


        btnValidateOtp = findViewById(R.id.btnValidateOtp);
        btnChangeMobileNumber = findViewById(R.id.btnChangeMobileNumber);
        btnResendOtp = findViewById(R.id.btnResendOtp);

        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);


        // Each of the first five boxes moves focus to the next one as soon as it holds a
        // character, so six typed digits flow across the boxes in order.
        one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    two.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    three.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    four.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    five.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        five.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    six.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        six.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The last box triggers validation as soon as it has content, so no button press
                // is needed; checkOTP still rejects the attempt if any earlier box is empty.
                if(charSequence.length() != 0){
                    hideKeyboard(findViewById(R.id.six));
                    checkOTP();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Resend stays disabled until the countdown started at the end of onCreate reaches
        // onFinish.
        btnResendOtp.setEnabled(false);


        btnValidateOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                checkOTP();
            }
        });

        btnChangeMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                finish();
            }
        });

        btnResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fixed +91 prefix is added, so phone is expected without a country code; for
                // example "12345" is sent as "+9112345".
                String phoneNumber = "+91" + phone;
                PhoneAuthOptions options =
                        PhoneAuthOptions.newBuilder(firebaseAuth)
                                .setPhoneNumber(phoneNumber)       // Phone number to verify
                                .setActivity(OtpValidationActivity.this)                 // Activity (for callback binding)
                                .setCallbacks(mCallBack)          // OnVerificationStateChangedCallbacks
                                .setTimeout(30L, TimeUnit.SECONDS)
                                .build();
                PhoneAuthProvider.verifyPhoneNumber(options);
                // Disabled straight after the request and enabled again either by the countdown
                // that onCodeSent starts or at once by onVerificationFailed.
                btnResendOtp.setEnabled(false);

            }
        });
        countdownTimer();
    }

    /**
     * Counts down 30 seconds in 1-second ticks and shows whole seconds left, for example 29999 ms
     * left shows "29s"; onFinish re-enables resend and restores its label. Each call starts its
     * own independent timer.
     */
    private void countdownTimer() {
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                btnResendOtp.setText("Resend OTP in " + millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                btnResendOtp.setEnabled(true);
                btnResendOtp.setText(R.string.resend_otp);
            }
        }.start();
    }

    /**
     * Joins the six boxes in order into one code and builds a credential with the current
     * verificationID. If any box is empty, only a snackbar is shown. Invalid-credential failures
     * show "Wrong OTP" and other failures show the exception message. The progress dialog shown
     * here is hidden by whichever later step ends the flow.
     */
    private void checkOTP() {
        String code1 = one.getEditableText().toString();
        String code2 = two.getEditableText().toString();
        String code3 = three.getEditableText().toString();
        String code4 = four.getEditableText().toString();
        String code5 = five.getEditableText().toString();
        String code6 = six.getEditableText().toString();

        if (!TextUtils.isEmpty(code1) && !TextUtils.isEmpty(code2) && !TextUtils.isEmpty(code3)
                && !TextUtils.isEmpty(code4) && !TextUtils.isEmpty(code5) && !TextUtils.isEmpty(code6)) {
            progressDialog.show();

            String code = code1 + code2 + code3 + code4 + code5 + code6;
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationID, code);
            firebaseAuth.signInWithCredential(credential)
                    .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult authResult) {
                            checkIfNewOrOldUser(authResult);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            progressDialog.hide();
                            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                                showSnackbar(parent, "Wrong OTP");
                            } else {
                                showSnackbar(parent, e.getMessage());
                            }
                        }
                    });
        } else {
            showSnackbar(parent, "Enter 6-digit OTP");
        }
    }

    /**
     * Reads users/{uid}; the snapshot is passed through the device check to finalLoginProcess
     * whether it exists or not, because its existence decides old versus new user there. A failed
     * read ends the flow with the error message.
     */
    private void checkIfNewOrOldUser(AuthResult authResult) {
        String uid = authResult.getUser().getUid();
        firebaseFirestore.collection("users")
                .document(uid)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        checkDevice(authResult, documentSnapshot);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.hide();
                        showSnackbar(parent, e.getMessage());
                    }
                });
    }

    /**
     * Saves the phone and a sign-in type of 0 in the BaseActivity sharedPreferences, then branches
     * on whether the profile document exists. Both branches set LOGIN_STATUS in "AppData" and
     * clear the task so Back cannot return here. Existing users also get ADD_DETAILS true and go
     * to MainActivity. New users go to AddDetailsActivity with the phone and name.
     */
    private void finalLoginProcess(DocumentSnapshot documentSnapshot) {
        sharedPreferences.edit().putString("PHONE", phone).apply();
        sharedPreferences.edit().putInt("TYPE_SIGN_IN", 0).apply();

        if (documentSnapshot.exists()) {
            // user previously logged in and filled details
            showSnackbar(parent, "OTP Verified Successfully...");
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("LOGIN_STATUS", true).apply();
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("ADD_DETAILS", true).apply();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            progressDialog.hide();
            startActivity(intent);
        } else {
            // user new
            showSnackbar(parent, "OTP Verified Successfully...");
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putBoolean("LOGIN_STATUS", true).apply();
            getSharedPreferences("AppData", Context.MODE_PRIVATE).edit().putString("PHONE", phone).apply();
            Intent intent = new Intent(this, AddDetailsActivity.class);
            intent.putExtra("PHONE", phone);
            intent.putExtra("NAME", name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            progressDialog.hide();
            startActivity(intent);
        }
    }

    /**
     * Has two paths. Without an androidx ID provider, a background task asks Play services and
     * returns null on any exception. Otherwise the androidx future reports to a callback on the
     * main executor. Both paths write advertisingId on the main thread.
     */
    private void determineAdvertisingInfo() {
        if (!AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            // no advertising ID provider available, fall back to Play services
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = null;
                    try {
                        adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    } catch (Exception e) {
                        return null;
                    }
                    String advertId = adInfo.getId();
                    Log.d("DEVICE_ID", advertId);
                    return advertId;
                }

                @Override
                protected void onPostExecute(String s) {
                    advertisingId = s;
                }

            }.execute();
            return;
        }

        ListenableFuture<AdvertisingIdInfo> adInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(this);
        Futures.addCallback(
                adInfoFuture,
                new FutureCallback<AdvertisingIdInfo>() {
                    @Override
                    public void onSuccess(@NullableDecl AdvertisingIdInfo adInfo) {
                        if (adInfo != null) {
                            advertisingId = adInfo.getId();
                        } else {
                            advertisingId = null;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        advertisingId = null;
                    }
                },
                ContextCompat.getMainExecutor(this));
    }

    /**
     * With no advertising ID, login goes on directly. Otherwise it reads
     * suspicious_activity/{advertisingId}. A record with disable set to true shows the blocking
     * dialog and stops the login. Any other existing record gets this uid added if it is absent,
     * with noOfAccounts set to the list size. A missing record, or one without the disable field,
     * is replaced by a new record holding only this uid with a count of 1. If the read fails,
     * login still goes on.
     */
    private void checkDevice(AuthResult authResult, DocumentSnapshot documentSnapshot) {
        if (advertisingId == null) {
            finalLoginProcess(documentSnapshot);
        } else {
            firebaseFirestore.collection("suspicious_activity")
                    .document(advertisingId)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot deviceDocument) {

                            if (checkIfDeviceDocExists(deviceDocument)) {

                                // The checkIfDeviceDocExists guard above ensures the disable field
                                // is present before this cast.
                                boolean disabled = (boolean) deviceDocument.get(KEY_DISABLE);
                                if (disabled) {
                                    showAlertDialog(msgDeviceBlocked, titleDeviceBlocked);
                                } else {

                                    DeviceManager deviceManager = deviceDocument.toObject(DeviceManager.class);
                                    if (deviceManager != null) {

                                        // Linked device found
                                        // So check if account is linked with the device
                                        List<String> accountsList = new ArrayList<>();
                                        if (deviceManager.getUid() != null) {
                                            accountsList.addAll(deviceManager.getUid());
                                        }

                                        boolean containsAccount = false;
                                        for (String accountUid : accountsList) {
                                            // Trims the signed-in uid and ignores case, while
                                            // stored uids are compared as they are. For example,
                                            // stored ["a1","b2"] with user "b2" is found and the
                                            // count stays 2; user "c3" is appended and the count
                                            // becomes 3.
                                            if (authResult.getUser() != null && authResult.getUser().getUid().trim().equalsIgnoreCase(accountUid)) {
                                                // Link Found in firestore
                                                containsAccount = true;
                                                break;
                                            }
                                        }

                                        if (!containsAccount && authResult.getUser() != null) {
                                            // match not found
                                            // link this account to device
                                            accountsList.add(Objects.requireNonNull(authResult.getUser()).getUid());
                                        }

                                        deviceManager.setNoOfAccounts(accountsList.size());
                                        deviceManager.setUid(accountsList);

                                        // update
                                        updateUserWithDeviceID(documentSnapshot, deviceManager);
                                    } else {
                                        // Linked device not found
                                        // So link user account & device and then allow login
                                        DeviceManager newDeviceManager = new DeviceManager();
                                        newDeviceManager.setDeviceId(advertisingId);
                                        List<String> accountsList = new ArrayList<>();
                                        if (authResult.getUser() != null) {
                                            accountsList.add(Objects.requireNonNull(authResult.getUser()).getUid());
                                        }
                                        newDeviceManager.setUid(accountsList);
                                        newDeviceManager.setDisable(false);
                                        newDeviceManager.setNoOfAccounts(1);

                                        // update
                                        updateUserWithDeviceID(documentSnapshot, newDeviceManager);
                                    }
                                }
                            } else {
                                // Linked device not found
                                DeviceManager newDeviceManager = new DeviceManager();
                                newDeviceManager.setDeviceId(advertisingId);
                                List<String> accountsList = new ArrayList<>();
                                if (authResult.getUser() != null) {
                                    accountsList.add(Objects.requireNonNull(authResult.getUser()).getUid());
                                }
                                newDeviceManager.setUid(accountsList);
                                newDeviceManager.setDisable(false);
                                newDeviceManager.setNoOfAccounts(1);

                                // update
                                updateUserWithDeviceID(documentSnapshot, newDeviceManager);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            finalLoginProcess(documentSnapshot);
                        }
                    });
        }
    }

    /**
     * Returns true only when the snapshot exists and has the disable field, so a document without
     * that field is treated as if no device record existed.
     */
    private boolean checkIfDeviceDocExists(DocumentSnapshot documentSnapshot) {
        if (documentSnapshot != null && documentSnapshot.exists()) {
            return documentSnapshot.contains(KEY_DISABLE);
        }
        return false;
    }

    /**
     * Replaces the whole device document with set(); login goes on through finalLoginProcess
     * whether the write succeeds or fails.
     */
    private void updateUserWithDeviceID(DocumentSnapshot documentSnapshot, DeviceManager deviceManager) {
        firebaseFirestore.collection("suspicious_activity")
                .document(advertisingId)
                .set(deviceManager)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        finalLoginProcess(documentSnapshot);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        finalLoginProcess(documentSnapshot);
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which closes this screen.
     */
    private void showAlertDialog(String message, String title) {
        new MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * Returns true without inflating any menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled, by closing the screen; every item is reported as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }
}
