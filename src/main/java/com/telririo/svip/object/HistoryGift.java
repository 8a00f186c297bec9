package com.telririo.svip.object;

// SKELETON
public class HistoryGift {
    public HistoryGift(String p0, String p1, String p2) {}
}
