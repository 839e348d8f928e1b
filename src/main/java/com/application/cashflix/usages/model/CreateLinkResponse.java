/*
 * Gson fills this reply of the createUrl.php request by field name: a status, a message and the
 * short link to share.
 */
package com.application.cashflix.usages.model;

public class CreateLinkResponse {

    String status;
    String message;
    String shortLink;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getShortLink() {
        return shortLink;
    }
}
