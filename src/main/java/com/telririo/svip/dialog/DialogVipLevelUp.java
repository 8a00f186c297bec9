package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

/**
 * Congratulates the user on a new VIP level (onVipLevelUp).
 */
public class DialogVipLevelUp extends BaseDialog {
    public DialogVipLevelUp(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "LÊN CẤP VIP");
    }

    /**
     * Without this overload onVipLevelUp's byte would widen to BaseDialog.onShow(float) and be
     * taken as a show time.
     */
    public void onShow(byte level) {
        ((GroupPanel) this.groupDialog).setText("Chúc mừng bạn đã lên VIP " + level + "!");
        onShow();
    }
}
