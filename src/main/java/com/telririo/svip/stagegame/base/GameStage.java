package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.component.Stage;
import com.telririo.svip.screens.MainScreen;

/**
 * A stage of the main screen. openStage runs each time MainScreen makes it the current stage.
 */
public class GameStage extends Stage {
    public MainScreen screen;

    public GameStage(MainScreen screen) {
        this(screen, screen.viewport);
    }

    public GameStage(MainScreen screen, Viewport viewport) {
        super(viewport);
        this.screen = screen;
    }

    public void openStage() {
    }
}
