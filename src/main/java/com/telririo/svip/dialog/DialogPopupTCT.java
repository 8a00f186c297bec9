/*
 * Popup dialog that can show a time string and resets its group whenever it is hidden.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogPopupTCT extends BaseDialog {
    public DialogPopupTCT(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPopupTCT(this.mainGame, this);
    }

    public void onShow() {
        super.onShow();
    }

    public void onShow(String time) {
        super.onShow();
        ((GroupPopupTCT) this.groupDialog).show(time);
    }

    public void onHide() {
        super.onHide();
        ((GroupPopupTCT) this.groupDialog).reset();
    }
}
