package com.telririo.svip.stagegame.casino;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.player.XitoPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * Xì tố (game 2): five XitoPlayer seats.
 */
public class XiToStage extends CasinoStage {

    public XiToStage(MainScreen screen) {
        super(screen, 5);
    }

    @Override
    protected ABSUser createPlayer(int i) {
        return new XitoPlayer(i, this);
    }
}
