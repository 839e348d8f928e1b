// Stand-in for Google Sign-In (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. The sign-in intent names no real picker; the picked account comes back as the
// activity result data with the String extras "email" and "name" (given by a test or a person).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** A stand-in token (standin.StandInTokens) with the claims provider "google.com", email, name. */
    public String getIdToken() {
        return idToken;
    }
}
