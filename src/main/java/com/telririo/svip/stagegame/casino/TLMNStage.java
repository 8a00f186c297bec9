package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Tiến lên miền Nam (game 1): four seats, the master starts.
 */
public class TLMNStage extends HasMasterStage {

    public TLMNStage(MainScreen screen) {
        super(screen, 4);
    }
}
