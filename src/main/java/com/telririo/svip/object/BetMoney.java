package com.telririo.svip.object;

/**
 * One stake offered for the tables.
 */
public class BetMoney {
    public long maxMoney;

    public void setListBet(long money) {
        maxMoney = money;
    }
}
