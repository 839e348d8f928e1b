/*
 * Dialog that checks the typed email is present and well formed, then asks Firebase Auth to send a
 * password-reset mail to it. The first failing check shows its error on the input layout and
 * stops; an email that passes clears the error. The dialog closes only when the request succeeds;
 * a failure toasts the exception's message and stays open for another try.
 */
package com.application.cashflix.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.application.cashflix.R;
import com.application.cashflix.databinding.ForgotPasswordBinding;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Asks for the account's email and requests a password-reset mail for it.
 */
public class ForgotPassword extends DialogFragment {

    ForgotPasswordBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ForgotPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonResetPassword.setOnClickListener(v -> {
            String email = binding.emailResetPassword.getEditableText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                binding.layoutEmailResetPassword.setErrorEnabled(true);
                binding.layoutEmailResetPassword.setError(getString(R.string.error_required));
                return;
            }
            // Uses the platform's EMAIL_ADDRESS pattern, which needs a dotted domain, so
            // "user@host" is rejected.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.layoutEmailResetPassword.setErrorEnabled(true);
                binding.layoutEmailResetPassword.setError(getString(R.string.error_email_not_valid));
                return;
            }
            binding.layoutEmailResetPassword.setErrorEnabled(false);
            FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(task -> {
                // The reply can arrive after the dialog has been detached; without a context there
                // is nothing to toast or dismiss.
                if (getContext() == null) {
                    return;
                }
                if (task.isSuccessful()) {
                    Toast.makeText(getContext(), R.string.auth_reset_mail_sent, Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(getContext(), task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
