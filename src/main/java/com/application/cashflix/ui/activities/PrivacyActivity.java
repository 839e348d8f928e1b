/*
 * Shows a web page in a web view: the page named by the caller in the URL extra (the privacy
 * policy or about us), or the privacy policy when none is named.
 */
package com.application.cashflix.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.R;
import com.application.cashflix.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity {

    public static final String URL = "URL";

    ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white);

        String url = getIntent().getStringExtra(URL);
        if (url == null) {
            url = getString(R.string.privacy_policy_url);
        }
        getSupportActionBar().setTitle(url.equals(getString(R.string.about_us_url))
                ? R.string.about_us : R.string.privacy_policy);

        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
