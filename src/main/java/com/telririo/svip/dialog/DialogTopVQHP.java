/*
 * Leaderboard dialog with three lists, which opens on the `showBigWin` list.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogTopVQHP extends BaseDialog {
    public DialogTopVQHP(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupTopVQHP(this.mainGame, this);
    }

    public void onShow() {
        super.onShow();
        ((GroupTopVQHP) this.groupDialog).showBigWin();
    }

    public void creatLSDaoVang() {
        ((GroupTopVQHP) this.groupDialog).showDaoVang();
    }

    public void creatBigWin() {
        ((GroupTopVQHP) this.groupDialog).showBigWin();
    }

    public void creatLSNoHu() {
        ((GroupTopVQHP) this.groupDialog).showNoHu();
    }
}
