package com.telririo.svip.desktop;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.PlatformBridge;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The desktop's platform bridge. Log in, register and guest play go to the game server through
 * SendData. The rest is a stand-in: Facebook sign-in is not available and in-app purchase answers
 * unpaid, since neither service exists on the desktop; links and SMS are shown to the user, not
 * opened or sent; tracking, badges and push registration do nothing.
 */
public class DesktopBridge implements PlatformBridge {

    private void notice(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().game.mainScreen.dialogWaitting.onHide();
                BaseInfo.gI().game.mainScreen.dialogThongBao.onShow(text);
            }
        });
    }

    /**
     * One id per installation, kept in the preferences.
     */
    private String imei() {
        if (Res.IMEI.isEmpty()) {
            String id = Gdx.app.getPreferences("com.telririo.svip.device").getString("id", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString();
                Gdx.app.getPreferences("com.telririo.svip.device").putString("id", id).flush();
            }
            Res.IMEI = id;
        }
        return Res.IMEI;
    }

    @Override
    public void onLogin(String username, String password, byte type, String token) {
        SendData.onLogin(username, password, type, token);
    }

    @Override
    public void onRegister(String username, String password) {
        Res.USERNAME = username;
        Res.PASSWORD = password;
        SendData.onRegister(username, password, imei(), false);
    }

    @Override
    public void onLoginDuKhach() {
        SendData.onLoginDuKhach(imei());
    }

    @Override
    public void onLoginFacebook() {
        notice("Đăng nhập Facebook không có trên máy tính.");
    }

    @Override
    public void onShowInAppPurchase() {
        notice("Giao dịch chưa được thanh toán.");
    }

    @Override
    public void onSendSMS(String content, String number) {
        notice("Soạn tin: " + content + " gửi " + number);
    }

    @Override
    public void OpenFBLink(String fanpage, String idFanpage) {
        notice(fanpage);
    }

    @Override
    public void moibanbechoi(ArrayList invitables) {
        notice("Mời bạn bè không có trên máy tính.");
    }

    @Override
    public void goInternetSetting() {
    }

    @Override
    public void getRegID() {
    }

    @Override
    public void onGetPhoneCSKH() {
        SendData.onGetPhoneCSKH();
    }

    @Override
    public void setShortcutBadge() {
    }

    @Override
    public void set_num_notification() {
    }

    @Override
    public void trackLogin(long userID) {
    }

    @Override
    public void trackPayment(int type, int money) {
    }
}
