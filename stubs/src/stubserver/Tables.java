// Part of the stand-in server: the card tables.
package stubserver;

import com.telririo.svip.clientservice.ChanHandler;
import com.telririo.svip.clientservice.PHandler;
import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.clientservice.TLMNHandler;
import com.telririo.svip.clientservice.XiToHandler;
import com.telririo.svip.object.TableItem;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The card tables: a table of a game and id is one object that every connection joining it shares
 * (a join while a hand is played watches it and sits at the next); the first user seated at an
 * empty table is its master; stand-in opponents fill the chairs the room's list showed. Each hand
 * is played by itself: a shuffled deck, the deal, the turns with the game's own messages, the
 * finish with the money moved, then the next hand. The table messages
 * use the layouts CasinoStage reads. The pace comes from the properties svip.stub.tableStep (ms
 * between two moves, default 1000), svip.stub.tableStart (seconds before a hand, default 5) and
 * svip.stub.turnSeconds (a turn's time, default 15).
 */
public class Tables {
    static final String[] NAMES = {"Hoàng Lan", "Minh Tú", "Quốc Bảo", "Thu Hà", "Văn Nam", "Ngọc Mai", "Đức Anh", "Bích Ngọc"};
    static final int TURN_SECONDS = 15;

    /** A chair at the table. */
    public static class Seat {
        public String nick, name;
        public int chair, avatar;
        public long money;
        public boolean user;
        boolean ready, gone;
        List<Integer> hand = new ArrayList<Integer>();
        /** The connection of a user's seat; null for an opponent of the stand-in. */
        Session session;
        /** A user's connection that left during the hand: its account takes the seat's result at the finish. */
        Session left;
    }

    /** The table a connection sits at. */
    public static class Table {
        public int game, id, room;
        public long stake;
        public String master;
        public final List<Seat> seats = new ArrayList<Seat>();
        public boolean playing;
        int generation;
        ScheduledFuture<?> next;
        final List<Integer> deck = new ArrayList<Integer>();
        long pot;
        /** The connections at the table, players and watchers. */
        final List<Session> sessions = new CopyOnWriteArrayList<Session>();
        List<Step> steps;
        int step;
        /** Set while the hand waits for a user's move: what is played for the user at the turn's end. */
        Step timeout;
        long startAt;
        /** The state of the game's hands, kept by the game's own class. */
        Object play;
        /** Set by a game that decides each seat's change itself, in the seats' order at the finish. */
        long[] changes;
    }

    interface Step {
        void run() throws IOException;
    }

    static void register(StubServer server) {
        server.on(SendData.CHOI_NGAY, (s, in) -> join(s, game(s), anyTable(s)));
        server.on(SendData.AUTO_JOIN_TABLE, (s, in) -> join(s, game(s), anyTable(s)));
        server.on(SendData.JOIN_TABLE, (s, in) -> {
            short id = in.readShort();
            TableItem t = s.game >= 0 ? Lobby.table(s, id) : null;
            join(s, game(s), t != null ? t : table(id, 1000));
        });
        server.on(SendData.ACCEPT_INVITE_FRIEND, (s, in) -> {
            byte game = in.readByte();
            short id = in.readShort();
            long money = in.readLong();
            Table t = server.tables.get(game * 100000 + id);
            TableItem item = t == null && s.game == game ? Lobby.table(s, id) : null;
            s.game = game;
            if (t != null)
                s.room = t.room;
            join(s, game, item != null ? item : table(id, t != null ? t.stake : 1000), money);
        });
        server.on(SendData.OUT_TABLE, (s, in) -> leave(s, ProcessHandler.ON_USER_EXIT_TABLE));
        server.on(SendData.EXIT_FOR_VIEW, (s, in) -> leave(s, ProcessHandler.ON_EXIT_FOR_VIEW));
        server.on(SendData.READY, (s, in) -> {
            Table t = state(s);
            if (t != null)
                synchronized (t) {
                    Seat seat = seat(t, s);
                    if (seat != null && !t.playing) {
                        seat.ready = true;
                        sendReady(t);
                    }
                }
        });
        server.on(SendData.START_GAME, (s, in) -> {
            Table t = state(s);
            if (t != null)
                synchronized (t) {
                    if (!t.playing && s.account.nick.equals(t.master))
                        startHand(s, t);
                    else
                        s.send(ProcessHandler.ON_START_FAIL, w -> w.writeUTF(t.playing ? "Ván đang chơi" : "Chỉ chủ bàn được bắt đầu ván"));
                }
        });
        server.on(SendData.MUA_LIENG, (s, in) -> {
            Table t = state(s);
            if (t != null && t.playing)
                s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Ván đang chơi, không mua liếng được"));
            else if (t != null && seat(t, s) != null)
                tableMoney(s, t, seat(t, s), Math.min(s.account.money, t.stake * 20));
        });
        server.on(SendData.SEND_GET_MONEY, (s, in) -> {
            long money = in.readLong();
            Table t = state(s);
            if (t != null && (money < Lobby.needMoney(t.stake) || money > s.account.money))
                s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Số xu mang vào bàn phải từ "
                        + Lobby.needMoney(t.stake) + " đến " + s.account.money + " xu"));
            else if (t != null && seat(t, s) != null)
                tableMoney(s, t, seat(t, s), money);
        });
        registerShared(server);
    }

    /** The requests of the table's common controls: each is UTF text, i64 value. */
    static void registerShared(StubServer server) {
        server.on(SendData.CHAT, (s, in) -> {
            String text = in.readUTF();
            Table t = state(s);
            if (t != null && !text.trim().isEmpty())
                send(t, ProcessHandler.ON_CHAT_MESSAGE, w -> {
                    w.writeUTF(s.account.nick);
                    w.writeUTF(text);
                    w.writeBoolean(true);
                    w.writeUTF(s.account.displayName);
                });
        });
        server.on(SendData.LIST_INVITE, (s, in) -> {
            List<Session> free = new ArrayList<Session>();
            for (Session other : server.sessions)
                if (other != s && other.account != null && state(other) == null)
                    free.add(other);
            s.send(ProcessHandler.ON_LIST_INVITE, w -> {
                w.writeShort(free.size());
                for (Session other : free) {
                    w.writeUTF(other.account.nick);
                    w.writeUTF(other.account.displayName);
                    w.writeLong(other.account.money);
                }
            });
        });
        server.on(SendData.INVITE, (s, in) -> {
            String nick = in.readUTF();
            Table t = state(s);
            for (Session other : server.sessions)
                if (t != null && other.account != null && other.account.nick.equals(nick) && state(other) == null)
                    other.send(ProcessHandler.ON_INVITE, w -> {
                        w.writeUTF(s.account.nick);
                        w.writeUTF(s.account.displayName);
                        w.writeByte(t.game);
                        w.writeShort(t.id);
                        w.writeLong(t.stake);
                        w.writeLong(Lobby.needMoney(t.stake));
                        w.writeLong(t.stake * 1000);
                        w.writeByte(t.room);
                    });
        });
        server.on(SendData.DETAIL_USER, (s, in) -> {
            String nick = in.readUTF();
            Table t = state(s);
            if (t != null)
                for (Seat seat : t.seats)
                    if (seat.nick.equals(nick))
                        profile(s, seat);
        });
        server.on(SendData.BUY_ITEM, (s, in) -> {
            String to = in.readUTF();
            int item = (int) in.readLong();
            Table t = state(s);
            if (t == null)
                return;
            s.send(ProcessHandler.ON_BUY_ITEM, w -> {
                w.writeByte(0);
                w.writeInt(item);
                w.writeUTF(s.account.nick);
                w.writeUTF(to);
            });
            for (Session other : t.sessions)
                if (other != s)
                    other.send(ProcessHandler.ON_SHIT, w -> {
                        w.writeByte(1);
                        w.writeInt(0);
                        w.writeInt(item);
                        w.writeUTF(s.account.nick);
                        w.writeUTF(to);
                    });
        });
        server.on(SendData.CHANGE_BET_MONEY, (s, in) -> {
            in.readUTF();
            long stake = in.readLong();
            Table t = state(s);
            if (t == null)
                return;
            synchronized (t) {
                boolean step = false;
                for (long x : Lobby.ROOM_STAKES[t.room == 1 ? 0 : 1])
                    step |= x == stake;
                if (t.playing || !step || !s.account.nick.equals(t.master))
                    return;
                t.stake = stake;
                send(t, ProcessHandler.ON_CHANGE_BET_MONEY, w -> {
                    w.writeLong(stake);
                    w.writeUTF("Chủ bàn đổi mức cược thành " + stake + " xu");
                });
                for (Seat seat : t.seats)
                    if (seat.session != null && seat.session.account.money < Lobby.needMoney(stake))
                        send(seat, ProcessHandler.ON_READY, w -> w.writeShort(-1));
            }
        });
    }

    /** onDetailUser: a user's account, or what the stand-in knows of its opponent. */
    static void profile(Session s, Seat seat) throws IOException {
        Accounts.Account a = seat.session != null ? seat.session.account : null;
        s.send(ProcessHandler.ON_DETAIL_USER, w -> {
            w.writeUTF(seat.nick);
            w.writeLong(a != null ? a.userID : 0);
            w.writeLong(a != null ? a.money : seat.money);
            w.writeUTF(seat.name);
            for (int i = 0; i < 4; i++)
                w.writeLong(0);
            w.writeUTF(a != null ? Account.played(a, 0) : "");
            w.writeUTF(a != null ? Account.played(a, 1) : "");
            w.writeLong(0);
            w.writeInt(0);
            w.writeUTF("");
            w.writeUTF("");
            w.writeInt(seat.avatar);
            w.writeByte(a != null ? a.gioitinh : 0);
            w.writeByte(0);
            w.writeUTF("");
            w.writeUTF("");
        });
    }

    public static Table state(Session s) {
        return s.state(Holder.class, Holder::new).table;
    }

    static class Holder {
        Table table;
        /** The money picked to bring to the table, or -1: the seat's money when it sits. */
        long buyIn = -1;
    }

    static int game(Session s) {
        return s.game >= 0 ? s.game : 1;
    }

    static TableItem table(int id, long stake) {
        TableItem t = new TableItem();
        t.id = (short) id;
        t.money = stake;
        return t;
    }

    /** A table of the current room with a free chair, or a new one. */
    static TableItem anyTable(Session s) {
        if (s.game >= 0 && s.room > 0)
            for (TableItem t : Lobby.tables(s))
                if (t.nUser < t.maxUser - 1)
                    return t;
        return table(1 + s.server.random.nextInt(99), 1000);
    }

    // ------------------------------------------------------------------ join and leave

    static void join(Session s, int game, TableItem item) throws IOException {
        join(s, game, item, -1);
    }

    /** buyIn: the money the user brings to a Poker, Xì tố or Liêng table, or -1 (then asked for after the join). */
    static void join(Session s, int game, TableItem item, long buyIn) throws IOException {
        long need = Math.max(buyIn, Lobby.needMoney(item.money));
        if (s.account.money < need || buyIn >= 0 && buyIn < need) {
            s.send(ProcessHandler.ON_JOIN_TABLE_PLAY_FAIL, w -> w.writeUTF(buyIn < need && s.account.money >= need
                    ? "Số xu mang vào bàn thấp nhất là " + need : "Bạn không đủ " + need + " xu để vào bàn"));
            return;
        }
        StubServer server = s.server;
        Table old = state(s);
        if (old != null)
            synchronized (old) {
                drop(s, old);
            }
        Table t = server.tables.computeIfAbsent(game * 100000 + item.id, k -> {
            Table n = new Table();
            n.game = game;
            n.id = item.id;
            n.room = s.room;
            n.stake = item.money;
            for (int i = 0; i < Math.min(item.nUser, Lobby.maxUser(game) - 1); i++)
                n.seats.add(bot(server, n));
            return n;
        });
        synchronized (t) {
            s.state(Holder.class, Holder::new).table = t;
            s.state(Holder.class, Holder::new).buyIn = buyIn;
            s.table = t.id;
            boolean first = t.sessions.isEmpty();
            t.sessions.add(s);
            s.send(ProcessHandler.ON_GAME_ID, w -> w.writeByte(game));
            if (t.playing || free(t).isEmpty()) {
                sendTable(s, t, ProcessHandler.ON_JOIN_VIEW);
                return;
            }
            sit(s, t);
            if (first)
                waitForHand(s, t);
            else {
                int left = (int) Math.max(1, (t.startAt - System.currentTimeMillis()) / 1000);
                s.send(ProcessHandler.ON_TIME_AU_TO_START, w -> w.writeByte(left));
                sendReady(t);
            }
        }
    }

    /**
     * Seats the connection at a free chair: the table to it, the new seat to the others, then the
     * buy-in question (or the amount picked) or Xóc đĩa's chips.
     */
    static void sit(Session s, Table t) throws IOException {
        Seat seat = new Seat();
        seat.chair = free(t).get(s.server.random.nextInt(free(t).size()));
        seat.user = true;
        seat.session = s;
        seat.nick = s.account.nick;
        seat.name = s.account.displayName;
        seat.avatar = s.account.idAvata;
        long buyIn = s.state(Holder.class, Holder::new).buyIn;
        seat.money = buyIn >= 0 ? buyIn : s.account.money;
        t.seats.add(seat);
        t.seats.sort((a, b) -> a.chair - b.chair);
        if (t.master == null || t.master.isEmpty())
            t.master = s.account.nick;
        sendTable(s, t, ProcessHandler.ON_JOIN_TABLE_PLAY_SUCCESS);
        if (s.room > 0)
            s.send(ProcessHandler.ON_LIST_BET_MONEY, w -> {
                long[] stakes = Lobby.ROOM_STAKES[s.room == 1 ? 0 : 1];
                w.writeShort(stakes.length);
                for (long x : stakes)
                    w.writeLong(x);
            });
        seated(t, seat);
        if (buyIn >= 0)
            tableMoney(s, t, seat, buyIn);
        else if (t.game == 2 || t.game == 8)
            s.send(ProcessHandler.ON_GET_MONEY, w -> {
            });
        if (t.game == 5 && buyIn < 0)
            s.send(XiToHandler.ON_MUA_LIENG, w -> w.writeUTF("Mua liếng " + t.stake * 20 + " xu để chơi?"));
        if (t.game == 9)
            s.send(ProcessHandler.ON_XOC_DIA_CAC_MUCUOC, w -> writeAmounts(w, new long[]{t.stake, t.stake * 5, t.stake * 10, t.stake * 50}));
    }

    static void sendTable(Session s, Table t, byte command) throws IOException {
        s.send(command, w -> {
            w.writeShort(t.id);
            w.writeLong(t.stake);
            w.writeUTF(t.master == null ? "" : t.master);
            List<Seat> seats = new ArrayList<Seat>(t.seats);
            seats.removeIf(seat -> seat.gone);
            w.writeByte(seats.size());
            for (Seat seat : seats) {
                w.writeUTF(seat.nick);
                w.writeUTF(seat.name);
                w.writeUTF("");
                w.writeInt(seat.avatar);
                w.writeByte(seat.chair);
                w.writeLong(seat.money);
                w.writeBoolean(ready(t, seat));
            }
        });
    }

    /** A new seat told to everyone else at the table. */
    static void seated(Table t, Seat seat) {
        for (Session other : t.sessions)
            if (other != seat.session)
                try {
                    other.send(ProcessHandler.ON_USER_JOIN_TABLE, w -> {
                        w.writeInt(t.id);
                        w.writeUTF(seat.nick);
                        w.writeUTF(seat.name);
                        w.writeUTF("");
                        w.writeInt(seat.avatar);
                        w.writeByte(seat.chair);
                        w.writeLong(seat.money);
                        w.writeLong(0);
                    });
                } catch (IOException e) {
                    other.close();
                }
    }

    static Seat bot(StubServer server, Table t) {
        Seat seat = new Seat();
        List<Integer> free = free(t);
        seat.chair = free.get(server.random.nextInt(free.size()));
        for (int i = 0; i < 30 && (seat.name == null || t.seats.stream().anyMatch(o -> o.name.equals(seat.name))); i++)
            seat.name = NAMES[server.random.nextInt(NAMES.length)];
        do
            seat.nick = "bot" + (1000 + server.random.nextInt(9000));
        while (t.seats.stream().anyMatch(o -> o.nick.equals(seat.nick)));
        seat.avatar = server.random.nextInt(28);
        seat.money = t.stake * (20 + server.random.nextInt(200));
        return seat;
    }

    static List<Integer> free(Table t) {
        List<Integer> free = new ArrayList<Integer>();
        for (int i = 0; i < Lobby.maxUser(t.game); i++)
            free.add(i);
        for (Seat seat : t.seats)
            free.remove((Integer) seat.chair);
        return free;
    }

    static Seat seat(Table t, Session s) {
        for (Seat seat : t.seats)
            if (seat.session == s)
                return seat;
        return null;
    }

    /** The stand-in's opponents and the master are ready; a user once the ready request came. */
    static boolean ready(Table t, Seat seat) {
        return seat.session == null || seat.ready || seat.nick.equals(t.master);
    }

    /** The seats' flags; the master, who starts the hand, is not in the list. */
    static void sendReady(Table t) {
        send(t, ProcessHandler.ON_READY, w -> {
            w.writeShort(0);
            w.writeByte(t.seats.size() - (t.seats.stream().anyMatch(seat -> seat.nick.equals(t.master)) ? 1 : 0));
            for (Seat seat : t.seats)
                if (!seat.nick.equals(t.master)) {
                    w.writeUTF(seat.nick);
                    w.writeBoolean(ready(t, seat));
                }
        });
    }

    static void leave(Session s, byte command) throws IOException {
        Table t = state(s);
        if (t == null)
            return;
        synchronized (t) {
            drop(s, t);
        }
        if (command == ProcessHandler.ON_EXIT_FOR_VIEW)
            s.send(command, w -> {
            });
        else
            s.send(command, w -> {
                w.writeInt(t.id);
                w.writeUTF(t.master);
                w.writeUTF(s.account.nick);
            });
        SlotGame.pushMoney(s);
    }

    /** A closed connection leaves its table. */
    static void closed(Session s) {
        Table t = state(s);
        if (t != null)
            synchronized (t) {
                drop(s, t);
            }
    }

    /**
     * The connection leaves the table: its seat goes (during a hand the stand-in plays it out and the
     * account takes the seat's result at the finish, or at Poker, Xì tố and Liêng folds it), the
     * master passes to another user, and the table closes with its last connection (a hand on is
     * played out first, so the seats' results are settled).
     */
    static void drop(Session s, Table t) {
        t.sessions.remove(s);
        s.state(Holder.class, Holder::new).table = null;
        s.table = -1;
        Seat seat = seat(t, s);
        if (seat != null) {
            if (t.playing && !(t.play instanceof Poker.Play && Poker.leave(t, seat)))
                seat.left = s;
            seat.session = null;
            seat.user = false;
            seat.gone = true;
            if (!t.playing)
                t.seats.remove(seat);
            if (seat.nick.equals(t.master)) {
                t.master = "";
                for (Seat other : t.seats)
                    if (other.session != null && t.master.isEmpty())
                        t.master = other.nick;
            }
            exit(t, seat);
        }
        if (t.sessions.isEmpty()) {
            if (!t.playing)
                stop(t);
            s.server.tables.remove(t.game * 100000 + t.id, t);
        }
    }

    static void exit(Table t, Seat seat) {
        send(t, ProcessHandler.ON_USER_EXIT_TABLE, w -> {
            w.writeInt(t.id);
            w.writeUTF(t.master);
            w.writeUTF(seat.nick);
        });
    }

    /**
     * Before a hand: sometimes an opponent leaves, and sometimes a new opponent sits down (always
     * while fewer than two are seated).
     */
    static void comeAndGo(Session s, Table t) throws IOException {
        java.util.Random random = s.server.random;
        for (Seat seat : new ArrayList<Seat>(t.seats))
            if (seat.session == null && t.seats.size() > 2 && random.nextInt(6) == 0) {
                t.seats.remove(seat);
                exit(t, seat);
            }
        if (!free(t).isEmpty() && (t.seats.size() < 2 || random.nextInt(4) == 0)) {
            Seat seat = bot(s.server, t);
            t.seats.add(seat);
            t.seats.sort((a, b) -> a.chair - b.chair);
            seated(t, seat);
        }
    }

    /** The watchers see the hand dealt: its players and the size of a hand. */
    static void forView(Table t) {
        for (Session watcher : t.sessions)
            if (seat(t, watcher) == null)
                try {
                    watcher.send(ProcessHandler.ON_START_FOR_VIEW, w -> {
                        w.writeByte(t.seats.size());
                        for (Seat seat : t.seats)
                            w.writeUTF(seat.nick);
                        w.writeByte(handSize(t.game));
                    });
                } catch (IOException e) {
                    watcher.close();
                }
    }

    static void stop(Table t) {
        t.generation++;
        if (t.next != null)
            t.next.cancel(false);
    }

    static void tableMoney(Session s, Table t, Seat seat, long money) throws IOException {
        seat.money = money;
        send(t, ProcessHandler.ON_UPDATE_MONEY_TBL, w -> {
            w.writeByte(1);
            w.writeUTF(seat.nick);
            w.writeLong(money);
        });
    }

    // ------------------------------------------------------------------ the hand

    /**
     * The wait before a hand; the watchers take the free chairs first (the view closed, the table
     * joined), so they answer the buy-in question before the hand.
     */
    static void waitForHand(Session s, Table t) throws IOException {
        t.seats.removeIf(seat -> seat.gone);
        for (Session watcher : t.sessions)
            if (seat(t, watcher) == null && !free(t).isEmpty()) {
                watcher.send(ProcessHandler.ON_EXIT_VIEW, w -> {
                });
                sit(watcher, t);
            }
        for (Seat seat : t.seats)
            seat.ready = false;
        int seconds = Integer.getInteger("svip.stub.tableStart", 5);
        t.startAt = System.currentTimeMillis() + seconds * 1000L;
        send(t, ProcessHandler.ON_TIME_AU_TO_START, w -> w.writeByte(seconds));
        sendReady(t);
        int gen = t.generation;
        t.next = s.server.timer.schedule(() -> {
            synchronized (t) {
                if (gen == t.generation && !t.sessions.isEmpty() && !t.playing)
                    try {
                        startHand(s, t);
                    } catch (IOException e) {
                        s.close();
                    }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    public static int handSize(int game) {
        switch (game) {
            case 0:
                return 9;
            case 2:
            case 8:
                return 2;
            case 4:
            case 5:
                return 3;
            case 6:
                return 10;
            case 9:
                return 0;
            case 13:
                return 19;
            default:
                return 13;
        }
    }

    static void startHand(Session s, Table t) throws IOException {
        stop(t);
        comeAndGo(s, t);
        t.playing = true;
        t.pot = 0;
        t.changes = null;
        t.deck.clear();
        for (int i = 0; i < (t.game == 13 ? 104 : 52); i++)
            t.deck.add(i % 52);
        Collections.shuffle(t.deck, s.server.random);
        for (Seat seat : t.seats) {
            seat.hand.clear();
            for (int i = 0; i < handSize(t.game); i++)
                seat.hand.add(t.deck.remove(0));
            Collections.sort(seat.hand);
        }
        for (Seat me : t.seats)
            send(me, ProcessHandler.ON_START_SUCCESS, w -> {
                w.writeInt(me.hand.size());
                for (int c : me.hand)
                    w.writeByte(c);
                w.writeByte(t.seats.size());
                for (Seat seat : t.seats)
                    w.writeUTF(seat.nick);
            });
        forView(t);
        List<Step> steps = new ArrayList<Step>();
        switch (t.game) {
            case 0:
                Phom.play(s, t, steps);
                break;
            case 2:
            case 5:
            case 8:
                Poker.play(s, t, steps);
                break;
            case 4:
                BaCay.play(s, t, steps);
                break;
            case 3:
                MauBinh.play(s, t, steps);
                break;
            case 9:
                XocDia.play(s, t, steps);
                break;
            case 13:
                Chan.play(s, t, steps);
                break;
            default:
                TienLen.play(s, t, steps);
                break;
        }
        steps.add(() -> finish(s, t));
        t.steps = steps;
        run(s, t, 0, Long.getLong("svip.stub.tableStep", 1000));
    }

    /**
     * Plays step i after the delay, then the next. A step that calls await stops the run until the
     * user's move calls resume, or plays the timeout step after the turn's time.
     */
    static void run(Session s, Table t, int i, long delay) {
        int gen = t.generation;
        t.next = s.server.timer.schedule(() -> {
            synchronized (t) {
                if (gen != t.generation)
                    return;
                try {
                    Step step = t.timeout != null ? t.timeout : t.steps.get(i);
                    t.step = i;
                    t.timeout = null;
                    step.run();
                    if (t.timeout != null)
                        run(s, t, i, turnSeconds() * 1000L);
                    else if (i + 1 < t.steps.size())
                        run(s, t, i + 1, Long.getLong("svip.stub.tableStep", 1000));
                } catch (IOException e) {
                    s.close();
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /** Called by a step: the hand waits for the user's move; at the turn's end the timeout plays for the user. */
    static void await(Table t, Step timeout) {
        t.timeout = timeout;
    }

    /** Called by a user's move that the hand waited for: the hand goes on with the next step. */
    static void resume(Session s, Table t) {
        resume(s, t, Long.getLong("svip.stub.tableStep", 1000));
    }

    static void resume(Session s, Table t, long delay) {
        if (t.timeout == null)
            return;
        t.timeout = null;
        t.generation++;
        if (t.next != null)
            t.next.cancel(false);
        if (t.step + 1 < t.steps.size())
            run(s, t, t.step + 1, delay);
    }

    static int turnSeconds() {
        return Integer.getInteger("svip.stub.turnSeconds", TURN_SECONDS);
    }

    /** Sends to every connection at the table. */
    static void send(Table t, byte command, Session.Writer writer) {
        for (Session s : t.sessions)
            try {
                s.send(command, writer);
            } catch (IOException e) {
                s.close();
            }
    }

    /** Sends to the seat's own connection; an opponent of the stand-in has none. */
    static void send(Seat seat, byte command, Session.Writer writer) throws IOException {
        if (seat.session != null)
            seat.session.send(command, writer);
    }

    static void turn(Table t, Seat seat) throws IOException {
        send(t, ProcessHandler.ON_SET_TURN, w -> {
            w.writeUTF(seat.nick);
            w.writeByte(turnSeconds());
        });
    }

    static void writeCards(DataOutputStream w, List<Integer> cards) throws IOException {
        w.writeByte(cards.size());
        for (int c : cards)
            w.writeByte(c);
    }

    static void writeAmounts(DataOutputStream w, long[] v) throws IOException {
        w.writeByte(v.length);
        for (long x : v)
            w.writeLong(x);
    }

    /** A card as this user may see it: the user's own and open cards, a back (-1) otherwise. */
    static int seen(Seat seat, int card) {
        return seat.user ? card : -1;
    }

    /** The cards of every seat face up: i8 n, n x (UTF nick, cards). */
    static void allCards(Table t, byte command) throws IOException {
        send(t, command, w -> {
            w.writeByte(t.seats.size());
            for (Seat seat : t.seats) {
                w.writeUTF(seat.nick);
                writeCards(w, seat.hand);
            }
        });
    }

    /**
     * The finish: the first seat of the table's order wins the others' stakes, unless the game set
     * each seat's change. The seats are put
     * back in chair order, each user's account takes its seat's change (a user that left the seat
     * too) and its balance is pushed, users below the table's minimum are taken
     * out and the next hand is announced.
     */
    static void finish(Session s, Table t) throws IOException {
        Seat winner = t.seats.get(0);
        long[] change = t.changes != null ? t.changes : new long[t.seats.size()];
        for (int i = 1; t.changes == null && i < t.seats.size(); i++) {
            change[i] = -Math.min(t.stake, Math.max(0, t.seats.get(i).money));
            change[0] -= change[i];
        }
        for (int i = 0; i < t.seats.size(); i++) {
            Seat seat = t.seats.get(i);
            seat.money += change[i];
            Session user = seat.session != null ? seat.session : seat.left;
            if (user != null)
                user.account.money = Math.max(0, user.account.money + change[i]);
            if (user != null)
                Account.played(user.account, t.game, change[i]);
        }
        byte command = t.game == 13 ? ChanHandler.ON_CHAN_GAME_OVER : ProcessHandler.ON_FINISH_GAME;
        send(t, command, w -> {
            w.writeByte(t.seats.size());
            for (int i = 0; i < t.seats.size(); i++) {
                Seat seat = t.seats.get(i);
                w.writeUTF(seat.nick);
                w.writeByte(t.changes != null ? (change[i] > 0 ? 1 : 0) : seat == winner ? 1 : 0);
                w.writeLong(change[i]);
                w.writeLong(seat.money);
                writeCards(w, t.game == 9 ? new ArrayList<Integer>() : seat.hand);
            }
        });
        for (Seat seat : t.seats)
            send(seat, ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
                w.writeUTF(seat.session.account.nick);
                w.writeLong(seat.session.account.money);
            });
        for (Seat seat : t.seats)
            if (seat.left != null)
                try {
                    SlotGame.pushMoney(seat.left);
                } catch (IOException e) {
                    seat.left.close();
                }
        t.seats.sort((a, b) -> a.chair - b.chair);
        t.playing = false;
        for (Seat seat : new ArrayList<Seat>(t.seats))
            if (seat.session != null && seat.session.account.money < Lobby.needMoney(t.stake))
                sysKick(seat.session);
        if (!t.sessions.isEmpty())
            waitForHand(t.sessions.get(0), t);
    }

    /** Below the table's minimum: the user is taken out and offered the top-up. */
    static void sysKick(Session s) throws IOException {
        leave(s, ProcessHandler.ON_USER_EXIT_TABLE);
        s.send(ProcessHandler.ON_SYS_KICK, w -> {
        });
    }
}
