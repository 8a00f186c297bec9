/*
 * Leaderboard dialog with three lists, which opens on the `showNoHu` list.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogTopTCT extends BaseDialog {
    public DialogTopTCT(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupTopTCT(this.mainGame, this);
    }

    public void onShow() {
        super.onShow();
        ((GroupTopTCT) this.groupDialog).showNoHu();
    }

    public void creatLSDaoVang() {
        ((GroupTopTCT) this.groupDialog).showHaiLoc();
    }

    public void creatBigWin() {
        ((GroupTopTCT) this.groupDialog).showBigWin();
    }

    public void creatLSNoHu() {
        ((GroupTopTCT) this.groupDialog).showNoHu();
    }
}
