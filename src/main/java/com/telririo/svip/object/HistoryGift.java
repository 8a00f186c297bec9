package com.telririo.svip.object;

/**
 * One row of onHistoryGetGift: when the gift was claimed, what it was and its state.
 */
public class HistoryGift {
    public String time;
    public String gift;
    public String status;

    public HistoryGift(String time, String gift, String status) {
        this.time = time;
        this.gift = gift;
        this.status = status;
    }
}
