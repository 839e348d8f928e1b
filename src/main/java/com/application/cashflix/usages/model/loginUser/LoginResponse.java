/*
 * Gson fills this reply of the login request: a status, a message and a token.
 */
package com.application.cashflix.usages.model.loginUser;

public class LoginResponse {

    String status;
    String message;
    String token;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
