// Part of the stand-in server: the slot game 21.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Slot game 21: five reels of three symbols 1..11 and 25 lines. A selected line pays when the
 * symbols from the left run at least 3 long; symbol 11 stands for any symbol, and a line of five
 * 11s wins the room's jackpot. Three or more 10s open the bonus game, three or more 1s give that
 * many free spins. After a winning spin the win can be doubled up to 3 times. Free spins left
 * stay on the account; a bonus or double-up left unfinished goes on in the next connection.
 */
public class Slot21 extends SlotGame {
    static final int GAME = 21;
    static final int WILD = 11, FREE = 1, BONUS = 10;

    /**
     * The row (0 top, 1 middle, 2 bottom) of each reel on lines 1..25, as the client draws them.
     */
    public static final int[][] LINES = {
            {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {2, 1, 0, 1, 2}, {0, 1, 2, 1, 0},
            {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}, {0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 2, 1, 0, 1},
            {1, 0, 1, 2, 1}, {0, 1, 1, 1, 0}, {2, 1, 1, 1, 2}, {0, 1, 0, 1, 0}, {2, 1, 2, 1, 2},
            {1, 1, 0, 1, 1}, {1, 1, 2, 1, 1}, {0, 0, 2, 0, 0}, {2, 2, 0, 2, 2}, {0, 2, 2, 2, 0},
            {2, 0, 0, 0, 2}, {1, 0, 2, 0, 1}, {1, 2, 0, 2, 1}, {0, 2, 0, 2, 0}, {2, 0, 2, 0, 2}};

    /**
     * Line pay in stakes for a run of 3, 4 and 5 of symbols 1..10.
     */
    static final int[][] PAY = {
            {3, 10, 40}, {2, 5, 20}, {2, 5, 20}, {3, 8, 30}, {3, 8, 30},
            {4, 10, 40}, {5, 15, 60}, {6, 20, 80}, {8, 25, 100}, {5, 15, 50}};

    static final String[] INTRODUCTION = {
            "Thắng khi một dòng đã chọn có từ 3 biểu tượng giống nhau liên tiếp từ bên trái",
            "Wild thay cho mọi biểu tượng#Từ 3 biểu tượng này: mỗi biểu tượng một lượt quay miễn phí"
                    + "#Từ 3 biểu tượng này: vào game Bonus",
            "NỔ HŨ#5 Wild trên một dòng đã chọn#QUỸ HŨ#Mỗi lượt quay góp 2% tiền cược vào hũ của phòng"
                    + "#Nổ hũ nhận toàn bộ quỹ hũ#Sau khi nổ, hũ bắt đầu lại từ 5.000 lần mức cược"
                    // the page's last line lies 15 pixels under this one, so it is blank
                    + "# ",
            "NHÂN ĐÔI#Sau lượt thắng, chọn một ô có giá dưới mức giá đưa ra để nhân đôi, tối đa 3 lần"
                    + "#GAME BONUS#Mỗi biểu tượng Bonus một lượt chọn quà, rồi chọn một thẻ nhân tổng quà",
            "MẢNH GHÉP#Sưu tập mảnh ghép để nhận thưởng tích lũy#Máy chủ này chưa mở tính năng mảnh ghép"
                    + "#Phần thưởng#Lượt quay không tạo mảnh ghép#-",
            "25 DÒNG THƯỞNG#Chọn số dòng bằng nút Dòng, cược bằng nút Cược#Tổng cược = mức cược x số dòng"
                    + "#Mỗi dòng tính từ cột bên trái"};

    /**
     * What one connection is doing in game 21.
     */
    public static class Play extends SlotGame.Play {
        boolean introduced;
        public String session;
        public int bonusPicks;
        boolean bonusCard;
        public long bonusTotal;
        final List<Long> bonusValues = new ArrayList<Long>();
        public long x2Money;
        int x2Count;
        boolean x2Open;
    }

    private Slot21(StubServer server) {
        super(server, GAME, 100000);
    }

    static void register(StubServer server) {
        Slot21 g = new Slot21(server);
        g.registerRoom(LINES.length);
        g.on(SendData.GAME_MINI_CO_TRUYEN, (s, in) -> g.pick(s));
        g.on(SendData.SELECT_K_BONUS, (s, in) -> g.card(s));
        g.on(SendData.JOIN_X2, (s, in) -> g.joinX2(s));
        g.on(SendData.SELECT_X2, (s, in) -> g.selectX2(s));
        // The OK of onSpinFree joins the room of the free spins with this request.
        g.on(SendData.JOIN_ROOM, (s, in) -> g.join(s, in.readInt()));
        StubServer.Handler enter = server.handlers.get(SendData.SEND_GAME_ID);
        server.on(SendData.SEND_GAME_ID, (s, in) -> {
            in.mark(1);
            if (in.readByte() == GAME && s.account != null)
                g.offerFreeSpins(s);
            in.reset();
            enter.handle(s, in);
        });
    }

    /**
     * Free spins left on the account are offered before the game's rooms arrive: with them
     * counted the client joins no room until the offer's OK joins theirs.
     */
    void offerFreeSpins(Session s) throws IOException {
        Player pl = player(s);
        int left = pl.freeLeft, room = pl.freeRoom;
        List<Integer> lines = new ArrayList<Integer>(pl.freeLines);
        if (left > 0)
            s.send(ProcessHandler.ON_SPIN_FREE, w -> {
                w.writeByte(room);
                w.writeUTF("Bạn còn " + left + " lượt quay miễn phí ở " + SlotRooms.inText(GAME, room));
                w.writeInt(left);
                w.writeByte(lines.size());
                for (int line : lines)
                    w.writeInt(line);
            });
    }

    /**
     * The bonus or the double-up that the account's last connection left unfinished goes on in
     * this one, after the room's join.
     */
    void resume(Session s, Play p, Play o) throws IOException {
        p.bonusPicks = o.bonusPicks;
        p.bonusCard = o.bonusCard;
        p.bonusTotal = o.bonusTotal;
        p.bonusValues.addAll(o.bonusValues);
        if (p.bonusPicks > 0 || p.bonusCard) {
            s.send(ProcessHandler.ON_RECONNECT_GAMEMINI_COTRUYEN, w -> {
                w.writeInt(9);
                w.writeByte(s.room);
                w.writeLong(p.bonusTotal);
                w.writeInt(p.bonusValues.size());
                for (long v : p.bonusValues)
                    w.writeLong(v);
            });
            if (p.bonusCard)
                s.send(ProcessHandler.ON_SHOW_KBONUS, w -> {
                });
        } else if (o.x2Money > 0 && (o.x2Open || o.x2Count > 0 && o.x2Count < 3)) {
            p.x2Money = o.x2Money;
            p.x2Count = o.x2Count;
            s.send(ProcessHandler.ON_RECONNECT_X2, w -> {
                w.writeInt(p.x2Count);
                w.writeLong(p.x2Money);
            });
        }
    }

    void exit(Session s) throws IOException {
        s.room = 0;
        Play p = play(s);
        p.bonusPicks = 0;
        p.bonusCard = false;
        p.x2Money = 0;
        p.x2Open = false;
        s.send(ProcessHandler.ON_EXIT_ROOM_SLOT, w -> {
        });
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
        Play old = null;
        if (!p.introduced) {
            p.introduced = true;
            old = (Play) pl.play;
            pl.play = p;
            s.send(ProcessHandler.ON_INTRODUCTION, w -> {
                w.writeInt(INTRODUCTION.length);
                for (String t : INTRODUCTION)
                    w.writeUTF(t);
            });
            s.send(ProcessHandler.ON_ITEM_INFO_TCT, w -> {
                w.writeByte(GAME);
                w.writeInt(11);
                for (int sym = 1; sym <= 11; sym++) {
                    if (sym == WILD) {
                        w.writeInt(0);
                        w.writeUTF("");
                        w.writeUTF("");
                        w.writeUTF("Thay mọi biểu tượng");
                        w.writeUTF("5 - Nổ hũ");
                    } else {
                        int[] pay = PAY[sym - 1];
                        w.writeInt(pay[2]);
                        w.writeUTF("");
                        w.writeUTF("3 - x" + pay[0]);
                        w.writeUTF("4 - x" + pay[1]);
                        w.writeUTF("5 - x" + pay[2]);
                    }
                }
            });
            List<Entry> js = snapshot(jackpots);
            if (!js.isEmpty())
                sendJackpots(s, js);
            sendHistory(s, pl);
        }
        sendBoards(s);
        sendJoin(s, room, pl);
        if (old != null)
            resume(s, p, old);
    }

    /**
     * Five reels of three random symbols, top to bottom.
     */
    public static int[][] draw(Random random) {
        return draw(random, 11);
    }

    /**
     * The line's symbol and how far it runs from the left: the first symbol that is not wild
     * (wild if there is none), counting wilds as that symbol.
     */
    public static int[] run(int[][] grid, int line) {
        int symbol = WILD, length = 0;
        for (int c = 0; c < 5; c++) {
            int v = grid[c][LINES[line - 1][c]];
            if (v != WILD && symbol == WILD)
                symbol = v;
            else if (v != WILD && v != symbol)
                break;
            length++;
        }
        return new int[]{symbol, length};
    }

    public static int count(int[][] grid, int symbol) {
        int n = 0;
        for (int[] reel : grid)
            for (int v : reel)
                if (v == symbol)
                    n++;
        return n;
    }

    void spin(Session s, List<Integer> lines) throws IOException {
        if (s.room < 1 || lines.isEmpty())
            return;
        Play p = play(s);
        Player pl = player(s);
        int room = s.room;
        long stake = SlotRooms.stake(room);
        long bet = stake * lines.size();
        boolean free = pl.freeRoom == room && pl.freeLeft > 0;
        if (!free && s.account.money < bet) {
            sendNoMoney(s);
            return;
        }
        if (free)
            pl.freeLeft--;
        else
            s.account.money -= bet;
        p.bonusPicks = 0;
        p.bonusCard = false;
        p.bonusValues.clear();
        p.x2Money = 0;
        p.x2Count = 0;
        p.x2Open = false;
        long jackpot = server.slotRooms.add(GAME, room, Math.max(1, bet / 50));

        int[][] grid = draw(p.random(server));
        List<Integer> winLines = new ArrayList<Integer>();
        long win = 0;
        boolean isJackpot = false;
        for (int line : lines) {
            int[] r = run(grid, line);
            if (r[1] < 3)
                continue;
            winLines.add(line);
            if (r[0] == WILD)
                isJackpot = true;
            else
                win += stake * PAY[r[0] - 1][r[1] - 3];
        }
        if (isJackpot) {
            jackpot = server.slotRooms.win(GAME, room);
            win += jackpot;
        }
        int frees = count(grid, FREE) >= 3 ? count(grid, FREE) : 0;
        int picks = count(grid, BONUS) >= 3 ? Math.min(9, count(grid, BONUS)) : 0;
        boolean bigWin = !isJackpot && win >= 10 * bet;
        boolean superBigWin = !isJackpot && win >= 30 * bet;
        s.account.money += win;
        if (frees > 0) {
            if (!free)
                pl.freeTotal = 0;
            pl.freeRoom = room;
            // On rejoining, the free spins play on the first lines, as many as were selected.
            pl.freeLines = new ArrayList<Integer>();
            for (int i = 1; i <= lines.size(); i++)
                pl.freeLines.add(i);
            pl.freeLeft += frees;
        }
        if (free)
            pl.freeTotal += win;
        long id = nextSession();
        p.grid = grid;
        p.lines = lines;
        p.winLines = winLines;
        p.win = win;
        p.session = "#" + id;
        p.bonusPicks = picks;
        p.bonusTotal = 0;
        if (win > 0 && !isJackpot)
            p.x2Money = win;

        String[] row = addHistory(pl, id, free ? 0 : bet, win, room, lines.size());

        // The stake leaves the balance now; the balance with the win shows once the reels stop.
        sendMoney(s, s.account.money - win);
        long paid = win;
        boolean jp = isJackpot;
        s.send(ProcessHandler.ON_GAME_OVER_CO_TRUYEN, w -> {
            writeResult(w, winLines, grid, frees, bigWin, jp, picks > 0, paid);
            if (picks > 0)
                w.writeInt(picks);
            w.writeUTF("#" + id);
            w.writeBoolean(false);
            w.writeInt(0);
            w.writeBoolean(superBigWin);
            w.writeLong(0);
        });
        afterSpin(s, room, row, free && pl.freeLeft == 0, pl.freeTotal, jackpot, isJackpot,
                bigWin || superBigWin, win);
    }

    void jackpotWon(Session o, Session s, Entry e) throws IOException {
        if (play(o).introduced)
            sendJackpots(o, snapshot(jackpots));
    }

    void pick(Session s) throws IOException {
        Play p = play(s);
        if (p.bonusPicks <= 0)
            return;
        long value = SlotRooms.stake(s.room) * (5 + p.random(server).nextInt(21));
        p.bonusTotal += value;
        p.bonusValues.add(value);
        p.bonusPicks--;
        long total = p.bonusTotal;
        s.send(ProcessHandler.ON_GAME_MINI_CO_TRUYEN, w -> {
            w.writeLong(value);
            w.writeLong(total);
        });
        if (p.bonusPicks == 0) {
            p.bonusCard = true;
            s.send(ProcessHandler.ON_SHOW_KBONUS, w -> {
            });
        }
    }

    void card(Session s) throws IOException {
        Play p = play(s);
        if (!p.bonusCard)
            return;
        p.bonusCard = false;
        List<Integer> cards = new ArrayList<Integer>(java.util.Arrays.asList(1, 2, 3));
        java.util.Collections.shuffle(cards, p.random(server));
        long result = p.bonusTotal * cards.get(0);
        s.account.money += result;
        s.send(ProcessHandler.ON_SELECT_KBONUS, w -> {
            w.writeInt(cards.get(0));
            w.writeInt(0);
            w.writeInt(cards.get(1));
            w.writeInt(cards.get(2));
        });
        paidMini(s, result, s.account.nick + " nhận " + money(result));
    }

    void joinX2(Session s) throws IOException {
        Play p = play(s);
        if (p.x2Money <= 0 || p.x2Count >= 3)
            return;
        p.x2Open = true;
        long money = p.x2Money;
        int count = p.x2Count;
        s.send(ProcessHandler.ON_JOIN_X2, w -> {
            w.writeLong(money);
            w.writeLong(money);
            w.writeInt(count);
        });
    }

    /**
     * Four boxes priced at random up to twice the amount at stake; the first is the one picked,
     * and it wins when it is priced below the amount.
     */
    void selectX2(Session s) throws IOException {
        Play p = play(s);
        if (!p.x2Open)
            return;
        p.x2Open = false;
        long money = p.x2Money;
        int bound = (int) Math.min(Integer.MAX_VALUE, 2 * money);
        int[] boxes = new int[4];
        for (int i = 0; i < 4; i++)
            boxes[i] = 1 + p.random(server).nextInt(bound);
        boolean won = boxes[0] < money;
        p.x2Count++;
        if (won) {
            s.account.money += money;
            p.x2Money = 2 * money;
        } else {
            s.account.money -= money;
            p.x2Money = 0;
        }
        int count = p.x2Count;
        s.send(ProcessHandler.ON_SELECT_X2, w -> {
            w.writeBoolean(won);
            for (int b : boxes)
                w.writeInt(b);
            w.writeInt(count);
        });
        pushMoney(s);
    }

    /**
     * The big-win board (jackpots, then big wins) and the bonus board; the client replaces both.
     */
    void sendBoards(Session s) throws IOException {
        sendWinBoards(s, snapshot(jackpots));
    }
}
