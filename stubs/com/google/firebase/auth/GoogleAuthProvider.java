// Stand-in for Firebase Auth (a sign-in service): a plain in-memory replacement of the members this app
// calls, so that the code runs here. Accounts live in memory; tokens are checked with standin.StandInTokens.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** The id token comes from the Google Sign-In stand-in; the access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
