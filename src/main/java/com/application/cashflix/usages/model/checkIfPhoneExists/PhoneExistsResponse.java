/*
 * Gson fills this reply of a phone lookup by field name: a status, a message and the matching
 * account's UserRecord.
 */
package com.application.cashflix.usages.model.checkIfPhoneExists;

public class PhoneExistsResponse {

    String status;
    String message;
    UserRecord userRecord;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserRecord getUserRecord() {
        return userRecord;
    }
}
