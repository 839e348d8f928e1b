/*
 * Shows a three-page pager of OnBoardingFragment pages and keeps the dots and buttons in step with
 * the current page through showPage, which runs on each page change. Next and back move the pager
 * by one page. Skip and finish both open the login screen and finish this one.
 */
package com.application.cashflix.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.application.cashflix.BaseActivity;
import com.application.cashflix.databinding.ActivityOnboardingBinding;
import com.application.cashflix.ui.fragments.OnBoardingFragment;

/**
 * First-start pages (tasks, track, redeem) with dots; skip and finish open the login screen.
 */
public class OnboardingActivity extends BaseActivity {

    /**
     * Must agree with the three dots handled in showPage and with the pages that
     * OnBoardingFragment.getInstance builds.
     */
    private static final int PAGES = 3;
    ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewpagerOnBoarding.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return OnBoardingFragment.getInstance(position);
            }

            @Override
            public int getItemCount() {
                return PAGES;
            }
        });
        binding.viewpagerOnBoarding.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Applies page 0's dots and buttons right away, before the user turns any page.
        showPage(0);

        binding.btnNext.setOnClickListener(view ->
                binding.viewpagerOnBoarding.setCurrentItem(binding.viewpagerOnBoarding.getCurrentItem() + 1));
        binding.btnBack.setOnClickListener(view ->
                binding.viewpagerOnBoarding.setCurrentItem(binding.viewpagerOnBoarding.getCurrentItem() - 1));
        binding.btnSkip.setOnClickListener(view -> openLogin());
        binding.btnFinish.setOnClickListener(view -> openLogin());
    }

    private void showPage(int position) {
        binding.dotOne.setAlpha(position == 0 ? 1f : 0.3f);
        binding.dotTwo.setAlpha(position == 1 ? 1f : 0.3f);
        binding.dotThree.setAlpha(position == 2 ? 1f : 0.3f);
        // With three pages, the last page is position 2; there, next and skip give way to finish.
        boolean last = position == PAGES - 1;
        binding.btnBack.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.btnNext.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.btnFinish.setVisibility(last ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps skip's space in the layout, while GONE removes next entirely, so on page
        // 2 finish can take next's place.
        binding.btnSkip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes onboarding from the back stack, so back from the login screen does not
        // return here.
        finish();
    }
}
