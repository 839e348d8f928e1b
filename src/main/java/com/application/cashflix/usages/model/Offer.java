/*
 * Holds one offer that is read from Firestore or passed between Android components as a Parcel,
 * and orders offers by priority for sorting. The no-argument constructor supplies defaults, and
 * these stay in place for any field a mapped document lacks. The Parcel constructor and
 * writeToParcel move every field in one fixed order. compareTo lets Collections.sort put lower
 * priority values first.
 */
package com.application.cashflix.usages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;

import java.util.Date;

public class Offer implements Comparable<Offer>, Parcelable {

    int offerId;
    String name;
    String description;
    String shortDescription;
    String bannerUrl;
    boolean status;

    String amount;

    boolean disclaimer;

    int priority;
    int dailyCaps;

    Timestamp createdTime;

    boolean shareAndEarn;
    boolean capsExhausted;

    Timestamp lastDownloaded;

    /**
     * Firestore's object mapper needs this no-argument constructor. Values set here stay for
     * fields a document does not contain, so an offer with no priority keeps Integer.MAX_VALUE and
     * sorts after every offer that has one.
     */
    public Offer(){

        this.offerId = 0;
        // description has not been assigned at this point, so shortDescription, bannerUrl and name
        // all start as null, the same as description.
        this.shortDescription = this.description;
        this.bannerUrl = this.description;
        this.name = this.description;
        this.status = true;

        this.amount = "0.0";

        this.priority = Integer.MAX_VALUE;
        this.disclaimer = false;
        // Both timestamps start at the moment of construction, so a mapped document that omits
        // them still yields non-null values.
        this.createdTime = new Timestamp(new Date());

        this.dailyCaps = 1000000;
        this.shareAndEarn = false;
        this.capsExhausted = false;

        this.lastDownloaded = new Timestamp(new Date());
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel values carry no names, so
     * moving, adding or removing one read without the matching write shifts every later value.
     * Booleans come back from single bytes, and any non-zero byte means true.
     */
    protected Offer(Parcel in) {
        offerId = in.readInt();
        name = in.readString();
        bannerUrl = in.readString();
        shortDescription = in.readString();
        disclaimer = in.readByte() != 0;
        description = in.readString();
        // Timestamp is itself Parcelable, so it is read with its own class loader. A null written
        // by writeParcelable comes back as null.
        createdTime = in.readParcelable(Timestamp.class.getClassLoader());
        amount = in.readString();
        status = in.readByte() != 0;
        capsExhausted = in.readByte() != 0;
        shareAndEarn = in.readByte() != 0;
        priority = in.readInt();
        dailyCaps = in.readInt();
        lastDownloaded = in.readParcelable(Timestamp.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild Offer objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    public boolean isCapsExhausted() {
        return capsExhausted;
    }

    public void setCapsExhausted(boolean capsExhausted) {
        this.capsExhausted = capsExhausted;
    }

    public boolean isShareAndEarn() {
        return shareAndEarn;
    }

    public void setShareAndEarn(boolean shareAndEarn) {
        this.shareAndEarn = shareAndEarn;
    }

    public Timestamp getLastDownloaded() {
        return lastDownloaded;
    }

    public void setLastDownloaded(Timestamp lastDownloaded) {
        this.lastDownloaded = lastDownloaded;
    }

    public int getDailyCaps() {
        return dailyCaps;
    }

    public void setDailyCaps(int dailyCaps) {
        this.dailyCaps = dailyCaps;
    }

    public boolean isDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(boolean disclaimer) {
        this.disclaimer = disclaimer;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Returns the same value as isDisclaimer.
     */
    public boolean hasDisclaimer() {
        return disclaimer;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Timestamp getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Timestamp createdTime) {
        this.createdTime = createdTime;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Orders by priority ascending, so 1 sorts before 5. Integer.compare avoids the overflow that
     * subtraction would give when comparing Integer.MAX_VALUE with a negative priority.
     */
    @Override
    public int compareTo(Offer offer) {
        return Integer.compare(this.priority, offer.getPriority());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order. Each boolean becomes one
     * byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offerId);
        dest.writeString(name);
        dest.writeString(bannerUrl);
        dest.writeString(shortDescription);
        dest.writeByte((byte) (disclaimer?1:0));
        dest.writeString(description);
        dest.writeParcelable(createdTime, flags);
        dest.writeString(amount);
        dest.writeByte((byte) (status?1:0));
        dest.writeByte((byte) (capsExhausted?1:0));
        dest.writeByte((byte) (shareAndEarn?1:0));
        dest.writeInt(priority);
        dest.writeInt(dailyCaps);
        dest.writeParcelable(lastDownloaded, flags);
    }
}
