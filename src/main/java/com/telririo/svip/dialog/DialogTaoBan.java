package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * The create-table dialog; onCreateTable closes it once the table is made.
 */
public class DialogTaoBan extends BaseDialog {

    public DialogTaoBan(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    public void initGroup() {
        groupDialog = new BaseGroup(mainGame, this) {
            @Override
            public void initGroup() {
                Image bkg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_noti"));
                bkg.setSize(460, 260);
                addActor(bkg);
                setSize(460, 260);
                setOrigin(Align.center);
                Label title = new Label("TẠO BÀN", FontManager.getInstance().lblFontBold20);
                title.setAlignment(Align.center);
                title.setBounds(0, 210, 460, 40);
                addActor(title);
                ButtonSlot btnClose = new ButtonSlot("btn_dialog_menu_close") {
                    @Override
                    public void precessClicked() {
                        dialog.hide();
                    }
                };
                btnClose.setPosition(460 - btnClose.getWidth(), 260 - btnClose.getHeight());
                addActor(btnClose);
            }
        };
    }
}
