// Part of the stand-in server: the lobby.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.object.TableItem;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Choosing a game (its rooms, or the four rooms of a slot game), joining a room (its tables) and
 * leaving it, and the jackpot values of the slot rooms: all of them once after login, then the
 * growing ones every few seconds.
 */
public class Lobby {
    /**
     * Rooms of a card game: 1 plays for free, 2 for coins.
     */
    static final String[] ROOM_NAMES = {"Phòng Free", "Phòng VIP"};
    static final long[][] ROOM_STAKES = {{100, 500, 1000}, {100, 1000, 5000, 10000, 50000}};
    static final int TABLES_PER_STAKE = 4;
    static final int PUSH_EVERY = 6;

    /**
     * What the lobby keeps for a connection: the tables of each room it has seen (by game and
     * room) and whether it has had the jackpot values.
     */
    public static class State {
        public final Map<Integer, List<TableItem>> tables = new HashMap<Integer, List<TableItem>>();
        boolean slotInfoSent;
    }

    static void register(StubServer server) {
        server.on(SendData.SEND_GAME_ID, (s, in) -> {
            byte game = in.readByte();
            s.game = game;
            s.room = 0;
            s.send(ProcessHandler.ON_JOIN_GAME, w -> {
                w.writeByte(game);
                if (game == 21 || game == 22) {
                    w.writeByte(4);
                    for (int r = 1; r <= 4; r++) {
                        w.writeUTF(SlotRooms.name(game, r));
                        w.writeByte(r);
                        w.writeLong(SlotRooms.stake(r));
                        w.writeLong(server.slotRooms.jackpot(game, r));
                    }
                } else {
                    w.writeByte(ROOM_NAMES.length);
                    for (int r = 1; r <= ROOM_NAMES.length; r++) {
                        w.writeUTF(ROOM_NAMES[r - 1]);
                        w.writeByte(r);
                        w.writeLong(ROOM_STAKES[r - 1][0]);
                        w.writeLong(needMoney(ROOM_STAKES[r - 1][0]));
                        w.writeShort(players(server, game, r));
                        w.writeByte(r);
                    }
                    w.writeInt(1);
                }
            });
        });
        server.on(SendData.JOIN_ROOM, (s, in) -> {
            int room = in.readInt();
            s.room = room;
            s.send(ProcessHandler.ON_JOIN_ROOM, w -> w.writeByte(room));
            if (s.game != 21 && s.game != 22)
                sendTables(s, ProcessHandler.ON_LIST_TABLE);
        });
        server.on(SendData.EXIT_ROOM, (s, in) -> {
            s.room = 0;
            s.send(ProcessHandler.ON_EXIT_ROOM, w -> {
            });
        });
        int[] ticks = {0};
        server.timer.scheduleAtFixedRate(() -> {
            if (++ticks[0] % PUSH_EVERY == 0)
                growJackpots(server);
            for (Session s : server.sessions) {
                synchronized (s) {
                    try {
                        State st = s.state(State.class, State::new);
                        if (s.account == null)
                            continue;
                        if (!st.slotInfoSent) {
                            s.send(ProcessHandler.ON_INFO_SLOT, w -> writeSlotInfo(server, w));
                            st.slotInfoSent = true;
                        } else if (ticks[0] % PUSH_EVERY == 0) {
                            for (int game = 21; game <= 22; game++)
                                for (int r = 1; r <= 4; r++)
                                    sendJackpot(s, game, r);
                        }
                    } catch (IOException e) {
                        s.close();
                    }
                }
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * The tables of the connection's current room, made up the first time it is seen.
     */
    public static List<TableItem> tables(Session s) {
        return s.state(State.class, State::new).tables.computeIfAbsent(s.game * 100 + s.room,
                k -> makeTables(s.server, s.game, s.room));
    }

    /**
     * A table of the connection's current room by id, or null.
     */
    public static TableItem table(Session s, int id) {
        for (TableItem t : tables(s))
            if (t.id == id)
                return t;
        return null;
    }

    /**
     * The table list of the current room, as onListTable or onUpdateRoom (the same fields).
     */
    public static void sendTables(Session s, byte command) throws IOException {
        List<TableItem> list = tables(s);
        s.send(command, w -> {
            w.writeInt(list.size());
            for (TableItem t : list) {
                w.writeShort(t.id);
                w.writeByte(t.status);
                Tables.Table live = s.server.tables.get(s.game * 100000 + t.id);
                w.writeByte(live != null ? live.seats.size() : t.nUser);
                w.writeByte(t.lock);
                w.writeLong(t.money);
                w.writeLong(t.needMoney);
                w.writeLong(t.maxMoney);
                w.writeByte(t.maxUser);
            }
            w.writeShort(0);
        });
    }

    static long needMoney(long stake) {
        return stake * 10;
    }

    static int maxUser(int game) {
        switch (game) {
            case 2:
            case 4:
            case 5:
            case 8:
                return 5;
            case 9:
                return 9;
            case 11:
                return 2;
            default:
                return 4;
        }
    }

    static int players(StubServer server, int game, int room) {
        int n = 0;
        for (Session s : server.sessions)
            if (s.game == game && s.room == room)
                n++;
        return n;
    }

    static List<TableItem> makeTables(StubServer server, int game, int room) {
        List<TableItem> list = new ArrayList<TableItem>();
        long[] stakes = ROOM_STAKES[room == 1 ? 0 : 1];
        int id = room * 100;
        for (long stake : stakes) {
            for (int i = 0; i < TABLES_PER_STAKE; i++) {
                TableItem t = new TableItem();
                t.id = (short) ++id;
                t.maxUser = (byte) maxUser(game);
                t.nUser = (byte) (server.random.nextBoolean() ? 0 : server.random.nextInt(t.maxUser));
                t.status = (byte) (t.nUser > 1 && server.random.nextBoolean() ? 1 : 0);
                t.money = stake;
                t.needMoney = needMoney(stake);
                t.maxMoney = stake * 1000;
                list.add(t);
            }
        }
        return list;
    }

    /**
     * onInfoSlot: the four rooms of game 21, then those of game 22.
     */
    static void writeSlotInfo(StubServer server, DataOutputStream w) throws IOException {
        for (int game = 21; game <= 22; game++) {
            w.writeInt(4);
            for (int r = 1; r <= 4; r++) {
                w.writeUTF(SlotRooms.name(game, r));
                w.writeByte(r);
                w.writeInt((int) SlotRooms.stake(r));
                w.writeLong(server.slotRooms.jackpot(game, r));
            }
        }
    }

    static void growJackpots(StubServer server) {
        for (int game = 21; game <= 22; game++)
            for (int r = 1; r <= 4; r++)
                server.slotRooms.add(game, r, SlotRooms.stake(r) * (1 + server.random.nextInt(20)));
    }

    /**
     * updateMoneyHu: a room's jackpot as it is now.
     */
    public static void sendJackpot(Session s, int game, int room) throws IOException {
        long jackpot = s.server.slotRooms.jackpot(game, room);
        s.send(ProcessHandler.UPDATE_MONEY_HU, w -> {
            w.writeInt(game);
            w.writeByte(room);
            w.writeLong(jackpot);
        });
    }
}
