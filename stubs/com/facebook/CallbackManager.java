// Stand-in for Facebook Login (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. LoginButton starts an intent naming no real app (request code 64206); the
// picked account comes back as the activity result data with the String extras "email" and "name".
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInTokens;

public class CallbackManager {
    private final Map<Integer, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    private CallbackManager() {
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Stand-in only: used by LoginButton.registerCallback for the request code it starts with. */
    public void registerCallback(int requestCode, FacebookCallback<LoginResult> callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * RESULT_OK with an "email" extra gives onSuccess with a token for that account, RESULT_CANCELED
     * gives onCancel, anything else onError. Returns false for request codes it has no callback for.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        String email = data == null ? null : data.getStringExtra("email");
        if (resultCode == Activity.RESULT_OK && email != null) {
            Map<String, String> claims = new LinkedHashMap<>();
            claims.put("provider", "facebook.com");
            claims.put("email", email);
            claims.put("name", data.getStringExtra("name"));
            callback.onSuccess(new LoginResult(new AccessToken(StandInTokens.sign(claims))));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook login gave no account"));
        }
        return true;
    }
}
