/*
 * On each show, rebuilds the table on the render thread with one row per player passed in. A
 * tapped row sends an invite by nick and closes the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

/**
 * The players free to be invited to the table (onListInvite): name and money of each; a tap
 * invites that player.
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
                scrolledTable(40, 40, 380, 210);
            }
        };
    }

    public void onShow(final ArrayList<InProfile> players) {
        // The list is read later, on the render thread, so a change to it after this call changes
        // what is listed.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                GroupPanel panel = (GroupPanel) groupDialog;
                panel.table.clear();
                for (final InProfile p : players) {
                    // Each row shows the displayName, or the nick when that is null or empty, then
                    // the money value as a raw number. For example, nick "abc", empty displayName
                    // and money 5000 give "abc   5000".
                    panel.cell((p.displayName == null || p.displayName.isEmpty() ? p.nick : p.displayName)
                            + "   " + p.money, 380, Color.WHITE).addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // The invite goes by nick, whichever name the row shows.
                            SendData.onInvite(p.nick);
                            onHide();
                        }
                    });
                    panel.table.row();
                }
            }
        });
        onShow();
    }
}
