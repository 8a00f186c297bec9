/*
 * Drives each mini-game overlay of the main screen through its own controls against the stub
 * server, then checks the overlay's labels and dialogs against the server's account and rounds.
 * start() shortens the server's betting and waiting phases and grants one free wheel spin, then
 * starts the client and logs in once, so all tests share one client and the NICK account. Helpers
 * read widgets by field name, either on the render thread through onRender or inside waitFor
 * predicates. They find buttons by their label text and flatten a dialog's table into strings.
 * Each test opens its overlays through the selector's icons and closes them with their X buttons,
 * so the next test starts with none shown.
 */
package com.telririo.svip.gamemini;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayStage;
import com.telririo.svip.statics.Res;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.MiniGames;
import stubserver.Session;

import java.util.Arrays;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each mini-game overlay opened from the menu's selector, as a player would: the user's bets,
 * hands, spins and purchases through the overlay's own controls, a refused move, its history and
 * its close button, against the stand-in's rounds.
 */
public class MiniGamesTest {
    static MainGame game;
    static final String NICK = "minigamer";

    @BeforeAll
    static void start() throws Exception {
        // Shortens each Tài xỉu and Bầu cua round to 5 seconds of betting and 2 of waiting, so a
        // whole round fits inside the 20-second waits the tests use for the dice and for the next
        // round.
        MiniGames.TX_BET_SECONDS = MiniGames.BC_BET_SECONDS = 5;
        MiniGames.TX_WAIT_SECONDS = MiniGames.BC_WAIT_SECONDS = 2;
        // One free spin makes the wheel open on "Lượt quay: 1", and the second spin in the wheel
        // test is then refused.
        MiniGames.WHEEL_FREE_SPINS = 1;
        game = GameHarness.start();
        GameHarness.login(NICK, "secret1");
        // The login leaves the waiting dialog on a stage, and the tests only begin once it has
        // left.
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
    }

    /** The label's text; on the render thread (inside waitFor) only. */
    static String str(Object owner, String label) {
        // Reads the widget while the client may be changing it, so it is only called where the
        // render thread already runs the code.
        return ((Label) field(owner, label)).getText().toString();
    }

    /**
     * Runs str on the render thread and returns its result, for use outside waitFor.
     */
    static String text(Object owner, String label) {
        return onRender(() -> str(owner, label));
    }

    /** Opens the selector's column and returns its icon. */
    static Actor icon(String name) {
        // Each call taps btnMini to open the selector's column first, so an icon can be fetched
        // even when the column was closed by an earlier tap.
        click(field(game.mainScreen.gameMiniSelect, "btnMini"));
        return field(game.mainScreen.gameMiniSelect, name);
    }

    /**
     * Only direct MyButton children of the group are searched, and a button matches when one of
     * its own Label children has exactly this text. The first match wins, and if none matches an
     * AssertionError is thrown.
     */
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

    /** The overlay's i-th chip, once its chips are listed. */
    static Actor chip(Object stage, int i) {
        Group chips = field(stage, "chips");
        // Chips arrive after the overlay opens, so the wait needs more than i children;
        // chip(stage, 1), the second chip, waits for at least two.
        waitFor(() -> chips.getChildren().size > i, "the chips");
        return onRender(() -> chips.getChildren().get(i));
    }

    /** The texts of the dialog's list once it is shown and done popping in, header row first. */
    static String[] rows(BaseDialog dialog) {
        // Waits both for the dialog to be on a stage and for its pop-in actions to end, so the
        // table is filled and taps land on its final layout.
        waitFor(() -> dialog.getStage() != null && !dialog.groupDialog.hasActions(), "the dialog");
        return onRender(() -> {
            Table table = field(dialog.groupDialog, "table");
            // Every cell of the table is cast to Label, so the array holds all cells in table
            // order: the header's cells, then each row's cells.
            return Arrays.stream(table.getChildren().toArray()).map(a -> ((Label) a).getText().toString()).toArray(String[]::new);
        });
    }

    static void close(BaseDialog dialog) {
        // Taps the dialog's own close button, then waits until the dialog has left its stage.
        click(field(dialog.groupDialog, "btnClose"));
        waitFor(() -> dialog.getStage() == null, "the dialog to close");
    }

    /** Waits for the notice and dismisses it. */
    static void notice(String text) {
        BaseDialog d = game.mainScreen.dialogThongBao;
        // The notice must show exactly this text and have no running actions left before its OK
        // button is tapped; otherwise the wait times out with the expected text as its message.
        waitFor(() -> d.isShowing && text.equals(str(d.groupDialog, "lblText")) && !d.groupDialog.hasActions(), text);
        click(field(d.groupDialog, "btnOk"));
        waitFor(() -> d.getStage() == null, "the notice to close");
    }

    static long money() {
        // The server's account, not the client's copy, is what every balance check compares
        // against.
        return server.accounts.get(NICK).money;
    }

    static String balance() {
        // The exact text the overlays' money labels should show for the server's current balance.
        return "Số dư: " + BaseInfo.formatMoney(money());
    }

    @Test
    public void taiXiuTakesTheUsersBetPaysItAtTheSessionsEndAndRefusesOneOutsideTheCountdown() {
        TaiXiuStage stage = game.mainScreen.taiXiuStage;
        click(icon("btnTaiXiu"));
        // An empty session label means the server's state has not arrived yet.
        waitFor(() -> stage.group.isVisible() && !str(stage, "lblPhien").isEmpty(), "the Tài xỉu overlay");
        assertEquals(balance(), text(stage, "lblMoney"));
        Label time = field(stage, "lblTime");
        // A white time label marks the betting phase and orange marks the wait. The "more than 2
        // seconds" margin leaves time for the bet to reach the server before betting closes.
        waitFor(() -> time.getColor().equals(Color.WHITE) && GameHarness.<Float>field(stage, "time") > 2, "a session open for bets");
        // The session id, without its "Phiên " prefix, is later looked up as a cell in the
        // history.
        String phien = text(stage, "lblPhien").substring("Phiên ".length());
        long before = money();
        // Chip 1 is the 5,000 chip, as the "Bạn: 5,000" check and the 5,000 fall in money show.
        click(chip(stage, 1));
        click(field(stage, "lblTai"));
        // The door label and the money label update separately, so both are awaited before the
        // balance is checked.
        waitFor(() -> str(stage, "lblTai").endsWith("\nBạn: 5,000") && str(stage, "lblMoney").equals(balance()), "the user's bet");
        assertEquals(before - 5000, money());

        // The dice, the result and the balance are read in one frame, once the wait begins.
        String[] shown = new String[5];
        waitFor(() -> {
            Label[] dice = field(stage, "lblDice");
            for (int i = 0; i < 3; i++)
                shown[i] = dice[i].getText().toString();
            shown[3] = str(stage, "lblResult");
            shown[4] = str(stage, "lblMoney");
            // The predicate is true only once the time label is orange and a result is written;
            // the values it read on that same call are the ones checked below.
            return time.getColor().equals(Color.ORANGE) && !shown[3].isEmpty();
        }, 20, "the dice");
        // A sum above 10 is Tài. For example, dice 4, 5 and 3 make 12, shown as "12 - TÀI", and
        // the 5,000 bet returns 10,000 for a net +5,000; a sum of 9 shows "9 - XỈU" and the bet is
        // lost.
        int sum = Integer.parseInt(shown[0]) + Integer.parseInt(shown[1]) + Integer.parseInt(shown[2]);
        assertEquals(sum + " - " + (sum > 10 ? "TÀI" : "XỈU"), shown[3]);
        assertEquals(before - 5000 + (sum > 10 ? 10000 : 0), money());
        assertEquals(balance(), shown[4]);

        // A bet placed during the orange wait is refused with a notice, and the balance stays as
        // paid out.
        click(field(stage, "lblXiu"));
        notice("Chưa đến thời gian đặt cược");
        assertEquals(before - 5000 + (sum > 10 ? 10000 : 0), money());

        click(button(stage.group, "Lịch sử"));
        // The first call finds the cell holding the session id; any index of 4 or more passes the
        // check that it lies after the header. The cell after it ends in the dice sum and its
        // side, such as "= 12 Tài".
        int row = Arrays.asList(rows(game.mainScreen.dialogLSTaiXiu)).indexOf(phien);
        String[] history = rows(game.mainScreen.dialogLSTaiXiu);
        assertTrue(row >= 4, "the session in the history");
        assertTrue(history[row + 1].endsWith("= " + sum + (sum > 10 ? " Tài" : " Xỉu")), history[row + 1]);
        // Tapping the session's id cell opens that session's bets, whose cells are joined with "|"
        // so that the nick, door and amount can be matched in order.
        click(onRender(() -> ((Table) field(game.mainScreen.dialogLSTaiXiu.groupDialog, "table")).getChildren().get(row)));
        String bets = String.join("|", rows(game.mainScreen.dialogInfoTaiXiu));
        assertTrue(bets.contains(NICK + "|Tài|5,000"), bets);
        // The bets dialog sits over the history, so it is closed first.
        close(game.mainScreen.dialogInfoTaiXiu);
        close(game.mainScreen.dialogLSTaiXiu);

        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
    }

    @Test
    public void pokerMiniDealsAHandAtThePickedStakeRefusesOneAboveTheBalanceAndKeepsTheTapsOnItsPanel() {
        PokerMiniStage stage = game.mainScreen.pokerMiniStage;
        click(icon("btnPokerMini"));
        // isPKMN is true while the Poker mini overlay is open and false again after it closes, as
        // the last wait checks.
        waitFor(() -> stage.group.isVisible() && BaseInfo.gI().isPKMN, "the Poker mini overlay");
        click(chip(stage, 1));
        // Chip 1 is the 1,000 stake, whose jackpot the server reports as 5,000,000.
        waitFor(() -> str(stage, "lblHu").equals("Hũ: " + BaseInfo.formatMoney(5000000L)), "the jackpot of the 1,000 stake");

        long before = money();
        click(button(stage.group, "Quay"));
        waitFor(() -> !str(stage, "lblResult").isEmpty() && str(stage, "lblMoney").equals(balance()), "a hand");
        // The result text must be one of the names in PokerMiniStage.RESULTS.
        assertTrue(Arrays.asList(PokerMiniStage.RESULTS).contains(text(stage, "lblResult")));
        for (Label card : (Label[]) field(stage, "lblCards"))
            assertFalse(onRender(() -> card.getText().toString()).isEmpty());
        // A tap on a card stays on the panel.
        click(((Label[]) field(stage, "lblCards"))[2]);

        click(button(stage.group, "Lịch sử"));
        String[] history = rows(game.mainScreen.dialogHistoryPoker);
        // One hand gives eight cells, with the stake at index 5 and the winnings at index 6. The
        // winnings are parsed after stripping every non-digit, so "2,000" gives 2000 and the
        // balance must be before - 1000 + 2000.
        assertEquals(8, history.length);
        assertEquals("1,000", history[5]);
        assertEquals(before - 1000 + Long.parseLong(history[6].replaceAll("\\D", "")), money());
        close(game.mainScreen.dialogHistoryPoker);

        long left = money();
        // A 999 balance is below the 1,000 stake, so the spin must be refused and nothing taken;
        // the old balance is restored afterwards.
        server.accounts.get(NICK).money = 999;
        click(button(stage.group, "Quay"));
        notice("Bạn không đủ tiền");
        assertEquals(999, money());
        server.accounts.get(NICK).money = left;
        // Had any tap in this test fallen through to the menu behind the panel, the screen could
        // have left MENU.
        assertSame(MainScreen.StateGame.MENU, game.mainScreen.stateGame);

        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible() && !BaseInfo.gI().isPKMN, "the overlay to close");
    }

    @Test
    public void bauCuaPaysTheUsersBetOnADoorOncePerDieListsItInTheHistoryAndShowsNoOldWinnersWhenJoinedAgain() {
        BauCuaStage stage = game.mainScreen.bauCuaStage;
        click(icon("btnBauCua"));
        waitFor(() -> stage.group.isVisible() && str(stage, "lblMoney").equals(balance()), "the Bầu cua overlay");
        // Chip 2 is the 10,000 chip, as the "Bạn: 10,000" check shows.
        click(chip(stage, 2));
        // A round with more than 2 seconds left to bet is needed, so the bet reaches the server
        // before betting closes.
        waitFor(() -> GameHarness.<Float>field(stage, "time") > 2, "a round open for bets");
        long before = money();
        // Door 1 is the one whose name is counted in the result below as "Cua".
        Label door = ((Label[]) field(stage, "lblDoors"))[1];
        click(door);
        waitFor(() -> door.getText().toString().endsWith("\nBạn: 10,000") && str(stage, "lblMoney").equals(balance()), "the user's bet");
        assertEquals(before - 10000, money());
        // The door's preferred width must not exceed its width, so the added "Bạn:" line fits
        // inside the door.
        assertTrue(onRender(() -> door.getPrefWidth() <= door.getWidth()), "the user's amount within its door");

        // The next round clears the user's stake; the dice of this one stay until its result.
        String[] shown = new String[2];
        waitFor(() -> {
            shown[0] = str(stage, "lblResult");
            shown[1] = str(stage, "lblMoney");
            // The stake going back to 0 marks the next round; the result and money read on that
            // same call belong to the round just ended.
            return door.getText().toString().endsWith("\nBạn: 0");
        }, 20, "the next round");
        // The limit -1 keeps trailing empty parts, so a result ending in "Cua" is still counted.
        // For example, "Cua Tom Cua" splits into three parts, so k = 2 and win = 10000 × 3 =
        // 30,000: the stake back plus 10,000 per matching die.
        int k = shown[0].split("Cua", -1).length - 1;
        long win = k > 0 ? 10000 * (k + 1) : 0;
        assertEquals(before - 10000 + win, money());
        assertEquals(balance(), shown[1]);

        click(button(stage.group, "Lịch sử"));
        String[] history = rows(game.mainScreen.dialogHistoryBauCua);
        // The round's history row is cells 5 to 7: the stake, the win and the result text.
        assertEquals(Arrays.asList("10,000", BaseInfo.formatMoney(win), shown[0]), Arrays.asList(history).subList(5, 8));
        close(game.mainScreen.dialogHistoryBauCua);

        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
        click(icon("btnBauCua"));
        // After rejoining, the result is empty and every door image is white again, so no door of
        // the old round is left marked.
        waitFor(() -> stage.group.isVisible() && str(stage, "lblResult").isEmpty(), "the overlay joined again");
        for (Image d : (Image[]) field(stage, "imgDoors"))
            assertEquals(Color.WHITE, onRender(d::getColor));
        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
    }

    /** The wheel closed, the connection lost and the user logged in again, then the wheel tapped. */
    static void reopenAfterLoggingInAgain(VongQuayStage stage) {
        // Closes the wheel, drops every server session so the client shows the lost-connection
        // notice, logs in again and taps the wheel icon; the caller then waits for the overlay.
        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
        server.sessions.forEach(Session::close);
        notice("Mất kết nối!");
        GameHarness.login(NICK, "secret1");
        click(icon("btnVongQuay"));
    }

    @Test
    public void vongQuaySpinsToThePrizeRefusesWithNoSpinsLeftSellsSpinsAndListsItsPrizesOnceAfterLoggingInAgain() {
        VongQuayStage stage = game.mainScreen.vongQuayStage;
        click(icon("btnVongQuay"));
        waitFor(() -> stage.group.isVisible() && str(stage, "lblLuot").equals("Lượt quay: 1"), "the Vòng quay overlay");
        Group wheel = field(stage, "wheel");
        // The wheel's child count is recorded so the rejoin check can tell whether slot labels
        // were added a second time.
        int slots = onRender(() -> wheel.getChildren().size);
        long before = money();
        click(button(stage.group, "Quay"));
        waitFor(() -> !str(stage, "lblResult").isEmpty(), "a prize");
        assertEquals("Lượt quay: 0", text(stage, "lblLuot"));
        assertEquals(balance(), text(stage, "lblMoney"));
        String prize = text(stage, "lblResult");
        // The prize text is "+" and the money gained, followed by " Xu".
        assertEquals("+" + BaseInfo.formatMoney(money() - before) + " Xu", prize);
        // The slot under the pointer, at the top of the wheel, is the prize won.
        String top = onRender(() -> {
            // The Label child with the highest stage y is the one at the top of the wheel, under
            // the pointer.
            Actor best = null;
            for (Actor a : wheel.getChildren())
                if (a instanceof Label && (best == null || a.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y
                        > best.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y))
                    best = a;
            return ((Label) best).getText().toString();
        });
        assertEquals("+" + top + " Xu", prize);

        click(button(stage.group, "Quay"));
        notice("Bạn đã hết lượt quay");
        long after = money();
        Group mua = field(stage, "mua");
        // Child 1 of the purchase group buys 5 spins for 45,000, and child 0 buys one, as the next
        // test uses it.
        click(onRender(() -> mua.getChildren().get(1)));
        waitFor(() -> str(stage, "lblLuot").equals("Lượt quay: 5") && str(stage, "lblMoney").equals(balance()), "5 spins bought");
        assertEquals(after - 45000, money());
        reopenAfterLoggingInAgain(stage);
        // After the rejoin, the client's slot list holds one entry fewer than the wheel's
        // children, and the child count must match the one recorded before, so no labels were
        // added twice.
        waitFor(() -> stage.group.isVisible() && BaseInfo.gI().vongQuaySlots.size() == slots - 1, "the overlay");
        assertEquals(slots, (int) onRender(() -> wheel.getChildren().size));
        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
    }

    @Test
    public void vongQuayKeepsTheSpinsBoughtAfterLoggingInAgain() {
        VongQuayStage stage = game.mainScreen.vongQuayStage;
        // The starting spin count comes from the server, so this test does not depend on what the
        // other wheel test left.
        int spins = server.accounts.get(NICK).spins;
        click(icon("btnVongQuay"));
        waitFor(() -> stage.group.isVisible() && str(stage, "lblLuot").equals("Lượt quay: " + spins), "the Vòng quay overlay");
        click(onRender(() -> ((Group) field(stage, "mua")).getChildren().get(0)));
        waitFor(() -> str(stage, "lblLuot").equals("Lượt quay: " + (spins + 1)), "a spin bought");
        reopenAfterLoggingInAgain(stage);
        waitFor(() -> stage.group.isVisible(), "the overlay");
        assertEquals("Lượt quay: " + (spins + 1), text(stage, "lblLuot"));
        click(button(stage.group, "X"));
        waitFor(() -> !stage.group.isVisible(), "the overlay to close");
        // Puts the account's spin count back to where the test found it.
        server.accounts.get(NICK).spins = spins;
    }

    @Test
    public void theOverlayOpenedLastIsDrawnOnTopAndTakesTheTaps() {
        TaiXiuStage taiXiu = game.mainScreen.taiXiuStage;
        BauCuaStage bauCua = game.mainScreen.bauCuaStage;
        click(icon("btnTaiXiu"));
        waitFor(() -> taiXiu.group.isVisible(), "Tài xỉu");
        click(icon("btnBauCua"));
        // The tests read Res.MINIGAME_POSITION as 3 when Bầu cua was opened last and as 0 when Tài
        // xỉu was.
        waitFor(() -> bauCua.group.isVisible() && Res.MINIGAME_POSITION == 3, "Bầu cua on top");
        // Tài xỉu's history button lies under Bầu cua's panel.
        click(button(taiXiu.group, "Lịch sử"));
        click(button(bauCua.group, "X"));
        waitFor(() -> !bauCua.group.isVisible(), "Bầu cua to close");
        // Tài xỉu is still open, but its history dialog was never shown, so the tap went to Bầu
        // cua's panel above it.
        assertTrue(onRender(() -> taiXiu.group.isVisible() && game.mainScreen.dialogLSTaiXiu.getStage() == null));

        click(icon("btnBauCua"));
        waitFor(() -> bauCua.group.isVisible() && Res.MINIGAME_POSITION == 3, "Bầu cua");
        click(icon("btnTaiXiu"));
        // Reopening Tài xỉu from the selector brings it back on top, even though it is already
        // open.
        waitFor(() -> Res.MINIGAME_POSITION == 0, "Tài xỉu on top");
        click(button(taiXiu.group, "X"));
        waitFor(() -> !taiXiu.group.isVisible(), "Tài xỉu to close");
        click(button(bauCua.group, "X"));
        waitFor(() -> !bauCua.group.isVisible(), "Bầu cua to close");
    }
}
