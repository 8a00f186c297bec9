/*
 * Each platform passes its own implementation of this interface to MainGame's constructor, and
 * game code reaches it through MainGame.ui whenever it needs sign-in, SMS, store, link,
 * notification or tracking work that only the host platform can do.
 */
package com.telririo.svip;

import java.util.ArrayList;

/**
 * What the game asks of the platform it runs on: sign-in, SMS, purchases, links, tracking.
 */
public interface PlatformBridge {
    public void OpenFBLink(String fanpage, String idFanpage);

    public void getRegID();

    public void goInternetSetting();

    public void moibanbechoi(ArrayList invitables);

    public void onGetPhoneCSKH();

    public void onLogin(String username, String password, byte type, String token);

    public void onLoginDuKhach();

    public void onLoginFacebook();

    public void onRegister(String username, String password);

    public void onSendSMS(String content, String number);

    public void onShowInAppPurchase();

    public void setShortcutBadge();

    public void set_num_notification();

    public void trackLogin(long userID);

    public void trackPayment(int type, int money);
}
