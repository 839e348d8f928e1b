/*
 * Firestore maps the profile to and from this class through the no-argument constructor and the
 * bean accessors.
 */
package com.application.cashflix.usages.model;

/**
 * A user's profile document (users/{uid}).
 */
public class User {

    String name;
    String email;
    String phone;
    /**
     * The balance is a double. AuthFlowsTest expects a new user's document to hold 0.0 once the
     * details are saved.
     */
    double wallet;

    public User() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }
}
