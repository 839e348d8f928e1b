// Stand-in for Google Sign-In (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. The sign-in intent names no real picker; the picked account comes back as the
// activity result data with the String extras "email" and "name" (given by a test or a person).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    /** Action of the sign-in intent; its extras "serverClientId" and "requestEmail" tell what was asked. */
    public static final String ACTION_SIGN_IN = "standin.google.SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** No account is remembered between sign-ins here, so signing out always succeeds at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }
}
