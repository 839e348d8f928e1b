/*
 * Firestore maps a report document to and from this class through the no-argument constructor and
 * the bean accessors. The reporter's name, email and phone are copied into the report itself, so
 * the report can be read without loading the user.
 */
package com.application.cashflix.usages.model;

import com.google.firebase.Timestamp;

/**
 * A user's report of a bad offer (tasks/{offerDocId}/report/{docId}).
 */
public class Report {

    String reason;
    /**
     * docId is the report's own document id, also stored inside the document.
     */
    String docId;
    String email;
    String name;
    String phone;
    /**
     * offerDocId is the Firestore id of the offer's document, which is a different value from the
     * numeric offerId.
     */
    String offerDocId;
    int offerId;
    String uid;
    /**
     * reportTime is a Firebase Timestamp, stored as a Firestore timestamp.
     */
    Timestamp reportTime;

    public Report() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOfferDocId() {
        return offerDocId;
    }

    public void setOfferDocId(String offerDocId) {
        this.offerDocId = offerDocId;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Timestamp getReportTime() {
        return reportTime;
    }

    public void setReportTime(Timestamp reportTime) {
        this.reportTime = reportTime;
    }
}
