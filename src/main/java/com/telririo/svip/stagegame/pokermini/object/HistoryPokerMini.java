/*
 * Holds one Poker mini history entry: the cards are fixed at construction, while time, stake and
 * winnings are filled by setters afterwards.
 */
package com.telririo.svip.stagegame.pokermini.object;

/**
 * A played Poker mini hand: its cards, when, the stake and what it won.
 */
public class HistoryPokerMini {
    private int[] cards;
    private String time;
    private int bet;
    private long earnMoney;

    /**
     * The array is kept as given, not copied; time stays null and the numbers stay 0 until set.
     */
    public HistoryPokerMini(int[] cards) {
        this.cards = cards;
    }

    public int[] getCards() {
        return cards;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getBet() {
        return bet;
    }

    public void setBet(int bet) {
        this.bet = bet;
    }

    public long getEarnMoney() {
        return earnMoney;
    }

    public void setEarnMoney(long earnMoney) {
        this.earnMoney = earnMoney;
    }
}
