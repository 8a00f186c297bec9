/*
 * Writes the formatted coin amount into the panel's text, then shows the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;

/**
 * Tells the user the server has given them free coins (onMoneyFree).
 */
public class DialogGiftMoney extends BaseDialog {
    public DialogGiftMoney(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "QUÀ TẶNG");
    }

    /**
     * The text is set before onShow, so the notice opens with this amount.
     */
    public void onShow(long money, byte gameid) {
        ((GroupPanel) this.groupDialog).setText("Bạn được tặng " + BaseInfo.formatMoney(money) + " xu miễn phí!");
        onShow();
    }
}
