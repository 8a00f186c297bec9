package com.telririo.svip.stagegame.slot;

// SKELETON
public class HistoryJackPotInfo {
    public HistoryJackPotInfo(String p0, int p1, String p2, int p3) {}
    public long getMoney() { return (long) 0; }
    public String getNick() { return null; }
    public int getRoomId() { return (int) 0; }
    public String getTime() { return null; }
}
