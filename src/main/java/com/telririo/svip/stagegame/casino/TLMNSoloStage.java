package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;

/**
 * Tiến lên miền Nam one against one (game 11): two seats, the master starts.
 */
public class TLMNSoloStage extends TLMNStage {

    public TLMNSoloStage(MainScreen screen) {
        super(screen, 2);
    }
}
