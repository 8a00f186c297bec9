/*
 * Free-spin dialog that shows a message and calls back a listener from its OK button.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ChildScrListener;

public class DialogSpinFree extends BaseDialog {
    public DialogSpinFree(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupSpinFree(this.mainGame, this);
    }

    public void onShow(String str, ChildScrListener listener) {
        ((GroupSpinFree) this.groupDialog).show(str);
        ((GroupSpinFree) this.groupDialog).clickOK = listener;
        onShow();
    }
}
