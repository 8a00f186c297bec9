/*
 * Adds the Xóc đĩa betting controls to the shared casino table: two door buttons, cancel, double,
 * repeat, and a set of chip buttons built from the amounts the server sends. The base class's
 * phase callbacks are extended to keep DAYCUNGBAT in step and to show the bet controls only while
 * bets are open and the player is not a viewer. onUpdateCUA shows each door's total and resets the
 * pot to their sum.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * Xóc đĩa (game 9): nine seats betting on the doors; DAYCUNGBAT is true while the bowl covers the
 * dice. During the betting time the player picks a chip of the table's amounts and bets it on chẵn
 * (door 0) or lẻ (door 1), cancels, doubles or repeats the last round's bets.
 */
public class XocDiaStage extends CasinoStage {
    public boolean DAYCUNGBAT = true;
    public MyButton btn_chan, btn_le, btn_huycuoc, btn_gapdoi, btn_datlai;
    public MyButton[] btn_chip = new MyButton[0];
    /**
     * The amount each door tap bets; zero until onNhanCacMucCuocXD picks a chip.
     */
    public long chip;

    public XocDiaStage(MainScreen screen) {
        super(screen, 9);
        // Door taps read chip when tapped, so they bet whichever chip is picked at that moment.
        btn_chan = tableButton("Chẵn", 330, 270, () -> SendData.onXocDiaDatCuoc((byte) 0, chip));
        btn_le = tableButton("Lẻ", 490, 270, () -> SendData.onXocDiaDatCuoc((byte) 1, chip));
        btn_huycuoc = tableButton("Hủy cược", 410, 10, () -> SendData.onTableMove(SendData.XOC_DIA_HUYCUOC));
        btn_gapdoi = tableButton("Gấp đôi", 410, 55, () -> SendData.onTableMove(SendData.XOC_DIA_DATGAPDOI));
        btn_datlai = tableButton("Đặt lại", 515, 55, () -> SendData.onTableMove(SendData.XOC_DIA_DATLAI));
    }

    @Override
    public void onBeGinXocDia(byte seconds) {
        // Set before delegating, so any base handling that reads the flag sees the new value.
        DAYCUNGBAT = true;
        super.onBeGinXocDia(seconds);
    }

    @Override
    public void onBeGinXocDia_mobat(byte seconds) {
        DAYCUNGBAT = false;
        super.onBeGinXocDia_mobat(seconds);
    }

    @Override
    public void onBeGinXocDia_timedatcuoc(byte seconds) {
        super.onBeGinXocDia_timedatcuoc(seconds);
        // Viewers (isView) get no bet controls; players see them once the betting time opens.
        post(() -> showBets(!BaseInfo.gI().isView));
    }

    @Override
    public void onXocDia_timeDungCuoc(Message msg) {
        super.onXocDia_timeDungCuoc(msg);
        // Bet controls hide again when betting stops.
        post(() -> showBets(false));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        showBets(false);
    }

    private void showBets(boolean show) {
        for (MyButton b : new MyButton[]{btn_chan, btn_le, btn_huycuoc, btn_gapdoi, btn_datlai})
            b.setVisible(show);
        for (MyButton b : btn_chip)
            b.setVisible(show);
    }

    /** The table's amounts become the chips; the smallest is picked. */
    @Override
    public void onNhanCacMucCuocXD(Message msg) {
        // Body: one byte count, then that many long amounts.
        final long[] levels = read(msg, r -> {
            long[] v = new long[r.readByte()];
            for (int i = 0; i < v.length; i++)
                v[i] = r.readLong();
            return v;
        });
        if (levels != null)
            post(() -> {
                // Old chip buttons are removed before the new set replaces them, so a repeated
                // message leaves no stale chips.
                for (MyButton b : btn_chip)
                    b.remove();
                btn_chip = new MyButton[levels.length];
                for (int i = 0; i < levels.length; i++) {
                    final int k = i;
                    // Two columns 105 px apart, rows 45 px down from y 145: amount 0 at (410,145),
                    // amount 1 at (515,145), amount 2 at (410,100).
                    btn_chip[i] = tableButton(BaseInfo.formatMoney(levels[i]), 410 + 105 * (i % 2), 145 - 45 * (i / 2), () -> pickChip(levels, k));
                }
                pickChip(levels, 0);
            });
    }

    /** The doors' totals; the pot is their sum. */
    @Override
    public void onUpdateCUA(Message msg) {
        final long[] doors = read(msg, r -> {
            // A leading byte is skipped, then the chẵn and lẻ totals are read.
            r.readByte();
            return new long[]{r.readLong(), r.readLong()};
        });
        if (doors != null)
            post(() -> {
                lbl_info.setText("Chẵn: " + BaseInfo.formatMoney(doors[0]) + "   Lẻ: " + BaseInfo.formatMoney(doors[1]));
                // Resetting before addPot makes the pot the current sum, not a running total; 500
                // and 300 give 800.
                pot = 0;
                addPot(doors[0] + doors[1]);
            });
    }

    private void pickChip(long[] levels, int k) {
        chip = levels[k];
        // Only the picked chip is shown in gold; the rest go white.
        for (int i = 0; i < btn_chip.length; i++)
            btn_chip[i].setColorText(i == k ? Color.GOLD : Color.WHITE);
    }
}
