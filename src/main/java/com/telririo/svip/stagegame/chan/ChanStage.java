package com.telririo.svip.stagegame.chan;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Chắn (game 13): four seats, the master starts.
 */
public class ChanStage extends HasMasterStage {

    public ChanStage(MainScreen screen) {
        super(screen, 4);
    }
}
