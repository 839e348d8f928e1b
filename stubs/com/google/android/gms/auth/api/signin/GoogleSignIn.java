// Stand-in for Google Sign-In (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. The sign-in intent names no real picker; the picked account comes back as the
// activity result data with the String extras "email" and "name" (given by a test or a person).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInTokens;

public class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The result data carries the picked account as extras "email" and "name"; none means cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        String name = data.getStringExtra("name");
        Map<String, String> claims = new LinkedHashMap<>();
        claims.put("provider", "google.com");
        claims.put("email", email);
        claims.put("name", name);
        return Tasks.forResult(new GoogleSignInAccount(StandInTokens.sign(claims)));
    }
}
