package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.statics.Res;

/**
 * A player's profile: the user's own (from the select-game screen) or another player's
 * (onDetailUser). The user's own offers the phone-and-name form and, while the account still
 * needs it, activation by SMS.
 */
public class DialogThongTin extends BaseDialog {
    private MyButton btnCapNhat, btnActive;
    private String info = "";
    private String theDuKien = "";

    public DialogThongTin(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "THÔNG TIN") {
            @Override
            protected void build() {
                btnCapNhat = button("Cập nhật", 60, 25, new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.dialogNhapSDT.onShow();
                    }
                });
                btnActive = button("Kích hoạt", 260, 25, new Runnable() {
                    @Override
                    public void run() {
                        mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
                    }
                });
            }
        };
    }

    public void onShow(final MainInfo user) {
        final boolean own = user == BaseInfo.gI().mainInfo;
        info = "Tên: " + user.displayname + "\nTài khoản: " + user.nick + "   ID: " + user.userID
                + "\nXu: " + BaseInfo.formatMoney(user.money) + "   VIP: " + user.level_vip
                + "\nĐiện thoại: " + user.phoneNumber
                + "\nThắng: " + user.soLanThang + "   Thua: " + user.soLanThua
                + "\nNgày tạo: " + user.create_at;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                btnCapNhat.setVisible(own);
                btnActive.setVisible(own && BaseInfo.gI().showActive);
            }
        });
        ((GroupPanel) this.groupDialog).setText(info + theDuKien);
        onShow();
    }

    public void setTextTheDuKien(String text) {
        theDuKien = "\nThẻ dự kiến: " + text;
        ((GroupPanel) this.groupDialog).setText(info + theDuKien);
    }

    public void showActive(final boolean show) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                btnActive.setVisible(show);
            }
        });
    }
}
