/*
 * Collects a six-digit code from six input boxes and checks it with a GET to the SMS verification
 * endpoint. The request path carries the session id from the VerificationId extra and the code.
 * The caller gets RESULT_OK only when the JSON reply's Status is Success; wrong codes and failures
 * show a toast and keep the screen open. Typing into a box moves focus to the next one, and the
 * resend button is hidden.
 */
package com.application.cashflix.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.usages.MySingleton;
import com.application.cashflix.usages.ServerSettings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;

/**
 * Checks the SMS OTP sent by the login and sign-up screens ("VerificationId" is the SMS API's
 * session) and returns RESULT_OK when it matches, RESULT_CANCELED when the user goes back.
 */
public class VerifyOtpActivity extends BaseActivity {

    private TextInputEditText[] boxes;
    private String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_otp);
        verificationId = getIntent().getStringExtra("VerificationId");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_black);
        String phone = getIntent().getStringExtra("PHONE");
        // Shows the number with the +91 prefix, or an empty title when no PHONE extra was passed.
        getSupportActionBar().setTitle(phone == null ? "" : "+91 " + phone);
        setProgressMessage(getString(R.string.validating_otp));

        boxes = new TextInputEditText[]{findViewById(R.id.one), findViewById(R.id.two), findViewById(R.id.three),
                findViewById(R.id.four), findViewById(R.id.five), findViewById(R.id.six)};
        // The last box gets no watcher, since there is no box after it.
        for (int i = 0; i < boxes.length - 1; i++) {
            TextInputEditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only non-empty text moves focus on, so deleting a character leaves focus
                    // where it is.
                    if (s.length() != 0) {
                        next.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        findViewById(R.id.btnResendOtp).setVisibility(View.GONE);
        MaterialButton btnValidateOtp = findViewById(R.id.btnValidateOtp);
        btnValidateOtp.setOnClickListener(view -> {
            hideKeyboard(view);
            checkOTP();
        });
        MaterialButton btnChangeMobileNumber = findViewById(R.id.btnChangeMobileNumber);
        btnChangeMobileNumber.setOnClickListener(view -> {
            hideKeyboard(view);
            // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
            finish();
        });
    }

    private void checkOTP() {
        StringBuilder otp = new StringBuilder();
        for (TextInputEditText box : boxes) {
            otp.append(box.getEditableText().toString().trim());
        }
        // The trimmed box texts are joined before counting, so only the total matters: "12", "",
        // "3", "4", "5", "6" also makes six characters and passes.
        if (otp.length() != 6) {
            Toast.makeText(this, "Enter 6-digit OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        String url = ServerSettings.url("https://2factor.in/API/V1/YOUR_2FACTOR_API_KEY/SMS/VERIFY/"
                + verificationId + "/" + otp);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            hideProgressDialog();
            try {
                // The comparison ignores case; a reply without a Status key throws JSONException
                // and ends in the generic error toast.
                if (response.getString("Status").equalsIgnoreCase("Success")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "Wrong OTP", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Network and HTTP errors also hide the progress dialog first, so the screen is usable
            // again.
            hideProgressDialog();
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        });
        MySingleton.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts like back and leaves RESULT_CANCELED for the caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
