package com.application.cashflix;

import androidx.fragment.app.Fragment;

/**
 * Shared base of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
