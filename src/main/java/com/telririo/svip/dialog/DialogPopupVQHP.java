/*
 * Popup dialog that passes a type and a total amount to its `GroupPopupVQHP`.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogPopupVQHP extends BaseDialog {
    public DialogPopupVQHP(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPopupVQHP(this.mainGame, this);
    }

    public void onShow(int type, long allValue) {
        super.onShow();
        ((GroupPopupVQHP) this.groupDialog).onShow(type, allValue);
    }
}
