package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

/**
 * Holds GroupNhapSDT, the phone-and-name form; opened from the profile.
 */
public class DialogNhapSDT extends BaseDialog {
    public DialogNhapSDT(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupNhapSDT(this.mainGame, this);
    }

    /**
     * Opens with an empty phone field, the name field shown and the profile's avatar.
     */
    public void onShow() {
        ((GroupNhapSDT) this.groupDialog).onShow(true);
        super.onShow();
    }
}
