// Part of the stand-in server: Phỏm.
package stubserver;

import com.telririo.svip.clientservice.PHandler;
import com.telririo.svip.clientservice.SendData;
import stubserver.Tables.Seat;
import stubserver.Tables.Step;
import stubserver.Tables.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Four rounds in chair order: at its turn a seat draws from the stock or eats the card just fired
 * when it makes a phỏm (three or more of a rank, or a run of three or more in a suit) with two of
 * its cards; in the last round it may lay its phỏm down and attach cards to another seat's laid
 * phỏm; then it fires one card. After the last round the fewest points left in hand win (A is 1,
 * K is 13).
 */
class Phom {
    static final Map<Table, Phom> HANDS = Collections.synchronizedMap(new WeakHashMap<Table, Phom>());
    Seat turn;
    Integer fired;
    boolean drawn;
    int fires;
    final Map<Seat, List<List<Integer>>> laid = new HashMap<Seat, List<List<Integer>>>();

    interface Move {
        boolean play(Phom h, Seat seat) throws IOException;
    }

    static void register(StubServer server) {
        server.on(SendData.GET_CARD_NOC, (s, in) -> move(s, (h, seat) -> !h.drawn && h.draw(Tables.state(s), seat)));
        server.on(SendData.EAT_CARD, (s, in) -> move(s, (h, seat) -> !h.drawn && h.eat(Tables.state(s), seat)));
        server.on(SendData.DROP_PHOM, (s, in) -> {
            List<Integer> cards = TienLen.readCards(in);
            move(s, (h, seat) -> h.lastRound(Tables.state(s)) && h.drop(Tables.state(s), seat, cards));
        });
        server.on(SendData.ATTACH_CARD, (s, in) -> {
            List<Integer> cards = TienLen.readCards(in);
            move(s, (h, seat) -> h.laid.containsKey(seat) && h.attach(Tables.state(s), seat, cards));
        });
    }

    static void fire(Session s, Table t, List<Integer> cards) throws IOException {
        move(s, (h, seat) -> cards.size() == 1 && h.fire(s, t, seat, cards.get(0)));
    }

    /** The user's move at their own turn; the fire ends the turn, a refused move gets the fail callback. */
    static void move(Session s, Move m) throws IOException {
        Table t = Tables.state(s);
        if (t == null)
            return;
        synchronized (t) {
            Phom h = HANDS.get(t);
            int fires = h == null ? 0 : h.fires;
            if (h != null && t.playing && t.timeout != null && h.turn.session == s && m.play(h, h.turn)) {
                if (h.fires > fires)
                    Tables.resume(s, t);
            } else
                s.send(PHandler.ON_FIRE_CARD_FAIL, w -> {
                });
        }
    }

    static void play(Session s, Table t, List<Step> steps) {
        Phom h = new Phom();
        HANDS.put(t, h);
        steps.add(() -> h.turn(s, t, t.seats.get(0)));
    }

    static boolean isPhom(List<Integer> cards) {
        if (cards.size() < 3 || new HashSet<Integer>(cards).size() != cards.size())
            return false;
        List<Integer> c = new ArrayList<Integer>(cards);
        Collections.sort(c);
        boolean rank = true, run = true;
        for (int i = 1; i < c.size(); i++) {
            rank &= c.get(i) % 13 == c.get(0) % 13;
            run &= c.get(i) / 13 == c.get(0) / 13 && c.get(i) == c.get(i - 1) + 1;
        }
        return rank || run;
    }

    /** A phỏm of the card with two of the hand's cards, or null. */
    static List<Integer> phomWith(List<Integer> hand, int card) {
        for (int a : hand)
            for (int b : hand)
                if (a < b && isPhom(List.of(a, b, card)))
                    return List.of(a, b, card);
        return null;
    }

    boolean lastRound(Table t) {
        return drawn && fires >= 3 * t.seats.size();
    }

    void turn(Session s, Table t, Seat seat) throws IOException {
        turn = seat;
        drawn = false;
        Tables.turn(t, seat);
        if (seat.user)
            Tables.await(t, () -> auto(s, t, seat));
        else
            auto(s, t, seat);
    }

    /** An opponent's turn, or the rest of the user's at the turn's end: draw, lay down in the last round, fire the highest card. */
    void auto(Session s, Table t, Seat seat) throws IOException {
        if (!drawn && !draw(t, seat))
            drawn = true;
        for (int a : new ArrayList<Integer>(seat.hand))
            if (lastRound(t) && seat.hand.contains(a) && phomWith(seat.hand, a) != null)
                drop(t, seat, phomWith(seat.hand, a));
        int high = seat.hand.get(0);
        for (int c : seat.hand)
            if (c % 13 >= high % 13)
                high = c;
        fire(s, t, seat, high);
    }

    boolean draw(Table t, Seat seat) throws IOException {
        if (t.deck.isEmpty())
            return false;
        int card = t.deck.remove(0);
        seat.hand.add(card);
        drawn = true;
        Tables.send(t, PHandler.ON_GET_CARD_NOC_SUCCESS, w -> {
            w.writeUTF(seat.nick);
            w.writeInt(Tables.seen(seat, card));
        });
        return true;
    }

    boolean eat(Table t, Seat seat) throws IOException {
        if (fired == null || phomWith(seat.hand, fired) == null)
            return false;
        int card = fired;
        seat.hand.add(card);
        drawn = true;
        fired = null;
        Tables.send(t, PHandler.ON_EAT_CARD_SUCCESS, w -> {
            w.writeUTF("");
            w.writeUTF(seat.nick);
            w.writeInt(card);
        });
        return true;
    }

    boolean drop(Table t, Seat seat, List<Integer> cards) throws IOException {
        if (!isPhom(cards) || !seat.hand.containsAll(cards) || seat.hand.size() == cards.size())
            return false;
        seat.hand.removeAll(cards);
        laid.computeIfAbsent(seat, k -> new ArrayList<List<Integer>>()).add(new ArrayList<Integer>(cards));
        Tables.send(t, PHandler.ON_DROP_PHOM_SUCCESS, w -> {
            w.writeUTF(seat.nick);
            Tables.writeCards(w, cards);
        });
        return true;
    }

    boolean attach(Table t, Seat seat, List<Integer> cards) throws IOException {
        if (cards.isEmpty() || !seat.hand.containsAll(cards))
            return false;
        for (Map.Entry<Seat, List<List<Integer>>> e : laid.entrySet())
            for (List<Integer> phom : e.getValue()) {
                List<Integer> joined = new ArrayList<Integer>(phom);
                joined.addAll(cards);
                if (e.getKey() != seat && isPhom(joined)) {
                    seat.hand.removeAll(cards);
                    phom.addAll(cards);
                    Tables.send(t, PHandler.ON_ATTACH_CARD, w -> {
                        w.writeUTF(seat.nick);
                        w.writeUTF(e.getKey().nick);
                        Tables.writeCards(w, cards);
                        Tables.writeCards(w, phom);
                    });
                    return true;
                }
            }
        return false;
    }

    /** Fires a card after the draw; after the last round the seats are ranked by their points. */
    boolean fire(Session s, Table t, Seat seat, int card) throws IOException {
        if (!drawn || !seat.hand.remove((Integer) card))
            return false;
        fired = card;
        fires++;
        Tables.send(t, PHandler.ON_FIRE_CARD, w -> {
            w.writeUTF(seat.nick);
            w.writeUTF("");
            Tables.writeCards(w, List.of(card));
        });
        if (fires < 4 * t.seats.size()) {
            Seat next = t.seats.get((t.seats.indexOf(seat) + 1) % t.seats.size());
            t.steps.add(t.step + 1, () -> turn(s, t, next));
        } else
            t.seats.sort((a, b) -> points(a) - points(b));
        return true;
    }

    static int points(Seat seat) {
        int p = 0;
        for (int c : seat.hand)
            p += c % 13 + 1;
        return p;
    }
}
