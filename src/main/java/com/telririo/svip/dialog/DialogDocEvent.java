/*
 * Copies the given InfoEvent's title and content into the panel, then shows the dialog.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.InfoEvent;

/**
 * One event of the mailbox: its title and its text.
 */
public class DialogDocEvent extends BaseDialog {
    public DialogDocEvent(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "SỰ KIỆN");
    }

    /**
     * The title and text are set before onShow is called, so the panel opens with this event's
     * content.
     */
    public void onShow(InfoEvent event) {
        ((GroupPanel) this.groupDialog).setTitle(event.getTitle());
        ((GroupPanel) this.groupDialog).setText(event.getContent());
        onShow();
    }
}
