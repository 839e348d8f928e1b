// Stand-in for Firebase Auth (a sign-in service): a plain in-memory replacement of the members this app
// calls, so that the code runs here. Accounts live in memory; tokens are checked with standin.StandInTokens.
package com.google.firebase.auth;

/** A sign-in credential: the provider ("google.com", "facebook.com", "phone") and its token. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
