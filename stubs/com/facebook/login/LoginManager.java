// Stand-in for Facebook Login (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. LoginButton starts an intent naming no real app (request code 64206); the
// picked account comes back as the activity result data with the String extras "email" and "name".
package com.facebook.login;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** This stand-in keeps no logged-in token between logins, so there is nothing to clear. */
    public void logOut() {
    }
}
