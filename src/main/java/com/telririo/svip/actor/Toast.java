package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.Group;
import com.telririo.svip.screens.MainScreen;

/**
 * The screen's first toast layer in stageDialog, under toast2. Nothing shows a toast on it, so it
 * stays empty and lets every touch through.
 */
public class Toast extends Group {
    public Toast(MainScreen screen) {
        setTouchable(Touchable.disabled);
        setVisible(false);
    }
}
