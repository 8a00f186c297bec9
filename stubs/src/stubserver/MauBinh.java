// Part of the stand-in server: Mậu binh.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mậu binh: each hand of 13 is three rows, cards 0-4 chi 1, 5-9 chi 2, 10-12 chi 3, each row no
 * stronger than the one before (else the hand is binh lủng and loses every row). The user gets the
 * hand set in rows and may send another order until the time runs out; then every two hands
 * compare row by row, each row won a stake from the other. The best hand is named with the kind
 * of its chi 1.
 */
public class MauBinh {
    static class Play {
        boolean open;
        final Set<Tables.Seat> done = new HashSet<Tables.Seat>();
    }

    static void play(Session s, Tables.Table t, List<Tables.Step> steps) {
        Play p = new Play();
        t.play = p;
        steps.add(() -> {
            p.open = true;
            for (Tables.Seat seat : t.seats) {
                arrange(seat.hand);
                Tables.send(seat, ProcessHandler.ON_CARD_XEP_MB, w -> {
                    w.writeInt(seat.hand.size());
                    for (int c : seat.hand)
                        w.writeByte(c);
                });
            }
            Tables.await(t, () -> {
            });
        });
        steps.add(() -> {
            p.open = false;
            Tables.allCards(t, ProcessHandler.ON_RANK_MAU_BINH);
            int n = t.seats.size();
            t.changes = new long[n];
            for (int i = 0; i < n; i++)
                for (int j = 0; j < n; j++)
                    for (int row = 0; row < 3 && i != j; row++)
                        t.changes[i] += t.stake * Long.signum(row(t.seats.get(i).hand, row) - row(t.seats.get(j).hand, row));
            int best = 0;
            for (int i = 1; i < n; i++)
                best = t.changes[i] > t.changes[best] ? i : best;
            Tables.Seat winner = t.seats.get(best);
            Tables.send(t, ProcessHandler.ON_WIN_MAU_BINH, w -> {
                w.writeUTF(winner.nick);
                w.writeByte((int) (Poker.score(winner.hand.subList(0, 5)) / 371293));
            });
            Tables.send(t, ProcessHandler.ON_FINAL_MAU_BINH, w -> w.writeUTF("So bài xong"));
        });
    }

    /** The score of a row (Poker.score), or -1 for every row of a binh lủng hand. */
    static long row(List<Integer> hand, int row) {
        long a = Poker.score(hand.subList(0, 5)), b = Poker.score(hand.subList(5, 10)), c = Poker.score(hand.subList(10, 13));
        if (a < b || b < c)
            return -1;
        return row == 0 ? a : row == 1 ? b : c;
    }

    /** Sets a hand in rows: the best five, the best five of the rest, the last three. */
    static void arrange(List<Integer> hand) {
        List<Integer> rest = new ArrayList<Integer>(hand);
        hand.clear();
        for (int row = 0; row < 2; row++) {
            List<Integer> best = null;
            for (List<Integer> five : fives(rest, 0, new ArrayList<Integer>(), new ArrayList<List<Integer>>()))
                if (best == null || Poker.score(five) > Poker.score(best))
                    best = five;
            hand.addAll(best);
            rest.removeAll(best);
        }
        hand.addAll(rest);
    }

    static List<List<Integer>> fives(List<Integer> cards, int from, List<Integer> pick, List<List<Integer>> all) {
        if (pick.size() == 5) {
            all.add(new ArrayList<Integer>(pick));
            return all;
        }
        for (int i = from; i < cards.size(); i++) {
            pick.add(cards.get(i));
            fives(cards, i + 1, pick, all);
            pick.remove(pick.size() - 1);
        }
        return all;
    }

    static void register(StubServer server) {
        server.on(SendData.XEP_MAU_BINH, (s, in) -> {
            List<Integer> cards = new ArrayList<Integer>();
            for (int i = in.readByte(); i > 0; i--)
                cards.add((int) in.readByte());
            Tables.Table t = Tables.state(s);
            if (t == null)
                return;
            synchronized (t) {
                Tables.Seat seat = Tables.seat(t, s);
                Play p = t.play instanceof Play ? (Play) t.play : null;
                String notice = seat == null || p == null || !p.open || p.done.contains(seat) ? "Chưa đến lúc xếp bài"
                        : cards.size() != 13 || !new HashSet<Integer>(cards).equals(new HashSet<Integer>(seat.hand)) ? "Bài xếp không hợp lệ" : null;
                if (notice != null) {
                    s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(notice));
                    return;
                }
                seat.hand.clear();
                seat.hand.addAll(cards);
                p.done.add(seat);
                for (Tables.Seat other : t.seats)
                    if (other.session != null && !p.done.contains(other))
                        return;
                Tables.resume(s, t);
            }
        });
    }
}
