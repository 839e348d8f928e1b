/*
 * Firestore reads and writes a pending claim through this class's no-argument constructor and its
 * getter and setter pairs, matching fields by name.
 */
package com.application.cashflix.usages.model;

import com.google.firebase.Timestamp;

/**
 * A claimed offer waiting for its conversion (users/{uid}/pending_activity/{objectId}).
 */
public class PendingTransaction {

    String uid;
    /**
     * The amount is text, not a number, as in History and Redemption.
     */
    String amount;
    String name;
    /**
     * The offer id is an int, as in History.
     */
    int offerId;
    String subId2;
    Timestamp timeOfActivity;
    /**
     * objectId is also a field inside the document, so an object read from Firestore carries its
     * own document key.
     */
    String objectId;

    public PendingTransaction() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getSubId2() {
        return subId2;
    }

    public void setSubId2(String subId2) {
        this.subId2 = subId2;
    }

    public Timestamp getTimeOfActivity() {
        return timeOfActivity;
    }

    public void setTimeOfActivity(Timestamp timeOfActivity) {
        this.timeOfActivity = timeOfActivity;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
