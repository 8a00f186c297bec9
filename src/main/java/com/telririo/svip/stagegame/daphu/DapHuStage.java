package com.telririo.svip.stagegame.daphu;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * A mini-game layer of the main screen that the screen only builds, draws and acts; it holds
 * nothing yet.
 */
public class DapHuStage extends GameStage {
    public DapHuStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
    }
}
