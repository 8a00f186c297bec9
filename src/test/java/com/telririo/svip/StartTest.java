package com.telririo.svip;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.NetworkUtil;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class StartTest {
    @Test
    public void startsOnTheLoginStageConnectedToTheServer() throws Exception {
        MainGame game = GameHarness.start();
        assertTrue(NetworkUtil.GI().connected);
        assertTrue(GameHarness.onRender(() -> game.mainScreen.currenStage == game.mainScreen.login));
        GameHarness.login("starter1", "secret1");
        assertEquals(1000000L, BaseInfo.gI().mainInfo.money);
    }
}
