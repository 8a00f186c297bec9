// Part of the stand-in server: Ba cây.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ba cây: when betting opens each seat bets a multiple of the stake (the opponents at once, the
 * user by a request, the stake itself when the time runs out), then every hand is turned over:
 * the highest points take each other seat's bet, shared between tied hands.
 */
public class BaCay {
    static class Play {
        boolean open;
        final Map<Tables.Seat, Long> bets = new HashMap<Tables.Seat, Long>();
    }

    /** Points of a hand: A is 1, 2..9 their value, 10 and faces 0, the sum mod 10. */
    static int points(List<Integer> hand) {
        int p = 0;
        for (int c : hand)
            p += c % 13 <= 8 ? c % 13 + 1 : 0;
        return p % 10;
    }

    static void play(Session s, Tables.Table t, List<Tables.Step> steps) {
        Play p = new Play();
        t.play = p;
        steps.add(() -> {
            p.open = true;
            Tables.send(t, ProcessHandler.ON_BEGIN_RISE_BACAY, w -> w.writeByte(Tables.turnSeconds()));
            for (Tables.Seat seat : t.seats)
                if (seat.session == null)
                    bet(t, seat, Math.min(seat.money, t.stake * (1 + s.server.random.nextInt(3))));
            Tables.await(t, () -> {
                for (Tables.Seat seat : t.seats)
                    if (!p.bets.containsKey(seat))
                        bet(t, seat, Math.min(seat.money, t.stake));
            });
        });
        steps.add(() -> {
            p.open = false;
            Tables.allCards(t, ProcessHandler.ON_FLIP3_CAY);
            int best = 0, winners = 0;
            long pot = 0;
            for (Tables.Seat seat : t.seats)
                best = Math.max(best, points(seat.hand));
            for (Tables.Seat seat : t.seats)
                if (points(seat.hand) == best)
                    winners++;
                else
                    pot += p.bets.getOrDefault(seat, 0L);
            t.changes = new long[t.seats.size()];
            for (int i = 0; i < t.seats.size(); i++) {
                Tables.Seat seat = t.seats.get(i);
                long bet = p.bets.getOrDefault(seat, 0L);
                seat.money += bet;
                t.changes[i] = points(seat.hand) == best ? pot / winners : -bet;
            }
        });
    }

    static void bet(Tables.Table t, Tables.Seat seat, long amount) throws java.io.IOException {
        ((Play) t.play).bets.put(seat, amount);
        seat.money -= amount;
        Tables.send(t, ProcessHandler.ON_CUOC3_CAY, w -> {
            w.writeUTF(seat.nick);
            w.writeLong(amount);
        });
        Tables.tableMoney(null, t, seat, seat.money);
    }

    static void register(StubServer server) {
        server.on(SendData.CUOC_3CAY, (s, in) -> {
            long amount = in.readLong();
            Tables.Table t = Tables.state(s);
            if (t == null)
                return;
            synchronized (t) {
                Tables.Seat seat = Tables.seat(t, s);
                Play p = t.play instanceof Play ? (Play) t.play : null;
                String notice = seat == null || p == null || !p.open || p.bets.containsKey(seat) ? "Chưa đến lúc đặt cược"
                        : amount < t.stake ? "Mức cược thấp nhất là " + t.stake
                        : amount > seat.money ? "Bạn không đủ xu để cược " + amount : null;
                if (notice != null) {
                    s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(notice));
                    return;
                }
                bet(t, seat, amount);
                for (Tables.Seat other : t.seats)
                    if (!p.bets.containsKey(other))
                        return;
                Tables.resume(s, t);
            }
        });
    }
}
