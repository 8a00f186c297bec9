// Part of the stand-in server: Xóc đĩa.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Xóc đĩa: the dish is shaken, the opponents bet, the user bets on the doors (0 chẵn, 1 lẻ) during
 * the betting time, cancels, doubles or repeats the last round's bets; then the dish opens: four
 * coins, an even count of red faces wins door 0, an odd count door 1, each door paying its bets one
 * to one. The table keeps the last 20 rounds' red counts as its history.
 */
public class XocDia {
    static class Play {
        boolean open;
        final long[] doors = new long[2];
        final Map<Tables.Seat, long[]> bets = new HashMap<Tables.Seat, long[]>();
        final Map<Tables.Seat, long[]> last = new HashMap<Tables.Seat, long[]>();
        final List<Integer> history = new ArrayList<Integer>();
    }

    static Play play(Tables.Table t) {
        if (!(t.play instanceof Play))
            t.play = new Play();
        return (Play) t.play;
    }

    static void play(Session s, Tables.Table t, List<Tables.Step> steps) {
        Play p = play(t);
        steps.add(() -> Tables.send(t, ProcessHandler.ON_BE_GIN_XOC_DIA, w -> w.writeByte(2)));
        steps.add(() -> {
            p.open = true;
            p.doors[0] = p.doors[1] = 0;
            p.bets.clear();
            Tables.send(t, ProcessHandler.ON_BE_GIN_XOC_DIA_TIMEDATCUOC, w -> w.writeByte(Tables.turnSeconds()));
            for (Tables.Seat seat : t.seats)
                if (seat.session == null)
                    bet(t, seat, s.server.random.nextInt(2), t.stake * (1 + s.server.random.nextInt(5)));
            // the betting time runs to its end; the user may bet nothing
            Tables.await(t, () -> {
            });
        });
        steps.add(() -> {
            p.open = false;
            Tables.send(t, ProcessHandler.ON_XOC_DIA_TIME_DUNG_CUOC, w -> w.writeByte(1));
        });
        steps.add(() -> {
            int reds = 0;
            for (int i = 0; i < 4; i++)
                reds += s.server.random.nextBoolean() ? 1 : 0;
            p.history.add(reds);
            if (p.history.size() > 20)
                p.history.remove(0);
            Tables.send(t, ProcessHandler.ON_BE_GIN_XOC_DIA_MOBAT, w -> w.writeByte(3));
            Tables.send(t, ProcessHandler.ON_XOC_DIA_LICHSU, w -> {
                w.writeByte(p.history.size());
                for (int r : p.history)
                    w.writeByte(r);
            });
            int win = reds % 2;
            t.changes = new long[t.seats.size()];
            p.last.clear();
            for (int i = 0; i < t.seats.size(); i++) {
                Tables.Seat seat = t.seats.get(i);
                long[] b = p.bets.get(seat);
                if (b == null)
                    continue;
                p.last.put(seat, b);
                seat.money += b[0] + b[1];
                t.changes[i] = b[win] - b[1 - win];
            }
        });
    }

    /** A bet of the seat on a door, within its table money; false if it has not that much. */
    static boolean bet(Tables.Table t, Tables.Seat seat, int door, long amount) throws IOException {
        Play p = play(t);
        if (amount <= 0 || amount > seat.money)
            return false;
        p.bets.computeIfAbsent(seat, k -> new long[2])[door] += amount;
        p.doors[door] += amount;
        seat.money -= amount;
        Tables.send(t, ProcessHandler.ON_XOC_DIA_DATCUOC, w -> {
            w.writeUTF(seat.nick);
            w.writeByte(door);
            w.writeLong(amount);
            w.writeByte(0);
        });
        Tables.send(t, ProcessHandler.ON_XOC_DIA_UPDATE_CUA, w -> Tables.writeAmounts(w, p.doors));
        Tables.tableMoney(null, t, seat, seat.money);
        return true;
    }

    /** Places the given bets door by door, all or none. */
    static boolean bets(Tables.Table t, Tables.Seat seat, long[] b) throws IOException {
        if (b == null || b[0] + b[1] == 0 || b[0] + b[1] > seat.money)
            return false;
        for (int door = 0; door < 2; door++)
            if (b[door] > 0)
                bet(t, seat, door, b[door]);
        return true;
    }

    static void register(StubServer server) {
        server.on(SendData.XOC_DIA_DATCUOC, (s, in) -> {
            int door = in.readByte();
            long amount = in.readLong();
            move(s, (t, seat) -> door >= 0 && door < 2 && bet(t, seat, door, amount), (byte) 0);
        });
        server.on(SendData.XOC_DIA_HUYCUOC, (s, in) -> move(s, (t, seat) -> {
            Play p = play(t);
            long[] b = p.bets.remove(seat);
            if (b == null)
                return false;
            p.doors[0] -= b[0];
            p.doors[1] -= b[1];
            Tables.tableMoney(null, t, seat, seat.money + b[0] + b[1]);
            Tables.send(t, ProcessHandler.ON_XOC_DIA_UPDATE_CUA, w -> Tables.writeAmounts(w, p.doors));
            return true;
        }, ProcessHandler.ON_XOC_DIA_HUYCUOC));
        server.on(SendData.XOC_DIA_DATGAPDOI, (s, in) -> move(s, (t, seat) -> {
            long[] b = play(t).bets.get(seat);
            return bets(t, seat, b == null ? null : b.clone());
        }, ProcessHandler.ON_XOC_DIA_DATGAPDOI));
        server.on(SendData.XOC_DIA_DATLAI, (s, in) -> move(s, (t, seat) -> bets(t, seat, play(t).last.get(seat)),
                ProcessHandler.ON_XOC_DIA_DATLAI));
    }

    interface Move {
        boolean play(Tables.Table t, Tables.Seat seat) throws IOException;
    }

    /** A user's move in the betting time; a move refused, or out of that time, gets a notice. */
    static void move(Session s, Move move, byte done) throws IOException {
        Tables.Table t = Tables.state(s);
        if (t == null)
            return;
        synchronized (t) {
            Tables.Seat seat = Tables.seat(t, s);
            String notice = seat == null || t.game != 9 || !play(t).open ? "Chưa đến lúc đặt cược"
                    : move.play(t, seat) ? null : "Bạn không đủ xu hoặc chưa có cược để đặt";
            if (notice != null)
                s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(notice));
            else if (done != 0)
                Tables.send(t, done, w -> w.writeUTF(seat.nick));
        }
    }
}
