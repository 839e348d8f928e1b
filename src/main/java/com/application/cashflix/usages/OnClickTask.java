package com.application.cashflix.usages;

/**
 * Clicks on an offer row: claim the task, or share and earn, by adapter position.
 */
public interface OnClickTask {
    void clickedTask(int adapterPosition);

    void shareAndEarn(int adapterPosition);
}
