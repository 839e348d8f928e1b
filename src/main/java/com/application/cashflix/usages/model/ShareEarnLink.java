/*
 * Mutable holder for a share link, its count of successful shares and the amount earned from it.
 */
package com.application.cashflix.usages.model;

public class ShareEarnLink {


    String linkUrl;
    int successfulShares;
    float earnedAmount;

    /**
     * Starts with an empty link, zero shares and zero earnings rather than nulls.
     */
    public ShareEarnLink(){

        this.linkUrl = "";
        this.successfulShares = 0;
        this.earnedAmount = 0.0f;

    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSuccessfulShares() {
        return successfulShares;
    }

    public void setSuccessfulShares(int successfulShares) {
        this.successfulShares = successfulShares;
    }

    public float getEarnedAmount() {
        return earnedAmount;
    }

    public void setEarnedAmount(float earnedAmount) {
        this.earnedAmount = earnedAmount;
    }
}
