package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Phỏm (game 0): four seats, the master starts.
 */
public class PhomStage extends HasMasterStage {

    public PhomStage(MainScreen screen) {
        super(screen, 4);
    }
}
