/*
 * Firestore maps one share-and-earn conversion to and from this class through the no-argument
 * constructor and the getter and setter pairs, matching fields by name.
 */
package com.application.cashflix.usages.model;

import com.google.firebase.Timestamp;

/**
 * One share-and-earn conversion (shareearn_activity); offerId is kept as a String.
 */
public class ShareEarnActivity {

    String uid;
    String amount;
    /**
     * conversionStatus is free text, and the class does not check it against any set of values.
     */
    String conversionStatus;
    Timestamp conversionTime;
    /**
     * This matches APIInterfaceShare.getLink, which also sends offerId as a String, unlike the int
     * offerId in History and PendingTransaction.
     */
    String offerId;
    String offerName;

    public ShareEarnActivity() {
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

    public String getConversionStatus() {
        return conversionStatus;
    }

    public void setConversionStatus(String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public Timestamp getConversionTime() {
        return conversionTime;
    }

    public void setConversionTime(Timestamp conversionTime) {
        this.conversionTime = conversionTime;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
