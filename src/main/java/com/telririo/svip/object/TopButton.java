/*
 * A MyButton drawn with atlasHup's "topontop" region. A tap does nothing except show the screen's
 * dialogTopNgay.
 */
package com.telririo.svip.object;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;

/**
 * Opens the top list (dialogTopNgay).
 */
public class TopButton extends MyButton {
    /**
     * The screen is kept so the dialog is looked up at the moment of the tap, not when the button
     * is built.
     */
    private MainScreen screen;

    public TopButton(MainScreen screen) {
        super(ResourceManager.shared().atlasHup.findRegion("topontop"));
        this.screen = screen;
    }

    @Override
    public void precessClicked() {
        screen.dialogTopNgay.onShow();
    }
}
