package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ChildScrListener;

/**
 * A second confirm, for invitations, so one can arrive while dialogConfirm is open.
 */
public class DialogConfirm3 extends DialogConfirm {
    public DialogConfirm3(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void onShow(String text, ChildScrListener listener) {
        onShow(text, "LỜI MỜI", listener);
    }
}
