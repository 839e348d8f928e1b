/*
 * Carries a referrer's UID and whether that referral is completed, and can travel between Android
 * components as a Parcel.
 */
package com.application.cashflix.usages.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Referrer implements Parcelable {

    String referrerUID;
    boolean referCompleted;

    /**
     * Leaves referrerUID null and referCompleted false.
     */
    public Referrer() {
    }

    /**
     * Reads the UID, then the completion flag, matching writeToParcel's order. A non-zero byte
     * means true.
     */
    protected Referrer(Parcel in) {
        referrerUID = in.readString();
        referCompleted = in.readByte() != 0;
    }

    public static final Creator<Referrer> CREATOR = new Creator<Referrer>() {
        @Override
        public Referrer createFromParcel(Parcel in) {
            return new Referrer(in);
        }

        @Override
        public Referrer[] newArray(int size) {
            return new Referrer[size];
        }
    };

    public String getReferrerUID() {
        return referrerUID;
    }

    public void setReferrerUID(String referrerUID) {
        this.referrerUID = referrerUID;
    }

    public boolean isReferCompleted() {
        return referCompleted;
    }

    public void setReferCompleted(boolean referCompleted) {
        this.referCompleted = referCompleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, string then byte, must stay in step with the Parcel constructor.
        dest.writeString(referrerUID);
        dest.writeByte((byte) (referCompleted?1:0));
    }
}
