/*
 * Firestore maps one history entry to and from this class through the no-argument constructor and
 * the bean accessors. compareTo lets a list of entries be sorted in time order.
 */
package com.application.cashflix.usages.model;

import com.google.firebase.Timestamp;

/**
 * One entry of a user's history (users/{uid}/history). Ordered by time of activity, oldest first.
 */
public class History implements Comparable<History> {

    String uid;
    String refererrUID;
    /**
     * The amount is stored as text, so sums need a conversion first.
     */
    String amount;
    Timestamp timeOfActivity;
    /**
     * The offer id is an int here, while ShareEarnActivity keeps its offer id as a String.
     */
    int offerId;
    String description;

    public History() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRefererrUID() {
        return refererrUID;
    }

    public void setRefererrUID(String refererrUID) {
        this.refererrUID = refererrUID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Timestamp getTimeOfActivity() {
        return timeOfActivity;
    }

    public void setTimeOfActivity(Timestamp timeOfActivity) {
        this.timeOfActivity = timeOfActivity;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Delegates to Timestamp.compareTo, so earlier entries sort first. Both entries need a
     * timeOfActivity, because a null one fails with NullPointerException.
     */
    @Override
    public int compareTo(History other) {
        return timeOfActivity.compareTo(other.timeOfActivity);
    }
}
