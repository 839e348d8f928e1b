/*
 * The user's referral code, which is their uid (a friend enters it on the add-details screen).
 * Tapping the code copies it to the clipboard; refer shares an invite with the code.
 */
package com.application.cashflix.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityReferralBinding;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The code is read once in onCreate and used by both the copy and the share handlers.
 */
public class ReferralActivity extends BaseActivity {

    ActivityReferralBinding binding;
    String referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReferralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);
        getSupportActionBar().setTitle(R.string.refer_and_earn);

        // Assumes a signed-in user; the uid itself is the code, which is what a friend types into
        // the add-details form.
        referralCode = FirebaseAuth.getInstance().getCurrentUser().getUid();
        binding.btnReferallCode.setText(referralCode);

        binding.btnReferallCode.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip text is the bare uid; "Referral Code" is only the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText("Referral Code", referralCode));
            Toast.makeText(this, R.string.referral_code_copied, Toast.LENGTH_SHORT).show();
        });

        // Fills the refer_message format with the code and passes it, with the referral image view
        // and the chooser title, to onShareItem.
        binding.btnRefer.setOnClickListener(view ->
                onShareItem(binding.imageReferralShare, getString(R.string.refer_message, referralCode),
                        getString(R.string.refer_chooser_title)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so menu handling never reaches the superclass.
        return true;
    }
}
