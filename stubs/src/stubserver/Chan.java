// Part of the stand-in server: Chắn.
package stubserver;

import com.telririo.svip.clientservice.ChanHandler;
import com.telririo.svip.clientservice.SendData;
import stubserver.Tables.Seat;
import stubserver.Tables.Step;
import stubserver.Tables.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns in chair order. The card at a seat's door is the one the seat before fired or gave way;
 * at its turn the seat eats it with a card of the same rank, or chíu it holding three of its rank,
 * or draws a card from the stock, which it eats or gives way to the next seat (trả cửa). After
 * eating it fires a card, or declares ù when every rank in its hand pairs up, and wins. When the
 * stock runs out the fewest unpaired cards win.
 */
class Chan {
    static final Map<Table, Chan> HANDS = Collections.synchronizedMap(new WeakHashMap<Table, Chan>());
    Seat turn, from;
    Integer cua;
    boolean drawn, eaten;
    int ends;

    interface Move {
        boolean play(Chan h, Seat seat, Table t) throws IOException;
    }

    static void register(StubServer server) {
        server.on(SendData.CHAN_BOC, (s, in) -> move(s, (h, seat, t) -> !h.drawn && !h.eaten && h.draw(t, seat)));
        server.on(SendData.CHAN_AN, (s, in) -> {
            int card = in.readByte();
            move(s, (h, seat, t) -> !h.eaten && h.eat(t, seat, card));
        });
        server.on(SendData.CHAN_CHIU, (s, in) -> move(s, (h, seat, t) -> !h.eaten && !h.drawn && h.chiu(t, seat)));
        server.on(SendData.CHAN_TRA_CUA, (s, in) -> move(s, (h, seat, t) -> h.drawn && !h.eaten && h.pass(s, t, seat)));
        server.on(SendData.CHAN_U, (s, in) -> move(s, (h, seat, t) -> h.eaten && h.u(t, seat)));
    }

    static void fire(Session s, List<Integer> cards) throws IOException {
        move(s, (h, seat, t) -> cards.size() == 1 && h.eaten && h.fire(s, t, seat, cards.get(0)));
    }

    /** The user's move at their own turn; a move that ends the turn goes on with the hand, a refused one is called out. */
    static void move(Session s, Move m) throws IOException {
        Table t = Tables.state(s);
        if (t == null)
            return;
        synchronized (t) {
            Chan h = HANDS.get(t);
            int ends = h == null ? 0 : h.ends;
            if (h != null && t.playing && t.timeout != null && h.turn.session == s && m.play(h, h.turn, t)) {
                if (h.ends > ends)
                    Tables.resume(s, t);
            } else
                s.send(ChanHandler.ON_CHAN_BI_BAO, w -> {
                    w.writeUTF("");
                    w.writeUTF(s.account.nick);
                });
        }
    }

    static void play(Session s, Table t, List<Step> steps) {
        Chan h = new Chan();
        HANDS.put(t, h);
        steps.add(() -> Tables.send(t, ChanHandler.ON_CHAN_START, w -> {
            w.writeUTF(t.seats.get(0).nick);
            w.writeByte(Tables.turnSeconds());
        }));
        steps.add(() -> h.turn(s, t, t.seats.get(0)));
    }

    static int count(Seat seat, int card) {
        int n = 0;
        for (int c : seat.hand)
            if (c % 13 == card % 13)
                n++;
        return n;
    }

    static int unpaired(Seat seat) {
        int n = 0;
        for (int c : seat.hand)
            n += count(seat, c) % 2;
        return n;
    }

    void turn(Session s, Table t, Seat seat) throws IOException {
        turn = seat;
        drawn = eaten = false;
        Tables.turn(t, seat);
        if (seat.user)
            Tables.await(t, () -> auto(s, t, seat));
        else
            auto(s, t, seat);
    }

    /** A card of the seat that pairs the door card up, or -1. */
    int pairs(Seat seat) {
        for (int c : seat.hand)
            if (cua != null && c % 13 == cua % 13 && count(seat, c) % 2 == 1)
                return c;
        return -1;
    }

    /** An opponent's turn, or the rest of the user's at the turn's end. */
    void auto(Session s, Table t, Seat seat) throws IOException {
        if (!eaten && !drawn && pairs(seat) >= 0)
            eat(t, seat, pairs(seat));
        if (!eaten && !drawn && !draw(t, seat)) {
            t.seats.sort((a, b) -> unpaired(a) - unpaired(b));
            Tables.send(t, ChanHandler.ON_CHAN_HOA_CA_LANG, w -> w.writeUTF("Hết nọc"));
            return;
        }
        if (!eaten && pairs(seat) >= 0)
            eat(t, seat, pairs(seat));
        if (!eaten)
            pass(s, t, seat);
        else if (unpaired(seat) == 0)
            u(t, seat);
        else
            for (int c : seat.hand)
                if (count(seat, c) % 2 == 1) {
                    fire(s, t, seat, c);
                    return;
                }
    }

    boolean draw(Table t, Seat seat) throws IOException {
        if (t.deck.isEmpty())
            return false;
        int card = t.deck.remove(0);
        cua = card;
        from = seat;
        drawn = true;
        Tables.send(t, ChanHandler.ON_CHON_BAI_NOC, w -> {
            w.writeUTF(seat.nick);
            w.writeByte(card);
        });
        return true;
    }

    boolean eat(Table t, Seat seat, int card) throws IOException {
        if (cua == null || !seat.hand.contains(card) || card % 13 != cua % 13)
            return false;
        int eat = cua;
        seat.hand.add(eat);
        cua = null;
        eaten = true;
        Tables.send(t, ChanHandler.ON_EAT_CARD_CHAN, w -> {
            w.writeByte(card);
            w.writeByte(eat);
            w.writeUTF(seat.nick);
            w.writeUTF(from.nick);
        });
        return true;
    }

    boolean chiu(Table t, Seat seat) throws IOException {
        if (cua == null || from == seat || count(seat, cua) < 3)
            return false;
        int card = cua;
        seat.hand.add(card);
        cua = null;
        eaten = true;
        Tables.send(t, ChanHandler.ON_CHAN_CHIU, w -> {
            w.writeUTF(seat.nick);
            w.writeByte(card);
        });
        return true;
    }

    /** Trả cửa: the drawn card goes to the next seat's door. */
    boolean pass(Session s, Table t, Seat seat) throws IOException {
        int card = cua;
        Tables.send(t, ChanHandler.ON_CHAN_TRA_CUA, w -> {
            w.writeUTF(seat.nick);
            w.writeByte(card);
        });
        return next(s, t, seat);
    }

    /** A fired card goes to the next seat's door, as a trả cửa from the hand. */
    boolean fire(Session s, Table t, Seat seat, int card) throws IOException {
        if (!seat.hand.remove((Integer) card))
            return false;
        cua = card;
        from = seat;
        return pass(s, t, seat);
    }

    boolean next(Session s, Table t, Seat seat) {
        ends++;
        Seat next = t.seats.get((t.seats.indexOf(seat) + 1) % t.seats.size());
        t.steps.add(t.step + 1, () -> turn(s, t, next));
        return true;
    }

    boolean u(Table t, Seat seat) throws IOException {
        if (unpaired(seat) > 0)
            return false;
        ends++;
        Tables.send(t, ChanHandler.ON_CHAN_U, w -> {
            w.writeByte(1);
            w.writeUTF(seat.nick);
            Tables.writeCards(w, seat.hand);
        });
        t.seats.remove(seat);
        t.seats.add(0, seat);
        return true;
    }
}
