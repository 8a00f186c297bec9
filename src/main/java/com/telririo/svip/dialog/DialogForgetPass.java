package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * Password recovery: asks for the user name and sends it; the server answers with the SMS to send
 * (onGetPass).
 */
public class DialogForgetPass extends BaseDialog {
    public DialogForgetPass(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Content(mainGame, this);
    }

    @Override
    public void hide() {
        isShowing = false;
        super.hide();
    }

    static class Content extends BaseGroup {
        private MyTextField txtUsername;
        private ButtonSlot btnOk, btnCancel;

        Content(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(560, 300);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);

            Label lblTitle = new Label("LẤY LẠI MẬT KHẨU", FontManager.getInstance().lblFontBold22);
            lblTitle.setColor(Color.YELLOW);
            lblTitle.setSize(getWidth(), 40);
            lblTitle.setAlignment(Align.center);
            lblTitle.setPosition(0, getHeight() - 55);
            addActor(lblTitle);

            Label lblNote = new Label("Nhập tên đăng nhập của bạn", FontManager.getInstance().lblFont20);
            lblNote.setSize(getWidth(), 30);
            lblNote.setAlignment(Align.center);
            lblNote.setPosition(0, getHeight() - 100);
            addActor(lblNote);

            txtUsername = new MyTextField("", ResourceManager.shared().txtStyleUsername);
            txtUsername.setMessageText("  Tên đăng nhập");
            txtUsername.setAlignment(Align.center);
            txtUsername.setSize(309, 52);
            txtUsername.setPosition(getWidth() / 2 - txtUsername.getWidth() / 2, 110);
            txtUsername.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    mainGame.mainScreen.keyboard.onAddKeyBoard();
                    mainGame.mainScreen.keyboard.onSetTextField(txtUsername, false, "  Tên đăng nhập");
                    mainGame.mainScreen.keyboard.onShow("Done", true, Content.this, true, null, null);
                }
            });
            addActor(txtUsername);

            btnOk = new ButtonSlot("btn_dialog_restangle", "GỬI") {
                @Override
                public void precessClicked() {
                    String username = txtUsername.getText().trim();
                    if (username.isEmpty()) {
                        mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập");
                        return;
                    }
                    mainGame.mainScreen.keyboard.onHide();
                    dialog.onHide();
                    mainGame.mainScreen.dialogWaitting.onShow();
                    SendData.onGetPass(username);
                }
            };
            btnCancel = new ButtonSlot("btn_dialog_restangle", "HỦY") {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.keyboard.onHide();
                    dialog.onHide();
                }
            };
            btnOk.setPosition(getWidth() / 2 - btnOk.getWidth() - 30, 25);
            btnCancel.setPosition(getWidth() / 2 + 30, 25);
            addActor(btnOk);
            addActor(btnCancel);
        }

        @Override
        public void show() {
            super.show();
            txtUsername.setText(BaseInfo.gI().username);
        }
    }
}
