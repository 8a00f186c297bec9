package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import org.junit.jupiter.api.Test;

public class H7DebugTest {
    @Test
    public void debug() throws Exception {
        MainGame game = GameHarness.start();
        GameHarness.login("dbg1", "secret1");
        Thread.sleep(1000);
        GameHarness.onRender(() -> {
            for (Actor a : game.mainScreen.stageDialog.getActors()) System.out.println("DLG " + a.getClass().getName() + " vis=" + a.isVisible());
            Actor b = game.mainScreen.menu.btn_giftCode;
            Vector2 p = b.localToStageCoordinates(new Vector2(b.getWidth() / 2, b.getHeight() / 2));
            System.out.println("BTN at " + p + " stage=" + b.getStage() + " cur=" + game.mainScreen.currenStage + " inproc=" + Gdx.input.getInputProcessor());
            System.out.println("HIT dialog " + game.mainScreen.stageDialog.hit(p.x, p.y, true));
            System.out.println("HIT menu " + game.mainScreen.menu.hit(p.x, p.y, true));
        });
        GameHarness.click(game.mainScreen.menu.btn_giftCode);
        Thread.sleep(1500);
        GameHarness.onRender(() -> {
            BaseDialog d = game.mainScreen.dialogGiftCode;
            System.out.println("GIFT stage=" + d.getStage() + " actions=" + d.getActions() + " g=" + d.groupDialog.getActions() + " showing=" + d.isShowing);
        });
    }
}
