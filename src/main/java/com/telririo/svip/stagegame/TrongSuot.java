package com.telririo.svip.stagegame;

import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * A see-through stage: the screen shows it while nothing else is up yet.
 */
public class TrongSuot extends GameStage {

    public TrongSuot(MainScreen screen) {
        super(screen);
        Image bg = new Image(ResourceManager.shared().trongsuot);
        bg.setSize(960, 540);
        addActor(bg);
    }
}
