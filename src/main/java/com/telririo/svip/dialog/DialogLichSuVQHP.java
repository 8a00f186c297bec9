/*
 * History dialog for the `VuongQuocHP` screen that reloads its list on every show.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogLichSuVQHP extends BaseDialog {
    public DialogLichSuVQHP(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupLichSuVQHP(this.mainGame, this);
    }

    public void onShow() {
        super.onShow();
        ((GroupLichSuVQHP) this.groupDialog).showLS();
    }
}
