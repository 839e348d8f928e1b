/*
 * Firestore maps a redemption request to and from this class through the no-argument constructor
 * and the bean accessors. Every field is set separately, and the class checks none of them.
 */
package com.application.cashflix.usages.model;

import com.google.firebase.Timestamp;

/**
 * A wallet redemption request (redemption collection). Status is "success", "failed" or pending.
 */
public class Redemption {

    String uid;
    String name;
    /**
     * The amount is text while User.wallet is a double, so any arithmetic between them needs a
     * conversion.
     */
    String amount;
    String phone;
    /**
     * requestedTime is a Firebase Timestamp, so it is stored as a Firestore timestamp rather than
     * as text.
     */
    Timestamp requestedTime;
    /**
     * status is free text, and the class does not check it against any set of values.
     */
    String status;
    String transactionID;

    public Redemption() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Timestamp getRequestedTime() {
        return requestedTime;
    }

    public void setRequestedTime(Timestamp requestedTime) {
        this.requestedTime = requestedTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
