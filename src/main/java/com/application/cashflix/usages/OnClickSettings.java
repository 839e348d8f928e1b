package com.application.cashflix.usages;

/**
 * Click on a settings row, by the row's KEY.
 */
public interface OnClickSettings {
    void clickedItem(int key);
}
