/*
 * Starts the game with the stub set to offer an update, then checks that it opens connected on the
 * login stage with the update notice shown and that a first login gets a balance of 1,000,000.
 */
package com.telririo.svip;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.NetworkUtil;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class StartTest {
    static {
        // Set in a static block so the setting is in place before the test starts the game. Its
        // last '|'-separated part is the notice the dialog must show.
        System.setProperty("svip.stub.update", "0|http://127.0.0.1/update|Đã có phiên bản mới");
    }

    @Test
    public void startsOnTheLoginStageConnectedToTheServer() throws Exception {
        MainGame game = GameHarness.start();
        LoginTest.screen = game.mainScreen;
        LoginTest.waitForText(game.mainScreen.dialogConfirm, "Đã có phiên bản mới");
        assertTrue(NetworkUtil.GI().connected);
        assertTrue(GameHarness.onRender(() -> game.mainScreen.currenStage == game.mainScreen.login));
        GameHarness.login("starter1", "secret1");
        assertEquals(1000000L, BaseInfo.gI().mainInfo.money);
    }
}
