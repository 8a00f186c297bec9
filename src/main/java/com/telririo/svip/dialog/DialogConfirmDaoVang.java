/*
 * Confirmation dialog with a countdown. It holds the `VuongQuocHPGroup` that the OK button acts
 * on, and it is opened through `setTimeDown`.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPGroup;

public class DialogConfirmDaoVang extends BaseDialog {
    public DialogConfirmDaoVang(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupConfirmDaoVang(this.mainGame, this);
    }

    public void setSlotStage(VuongQuocHPGroup slotStage) {
        ((GroupConfirmDaoVang) this.groupDialog).setSlotStage(slotStage);
    }

    public VuongQuocHPGroup getSlotStage() {
        return ((GroupConfirmDaoVang) this.groupDialog).getSlotStage();
    }

    public void setTimeDown(int time) {
        // This shows the dialog as well. The show is posted, so the countdown below is already set
        // on the group when the dialog reaches the stage.
        super.onShow();
        ((GroupConfirmDaoVang) this.groupDialog).setTimeDown(time);
    }
}
