/*
 * Fills a details form from the intent's NAME and PHONE extras, falling back to the signed-in
 * Firebase user's display name and phone number and taking the email from that user. On save it
 * validates the three required fields and writes a User with a zero wallet to users/{uid}. A
 * non-empty referral code then adds a Referrer document under that user. Only after every write
 * succeeds does openMain set the ADD_DETAILS and LOGIN_STATUS flags and replace the task with the
 * main screen. A failed write hides the progress dialog and toasts the error, leaving the form
 * open for another try.
 */
package com.application.cashflix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.MainActivity;
import com.application.cashflix.R;
import com.application.cashflix.usages.model.Referrer;
import com.application.cashflix.usages.model.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * After sign-up: the user's name, email and phone, and an optional referral code (a friend's uid),
 * saved to users/{uid} (and users/{uid}/refer/referrer_information) before the main screen.
 */
public class AddDetailsActivity extends BaseActivity {

    private TextInputLayout inputLayoutName, inputLayoutEmail, inputLayoutPhone;
    private TextInputEditText editName, editEmail, editPhone, editReferral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_details);
        inputLayoutName = findViewById(R.id.inputLayoutName);
        inputLayoutEmail = findViewById(R.id.inputLayoutEmail);
        inputLayoutPhone = findViewById(R.id.inputLayoutPhone);
        editName = findViewById(R.id.editName);
        editEmail = findViewById(R.id.editEmail);
        editPhone = findViewById(R.id.editPhone);
        editReferral = findViewById(R.id.editReferral);

        String name = getIntent().getStringExtra("NAME");
        String phone = getIntent().getStringExtra("PHONE");
        String email = null;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // Extras take priority; the account's values are used only when an extra is null or
            // empty.
            if (TextUtils.isEmpty(name)) {
                name = user.getDisplayName();
            }
            if (TextUtils.isEmpty(phone)) {
                phone = user.getPhoneNumber();
            }
            // There is no email extra, so the email always comes from the account, or stays null
            // when no user is signed in.
            email = user.getEmail();
        }
        editName.setText(name);
        editEmail.setText(email);
        editPhone.setText(phone);

        MaterialButton btnSaveDetails = findViewById(R.id.btnSaveDetails);
        btnSaveDetails.setOnClickListener(view -> {
            hideKeyboard(view);
            saveDetails();
        });
    }

    /**
     * Trims the field, shows or clears its required error, and returns the trimmed text for the
     * caller's emptiness check; for example, "  " yields "" and sets the error.
     */
    private String required(TextInputEditText edit, TextInputLayout layout) {
        String text = edit.getEditableText().toString().trim();
        layout.setErrorEnabled(text.isEmpty());
        layout.setError(text.isEmpty() ? getString(R.string.error_required) : null);
        return text;
    }

    private void saveDetails() {
        // All three fields are checked before any return, so every empty field shows its error at
        // once rather than only the first.
        String name = required(editName, inputLayoutName);
        String email = required(editEmail, inputLayoutEmail);
        String phone = required(editPhone, inputLayoutPhone);
        String referralCode = editReferral.getEditableText().toString().trim();
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user there is no uid for the document path, so saving stops without
        // a message.
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || firebaseUser == null) {
            return;
        }
        User user = new User();
        user.setName(name);
        user.setEmail(email);
        user.setPhone(phone);
        // set() replaces the whole users/{uid} document, so the wallet starts at 0 here.
        user.setWallet(0);

        setProgressMessage(getString(R.string.auth_saving_details));
        showProgressDialog();
        DocumentReference userDocument = FirebaseFirestore.getInstance().collection("users").document(firebaseUser.getUid());
        userDocument.set(user)
                .addOnSuccessListener(unused -> {
                    if (referralCode.isEmpty()) {
                        openMain();
                        return;
                    }
                    Referrer referrer = new Referrer();
                    referrer.setReferrerUID(referralCode);
                    referrer.setReferCompleted(false);
                    // This write is chained inside the first write's success, so the main screen
                    // opens only once both documents exist; the referral is stored as not
                    // completed.
                    userDocument.collection("refer").document("referrer_information").set(referrer)
                            .addOnSuccessListener(v -> openMain())
                            .addOnFailureListener(this::failed);
                })
                .addOnFailureListener(this::failed);
    }

    private void failed(Exception e) {
        hideProgressDialog();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void openMain() {
        hideProgressDialog();
        sharedPreferences.edit().putBoolean("ADD_DETAILS", true).putBoolean("LOGIN_STATUS", true).apply();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the sign-up screens from the back stack, so
        // back cannot return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
