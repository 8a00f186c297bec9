/*
 * Plays the user's own turns at Tiến lên, Sâm, Phỏm and Chắn tables by tapping cards and buttons
 * as a player would. The stub server plays the other seats and any turn the user lets run out.
 * Before some moves the tests reach into the stub's table by reflection, holding its monitor, and
 * rearrange its deck and hands so that a wanted card arrives: a card to eat, three of a rank to
 * attach to, or a card that pairs. ids and pick read and tap the hand on the render thread, value
 * and top order cards for comparisons, and finishedByThePlay checks the single winner and the
 * balance.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.GameHarness;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Session;
import stubserver.Tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The user's own turns at the tables of Tiến lên, Sâm, Phỏm and Chắn, played through the table's
 * buttons and card taps; the opponents and the timed-out turns are the stand-in's.
 */
public class TurnTablesTest {

    @BeforeAll
    static void start() throws Exception {
        // A short step keeps the stub's seats quick, while a turnSeconds of 12 leaves the user's
        // clicks time before a turn runs out.
        System.setProperty("svip.stub.tableStep", "60");
        System.setProperty("svip.stub.turnSeconds", "12");
        // CardTableTest.join reads CardTableTest.game, so the client started here is stored there.
        CardTableTest.game = GameHarness.start();
        GameHarness.login("turns1", "secret1");
    }

    /** Seated at a table whose hand starts at once; the hand after it waits, so the finish stays. */
    static CasinoStage join(int icon, Class<? extends CasinoStage> stage) {
        System.setProperty("svip.stub.tableStart", "1");
        CasinoStage s = CardTableTest.join(icon, stage);
        System.setProperty("svip.stub.tableStart", "60");
        return s;
    }

    /**
     * The same lookup as CardTableTest.session, for this class's account.
     */
    static Session session() {
        for (Session s : server.sessions)
            if (s.account != null && s.account.nick.equals("turns1"))
                return s;
        throw new AssertionError("no session");
    }

    /** The shown cards, read on the render thread (or there already, inside waitFor). */
    static int[] ids(ArrayCard cards) {
        // "HeadlessApplication" is the thread name checked for the render thread. There the cards
        // are read directly; otherwise the read is handed to onRender.
        return Thread.currentThread().getName().equals("HeadlessApplication") ? cards.getArrayCardAllTrue() : onRender(cards::getArrayCardAllTrue);
    }

    /** Taps the given cards of the local hand once each, near each card's left edge where it is not overlapped. */
    static void pick(CasinoStage stage, List<Integer> picked) {
        // A copy, so the caller's list is untouched. Each id is removed on its first match, so a
        // card is tapped once and hidden cards are never tapped.
        List<Integer> cards = new ArrayList<Integer>(picked);
        onRender(() -> {
            ArrayCard hand = stage.players[0].cardHand;
            for (int i = 0; i < hand.getSizeArrayCard(); i++) {
                Actor card = hand.getCardbyPos(i);
                if (!card.isVisible() || !cards.remove((Integer) hand.getCardbyPos(i).getId()))
                    continue;
                // The point 4 units in from the left edge, at half height, is mapped from card to
                // stage to screen coordinates, because the input processor takes screen positions.
                Vector2 p = stage.stageToScreenCoordinates(card.localToStageCoordinates(new Vector2(4, card.getHeight() / 2)));
                // Down then up at the same point makes one tap. Picking the same card again taps
                // it again.
                Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
                Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
            }
        });
    }

    static int value(int card) {
        // Orders cards by rank, with rank index 0 moved above rank 12, then by suit. For example,
        // card 0 gives (0 + 12) % 13 * 4 + 0 = 48, card 1 gives 0 and card 14 gives 1.
        return (card % 13 + 12) % 13 * 4 + card / 13;
    }

    static int top(int[] cards) {
        // -1 for an empty table, so any card's value beats it.
        int top = -1;
        for (int c : cards)
            top = Math.max(top, value(c));
        return top;
    }

    /** The winner of the finish is the seat that shed all its cards; the money moved by it. */
    static void finishedByThePlay(CasinoStage stage, int winnerCards) {
        // Up to 120 seconds for the hand to end.
        waitFor(() -> stage.players[0].lbl_result.isVisible(), 120, "the finish");
        onRender(() -> {
            int winners = 0;
            for (ABSUser p : stage.players)
                if (!p.isEmpty() && p.lbl_result.getText().toString().startsWith("Thắng")) {
                    winners++;
                    assertEquals(winnerCards, p.cardHand.getCountCard());
                    assertTrue(p.lbl_result.getText().toString().contains("+"));
                }
            assertEquals(1, winners);
        });
        // The balance update is awaited, so the next test starts with client and server agreeing.
        waitFor(() -> session().account.money == com.telririo.svip.base.BaseInfo.gI().mainInfo.money, "the balance pushed");
    }

    @Test
    public void tienLenUserFiresSkipsIsRefusedAndTimesOut() {
        TLMNStage stage = (TLMNStage) join(3, TLMNStage.class);
        boolean refused = false, fired = false;
        // Turns repeat until both a refused and an accepted fire have happened. Turns that need
        // neither are passed.
        while (!refused || !fired) {
            waitFor(() -> stage.btn_danh.isVisible(), 60, "the user's turn");
            int[] table = ids(stage.cardTable);
            List<Integer> hand = new ArrayList<Integer>();
            for (int c : ids(stage.players[0].cardHand))
                hand.add(c);
            // The hand is sorted lowest first by value, so hand.get(n - 1) is the highest of the n
            // lowest cards.
            hand.sort((a, b) -> value(a) - value(b));
            // n matches the number of cards on the table, or 1 to lead an empty table.
            int n = Math.max(1, table.length);
            // The n lowest cards, whose best is below the table's top, must be refused. For
            // example, a table top of 20 and a sorted hand of 3, 10, 30 with n = 1 tries the 3.
            if (!refused && table.length > 0 && value(hand.get(n - 1)) < top(table)) {
                pick(stage, hand.subList(0, n));
                click(stage.btn_danh);
                waitFor(() -> stage.lbl_status.getText().toString().startsWith("Bài đánh không hợp lệ") && stage.btn_danh.isVisible(), "the fire refused");
                // A refused fire leaves the hand whole, and the same cards are picked again to
                // undo their selection.
                assertEquals(hand.size(), ids(stage.players[0].cardHand).length);
                pick(stage, hand.subList(0, n));
                refused = true;
            }
            // A fire is tried when the highest card beats the table. It goes with the n - 1
            // lowest, so in the example above the 30 alone is fired.
            if (!fired && value(hand.get(hand.size() - 1)) > top(table) && hand.size() >= n) {
                List<Integer> cards = new ArrayList<Integer>(hand.subList(0, n - 1));
                cards.add(hand.get(hand.size() - 1));
                pick(stage, cards);
                // the picked cards stand clear of the move buttons, so a tap on one is the card's
                onRender(() -> {
                    for (Actor c : stage.players[0].cardHand.getChildren()) {
                        Actor face = GameHarness.field(c, "image");
                        if (((Card) c).isSelected)
                            assertTrue(face.localToStageCoordinates(new Vector2(0, face.getHeight())).y < stage.btn_danh.getY());
                    }
                });
                // the next turn waits, so the fired cards stay on the table a while
                System.setProperty("svip.stub.tableStep", "500");
                click(stage.btn_danh);
                // The hand loses n cards and the table shows exactly the fired ids, compared after
                // sorting.
                waitFor(() -> ids(stage.players[0].cardHand).length == hand.size() - n
                        && Arrays.stream(ids(stage.cardTable)).boxed().sorted().toList().equals(cards.stream().sorted().toList()), "the cards fired");
                System.setProperty("svip.stub.tableStep", "60");
                fired = true;
            } else {
                click(stage.btn_boluot);
            }
            // btn_danh hiding marks the turn as passed to the next seat.
            waitFor(() -> !stage.btn_danh.isVisible(), "the next turn");
        }
        // the user's next turn times out: the stand-in plays it and the hand goes on
        waitFor(() -> stage.btn_danh.isVisible(), 60, "the user's turn");
        // 30 seconds covers the turn's own timer running out.
        waitFor(() -> !stage.btn_danh.isVisible(), 30, "the turn played for the user");
        // The hand is then played to its end: the user passes whenever the table holds cards and
        // leads the first card of the hand when it is empty.
        while (!onRender(() -> stage.players[0].lbl_result.isVisible()))
            if (onRender(() -> stage.btn_boluot.isVisible())) {
                if (ids(stage.cardTable).length == 0)
                    pick(stage, List.of(ids(stage.players[0].cardHand)[0]));
                click(ids(stage.cardTable).length > 0 ? stage.btn_boluot : stage.btn_danh);
                waitFor(() -> !stage.btn_danh.isVisible(), "the next turn");
            }
        // 0, because the winner is the seat left with no cards.
        finishedByThePlay(stage, 0);
    }

    @Test
    public void samAsksTheUserWhoCallsAndLeads() {
        XamStage stage = (XamStage) join(5, XamStage.class);
        // The question shows before any fire is allowed, and 30 seconds covers the deal.
        waitFor(() -> stage.btn_baosam.isVisible() && !stage.btn_danh.isVisible(), 30, "the báo sâm question");
        click(stage.btn_baosam);
        // The call shows on the seat, the question is gone, and the caller gets to lead.
        waitFor(() -> "Báo Sâm".equals(stage.players[0].lbl_chat.getText().toString()) && stage.btn_danh.isVisible()
                && !stage.btn_baosam.isVisible(), "the call shown and the caller's lead");
    }

    /**
     * True when all cards share a rank with no repeated id, or form a same-suit run of consecutive
     * ids. [3, 16, 29] and [4, 5, 6] pass, while [12, 13, 14] fails because 13 starts a new suit.
     */
    static boolean phom(List<Integer> cards) {
        List<Integer> c = new ArrayList<Integer>(cards);
        c.sort(null);
        boolean rank = true, run = true;
        for (int i = 1; i < c.size(); i++) {
            rank &= c.get(i) % 13 == c.get(0) % 13 && c.get(i) != c.get(i - 1);
            run &= c.get(i) == c.get(i - 1) + 1 && c.get(i) / 13 == c.get(0) / 13;
        }
        return rank || run;
    }

    static int points(int[] cards) {
        int p = 0;
        // Rank index plus one for each card, so rank 0 counts 1 and rank 12 counts 13.
        for (int c : cards)
            p += c % 13 + 1;
        return p;
    }

    /** Picks one card other than those kept and fires it. */
    static void fireOne(PhomStage stage, List<Integer> keep) {
        // The first card of the hand outside keep is fired, so the cards saved for later moves
        // stay in hand.
        for (int c : ids(stage.players[0].cardHand))
            if (!keep.contains(c)) {
                pick(stage, List.of(c));
                break;
            }
        click(stage.btn_danh);
        waitFor(() -> !stage.btn_danh.isVisible(), "the fire");
    }

    @Test
    public void phomUserDrawsEatsLaysDownAndFires() {
        PhomStage stage = (PhomStage) join(2, PhomStage.class);
        Tables.Table t = Tables.state(session());
        // the first turn times out: the stand-in draws and fires for the user
        waitFor(() -> stage.btn_boc.isVisible(), 60, "the user's turn");
        // 9 cards are expected after the stub draws and fires for the user.
        waitFor(() -> !stage.btn_boc.isVisible() && ids(stage.players[0].cardHand).length == 9, 30, "the turn played for the user");
        // the second: draw, a refused fire of two cards, a fire
        waitFor(() -> stage.btn_boc.isVisible(), 60, "the user's turn");
        click(stage.btn_boc);
        waitFor(() -> stage.btn_danh.isVisible() && ids(stage.players[0].cardHand).length == 10, "the card drawn");
        int[] hand = ids(stage.players[0].cardHand);
        // Two cards at once are expected to be refused. They are then picked again to undo the
        // selection.
        pick(stage, List.of(hand[0], hand[1]));
        click(stage.btn_danh);
        waitFor(() -> stage.lbl_status.getText().toString().startsWith("Bài đánh không hợp lệ"), "the fire refused");
        pick(stage, List.of(hand[0], hand[1]));
        // the seat before the user is set to fire a card that makes a phỏm with two of the user's
        List<Integer> deck = GameHarness.field(t, "deck"), keep = null;
        // The seat before the user in seat order, wrapping from index 0 to the last seat.
        Tables.Seat before = t.seats.get((t.seats.indexOf(t.seats.stream().filter(x -> x.user).findFirst().get()) + t.seats.size() - 1) % t.seats.size());
        // The stub's table is changed while holding its monitor.
        synchronized (t) {
            List<Integer> mine = Arrays.stream(hand).boxed().toList();
            // Searches x from 51 down for a card outside the user's hand that makes a phỏm with
            // two of its cards, and keep == null keeps the first one found. x % 13 > 0 keeps x
            // apart from the x / 13 * 13 used below.
            for (int x = 51; x > 0; x--)
                for (int a : hand)
                    for (int b : hand)
                        if (keep == null && a < b && x % 13 > 0 && !mine.contains(x) && phom(List.of(a, b, x)))
                            keep = new ArrayList<Integer>(List.of(a, b, x));
            Integer x = keep.get(2);
            // x is taken out of the deck and out of every hand, so it exists only in the seat
            // before the user, which then has nothing else to fire.
            deck.remove(x);
            for (Tables.Seat seat : t.seats)
                ((List<?>) GameHarness.field(seat, "hand")).remove(x);
            // The rank-0 card of x's suit goes into the deck at index seats.size() - 2. For
            // example, x = 29 puts 26 there.
            deck.add(t.seats.size() - 2, x / 13 * 13);
            List<Integer> beforeHand = GameHarness.field(before, "hand");
            beforeHand.clear();
            beforeHand.add(x);
        }
        // The user fires a card outside keep, leaving a and b in hand for the eat.
        fireOne(stage, keep);
        // the third: eat the card just fired
        waitFor(() -> stage.btn_an.isVisible(), 60, "the user's turn");
        // when a seat plays before the user, it is set to lay down three of a rank the user holds the fourth of
        int[] mine = ids(stage.players[0].cardHand);
        List<Integer> kept = keep;
        Tables.Seat first = t.seats.get(0);
        // Only when seat 0 is not the user: a card outside keep, of a rank other than x's and held
        // once by the user, or -1 if there is none.
        int c = first.user ? -1 : Arrays.stream(mine).filter(x -> !kept.contains(x) && x % 13 != kept.get(2) % 13
                && Arrays.stream(mine).filter(y -> y % 13 == x % 13).count() == 1).findFirst().orElse(-1);
        if (c >= 0)
            synchronized (t) {
                List<Integer> firstHand = GameHarness.field(first, "hand");
                firstHand.clear();
                // Seat 0 gets the other three suits of c's rank, taken from the deck and from
                // every hand. c joins keep so that no fire gives it away.
                for (int suit = 0; suit < 4; suit++)
                    if (suit != c / 13) {
                        Integer p = suit * 13 + c % 13;
                        deck.remove(p);
                        for (Tables.Seat seat : t.seats)
                            ((List<?>) GameHarness.field(seat, "hand")).remove(p);
                        firstHand.add(p);
                    }
                keep.add(c);
            }
        click(stage.btn_an);
        int eaten = keep.get(2);
        // The eaten id must reach the hand and the table must be empty before the fire.
        waitFor(() -> stage.btn_danh.isVisible() && Arrays.stream(ids(stage.players[0].cardHand)).anyMatch(x -> x == eaten)
                && ids(stage.cardTable).length == 0, "the card eaten");
        fireOne(stage, keep);
        // the last: draw, lay the phỏm down, fire
        waitFor(() -> stage.btn_boc.isVisible(), 60, "the user's turn");
        click(stage.btn_boc);
        waitFor(() -> stage.btn_ha.isVisible(), "the card drawn");
        // The first three of keep (a, b and the eaten x) are the phỏm laid down.
        pick(stage, keep.subList(0, 3));
        click(stage.btn_ha);
        List<Integer> laid = keep.subList(0, 3);
        waitFor(() -> Arrays.stream(ids(stage.players[0].cardHand)).noneMatch(laid::contains)
                && "Hạ phỏm".equals(stage.players[0].lbl_chat.getText().toString()), "the phỏm laid down");
        // laid phỏm stay beside their seats, with the cards attached to them
        waitFor(() -> Arrays.stream(ids(stage.players[0].baiHa)).boxed().toList().containsAll(laid), "the phỏm beside the seat");
        // c is attached to seat 0's laid cards only when it was set up above.
        if (c >= 0) {
            pick(stage, List.of(c));
            click(stage.btn_gui);
            waitFor(() -> Arrays.stream(ids(stage.players[0].cardHand)).noneMatch(x -> x == c)
                    && "Gửi bài".equals(stage.players[0].lbl_chat.getText().toString())
                    && Arrays.stream(ids(stage.players[stage.getPlayer(first.nick)].baiHa)).anyMatch(x -> x == c), "the card attached");
        }
        fireOne(stage, keep);
        waitFor(() -> stage.players[0].lbl_result.isVisible(), 60, "the finish");
        onRender(() -> {
            assertTrue(Arrays.stream(ids(stage.players[0].baiHa)).boxed().toList().containsAll(laid));
            // The winners must be exactly the seats with the fewest points left in hand, and
            // several seats may share that count.
            int least = Integer.MAX_VALUE;
            for (ABSUser p : stage.players)
                if (!p.isEmpty())
                    least = Math.min(least, points(p.cardHand.getArrayCardAllTrue()));
            for (ABSUser p : stage.players)
                if (!p.isEmpty())
                    assertEquals(p.lbl_result.getText().toString().startsWith("Thắng"), points(p.cardHand.getArrayCardAllTrue()) == least);
        });
    }

    static String chat(CasinoStage stage) {
        return stage.players[0].lbl_chat.getText().toString();
    }

    /** A card of the user's hand whose rank is held an odd number of times, other than the one given, or -1. */
    static int unpaired(int[] hand, int other) {
        // For example, with ids 0, 13 and 5, rank 0 is held twice and rank 5 once, so 5 is
        // returned.
        for (int c : hand)
            if (c != other && Arrays.stream(hand).filter(x -> x % 13 == c % 13).count() % 2 == 1)
                return c;
        return -1;
    }

    /** The stand-in waits for the user's move. */
    static boolean userTurn(Tables.Table t) {
        synchronized (t) {
            // The private timeout field is non-null while the stub waits for the user, and it is
            // read while holding the table's monitor.
            return GameHarness.field(t, "timeout") != null;
        }
    }

    @Test
    public void chanUserDrawsGivesWayEatsFiresAndDeclaresU() {
        ChanStage stage = (ChanStage) join(10, ChanStage.class);
        Tables.Table t = Tables.state(session());
        List<Integer> deck = GameHarness.field(t, "deck");
        waitFor(() -> stage.btn_boc.isVisible(), 60, "the user's turn");
        synchronized (t) {
            // the opponents hold no card, so they never eat and the user pairs up first; the stock lasts
            for (Tables.Seat seat : t.seats)
                if (!seat.user)
                    GameHarness.<List<Integer>>field(seat, "hand").clear();
            // The deck is doubled by appending a copy, so each id appears twice.
            deck.addAll(new ArrayList<Integer>(deck));
        }
        int[] hand = ids(stage.players[0].cardHand);
        pick(stage, List.of(hand[0]));
        click(stage.btn_danh);
        // A fire before drawing is refused with this line on the seat. The card is then picked
        // again to undo the selection.
        waitFor(() -> "Bị báo".equals(chat(stage)), "the fire before eating refused");
        pick(stage, List.of(hand[0]));
        // A slow step keeps the drawn card on the table long enough for the user to give way.
        System.setProperty("svip.stub.tableStep", "500");
        click(stage.btn_boc);
        waitFor(() -> ids(stage.cardTable).length == 1 && "Bốc nọc".equals(chat(stage)), "the card drawn");
        click(stage.btn_tracua);
        waitFor(() -> "Trả cửa".equals(chat(stage)) && !stage.btn_boc.isVisible(), "the card given way");
        System.setProperty("svip.stub.tableStep", "60");
        waitFor(() -> stage.btn_boc.isVisible(), 60, "the user's turn");
        // The next turn is left to run out so the stub plays it for the user.
        waitFor(() -> !stage.btn_boc.isVisible(), 30, "the turn played for the user");
        while (!onRender(() -> stage.players[0].lbl_result.isVisible())) {
            // the buttons stay up after the user's fire until the next turn is set: the stand-in's open turn is waited for
            waitFor(() -> stage.btn_boc.isVisible() && userTurn(t), 60, "the user's turn");
            int[] now = ids(stage.players[0].cardHand);
            // u is a card whose rank the user holds an odd number of times and the deck still
            // holds. If there is none, getAsInt throws and the test fails.
            int u = Arrays.stream(now).filter(c -> unpaired(now, -1) >= 0 && deck.stream().anyMatch(x -> x % 13 == c % 13)
                    && Arrays.stream(now).filter(x -> x % 13 == c % 13).count() % 2 == 1).findFirst().getAsInt();
            // Its first match in the deck is moved to the front, so the next draw is that card.
            int x = deck.stream().filter(c -> c % 13 == u % 13).findFirst().get();
            synchronized (t) {
                deck.remove((Integer) x);
                deck.add(0, x);
            }
            click(stage.btn_boc);
            waitFor(() -> Arrays.equals(ids(stage.cardTable), new int[]{x}) && "Bốc nọc".equals(chat(stage)), "the card drawn");
            pick(stage, List.of(u));
            click(stage.btn_an);
            // Eating adds one card to the hand and clears the table.
            waitFor(() -> ids(stage.players[0].cardHand).length == now.length + 1 && ids(stage.cardTable).length == 0, "the card eaten");
            int[] after = ids(stage.players[0].cardHand);
            // With every rank paired, the user declares U and leaves the loop. Otherwise an odd
            // card is fired, bringing the hand back to its length before the eat.
            if (unpaired(after, -1) < 0) {
                click(stage.btn_u);
                break;
            }
            pick(stage, List.of(unpaired(after, -1)));
            click(stage.btn_danh);
            waitFor(() -> ids(stage.players[0].cardHand).length == now.length, "the card fired");
        }
        waitFor(() -> stage.players[0].lbl_result.isVisible(), 30, "the finish");
        // The declaration must end the hand as a win.
        assertTrue(onRender(() -> stage.players[0].lbl_result.getText().toString().startsWith("Thắng")));
    }
}
