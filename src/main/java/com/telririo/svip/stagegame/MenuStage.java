package com.telririo.svip.stagegame;

import com.telririo.svip.screens.MainScreen;

/**
 * The lobby. It has the select-game screen's header, player panel and buttons; in state MENU the
 * screen draws the game icons of FitSelectGame over it.
 */
public class MenuStage extends SelectGameStage {

    public MenuStage(MainScreen screen) {
        super(screen);
    }
}
