package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

/**
 * The players free to be invited to the table (onListInvite): name and money of each.
 */
public class DialogMoiBan extends BaseDialog {
    private Label lblList;

    public DialogMoiBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    public void initGroup() {
        groupDialog = new BaseGroup(mainGame, this) {
            @Override
            public void initGroup() {
                Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_noti"));
                bkg.setSize(460, 320);
                addActor(bkg);
                setSize(460, 320);
                setOrigin(Align.center);
                Label title = new Label("MỜI CHƠI", FontManager.getInstance().lblFontBold20);
                title.setAlignment(Align.center);
                title.setBounds(0, 270, 460, 40);
                addActor(title);
                lblList = new Label("", ResourceManager.shared().lblFontNew16);
                lblList.setAlignment(Align.topLeft);
                lblList.setBounds(30, 20, 400, 240);
                addActor(lblList);
                ButtonSlot btnClose = new ButtonSlot("btn_dialog_menu_close") {
                    @Override
                    public void precessClicked() {
                        dialog.hide();
                    }
                };
                btnClose.setPosition(460 - btnClose.getWidth(), 320 - btnClose.getHeight());
                addActor(btnClose);
            }
        };
    }

    public void onShow(ArrayList<InProfile> players) {
        StringBuilder b = new StringBuilder();
        for (InProfile p : players)
            b.append(p.displayName == null || p.displayName.isEmpty() ? p.nick : p.displayName)
                    .append("   ").append(p.money).append('\n');
        lblList.setText(b.toString());
        onShow();
    }
}
