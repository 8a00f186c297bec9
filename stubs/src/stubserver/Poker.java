// Part of the stand-in server: Poker, Xì tố and Liêng.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.clientservice.XiToHandler;
import com.telririo.svip.stagegame.casino.LiengStage5;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Poker, Xì tố, Liêng: each seat antes the stake, then betting rounds in chair order where each
 * seat calls (theo), raises (tố) or folds (bỏ) until the bets are level; Poker deals the board
 * after each round, Xì tố first lets each seat pick the card it shows and deals a card after each
 * round. The hands left are ranked by their kind (Liêng by LiengStage5.tinhDiem) and the best takes
 * the pot. A user's turn waits for the move; at the turn's end the user checks, or folds if there
 * is a bet to call. The last seat in the hand stays in when it folds or leaves, so a hand whose
 * others all folded or left is won by the one left.
 */
public class Poker {
    static class Play {
        final List<Tables.Seat> in = new ArrayList<Tables.Seat>();
        final Map<Tables.Seat, Long> put = new HashMap<Tables.Seat, Long>(), total = new HashMap<Tables.Seat, Long>();
        final LinkedList<Tables.Seat> toAct = new LinkedList<Tables.Seat>();
        final List<Integer> board = new ArrayList<Integer>();
        long level;
        Tables.Seat current;
        boolean flipping, byUser;
        final Set<Tables.Seat> flipped = new HashSet<Tables.Seat>();
    }

    static void play(Session s, Tables.Table t, List<Tables.Step> steps) {
        Play p = new Play();
        t.play = p;
        p.in.addAll(t.seats);
        steps.add(() -> {
            for (Tables.Seat seat : t.seats)
                pay(t, seat, Math.min(t.stake, seat.money));
            Tables.send(t, XiToHandler.ON_INFO_POCKER_TBALE, w -> w.writeLong(t.pot));
        });
        if (t.game == 2)
            steps.add(() -> {
                p.flipping = true;
                Tables.send(t, XiToHandler.ON_START_FLIP, w -> w.writeByte(Tables.turnSeconds()));
                for (Tables.Seat seat : t.seats)
                    if (seat.session == null)
                        flip(t, seat, s.server.random.nextInt(2));
                Tables.await(t, () -> {
                    for (Tables.Seat seat : t.seats)
                        if (!p.flipped.contains(seat))
                            flip(t, seat, 0);
                });
            });
        for (int round = 0; round < (t.game == 5 ? 1 : 3); round++) {
            final int r = round;
            steps.add(() -> {
                p.level = 0;
                p.put.clear();
                p.toAct.clear();
                p.flipping = false;
                for (Tables.Seat seat : p.in)
                    if (seat.money > 0)
                        p.toAct.add(seat);
                if (p.in.size() > 1 && p.toAct.size() > 1)
                    act(s, t);
            });
            steps.add(() -> {
                if (p.in.size() < 2)
                    return;
                if (t.game == 8) {
                    List<Integer> cards = new ArrayList<Integer>();
                    for (int k = 0; k < (r == 0 ? 3 : 1); k++)
                        cards.add(t.deck.remove(0));
                    p.board.addAll(cards);
                    Tables.send(t, XiToHandler.ON_ADD_CARD_TBL, w -> Tables.writeCards(w, cards));
                } else if (t.game == 2) {
                    for (Tables.Seat seat : t.seats)
                        seat.hand.add(t.deck.remove(0));
                    showXiTo(t);
                }
            });
        }
        steps.add(() -> showdown(t, p));
    }

    static void pay(Tables.Table t, Tables.Seat seat, long amount) throws IOException {
        Play p = (Play) t.play;
        seat.money -= amount;
        t.pot += amount;
        p.put.merge(seat, amount, Long::sum);
        p.total.merge(seat, amount, Long::sum);
        Tables.tableMoney(null, t, seat, seat.money);
    }

    /** The seat whose turn it is next: a bot plays at once, the user's turn waits. */
    static void act(Session s, Tables.Table t) throws IOException {
        Play p = (Play) t.play;
        p.current = p.toAct.poll();
        if (p.current == null)
            return;
        Tables.Seat seat = p.current;
        Tables.turn(t, seat);
        long toCall = p.level - p.put.getOrDefault(seat, 0L);
        if (seat.session != null) {
            Tables.await(t, () -> {
                if (toCall > 0)
                    fold(s, t, seat);
                else
                    call(s, t, seat);
            });
            return;
        }
        int pick = s.server.random.nextInt(5);
        if (pick == 0 && toCall > 0 && p.in.size() > 2)
            fold(s, t, seat);
        else if (pick == 1 && p.level < t.stake * 4 && toCall + t.stake <= seat.money)
            raise(s, t, seat, t.stake);
        else
            call(s, t, seat);
    }

    /**
     * After a move: the next seat's turn as the following step, or the round is over. A user's turn
     * after a move played within the hand's steps starts at once, so the move's message names a
     * turn that is open.
     */
    static String next(Session s, Tables.Table t) throws IOException {
        Play p = (Play) t.play;
        if (p.in.size() < 2 || p.toAct.isEmpty())
            return "";
        String nick = p.toAct.peek().nick;
        if (!p.byUser && p.toAct.peek().session != null)
            act(s, t);
        else
            t.steps.add(t.step + 1, () -> act(s, t));
        return nick;
    }

    static void call(Session s, Tables.Table t, Tables.Seat seat) throws IOException {
        Play p = (Play) t.play;
        pay(t, seat, Math.min(seat.money, p.level - p.put.getOrDefault(seat, 0L)));
        String next = next(s, t);
        Tables.send(t, XiToHandler.ON_NICK_THEO, w -> {
            w.writeLong(seat.money);
            w.writeUTF(seat.nick);
            w.writeUTF(next);
            w.writeByte(Tables.turnSeconds());
        });
        Tables.send(t, XiToHandler.ON_INFO_POCKER_TBALE, w -> w.writeLong(t.pot));
    }

    static void raise(Session s, Tables.Table t, Tables.Seat seat, long raise) throws IOException {
        Play p = (Play) t.play;
        long amount = p.level - p.put.getOrDefault(seat, 0L) + raise;
        pay(t, seat, amount);
        p.level += raise;
        p.toAct.clear();
        int at = t.seats.indexOf(seat);
        for (int i = 1; i < t.seats.size(); i++) {
            Tables.Seat other = t.seats.get((at + i) % t.seats.size());
            if (p.in.contains(other) && other.money > 0)
                p.toAct.add(other);
        }
        String next = next(s, t);
        Tables.send(t, XiToHandler.ON_NICK_CUOC, w -> {
            w.writeLong(seat.money);
            w.writeLong(amount);
            w.writeLong(raise);
            w.writeUTF(seat.nick);
            w.writeUTF(next);
            w.writeByte(Tables.turnSeconds());
        });
        Tables.send(t, XiToHandler.ON_INFO_POCKER_TBALE, w -> w.writeLong(t.pot));
    }

    static void fold(Session s, Tables.Table t, Tables.Seat seat) throws IOException {
        Play p = (Play) t.play;
        if (p.in.size() > 1)
            p.in.remove(seat);
        p.toAct.remove(seat);
        String next = next(s, t);
        Tables.send(t, XiToHandler.ON_NICK_SKIP, w -> {
            w.writeUTF(seat.nick);
            w.writeUTF(next);
            w.writeByte(Tables.turnSeconds());
        });
    }

    /**
     * A user leaving the hand folds: what it put in stays in the pot, paid by its account at once.
     * False for a seat whose result the ranking has set, or the last seat in the hand: its account
     * takes the seat's result at the finish.
     */
    static boolean leave(Tables.Table t, Tables.Seat seat) {
        Play p = (Play) t.play;
        if (t.changes != null || p.in.size() == 1 && p.in.contains(seat))
            return false;
        p.in.remove(seat);
        p.toAct.remove(seat);
        seat.session.account.money -= p.total.getOrDefault(seat, 0L);
        return true;
    }

    /** Xì tố: the seat shows card i of its first two; the other stays hidden, first in its hand. */
    static void flip(Tables.Table t, Tables.Seat seat, int i) throws IOException {
        if (i == 0)
            Collections.swap(seat.hand, 0, 1);
        ((Play) t.play).flipped.add(seat);
        Tables.send(seat, XiToHandler.ON_CARD_FLIP, w -> w.writeByte(i));
    }

    /** Xì tố: every hand with its first card hidden from the others. */
    static void showXiTo(Tables.Table t) throws IOException {
        for (Tables.Seat me : t.seats)
            Tables.send(me, ProcessHandler.ON_INFO_CARD_PLAYER_IN_TBL, w -> {
                w.writeByte(t.seats.size());
                for (Tables.Seat seat : t.seats) {
                    w.writeUTF(seat.nick);
                    w.writeByte(seat.hand.size());
                    for (int k = 0; k < seat.hand.size(); k++)
                        w.writeByte(k > 0 || seat == me ? seat.hand.get(k) : -1);
                }
            });
    }

    /** The kind of the best five cards (0 high card .. 8 straight flush) followed by the ranks that break ties. */
    static long score(List<Integer> cards) {
        if (cards.size() > 5) {
            long best = -1;
            for (int a = 0; a < cards.size(); a++)
                for (int b = a + 1; b < cards.size(); b++) {
                    List<Integer> five = new ArrayList<Integer>(cards);
                    five.remove(b);
                    five.remove(a);
                    best = Math.max(best, score(five));
                }
            return best;
        }
        int[] count = new int[13];
        boolean flush = cards.size() == 5;
        for (int c : cards) {
            count[(c % 13 + 12) % 13]++;
            flush &= c / 13 == cards.get(0) / 13;
        }
        List<Integer> ranks = new ArrayList<Integer>();
        for (int n = 4; n > 0; n--)
            for (int v = 12; v >= 0; v--)
                if (count[v] == n)
                    ranks.add(v);
        int top = ranks.get(0);
        boolean straight = ranks.size() == 5 && (top - ranks.get(4) == 4 || top == 12 && ranks.get(1) == 3);
        if (straight && top == 12 && ranks.get(1) == 3)
            top = 3;
        int first = count[ranks.get(0)], second = ranks.size() > 1 ? count[ranks.get(1)] : 0;
        int kind = straight && flush ? 8 : first == 4 ? 7 : first == 3 && second == 2 ? 6 : flush ? 5 : straight ? 4
                : first == 3 ? 3 : first == 2 && second == 2 ? 2 : first == 2 ? 1 : 0;
        long score = kind;
        for (int i = 0; i < 5; i++)
            score = score * 13 + (straight ? (i == 0 ? top : 0) : i < ranks.size() ? ranks.get(i) : 0);
        return score;
    }

    static long score(Tables.Table t, Tables.Seat seat) {
        if (t.game == 5)
            return LiengStage5.tinhDiem(seat.hand.stream().mapToInt(Integer::intValue).toArray());
        List<Integer> cards = new ArrayList<Integer>(seat.hand);
        cards.addAll(((Play) t.play).board);
        return score(cards);
    }

    /** The hands left ranked, the best takes the pot; each seat's change is what it won less what it put in. */
    static void showdown(Tables.Table t, Play p) throws IOException {
        List<Tables.Seat> ranked = new ArrayList<Tables.Seat>(p.in);
        ranked.sort((a, b) -> Long.compare(score(t, b), score(t, a)));
        Tables.Seat winner = ranked.get(0);
        Tables.send(t, ProcessHandler.ON_INFO_WIN_PLAYER, w -> {
            w.writeByte(ranked.size());
            for (Tables.Seat seat : ranked) {
                w.writeUTF(seat.nick);
                w.writeLong(seat == winner ? t.pot : 0);
                w.writeByte(seat == winner ? 1 : 0);
                w.writeByte(t.game == 5 ? 0 : (int) (score(t, seat) / 371293));
                Tables.writeCards(w, seat.hand);
            }
        });
        t.changes = new long[t.seats.size()];
        for (int i = 0; i < t.seats.size(); i++) {
            Tables.Seat seat = t.seats.get(i);
            long put = p.total.getOrDefault(seat, 0L);
            seat.money += put;
            t.changes[i] = (seat == winner ? t.pot : 0) - put;
        }
    }

    static void register(StubServer server) {
        server.on(SendData.NICK_THEO, (s, in) -> move(s, -1));
        server.on(SendData.NICK_SKIP, (s, in) -> move(s, -2));
        server.on(SendData.NICK_CUOC, (s, in) -> move(s, in.readLong()));
        server.on(SendData.CARD_FLIP, (s, in) -> {
            int i = in.readByte();
            Tables.Table t = Tables.state(s);
            if (t == null)
                return;
            synchronized (t) {
                Tables.Seat seat = Tables.seat(t, s);
                Play p = t.play instanceof Play ? (Play) t.play : null;
                if (seat == null || p == null || !p.flipping || p.flipped.contains(seat) || i < 0 || i > 1) {
                    s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Chưa đến lúc lật bài"));
                    return;
                }
                flip(t, seat, i);
                if (p.flipped.size() == t.seats.size())
                    Tables.resume(s, t);
            }
        });
    }

    /** The user's call (-1), fold (-2) or raise by the amount, at the user's turn only. */
    static void move(Session s, long raise) throws IOException {
        Tables.Table t = Tables.state(s);
        if (t == null)
            return;
        synchronized (t) {
            Tables.Seat seat = Tables.seat(t, s);
            Play p = t.play instanceof Play ? (Play) t.play : null;
            String notice = seat == null || p == null || p.current != seat || t.timeout == null ? "Chưa đến lượt của bạn"
                    : raise >= 0 && raise < t.stake ? "Mức tố thấp nhất là " + t.stake
                    : raise > 0 && p.level - p.put.getOrDefault(seat, 0L) + raise > seat.money ? "Bạn không đủ xu để tố " + raise
                    : null;
            if (notice != null) {
                s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(notice));
                return;
            }
            p.byUser = true;
            if (raise == -1)
                call(s, t, seat);
            else if (raise == -2)
                fold(s, t, seat);
            else
                raise(s, t, seat, raise);
            p.current = null;
            p.byUser = false;
            // another user's turn that the move named opens at once
            if (p.in.size() < 2 || p.toAct.isEmpty() || p.toAct.peek().session == null)
                Tables.resume(s, t);
            else
                Tables.resume(s, t, 0);
        }
    }
}
