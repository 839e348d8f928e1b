// Stand-in for Firebase Auth (a sign-in service): a plain in-memory replacement of the members this app
// calls, so that the code runs here. Accounts live in memory; tokens are checked with standin.StandInTokens.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private FacebookAuthProvider() {
    }

    /** The access token comes from the Facebook Login stand-in. */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
