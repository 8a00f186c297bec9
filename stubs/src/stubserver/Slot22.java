// Part of the stand-in server: the slot game 22.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Slot game 22: five reels of three symbols 1..14 and 20 lines. A selected line wins when one
 * symbol shows on at least 3 of its 5 cells; symbols 8..14 count like 1..7. Five 1s on a line win
 * the room's jackpot; a winning line of 2s gives a free spin per cell, one of 3s a gold-dig pick
 * per cell.
 */
public class Slot22 extends SlotGame {
    static final int GAME = 22;
    static final int JACKPOT = 1, FREE = 2, DIG = 3;
    static final int DIG_CELLS = 30, DIG_SECONDS = 20;

    /**
     * The row (0 top, 1 middle, 2 bottom) of each reel on lines 1..20, as the client draws them.
     */
    public static final int[][] LINES = {
            {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {1, 1, 0, 1, 1}, {1, 1, 2, 1, 1},
            {0, 0, 1, 0, 0}, {2, 2, 1, 2, 2}, {0, 2, 0, 2, 0}, {2, 0, 2, 0, 2}, {1, 0, 2, 0, 1},
            {2, 1, 0, 1, 2}, {0, 1, 2, 1, 0}, {1, 2, 1, 0, 1}, {1, 0, 1, 2, 1}, {2, 1, 1, 1, 2},
            {0, 1, 1, 1, 0}, {1, 2, 2, 2, 1}, {1, 0, 0, 0, 1}, {2, 2, 1, 0, 0}, {0, 0, 1, 2, 2}};

    /**
     * Line pay in stakes for 3, 4 and 5 of symbols 1..7 (five 1s win the jackpot instead).
     */
    static final int[][] PAY = {
            {30, 150, 0}, {25, 100, 500}, {25, 100, 500}, {20, 80, 400}, {15, 60, 300},
            {12, 50, 250}, {10, 40, 200}};

    /**
     * Cell kinds of the gold dig, as the client names them.
     */
    static final int KEY = 1, LUCK_KEY = 2, MONEY = 3;

    /**
     * What one connection is doing in game 22.
     */
    public static class Play extends SlotGame.Play {
        boolean boards;
        public int spins;
        int digPicks, digMultiplier, digOpened;
        boolean digging, gemPending;
        public long digTotal;
    }

    private Slot22(StubServer server) {
        super(server, GAME, 500000);
    }

    static void register(StubServer server) {
        Slot22 g = new Slot22(server);
        g.registerRoom(LINES.length);
        // Answered a moment later: the client records which cell or gem was tapped only after it
        // has sent the request.
        g.on(SendData.DAO_VANG, (s, in) -> g.later(s, 100, () -> g.dig(s)));
        g.on(SendData.LUCKY, (s, in) -> g.later(s, 100, () -> g.gem(s)));
    }

    public static Play play(Session s) {
        return s.state(Play.class, Play::new);
    }

    void join(Session s, int room) throws IOException {
        if (room < 1 || room > 4)
            return;
        s.room = room;
        Play p = play(s);
        Player pl = player(s);
        long stake = SlotRooms.stake(room);
        s.send(ProcessHandler.ON_SET_ITEM_INFO_VQHP, w -> writePayTable(w, stake));
        if (!p.boards) {
            p.boards = true;
            sendHistory(s, pl);
        }
        sendBoards(s);
        sendJoin(s, room, pl);
    }

    /**
     * The seven rows of the pay table, one per symbol 1..7: top line, middle line, bottom line.
     */
    static void writePayTable(DataOutputStream w, long stake) throws IOException {
        w.writeByte(GAME);
        w.writeInt(PAY.length);
        for (int sym = 1; sym <= PAY.length; sym++) {
            int[] pay = PAY[sym - 1];
            String top, middle, bottom;
            if (sym == JACKPOT) {
                top = "5 - Nổ Hũ";
                middle = "4 - x" + pay[1];
                bottom = "3 - x" + pay[0];
            } else if (sym == FREE || sym == DIG) {
                top = "x" + pay[0] + " x" + pay[1] + " x" + pay[2];
                middle = "Mỗi ô 1 lượt";
                bottom = sym == FREE ? "quay miễn phí" : "đào vàng";
            } else {
                top = "5 - x" + pay[2];
                middle = "4 - x" + pay[1];
                bottom = "3 - x" + pay[0];
            }
            w.writeInt((int) Math.min(Integer.MAX_VALUE, stake * Math.max(pay[0], pay[2])));
            w.writeUTF(bottom);
            w.writeUTF(middle);
            w.writeUTF(top);
        }
    }

    /**
     * Five reels of three random symbols, top to bottom.
     */
    public static int[][] draw(Random random) {
        return draw(random, 14);
    }

    /**
     * The symbol that shows on at least 3 of the line's 5 cells and how often, or {0, 0}.
     */
    public static int[] match(int[][] grid, int line) {
        for (int c = 0; c < 3; c++) {
            int v = grid[c][LINES[line - 1][c]], n = 0;
            for (int k = 0; k < 5; k++)
                if (grid[k][LINES[line - 1][k]] == v)
                    n++;
            if (n >= 3)
                return new int[]{v, n};
        }
        return new int[]{0, 0};
    }

    void spin(Session s, List<Integer> lines) throws IOException {
        Play p = play(s);
        if (s.room < 1 || lines.isEmpty() || p.digging)
            return;
        Player pl = player(s);
        int room = s.room;
        long stake = SlotRooms.stake(room);
        boolean free;
        synchronized (this) {
            free = pl.freeRoom == room && pl.freeLeft > 0;
        }
        long bet = free ? 0 : stake * lines.size();
        if (s.account.money < bet) {
            sendNoMoney(s);
            return;
        }
        s.account.money -= bet;
        long jackpot = free ? server.slotRooms.jackpot(GAME, room)
                : server.slotRooms.add(GAME, room, Math.max(1, bet / 50));

        int[][] grid = draw(p.random(server));
        List<Integer> winLines = new ArrayList<Integer>();
        long win = 0;
        boolean isJackpot = false;
        int frees = 0, picks = 0;
        for (int line : lines) {
            int[] m = match(grid, line);
            if (m[1] < 3)
                continue;
            winLines.add(line);
            int kind = (m[0] - 1) % 7 + 1;
            if (kind == JACKPOT && m[1] == 5)
                isJackpot = true;
            else
                win += stake * PAY[kind - 1][m[1] - 3];
            if (kind == FREE)
                frees += m[1];
            else if (kind == DIG)
                picks += m[1];
        }
        if (isJackpot) {
            jackpot = server.slotRooms.win(GAME, room);
            win += jackpot;
        }
        boolean bigWin = !isJackpot && win > 0 && win >= 10 * stake * lines.size();
        s.account.money += win;
        p.grid = grid;
        p.lines = lines;
        p.winLines = winLines;
        p.win = win;
        p.spins++;
        if (picks > 0) {
            p.digging = true;
            p.gemPending = false;
            p.digPicks = picks;
            p.digMultiplier = 1;
            p.digOpened = 0;
            p.digTotal = 0;
        }
        boolean lastFree;
        long freeTotal;
        synchronized (this) {
            if (free) {
                pl.freeLeft--;
                pl.freeTotal += win;
            }
            if (frees > 0) {
                if (!free)
                    pl.freeTotal = 0;
                pl.freeRoom = room;
                pl.freeLines = new ArrayList<Integer>(lines);
                pl.freeLeft = (free ? pl.freeLeft : 0) + frees;
            }
            lastFree = free && pl.freeLeft == 0;
            freeTotal = pl.freeTotal;
        }

        long id = nextSession();
        String[] row = addHistory(pl, id, bet, win, room, lines.size());

        // The stake leaves the balance now; the balance with the win shows once the reels stop.
        sendMoney(s, s.account.money - win);
        long paid = win;
        boolean jp = isJackpot;
        int freeWon = frees, digPicks = picks;
        s.send(ProcessHandler.ON_GAME_OVER_VQHP, w -> {
            writeResult(w, winLines, grid, freeWon, bigWin, jp, digPicks > 0, paid);
            if (digPicks > 0) {
                w.writeInt(DIG_SECONDS);
                w.writeInt(1);
                w.writeInt(digPicks);
            }
            w.writeUTF("#" + id);
        });
        afterSpin(s, room, row, lastFree, freeTotal, jackpot, isJackpot, bigWin, win);
    }

    void jackpotWon(Session o, Session s, Entry e) throws IOException {
        if (o != s && o.game == GAME && o.room > 0)
            sendBoards(o);
    }

    /**
     * One cell of the gold dig. A key raises the multiplier and costs no pick (while enough cells
     * stay face down for the picks left); a lucky key costs a pick and opens the gem pick; gold
     * costs a pick and pays stake x multiplier x 1..10. The dig ends with no pick or no cell left.
     */
    void dig(Session s) throws IOException {
        Play p = play(s);
        if (!p.digging || p.gemPending || p.digPicks <= 0)
            return;
        long stake = SlotRooms.stake(s.room);
        Random random = p.random(server);
        int roll = random.nextInt(100);
        int type;
        if (roll < 20 && DIG_CELLS - p.digOpened - 1 >= p.digPicks)
            type = KEY;
        else if (roll < 35)
            type = LUCK_KEY;
        else
            type = MONEY;
        p.digOpened++;
        long cell = 0;
        if (type == KEY) {
            p.digMultiplier++;
        } else {
            p.digPicks--;
            if (type == MONEY)
                cell = stake * p.digMultiplier * (1 + random.nextInt(10));
        }
        p.digTotal += cell;
        p.gemPending = type == LUCK_KEY;
        long money = cell, total = p.digTotal;
        boolean bonus = p.gemPending;
        s.send(ProcessHandler.ON_DAOVANG, w -> {
            w.writeInt(type);
            w.writeLong(money);
            w.writeBoolean(bonus);
            w.writeLong(total);
        });
        if ((p.digPicks == 0 || p.digOpened == DIG_CELLS) && !p.gemPending)
            endDig(s);
    }

    /**
     * The gem pick: five gems worth stake x multiplier x 5..20 each; the first is the one taken.
     */
    void gem(Session s) throws IOException {
        Play p = play(s);
        if (!p.digging || !p.gemPending)
            return;
        p.gemPending = false;
        long stake = SlotRooms.stake(s.room);
        long[] gems = new long[5];
        for (int i = 0; i < 5; i++)
            gems[i] = stake * p.digMultiplier * (5 + p.random(server).nextInt(16));
        p.digTotal += gems[0];
        int multiplier = p.digMultiplier;
        s.send(ProcessHandler.ON_LUCKY, w -> {
            w.writeLong(gems[0]);
            w.writeInt(multiplier);
            for (int i = 1; i < 5; i++)
                w.writeLong(gems[i]);
        });
        if (p.digPicks == 0 || p.digOpened == DIG_CELLS)
            endDig(s);
    }

    void endDig(Session s) throws IOException {
        Play p = play(s);
        p.digging = false;
        long total = p.digTotal;
        s.account.money += total;
        paidMini(s, total, s.account.nick + " đào được " + money(total));
    }

    /**
     * Leaving pays what a gold dig has found so far; pending free spins wait for the room.
     */
    void exit(Session s) throws IOException {
        if (closed(s))
            pushMoney(s);
        s.room = 0;
        s.send(ProcessHandler.ON_EXIT_ROOM_SLOT, w -> {
        });
    }

    /** A gold dig cut off pays what it has found so far; true when one was. */
    static boolean closed(Session s) {
        Play p = play(s);
        if (!p.digging)
            return false;
        p.digging = false;
        s.account.money += p.digTotal;
        return true;
    }

    /**
     * The jackpot board, the big-win board (jackpots, then big wins) and the gold-dig board; the
     * client replaces all three.
     */
    void sendBoards(Session s) throws IOException {
        List<Entry> js = snapshot(jackpots);
        sendJackpots(s, js);
        sendWinBoards(s, js);
    }
}
