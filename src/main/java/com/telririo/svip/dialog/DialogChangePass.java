/*
 * Its content is a plain GroupPanel with only the change-password heading; initGroup adds no
 * fields or buttons.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

/**
 * Built and hidden by MainScreen; nothing opens it.
 */
public class DialogChangePass extends BaseDialog {
    public DialogChangePass(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "ĐỔI MẬT KHẨU");
    }
}
