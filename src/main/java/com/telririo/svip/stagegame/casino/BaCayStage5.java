/*
 * Ba cây table with nine BacayPlayer5 seats, a pot chip and three bet buttons worth one, two and
 * five times the table stake. Each message handler lets CasinoStage do its work first, then posts
 * the button changes. The buttons appear when betting opens, for players only, and hide once the
 * user's bet shows, on the flip, or when every table button is disabled. addPot keeps the pot chip
 * showing the running pot.
 */
package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.network.Message;
import com.telririo.svip.player.BacayPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * Ba cây (game 4): nine BacayPlayer5 seats; chip_tong is the pot the winners' chips fly from.
 * When betting opens the player bets one, two or five times the table's stake.
 */
public class BaCayStage5 extends CasinoStage {
    /**
     * chip_tong sits mid-table at (465, 215).
     */
    public ChipBay chip_tong;
    public MyButton[] btn_cuoc = new MyButton[3];

    public BaCayStage5(MainScreen screen) {
        super(screen, 9);
        chip_tong = new ChipBay();
        chip_tong.setPosition(465, 215);
        addActor(chip_tong);
        // With a stake of 1000, the buttons send 1000, 2000 and 5000.
        int[] times = {1, 2, 5};
        for (int i = 0; i < 3; i++) {
            final int k = times[i];
            // Buttons at x 285, 390 and 495, 105 px apart.
            btn_cuoc[i] = tableButton("Cược x" + k, 285 + 105 * i, 150,
                    () -> SendData.onCuoc(SendData.CUOC_3CAY, BaseInfo.gI().betMoney * k));
        }
    }

    @Override
    protected ABSUser createPlayer(int i) {
        return new BacayPlayer5(i, this);
    }

    @Override
    protected void addPot(long money) {
        super.addPot(money);
        // Shows the whole pot after super has added this amount.
        chip_tong.setMoneyChip(pot);
    }

    @Override
    public void onBeginRiseBacay(Message msg) {
        super.onBeginRiseBacay(msg);
        // Spectators never see the bet buttons.
        post(() -> showBets(!BaseInfo.gI().isView));
    }

    /** The player's own bet closes the choice. */
    @Override
    public void onCuoc3Cay(Message msg) {
        super.onCuoc3Cay(msg);
        post(() -> {
            // Seat 0's chip showing means the user's own bet is on the table, so the choice
            // closes; others' bets leave it open.
            if (players[0].chip.isVisible())
                showBets(false);
        });
    }

    @Override
    public void onFlip3Cay(Message msg) {
        super.onFlip3Cay(msg);
        post(() -> showBets(false));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        showBets(false);
    }

    private void showBets(boolean show) {
        for (MyButton b : btn_cuoc)
            b.setVisible(show);
    }
}
