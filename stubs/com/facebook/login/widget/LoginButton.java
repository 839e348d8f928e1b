// Stand-in for Facebook Login (a sign-in service): a plain replacement of the members this app calls, so
// that the code runs here. LoginButton starts an intent naming no real app (request code 64206); the
// picked account comes back as the activity result data with the String extras "email" and "name".
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

/** A button that, when clicked, starts the login for result: action ACTION_LOGIN, request code REQUEST_CODE. */
public class LoginButton extends Button {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "standin.facebook.LOGIN";

    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            Intent intent = new Intent(ACTION_LOGIN)
                    .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
            ((Activity) c).startActivityForResult(intent, REQUEST_CODE);
        });
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }
}
