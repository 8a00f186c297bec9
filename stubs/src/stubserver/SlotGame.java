// Part of the stand-in server: what the slot games 21 and 22 share.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * A slot game of the rooms 1..4: its players' histories and free spins, its boards of jackpots,
 * big wins and mini-game wins, the room join, the spin's history row, balance pushes and jackpot
 * announcements. The game itself (symbols, lines, mini-games) is the subclass's.
 */
abstract class SlotGame {
    /**
     * What an account keeps between connections: its spins, pending free spins and the play of its
     * last connection.
     */
    static class Player {
        final List<String[]> history = new ArrayList<String[]>();
        int freeLeft, freeRoom;
        List<Integer> freeLines = new ArrayList<Integer>();
        long freeTotal;
        Play play;
    }

    /**
     * What one connection's last spin drew, and the draws it takes them from.
     */
    public static class Play {
        /**
         * The draws of this connection: the server's own unless set.
         */
        public Random random;
        public int[][] grid;
        public List<Integer> lines = new ArrayList<Integer>();
        public List<Integer> winLines = new ArrayList<Integer>();
        public long win;

        Random random(StubServer server) {
            return random != null ? random : server.random;
        }
    }

    static class Entry {
        final String nick, time, content;
        final int room;
        final long money, at = System.currentTimeMillis();

        Entry(String nick, int room, long money, String content) {
            this.nick = nick;
            this.room = room;
            this.money = money;
            this.content = content;
            this.time = new SimpleDateFormat("HH:mm dd-MM-yyyy").format(new Date(at));
        }
    }

    interface Step {
        void run() throws IOException;
    }

    final int game;
    final StubServer server;
    private final Map<String, Player> players = new HashMap<String, Player>();
    final List<Entry> jackpots = new ArrayList<Entry>();
    final List<Entry> bigWins = new ArrayList<Entry>();
    /**
     * The wins of the game's mini-game (bonus or gold dig).
     */
    final List<Entry> minis = new ArrayList<Entry>();
    private long session;

    SlotGame(StubServer server, int game, long firstSession) {
        this.server = server;
        this.game = game;
        this.session = firstSession;
    }

    abstract void join(Session s, int room) throws IOException;

    abstract void spin(Session s, List<Integer> lines) throws IOException;

    abstract void exit(Session s) throws IOException;

    abstract void sendBoards(Session s) throws IOException;

    /**
     * Sent to another connection o when s wins the jackpot, after the announcement.
     */
    abstract void jackpotWon(Session o, Session s, Entry e) throws IOException;

    /**
     * Joining, spinning the selected lines 1..lineCount and leaving.
     */
    void registerRoom(int lineCount) {
        on(SendData.JOIN_ROOM_SLOT, (s, in) -> join(s, in.readByte()));
        on(SendData.START_SLOT, (s, in) -> {
            List<Integer> lines = new ArrayList<Integer>();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                int line = in.readInt();
                if (line >= 1 && line <= lineCount && !lines.contains(line))
                    lines.add(line);
            }
            spin(s, lines);
        });
        on(SendData.EXIT_ROOM_SLOT, (s, in) -> exit(s));
    }

    /**
     * Answers the request in this game; in any other game it goes to the handler registered before.
     */
    void on(byte command, StubServer.Handler handler) {
        StubServer.Handler other = server.handlers.get(command);
        server.on(command, (s, in) -> {
            if (s.game == game && s.account != null)
                handler.handle(s, in);
            else if (other != null)
                other.handle(s, in);
        });
    }

    void later(Session s, long millis, Step step) {
        server.timer.schedule(() -> {
            synchronized (s) {
                try {
                    step.run();
                } catch (IOException e) {
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    synchronized Player player(Session s) {
        Player p = players.get(s.account.nick);
        if (p == null)
            players.put(s.account.nick, p = new Player());
        return p;
    }

    synchronized long currentSession() {
        return session;
    }

    synchronized long nextSession() {
        return ++session;
    }

    /**
     * The player's history rows, if any.
     */
    void sendHistory(Session s, Player pl) throws IOException {
        List<String[]> rows;
        synchronized (this) {
            rows = new ArrayList<String[]>(pl.history);
        }
        if (!rows.isEmpty())
            s.send(ProcessHandler.ON_HISTORY, w -> {
                w.writeInt(game);
                w.writeInt(rows.size());
                for (String[] row : rows)
                    writeRow(w, row);
            });
    }

    /**
     * The room's jackpot and session, and the free spins left there with their lines.
     */
    void sendJoin(Session s, int room, Player pl) throws IOException {
        int free;
        List<Integer> freeLines;
        synchronized (this) {
            free = pl.freeRoom == room ? pl.freeLeft : 0;
            freeLines = new ArrayList<Integer>(pl.freeLines);
        }
        long jackpot = server.slotRooms.jackpot(game, room);
        String label = "#" + currentSession();
        s.send(ProcessHandler.ON_JOIN_ROOM_SLOT, w -> {
            w.writeByte(room);
            w.writeLong(jackpot);
            w.writeUTF(label);
            w.writeInt(free);
            w.writeByte(free > 0 ? freeLines.size() : 0);
            for (int i = 0; free > 0 && i < freeLines.size(); i++)
                w.writeInt(freeLines.get(i));
        });
    }

    static void sendNoMoney(Session s) throws IOException {
        s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Bạn không đủ Vàng để quay"));
    }

    /**
     * Adds the spin to the player's history; returns its row.
     */
    String[] addHistory(Player pl, long id, long bet, long win, int room, int lines) {
        String time = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(new Date());
        String[] row = {String.valueOf(id), String.valueOf(bet), String.valueOf(win), String.valueOf(room),
                String.valueOf(lines), time};
        synchronized (this) {
            pl.history.add(0, row);
            if (pl.history.size() > 50)
                pl.history.remove(50);
        }
        return row;
    }

    /**
     * What follows a spin's result: the free-spin total after the last free spin, the balance
     * once the reels stop, the history row, the room's jackpot to everyone, the jackpot or big
     * win on the boards.
     */
    void afterSpin(Session s, int room, String[] row, boolean lastFree, long freeTotal, long jackpot,
                   boolean isJackpot, boolean bigWin, long win) throws IOException {
        // Sent after the result of the last free spin: the result clears the total it stores.
        if (lastFree)
            s.send(ProcessHandler.ON_RESULT_FREE_SPIN, w -> {
                w.writeInt(game);
                w.writeLong(freeTotal);
            });
        later(s, 2500, () -> pushMoney(s));
        s.send(ProcessHandler.ON_HISTORY, w -> {
            w.writeInt(game);
            w.writeInt(1);
            writeRow(w, row);
        });
        for (Session o : server.sessions)
            if (o.account != null)
                o.send(ProcessHandler.UPDATE_MONEY_HU, w -> {
                    w.writeInt(game);
                    w.writeByte(room);
                    w.writeLong(jackpot);
                });
        if (isJackpot) {
            Entry e = new Entry(s.account.nick, room, win,
                    s.account.nick + " nổ hũ " + money(win));
            add(jackpots, e);
            for (Session o : server.sessions)
                if (o.account != null) {
                    o.send(ProcessHandler.ON_JACK_POT, w -> {
                        w.writeInt(game);
                        w.writeUTF(e.nick);
                        w.writeByte(room);
                        w.writeLong(win);
                    });
                    jackpotWon(o, s, e);
                }
        }
        if (bigWin)
            add(bigWins, new Entry(s.account.nick, room, win, s.account.nick + " thắng " + money(win)));
        if (isJackpot || bigWin)
            sendBoards(s);
    }

    /**
     * Five reels of three random symbols 1..symbols, top to bottom.
     */
    static int[][] draw(Random random, int symbols) {
        int[][] grid = new int[5][3];
        for (int c = 0; c < 5; c++)
            for (int r = 0; r < 3; r++)
                grid[c][r] = 1 + random.nextInt(symbols);
        return grid;
    }

    /**
     * The head of a spin's result: the winning lines, the grid, what the spin opened and its win.
     */
    static void writeResult(DataOutputStream w, List<Integer> winLines, int[][] grid, int frees, boolean bigWin,
                            boolean jackpot, boolean mini, long win) throws IOException {
        w.writeInt(winLines.size());
        for (int line : winLines)
            w.writeInt(line);
        for (int c = 0; c < 5; c++)
            for (int r = 0; r < 3; r++)
                w.writeInt(grid[c][r]);
        w.writeBoolean(frees > 0);
        w.writeBoolean(bigWin);
        w.writeBoolean(jackpot);
        w.writeBoolean(mini);
        w.writeLong(win);
        w.writeInt(frees);
    }

    static void sendMoney(Session s, long money) throws IOException {
        s.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
            w.writeUTF(s.account.nick);
            w.writeLong(money);
        });
    }

    static void pushMoney(Session s) throws IOException {
        s.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
            w.writeUTF(s.account.nick);
            w.writeLong(s.account.money);
        });
    }

    /**
     * The mini-game's payout: its result, the balance, its board entry and the boards.
     */
    void paidMini(Session s, long total, String content) throws IOException {
        s.send(ProcessHandler.ON_RESULT_MINI_GAME, w -> {
            w.writeInt(game);
            w.writeLong(total);
        });
        pushMoney(s);
        add(minis, new Entry(s.account.nick, s.room, total, content));
        sendBoards(s);
    }

    static void writeRow(DataOutputStream w, String[] row) throws IOException {
        w.writeUTF(row[0]);
        w.writeInt((int) Math.min(Integer.MAX_VALUE, Long.parseLong(row[1])));
        w.writeInt((int) Math.min(Integer.MAX_VALUE, Long.parseLong(row[2])));
        w.writeByte(Integer.parseInt(row[3]));
        w.writeInt(Integer.parseInt(row[4]));
        w.writeUTF(row[5]);
    }

    void sendJackpots(Session s, List<Entry> list) throws IOException {
        s.send(ProcessHandler.ON_GET_HISTORY_JACK_POT, w -> {
            w.writeInt(game);
            w.writeInt(list.size());
            for (Entry e : list) {
                w.writeUTF(e.nick);
                w.writeInt(e.room);
                w.writeUTF(e.time);
                w.writeInt((int) Math.min(Integer.MAX_VALUE, e.money));
            }
        });
    }

    /**
     * The big-win board (jackpots, then big wins) and the mini-game board; the client replaces both.
     */
    void sendWinBoards(Session s, List<Entry> js) throws IOException {
        List<Entry> bw = snapshot(bigWins), ms = snapshot(minis);
        s.send(ProcessHandler.ON_GET_HISTORY_BIG_WIN, w -> {
            w.writeInt(game);
            w.writeInt(js.size());
            for (Entry e : js)
                w.writeUTF(e.content);
            w.writeInt(bw.size());
            for (Entry e : bw) {
                w.writeUTF(e.content);
                w.writeLong(e.at);
            }
        });
        s.send(ProcessHandler.ON_HISTORY_MINI_GAME, w -> {
            w.writeInt(game);
            w.writeInt(ms.size());
            for (Entry e : ms) {
                w.writeUTF(e.content);
                w.writeLong(e.at);
            }
        });
    }

    synchronized void add(List<Entry> list, Entry e) {
        list.add(0, e);
        if (list.size() > 20)
            list.remove(20);
    }

    synchronized List<Entry> snapshot(List<Entry> list) {
        return new ArrayList<Entry>(list);
    }

    static String money(long v) {
        return String.format("%,d", v).replace(',', '.');
    }
}
