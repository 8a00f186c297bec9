/*
 * The content is a GroupPanel subclass with a user-name field and two buttons; the field is
 * refilled from BaseInfo each time the content is shown. A tap on the field brings up MainScreen's
 * on-screen keyboard bound to it, and both buttons hide that keyboard before closing. Send refuses
 * an empty trimmed name with a notice. Otherwise it closes the dialog, shows the waiting dialog
 * and sends the request. hide is overridden so that isShowing is cleared first.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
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
        // isShowing is cleared before the base hide, as DialogThongBao does as well.
        isShowing = false;
        super.hide();
    }

    static class Content extends GroupPanel {
        private MyTextField txtUsername;
        private ButtonSlot btnOk, btnCancel;

        Content(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "LẤY LẠI MẬT KHẨU");
        }

        @Override
        protected void build() {
            setPanelSize(560, 300);
            // The corner close button is hidden, so Cancel is the way out, and it also takes the
            // keyboard down.
            btnClose.setVisible(false);
            lblText.setAlignment(Align.top);
            lblText.setText("Nhập tên đăng nhập của bạn");

            txtUsername = new MyTextField("", ResourceManager.shared().txtStyleUsername);
            txtUsername.setMessageText("  Tên đăng nhập");
            txtUsername.setAlignment(Align.center);
            txtUsername.setSize(309, 52);
            // Horizontally centered: the field is 309 px wide, so x is half the panel width minus
            // 154.5.
            txtUsername.setPosition(getWidth() / 2 - txtUsername.getWidth() / 2, 110);
            txtUsername.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The keyboard is added, pointed at this field with its placeholder text, then
                    // shown with this Content as its owner.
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
                    // An empty name only raises a notice; the dialog and the keyboard stay as they
                    // are.
                    if (username.isEmpty()) {
                        mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập");
                        return;
                    }
                    // The keyboard and this dialog go first, then the waiting dialog appears
                    // before the request is sent.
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
            // Set after super.show, so each opening starts from the stored user name and drops
            // anything typed before.
            txtUsername.setText(BaseInfo.gI().username);
        }
    }
}
