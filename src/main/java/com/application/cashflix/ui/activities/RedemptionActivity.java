/*
 * Redeem: shows the wallet balance and the mobile number from the user's document. Redeem asks for
 * the whole balance: it writes a pending redemption and lowers the wallet by that amount. A zero
 * balance has nothing to redeem.
 */
package com.application.cashflix.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityRedemptionBinding;
import com.application.cashflix.usages.model.Redemption;
import com.application.cashflix.usages.model.User;
import com.application.cashflix.viewmodel.RedemptionViewModel;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Locale;

/**
 * Keeps the last wallet value read from users/{uid} and the loaded User. redeem needs both, so it
 * refuses until the read has filled them.
 */
public class RedemptionActivity extends BaseActivity {

    ActivityRedemptionBinding binding;
    RedemptionViewModel redemptionViewModel;
    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
    String uid;
    User user;
    double wallet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedemptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);
        getSupportActionBar().setTitle(R.string.redeem);

        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        redemptionViewModel = new ViewModelProvider(this).get(RedemptionViewModel.class);
        // Gives the view model the uid before any redemption is added through it.
        redemptionViewModel.initialiseContext(uid);
        // Shows 0.00 right away, so the balance fields are not blank while the document loads.
        showWallet();

        firebaseFirestore.collection("users").document(uid)
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        user = documentSnapshot.toObject(User.class);
                        wallet = user.getWallet();
                        binding.mobileRedemption.setText(user.getPhone());
                        showWallet();
                    }
                });

        binding.btnRedeem.setOnClickListener(view -> redeem());
    }

    private void showWallet() {
        // Formats with Locale.US and two decimals, so 12.5 becomes "12.50" and the decimal point
        // stays a dot in every locale; the same text fills both the balance and the amount fields.
        String amount = getString(R.string.redeem_amount, String.format(Locale.US, "%.2f", wallet));
        binding.walletBalance.setText(amount);
        binding.amountRedemption.setText(amount);
    }

    private void redeem() {
        // Catches both a document that has not loaded yet and a zero or negative balance.
        if (user == null || wallet <= 0) {
            Toast.makeText(this, R.string.nothing_to_redeem, Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole loaded balance is redeemed; for example, a wallet of 37.456 records the amount
        // "37.46" and lowers the stored wallet by 37.456.
        double amount = wallet;
        Redemption redemption = new Redemption();
        redemption.setUid(uid);
        redemption.setName(user.getName());
        redemption.setAmount(String.format(Locale.US, "%.2f", amount));
        redemption.setPhone(user.getPhone());
        redemption.setRequestedTime(Timestamp.now());
        redemption.setStatus("pending");
        redemptionViewModel.addRedemption(redemption);

        // FieldValue.increment subtracts on the server from whatever value is stored, rather than
        // overwriting the field with a computed total.
        firebaseFirestore.collection("users").document(uid).update("wallet", FieldValue.increment(-amount));
        // The local copy is set to 0 without waiting for the write, so a second tap hits the
        // nothing-to-redeem check.
        wallet = 0;
        showWallet();
        Toast.makeText(this, R.string.redeem_requested, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
