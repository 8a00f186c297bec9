/*
 * Mailbox dialog that fills a `GroupHomThu2` with messages and events and then shows itself.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.InfoEvent;
import com.telririo.svip.object.MessInfo;

import java.util.ArrayList;

public class DialogHomThu extends BaseDialog {
    public DialogHomThu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupHomThu2(this.mainGame, this);
    }

    public void onShow(ArrayList<MessInfo> mess, ArrayList<InfoEvent> events, int mode) {
        ((GroupHomThu2) this.groupDialog).show2(mess, events, mode);
        onShow();
    }
}
