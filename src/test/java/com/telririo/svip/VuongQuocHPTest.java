/*
 * Plays slot game 22 by tapping its own screens against the stub's Slot22 logic. All tests share
 * one started game and one logged-in NICK, and they run in @Order. Before each test the room is
 * entered again if its group is hidden. The stub draws each spin's grid from the Play's Random.
 * draws() tries seeds from 1 upward, scores the next draws with Slot22's own draw and match
 * through outcome(), and gives the Play a fresh Random with the first seed that fits. Tests then
 * compare the stub's counters and totals with the client's labels, waiting at least 45 seconds
 * each time.
 */
package com.telririo.svip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Table;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.object.LichSuRowVQHP;
import com.telririo.svip.object.TopRowTC;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.VuongQuocHPStage.VQHPTable;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPGroup;
import com.telririo.svip.stagegame.slot.DaoVang;
import com.telririo.svip.stagegame.slot.ItemDaoVang;
import com.telririo.svip.stagegame.slot.MucThuong;
import com.telririo.svip.stagegame.slot.SelectLineTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import stubserver.Session;
import stubserver.Slot22;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * Slot game 22 through its own screens: the chooser, the room, lines, spins, free spins, the gold
 * dig, the boards. Each spin's draw comes from a seeded Random picked for the outcome wanted.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class VuongQuocHPTest {
    static final String NICK = "hpplayer";
    static MainGame game;

    @BeforeAll
    static void enter() throws Exception {
        game = GameHarness.start();
        GameHarness.login(NICK, "secret22");
    }

    @BeforeEach
    void inRoom() {
        // Only when an earlier test left the room does this tap back in.
        if (!onRender(() -> g().isVisible()))
            enterRoom();
    }

    static VuongQuocHPGroup g() {
        return game.mainScreen.vuongQuocHPStage.vuongQuocHPGroup;
    }

    static Session session() {
        // First session logged in as NICK; get() throws NoSuchElementException if there is none.
        return GameHarness.server.sessions.stream().filter(s -> s.account != null && NICK.equals(s.account.nick))
                .findFirst().get();
    }

    static Slot22.Play play() {
        return Slot22.play(session());
    }

    static String text(Object owner, String label) {
        // Casts to scene2d's ui.Label, the type imported in this file.
        return ((Label) field(owner, label)).getText().toString();
    }

    /**
     * A tap, through the input chain, on a point of the actor that nothing else takes; it waits
     * while an overlay of another stage (a closing dialog) is over it. A button the placeholder art
     * of its own neighbours covers all over gets its own handler, as its tap runs it.
     */
    static void tap(Actor a) {
        // The whole search runs inside waitFor, so a blocked point is tried again on the next
        // poll.
        waitFor(() -> {
            Stage own = a.getStage();
            boolean blocked = false;
            // Twenty-five points are tried, built from the fractions 0.5, 0.3, 0.7, 0.1 and 0.9 of
            // the width and height, centre first.
            for (float fy : new float[]{0.5f, 0.3f, 0.7f, 0.1f, 0.9f})
                for (float fx : new float[]{0.5f, 0.3f, 0.7f, 0.1f, 0.9f}) {
                    Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() * fx, a.getHeight() * fy));
                    // Processors are checked in the multiplexer's order. The loop stops at the
                    // actor's own stage, so only stages ahead of it can count as overlays.
                    for (InputProcessor ip : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors()) {
                        if (!(ip instanceof Stage))
                            continue;
                        Actor hit = ((Stage) ip).hit(p.x, p.y, true);
                        // An actor of another stage over this point marks the tap blocked and
                        // moves on to the next point. A later free point can still take the tap;
                        // blocked decides only when no point does.
                        if (ip != own && hit != null) {
                            blocked = true;
                            break;
                        }
                        if (ip != own)
                            continue;
                        // The hit must be the actor or inside it. The point is turned into screen
                        // coordinates and sent as touchDown then touchUp, pointer 0 and button 0,
                        // through the whole multiplexer.
                        if (hit != null && hit.isDescendantOf(a)) {
                            own.stageToScreenCoordinates(p);
                            Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
                            Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
                            return true;
                        }
                        // The own stage hit nothing or some other actor here, so the next point is
                        // tried.
                        break;
                    }
                }
            // Returning false makes waitFor poll again until the overlay has gone.
            if (blocked)
                return false;
            // No point was free and none was blocked. A visible, enabled MyButton then gets its
            // click handler called directly; anything else fails the test.
            if (a instanceof MyButton && a.isVisible() && !((MyButton) a).getdisable())
                ((MyButton) a).precessClicked();
            else
                fail("no free point on " + a);
            return true;
        }, "a free point on " + a);
    }

    /**
     * Waits longer than the harness does: the machine these run on is often busy.
     */
    static void waitFor(BooleanSupplier condition, String what) {
        // A wait with no limit given gets 45 seconds.
        waitFor(condition, 45, what);
    }

    static void waitFor(BooleanSupplier condition, int seconds, String what) {
        // A shorter limit is raised: waitFor(c, 20, ...) still waits 45 seconds, while a limit
        // above 45 is kept.
        GameHarness.waitFor(condition, Math.max(seconds, 45), what);
    }

    static void close(BaseDialog d) {
        // Waits until the dialog has no parent, because it still takes taps while it fades.
        d.onHide();
        waitFor(() -> !d.hasParent(), "the dialog closed");
    }

    static String money(long v) {
        return BaseInfo.formatmoneyNoChar(v);
    }

    static final List<Integer> ALL = IntStream.rangeClosed(1, 20).boxed().collect(Collectors.toList());

    /**
     * Over all 20 lines: winning lines, free spins, gold-dig picks, jackpots.
     */
    static int[] outcome(Random r) {
        // Consumes one draw from r, as the stub's spin does. Repeated calls on the same r
        // therefore score successive spins.
        int[][] grid = Slot22.draw(r);
        int[] o = new int[4];
        for (int line : ALL) {
            int[] m = Slot22.match(grid, line);
            // match gives the line's symbol in m[0] and its run length in m[1]. The symbol is
            // folded into kinds 1 to 7, so symbol 9 is (8 % 7) + 1 = 2, the same kind as 2.
            int kind = (m[0] - 1) % 7 + 1;
            if (m[1] < 3)
                continue;
            o[0]++;
            // A winning line of four kind-3 symbols adds 1 to o[0] and 4 to o[2]. Free spins and
            // picks count symbols, not lines, and only a run of five kind-1 symbols counts as a
            // jackpot.
            o[1] += kind == 2 ? m[1] : 0;
            o[2] += kind == 3 ? m[1] : 0;
            o[3] += kind == 1 && m[1] == 5 ? 1 : 0;
        }
        return o;
    }

    static boolean plain(int[] o) {
        // True when a draw brings no free spins, picks or jackpot; it may still have winning
        // lines.
        return o[1] == 0 && o[2] == 0 && o[3] == 0;
    }

    static void draws(Predicate<Random> wanted) {
        // The loop never ends if no seed fits. The Random handed over is a fresh one with the same
        // seed, so the stub draws from the start of the sequence the predicate scored.
        for (long seed = 1; ; seed++)
            if (wanted.test(new Random(seed))) {
                play().random = new Random(seed);
                return;
            }
    }

    static void enterRoom() {
        // The chooser opens first; icon_caheo then joins the room whose number and stake the first
        // test checks.
        tap(game.mainScreen.fitSelectGame.icon_thuycung);
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.SLOT_VQHP
                && game.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame.isVisible(), "the room chooser");
        tap(field(game.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame, "icon_caheo"));
        waitFor(() -> g().isVisible() && BaseInfo.gI().isVQHP, "the room");
    }

    static void choose(String button) {
        SelectLineTable t = g().selectLineTable;
        MyButton dong = field(g(), "btn_dong");
        // The line button is tapped only once it is enabled and the game's popup has gone.
        waitFor(() -> !dong.getdisable() && !game.mainScreen.dialogPopupVQHP.hasParent(), "the line button");
        tap(dong);
        waitFor(t::isVisible, "the line table");
        tap(field(t, button));
        tap(t.btn_close);
        waitFor(() -> !t.isVisible(), "the line table closed");
    }

    static int spin() {
        // The stub's spin count and the round label are read before the tap, so the waits below
        // can tell the new spin from the last.
        int spins = play().spins;
        MyButton button = field(g(), "btn_quay");
        waitFor(() -> !button.getdisable() && !game.mainScreen.dialogPopupVQHP.hasParent(), "the spin button");
        String phien = onRender(() -> text(g(), "lblPhien"));
        tap(button);
        // The stand-in counts the spin before it answers; the client has the result once it shows
        // the round's label (until then idle() would see the last round's end).
        waitFor(() -> play().spins == spins + 1 && !text(g(), "lblPhien").equals(phien), "the spin");
        // Returns the stub's spin count after this spin.
        return spins + 1;
    }

    static void idle() {
        // isQuay is read by name. The 30 given here is raised to 45.
        waitFor(() -> !(Boolean) field(g(), "isQuay"), 30, "the end of the round");
    }

    @Test
    @Order(1)
    public void choosingARoomJoinsItWithItsStakeAndPayTable() {
        // icon_caheo must join room 2 at a stake of 1000, shown in lblCuoc.
        assertEquals(2, session().room);
        assertEquals(1000, BaseInfo.gI().muccuocSlot);
        assertEquals(money(1000), text(g(), "lblCuoc"));
        tap(field(g(), "btn_help"));
        waitFor(() -> game.mainScreen.dialogBangThuongVQHP.isShowing, "the pay table");
        List<MucThuong> rows = field(game.mainScreen.dialogBangThuongVQHP.groupDialog, "slots");
        // The first pay row is the five-symbol jackpot and the three-symbol x30; the second row's
        // third label is the free-spin entry.
        assertEquals("5 - Nổ Hũ", text(rows.get(0), "lbl1"));
        assertEquals("3 - x30", text(rows.get(0), "lbl3"));
        assertEquals("quay miễn phí", text(rows.get(1), "lbl3"));
        close(game.mainScreen.dialogBangThuongVQHP);
    }

    @Test
    @Order(2)
    public void lineChoicesSendExactlyThoseLinesAndComeBackInTheRoom() {
        List<Integer> odd = ALL.stream().filter(i -> i % 2 == 1).collect(Collectors.toList());
        List<Integer> even = ALL.stream().filter(i -> i % 2 == 0).collect(Collectors.toList());
        for (Object[] c : new Object[][]{{"btn_line_le", odd}, {"btn_chonall", ALL}, {"btn_line_chan", even}}) {
            choose((String) c[0]);
            // A draw with no winning line is wanted for each spin, and idle() waits for the
            // round's end before the next choice.
            draws(r -> outcome(r)[0] == 0);
            spin();
            assertEquals(c[1], play().lines);
            idle();
        }
        // Leaving goes back to the chooser; its back button to the lobby; the lines come back.
        tap(field(g(), "btn_exit"));
        waitFor(() -> game.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame.isVisible() && !g().isVisible(), "the chooser");
        // Leaving must clear isVQHP on the client and set the stub session's room back to 0.
        assertFalse(BaseInfo.gI().isVQHP);
        assertEquals(0, session().room);
        tap(field(game.mainScreen.vuongQuocHPStage.vuongQuocHPChonGame, "btn_back"));
        waitFor(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU, "the lobby");
        enterRoom();
        // After going back in, the selection is the last one chosen, the even lines.
        assertEquals(even, onRender(() -> new ArrayList<>(g().selectLineTable.arrlineSelect)));

        // With no line chosen, the spin is refused by the client with a notice, and the stub's
        // spin count stays the same.
        choose("btn_bo_chon");
        int spins = play().spins;
        tap(field(g(), "btn_quay"));
        waitFor(() -> game.mainScreen.dialogThongBao.isShowing, "the notice");
        assertEquals("Bạn phải chọn line trước khi quay", text(game.mainScreen.dialogThongBao.groupDialog, "lblText"));
        close(game.mainScreen.dialogThongBao);
        assertEquals(spins, play().spins);
    }

    @Test
    @Order(3)
    public void aSpinShowsTheDrawnSymbolsItsLinesAndTheWin() {
        choose("btn_chonall");
        // The draw must have at least one winning line and nothing that opens a further stage.
        draws(r -> {
            int[] o = outcome(r);
            return o[0] > 0 && plain(o);
        });
        spin();
        Slot22.Play p = play();
        // The win label must show the stub's win for this spin.
        waitFor(() -> text(g(), "lblThang").equals(money(p.win)), "the win");
        VQHPTable table = field(g(), "vqhpTable");
        onRender(() -> {
            for (int c = 0; c < 5; c++)
                for (int r = 0; r < 3; r++)
                    assertEquals(p.grid[c][r] - 1, table.columnVQHPs.get(c).arr[r].getId());
            assertEquals(p.winLines, g().arrLineWin);
            // The client's line table reads each winning line as the symbol the server paid.
            for (int line : p.winLines)
                assertEquals(Slot22.match(p.grid, line)[0] - 1, table.idLinewin[line - 1]);
        });
        // The client's balance and lblXu must catch up with the stub's balance after the win.
        long balance = GameHarness.server.accounts.get(NICK).money;
        waitFor(() -> BaseInfo.gI().mainInfo.money == balance && text(g(), "lblXu").equals(money(balance)), "the balance");
        idle();

        tap(field(g(), "btn_history"));
        waitFor(() -> game.mainScreen.dialogLichSuVQHP.isShowing, "the history");
        Table rows = field(game.mainScreen.dialogLichSuVQHP.groupDialog, "table");
        onRender(() -> {
            // The history table has one row per entry of lichSuInfos, and its first row is this
            // round with its win.
            assertEquals(BaseInfo.gI().lichSuInfos.size(), rows.getChildren().size);
            assertEquals(text(g(), "lblPhien"), ((LichSuRowVQHP) rows.getChildren().get(0)).lblPhien.getText().toString());
            assertEquals(money(p.win), ((LichSuRowVQHP) rows.getChildren().get(0)).lblMoneyWin.getText().toString());
        });
        close(game.mainScreen.dialogLichSuVQHP);
    }

    @Test
    @Order(4)
    public void autoSpinsUntilStopped() {
        choose("btn_chonall");
        // Each of the four outcome calls scores the next draw, so all four spins the test allows
        // lose.
        draws(r -> outcome(r)[0] == 0 && outcome(r)[0] == 0 && outcome(r)[0] == 0 && outcome(r)[0] == 0);
        int spins = play().spins;
        MyButtonHp auto = field(g(), "btn_auto");
        tap(auto);
        // The button is tapped again after two counted spins, to stop the auto play.
        waitFor(() -> play().spins >= spins + 2, "two spins");
        tap(auto);
        idle();
        int stopped = play().spins;
        GameHarness.onRender(() -> assertFalse((Boolean) field(g(), "isAuto")));
        waitFor(() -> !((MyButtonHp) field(g(), "btn_quay")).getdisable(), "the spin button");
        // At most four spins may be counted in all, and none may follow once the round has ended.
        assertTrue(stopped <= spins + 4);
        assertEquals(stopped, play().spins);
    }

    @Test
    @Order(5)
    public void freeSpinsPlayThemselvesAndEndWithTheirTotal() {
        choose("btn_chonall");
        draws(r -> {
            int[] first = outcome(r);
            int[] o = null;
            // After the first spin's draw, each of the next three draws must be plain, and o ends
            // as the third of them.
            for (int i = 0; i < 3; i++)
                if (!plain(o = outcome(r)))
                    return false;
            // The total shows at the end of the last free spin's chain, which only a win runs.
            return first[1] == 3 && first[2] == 0 && first[3] == 0 && o[0] > 0;
        });
        long before = GameHarness.server.accounts.get(NICK).money;
        int spins = spin();
        long firstWin = play().win;
        // The 40 given here is raised to 45.
        waitFor(() -> play().spins == spins + 3, 40, "three free spins");
        // The stub's balance change, plus the 20 × 1000 stake of the first spin, minus that spin's
        // win. For example, +30,000 with a first win of 5,000 gives 45,000 for the free spins.
        long freeTotal = GameHarness.server.accounts.get(NICK).money - before + 20 * 1000 - firstWin;
        waitFor(() -> game.mainScreen.dialogPopupVQHP.isShowing
                && text(game.mainScreen.dialogPopupVQHP.groupDialog, "lbl_money1").equals(money(freeTotal) + " Vàng"), 20, "the free-spin total");
        idle();
        // Once the free spins are done, numlineFree is back to 0 and no extra spin was counted.
        assertEquals(0, BaseInfo.gI().numlineFree);
        assertEquals(spins + 3, play().spins);
    }

    @Test
    @Order(6)
    public void theGoldDigRevealsEachCellAndPaysItsTotal() {
        // A draw giving between 3 and 30 picks.
        dig(3, 30);
    }

    @Test
    @Order(6)
    public void aGoldDigWithMorePicksThanCellsEndsWhenNoCellIsLeft() {
        // A draw giving between 31 and 100 picks, so the loop in dig stops when the cells run out.
        dig(31, 100);
    }

    /** A spin whose lines of 3s give picks in [least, most], then every cell the dig takes tapped. */
    static void dig(int least, int most) {
        choose("btn_chonall");
        draws(r -> {
            int[] o = outcome(r);
            return o[2] >= least && o[2] <= most && o[1] == 0 && o[3] == 0;
        });
        spin();
        waitFor(() -> game.mainScreen.dialogConfirmDaoVang.isShowing, 20, "the gold-dig prompt");
        tap(field(game.mainScreen.dialogConfirmDaoVang.groupDialog, "btn_ok"));
        DaoVang dig = g().getDaoVang();
        waitFor(() -> dig.isVisible() && !game.mainScreen.dialogConfirmDaoVang.hasParent(), "the gold dig");
        List<ItemDaoVang> cells = field(dig, "arrItem");
        // Stops at the last cell or once the dig's num field, the picks left, reaches 0.
        for (int i = 0; i < cells.size() && (Integer) field(dig, "num") > 0; i++) {
            ItemDaoVang cell = cells.get(i);
            Actor face = field(cell, "item0");
            tap(face);
            // Each tap hides the cell's face, and the dig's total label must then show the stub's
            // digTotal.
            waitFor(() -> !face.isVisible() && text(dig, "lbl_tonghp").equals(money(play().digTotal)), "the cell");
            // Exactly one of a cell's three prizes may show.
            onRender(() -> assertEquals(1, Arrays.stream(new String[]{"item1", "item2", "item3"})
                    .filter(k -> ((Actor) field(cell, k)).isVisible()).count()));
            // The item2 prize opens the gem panel. After the first gem is tapped, the wait checks
            // the second gem's money label and the dig total.
            if (((Actor) field(cell, "item2")).isVisible()) {
                waitFor(() -> dig.getDaoVangBonus().isVisible(), "the gems");
                List<Actor> gems = field(dig.getDaoVangBonus(), "items");
                tap(gems.get(0));
                waitFor(() -> ((Actor) field(gems.get(1), "lblMoney")).isVisible()
                        && text(dig, "lbl_tonghp").equals(money(play().digTotal)), "the gem");
                // While the gems still show, a tap on the board is the panel's: no cell opens under it.
                Actor next = field(cells.get((i + 1) % cells.size()), "item0");
                boolean shut = onRender(next::isVisible);
                GameHarness.click(next);
                waitFor(() -> !dig.getDaoVangBonus().isVisible(), "the gems hidden");
                assertEquals(shut, onRender(next::isVisible));
            }
        }
        // The end popup must show the stub's dig total, and the dig history's first entry must be
        // NICK's.
        long total = play().digTotal;
        waitFor(() -> game.mainScreen.dialogPopupVQHP.isShowing
                && text(game.mainScreen.dialogPopupVQHP.groupDialog, "lbl_money3").equals(money(total) + " Vàng"), "the dig total");
        assertTrue(BaseInfo.gI().historyDaoVangs.get(0).getContent().startsWith(NICK + " đào được "));
        long balance = GameHarness.server.accounts.get(NICK).money;
        waitFor(() -> BaseInfo.gI().mainInfo.money == balance, "the balance");
        idle();
    }

    @Test
    @Order(7)
    public void tooLowABalanceSendsNothingAndOffersATopUp() {
        // Both the stub's and the client's balance are set to 500, below any stake of the 1000
        // room.
        GameHarness.server.accounts.get(NICK).money = 500;
        onRender(() -> BaseInfo.gI().mainInfo.money = 500);
        int spins = play().spins;
        tap(field(g(), "btn_quay"));
        waitFor(() -> game.mainScreen.dialogThongBao.isShowing, "the notice");
        assertEquals("Bạn không đủ vàng để chơi tiếp ", text(game.mainScreen.dialogThongBao.groupDialog, "lblText"));
        close(game.mainScreen.dialogThongBao);

        // With no lines chosen and the low balance, the spin brings the top-up prompt rather than
        // the choose-lines notice of the second test.
        choose("btn_bo_chon");
        tap(field(g(), "btn_quay"));
        waitFor(() -> game.mainScreen.dialogConfirm.isShowing, "the top-up prompt");
        tap(field(game.mainScreen.dialogConfirm.groupDialog, "btnOk"));
        waitFor(() -> game.mainScreen.dialogNapTien.isShowing, "the top-up dialog");
        close(game.mainScreen.dialogNapTien);
        // Neither refusal may reach the stub's spin count. The 1,000,000 balance is then set again
        // on both sides for the next test.
        assertEquals(spins, play().spins);
        GameHarness.server.accounts.get(NICK).money = 1000000;
        onRender(() -> BaseInfo.gI().mainInfo.money = 1000000);
    }

    @Test
    @Order(8)
    public void aJackpotPaysTheRoomsPotAndTopsTheHonourBoard() {
        choose("btn_chonall");
        // The draw must hold a jackpot line with no free spins or picks.
        draws(r -> {
            int[] o = outcome(r);
            return o[3] > 0 && o[1] == 0 && o[2] == 0;
        });
        long before = GameHarness.server.accounts.get(NICK).money;
        spin();
        // The jackpot paid must be at least the seed of room 2.
        assertTrue(play().win >= stubserver.SlotRooms.seed(2));
        waitFor(() -> !BaseInfo.gI().historyJackPotInfos.isEmpty(), "the jackpot board");
        tap(field(g(), "btn_top"));
        waitFor(() -> game.mainScreen.dialogTopVQHP.isShowing, "the honour board");
        // The jackpot tab's first row must be NICK with the win just paid.
        tap(field(game.mainScreen.dialogTopVQHP.groupDialog, "btn_nohu"));
        Table rows = field(game.mainScreen.dialogTopVQHP.groupDialog, "tableNoHu");
        waitFor(() -> rows.getChildren().size > 0, "the jackpot rows");
        onRender(() -> {
            TopRowTC row = (TopRowTC) rows.getChildren().get(0);
            assertEquals(NICK, row.lblName.getText().toString());
            assertEquals(money(play().win), row.lblMoney.getText().toString());
        });
        assertTrue(BaseInfo.gI().arrJackPotOnHistotyBigWin.get(0).startsWith(NICK + " nổ hũ"));
        // The client's balance must end at the start balance minus the 20 × 1000 stake plus the
        // win.
        waitFor(() -> BaseInfo.gI().mainInfo.money == before - 20 * 1000 + play().win, "the balance");
    }
}
