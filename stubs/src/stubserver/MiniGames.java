// Part of the stand-in server: the mini-game overlays (Tài xỉu, Poker mini, Bầu cua, Vòng quay).
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Joins, exits and histories of the mini-games, and the user's bets, hands, spins and purchases.
 * Tài xỉu and Bầu cua rounds are played on the server timer while the overlay is open, with other
 * players' bets drawn at random; the user's bets are paid at the round's end (Tài or Xỉu 1:1, a
 * Bầu cua door once per die showing it) and given back if the overlay or the connection closes before.
 */
public class MiniGames {
    public static int TX_BET_SECONDS = 10, TX_WAIT_SECONDS = 4;
    public static int BC_BET_SECONDS = 10, BC_WAIT_SECONDS = 4;
    public static int WHEEL_FREE_SPINS = 3;
    static final int[] POKER_STAKES = {100, 1000, 10000};
    /** Multipliers by hand, pair to straight flush; the last hand wins the jackpot. */
    static final float[] POKER_ODDS = {0, 1, 2, 3, 5, 8, 12, 25, 100, 0};
    static final int[] BC_CHIPS = {1000, 5000, 10000, 50000, 100000};
    static final long[] BET_AMOUNTS = {1000, 5000, 10000, 50000, 100000};
    static final long[] WHEEL = {100, 500, 1000, 200, 5000, 300, 2000, 100, 10000, 500, 1000, 50000};
    static final int[][] WHEEL_BUY = {{1, 10000}, {5, 45000}, {10, 80000}};
    static final int HISTORY = 50;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss dd/MM");

    static class TxRound {
        int phien;
        int[] dice;
        long tai, xiu;
        long[] mine = new long[2];
        List<Object[]> bets = new ArrayList<Object[]>();
    }

    static class State {
        ScheduledFuture<?> taiXiu, bauCua;
        int phien;
        boolean txBetting;
        int txSeconds;
        TxRound txRound;
        LinkedList<TxRound> txHistory = new LinkedList<TxRound>();
        long[] jackpots = new long[POKER_STAKES.length];
        int stake;
        LinkedList<Object[]> pokerHistory = new LinkedList<Object[]>();
        boolean bcBetting;
        int bcSeconds;
        long[] bcTotals = new long[6], bcMine = new long[6];
        LinkedList<int[]> bcAll = new LinkedList<int[]>();
        LinkedList<Object[]> bcHistory = new LinkedList<Object[]>();
        boolean wheelInfoSent;
    }

    interface Tick {
        void run() throws IOException;
    }

    static void register(StubServer server) {
        server.on(SendData.JOIN_TAI_XIU, (s, in) -> joinTaiXiu(server, s));
        server.on(SendData.EXIT_TAI_XIU, (s, in) -> {
            State st = state(s);
            stop(st.taiXiu);
            if (st.txBetting && st.txRound != null) {
                s.account.money += st.txRound.mine[0] + st.txRound.mine[1];
                st.txRound.mine = new long[2];
                s.send(ProcessHandler.ON_UPDATEMONEY_TAI_XIU, w -> w.writeLong(s.account.money));
            }
        });
        server.on(SendData.CUOC_TAI_XIU, (s, in) -> {
            State st = state(s);
            boolean tai = in.readBoolean();
            long amount = in.readLong();
            if (refused(s, running(st.taiXiu) && st.txBetting, amount))
                return;
            TxRound r = st.txRound;
            s.account.money -= amount;
            r.mine[tai ? 0 : 1] += amount;
            addTxBet(r, s.account.nick, tai, amount);
            sendTxBets(s, r);
            s.send(ProcessHandler.ON_UPDATEMONEY_TAI_XIU, w -> w.writeLong(s.account.money));
        });
        server.on(SendData.HISTORY_TAI_XIU, (s, in) -> s.send(ProcessHandler.ON_INFO_TAI_XIU, w -> {
            List<TxRound> list = state(s).txHistory;
            w.writeInt(list.size());
            for (TxRound r : list) {
                w.writeInt(r.phien);
                writeDice(w, r.dice);
                w.writeLong(r.tai);
                w.writeLong(r.xiu);
            }
        }));
        server.on(SendData.INFO_PHIEN_TAI_XIU, (s, in) -> {
            int phien = in.readInt();
            for (TxRound r : state(s).txHistory)
                if (r.phien == phien)
                    s.send(ProcessHandler.ON_INFO_LSTHEO_PHIEN_TAI_XIU, w -> {
                        w.writeInt(r.phien);
                        writeDice(w, r.dice);
                        w.writeInt(r.bets.size());
                        for (Object[] b : r.bets) {
                            w.writeUTF((String) b[0]);
                            w.writeBoolean((Boolean) b[1]);
                            w.writeLong((Long) b[2]);
                        }
                    });
        });

        server.on(SendData.JOIN_POKER_MINI, (s, in) -> joinPoker(server, s));
        server.on(SendData.CHOOSE_BET_POKER_MINI, (s, in) -> {
            State st = state(s);
            int i = in.readByte();
            if (i < 0 || i >= POKER_STAKES.length)
                return;
            st.stake = i;
            s.send(ProcessHandler.ON_CHOOSE_BET_MONET_PKMN, w -> w.writeLong(st.jackpots[i]));
        });
        server.on(SendData.START_POKER_MINI, (s, in) -> dealPoker(server, s, state(s)));
        server.on(SendData.EXIT_POKER_MINI, (s, in) -> {
            s.send(ProcessHandler.ON_EXIT_POKER_MINI, w -> {
            });
        });
        server.on(SendData.HISTORY_POKER_MINI, (s, in) -> s.send(ProcessHandler.ON_GET_HISTORY, w -> {
            List<Object[]> list = state(s).pokerHistory;
            w.writeInt(list.size());
            for (Object[] h : list) {
                w.writeUTF((String) h[0]);
                w.writeInt((Integer) h[1]);
                w.writeLong((Long) h[2]);
                int[] cards = (int[]) h[3];
                w.writeInt(cards.length);
                for (int c : cards)
                    w.writeInt(c);
            }
        }));

        server.on(SendData.JOIN_BAU_CUA, (s, in) -> joinBauCua(server, s));
        server.on(SendData.CUOC_BAU_CUA, (s, in) -> {
            State st = state(s);
            int door = in.readByte();
            long amount = in.readLong();
            if (refused(s, running(st.bauCua) && st.bcBetting && door >= 0 && door < 6, amount))
                return;
            s.account.money -= amount;
            st.bcTotals[door] += amount;
            st.bcMine[door] += amount;
            sendBauCuaBets(s, st);
            s.send(ProcessHandler.ON_UPDATE_MONEY_BAU_CUA, w -> w.writeLong(s.account.money));
        });
        server.on(SendData.EXIT_BAU_CUA, (s, in) -> {
            State st = state(s);
            stop(st.bauCua);
            if (st.bcBetting) {
                for (long m : st.bcMine)
                    s.account.money += m;
                s.send(ProcessHandler.ON_UPDATE_MONEY_BAU_CUA, w -> w.writeLong(s.account.money));
            }
            st.bcMine = new long[6];
            s.send(ProcessHandler.ON_EXIT_BAU_CUA, w -> {
            });
        });
        server.on(SendData.HISTORY_BAU_CUA, (s, in) -> s.send(ProcessHandler.ON_GET_HISTORY_BAU_CUA, w -> {
            List<Object[]> list = state(s).bcHistory;
            w.writeInt(list.size());
            for (Object[] h : list) {
                w.writeUTF((String) h[0]);
                w.writeLong((Long) h[2]);
                w.writeLong((Long) h[3]);
                for (int d : (int[]) h[1])
                    w.writeInt(d);
            }
        }));

        server.on(SendData.JOIN_VONG_QUAY, (s, in) -> joinWheel(server, s));
        server.on(SendData.QUAY_VONG_QUAY, (s, in) -> spinWheel(server, s));
        server.on(SendData.MUA_VONG_QUAY, (s, in) -> {
            int id = in.readInt();
            if (id < 0 || id >= WHEEL_BUY.length || refused(s, true, WHEEL_BUY[id][1]))
                return;
            s.account.money -= WHEEL_BUY[id][1];
            s.account.spins += WHEEL_BUY[id][0];
            s.send(ProcessHandler.ON_MUA_VONG_QUAY, w -> {
                w.writeInt(id);
                w.writeLong(s.account.money);
            });
        });
        server.on(SendData.EXIT_VONG_QUAY, (s, in) -> s.send(ProcessHandler.ON_EXIT_VONG_QUAY, w -> {
        }));
    }

    /**
     * Refuses a move with a notice when it comes outside its time or costs more than the balance.
     */
    static boolean refused(Session s, boolean open, long amount) throws IOException {
        String text = !open ? "Chưa đến thời gian đặt cược" : amount <= 0 || amount > s.account.money
                ? "Bạn không đủ tiền" : null;
        if (text != null)
            s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(text));
        return text != null;
    }

    static State state(Session s) {
        return s.state(State.class, State::new);
    }

    /** A connection that ends during the betting gets its bets back, as closing the overlay does. */
    static void closed(Session s) {
        State st = state(s);
        if (st.txBetting && st.txRound != null) {
            s.account.money += st.txRound.mine[0] + st.txRound.mine[1];
            st.txRound.mine = new long[2];
        }
        if (st.bcBetting)
            for (long m : st.bcMine)
                s.account.money += m;
        st.bcMine = new long[6];
    }

    static void stop(ScheduledFuture<?> f) {
        if (f != null)
            f.cancel(false);
    }

    static boolean running(ScheduledFuture<?> f) {
        return f != null && !f.isDone();
    }

    /**
     * Runs the tick every period seconds, under the session's lock, until the session closes.
     */
    static ScheduledFuture<?> every(StubServer server, Session s, int period, Tick tick) {
        ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        self[0] = server.timer.scheduleAtFixedRate(() -> {
            synchronized (s) {
                try {
                    if (!server.sessions.contains(s))
                        throw new IOException("closed");
                    tick.run();
                } catch (IOException e) {
                    self[0].cancel(false);
                }
            }
        }, period, period, TimeUnit.SECONDS);
        return self[0];
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static void writeDice(DataOutputStream w, int[] dice) throws IOException {
        for (int d : dice)
            w.writeByte(d);
    }

    static <T> void keep(LinkedList<T> list, T item, int max) {
        list.addFirst(item);
        while (list.size() > max)
            list.removeLast();
    }

    // ---- Tài xỉu ----

    static void joinTaiXiu(StubServer server, Session s) throws IOException {
        State st = state(s);
        if (!running(st.taiXiu)) {
            st.phien = st.phien == 0 ? 100000 + server.random.nextInt(900000) : st.phien;
            newTaiXiuRound(st);
            st.taiXiu = every(server, s, 1, () -> tickTaiXiu(server, s, st));
        }
        s.send(ProcessHandler.ON_JOIN_TAI_XIU, w -> {
            w.writeInt(st.phien);
            w.writeBoolean(st.txBetting);
            w.writeByte(st.txSeconds);
            w.writeLong(st.txRound.tai);
            w.writeLong(st.txRound.xiu);
            w.writeInt(count(st.txRound, true));
            w.writeInt(count(st.txRound, false));
            w.writeLong(st.txRound.mine[0]);
            w.writeLong(st.txRound.mine[1]);
            w.writeLong(s.account.money);
            int n = Math.min(12, st.txHistory.size());
            w.writeByte(n);
            for (int i = n - 1; i >= 0; i--) {
                w.writeInt(st.txHistory.get(i).phien);
                writeDice(w, st.txHistory.get(i).dice);
            }
        });
    }

    static void newTaiXiuRound(State st) {
        st.phien++;
        st.txRound = new TxRound();
        st.txRound.phien = st.phien;
        st.txBetting = true;
        st.txSeconds = TX_BET_SECONDS;
    }

    static int count(TxRound r, boolean tai) {
        int n = 0;
        for (Object[] b : r.bets)
            if ((Boolean) b[1] == tai)
                n++;
        return n;
    }

    static void addTxBet(TxRound r, String nick, boolean tai, long amount) {
        r.bets.add(new Object[]{nick, tai, amount});
        if (tai)
            r.tai += amount;
        else
            r.xiu += amount;
    }

    static void sendTxBets(Session s, TxRound r) throws IOException {
        s.send(ProcessHandler.ON_CUOC_TAI_XIU, w -> {
            w.writeLong(r.tai);
            w.writeLong(r.xiu);
            w.writeInt(count(r, true));
            w.writeInt(count(r, false));
            w.writeLong(r.mine[0]);
            w.writeLong(r.mine[1]);
        });
    }

    static void tickTaiXiu(StubServer server, Session s, State st) throws IOException {
        TxRound r = st.txRound;
        st.txSeconds--;
        if (st.txBetting) {
            for (int i = 1 + server.random.nextInt(3); i > 0; i--)
                addTxBet(r, "player" + (100 + server.random.nextInt(900)), server.random.nextBoolean(),
                        BET_AMOUNTS[server.random.nextInt(BET_AMOUNTS.length)]);
            sendTxBets(s, r);
            if (st.txSeconds > 0)
                return;
            r.dice = new int[]{1 + server.random.nextInt(6), 1 + server.random.nextInt(6), 1 + server.random.nextInt(6)};
            keep(st.txHistory, r, HISTORY);
            s.account.money += 2 * r.mine[r.dice[0] + r.dice[1] + r.dice[2] > 10 ? 0 : 1];
            s.send(ProcessHandler.ON_GAMEOVER_TAIXIU, w -> writeDice(w, r.dice));
            s.send(ProcessHandler.ON_UPDATEMONEY_TAI_XIU, w -> w.writeLong(s.account.money));
            st.txBetting = false;
            st.txSeconds = TX_WAIT_SECONDS;
            s.send(ProcessHandler.ON_AUTOSTART_TAIXIU, w -> w.writeByte(st.txSeconds));
        } else if (st.txSeconds <= 0) {
            newTaiXiuRound(st);
            s.send(ProcessHandler.ON_TIMESTART_TAIXIU, w -> {
                w.writeInt(st.phien);
                w.writeByte(st.txSeconds);
            });
        }
    }

    // ---- Poker mini ----

    static void joinPoker(StubServer server, Session s) throws IOException {
        State st = state(s);
        for (int i = 0; i < POKER_STAKES.length; i++)
            if (st.jackpots[i] == 0)
                st.jackpots[i] = POKER_STAKES[i] * 5000L;
        st.stake = 0;
        s.send(ProcessHandler.ON_JOIN_POKER_MINI, w -> w.writeLong(st.jackpots[0]));
        s.send(ProcessHandler.ON_GET_BET_ODDS, w -> {
            for (int stake : POKER_STAKES)
                w.writeInt(stake);
            w.writeInt(POKER_ODDS.length);
            for (int t = 0; t < POKER_STAKES.length; t++)
                for (float odd : POKER_ODDS)
                    w.writeFloat(odd);
        });
        s.send(ProcessHandler.ON_UPDATE_MONEY_POKER_MINI, w -> w.writeLong(s.account.money));
    }

    static void dealPoker(StubServer server, Session s, State st) throws IOException {
        int stake = POKER_STAKES[st.stake];
        if (refused(s, true, stake))
            return;
        List<Integer> deck = new ArrayList<Integer>();
        for (int c = 0; c < 52; c++)
            deck.add(c);
        int[] cards = new int[5];
        for (int i = 0; i < 5; i++)
            cards[i] = deck.remove(server.random.nextInt(deck.size()));
        int result = evaluate(cards);
        s.account.money -= stake;
        st.jackpots[st.stake] += stake / 10;
        long win;
        if (result == POKER_ODDS.length - 1) {
            win = st.jackpots[st.stake];
            st.jackpots[st.stake] = stake * 5000L;
        } else {
            win = (long) (stake * POKER_ODDS[result]);
        }
        s.account.money += win;
        keep(st.pokerHistory, new Object[]{now(), stake, win, cards}, HISTORY);
        s.send(ProcessHandler.ON_GAME_OVER_POKER_MINI, w -> {
            w.writeInt(result);
            w.writeInt(cards.length);
            for (int c : cards)
                w.writeInt(c);
        });
        s.send(ProcessHandler.ON_UPDATE_MONEY_POKER_MINI, w -> w.writeLong(s.account.money));
        s.send(ProcessHandler.ON_UPDATE_MONEY_HU, w -> w.writeLong(st.jackpots[st.stake]));
    }

    /**
     * The hand of five cards (rank id % 13 from 2 to A, suit id / 13): 0 high card, 1 pair,
     * 2 two pairs, 3 three of a kind, 4 straight, 5 flush, 6 full house, 7 four of a kind,
     * 8 straight flush, 9 royal flush.
     */
    static int evaluate(int[] cards) {
        int[] counts = new int[13];
        boolean flush = true;
        for (int c : cards) {
            counts[c % 13]++;
            flush &= c / 13 == cards[0] / 13;
        }
        int pairs = 0, three = 0, four = 0, low = -1, high = -1, distinct = 0;
        for (int r = 0; r < 13; r++) {
            if (counts[r] == 0)
                continue;
            distinct++;
            if (low < 0)
                low = r;
            high = r;
            if (counts[r] == 2)
                pairs++;
            else if (counts[r] == 3)
                three++;
            else if (counts[r] == 4)
                four++;
        }
        boolean wheel = counts[12] == 1 && counts[0] == 1 && counts[1] == 1 && counts[2] == 1 && counts[3] == 1;
        boolean straight = distinct == 5 && (high - low == 4 || wheel);
        if (straight && flush)
            return low == 8 ? 9 : 8;
        if (four > 0)
            return 7;
        if (three > 0 && pairs > 0)
            return 6;
        if (flush)
            return 5;
        if (straight)
            return 4;
        if (three > 0)
            return 3;
        return pairs >= 2 ? 2 : pairs;
    }

    // ---- Bầu cua ----

    static void joinBauCua(StubServer server, Session s) throws IOException {
        State st = state(s);
        if (!running(st.bauCua)) {
            newBauCuaRound(st);
            st.bauCua = every(server, s, 1, () -> tickBauCua(server, s, st));
        }
        s.send(ProcessHandler.ON_JOIN_BAU_CUA, w -> {
            w.writeByte(st.bcSeconds);
            for (long t : st.bcTotals)
                w.writeLong(t);
            for (long t : st.bcMine)
                w.writeLong(t);
            w.writeLong(s.account.money);
        });
        s.send(ProcessHandler.ON_BAU_CUA_GET_BET_INFO, w -> {
            for (int c : BC_CHIPS)
                w.writeInt(c);
        });
        sendBauCuaAll(s, st);
    }

    static void newBauCuaRound(State st) {
        st.bcBetting = true;
        st.bcSeconds = BC_BET_SECONDS;
        st.bcTotals = new long[6];
        st.bcMine = new long[6];
    }

    static void sendBauCuaBets(Session s, State st) throws IOException {
        s.send(ProcessHandler.ON_CUOC_BAU_CUA, w -> {
            for (long t : st.bcTotals)
                w.writeLong(t);
            for (long t : st.bcMine)
                w.writeLong(t);
        });
    }

    static void sendBauCuaAll(Session s, State st) throws IOException {
        s.send(ProcessHandler.ON_GET_HISTORY_ALL_BAU_CUA, w -> {
            w.writeInt(st.bcAll.size());
            for (int i = st.bcAll.size() - 1; i >= 0; i--)
                for (int d : st.bcAll.get(i))
                    w.writeInt(d);
        });
    }

    static void tickBauCua(StubServer server, Session s, State st) throws IOException {
        st.bcSeconds--;
        if (st.bcBetting) {
            for (int i = server.random.nextInt(4); i > 0; i--)
                st.bcTotals[server.random.nextInt(6)] += BET_AMOUNTS[server.random.nextInt(BET_AMOUNTS.length)];
            sendBauCuaBets(s, st);
            if (st.bcSeconds > 0)
                return;
            int[] dice = {server.random.nextInt(6), server.random.nextInt(6), server.random.nextInt(6)};
            long stake = 0, win = 0;
            for (int d = 0; d < 6; d++) {
                int k = (dice[0] == d ? 1 : 0) + (dice[1] == d ? 1 : 0) + (dice[2] == d ? 1 : 0);
                stake += st.bcMine[d];
                win += k > 0 ? st.bcMine[d] * (k + 1) : 0;
            }
            s.account.money += win;
            keep(st.bcAll, dice, 5);
            if (stake > 0)
                keep(st.bcHistory, new Object[]{now(), dice, stake, win}, HISTORY);
            s.send(ProcessHandler.ON_GAME_OVER_BAU_CUA, w -> {
                for (int d : dice)
                    w.writeInt(d);
            });
            sendBauCuaAll(s, st);
            s.send(ProcessHandler.ON_UPDATE_MONEY_BAU_CUA, w -> w.writeLong(s.account.money));
            st.bcBetting = false;
            st.bcSeconds = BC_WAIT_SECONDS;
            s.send(ProcessHandler.ON_WAIT_FOR_START_BAU_CUA, w -> w.writeByte(st.bcSeconds));
        } else if (st.bcSeconds <= 0) {
            newBauCuaRound(st);
            s.send(ProcessHandler.ON_START_BAU_CUA, w -> w.writeByte(st.bcSeconds));
        }
    }

    // ---- Vòng quay ----

    static void joinWheel(StubServer server, Session s) throws IOException {
        State st = state(s);
        if (!st.wheelInfoSent) {
            st.wheelInfoSent = true;
            s.send(ProcessHandler.ON_GET_INFO_VONG_QUAY, w -> {
                w.writeInt(WHEEL.length);
                for (int i = 0; i < WHEEL.length; i++) {
                    w.writeInt(i);
                    w.writeLong(WHEEL[i]);
                }
                for (int[] buy : WHEEL_BUY) {
                    w.writeInt(buy[0]);
                    w.writeInt(buy[1]);
                }
            });
        }
        s.send(ProcessHandler.ON_JOIN_VONG_QUAY, w -> {
            w.writeInt(s.account.spins);
            w.writeLong(s.account.money);
        });
    }

    static void spinWheel(StubServer server, Session s) throws IOException {
        if (s.account.spins <= 0) {
            s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Bạn đã hết lượt quay"));
            return;
        }
        int slot = server.random.nextInt(WHEEL.length);
        s.account.spins--;
        s.account.money += WHEEL[slot];
        s.send(ProcessHandler.ON_GAME_OVER_VONG_QUAY, w -> {
            w.writeInt(slot);
            w.writeLong(WHEEL[slot]);
            w.writeLong(s.account.money);
            w.writeInt(s.account.spins);
        });
    }
}
