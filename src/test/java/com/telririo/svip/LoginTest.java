/*
 * Presses the login stage's buttons of a started game against the stub server and checks both the
 * client's screen and the stub's account store. Before each test, the game is fetched through
 * GameHarness, the keyboard is hidden, the stage is set back to LOGIN with the log-in form
 * showing, and any dialog is waited out. Fields are filled and dialog texts read on the render
 * thread through onRender, and private members are reached by name through field. A test that
 * changes system properties, the stub's device list, the push id, the port or the save-password
 * preference puts it back in a finally block.
 */
package com.telririo.svip;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.telririo.svip.actor.Keyboard;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.statics.Res;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The login stage's own buttons against the stand-in: register, log in, guest, the local refusals,
 * the password recovery offer and the on-screen keyboard.
 */
public class LoginTest {
    /**
     * Shared by the static helpers; StartTest also sets screen before it uses waitForText.
     */
    static MainScreen screen;
    static LoginStage login;

    @BeforeEach
    void backToTheLoginStage() throws Exception {
        // The screen and login stage are taken again from whatever GameHarness.start returns, so
        // the static fields follow it on every test.
        screen = GameHarness.start().mainScreen;
        login = screen.login;
        // On the render thread, the keyboard is hidden first and the stage is set to LOGIN. The
        // register form is hidden and the log-in form shown, so each test starts on the log-in
        // form whatever the last test left.
        onRender(() -> {
            screen.keyboard.onHide();
            screen.setStage(MainScreen.StateGame.LOGIN);
            login.regGroup.setVisible(false);
            login.logInGroup.setVisible(true);
        });
        waitForNoDialog();
    }

    /**
     * A hidden dialog still swallows taps while it fades out, so wait until it has left the stage.
     */
    static void waitForNoDialog() {
        // Any BaseDialog still attached to stageDialog keeps the wait going, whether or not it
        // reports itself showing.
        waitFor(() -> {
            for (Actor a : screen.stageDialog.getActors())
                if (a instanceof BaseDialog)
                    return false;
            return true;
        }, "the dialogs to close");
    }

    /**
     * Pairs of a login stage field and the text to put in it.
     */
    static void fill(String... fieldsAndTexts) {
        // Arguments are read in pairs of field name then text, so their count must be even. An odd
        // count throws ArrayIndexOutOfBoundsException on the last name.
        onRender(() -> {
            for (int i = 0; i < fieldsAndTexts.length; i += 2)
                GameHarness.<MyTextField>field(login, fieldsAndTexts[i]).setText(fieldsAndTexts[i + 1]);
        });
    }

    static String shownText(BaseDialog dialog) {
        // Null while the dialog is not showing, otherwise the current text of its lblText label.
        return onRender(() -> dialog.isShowing ? GameHarness.<Label>field(dialog.groupDialog, "lblText").getText().toString() : null);
    }

    static void waitForText(BaseDialog dialog, String text) {
        // Passes only when the dialog is showing with exactly this text. The quoted text names the
        // wait if it times out.
        waitFor(() -> dialog.isShowing && text.equals(GameHarness.<Label>field(dialog.groupDialog, "lblText").getText().toString()),
                "\"" + text + "\"");
    }

    static void openRegisterForm() {
        click(field(login, "btnOpenRegGroup"));
        // The tap must swap the two forms at once, so this is checked without waiting.
        assertTrue(onRender(() -> login.regGroup.isVisible() && !login.logInGroup.isVisible()));
    }

    @Test
    public void registerThenLogInReachesTheMenuWithTheAccount() {
        openRegisterForm();
        fill("txtUsernameReg", "newplayer1", "txtPasswordReg", "pass123", "txtPassword2Reg", "pass123");
        click(field(login, "btnReg"));
        waitFor(() -> screen.stateGame == MainScreen.StateGame.MENU && "newplayer1".equals(BaseInfo.gI().mainInfo.nick), "the menu");
        // The client's balance must match the stub's new account, the password must be stored as
        // typed, and the user name must be saved in the preferences.
        assertEquals(GameHarness.server.accounts.get("newplayer1").money, BaseInfo.gI().mainInfo.money);
        assertEquals("pass123", GameHarness.server.accounts.get("newplayer1").password);
        assertEquals("newplayer1", screen.game.myPref.getUsername());
    }

    @Test
    public void aSecondRegistrationFromTheDeviceIsWarnedAndGoesOnWhenConfirmed() throws Exception {
        // The device list is cleared before and after the test. That makes the first registration
        // in the loop the device's first, and no later test inherits the second.
        GameHarness.server.accounts.devices.clear();
        try {
            for (String name : new String[]{"devfirst1", "devsecond1"}) {
                // The stage is reset on each pass, so the second registration starts from a fresh
                // log-in form.
                backToTheLoginStage();
                openRegisterForm();
                fill("txtUsernameReg", name, "txtPasswordReg", "pass123", "txtPassword2Reg", "pass123");
                click(field(login, "btnReg"));
                // Each pass waits for either the menu with that nick or the confirm dialog. The
                // first pass should reach the menu and the second the device warning.
                waitFor(() -> name.equals(BaseInfo.gI().mainInfo.nick) || screen.dialogConfirm.isShowing, "the answer");
            }
            waitForText(screen.dialogConfirm, "Thiết bị này đã đăng ký một tài khoản. Bạn vẫn muốn đăng ký thêm tài khoản?");
            // Until the warning is confirmed, the second account must not exist on the stub.
            assertNull(GameHarness.server.accounts.get("devsecond1"));
            click(field(screen.dialogConfirm.groupDialog, "btnOk"));
            waitFor(() -> screen.stateGame == MainScreen.StateGame.MENU && "devsecond1".equals(BaseInfo.gI().mainInfo.nick), "the menu");
        } finally {
            GameHarness.server.accounts.devices.clear();
        }
    }

    @Test
    public void theTickerAndTheActivationOfferComeFromTheSettingsAndADeclinedOfferOpensTheMailbox() {
        // The stub reads both settings from system properties. The alert text goes to the menu
        // ticker, and the first '|'-separated part of the active setting is the question the
        // confirm dialog shows.
        System.setProperty("svip.stub.alert", "Tin mới trên máy chủ");
        System.setProperty("svip.stub.active", "Kích hoạt tài khoản qua SMS?|KH active1|8077");
        try {
            GameHarness.login("active1", "secret1");
            waitForText(screen.dialogConfirm, "Kích hoạt tài khoản qua SMS?");
            assertEquals("Tin mới trên máy chủ", onRender(() -> GameHarness.<Label>field(screen.menu.textNoti, "text").getText().toString()));
            // Declining the activation offer must open the mailbox.
            click(field(screen.dialogConfirm.groupDialog, "btnCancel"));
            waitFor(() -> screen.dialogHomThu.isShowing, "the mailbox");
        } finally {
            System.clearProperty("svip.stub.alert");
            System.clearProperty("svip.stub.active");
            // The mailbox is hidden in finally so that it does not stay over the next test.
            screen.dialogHomThu.onHide();
        }
    }

    @Test
    public void theDevicesPushIdGoesToTheServerAfterLogin() {
        AtomicReference<String> sent = new AtomicReference<String>();
        // The handler reads the id as a UTF string from the SEND_FIREBASE_ID payload.
        GameHarness.server.on(SendData.SEND_FIREBASE_ID, (s, in) -> sent.set(in.readUTF()));
        // The id is set before the login that should send it, and set back to empty afterwards.
        BaseInfo.gI().firebase_id = "push-token-0123456789";
        try {
            GameHarness.login("push1", "secret1");
            waitFor(() -> "push-token-0123456789".equals(sent.get()), "the push id");
        } finally {
            BaseInfo.gI().firebase_id = "";
        }
    }

    /**
     * A connect still waiting on a server that does not take it, when the user logs in again:
     * the later connection is the game's, and the first, once it goes through, is closed.
     */
    @Test
    public void aConnectStillWaitingWhenTheUserLogsInAgainLeavesTheGameOnTheNewConnection() throws Exception {
        // A listening socket on a free loopback port has a backlog of one. The test's own two
        // sockets connect to it first, so the game's connect to that port waits without being
        // accepted.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        String port = System.getProperty("svip.port");
        try (ServerSocket stalled = new ServerSocket(0, 1, loopback);
             Socket queued1 = new Socket(loopback, stalled.getLocalPort());
             Socket queued2 = new Socket(loopback, stalled.getLocalPort())) {
            // The current connection is closed before the game is sent to the stalled port.
            NetworkUtil.GI().close();
            System.setProperty("svip.port", String.valueOf(stalled.getLocalPort()));
            // The port property is read by this connect, so it goes to the stalled socket. The
            // sleep gives that connect time to start before the property is switched back.
            NetworkUtil.GI().connect(null);
            Thread.sleep(500);
            // The port is restored before the login, so the login's connection reaches the stub
            // server.
            System.setProperty("svip.port", port);
            GameHarness.login("second1", "secret1");
            // Accepting and closing the two queued test sockets frees the backlog, so the game's
            // waiting connect can now go through.
            stalled.accept().close();
            stalled.accept().close();
            // Fifteen seconds for the third accept makes the test fail instead of hanging if the
            // game's connect never arrives.
            stalled.setSoTimeout(15000);
            try (Socket first = stalled.accept()) {
                first.setSoTimeout(5000);
                // The third accepted connection is the game's first connect. A read of -1 means
                // the game closed it, and an open silent socket would time out after five seconds.
                assertEquals(-1, first.getInputStream().read());
            }
            // A further login shows the game still works on the connection it kept.
            GameHarness.login("second2", "secret1");
        } finally {
            System.setProperty("svip.port", port);
        }
    }

    @Test
    public void registerIsRefusedForMismatchedPasswordsAndATakenName() {
        openRegisterForm();
        // Mismatched passwords are refused before anything reaches the stub, so no account is
        // created.
        fill("txtUsernameReg", "mismatch1", "txtPasswordReg", "pass123", "txtPassword2Reg", "pass124");
        click(field(login, "btnReg"));
        waitForText(screen.dialogThongBao, "Mật khẩu không trùng khớp, bạn vui lòng nhập lại!");
        assertNull(GameHarness.server.accounts.get("mismatch1"));

        // The notice is closed and waited out, because a fading dialog would take the next tap.
        click(field(screen.dialogThongBao.groupDialog, "btnOk"));
        waitForNoDialog();
        // The taken name already exists on the stub with password other1. That password must still
        // be in place after the refused registration.
        GameHarness.server.accounts.create("takenname", "other1");
        fill("txtUsernameReg", "takenname", "txtPasswordReg", "pass123", "txtPassword2Reg", "pass123");
        click(field(login, "btnReg"));
        waitForText(screen.dialogThongBao, "Tên đăng nhập đã tồn tại!");
        // No waiting dialog may be left up after the refusal.
        assertFalse(onRender(() -> screen.dialogWaitting.isShowing));
        assertEquals("other1", GameHarness.server.accounts.get("takenname").password);
    }

    @Test
    public void aWrongPasswordOffersRecoveryWhichSendsTheUserName() {
        GameHarness.server.accounts.create("forgetful", "right1");
        fill("txtUsername", "forgetful", "txtPassword", "wrong1");
        click(field(login, "btnLogin"));
        waitForText(screen.dialogConfirm, "Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?");

        click(field(screen.dialogConfirm.groupDialog, "btnOk"));
        // OK on the recovery offer swaps the confirm dialog for the recovery dialog, prefilled
        // with the name that was typed.
        waitFor(() -> screen.dialogForgetPass.isShowing && !screen.dialogConfirm.isShowing, "the recovery dialog");
        assertEquals("forgetful", onRender(() -> GameHarness.<MyTextField>field(screen.dialogForgetPass.groupDialog, "txtUsername").getText()));
        click(field(screen.dialogForgetPass.groupDialog, "btnOk"));
        // OK in the recovery dialog asks for one more confirmation, and the stage stays on LOGIN
        // throughout.
        waitForText(screen.dialogConfirm, "Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1500đ), bạn có đồng ý không?");
        assertEquals(MainScreen.StateGame.LOGIN, screen.stateGame);
    }

    @Test
    public void withSavingThePasswordTurnedOffALoginKeepsNoPassword() {
        GameHarness.server.accounts.create("nosave1", "secret1");
        for (stubserver.Account.Mail m : stubserver.Account.of(GameHarness.server.accounts.get("nosave1")).mail)
            m.read = true;
        // The tap turns saving off, assuming it starts on. Finally sets it back on so later logins
        // save the password again.
        click(field(login, "btnSavePass"));
        try {
            fill("txtUsername", "nosave1", "txtPassword", "secret1");
            click(field(login, "btnLogin"));
            waitFor(() -> screen.stateGame == MainScreen.StateGame.MENU && "nosave1".equals(BaseInfo.gI().mainInfo.nick), "the menu");
            // With saving off, the stored password is the empty string.
            assertEquals("", screen.game.myPref.getPassword());
        } finally {
            onRender(() -> screen.game.myPref.putSavePas(true));
        }
    }

    @Test
    public void aShortUserNameIsRefusedBeforeAnythingIsSent() {
        // The marker value proves the refused click did not touch BaseInfo's username.
        onRender(() -> BaseInfo.gI().username = "before");
        // "short" has five characters, which is not more than five, so it is refused locally.
        fill("txtUsername", "short", "txtPassword", "secret1");
        click(field(login, "btnLogin"));
        waitForText(screen.dialogThongBao, "Tên đăng nhập phải lớn hơn 5 ký tự");
        assertEquals("before", BaseInfo.gI().username);
        // No waiting dialog is shown and no account is created for the refused name.
        assertFalse(onRender(() -> screen.dialogWaitting.isShowing));
        assertNull(GameHarness.server.accounts.get("short"));
    }

    @Test
    public void guestPlayLogsIn() {
        click(field(login, "btnChoiNgay"));
        // A guest's nick starts with "guest", and its client balance must equal the stub's account
        // for that nick.
        waitFor(() -> screen.stateGame == MainScreen.StateGame.MENU && BaseInfo.gI().mainInfo.nick.startsWith("guest"), "the menu as a guest");
        assertEquals(GameHarness.server.accounts.get(BaseInfo.gI().mainInfo.nick).money, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void theKeyboardTypesIntoItsFieldAndNextMovesToTheNextOne() {
        openRegisterForm();
        fill("txtUsernameReg", "", "txtPasswordReg", "");
        MyTextField user = field(login, "txtUsernameReg"), pass = field(login, "txtPasswordReg");
        // Tapping the field opens the keyboard on stageKeyboard, bound to that field.
        click(user);
        Keyboard keyboard = screen.keyboard;
        assertTrue(onRender(() -> keyboard.isShow() && keyboard.getStage() == screen.stageKeyboard));
        // Typing a, b and 1 and then Xóa deletes the last character, leaving "ab".
        click(key("a"));
        click(key("b"));
        click(key("1"));
        click(key("Xóa"));
        assertEquals("ab", onRender(user::getText));
        // Next moves typing to the password field, so z lands there while the user name keeps
        // "ab".
        click(key("Next"));
        click(key("z"));
        assertEquals("z", onRender(pass::getText));
        assertEquals("ab", onRender(user::getText));

        click(key("Next"));
        // A second Next binds the keyboard's private textField to the password-confirm field.
        assertSame(field(login, "txtPassword2Reg"), onRender(() -> field(keyboard, "textField")));
        click(key("Done"));
        // Done hides the keyboard and also clears the game-wide isShowKeyboard flag.
        assertFalse(onRender(keyboard::isShow));
        assertFalse(MainGame.isShowKeyboard);
    }

    static TextButton key(String text) {
        // Returns the first touchable TextButton among the keyboard's direct children whose label
        // equals the text. Untouchable buttons are skipped, and no match fails with an
        // AssertionError.
        return onRender(() -> {
            for (Actor a : screen.keyboard.getChildren())
                if (a instanceof TextButton && a.isTouchable() && ((TextButton) a).getText().toString().equals(text))
                    return (TextButton) a;
            throw new AssertionError("no key " + text);
        });
    }

    @Test
    public void exitOnTheLoginStageCanBeCancelled() {
        click(field(login, "btn_exit"));
        waitFor(() -> screen.dialogConfirm.isShowing, "the exit question");
        assertEquals("Bạn có thoát game không ?", shownText(screen.dialogConfirm));
        // Cancelling the exit question must leave Res.onClickOk false and the connection open.
        click(field(screen.dialogConfirm.groupDialog, "btnCancel"));
        waitForNoDialog();
        assertFalse(Res.onClickOk);
        assertTrue(NetworkUtil.GI().connected);
    }
}
