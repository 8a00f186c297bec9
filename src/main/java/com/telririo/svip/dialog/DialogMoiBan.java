package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

/**
 * The players free to be invited to the table (onListInvite): name and money of each.
 */
public class DialogMoiBan extends BaseDialog {

    public DialogMoiBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    public void initGroup() {
        groupDialog = new GroupPanel(mainGame, this, "MỜI CHƠI") {
            @Override
            protected void build() {
                setPanelSize(460, 320);
            }
        };
    }

    public void onShow(ArrayList<InProfile> players) {
        StringBuilder b = new StringBuilder();
        for (InProfile p : players)
            b.append(p.displayName == null || p.displayName.isEmpty() ? p.nick : p.displayName)
                    .append("   ").append(p.money).append('\n');
        ((GroupPanel) groupDialog).setText(b.toString());
        onShow();
    }
}
