package com.telririo.svip.stagegame.casino;

import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.BetStage;

/**
 * Poker (game 8): five seats, the board in the middle of the table.
 */
public class PokerStage5 extends BetStage {

    public PokerStage5(MainScreen screen) {
        super(screen, 5);
    }
}
