package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.player.BacayPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * Ba cây (game 4): nine BacayPlayer5 seats; chip_tong is the pot the winners' chips fly from.
 */
public class BaCayStage5 extends CasinoStage {
    public ChipBay chip_tong;

    public BaCayStage5(MainScreen screen) {
        super(screen, 9);
        chip_tong = new ChipBay();
        chip_tong.setPosition(465, 215);
        addActor(chip_tong);
    }

    @Override
    protected ABSUser createPlayer(int i) {
        return new BacayPlayer5(i, this);
    }

    @Override
    protected void addPot(long money) {
        super.addPot(money);
        chip_tong.setMoneyChip(pot);
    }
}
