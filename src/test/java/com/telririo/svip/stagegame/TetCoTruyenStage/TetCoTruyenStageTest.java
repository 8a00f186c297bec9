/*
 * Plays slot game 21 end to end through the client's stage against the stub server's Slot21 rules,
 * in the fixed order set by @Order. @BeforeAll logs in once and gives the account 10,000,000 on
 * both the server and the client. @BeforeEach enters a room through the lobby icon, waits for
 * every dialog to leave and plays out anything left running, so each test starts with no spin in
 * progress. Outcomes are steered by seed(), which searches seeds from 1 upward for a Random whose
 * draws pass a test, then installs a fresh Random with that seed on the session. Checks compare
 * the stage's widgets with the session's play record and with the server account.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupLichSuTCT;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.LichSuRow;
import com.telririo.svip.object.TopRowTCT;
import com.telririo.svip.screens.MainScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import stubserver.Session;
import stubserver.Slot21;
import stubserver.SlotRooms;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.function.Predicate;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.game;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Slot game 21 as a player meets it: entered from the lobby icon, played with the stage's own
 * buttons against the stand-in. Draws are steered by seeding the connection's draws on the stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class TetCoTruyenStageTest {
    static final String NICK = "tctplayer";

    @BeforeAll
    static void login() throws Exception {
        com.telririo.svip.GameHarness.start();
        com.telririo.svip.GameHarness.login(NICK, "secret1");
        // The client's copy is set as well, because the client checks its own balance before it
        // sends a spin.
        server.accounts.get(NICK).money = 10000000;
        onRender(() -> BaseInfo.gI().mainInfo.money = 10000000);
    }

    /**
     * In a room of game 21, with no spin running, entered through the lobby's icon.
     */
    @BeforeEach
    void inTheGame() {
        // The game has four rooms, and the lobby icon is only tapped once all four have arrived.
        waitFor(() -> BaseInfo.gI().tctInfo.size() == 4, "the slot rooms");
        // The icon takes taps once the lobby's strip is laid out.
        for (int i = 0; i < 10 && onRender(() -> game.mainScreen.stateGame != MainScreen.StateGame.SLOT_TETCOTRUYEN); i++) {
            click(game.mainScreen.fitSelectGame.icon_tetcotruyen);
            pause(1000);
        }
        // On the server, a room above 0 means the session has joined a room; leaving sets it back
        // to 0.
        waitFor(() -> BaseInfo.gI().isTCT && session().room > 0, 30, "a room of game 21");
        // Until a dialog (the waiting one, the bonus popup) has faded out, it takes the taps.
        waitFor(() -> {
            for (Actor a : game.mainScreen.stageDialog.getActors())
                if (a instanceof BaseDialog)
                    return false;
            return true;
        }, "the dialogs to close");
        settle();
    }

    /**
     * Plays out whatever the last spins started (bonus picks, the card, free spins) until the
     * stage takes a new spin.
     */
    static void settle() {
        // Gives up after three minutes; the assertion fails on the first pass after the deadline.
        long end = System.currentTimeMillis() + 180000;
        GameBonus bonus = stage().gameBonus;
        // Each pass taps at most once and then sleeps 500 ms: the card popup's item1 if it is
        // shown, otherwise the first touchable bonus item, and otherwise nothing while the reels
        // or free spins run.
        while (onRender(() -> stage().isQuay || BaseInfo.gI().numlineFree > 0)) {
            assertTrue(System.currentTimeMillis() < end, "the spins to settle");
            if (onRender(() -> bonus.getHailocBonus().isVisible()))
                click(field(bonus.getHailocBonus(), "item1"));
            else if (onRender(() -> bonus.isVisible()))
                for (Bingo b : TetCoTruyenStageTest.<List<Bingo>>get(bonus, "bingoArrayList"))
                    if (onRender(() -> b.isTouchable())) {
                        click(b);
                        break;
                    }
            pause(500);
        }
    }

    static void close(BaseDialog dialog) {
        // Hides the dialog by calling onHide directly rather than tapping, then waits for it to
        // leave its stage.
        dialog.onHide();
        waitFor(() -> dialog.getStage() == null, "the dialog to close");
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static <T> T get(Object owner, String name) {
        return field(owner, name);
    }

    static TetCoTruyenStage stage() {
        return game.mainScreen.tetCoTruyenStage;
    }

    static Session session() {
        for (Session s : server.sessions)
            if (s.account != null && NICK.equals(s.account.nick))
                return s;
        throw new AssertionError("not connected");
    }

    static Slot21.Play play() {
        return Slot21.play(session());
    }

    /**
     * A label's text; read it on the render thread.
     */
    static String text(Object owner, String label) {
        return ((Label) field(owner, label)).getText().toString();
    }

    static void press(String button) {
        click(field(stage(), button));
    }

    /**
     * The first seed whose draws pass the test, given to this connection's draws.
     */
    static void seed(Predicate<Random> draws) {
        // The predicate must call Slot21.draw as many times as the server will draw, in the same
        // order, because each call advances the same Random. The loop does not end if no seed
        // passes.
        long seed = 1;
        while (!draws.test(new Random(seed)))
            seed++;
        // A new Random with the found seed is given to the play, because the tested one has
        // already been advanced.
        play().random = new Random(seed);
    }

    /**
     * A draw with no free spins, no jackpot and no run longer than 3 on any line (so no big win).
     */
    static boolean calm(int[][] grid) {
        // Index 1 of a run is its length, checked on all 25 lines; three or more of symbol 1 give
        // free spins, which test 11 relies on.
        for (int line = 1; line <= 25; line++)
            if (Slot21.run(grid, line)[1] > 3)
                return false;
        return Slot21.count(grid, 1) < 3;
    }

    /**
     * A calm draw without the bonus game, won or lost on lines 1..n as asked.
     */
    static boolean plain(int[][] grid, int n, boolean won) {
        boolean any = false;
        for (int line = 1; line <= n; line++)
            any |= Slot21.run(grid, line)[1] == 3;
        return any == won && calm(grid) && Slot21.count(grid, 10) < 3;
    }

    /**
     * Spins with the stage's button and waits for the reels to stop; returns what was drawn.
     */
    static Slot21.Play spin() {
        // The play's session id changes when the server handles the spin; it is still null before
        // any spin, as test 1 checks.
        String before = play().session;
        press("btn_quay");
        waitFor(() -> !Objects.equals(play().session, before), "the spin's result");
        String id = play().session;
        // The reels have stopped when the stage shows the new id and isQuay is false; the wait
        // allows up to 20 seconds.
        waitFor(() -> id.equals(text(stage(), "lblPhien")) && !stage().isQuay, 20, "the reels to stop");
        return play();
    }

    /**
     * Taps a line number, which selects the lines up to it.
     */
    /**
     * A spin that draws three bonus symbols, up to the bonus game; returns its items.
     */
    static List<Bingo> bonusGame() {
        // Plays 5 lines on a seeded calm draw with exactly three of symbol 10, then returns the
        // live list of the bonus game's items.
        setLines(5);
        seed(r -> {
            int[][] g = Slot21.draw(r);
            return calm(g) && Slot21.count(g, 10) == 3;
        });
        press("btn_quay");
        waitFor(() -> stage().gameBonus.isVisible(), 20, "the bonus game");
        return field(stage().gameBonus, "bingoArrayList");
    }

    static void setLines(int n) {
        List<Actor> numbers = field(stage(), "numArrayList");
        click(numbers.get(n - 1));
        waitFor(() -> (int) field(stage(), "num_lineSelect") == n, "lines 1.." + n);
    }

    /**
     * A tap on a button where no neighbour covers it (the placeholder art makes them overlap).
     */
    static void tap(String button, float fx) {
        onRender(() -> {
            Actor a = field(stage(), button);
            // The touch point lies at fraction fx of the button's width and half its height,
            // turned into screen coordinates. Sending it to the input processor lets the stage's
            // hit test choose the actor, so fx picks a part of the button that no neighbour
            // covers.
            Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() * fx, a.getHeight() / 2));
            a.getStage().stageToScreenCoordinates(p);
            Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
            Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    /**
     * Whether a visible label on the dialog stage shows the text.
     */
    static boolean dialogShows(String text) {
        return shows(game.mainScreen.stageDialog.getRoot(), text);
    }

    /**
     * An invisible actor hides its whole subtree. Any libGDX Label subclass can match, and only a
     * substring of its text is needed.
     */
    static boolean shows(Actor a, String text) {
        if (!a.isVisible())
            return false;
        if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label
                && ((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText().toString().contains(text))
            return true;
        if (a instanceof Group)
            for (Actor c : ((Group) a).getChildren())
                if (shows(c, text))
                    return true;
        return false;
    }

    @Test
    @Order(1)
    void withNoLineOrTooLowABalanceTheSpinOnlyPromptsAndSendsNothing() {
        // No lines are selected when the first test runs.
        assertEquals(0, (int) onRender(() -> (int) field(stage(), "num_lineSelect")));
        press("btn_quay");
        waitFor(() -> dialogShows("chọn line"), "the prompt to choose lines");
        close(game.mainScreen.dialogThongBao);

        long money = session().account.money;
        // A balance of 5 is too low to spin. The finally block closes the confirm dialog and
        // restores the balance even if the prompt never comes.
        onRender(() -> BaseInfo.gI().mainInfo.money = 5);
        try {
            press("btn_quay");
            waitFor(() -> dialogShows("nạp thêm"), "the top-up prompt");
        } finally {
            close(game.mainScreen.dialogConfirm);
            onRender(() -> BaseInfo.gI().mainInfo.money = money);
        }
        // A null session id shows no spin reached the server, and the account is unchanged.
        assertNull(play().session);
        assertEquals(money, session().account.money);
    }

    @Test
    @Order(2)
    void aSpinSendsItsLinesAndShowsTheDrawnSymbolsTheWinningLinesAndTheWin() {
        setLines(5);
        seed(r -> plain(Slot21.draw(r), 5, true));
        Slot21.Play p = spin();
        assertEquals(List.of(1, 2, 3, 4, 5), p.lines);
        TCTTable table = field(stage(), "tctTable");
        for (int c = 0; c < 5; c++)
            for (int r = 0; r < 3; r++)
                assertEquals(p.grid[c][r] - 1, table.columnTCTs.get(c).arr[r].getId());
        assertEquals(p.winLines, stage().arrLineWin);
        assertEquals(BaseInfo.formatmoneyNoChar(p.win), onRender(() -> text(stage(), "lblThang")));
        // The stand-in's lines are the client's: the same lines run 3 long on its own table.
        for (int line = 1; line <= 5; line++)
            assertEquals(p.winLines.contains(line), table.idLinewin[line - 1].y >= 3, "line " + line);
        // The client's balance catches up with the account after the win is paid.
        waitFor(() -> BaseInfo.gI().mainInfo.money == session().account.money, "the balance after the spin");
    }

    @Test
    @Order(3)
    void autoSpinsUntilStopped() {
        setLines(5);
        // Four plain losing draws in a row, enough for the two auto spins counted plus one more
        // that may start before the stop.
        seed(r -> plain(Slot21.draw(r), 5, false) && plain(Slot21.draw(r), 5, false)
                && plain(Slot21.draw(r), 5, false) && plain(Slot21.draw(r), 5, false));
        int before = BaseInfo.gI().lichSuInfoTCTs.size();
        tap("btn_auto", 0.15f);
        // Each spin adds one history row, so two new rows mean two spins ran in a row without a
        // tap.
        waitFor(() -> BaseInfo.gI().lichSuInfoTCTs.size() == before + 2, 20, "two spins in a row");
        press("btn_stop");
        pause(2000);
        settle();
        int after = BaseInfo.gI().lichSuInfoTCTs.size();
        pause(3000);
        // Once stopped and settled, no new history row may appear over the next three seconds.
        assertEquals(after, BaseInfo.gI().lichSuInfoTCTs.size());
    }

    @Test
    @Order(4)
    void theBetLevelButtonsRejoinTheNeighbouringRoom() {
        int room = session().room;
        // Rooms run from 1 to 4: from a room below 4 the test steps up, and from room 4 it steps
        // down, so room 2 goes to 3 and room 4 goes to 3.
        if (room < 4)
            tap("btn_cuoc_next", 0.2f);
        else
            tap("btn_cuoc_prev", 0.8f);
        int next = room < 4 ? room + 1 : room - 1;
        waitFor(() -> BaseInfo.gI().roomIDSlot == next && session().room == next, "the next room");
        // Both the stake label and muccuocSlot must match the server's stake for the new room.
        assertEquals(BaseInfo.formatmoney(SlotRooms.stake(next)), onRender(() -> text(stage(), "lblCuoc")));
        assertEquals(SlotRooms.stake(next), BaseInfo.gI().muccuocSlot);
    }

    @Test
    @Order(5)
    void aBonusPickRevealsItsValueAndTheTotalThenACardMultipliesIt() {
        GameBonus bonus = stage().gameBonus;
        List<Bingo> items = bonusGame();
        long[] totals = new long[3];
        for (int i = 0; i < 3; i++) {
            long before = play().bonusTotal;
            click(items.get(i));
            waitFor(() -> play().bonusTotal != before, "the pick's value");
            totals[i] = play().bonusTotal;
            // The pick's value is how much the bonus total rose; a total going from 3000 to 5000
            // means the pick showed 2000.
            long value = totals[i] - before;
            Label money = field(items.get(i), "money");
            waitFor(() -> money.isVisible() && money.getText().toString().equals(BaseInfo.formatmoneyNoChar(value)),
                    "the picked value");
            String total = "Tổng Vàng :\n" + BaseInfo.formatmoneyNoChar(totals[i]);
            waitFor(() -> total.equals(((Label) field(bonus, "lblTongtien")).getText().toString()), "the total");
        }
        // After the third pick, the card popup follows.
        BiNgoBonus cards = bonus.getHailocBonus();
        waitFor(() -> cards.isVisible(), "the cards");
        long money = session().account.money;
        click(field(cards, "item2"));
        waitFor(() -> session().account.money != money, "the card's multiplier");
        // The multiplier is the account's rise divided by the final total; a rise of 15,000 on a
        // total of 5,000 gives X3.
        long multiplier = (session().account.money - money) / totals[2];
        Label shown = field(field(cards, "item2"), "money");
        waitFor(() -> shown.isVisible() && ("X" + multiplier).equals(shown.getText().toString()), "the card");
        // The spin ends only once the bonus game has closed.
        waitFor(() -> !stage().isQuay && !bonus.isVisible(), 20, "the spin to end");
        waitFor(() -> BaseInfo.gI().mainInfo.money == session().account.money, "the balance with the bonus");
    }

    @Test
    @Order(6)
    void aLostDoubleUpShowsTheLosePanelAndTakesTheWin() {
        setLines(5);
        seed(r -> plain(Slot21.draw(r), 5, true));
        spin();
        MyButton x2 = field(stage(), "btn_x2");
        waitFor(() -> x2.isVisible(), "the double-up button");
        long stake = play().x2Money;
        long money = session().account.money;
        // The server's first draw, 1 + nextInt(2 × stake), must be at least the stake, which is a
        // loss here; test 13 seeds a draw below the stake for a win. With a stake of 1,000, draws
        // from 1000 to 2000 lose.
        seed(r -> 1 + r.nextInt((int) (2 * stake)) >= stake);
        click(x2);
        NhanDoiGroup x2Group = stage().nhanDoiGroup;
        String shown = BaseInfo.formatmoneyNoChar(stake);
        waitFor(() -> x2Group.isVisible() && ((Group) field(x2Group, "groupX2")).isVisible()
                && shown.equals(((Label) field(x2Group, "lblTienCuoc")).getText().toString()), "the boxes");
        click(field(x2Group, "item1"));
        waitFor(() -> ((Group) field(x2Group, "groupLose")).isVisible(), "the lose panel");
        // The money read after the spin already includes the win, so losing the double-up takes
        // exactly the stake from it.
        assertEquals(money - stake, session().account.money);
        waitFor(() -> BaseInfo.gI().mainInfo.money == money - stake, "the balance after the loss");
        // Hides the double-up panel directly, so it does not cover the later tests' taps.
        onRender(() -> x2Group.setVisible(false));
    }

    @Test
    @Order(7)
    void theHistoryListsTheSpinsPlayed() {
        setLines(5);
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            seed(r -> plain(Slot21.draw(r), 5, false));
            // Each new id goes to the front, so the list runs newest first, the order the history
            // table is checked in.
            ids.add(0, spin().session);
        }
        press("btn_history");
        GroupLichSuTCT history = (GroupLichSuTCT) game.mainScreen.dialogLichSuTCT.groupDialog;
        waitFor(() -> game.mainScreen.dialogLichSuTCT.isShowing, "the history");
        onRender(() -> {
            Table table = field(history, "table");
            for (int i = 0; i < 2; i++) {
                LichSuRow row = (LichSuRow) table.getChildren().get(i);
                assertEquals(ids.get(i), row.lblPhien.getText().toString());
                // Each spin's bet is 5 lines times the room's stake.
                assertEquals(BaseInfo.formatmoneyNoChar(5 * BaseInfo.gI().muccuocSlot), row.lblMoneycuoc.getText().toString());
            }
            // The table holds one row for each history entry the client keeps.
            assertEquals(BaseInfo.gI().lichSuInfoTCTs.size(), table.getChildren().size);
        });
        close(game.mainScreen.dialogLichSuTCT);
    }

    @Test
    @Order(8)
    void thePayTableShowsEachSymbolsPays() {
        press("btn_help");
        onRender(() -> {
            assertTrue(stage().bangThuong.isVisible());
            List<ItemBangThuongTCT> items = field(stage().bangThuong, "itemBangThuongTCTs");
            // The first grid item is symbol 2; its texts stack upwards from info1.
            assertEquals("", ((Label) field(items.get(0), "lbl1")).getText().toString());
            assertEquals("3 - x2", ((Label) field(items.get(0), "lbl2")).getText().toString());
            assertEquals("5 - x20", ((Label) field(items.get(0), "lbl4")).getText().toString());
            // Item 11's top text names the run of five as the jackpot instead of a multiplier.
            assertEquals("5 - Nổ hũ", ((Label) field(field(stage().bangThuong, "item11"), "lbl4")).getText().toString());
            // Hides the pay table in the same render call, so it covers none of the later tests.
            stage().bangThuong.setVisible(false);
        });
    }

    @Test
    @Order(9)
    void leavingReturnsToTheMenu() {
        press("btn_exit");
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU && !BaseInfo.gI().isTCT, "the menu");
        // On the server, leaving sets the session's room back to 0.
        assertEquals(0, session().room);
    }

    @Test
    @Order(10)
    void aJackpotIsAnnouncedOnTheHonourBoard() {
        // All 25 lines are played, so any line can carry a run of symbol 11; the seed also rules
        // out free spins and the bonus.
        setLines(25);
        seed(r -> {
            int[][] g = Slot21.draw(r);
            boolean jackpot = false;
            for (int line = 1; line <= 25; line++)
                jackpot |= Slot21.run(g, line)[0] == 11;
            return jackpot && Slot21.count(g, 1) < 3 && Slot21.count(g, 10) < 3;
        });
        int room = session().room;
        // The pot is read before the spin, and the amount paid must be larger than it.
        long jackpot = server.slotRooms.jackpot(21, room);
        press("btn_quay");
        waitFor(() -> BaseInfo.gI().historyJackPotInfoTCTs.size() == 1, "the jackpot on the board");
        press("btn_top");
        waitFor(() -> game.mainScreen.dialogTopTCT.isShowing, "the honour board");
        onRender(() -> {
            Table table = field(game.mainScreen.dialogTopTCT.groupDialog, "tableNoHu");
            TopRowTCT row = (TopRowTCT) table.getChildren().get(0);
            long paid = BaseInfo.gI().historyJackPotInfoTCTs.get(0).getMoney();
            assertTrue(paid > jackpot, "paid " + paid);
            assertEquals(NICK, row.lblName.getText().toString());
            assertEquals(BaseInfo.formatmoneyNoChar(SlotRooms.stake(room)), row.lblRoom.getText().toString());
            assertEquals(BaseInfo.formatmoneyNoChar(paid), row.lblMoney.getText().toString());
        });
        close(game.mainScreen.dialogTopTCT);
        // Logging in again brings the whole board once more, in place of the one the client holds.
        onRender(() -> {
            // Clears roomIDSlot so that the wait after reconnecting sees it set again by the
            // rejoin.
            BaseInfo.gI().roomIDSlot = 0;
        });
        reconnect();
        waitFor(() -> BaseInfo.gI().roomIDSlot == session().room, "the room joined again");
        // Still one entry, so the board sent on login replaced the client's list instead of being
        // added to it.
        assertEquals(1, BaseInfo.gI().historyJackPotInfoTCTs.size());
    }

    @Test
    @Order(11)
    void freeSpinsLeftOnLeavingAreOfferedOnReturnAndPlayedFree() {
        setLines(5);
        seed(r -> {
            int[][] g = Slot21.draw(r);
            // The first draw has three of symbol 1 for free spins and no jackpot symbol, and the
            // three draws after it are plain losses for the three free spins.
            return Slot21.count(g, 1) == 3 && Slot21.count(g, 10) < 3 && Slot21.count(g, 11) == 0
                    && plain(Slot21.draw(r), 5, false) && plain(Slot21.draw(r), 5, false) && plain(Slot21.draw(r), 5, false);
        });
        List<LichSuInfo> rows = BaseInfo.gI().lichSuInfoTCTs;
        int before = rows.size();
        press("btn_quay");
        waitFor(() -> BaseInfo.gI().numlineFree == 3, "the free spins");
        press("btn_exit");
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU, "the menu");
        long money = session().account.money;
        // Taps the icon until the free-spin offer dialog is shown, up to ten times, one second
        // apart.
        for (int i = 0; i < 10 && !onRender(() -> game.mainScreen.dialogSpinFree.isShowing); i++) {
            click(game.mainScreen.fitSelectGame.icon_tetcotruyen);
            pause(1000);
        }
        click(field(game.mainScreen.dialogSpinFree.groupDialog, "btnOK"));
        // rows is the client's live history list: four new rows are the paid spin plus three free
        // ones, and up to 60 seconds are allowed.
        waitFor(() -> rows.size() == before + 4 && BaseInfo.gI().numlineFree <= 0 && !stage().isQuay, 60, "the free spins played");
        // The three newest rows, the free spins, show a bet of 0.
        for (int i = 0; i < 3; i++)
            assertEquals(0, rows.get(i).getMoneycuoc());
        // The account is unchanged from when the game was left, since the free spins cost nothing
        // and, being losing draws, paid nothing.
        assertEquals(money, session().account.money);
    }

    /**
     * The connection drops as the app closes; the player logs in again and enters game 21.
     */
    static void reconnect() {
        // Closes the client's connection and returns to the login stage, waits for the server to
        // drop the old session, logs in and taps the icon until the screen is in game 21.
        Session old = session();
        com.telririo.svip.network.NetworkUtil.GI().close();
        onRender(() -> game.mainScreen.setStage(MainScreen.StateGame.LOGIN));
        waitFor(() -> !server.sessions.contains(old), "the stand-in to lose the connection");
        com.telririo.svip.GameHarness.login(NICK, "secret1");
        for (int i = 0; i < 10 && onRender(() -> game.mainScreen.stateGame != MainScreen.StateGame.SLOT_TETCOTRUYEN); i++) {
            click(game.mainScreen.fitSelectGame.icon_tetcotruyen);
            pause(1000);
        }
    }

    @Test
    @Order(12)
    void aBonusLeftByALostConnectionGoesOnAfterLoggingInAgain() {
        GameBonus bonus = stage().gameBonus;
        List<Bingo> items = bonusGame();
        click(items.get(4));
        // The first pick leaves two, so the bonus game allows three picks in all.
        waitFor(() -> play().bonusPicks == 2, "the first pick");
        long total = play().bonusTotal;
        reconnect();
        String shown = "Tổng Vàng :\n" + BaseInfo.formatmoneyNoChar(total);
        waitFor(() -> bonus.isVisible() && shown.equals(text(bonus, "lblTongtien")) && !items.get(0).isTouchable()
                && items.get(4).isTouchable(), 20, "the bonus with its first pick");
        for (int i = 1; i <= 2; i++) {
            // Two picks follow, leaving 1 and then 0 for the server's count.
            int left = 2 - i;
            click(items.get(i));
            waitFor(() -> play().bonusPicks == left, "a pick");
        }
        waitFor(() -> bonus.getHailocBonus().isVisible(), "the cards");
        long money = session().account.money;
        click(field(bonus.getHailocBonus(), "item1"));
        waitFor(() -> session().account.money > money && !bonus.isVisible(), 20, "the bonus paid");
        // The card pays a whole multiple of the bonus total.
        assertEquals(0, (session().account.money - money) % play().bonusTotal);
    }

    @Test
    @Order(13)
    void aDoubleUpLeftByALostConnectionOffersItsAmountAgain() {
        setLines(5);
        seed(r -> plain(Slot21.draw(r), 5, true));
        spin();
        MyButton x2 = field(stage(), "btn_x2");
        waitFor(() -> x2.isVisible(), "the double-up button");
        long stake = play().x2Money;
        // A draw below the stake wins the double-up, the opposite of test 6's seed.
        seed(r -> 1 + r.nextInt((int) (2 * stake)) < stake);
        click(x2);
        NhanDoiGroup x2Group = stage().nhanDoiGroup;
        waitFor(() -> ((Group) field(x2Group, "groupX2")).isVisible(), "the boxes");
        click(field(x2Group, "item1"));
        waitFor(() -> ((Group) field(x2Group, "groupWin")).isVisible(), "the win panel");
        reconnect();
        String doubled = BaseInfo.formatmoneyNoChar(2 * stake);
        // After logging in again, the win panel is restored with twice the stake and the "Vàng"
        // suffix.
        waitFor(() -> x2Group.isVisible() && ((Group) field(x2Group, "groupWin")).isVisible()
                && (doubled + "Vàng").equals(text(x2Group, "lbl_money_win")), 20, "the win panel again");
        // Playing on offers the boxes again, now with the doubled amount at stake.
        click(field(x2Group, "btn_choitiep"));
        waitFor(() -> ((Group) field(x2Group, "groupX2")).isVisible()
                && doubled.equals(text(x2Group, "lblTienCuoc")), "the boxes for the doubled amount");
        onRender(() -> x2Group.setVisible(false));
    }

    @Test
    @Order(14)
    void theReelStripsLeaveOutTheLastSymbol() {
        Object last = com.telririo.svip.controller.ResourceManager.shared().atlasTetCoTruyen.findRegion("ic11");
        TCTTable table = field(stage(), "tctTable");
        // No image on any reel strip uses the ic11 region.
        onRender(() -> table.columnTCTs.forEach(c -> c.arrIMG.forEach(i -> assertNotSame(last,
                ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) i.getDrawable()).getRegion()))));
    }

    @Test
    @Order(15)
    void theWinCountKeepsPaceWithEachEffectsOwnTime() {
        EfNohu ef = field(stage(), "efNohu");
        String shown = onRender(() -> {
            ef.show(2, 3000000);
            ef.act(0.5f);
            ef.setVisible(false);
            return text(ef, "lbl_money");
        });
        // Half a second of effect 2 counts 3,000,000 up to 1,500,000, half of it, as a linear
        // count over one second would.
        assertEquals(BaseInfo.formatmoneyNoChar(1500000) + " V", shown);
    }

    @Test
    @Order(16)
    void stoppingAutoMidSpinKeepsTheSpinAndBetButtonsLockedTillItEnds() {
        setLines(5);
        seed(r -> plain(Slot21.draw(r), 5, false) && plain(Slot21.draw(r), 5, false));
        tap("btn_auto", 0.15f);
        waitFor(() -> stage().isQuay, "a spin");
        press("btn_stop");
        // Checked right after the stop, while the spin still runs: the spin button and the
        // next-stake button stay disabled.
        assertTrue(onRender(() -> ((MyButton) field(stage(), "btn_quay")).getdisable()
                && ((MyButton) field(stage(), "btn_cuoc_next")).getdisable()));
        settle();
    }

    @Test
    @Order(17)
    void twoPicksTappedBeforeTheFirstReplyAreBothRevealed() {
        List<Bingo> items = bonusGame();
        // The stand-in answers no pick while the test holds its session.
        synchronized (session()) {
            click(items.get(0));
            click(items.get(1));
        }
        // Both picks were sent before any reply, and each picked item must still show its value
        // once the replies come.
        waitFor(() -> ((Label) field(items.get(0), "money")).isVisible() && ((Label) field(items.get(1), "money")).isVisible(), "both picks");
        settle();
    }
}
