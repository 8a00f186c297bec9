package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.MessInfo;

/**
 * One message of the mailbox. Opening an unread one marks it read and tells the server, which
 * answers with onReadMessage.
 */
public class DialogDocThu extends BaseDialog {
    public DialogDocThu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "ĐỌC THƯ");
    }

    public void onShow(MessInfo mess) {
        ((GroupPanel) this.groupDialog).setText("Từ: " + mess.guitu + "\nLúc: " + mess.guiLuc + "\n\n" + mess.noiDung);
        if (mess.isread == 0) {
            mess.isread = 1;
            SendData.onReadMessage(mess.id);
        }
        onShow();
    }
}
