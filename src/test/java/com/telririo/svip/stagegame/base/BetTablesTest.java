package com.telririo.svip.stagegame.base;

import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Lobby;
import stubserver.Session;
import stubserver.Tables;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The user's own moves at the betting tables, through the tables' controls: the bets reach the
 * seats, the stand-in refuses what the user cannot pay, a turn left alone is played for the user,
 * and the money follows the result.
 */
public class BetTablesTest {
    static MainGame game;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("svip.stub.tableStep", "100");
        System.setProperty("svip.stub.turnSeconds", "8");
        game = GameHarness.start();
        GameHarness.login("bets1", "secret1");
    }

    static Session session() {
        for (Session s : server.sessions)
            if (s.account != null && s.account.nick.equals("bets1"))
                return s;
        throw new AssertionError("no session");
    }

    static <T extends CasinoStage> T join(int icon, Class<T> stage) {
        return join(icon, stage, 10);
    }

    /**
     * Icon i of the lobby, the room's first table (at Poker, Xì tố and Liêng bringing the minimum and
     * the given stakes more); returns once seated, the first hand about to start.
     */
    @SuppressWarnings("unchecked")
    static <T extends CasinoStage> T join(int icon, Class<T> stage, int plus) {
        pick(icon, BetStage.class.isAssignableFrom(stage) ? plus : -1);
        waitFor(() -> stage.isInstance(game.mainScreen.currenStage)
                && game.mainScreen.curentCasino.players[0].isVisible(), "the table");
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        // the hand after this one waits, so its finish stays on the table
        System.setProperty("svip.stub.tableStart", "60");
        return (T) game.mainScreen.curentCasino;
    }

    /** The room's first table tapped; plus >= 0: the money to bring picked in DialogRutTien. */
    static void pick(int icon, int plus) {
        System.setProperty("svip.stub.tableStart", "1");
        CardTableTest.enterRoom(icon);
        click(onRender(() -> ((Table) field(game.mainScreen.room, "listTable")).getChildren().get(0)));
        if (plus >= 0) {
            waitFor(() -> game.mainScreen.dialogRutTien.isShowing, "the money to bring");
            for (int i = 0; i < plus; i++)
                click(rutTien(1));
            click(rutTien(2));
        }
    }

    /** The buttons of DialogRutTien: 0 -, 1 +, 2 Đồng ý. */
    static Actor rutTien(int i) {
        return onRender(() -> {
            List<Actor> buttons = new ArrayList<Actor>();
            for (Actor a : GameHarness.game.mainScreen.dialogRutTien.groupDialog.getChildren())
                if (a.getClass().getSuperclass() == MyButton.class)
                    buttons.add(a);
            return buttons.get(i);
        });
    }

    /** A tap on the left edge of an actor, where the next card of a hand does not cover it. */
    static void tapLeftEdge(Actor a) {
        onRender(() -> {
            Vector2 p = a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(4, a.getHeight() / 2)));
            Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
            Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
        });
    }

    static Tables.Seat me() {
        return Tables.state(session()).seats.stream().filter(x -> x.nick.equals("bets1")).findFirst().get();
    }

    static String money(ABSUser p) {
        return p.lbl_money.getText().toString();
    }

    /** The stand-in's notice, closed with its OK. */
    static void notice(String text) {
        waitFor(() -> game.mainScreen.dialogThongBao.isShowing, "the notice");
        assertEquals(text, onRender(() -> ((Label) field(game.mainScreen.dialogThongBao.groupDialog, "lblText")).getText().toString()));
        click(field(game.mainScreen.dialogThongBao.groupDialog, "btnOk"));
        waitFor(() -> game.mainScreen.dialogThongBao.getStage() == null, "the notice to close");
    }

    /** Leaves the table; a seat left during a hand takes its result at the finish, which is waited for. */
    static void leave(CasinoStage stage) {
        Session s = session();
        Tables.Table t = Tables.state(s);
        click(stage.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
        waitFor(() -> {
            synchronized (t) {
                return !t.playing || t.seats.stream().noneMatch(seat -> field(seat, "left") == s);
            }
        }, 60, "the hand left to finish");
    }

    @Test
    public void xocDiaBetsOnADoorCancelsDoublesAndIsPaidByTheDish() {
        XocDiaStage stage = join(1, XocDiaStage.class);
        Tables.Table t = Tables.state(session());
        long start;
        synchronized (t) {
            me().money = start = t.stake * 30;
        }
        waitFor(() -> stage.btn_chan.isVisible() && stage.btn_chip.length == 4, "the betting time");
        click(stage.btn_chip[3]);
        click(stage.btn_chan);
        notice("Bạn không đủ xu hoặc chưa có cược để đặt");
        click(stage.btn_chip[1]);
        click(stage.btn_le);
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(start - t.stake * 5)), "the bet taken");
        click(stage.btn_huycuoc);
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(start)) && !stage.players[0].chip.isVisible(), "the bet given back");
        click(stage.btn_chip[0]);
        click(stage.btn_chan);
        click(stage.btn_gapdoi);
        // the seat's chip shows its total on the dish
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(start - t.stake * 2))
                && stage.players[0].chip.money == t.stake * 2, "the bet doubled");
        long before = session().account.money;
        waitFor(() -> !stage.btn_chan.isVisible() && stage.players[0].lbl_result.isVisible(), 30, "the finish");
        String history = onRender(() -> stage.lbl_info.getText().toString());
        long won = (history.charAt(history.length() - 1) - '0') % 2 == 0 ? t.stake * 2 : -t.stake * 2;
        assertEquals(BaseInfo.formatMoney(start + won), onRender(() -> money(stage.players[0])));
        waitFor(() -> BaseInfo.gI().mainInfo.money == before + won, "the balance pushed");
        assertEquals(before + won, session().account.money);
        leave(stage);
    }

    @Test
    public void baCayBetsAMultipleOfTheStakeAndTheBestPointsTakeTheBets() {
        BaCayStage5 stage = join(8, BaCayStage5.class);
        Tables.Table t = Tables.state(session());
        long start;
        synchronized (t) {
            me().money = start = t.stake * 3;
        }
        waitFor(() -> stage.btn_cuoc[2].isVisible(), "the betting time");
        click(stage.btn_cuoc[2]);
        notice("Bạn không đủ xu để cược " + t.stake * 5);
        click(stage.btn_cuoc[1]);
        waitFor(() -> !stage.btn_cuoc[1].isVisible() && stage.players[0].chip.money == t.stake * 2
                && money(stage.players[0]).equals(BaseInfo.formatMoney(start - t.stake * 2)), "the bet taken");
        long before = session().account.money;
        waitFor(() -> stage.players[0].lbl_result.isVisible(), "the finish");
        long won = onRender(() -> {
            int best = 0, winners = 0;
            long pot = 0;
            for (ABSUser p : stage.players)
                best = p.isEmpty() ? best : Math.max(best, points(p));
            for (ABSUser p : stage.players)
                if (!p.isEmpty() && points(p) == best)
                    winners++;
                else if (!p.isEmpty())
                    pot += p.chip.money;
            return points(stage.players[0]) == best ? pot / winners : -t.stake * 2;
        });
        assertEquals(BaseInfo.formatMoney(start + won), onRender(() -> money(stage.players[0])));
        waitFor(() -> BaseInfo.gI().mainInfo.money == before + won, "the balance pushed");
        leave(stage);
    }

    static int points(ABSUser p) {
        int sum = 0;
        for (int c : p.cardHand.getArrayCardAllTrue())
            sum += c % 13 <= 8 ? c % 13 + 1 : 0;
        return sum % 10;
    }

    static String chat(ABSUser p) {
        return p.lbl_chat.getText().toString();
    }

    /** The user calls at each turn until done. */
    static void callUntil(BetStage stage, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!onRender(done::getAsBoolean)) {
            assertTrue(System.currentTimeMillis() < end, "timed out calling");
            if (onRender(() -> stage.btn_theo.isVisible())) {
                click(stage.btn_theo);
                waitFor(() -> !stage.btn_theo.isVisible(), "the call answered");
            }
        }
    }

    /** Waits for the user's turn at a betting table. */
    static void myTurn(BetStage stage) {
        waitFor(() -> stage.btn_theo.isVisible(), "the user's turn");
    }

    @Test
    public void pokerCallsRaisesWithinTheSeatsMoneyAndFolds() {
        long balance = session().account.money;
        session().account.money = 1;
        pick(0, 3);
        waitFor(() -> game.mainScreen.dialogConfirm.isShowing, "the refusal");
        assertTrue(onRender(() -> ((Label) field(game.mainScreen.dialogConfirm.groupDialog, "lblText")).getText().toString()).startsWith("Bạn không đủ "));
        click(field(game.mainScreen.dialogConfirm.groupDialog, "btnCancel"));
        waitFor(() -> !game.mainScreen.dialogConfirm.hasParent(), "the refusal closed");
        assertEquals(-1, session().table);
        session().account.money = balance;
        PokerStage5 stage = join(0, PokerStage5.class, 3);
        Tables.Table t = Tables.state(session());
        long buyIn = t.stake * 13;
        assertEquals(buyIn, BaseInfo.gI().soTienRut);
        myTurn(stage);
        click(stage.btn_cong);
        click(stage.btn_to);
        waitFor(() -> chat(stage.players[0]).equals("Tố " + BaseInfo.formatMoney(t.stake * 2)), "the raise");
        myTurn(stage);
        long held = me().money;
        // the seat has less than the table showed
        synchronized (t) {
            me().money = 0;
        }
        click(stage.btn_to);
        notice("Bạn không đủ xu để tố " + t.stake);
        synchronized (t) {
            me().money = held;
        }
        click(stage.btn_theo);
        waitFor(() -> chat(stage.players[0]).equals("Theo")
                && money(stage.players[0]).equals(BaseInfo.formatMoney(me().money)), "the call");
        myTurn(stage);
        click(stage.btn_bo);
        waitFor(() -> chat(stage.players[0]).equals("Bỏ") && !stage.btn_bo.isVisible(), "the fold");
        String left = onRender(() -> money(stage.players[0]));
        waitFor(() -> stage.players[0].lbl_result.isVisible(), "the finish");
        assertEquals(left, onRender(() -> money(stage.players[0])));
        assertEquals(BaseInfo.formatMoney(buyIn - (balance - session().account.money)), left);
        leave(stage);
    }

    @Test
    public void leavingAPokerHandInPlayPaysTheAnteToTheWinner() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        System.setProperty("svip.stub.turnSeconds", "1");
        CardTableTest.Raw other = new CardTableTest.Raw("bets2");
        other.join(8);
        PokerStage5 stage = join(0, PokerStage5.class, 3);
        long stake = Tables.state(session()).stake, before = session().account.money;
        other.send(SendData.START_GAME, w -> {
        });
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(stake * 12)), "the ante");
        leave(stage);
        waitFor(() -> BaseInfo.gI().mainInfo.money == before - stake, "the ante paid");
        DataInputStream finish = other.next(ProcessHandler.ON_FINISH_GAME);
        System.setProperty("svip.stub.turnSeconds", "8");
        other.socket.close();
        long sum = 0, mine = 0;
        for (int n = finish.readByte(); n > 0; n--) {
            String nick = finish.readUTF();
            finish.readByte();
            long change = finish.readLong();
            finish.readLong();
            finish.skipBytes(finish.readByte());
            sum += change;
            mine += nick.equals("bets1") ? change : 0;
        }
        assertEquals(-stake, mine);
        assertEquals(0, sum);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPokerHandWhoseOtherUserLeftEndsAtTheFoldOfTheOneLeftAndTheNextComes() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        CardTableTest.Raw other = new CardTableTest.Raw("bets2");
        other.join(8);
        PokerStage5 stage = join(0, PokerStage5.class, 0);
        Tables.Table t = Tables.state(session());
        long before = session().account.money;
        other.send(SendData.START_GAME, w -> {
        });
        other.next(ProcessHandler.ON_START_SUCCESS);
        // the stand-in's opponents fold at once: the two users are alone in the hand
        synchronized (t) {
            ((List<Tables.Seat>) field(field(t, "play"), "in")).removeIf(x -> !x.user);
            ((List<Tables.Seat>) field(field(t, "play"), "toAct")).removeIf(x -> !x.user);
        }
        for (String nick = ""; !nick.equals("bets1"); ) {
            nick = other.next(ProcessHandler.ON_SET_TURN).readUTF();
            if (nick.equals("bets2"))
                other.send(SendData.NICK_THEO, w -> {
                });
        }
        myTurn(stage);
        other.send(SendData.OUT_TABLE, w -> {
        });
        waitFor(() -> stage.getPlayer("bets2") < 0, "the other user gone");
        System.setProperty("svip.stub.tableStart", "1");
        click(stage.btn_bo);
        waitFor(() -> stage.players[0].lbl_result.isVisible(), "the finish");
        assertTrue(onRender(() -> stage.players[0].lbl_result.getText().toString()).startsWith("Thắng"));
        waitFor(() -> BaseInfo.gI().mainInfo.money > before, "the pot paid");
        waitFor(() -> stage.isPlaying && !stage.players[0].lbl_result.isVisible(), 30, "the next hand");
        System.setProperty("svip.stub.tableStart", "60");
        other.socket.close();
        leave(stage);
    }

    @Test
    public void pokerRaisesByThePickersTopWithABetToCall() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        CardTableTest.Raw other = new CardTableTest.Raw("bets2");
        other.join(8);
        PokerStage5 stage = join(0, PokerStage5.class, 0);
        other.send(SendData.START_GAME, w -> {
        });
        // the other user raises at its first turn; a turn of the user before it calls
        for (String nick = ""; !nick.equals("bets2"); ) {
            nick = other.next(ProcessHandler.ON_SET_TURN).readUTF();
            if (nick.equals("bets1")) {
                myTurn(stage);
                click(stage.btn_theo);
            }
        }
        other.send(SendData.NICK_CUOC, w -> w.writeLong(Tables.state(session()).stake));
        waitFor(() -> stage.btn_theo.isVisible() && stage.level > stage.myLevel, "the user's turn with a bet to call");
        for (int i = 0; i < 20; i++)
            click(stage.btn_cong);
        String top = onRender(() -> stage.lbl_to.getText().toString());
        click(stage.btn_to);
        waitFor(() -> chat(stage.players[0]).equals("Tố " + top) && money(stage.players[0]).equals(BaseInfo.formatMoney(0)), "the raise by the top, all the seat's money");
        other.socket.close();
        leave(stage);
    }

    @Test
    public void xiToShowsThePickedCardAndPlaysATurnLeftAloneForTheUser() {
        XiToStage stage = join(6, XiToStage.class);
        waitFor(() -> stage.btn_lat.isVisible() && stage.players[0].cardHand.getCountCard() == 2, "the pick of the card shown");
        int picked = onRender(() -> stage.players[0].cardHand.getCardbyPos(0).getId());
        click(stage.players[0].cardHand.getCardbyPos(0));
        click(stage.btn_lat);
        waitFor(() -> !stage.btn_lat.isVisible(), "the card shown");
        callUntil(stage, () -> stage.players[0].cardHand.getCountCard() == 3);
        // the hidden card comes first, the one shown second
        assertEquals(picked, (int) onRender(() -> stage.players[0].cardHand.getCardbyPos(1).getId()));
        myTurn(stage);
        waitFor(() -> !stage.btn_theo.isVisible() && chat(stage.players[0]).matches("Theo|Bỏ"), 30, "the turn played for the user");
        waitFor(() -> stage.players[0].lbl_result.isVisible(), 60, "the finish");
        // the hands shown are ranked by the kind their badges show
        onRender(() -> {
            int best = -1, won = -1;
            for (ABSUser p : stage.players)
                for (int kind = 0; kind < 9 && !p.isEmpty() && p.sp_typeCard.isVisible(); kind++)
                    if (((TextureRegionDrawable) p.sp_typeCard.getDrawable()).getRegion() == ResourceManager.shared().typecardRegions[kind][0]) {
                        best = Math.max(best, kind);
                        won = chat(p).startsWith("Hạng 1") ? kind : won;
                    }
            assertEquals(best, won);
        });
        leave(stage);
    }

    @Test
    public void liengBuysInCallsAndTheBestScoreWins() {
        LiengStage5 stage = join(7, LiengStage5.class, 5);
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(Tables.state(session()).stake * 15)), "the table money");
        callUntil(stage, () -> stage.players[0].lbl_result.isVisible());
        onRender(() -> {
            int best = 0, winner = 0;
            for (ABSUser p : stage.players)
                if (!p.isEmpty() && !chat(p).equals("Bỏ"))
                    best = Math.max(best, LiengStage5.tinhDiem(p.cardHand.getArrayCardAllTrue()));
            for (ABSUser p : stage.players)
                if (!p.isEmpty() && p.lbl_result.getText().toString().startsWith("Thắng"))
                    winner = LiengStage5.tinhDiem(p.cardHand.getArrayCardAllTrue());
            assertEquals(best, winner);
        });
        leave(stage);
    }

    @Test
    public void liengPlayNowOntoAHandInPlayWatchesItThenBuysInBeforeTheNextHand() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        CardTableTest.Raw other = new CardTableTest.Raw("bets2");
        other.join(5);
        other.send(SendData.START_GAME, w -> {
        });
        other.next(ProcessHandler.ON_START_SUCCESS);
        CardTableTest.enterRoom(7);
        Lobby.table(session(), 201).nUser = 1;
        click(game.mainScreen.selectGameStage.btn_playNow);
        waitFor(() -> BaseInfo.gI().isView && game.mainScreen.currenStage instanceof LiengStage5, "watching the hand");
        waitFor(() -> game.mainScreen.dialogConfirm.isShowing, 60, "the buy-in question after the hand");
        assertTrue(onRender(() -> ((Label) field(game.mainScreen.dialogConfirm.groupDialog, "lblText")).getText().toString()).startsWith("Mua liếng "));
        click(field(game.mainScreen.dialogConfirm.groupDialog, "btnOk"));
        CasinoStage stage = game.mainScreen.curentCasino;
        waitFor(() -> money(stage.players[0]).equals(BaseInfo.formatMoney(Tables.state(session()).stake * 20))
                && game.mainScreen.dialogConfirm.getStage() == null, "the table money bought");
        other.socket.close();
        leave(stage);
    }

    @Test
    public void mauBinhSwapsTwoCardsSendsTheRowsAndTheMoneyFollowsTheComparison() {
        MauBinhStage stage = join(9, MauBinhStage.class);
        waitFor(() -> stage.btn_xepxong.isVisible() && stage.players[0].cardHand.getCountCard() == 13, "the rows to arrange");
        int[] rows = onRender(() -> stage.players[0].cardHand.getArrayCardAllTrue());
        tapLeftEdge(stage.players[0].cardHand.getCardbyPos(0));
        tapLeftEdge(stage.players[0].cardHand.getCardbyPos(12));
        int first = rows[0];
        rows[0] = rows[12];
        rows[12] = first;
        assertArrayEquals(rows, onRender(() -> stage.players[0].cardHand.getArrayCardAllTrue()));
        click(stage.btn_xepxong);
        long before = session().account.money;
        waitFor(() -> stage.players[0].lbl_result.isVisible(), "the finish");
        onRender(() -> {
            assertArrayEquals(rows, stage.players[0].cardHand.getArrayCardAllTrue());
            long sum = 0;
            boolean named = false;
            for (ABSUser p : stage.players) {
                if (p.isEmpty())
                    continue;
                String[] result = p.lbl_result.getText().toString().split("\n");
                sum += (result[1].startsWith("-") ? -1 : 1) * Long.parseLong(result[1].replaceAll("[^0-9]", ""));
                named |= Arrays.asList("Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh").contains(chat(p));
            }
            assertEquals(0, sum);
            assertTrue(named);
        });
        waitFor(() -> BaseInfo.formatMoney(session().account.money).equals(money(stage.players[0]))
                && BaseInfo.gI().mainInfo.money == session().account.money, "the balance pushed");
        leave(stage);
    }
}
