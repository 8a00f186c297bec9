/*
 * Runs two exits in a fixed order on one shared game. GameHarness.start returns the game already
 * started, so the second test begins on the login stage the first one left, and it ends the app,
 * so it must come last.
 */
package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Exit, confirmed: from the select-game stage back to the login stage with the socket closed,
 * then from the login stage out of the game (so the class ends with it).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ExitTest {
    @Test
    @Order(1)
    public void exitFromTheSelectGameStageClosesTheSocketAndReturnsToLogin() throws Exception {
        MainScreen screen = GameHarness.start().mainScreen;
        GameHarness.login("leaver1", "secret1");
        // Moves straight to the select-game stage on the render thread, since its exit button is
        // what is under test.
        onRender(() -> screen.setStage(MainScreen.StateGame.VIPFREE));
        LoginTest.screen = screen;
        // Waits until no dialog is showing, so none takes the tap.
        LoginTest.waitForNoDialog();
        click(field(screen.selectGameStage, "btn_exit"));
        LoginTest.waitForText(screen.dialogConfirm, "Bạn có muốn thoát game ?");
        click(field(screen.dialogConfirm.groupDialog, "btnOk"));
        waitFor(() -> screen.stateGame == MainScreen.StateGame.LOGIN && screen.currenStage == screen.login, "the login stage");
        assertFalse(NetworkUtil.GI().connected);
        // The client's closed flag is not enough; the server must also see the session drop.
        waitFor(() -> GameHarness.server.sessions.isEmpty(), "the server to see the socket close");
    }

    @Test
    @Order(2)
    public void exitFromTheLoginStageEndsTheGame() throws Exception {
        MainScreen screen = GameHarness.start().mainScreen;
        LoginTest.screen = screen;
        LoginTest.waitForNoDialog();
        click(field(screen.login, "btn_exit"));
        LoginTest.waitForText(screen.dialogConfirm, "Bạn có thoát game không ?");
        click(field(screen.dialogConfirm.groupDialog, "btnOk"));
        // Polls the application's private running flag every 50 ms for up to 10 seconds, then
        // asserts that it turned false.
        long end = System.currentTimeMillis() + 10000;
        while (GameHarness.<Boolean>field(Gdx.app, "running") && System.currentTimeMillis() < end)
            Thread.sleep(50);
        assertEquals(false, GameHarness.<Boolean>field(Gdx.app, "running"));
    }
}
