package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;

/**
 * Tiến lên miền Nam one against one (game 11): two seats, the master starts.
 */
public class TLMNSoloStage extends HasMasterStage {

    public TLMNSoloStage(MainScreen screen) {
        super(screen, 2);
    }
}
