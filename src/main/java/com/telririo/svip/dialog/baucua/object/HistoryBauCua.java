package com.telririo.svip.dialog.baucua.object;

/**
 * One recorded round: its stake, winnings, three dice values and time.
 */
public class HistoryBauCua {
    public long earnMoney;
    public long moneyCuoc;
    public int result_1;
    public int result_2;
    public int result_3;
    public String time;
}
