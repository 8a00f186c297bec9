/*
 * Drives the select-game screen's account dialogs end to end against the stub server, checking
 * both the client's state and the server's accounts. The shared game is started once, and every
 * test logs in or logs in again as its own user. The tests tap widgets found by field name, button
 * label or child index. Helpers wait for dialogs to finish their pop-in actions, close notices so
 * they do not catch the next tap, and use a gift-list round trip to wait until the server has
 * answered every earlier request.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.utils.MyPreferences;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Account;
import stubserver.Accounts;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.logIn;
import static com.telririo.svip.GameHarness.login;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The account dialogs of the select-game screen against the stand-in: gift code, mailbox,
 * settings, the profile's forms, the exchange, the prizes and the card top-up.
 */
public class AccountDialogsTest {
    /**
     * One game for the whole class, started before any test runs; the tests share its main screen
     * and dialogs, so each one waits for the state it needs rather than expecting a fresh screen.
     */
    static MainGame game;

    @BeforeAll
    static void start() throws Exception {
        game = GameHarness.start();
    }

    @Test
    public void aGiftCodeCreditsItsAmountOnceAndOtherOrRepeatedCodesAreRefused() {
        // The property is written as code:amount, so the stub server accepts TET2027 for 50000; it
        // must be set before logging in.
        System.setProperty("svip.stub.giftcode", "TET2027:50000");
        login("giftuser1", "secret1");
        long before = server.accounts.get("giftuser1").money;
        SelectGameStage sel = openSelectGame();
        click(sel.btn_giftCode);
        shown(game.mainScreen.dialogGiftCode);
        MyTextField code = field(game.mainScreen.dialogGiftCode.groupDialog, "tf_gift");
        MyButton send = field(game.mainScreen.dialogGiftCode.groupDialog, "btnSendCode");

        // An unknown code leaves the balance alone, which is checked only after serverDone shows
        // the request was answered.
        onRender(() -> code.setText("NOPE2027"));
        click(send);
        serverDone();
        assertEquals(before, server.accounts.get("giftuser1").money);

        dismissNotice();
        // The lowercase entry is still credited, so the stub server matches the code without
        // regard to case.
        onRender(() -> code.setText("tet2027"));
        click(send);
        waitFor(() -> BaseInfo.gI().mainInfo.money == before + 50000, "the credited balance");

        dismissNotice();
        // Sending the same code a second time must change neither the server's balance nor the
        // client's, which stays at before plus 50000.
        click(send);
        serverDone();
        assertEquals(before + 50000, server.accounts.get("giftuser1").money);
        assertEquals(before + 50000, (long) onRender(() -> BaseInfo.gI().mainInfo.money));
    }

    @Test
    public void theWelcomeLetterArrivesUnreadIsOfferedAfterLoginTurnsReadOnceOpenedAndIsReadAtTheNextLogin() {
        server.accounts.create("mailuser1", "secret1");
        logIn("mailuser1", "secret1");
        // A new account gets exactly one letter, and it is unread, so both the list size and the
        // unread count are 1.
        waitFor(() -> BaseInfo.gI().allMess.size() == 1 && BaseInfo.gI().soTinNhan == 1, "the unread welcome letter");
        shown(game.mainScreen.dialogConfirm);
        // The confirm dialog offered after login leads to the mailbox when its OK button is
        // tapped.
        click(field(game.mainScreen.dialogConfirm.groupDialog, "btnOk"));
        shown(game.mainScreen.dialogHomThu);
        GroupHomThu2 box = (GroupHomThu2) game.mainScreen.dialogHomThu.groupDialog;
        Table list = field(box, "table");
        waitFor(() -> box.getTab() == GroupHomThu2.TAB_MESS && list.getChildren().size == 1, "one row");
        Label row = onRender(() -> (Label) list.getChildren().get(0));
        assertTrue(onRender(() -> row.getText().toString()).contains("Chào mừng mailuser1"));
        // Unread rows are drawn yellow; opening the letter turns the row white and marks it read
        // on both client and server.
        assertEquals(Color.YELLOW, onRender(row::getColor));

        click(row);
        shown(game.mainScreen.dialogDocThu);
        assertEquals(Color.WHITE, onRender(() -> list.getChildren().get(0).getColor()));
        Account.Mail welcome = Account.of(server.accounts.get("mailuser1")).mail.get(0);
        waitFor(() -> BaseInfo.gI().soTinNhan == 0 && welcome.read, "the letter marked read on both sides");
        MessInfo before = BaseInfo.gI().allMess.get(0);
        // A fresh login replaces the MessInfo object, so the identity check shows the read flag
        // came from the server and not from the old object.
        logIn("mailuser1", "secret1");
        waitFor(() -> BaseInfo.gI().allMess.get(0) != before && BaseInfo.gI().allMess.get(0).isread == 1
                && BaseInfo.gI().soTinNhan == 0, "the letter read at the next login");
    }

    @Test
    public void theProfileChangesTheNameUnlessTakenAndTheAvatarAndTheNextLoginCarriesThem() {
        // Another account already holds this display name; the lowercase entry below is refused,
        // so the server compares names without regard to case.
        server.accounts.create("nameother", "secret1").displayName = "Ten Da Co Nguoi";
        login("nameuser1", "secret1");
        SelectGameStage sel = openSelectGame();
        click(sel.avatar);
        shown(game.mainScreen.dialogThongTin);
        click(field(game.mainScreen.dialogThongTin, "btnDoiTen"));
        shown(game.mainScreen.dialogDatTen);
        MyTextField name = field(game.mainScreen.dialogDatTen.groupDialog, "txtName");
        MyButton ok = button(game.mainScreen.dialogDatTen.groupDialog, "Đồng ý");
        onRender(() -> name.setText("ten da co nguoi"));
        click(ok);
        waitFor(() -> notice().contains("đã có người dùng"), "the refused name");
        dismissNotice();
        onRender(() -> name.setText("Ten Moi Cua Toi"));
        click(ok);
        // The header shows the first ten characters and then "...", so "Ten Moi Cua Toi" becomes
        // "Ten Moi Cu...".
        waitFor(() -> sel.lblName.getText().toString().equals("Ten Moi Cu..."), "the new name in the header");
        assertEquals("Ten Moi Cua Toi", server.accounts.get("nameuser1").displayName);

        dismissNotice();
        click(field(game.mainScreen.dialogDatTen.groupDialog, "btnClose"));
        gone(game.mainScreen.dialogDatTen);
        click(field(game.mainScreen.dialogThongTin, "avatar"));
        shown(game.mainScreen.dialogAvatar);
        // Avatar i is child 3 + i of the avatar panel, so this taps avatar 7.
        click(onRender(() -> game.mainScreen.dialogAvatar.groupDialog.getChildren().get(3 + 7)));
        waitFor(() -> notice().contains("ảnh đại diện") && server.accounts.get("nameuser1").idAvata == 7, "the new avatar");
        assertTrue(onRender(() -> ((TextureRegionDrawable) sel.avatar.getDrawable()).getRegion() == ResourceManager.shared().avatars[7]));

        // Blanking the cached name and avatar means the next wait can succeed only on values sent
        // back by the new login.
        onRender(() -> {
            BaseInfo.gI().mainInfo.displayname = "";
            BaseInfo.gI().mainInfo.idAvata = 0;
        });
        logIn("nameuser1", "secret1");
        waitFor(() -> "Ten Moi Cua Toi".equals(BaseInfo.gI().mainInfo.displayname) && BaseInfo.gI().mainInfo.idAvata == 7,
                "the name and avatar after logging in again");
    }

    @Test
    public void theExchangeTabTradesCoinsAndChipsAndSendsCoinsWithinTheBalanceToKnownNicks() {
        server.accounts.create("xchuser2", "secret1");
        login("xchuser1", "secret1");
        long before = server.accounts.get("xchuser1").money, other = server.accounts.get("xchuser2").money;
        SelectGameStage sel = openSelectGame();
        // Button 2 trades coins for chips at 1 to 1000: 300 coins give 300000 chips, and 2000000
        // coins exceed the balance.
        assertTrue(doiXu(sel, "2000000", "", 2).contains("không đủ xu"));
        assertTrue(doiXu(sel, "300", "", 2).contains("300000 chip"));
        waitFor(() -> BaseInfo.gI().mainInfo.money == before - 300, "the coins exchanged");
        // Button 3 trades chips back; the 300000 chips just gained allow 300000 but not 300001,
        // and they return 300 coins.
        assertTrue(doiXu(sel, "300001", "", 3).contains("không đủ chip"));
        assertTrue(doiXu(sel, "300000", "", 3).contains("được 300 xu"));
        waitFor(() -> BaseInfo.gI().mainInfo.money == before, "the chips exchanged back");
        // Button 4 sends coins to a nick, and only an existing account receives them.
        assertTrue(doiXu(sel, "1234", "nobody", 4).contains("Không tìm thấy"));
        assertTrue(doiXu(sel, "1234", "xchuser2", 4).contains("Đã chuyển 1234 xu"));
        waitFor(() -> BaseInfo.gI().mainInfo.money == before - 1234, "the coins sent");
        assertEquals(before - 1234, server.accounts.get("xchuser1").money);
        assertEquals(other + 1234, server.accounts.get("xchuser2").money);
    }

    /**
     * Types the amount and nick on the exchange tab, taps the form's button and returns the answer.
     */
    @SuppressWarnings("unchecked")
    static String doiXu(SelectGameStage sel, String soLuong, String nick, int button) {
        BaseDialog d = game.mainScreen.dialogNapTien;
        // The dialog may still be in its pop-in or closing animation from the previous call, so
        // this waits until it is either off the stage or idle before checking whether it is open.
        waitFor(() -> d.getStage() == null || !d.hasActions(), "the top-up dialog shown or gone");
        if (onRender(() -> d.getStage() == null)) {
            click(sel.btn_charger);
            shown(d);
        }
        // Switches to the exchange tab every time, since the dialog may have been left open on
        // another tab.
        click(((MyButton[]) field(d.groupDialog, "tabs"))[GroupNapTien2.TAB_DOIXU]);
        onRender(() -> {
            ((MyTextField) field(d.groupDialog, "txtSoLuong")).setText(soLuong);
            ((MyTextField) field(d.groupDialog, "txtNick")).setText(nick);
        });
        click(((List<Actor>) field(d.groupDialog, "formDoiXu")).get(button));
        // Each button answers with a notice; its text is read and the notice is closed so the next
        // call starts clean.
        waitFor(() -> !notice().isEmpty(), "the answer");
        String text = onRender(AccountDialogsTest::notice);
        dismissNotice();
        return text;
    }

    @Test
    public void aTappedPrizeIsRedeemedWithinTheBalanceAndListedInTheHistory() {
        login("prizeuser1", "secret1");
        SelectGameStage sel = openSelectGame();
        // Waiting for earlier answers first keeps a late login reply from overwriting the balance
        // set on the next line.
        serverDone();
        server.accounts.get("prizeuser1").money = 150000;
        click(sel.btn_claimGift);
        shown(game.mainScreen.dialogDoiThuong);
        Table list = field(game.mainScreen.dialogDoiThuong.groupDialog, "table");
        // With 150000 coins, row 1 (the 100K card) is refused; row 0 drops the balance to 90000,
        // so the 50K card costs 60000.
        click(onRender(() -> list.getChildren().get(1)));
        waitFor(() -> notice().contains("không đủ xu"), "the 100K card refused");
        assertEquals(150000, server.accounts.get("prizeuser1").money);
        dismissNotice();
        click(onRender(() -> list.getChildren().get(0)));
        waitFor(() -> BaseInfo.gI().mainInfo.money == 90000 && notice().contains("thành công"), "the 50K card redeemed");
        dismissNotice();
        // The history replaces the prize rows in the same table, with one row for the card still
        // being processed.
        click(button(game.mainScreen.dialogDoiThuong.groupDialog, "Lịch sử"));
        waitFor(() -> list.getChildren().size == 1
                && ((Label) list.getChildren().get(0)).getText().toString().contains("Thẻ 50K Viettel  Đang xử lý"), "the history");
    }

    @Test
    public void theCardTabRefusesAnEmptyFieldAndACardIsAnsweredUnpaid() {
        login("carduser1", "secret1");
        long before = server.accounts.get("carduser1").money;
        SelectGameStage sel = openSelectGame();
        click(sel.btn_charger);
        shown(game.mainScreen.dialogNapTien);
        GroupNapTien2 nap = (GroupNapTien2) game.mainScreen.dialogNapTien.groupDialog;
        assertEquals(GroupNapTien2.TAB_NAPTHE, (int) onRender(nap::getTab));
        List<Actor> form = field(nap, "formNapThe");
        // Only the serial is filled, so tapping the form's control at index 3 is refused before
        // anything is sent.
        onRender(() -> ((MyTextField) field(nap, "txtSeri")).setText("10001234567"));
        click(form.get(3));
        waitFor(() -> notice().equals("Mã thẻ không được để trống!"), "the empty PIN refused");
        dismissNotice();
        // The control at index 2 is tapped before the PIN is typed.
        click(form.get(2));
        onRender(() -> ((MyTextField) field(nap, "txtMaThe")).setText("998877665544"));
        click(form.get(3));
        waitFor(() -> notice().contains("Mobifone: giao dịch chưa được thanh toán"), "the card answered unpaid");
        // A card answered unpaid must leave the balance untouched.
        assertEquals(before, server.accounts.get("carduser1").money);
    }

    @Test
    public void theNextProfileCountsAFinishedCardHandAndTheHighestBalanceAndProfilesShowTotals() {
        // The stub server reads these properties to time its table; tableStart is raised to 60
        // once the player is seated.
        System.setProperty("svip.stub.tableStep", "150");
        System.setProperty("svip.stub.tableStart", "1");
        System.setProperty("svip.stub.turnSeconds", "1");
        login("playuser1", "secret1");
        openSelectGame();
        click(onRender(() -> game.mainScreen.fitSelectGame.listIcon.get(2)));
        Table tables = field(game.mainScreen.room, "listTable");
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.ROOM && tables.hasChildren()
                && game.mainScreen.dialogWaitting.getStage() == null, "the room");
        click(onRender(() -> tables.getChildren().get(0)));
        waitFor(() -> game.mainScreen.curentCasino != null && game.mainScreen.curentCasino.players[0].isVisible(), "the table");
        System.setProperty("svip.stub.tableStart", "60");
        // The longer wait gives the hand time to finish and show its result label.
        waitFor(() -> game.mainScreen.curentCasino.players[0].lbl_result.isVisible(), 30, "the finished hand");
        // An opponent of the stand-in has played nothing.
        click(onRender(() -> Arrays.stream(game.mainScreen.curentCasino.players).skip(1).filter(p -> !p.isEmpty()).findFirst().get()));
        shown(game.mainScreen.dialogThongTin);
        // The opponent played no hand, so the profile shows zero wins and zero losses.
        assertTrue(profile().contains("\nThắng: 0   Thua: 0\n"), profile());
        click(field(game.mainScreen.dialogThongTin.groupDialog, "btnClose"));
        gone(game.mainScreen.dialogThongTin);
        // The balance after the hand is kept to check the highest-balance figure after logging in
        // again.
        long money = server.accounts.get("playuser1").money;
        click(game.mainScreen.curentCasino.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.ROOM, "back in the room");
        logIn("playuser1", "secret1");
        MainInfo me = BaseInfo.gI().mainInfo;
        waitFor(() -> me.tongvanthang + me.tongvanthua == 1, "the hand in the profile");
        // soLanThang is a count, a dash and 0 or 1, and soLanThua shares the same count before its
        // dash.
        assertTrue(me.soLanThang.matches("\\d+-[01]") && me.soLanThua.startsWith(me.soLanThang.split("-")[0] + "-"));
        // The highest balance is the larger of 1000000 and the balance after the hand.
        assertEquals(Math.max(1000000L, money), me.soTienMax);
        click(openSelectGame().avatar);
        shown(game.mainScreen.dialogThongTin);
        assertTrue(profile().contains("\nThắng: " + me.tongvanthang + "   Thua: " + me.tongvanthua + "\n"), profile());
    }

    /**
     * Reads the profile dialog's text on the render thread.
     */
    static String profile() {
        return onRender(() -> ((Label) field(game.mainScreen.dialogThongTin.groupDialog, "lblText")).getText().toString());
    }

    @Test
    public void soundAndMusicTogglesAreSavedAndReadBackAfterARestart() {
        login("setuser1", "secret1");
        SelectGameStage sel = openSelectGame();
        click(sel.btn_setting);
        shown(game.mainScreen.dialogSetting);
        // The starting flags are read first, because the test checks that they flip rather than
        // checking fixed values.
        boolean sound = onRender(() -> BaseInfo.gI().isAmThanh);
        boolean music = onRender(() -> BaseInfo.gI().isNhacNen);
        MyButton soundButton = field(game.mainScreen.dialogSetting.groupDialog, "btn_sound");
        click(soundButton);
        click(field(game.mainScreen.dialogSetting.groupDialog, "btn_nhacnen"));
        restart();
        assertEquals(!sound, (boolean) onRender(() -> BaseInfo.gI().isAmThanh));
        assertEquals(!music, (boolean) onRender(() -> BaseInfo.gI().isNhacNen));

        // Toggling only the sound again restores it while the music stays flipped, so the two
        // flags are saved separately.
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
                // Gdx.app keeps the Preferences it has loaded in a map; clearing it by reflection
                // makes MyPreferences load them from disk again, as a new process would.
                Field cache = Gdx.app.getClass().getDeclaredField("preferences");
                cache.setAccessible(true);
                ((ObjectMap<?, ?>) cache.get(Gdx.app)).clear();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            game.myPref = new MyPreferences();
            BaseInfo.gI().isAmThanh = game.myPref.getAmthanh();
            // Building a new settings group over the existing dialog makes it read the music flag
            // from the reloaded preferences.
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
        // Avatar 5, as child 3 + 5, is chosen on the form before sending, and the server then
        // stores idAvata 5.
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

        // A valid 10-digit phone with the name "Ngan123", then a valid name with a 9-digit phone,
        // a 12-digit phone or a phone containing a letter.
        String[][] refused = {{"0987654321", "Ngan123"}, {"098765432", "Ten Hop Le"}, {"098765432101", "Ten Hop Le"},
                {"09876543a1", "Ten Hop Le"}};
        for (String[] f : refused) {
            onRender(() -> {
                phone.setText(f[0]);
                name.setText(f[1]);
            });
            click(ok);
            // Each refusal shows a notice, which is closed so it does not take the next tap.
            dismissNotice();
        }
        // After every earlier request has been answered, the server's phone and name must still be
        // the accepted ones, which shows the refused forms sent nothing.
        serverDone();
        assertEquals("0912345678", a.phone);
        assertEquals("Nguoi Choi Moi", a.displayName);
        assertNotEquals("Ten Hop Le", onRender(() -> BaseInfo.gI().mainInfo.displayname));
    }

    /**
     * Logging in lands on the lobby, which carries the select-game screen's header buttons.
     */
    static SelectGameStage openSelectGame() {
        // The lobby stage is also the select-game stage, and taps are held back until the login
        // spinner has left the stage.
        waitFor(() -> game.mainScreen.currenStage == game.mainScreen.menu
                && game.mainScreen.dialogWaitting.getStage() == null, "the lobby, with the login's spinner gone");
        return game.mainScreen.menu;
    }

    /**
     * On screen and done popping in, so a tap lands where the widget is drawn.
     */
    static void shown(BaseDialog d) {
        // Both the dialog and its inner group may still be running pop-in actions; a tap during
        // them could land where the widget is not yet drawn.
        waitFor(() -> d.getStage() != null && !d.hasActions() && !d.groupDialog.hasActions(), d.getClass().getSimpleName() + " shown");
    }

    /**
     * Waits until the dialog has left the stage.
     */
    static void gone(BaseDialog d) {
        waitFor(() -> d.getStage() == null, d.getClass().getSimpleName() + " closed");
    }

    /**
     * Closes a notice at once, as the user's tap would, so it does not take the next tap.
     */
    /**
     * The notice showing, or ""; render thread only.
     */
    static String notice() {
        // A notice off the stage counts as empty text, which lets waits poll for a non-empty
        // answer.
        return game.mainScreen.dialogThongBao.getStage() == null ? ""
                : ((Label) field(game.mainScreen.dialogThongBao.groupDialog, "lblText")).getText().toString();
    }

    /**
     * Finds a direct child MyButton of the panel by its label text; a missing label fails the test
     * at once.
     */
    static MyButton button(Group panel, String text) {
        for (Actor a : panel.getChildren())
            if (a instanceof MyButton && text.contentEquals(((Label) field(a, "label")).getText()))
                return (MyButton) a;
        throw new AssertionError("no button " + text);
    }

    /**
     * Runs on the render thread and does nothing when no notice is showing, so it can be called
     * after any tap.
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
        // Clearing the list first makes the wait depend on this request's own answer and not on a
        // list received earlier.
        onRender(() -> BaseInfo.gI().giftTheCao.clear());
        SendData.onGetInfoGift();
        waitFor(() -> !BaseInfo.gI().giftTheCao.isEmpty(), "the server's answers");
    }
}
