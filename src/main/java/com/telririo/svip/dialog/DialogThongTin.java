/*
 * Shows one player's details in a titled panel and decides, for each player, which actions are
 * offered. initGroup builds the buttons and the avatar once. Each onShow(MainInfo) then records
 * whether the player is the user and keeps the nick for the item button. It composes the text and
 * queues the visibility and avatar changes on the render thread before opening. setTextTheDuKien
 * and showActive adjust the profile afterwards: the first adds a line that later shows keep, and
 * the second toggles only the activation button.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.statics.Res;

/**
 * A player's profile: the user's own (from the select-game screen) or another player's
 * (onDetailUser). The user's own offers the phone-and-name form, a new display name, a new
 * avatar (a tap on it) and, while the account still needs it, activation by SMS.
 */
public class DialogThongTin extends BaseDialog {
    /**
     * btnCapNhat and btnNem sit in the same place; onShow shows the first only on the user's own
     * profile and the second only on another player's, so the two never show together.
     */
    private MyButton btnCapNhat, btnActive, btnDoiTen, btnNem;
    private Image avatar;
    /**
     * own and nick are set by each onShow(MainInfo) and read later by the avatar tap and by the
     * item button.
     */
    private boolean own;
    private String nick;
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
                btnDoiTen = button("Đổi tên", 460, 25, new Runnable() {
                    @Override
                    public void run() {
                        mainGame.mainScreen.dialogDatTen.onShow();
                    }
                });
                // The avatar starts on the first image until setAvatar replaces it.
                avatar = new Image(ResourceManager.shared().avatars[0]);
                avatar.setBounds(getWidth() - 140, getHeight() - 170, 90, 90);
                avatar.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // A tap opens the avatar picker only when the profile shown is the user's
                        // own.
                        if (own)
                            mainGame.mainScreen.dialogAvatar.onShow();
                    }
                });
                addActor(avatar);
                btnNem = button("Ném đạo cụ", 60, 25, new Runnable() {
                    @Override
                    public void run() {
                        // Sends for the nick of the last profile shown, then closes the dialog.
                        SendData.onBuyItem(nick, 1);
                        onHide();
                    }
                });
            }
        };
    }

    public void onShow(final MainInfo user) {
        // Compared by reference, so only the very MainInfo object that BaseInfo holds counts as
        // own, not an equal copy of it.
        own = user == BaseInfo.gI().mainInfo;
        nick = user.nick;
        info = "Tên: " + user.displayname + "\nTài khoản: " + user.nick + "   ID: " + user.userID
                + "\nXu: " + BaseInfo.formatMoney(user.money) + "   VIP: " + user.level_vip
                + "\nĐiện thoại: " + user.phoneNumber
                + "\nThắng: " + tong(user.soLanThang) + "   Thua: " + tong(user.soLanThua)
                + "\nXu cao nhất: " + BaseInfo.formatMoney(user.soTienMax)
                + "\nNgày tạo: " + user.create_at;
        // The widget changes are queued because setAvatar must run on the render thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                btnCapNhat.setVisible(own);
                btnDoiTen.setVisible(own);
                setAvatar(user.idAvata);
                btnActive.setVisible(own && BaseInfo.gI().showActive);
                // The item button needs both another player's profile and the casino stage as the
                // current one.
                btnNem.setVisible(!own && mainGame.mainScreen.currenStage == mainGame.mainScreen.curentCasino);
            }
        });
        ((GroupPanel) this.groupDialog).setText(info + theDuKien);
        // setText has already queued the text, so it runs ahead of the show.
        onShow();
    }

    /**
     * The sum of the counts of "game-count" pairs, as onProfile sums the user's: "0-5,1-3" gives 8.
     */
    private static int tong(String pairs) {
        int n = 0;
        for (String p : pairs.split(","))
            n += p.contains("-") ? Integer.parseInt(p.split("-")[1]) : 0;
        return n;
    }

    /**
     * Render thread only.
     */
    public void setAvatar(int idAvata) {
        // idAvata indexes the avatars array directly, so it must lie within the array's length.
        avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[idAvata]));
    }

    public void setTextTheDuKien(String text) {
        // Kept in a field so that every later onShow appends it to the new text as well.
        theDuKien = "\nThẻ dự kiến: " + text;
        ((GroupPanel) this.groupDialog).setText(info + theDuKien);
    }

    public void showActive(final boolean show) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only the activation button changes; the other buttons keep what onShow set.
                btnActive.setVisible(show);
            }
        });
    }
}
