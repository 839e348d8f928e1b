/*
 * Gson fills the account fields returned by the phone lookup. The class is Serializable, so a
 * record can be put in an Intent or a Bundle.
 */
package com.application.cashflix.usages.model.checkIfPhoneExists;

import java.io.Serializable;

public class UserRecord implements Serializable {

    String uid;
    String displayName;
    String email;
    String phoneNumber;
    boolean disabled;

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The getter is named getDisabled, not isDisabled; Gson sets the field directly, so the name
     * has no effect on parsing.
     */
    public boolean getDisabled() {
        return disabled;
    }
}
