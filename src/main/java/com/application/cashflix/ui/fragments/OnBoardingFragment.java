/*
 * A single onboarding page, built with a position through getInstance. When the view is created,
 * that position picks one of three sets of animation, title and description.
 */
package com.application.cashflix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.cashflix.BaseFragment;
import com.application.cashflix.R;
import com.application.cashflix.databinding.FragmentOnboardingBinding;

public class OnBoardingFragment extends BaseFragment {

    FragmentOnboardingBinding binding;
    Context context;

    /**
     * Stores the position under "POS". onViewCreated reads it back, so pages should be made here,
     * not through the constructor.
     */
    public static OnBoardingFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POS", position);
        OnBoardingFragment fragment = new OnBoardingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments, or a stored value of -1, fall back to the first page.
        int pos = 0;
        if (getArguments() != null) {
            int position = getArguments().getInt("POS", -1);
            if (position != -1) {
                pos = position;
            }
        }
        // Positions 0, 1 and 2 each fill in one page. Any other value matches no case and leaves
        // the layout's own contents.
        switch (pos) {
            case 0:
                binding.onboardingAnimation.setAnimation(R.raw.tasks);
                binding.title.setText(R.string.title_tasks);
                binding.description.setText(R.string.description_tasks);
                break;
            case 1:
                binding.onboardingAnimation.setAnimation(R.raw.track);
                binding.title.setText(R.string.track_your_earnings);
                binding.description.setText(R.string.description_track);
                break;
            case 2:
                binding.onboardingAnimation.setAnimation(R.raw.rupee);
                binding.title.setText(R.string.title_redeem);
                binding.description.setText(R.string.description_redeem);
                break;
        }
    }
}
