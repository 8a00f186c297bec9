// Part of the stand-in server: Tiến lên, TLMN solo and Sâm.
package stubserver;

import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.clientservice.TLMNHandler;
import stubserver.Tables.Seat;
import stubserver.Tables.Step;
import stubserver.Tables.Table;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns in chair order: the seat fires cards that beat those on the table (the same count, a
 * higher top card: 3 lowest, 2 highest, then the suit) or skips; when all others skipped, the round
 * closes and the last to fire leads. The first seat to shed all its cards wins. At Sâm the users are
 * asked first whether to call "báo sâm"; when the first to answer says yes, that seat leads.
 */
class TienLen {
    static final Map<Table, TienLen> HANDS = Collections.synchronizedMap(new WeakHashMap<Table, TienLen>());
    List<Integer> onTable = new ArrayList<Integer>();
    Seat last, turn, sam;
    boolean asking;
    final Set<Seat> passed = new HashSet<Seat>();

    static void register(StubServer server) {
        server.on(SendData.FIRE_CARD, (s, in) -> {
            List<Integer> cards = readCards(in);
            Table t = Tables.state(s);
            if (t != null)
                if (t.game == 0)
                    Phom.fire(s, t, cards);
                else if (t.game == 13)
                    Chan.fire(s, cards);
                else
                    synchronized (t) {
                        move(s, t, h -> h.fire(s, t, h.turn, cards));
                    }
        });
        server.on(SendData.SKIP_TURN, (s, in) -> {
            Table t = Tables.state(s);
            if (t != null)
                synchronized (t) {
                    move(s, t, h -> !h.onTable.isEmpty() && h.skip(s, t, h.turn));
                }
        });
        server.on(SendData.BAO_SAM, (s, in) -> {
            boolean yes = in.readBoolean();
            Table t = Tables.state(s);
            TienLen h = t == null ? null : HANDS.get(t);
            if (h != null)
                synchronized (t) {
                    if (!h.asking)
                        return;
                    h.asking = false;
                    if (yes) {
                        h.sam = Tables.seat(t, s);
                        Tables.send(t, TLMNHandler.ON_BAOSAM, w -> {
                            w.writeByte(1);
                            w.writeUTF(h.sam.nick);
                        });
                    }
                    Tables.resume(s, t);
                }
        });
    }

    interface Move {
        boolean play(TienLen h) throws IOException;
    }

    /** The user's move at their own turn, or the fail callback. */
    static void move(Session s, Table t, Move m) throws IOException {
        TienLen h = HANDS.get(t);
        if (h != null && t.playing && t.timeout != null && h.turn != null && h.turn.session == s && m.play(h))
            Tables.resume(s, t);
        else
            s.send(TLMNHandler.ON_FIRE_CARD_FAIL, w -> {
            });
    }

    static List<Integer> readCards(DataInputStream in) throws IOException {
        List<Integer> cards = new ArrayList<Integer>();
        for (int n = in.readByte(), i = 0; i < n; i++)
            cards.add((int) in.readByte());
        return cards;
    }

    static void play(Session s, Table t, List<Step> steps) {
        TienLen h = new TienLen();
        HANDS.put(t, h);
        if (t.game == 6)
            steps.add(() -> {
                h.asking = true;
                for (Seat seat : t.seats)
                    Tables.send(seat, TLMNHandler.ON_BAOSAM, w -> {
                        w.writeByte(0);
                        w.writeByte(0);
                    });
                Tables.await(t, () -> h.asking = false);
            });
        steps.add(() -> h.turn(s, t, h.sam != null ? h.sam : t.seats.get(0)));
    }

    /** The order of Tiến lên: 3 lowest, 2 highest (card rank 0 is the two), then the suit. */
    static int value(int card) {
        return (card % 13 + 12) % 13 * 4 + card / 13;
    }

    static int top(List<Integer> cards) {
        int top = -1;
        for (int c : cards)
            top = Math.max(top, value(c));
        return top;
    }

    void turn(Session s, Table t, Seat seat) throws IOException {
        turn = seat;
        Tables.turn(t, seat);
        if (seat.user)
            Tables.await(t, () -> auto(s, t, seat));
        else
            auto(s, t, seat);
    }

    /** An opponent's move, or the user's at the turn's end: the lowest cards that beat the table, else a skip. */
    void auto(Session s, Table t, Seat seat) throws IOException {
        List<Integer> hand = new ArrayList<Integer>(seat.hand);
        hand.sort((a, b) -> value(a) - value(b));
        int n = Math.max(1, onTable.size());
        for (int i = 0; i < hand.size() && hand.size() >= n; i++)
            if (value(hand.get(i)) > top(onTable)) {
                List<Integer> cards = new ArrayList<Integer>(List.of(hand.get(i)));
                for (int c : hand)
                    if (cards.size() < n && c != hand.get(i))
                        cards.add(c);
                fire(s, t, seat, cards);
                return;
            }
        skip(s, t, seat);
    }

    boolean fire(Session s, Table t, Seat seat, List<Integer> cards) throws IOException {
        if (cards.isEmpty() || new HashSet<Integer>(cards).size() != cards.size() || !seat.hand.containsAll(cards)
                || !onTable.isEmpty() && (cards.size() != onTable.size() || top(cards) <= top(onTable)))
            return false;
        seat.hand.removeAll(cards);
        onTable = cards;
        last = seat;
        Tables.send(t, TLMNHandler.ON_FIRE_CARD, w -> {
            w.writeUTF(seat.nick);
            w.writeUTF("");
            Tables.writeCards(w, cards);
        });
        next(s, t, seat);
        return true;
    }

    boolean skip(Session s, Table t, Seat seat) throws IOException {
        passed.add(seat);
        next(s, t, seat);
        return true;
    }

    /** The next turn; the round closes when it comes back to the last to fire; an empty hand wins. */
    void next(Session s, Table t, Seat seat) throws IOException {
        if (seat.hand.isEmpty()) {
            t.seats.remove(seat);
            t.seats.add(0, seat);
            return;
        }
        Seat n = seat;
        do
            n = t.seats.get((t.seats.indexOf(n) + 1) % t.seats.size());
        while (passed.contains(n) && n != last);
        if (n == last) {
            onTable = new ArrayList<Integer>();
            passed.clear();
            Tables.send(t, TLMNHandler.ON_FINISH_TURN_TLMN, w -> {
            });
        }
        Seat to = n;
        t.steps.add(t.step + 1, () -> turn(s, t, to));
    }
}
