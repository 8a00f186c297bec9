/*
 * Settings dialog that refreshes its group each time it is opened.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogSetting extends BaseDialog {
    public DialogSetting(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupDialogSetting(this.mainGame, this);
    }

    public void onShow() {
        super.onShow();
        ((GroupDialogSetting) this.groupDialog).showST();
    }
}
