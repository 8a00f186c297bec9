package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Sâm (game 6): five seats, the master starts.
 */
public class XamStage extends HasMasterStage {

    public XamStage(MainScreen screen) {
        super(screen, 5);
    }
}
