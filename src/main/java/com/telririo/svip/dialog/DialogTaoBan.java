package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;

/**
 * The create-table dialog; onCreateTable closes it once the table is made.
 */
public class DialogTaoBan extends BaseDialog {

    public DialogTaoBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    public void initGroup() {
        groupDialog = new GroupPanel(mainGame, this, "TẠO BÀN") {
            @Override
            protected void build() {
                setPanelSize(460, 260);
            }
        };
    }
}
