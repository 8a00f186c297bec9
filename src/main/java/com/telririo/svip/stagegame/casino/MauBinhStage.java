package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Mậu binh (game 3): four seats, the master starts.
 */
public class MauBinhStage extends HasMasterStage {

    public MauBinhStage(MainScreen screen) {
        super(screen, 4);
    }
}
