/*
 * The user's profile, opened from the main screen's header: name, email and phone from the user's
 * document, the app's version, and a settings list (redeem, refer, privacy policy) that opens each
 * screen by the row's KEY. About us opens the about page in the privacy screen; log out signs out,
 * clears LOGIN_STATUS and ADD_DETAILS and returns to the login screen. The ad card stays hidden.
 */
package com.application.cashflix.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.adapters.SettingsAdapter;
import com.application.cashflix.databinding.ActivityProfileBinding;
import com.application.cashflix.usages.OnClickSettings;
import com.application.cashflix.usages.model.Settings;
import com.application.cashflix.usages.model.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives settings row taps through OnClickSettings, which the adapter calls with the tapped
 * row's key.
 */
public class ProfileActivity extends BaseActivity implements OnClickSettings {

    /**
     * These keys tie each settings row built in onCreate to its branch in clickedItem; a new row
     * needs a new key handled there.
     */
    static final int KEY_REDEEM = 1;
    static final int KEY_REFER = 2;
    static final int KEY_PRIVACY_POLICY = 3;

    ActivityProfileBinding binding;
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);
        getSupportActionBar().setTitle(R.string.profile);

        binding.adProfileCard.setVisibility(View.GONE);

        try {
            // Reads this package's own versionName; if the lookup fails, the version text keeps
            // its layout default.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionTxt.setText(getString(R.string.profile_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        List<Settings> list = new ArrayList<>();
        list.add(new Settings(getString(R.string.redeem), KEY_REDEEM, R.drawable.ic_profile_setting));
        list.add(new Settings(getString(R.string.refer_and_earn), KEY_REFER, R.drawable.ic_profile_setting));
        list.add(new Settings(getString(R.string.privacy_policy), KEY_PRIVACY_POLICY, R.drawable.ic_profile_setting));
        SettingsAdapter settingsAdapter = new SettingsAdapter(this);
        settingsAdapter.setList(list);
        settingsAdapter.setOnClickSettings(this);
        binding.recyclerSettings.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSettings.setAdapter(settingsAdapter);

        // Opens the privacy screen with the about-us URL; that screen picks the About us title by
        // comparing against the same string.
        binding.aboutUs.setOnClickListener(view -> openPage(R.string.about_us_url));

        binding.btnLogout.setOnClickListener(view -> logout());

        // The profile fields keep their layout defaults until this asynchronous read returns.
        getUserDocument();
    }

    private void getUserDocument() {
        // Assumes a signed-in user, because getCurrentUser() is dereferenced directly.
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid())
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    // A missing document leaves the fields unchanged, and with no failure listener
                    // a failed read changes nothing either.
                    if (documentSnapshot.exists()) {
                        User user = documentSnapshot.toObject(User.class);
                        binding.name.setText(user.getName());
                        binding.email.setText(user.getEmail());
                        binding.phone.setText(user.getPhone());
                    }
                });
    }

    @Override
    public void clickedItem(int key) {
        // Keys not listed here fall through and do nothing.
        if (key == KEY_REDEEM) {
            startActivity(new Intent(this, RedemptionActivity.class));
        } else if (key == KEY_REFER) {
            startActivity(new Intent(this, ReferralActivity.class));
        } else if (key == KEY_PRIVACY_POLICY) {
            openPage(R.string.privacy_policy_url);
        }
    }

    /**
     * Takes a string resource id, not URL text, and sends the resolved string as the URL extra.
     */
    private void openPage(int url) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra(PrivacyActivity.URL, getString(url));
        startActivity(intent);
    }

    private void logout() {
        firebaseAuth.signOut();
        // Resets both flags that the add-details screen sets in openMain.
        sharedPreferences.edit().putBoolean("LOGIN_STATUS", false).putBoolean("ADD_DETAILS", false).apply();
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task removes every signed-in screen, so back cannot return to them after
        // logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }
}
