/*
 * Firestore maps this class by field name, reading it through the public no-argument constructor
 * and the getter and setter pairs and writing it back through them.
 */
package com.application.cashflix.usages.model;

import java.util.List;

/**
 * The accounts seen on one device (suspicious_activity/{advertisingId}).
 */
public class DeviceManager {

    String deviceId;
    /**
     * The ids of the accounts seen on the device; AuthErrorsTest writes a one-entry list.
     */
    List<String> uid;
    /**
     * AuthErrorsTest expects a device with disable true to get the Device Blocked dialog, and a
     * device with two accounts to refuse a third.
     */
    boolean disable;
    int noOfAccounts;

    public DeviceManager() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getUid() {
        return uid;
    }

    public void setUid(List<String> uid) {
        this.uid = uid;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public int getNoOfAccounts() {
        return noOfAccounts;
    }

    public void setNoOfAccounts(int noOfAccounts) {
        this.noOfAccounts = noOfAccounts;
    }
}
