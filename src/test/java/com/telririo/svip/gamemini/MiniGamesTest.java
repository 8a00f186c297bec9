package com.telririo.svip.gamemini;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.MiniGames;

import java.util.Arrays;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each mini-game overlay opened from the menu's selector, as a player would: its state, a round,
 * its history and its close button, against the stand-in's rounds.
 */
public class MiniGamesTest {
    static MainGame game;
    static final String NICK = "minigamer";

    @BeforeAll
    static void start() throws Exception {
        MiniGames.TX_BET_SECONDS = MiniGames.BC_BET_SECONDS = 3;
        MiniGames.TX_WAIT_SECONDS = MiniGames.BC_WAIT_SECONDS = 4;
        MiniGames.POKER_SECONDS = 1;
        MiniGames.WHEEL_SECONDS = 1;
        MiniGames.WHEEL_FREE_SPINS = 1;
        game = GameHarness.start();
        GameHarness.login(NICK, "secret1");
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
    }

    /** The label's text; on the render thread (inside waitFor) only. */
    static String str(Object owner, String label) {
        return ((Label) field(owner, label)).getText().toString();
    }

    static String text(Object owner, String label) {
        return onRender(() -> str(owner, label));
    }

    /** Opens the selector's column and returns its icon. */
    static Actor icon(String name) {
        click(field(game.mainScreen.gameMiniSelect, "btnMini"));
        return field(game.mainScreen.gameMiniSelect, name);
    }

    static Actor button(Group group, String text) {
        return onRender(() -> {
            for (Actor a : group.getChildren())
                if (a instanceof MyButton)
                    for (Actor b : ((Group) a).getChildren())
                        if (b instanceof Label && ((Label) b).getText().toString().equals(text))
                            return a;
            throw new AssertionError("no button " + text);
        });
    }

    /** The texts of the dialog's list once it is shown and done popping in, header row first. */
    static String[] rows(BaseDialog dialog) {
        waitFor(() -> dialog.getStage() != null && !dialog.groupDialog.hasActions(), "the dialog");
        return onRender(() -> {
            Table table = field(dialog.groupDialog, "table");
            return Arrays.stream(table.getChildren().toArray()).map(a -> ((Label) a).getText().toString()).toArray(String[]::new);
        });
    }

    static void close(BaseDialog dialog) {
        click(field(dialog.groupDialog, "btnClose"));
        waitFor(() -> dialog.getStage() == null, "the dialog to close");
    }

    static String balance() {
        return "Số dư: " + BaseInfo.formatMoney(server.accounts.get(NICK).money);
    }

    @Test
    public void taiXiuShowsTheSessionItsDiceAndTheHistoryOfSessionsWithTheirBets() {
        Group group = game.mainScreen.taiXiuStage.group;
        click(icon("btnTaiXiu"));
        waitFor(() -> group.isVisible() && !str(game.mainScreen.taiXiuStage, "lblPhien").isEmpty(), "the Tài xỉu overlay");
        assertEquals(balance(), text(game.mainScreen.taiXiuStage, "lblMoney"));
        String phien = text(game.mainScreen.taiXiuStage, "lblPhien").substring("Phiên ".length());

        // The dice and the result are read in one frame, before the next session clears them.
        String[] shown = new String[4];
        waitFor(() -> {
            Label[] dice = field(game.mainScreen.taiXiuStage, "lblDice");
            for (int i = 0; i < 3; i++)
                shown[i] = dice[i].getText().toString();
            shown[3] = str(game.mainScreen.taiXiuStage, "lblResult");
            return !shown[3].isEmpty();
        }, 20, "the dice");
        int sum = Integer.parseInt(shown[0]) + Integer.parseInt(shown[1]) + Integer.parseInt(shown[2]);
        assertEquals(sum + " - " + (sum > 10 ? "TÀI" : "XỈU"), shown[3]);

        click(button(group, "Lịch sử"));
        int row = Arrays.asList(rows(game.mainScreen.dialogLSTaiXiu)).indexOf(phien);
        String[] history = rows(game.mainScreen.dialogLSTaiXiu);
        assertTrue(row >= 4, "the session in the history");
        assertTrue(history[row + 1].endsWith("= " + sum + (sum > 10 ? " Tài" : " Xỉu")), history[row + 1]);
        click(onRender(() -> ((Table) field(game.mainScreen.dialogLSTaiXiu.groupDialog, "table")).getChildren().get(row)));
        String[] bets = rows(game.mainScreen.dialogInfoTaiXiu);
        Label title = field(game.mainScreen.dialogInfoTaiXiu.groupDialog, "lblTitle");
        assertTrue(onRender(() -> title.getText().toString()).startsWith("Phiên " + phien + ": "));
        assertTrue(bets.length % 3 == 0 && bets.length > 3, "the session's bets");
        close(game.mainScreen.dialogInfoTaiXiu);
        close(game.mainScreen.dialogLSTaiXiu);

        click(button(group, "X"));
        waitFor(() -> !group.isVisible(), "the overlay to close");
    }

    @Test
    public void pokerMiniDealsHandsThatTheHistoryListsAndClosesThroughTheServer() {
        PokerMiniStage stage = game.mainScreen.pokerMiniStage;
        click(icon("btnPokerMini"));
        waitFor(() -> stage.group.isVisible() && BaseInfo.gI().isPKMN, "the Poker mini overlay");
        waitFor(() -> str(stage, "lblBet").equals("Mức cược: 100 / 1,000 / 10,000"), "the stakes");

        waitFor(() -> !str(stage, "lblResult").isEmpty(), "a hand");
        assertTrue(Arrays.asList(PokerMiniStage.RESULTS).contains(text(stage, "lblResult")));
        for (Label card : (Label[]) field(stage, "lblCards"))
            assertFalse(onRender(() -> card.getText().toString()).isEmpty());

        click(button(stage.group, "Lịch sử"));
        String[] history = rows(game.mainScreen.dialogHistoryPoker);
        assertEquals(4 * (1 + BaseInfo.gI().historyPokermini.size()), history.length);
        assertEquals("100", history[5]);
        assertEquals(5, history[7].split(", ").length);
        close(game.mainScreen.dialogHistoryPoker);
        waitFor(() -> str(stage, "lblMoney").equals(balance()), "the balance after the last hand");

        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible() && !BaseInfo.gI().isPKMN, "the overlay to close");
    }

    @Test
    public void bauCuaShowsTheDoorsTheDiceTheLastResultsAndTheHistory() {
        Object stage = game.mainScreen.bauCuaStage;
        Group group = game.mainScreen.bauCuaStage.group;
        click(icon("btnBauCua"));
        waitFor(() -> group.isVisible() && str(stage, "lblChips").equals("Phỉnh: 1,000 5,000 10,000 50,000 100,000"),
                "the Bầu cua overlay");
        assertEquals(balance(), text(stage, "lblMoney"));

        waitFor(() -> !str(stage, "lblResult").isEmpty(), 20, "the dice");
        String result = text(stage, "lblResult");
        waitFor(() -> str(stage, "lblRecent").endsWith(result.replace(" - ", " ")), "the result among the last ones");

        click(button(group, "Lịch sử"));
        String[] history = rows(game.mainScreen.dialogHistoryBauCua);
        assertTrue(Arrays.asList(history).contains(result), "the round in the history");
        close(game.mainScreen.dialogHistoryBauCua);

        click(button(group, "X"));
        waitFor(() -> !group.isVisible(), "the overlay to close");
    }

    @Test
    public void vongQuayTurnsTheWheelToThePrizeAndCountsTheSpinsDown() {
        Object stage = game.mainScreen.vongQuayStage;
        Group group = game.mainScreen.vongQuayStage.group;
        click(icon("btnVongQuay"));
        waitFor(() -> group.isVisible() && str(stage, "lblLuot").equals("Lượt quay: " + MiniGames.WHEEL_FREE_SPINS),
                "the Vòng quay overlay");
        Group wheel = field(stage, "wheel");
        waitFor(() -> wheel.getChildren().size == 1 + BaseInfo.gI().vongQuaySlots.size(), "the wheel's slots");

        waitFor(() -> !str(stage, "lblResult").isEmpty(), "a prize");
        assertEquals("Lượt quay: " + (MiniGames.WHEEL_FREE_SPINS - 1), text(stage, "lblLuot"));
        String prize = text(stage, "lblResult");
        // The slot under the pointer, at the top of the wheel, is the prize won.
        String top = onRender(() -> {
            Actor best = null;
            for (Actor a : wheel.getChildren())
                if (a instanceof Label && (best == null || a.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y
                        > best.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y))
                    best = a;
            return ((Label) best).getText().toString();
        });
        assertEquals("+" + top + " Xu", prize);

        click(button(group, "X"));
        waitFor(() -> !group.isVisible(), "the overlay to close");
    }
}
