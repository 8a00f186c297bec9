package com.telririo.svip.stagegame.xocdia;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * Xóc đĩa (game 9): nine seats betting on the doors; DAYCUNGBAT is true while the bowl covers the
 * dice.
 */
public class XocDiaStage extends CasinoStage {
    public boolean DAYCUNGBAT = true;

    public XocDiaStage(MainScreen screen) {
        super(screen, 9);
    }

    @Override
    public void onBeGinXocDia(byte seconds) {
        DAYCUNGBAT = true;
        super.onBeGinXocDia(seconds);
    }

    @Override
    public void onBeGinXocDia_mobat(byte seconds) {
        DAYCUNGBAT = false;
        super.onBeGinXocDia_mobat(seconds);
    }
}
