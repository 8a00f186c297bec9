/*
 * Checks that when the server stops while the player is on the menu, a lost-connection notice
 * appears, and that its OK button leads back to the login stage with the socket marked closed.
 */
package com.telririo.svip;

import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import org.junit.jupiter.api.Test;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

/**
 * The stand-in going away while the player is on the menu (it stops the server, so it has a class
 * of its own).
 */
public class DisconnectTest {
    @Test
    public void losingTheServerShowsANoticeThatLeadsBackToTheLoginStage() throws Exception {
        MainScreen screen = GameHarness.start().mainScreen;
        GameHarness.login("dropped1", "secret1");
        GameHarness.server.stop();
        // LoginTest's wait helpers are given this screen before they are used.
        LoginTest.screen = screen;
        LoginTest.waitForText(screen.dialogThongBao, "Mất kết nối!");
        // The notice comes first; the state stays MENU until OK is tapped.
        assertSame(MainScreen.StateGame.MENU, screen.stateGame);

        click(field(screen.dialogThongBao.groupDialog, "btnOk"));
        waitFor(() -> screen.stateGame == MainScreen.StateGame.LOGIN && screen.currenStage == screen.login, "the login stage");
        assertFalse(onRender(() -> screen.dialogThongBao.isShowing));
        assertFalse(NetworkUtil.GI().connected);
    }
}
