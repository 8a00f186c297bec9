/*
 * Gift-code dialog, whose content is a `GroupDialogGiftCode`.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

public class DialogGiftCode extends BaseDialog {
    public DialogGiftCode(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        this.groupDialog = new GroupDialogGiftCode(mainGame, this);
    }

}
