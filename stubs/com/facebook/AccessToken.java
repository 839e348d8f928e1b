// Stand-in for Facebook Login (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. LoginButton starts an intent naming no real app (request code 64206); the
// picked account comes back as the activity result data with the String extras "email" and "name".
package com.facebook;

public class AccessToken {
    private final String token;

    AccessToken(String token) {
        this.token = token;
    }

    /** A stand-in token (standin.StandInTokens) with the claims provider "facebook.com", email, name. */
    public String getToken() {
        return token;
    }
}
