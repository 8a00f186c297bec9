package com.telririo.svip.stagegame.pokermini.object;

// SKELETON
public class HistoryPokerMini {
    public HistoryPokerMini(int[] p0) {}
    public void setBet(int p0) {}
    public void setEarnMoney(long p0) {}
    public void setTime(String p0) {}
}
