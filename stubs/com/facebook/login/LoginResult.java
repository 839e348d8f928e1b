// Stand-in for Facebook Login (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. LoginButton starts an intent naming no real app (request code 64206); the
// picked account comes back as the activity result data with the String extras "email" and "name".
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
