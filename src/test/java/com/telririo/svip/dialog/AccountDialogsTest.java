package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.utils.MyPreferences;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Account;
import stubserver.Accounts;

import java.lang.reflect.Field;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.login;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The account dialogs of the select-game screen against the stand-in: gift code, mailbox,
 * settings, and the phone-and-name form reached from the profile.
 */
public class AccountDialogsTest {
    static MainGame game;

    @BeforeAll
    static void start() throws Exception {
        game = GameHarness.start();
    }

    @Test
    public void aGiftCodeCreditsItsAmountOnceAndOtherOrRepeatedCodesAreRefused() {
        System.setProperty("svip.stub.giftcode", "TET2027:50000");
        login("giftuser1", "secret1");
        long before = server.accounts.get("giftuser1").money;
        SelectGameStage sel = openSelectGame();
        click(sel.btn_giftCode);
        shown(game.mainScreen.dialogGiftCode);
        MyTextField code = field(game.mainScreen.dialogGiftCode.groupDialog, "tf_gift");
        MyButton send = field(game.mainScreen.dialogGiftCode.groupDialog, "btnSendCode");

        onRender(() -> code.setText("NOPE2027"));
        click(send);
        serverDone();
        assertEquals(before, server.accounts.get("giftuser1").money);

        dismissNotice();
        onRender(() -> code.setText("tet2027"));
        click(send);
        waitFor(() -> BaseInfo.gI().mainInfo.money == before + 50000, "the credited balance");

        dismissNotice();
        click(send);
        serverDone();
        assertEquals(before + 50000, server.accounts.get("giftuser1").money);
        assertEquals(before + 50000, (long) onRender(() -> BaseInfo.gI().mainInfo.money));
    }

    @Test
    public void theMailboxListsTheServersMessagesAndReadingOneMarksItRead() {
        Accounts.Account a = server.accounts.create("mailuser1", "secret1");
        Account.Mail gift = Account.mail(Account.of(a), "Admin", "Quà tặng tháng 12 đã về");
        login("mailuser1", "secret1");
        waitFor(() -> BaseInfo.gI().allMess.size() == 2 && BaseInfo.gI().soTinNhan == 1, "the inbox");
        dismissNotice();
        SelectGameStage sel = openSelectGame();
        click(sel.btn_mail);
        shown(game.mainScreen.dialogHomThu);
        GroupHomThu2 box = (GroupHomThu2) game.mainScreen.dialogHomThu.groupDialog;
        Table list = field(box, "table");
        waitFor(() -> box.getTab() == GroupHomThu2.TAB_MESS && list.getChildren().size == 2, "two rows");
        Label row = onRender(() -> (Label) list.getChildren().get(1));
        assertTrue(onRender(() -> row.getText().toString()).contains("Quà tặng tháng 12 đã về"));

        click(row);
        shown(game.mainScreen.dialogDocThu);
        waitFor(() -> BaseInfo.gI().soTinNhan == 0 && gift.read, "the message marked read on both sides");
        Label text = field(game.mainScreen.dialogDocThu.groupDialog, "lblText");
        assertTrue(onRender(() -> text.getText().toString()).contains("Quà tặng tháng 12 đã về"));
    }

    @Test
    public void soundAndMusicTogglesAreSavedAndReadBackAfterARestart() {
        login("setuser1", "secret1");
        SelectGameStage sel = openSelectGame();
        click(sel.btn_setting);
        shown(game.mainScreen.dialogSetting);
        boolean sound = onRender(() -> BaseInfo.gI().isAmThanh);
        boolean music = onRender(() -> BaseInfo.gI().isNhacNen);
        MyButton soundButton = field(game.mainScreen.dialogSetting.groupDialog, "btn_sound");
        click(soundButton);
        click(field(game.mainScreen.dialogSetting.groupDialog, "btn_nhacnen"));
        restart();
        assertEquals(!sound, (boolean) onRender(() -> BaseInfo.gI().isAmThanh));
        assertEquals(!music, (boolean) onRender(() -> BaseInfo.gI().isNhacNen));

        click(soundButton);
        restart();
        assertEquals(sound, (boolean) onRender(() -> BaseInfo.gI().isAmThanh));
        assertEquals(!music, (boolean) onRender(() -> BaseInfo.gI().isNhacNen));
    }

    /**
     * What a restart does with the settings: the preferences are read again from disk, the login
     * stage takes the sound flag from them and a new settings group the music flag.
     */
    static void restart() {
        onRender(() -> {
            try {
                Field cache = Gdx.app.getClass().getDeclaredField("preferences");
                cache.setAccessible(true);
                ((ObjectMap<?, ?>) cache.get(Gdx.app)).clear();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            game.myPref = new MyPreferences();
            BaseInfo.gI().isAmThanh = game.myPref.getAmthanh();
            new GroupDialogSetting(game, game.mainScreen.dialogSetting);
        });
    }

    @Test
    public void theProfileFormSendsPhoneNameAndAvatarAndRefusesBadFieldsWithoutSending() {
        login("formuser1", "secret1");
        SelectGameStage sel = openSelectGame();
        click(sel.avatar);
        shown(game.mainScreen.dialogThongTin);
        click(field(game.mainScreen.dialogThongTin, "btnCapNhat"));
        shown(game.mainScreen.dialogNhapSDT);
        GroupNhapSDT form = (GroupNhapSDT) game.mainScreen.dialogNhapSDT.groupDialog;
        click(field(form, "avata"));
        shown(game.mainScreen.dialogAvatar);
        click(onRender(() -> game.mainScreen.dialogAvatar.groupDialog.getChildren().get(3 + 5)));
        gone(game.mainScreen.dialogAvatar);

        MyTextField phone = field(form, "txtSDT");
        MyTextField name = field(form, "txtName");
        MyButton ok = field(form, "btnOk");
        onRender(() -> {
            phone.setText("0912345678");
            name.setText("Nguoi Choi Moi");
        });
        click(ok);
        waitFor(() -> "Nguoi Choi Moi".equals(BaseInfo.gI().mainInfo.displayname), "the echoed name");
        Accounts.Account a = server.accounts.get("formuser1");
        assertEquals("0912345678", a.phone);
        assertEquals("Nguoi Choi Moi", a.displayName);
        assertEquals(5, a.idAvata);
        assertEquals("0912345678", onRender(() -> BaseInfo.gI().mainInfo.phoneNumber));

        String[][] refused = {{"0987654321", "Ngan123"}, {"098765432", "Ten Hop Le"}, {"098765432101", "Ten Hop Le"},
                {"09876543a1", "Ten Hop Le"}};
        for (String[] f : refused) {
            onRender(() -> {
                phone.setText(f[0]);
                name.setText(f[1]);
            });
            click(ok);
            dismissNotice();
        }
        serverDone();
        assertEquals("0912345678", a.phone);
        assertEquals("Nguoi Choi Moi", a.displayName);
        assertNotEquals("Ten Hop Le", onRender(() -> BaseInfo.gI().mainInfo.displayname));
    }

    /**
     * Logging in lands on the lobby, which carries the select-game screen's header buttons.
     */
    static SelectGameStage openSelectGame() {
        waitFor(() -> game.mainScreen.currenStage == game.mainScreen.menu
                && game.mainScreen.dialogWaitting.getStage() == null, "the lobby, with the login's spinner gone");
        return game.mainScreen.menu;
    }

    /**
     * On screen and done popping in, so a tap lands where the widget is drawn.
     */
    static void shown(BaseDialog d) {
        waitFor(() -> d.getStage() != null && !d.hasActions() && !d.groupDialog.hasActions(), d.getClass().getSimpleName() + " shown");
    }

    static void gone(BaseDialog d) {
        waitFor(() -> d.getStage() == null, d.getClass().getSimpleName() + " closed");
    }

    /**
     * Closes a notice at once, as the user's tap would, so it does not take the next tap.
     */
    static void dismissNotice() {
        onRender(() -> {
            if (game.mainScreen.dialogThongBao.getStage() != null)
                game.mainScreen.dialogThongBao.hide(null);
        });
    }

    /**
     * The stand-in answers a connection's requests in order, so once the gift list asked for
     * now has come back, every earlier request has been answered.
     */
    static void serverDone() {
        onRender(() -> BaseInfo.gI().giftTheCao.clear());
        SendData.onGetInfoGift();
        waitFor(() -> !BaseInfo.gI().giftTheCao.isEmpty(), "the server's answers");
    }
}
