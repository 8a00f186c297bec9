/*
 * Drives the real client against an in-process stub server. Each game family is joined from the
 * lobby by its icon and the room's first table, and its seats are matched against the server's own
 * table state. A hand is then awaited to its finish, and the balance and the leave are checked.
 * join, enterRoom and tapFirstTable form the shared path, which TurnTablesTest also uses through
 * the static game. The svip.stub.* properties set the stub's pace and are switched around joins to
 * start a hand at once or hold it. Raw adds a second player on a plain socket, and two tests call
 * decoding and scoring code directly.
 */
package com.telririo.svip.stagegame.base;

import com.telririo.svip.GameHarness;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Table;
import com.telririo.svip.screens.MainScreen.StateGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import stubserver.Lobby;
import stubserver.Session;
import stubserver.Tables;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;

import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.Vector;
import java.util.stream.Collectors;

import static com.telririo.svip.GameHarness.click;
import static com.telririo.svip.GameHarness.field;
import static com.telririo.svip.GameHarness.onRender;
import static com.telririo.svip.GameHarness.server;
import static com.telririo.svip.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * One table of each family, joined by a tap on the room's first table: the seats, the dealt hand,
 * the finish and leaving.
 */
public class CardTableTest {
    /**
     * The client started once for the class. TurnTablesTest stores its own client here too,
     * because the shared join helpers read this field.
     */
    static MainGame game;

    @BeforeAll
    static void start() throws Exception {
        // The stub's timing properties are set before the harness starts. Tests below switch
        // svip.stub.tableStart around each join to choose whether a hand starts at once (1) or
        // waits (60).
        System.setProperty("svip.stub.tableStep", "150");
        System.setProperty("svip.stub.turnSeconds", "1");
        game = GameHarness.start();
        // Every test in this class uses this one logged-in account and finds it again through
        // session().
        GameHarness.login("tables1", "secret1");
    }

    static Session session() {
        return session("tables1");
    }

    /**
     * Looks up a server session by account nick, skipping sessions with no account yet. With no
     * match the test fails with an AssertionError rather than getting null.
     */
    static Session session(String nick) {
        for (Session s : server.sessions)
            if (s.account != null && s.account.nick.equals(nick))
                return s;
        throw new AssertionError("no session");
    }

    /** Icon i of the lobby strip, then the first table of the room; returns once seated. */
    static CasinoStage join(int icon, Class<? extends CasinoStage> stage) {
        enterRoom(icon);
        tapFirstTable();
        // Both conditions are needed: the stage class shows that the right game opened, and a
        // visible seat 0 shows that the user's own seat is filled. The waiting dialog must then be
        // gone, or later clicks would land on it.
        waitFor(() -> stage.isInstance(game.mainScreen.currenStage)
                && game.mainScreen.curentCasino.players[0].isVisible(), "the table");
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        return game.mainScreen.curentCasino;
    }

    static void enterRoom(int icon) {
        MainGame game = GameHarness.game;
        // Going to the menu first, on the render thread, makes every call start from the same
        // screen, whatever stage the previous test left.
        onRender(() -> game.mainScreen.setStage(StateGame.MENU));
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        click(onRender(() -> {
            var item = game.mainScreen.fitSelectGame.listIcon.get(icon);
            // The strip is scrolled to the icon and the scroll is applied at once, so the click's
            // coordinates fall on the item while it is on screen.
            game.mainScreen.fitSelectGame.pane.scrollTo(item.getX(), item.getY(), item.getWidth(), item.getHeight());
            game.mainScreen.fitSelectGame.pane.updateVisualScroll();
            return item;
        }));
        // listTable is private to the room, so it is read by reflection. A room with no rows yet
        // would make tapFirstTable's get(0) fail, hence the hasChildren check.
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM
                && ((Table) field(game.mainScreen.room, "listTable")).hasChildren(), "the room");
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
    }

    static void tapFirstTable() {
        click(onRender(() -> ((Table) field(game.mainScreen.room, "listTable")).getChildren().get(0)));
        // For game ids 8, 2 and 5 a join first asks for the money to bring to the table, and the
        // second choice of that dialog is taken.
        if (game.gameID == 8 || game.gameID == 2 || game.gameID == 5) {
            waitFor(() -> game.mainScreen.dialogRutTien.isShowing, "the money to bring");
            click(BetTablesTest.rutTien(2));
        }
    }

    /** Joins, checks the seats, waits for a dealt hand and its finish, then leaves. */
    static void playOneHand(int icon, Class<? extends CasinoStage> stageClass, boolean cardsAtFinish) {
        // A start delay of 1 makes the stub deal right after the join, so a hand can be awaited.
        System.setProperty("svip.stub.tableStart", "1");
        CasinoStage stage = join(icon, stageClass);
        // the hand after this one waits, so the finish stays on the table
        System.setProperty("svip.stub.tableStart", "60");
        // The stub's own record of the table is the truth that the client's seats are compared
        // with.
        Tables.Table t = Tables.state(session());
        // a withdraw onto the table may still be on its way, so the seats are waited for
        waitFor(() -> {
            for (Tables.Seat seat : t.seats) {
                int i = stage.getPlayer(seat.nick);
                // A seat fails the check when the client has not placed it, when the user's seat
                // is not slot 0, when another seat is at slot 0, or when its name or formatted
                // money differs from the labels.
                if (i < 0 || seat.user != (i == 0) || !seat.name.equals(stage.players[i].lbl_name.getText().toString())
                        || !BaseInfo.formatMoney(seat.money).equals(stage.players[i].lbl_money.getText().toString()))
                    return false;
            }
            return true;
        }, "every seat with its name and money");
        // A hand size of 0 skips the dealt-hand wait. Otherwise the local hand must hold at least
        // that many cards while playing.
        int size = Tables.handSize(t.game);
        if (size > 0)
            waitFor(() -> stage.isPlaying && stage.players[0].cardHand.getCountCard() >= size, "the dealt hand");
        long before = BaseInfo.gI().mainInfo.money;
        // Up to 90 seconds is allowed for the hand to end.
        waitFor(() -> stage.players[0].lbl_result.isVisible(), 90, "the finish");
        onRender(() -> {
            for (Tables.Seat seat : t.seats) {
                ABSUser p = stage.players[stage.getPlayer(seat.nick)];
                String result = p.lbl_result.getText().toString();
                // Each result must start with the win or the loss prefix. Cards must stay shown at
                // the finish only for the families passed true.
                assertTrue(result.startsWith("Thắng") || result.startsWith("Thua"), result);
                if (cardsAtFinish)
                    assertTrue(p.cardHand.getCountCard() > 0);
            }
        });
        // The client's balance arrives after the finish, so it is waited for before the strict
        // comparison with the server account.
        waitFor(() -> BaseInfo.gI().mainInfo.money == session().account.money, "the balance pushed");
        assertEquals(session().account.money, BaseInfo.gI().mainInfo.money);
        click(stage.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
        // -1 in the server session means the server no longer has the user at any table.
        assertEquals(-1, session().table);
    }

    @Test
    public void phomPlaysAHandAndLeaves() {
        playOneHand(2, PhomStage.class, true);
    }

    @Test
    public void tienLenWaitsForItsMasterToStart() {
        // With the start held back, the hand waits for the master, and the user, the only one to
        // join, is master.
        System.setProperty("svip.stub.tableStart", "60");
        CasinoStage stage = join(3, TLMNStage.class);
        HasMasterStage master = (HasMasterStage) stage;
        waitFor(() -> master.btn_batdau.isVisible(), "the start button of the master");
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        assertEquals(BaseInfo.gI().mainInfo.nick, stage.masterID);
        click(master.btn_batdau);
        waitFor(() -> stage.isPlaying && stage.players[0].cardHand.getCountCard() > 0, "the hand started");
        // The start button hides once the hand is dealt.
        assertFalse(onRender(() -> master.btn_batdau.isVisible()));
        click(game.mainScreen.curentCasino.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
        // The same family is then played through once more with the shared helper, without
        // requiring cards at the finish.
        playOneHand(3, TLMNStage.class, false);
    }

    @Test
    public void pokerPlaysAHandAndLeaves() {
        playOneHand(0, PokerStage5.class, true);
    }

    @Test
    public void baCayPlaysAHandAndLeaves() {
        playOneHand(8, BaCayStage5.class, true);
    }

    @Test
    public void mauBinhPlaysAHandAndLeaves() {
        playOneHand(9, MauBinhStage.class, true);
    }

    @Test
    public void xocDiaPlaysAHandAndLeaves() {
        playOneHand(1, XocDiaStage.class, false);
    }

    @Test
    public void chanPlaysAHandAndLeaves() {
        playOneHand(10, ChanStage.class, true);
    }

    @Test
    public void aBalanceBelowTheTablesMinimumAfterAHandTakesTheUserOutWithTheTopUpOffer() {
        System.setProperty("svip.stub.tableStart", "1");
        join(8, BaCayStage5.class);
        long money = session().account.money;
        // Only the server balance is zeroed. The hand started by the delay of 1 is then expected
        // to end with the user out of the table, back in the room, and shown a confirm offer.
        session().account.money = 0;
        try {
            // 30 seconds covers the hand and its finish.
            waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM && game.mainScreen.dialogConfirm.isShowing, 30,
                    "the room and the top-up offer");
            assertEquals(-1, session().table);
            click(field(game.mainScreen.dialogConfirm.groupDialog, "btnOk"));
            waitFor(() -> game.mainScreen.dialogNapTien.isShowing, "the top-up");
        } finally {
            game.mainScreen.dialogNapTien.onHide();
            waitFor(() -> game.mainScreen.dialogNapTien.getStage() == null, "the top-up to close");
            session().account.money = money;
            onRender(() -> BaseInfo.gI().mainInfo.money = money);
        }
    }

    @Test
    public void liengScoresThreeCardsByKind() {
        // ids: suit * 13 + rank, rank 0 = A .. 12 = K
        assertEquals(413, LiengStage5.tinhDiem(new int[]{0, 13, 26}));      // three aces
        assertEquals(401, LiengStage5.tinhDiem(new int[]{1, 14, 27}));      // three twos
        assertEquals(313, LiengStage5.tinhDiem(new int[]{11, 25, 0}));      // Q K A
        assertEquals(302, LiengStage5.tinhDiem(new int[]{2, 14, 13}));      // A 2 3
        assertEquals(308, LiengStage5.tinhDiem(new int[]{6, 20, 34}));      // 7 8 9
        assertEquals(312, LiengStage5.tinhDiem(new int[]{10, 24, 38}));     // J Q K
        assertEquals(200, LiengStage5.tinhDiem(new int[]{10, 23, 11}));     // J J Q
        // With no triple, run or pair the score is one digit: here 4 + 5 + 10 = 19 gives 9.
        assertEquals(9, LiengStage5.tinhDiem(new int[]{3, 17, 9}));         // 4 + 5 + 10
        assertEquals(5, LiengStage5.tinhDiem(new int[]{9, 23, 4}));         // 10 + J + 5
    }

    @Test
    public void infoWinPlayerRanksWinnersAndTiesEqualLastFiveCards() throws Exception {
        // Collects the winners, a null marker and then all rows, so one list comparison checks
        // both vectors and their order.
        Vector<InfoWinTo> got = new Vector<InfoWinTo>();
        CasinoStage before = onRender(() -> game.mainScreen.curentCasino);
        // The current table is swapped for one that only records the callback. The old one is put
        // back in finally, and both swaps run on the render thread.
        onRender(() -> game.mainScreen.curentCasino = new CasinoStage(game.mainScreen) {
            @Override
            public void onInfoWinPlayer(Vector<InfoWinTo> winners, Vector<InfoWinTo> all) {
                got.addAll(winners);
                got.add(null);
                got.addAll(all);
            }
        });
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        // The body is a count byte and then, for each player, a UTF name, a long amount, two zero
        // bytes and a byte-counted list of card bytes.
        w.writeByte(4);
        // a and b hold different ids whose last five share ranks (1..5 against 14..18, each 13
        // apart), so they tie at rank 1. c comes next at 3, after the two tied places, and d, with
        // no cards, comes at 4.
        Object[][] rows = {{"a", 300L, new int[]{0, 1, 2, 3, 4, 5}}, {"b", 200L, new int[]{9, 14, 15, 16, 17, 18}},
                {"c", 100L, new int[]{8, 6, 7, 8, 9, 10}}, {"d", 0L, new int[]{}}};
        for (Object[] r : rows) {
            w.writeUTF((String) r[0]);
            w.writeLong((Long) r[1]);
            w.writeByte(0);
            w.writeByte(0);
            int[] cards = (int[]) r[2];
            w.writeByte(cards.length);
            for (int c : cards)
                w.writeByte(c);
        }
        try {
            // The handler is called directly on the test thread with the built body.
            game.listernerServer.infoWinPlayer(new Message(ProcessHandler.ON_INFO_WIN_PLAYER, bytes.toByteArray()));
        } finally {
            onRender(() -> game.mainScreen.curentCasino = before);
        }
        assertEquals(Arrays.asList("a1", "b1", "c3", null, "a1", "b1", "c3", "d4"),
                got.stream().map(x -> x == null ? null : x.name + x.rank).collect(Collectors.toList()));
    }

    /** A second client speaking the protocol on a raw socket: it logs in and reads what comes. */
    static class Raw {
        /**
         * Connects to the stub on loopback, at the port given by the svip.port property.
         */
        final Socket socket;
        final String user;
        /**
         * Every frame read is queued in arrival order until next() takes it.
         */
        final LinkedBlockingQueue<Message> got = new LinkedBlockingQueue<Message>();

        Raw(String user) throws Exception {
            // The account is created on the stub before the socket opens, so the login below can
            // succeed.
            server.accounts.create(user, "pw");
            this.user = user;
            socket = new Socket(InetAddress.getLoopbackAddress(), Integer.getInteger("svip.port"));
            Thread reader = new Thread(() -> {
                try {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        // A frame is a command byte, an unsigned short length and that many
                        // payload bytes.
                        byte cmd = in.readByte();
                        byte[] data = new byte[in.readUnsignedShort()];
                        in.readFully(data);
                        got.add(new Message(cmd, data));
                    }
                } catch (IOException e) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            // The login carries the user name, the password, a zero byte and an empty string. The
            // constructor returns only after the login success arrives.
            send(SendData.LOGIN, w -> {
                w.writeUTF(user);
                w.writeUTF("pw");
                w.writeByte(0);
                w.writeUTF("");
            });
            next(ProcessHandler.ON_LOGIN_SUCCESS);
        }

        /**
         * The writer fills the message body, and the whole framed message is written to the socket
         * in one call.
         */
        void send(byte cmd, Session.Writer writer) throws IOException {
            Message m = new Message(cmd);
            writer.write(m.writer());
            socket.getOutputStream().write(m.toByteArray());
        }

        /** The next message of this command, the others skipped. */
        DataInputStream next(byte cmd) throws Exception {
            // Waits up to 15 seconds in 100 ms polls. Every message of another command is taken
            // from the queue and dropped, so a later call can no longer see it.
            long end = System.currentTimeMillis() + 15000;
            for (Message m; System.currentTimeMillis() < end; )
                if ((m = got.poll(100, TimeUnit.MILLISECONDS)) != null && m.command == cmd)
                    return m.reader();
            throw new AssertionError("no message " + cmd);
        }

        /** Joins table 201 of room 2 of the game, as the room's first table the game taps. */
        void join(int game) throws Exception {
            // The game id, then room 2, then the table list must arrive before table 201 exists in
            // the session's lobby.
            send(SendData.SEND_GAME_ID, w -> w.writeByte(game));
            send(SendData.JOIN_ROOM, w -> w.writeInt(2));
            next(ProcessHandler.ON_LIST_TABLE);
            // chairs left free for this client and the game's user
            Lobby.table(session(user), 201).nUser = 1;
            send(SendData.JOIN_TABLE, w -> w.writeShort(201));
            next(ProcessHandler.ON_JOIN_TABLE_PLAY_SUCCESS);
        }
    }

    @Test
    public void twoClientsReadyChatSeeAProfileThrowAndTheMasterSetsTheStake() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        // The raw client joins first, so it becomes master of table 201, and the user, tapping the
        // room's first table, sits with it.
        Raw other = new Raw("tables2");
        other.join(0);
        CasinoStage stage = join(2, PhomStage.class);
        Tables.Table t = Tables.state(session());
        assertEquals("tables2", t.master);
        // ready: the button shows to the user who is not ready and readies the seat
        waitFor(() -> stage.btn_sansang.isVisible() && !stage.btn_datcuoc.isVisible(), "the ready button");
        click(stage.btn_sansang);
        waitFor(() -> stage.players[0].img_Ready.isVisible() && !stage.btn_sansang.isVisible(), "the seat ready");
        // chat: a typed line goes to every connection at the table, the sender's included
        click(stage.btn_chat);
        onRender(() -> stage.txt_chat.setText("xin chào"));
        click(stage.btn_gui);
        DataInputStream line = other.next(ProcessHandler.ON_CHAT_MESSAGE);
        // The chat frame carries the sender's nick and the text as two UTF strings.
        assertEquals("tables1 xin chào", line.readUTF() + " " + line.readUTF());
        other.send(SendData.CHAT, w -> {
            w.writeUTF("chào bạn");
            w.writeLong(0);
        });
        waitFor(() -> stage.chat.getText().contains("tables2: "), "the other's line in the chat");
        // The chat log keeps each line as nick, colon and text, in arrival order.
        assertEquals("tables1: xin chào\ntables2: chào bạn", onRender(() -> stage.chat.getText()));
        // a tap on the other's seat: the profile, and an item thrown that both clients see
        ABSUser seat = stage.players[stage.getPlayer("tables2")];
        click(seat.img_Avatar);
        waitFor(() -> game.mainScreen.dialogThongTin.isShowing, "the profile");
        assertTrue(onRender(() -> ((Label) field(game.mainScreen.dialogThongTin.groupDialog, "lblText")).getText().toString())
                .contains("Tài khoản: tables2"));
        click(field(game.mainScreen.dialogThongTin, "btnNem"));
        DataInputStream thrown = other.next(ProcessHandler.ON_SHIT);
        // The throw frame reads as a byte, two ints, and the sender and target nicks.
        assertEquals("1 0 1 tables1 tables2", thrown.readByte() + " " + thrown.readInt() + " " + thrown.readInt() + " "
                + thrown.readUTF() + " " + thrown.readUTF());
        waitFor(() -> seat.lbl_chat.getText().toString().equals("tables1 ném đạo cụ")
                && game.mainScreen.dialogThongTin.getStage() == null, "the throw on the seat");
        // the master leaves: the user is master and sets the stake within the room's steps
        other.send(SendData.OUT_TABLE, w -> {
        });
        waitFor(() -> seat.isEmpty() && stage.btn_datcuoc.isVisible(), "the user made master");
        click(stage.btn_datcuoc);
        waitFor(() -> game.mainScreen.dialogDatCuoc.isShowing, "the stake dialog");
        Table steps = field(game.mainScreen.dialogDatCuoc.groupDialog, "table");
        // Child 1 is the second step, expected to set the stake to 1,000 on both the label and the
        // server table.
        click(onRender(() -> steps.getChildren().get(1)));
        waitFor(() -> stage.lbl_table.getText().toString().endsWith("Cược: 1,000"), "the new stake");
        assertEquals(1000, t.stake);
        waitFor(() -> game.mainScreen.dialogThongBao.isShowing, "the notice of the stake");
        onRender(() -> game.mainScreen.dialogThongBao.onHide());
        waitFor(() -> game.mainScreen.dialogThongBao.getStage() == null, "the notice to close");
        // Closing the socket ends the raw client's reader thread before the user leaves.
        other.socket.close();
        click(stage.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
    }

    @Test
    public void aTableJoinedAgainStartsWithTheChatClosed() {
        // The chat is opened before leaving, to check that its open state does not carry over to
        // the next join.
        CasinoStage stage = join(3, TLMNStage.class);
        click(stage.btn_chat);
        click(stage.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
        CasinoStage again = join(3, TLMNStage.class);
        assertFalse(onRender(() -> again.chat.isVisible() || again.txt_chat.isVisible() || again.btn_gui.isVisible()));
        click(again.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
    }

    @Test
    public void anInvitationSeatsTheOtherClientAtTheTable() throws Exception {
        System.setProperty("svip.stub.tableStart", "60");
        Raw other = new Raw("tables3");
        // Entering the room first fills the session's lobby tables, so the first one can be given
        // a free chair before join taps it.
        enterRoom(3);
        // a chair left free for the invited player
        Lobby.tables(session()).get(0).nUser = 1;
        CasinoStage stage = join(3, TLMNStage.class);
        click(stage.btn_moi);
        waitFor(() -> game.mainScreen.dialogMoiBan.isShowing, "the players free to invite");
        Table rows = field(game.mainScreen.dialogMoiBan.groupDialog, "table");
        // The invite list rows are labels, and the one starting with the raw client's nick is
        // tapped.
        click(onRender(() -> rows.getChildren().select(a -> ((Label) a).getText().toString().startsWith("tables3"))
                .iterator().next()));
        waitFor(() -> game.mainScreen.dialogMoiBan.getStage() == null, "the list to go");
        // The invitation frame holds the inviter's nick, a second string skipped here, the game id
        // and the table id. The accept echoes the ids back with a long of -1.
        DataInputStream invite = other.next(ProcessHandler.ON_INVITE);
        assertEquals("tables1", invite.readUTF());
        invite.readUTF();
        byte gameId = invite.readByte();
        short tableId = invite.readShort();
        other.send(SendData.ACCEPT_INVITE_FRIEND, w -> {
            w.writeByte(gameId);
            w.writeShort(tableId);
            w.writeLong(-1);
        });
        other.next(ProcessHandler.ON_JOIN_TABLE_PLAY_SUCCESS);
        waitFor(() -> stage.getPlayer("tables3") > 0, "the invited player seated");
        other.socket.close();
        // Closing the raw socket alone is expected to take the invited player off the table.
        waitFor(() -> stage.getPlayer("tables3") < 0, "the closed connection gone from the table");
        click(stage.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
    }

    @Test
    public void aLateJoinerWatchesThenSitsAtTheNextHand() throws Exception {
        System.setProperty("svip.stub.tableStart", "1");
        // A start delay of 1 and a step of 1000 let the raw client's hand start and run slowly, so
        // the user's tap arrives while it is still being played.
        System.setProperty("svip.stub.tableStep", "1000");
        Raw other = new Raw("tables4");
        other.join(1);
        enterRoom(3);
        // The hand must already have started when the user taps, which makes the user a viewer.
        other.next(ProcessHandler.ON_START_SUCCESS);
        tapFirstTable();
        // The normal pace is restored so the hand ends and the next one, with the user seated at
        // slot 0, comes within 60 seconds.
        System.setProperty("svip.stub.tableStep", "150");
        waitFor(() -> BaseInfo.gI().isView && game.mainScreen.curentCasino.getPlayer("tables4") >= 0, "watching the hand");
        waitFor(() -> !BaseInfo.gI().isView && game.mainScreen.curentCasino.getPlayer("tables1") == 0, 60, "seated at the next hand");
        // Holding back the next start keeps the table idle while the user leaves.
        System.setProperty("svip.stub.tableStart", "60");
        other.socket.close();
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        click(game.mainScreen.curentCasino.btn_leave);
        waitFor(() -> game.mainScreen.stateGame == StateGame.ROOM, "back in the room");
    }

    @Test
    public void cancelOnTheTopUpOfferOfAFailedJoinOpensNothing() {
        long money = session().account.money;
        enterRoom(3);
        // The zero balance is set after entering the room, so only the join is refused. It is
        // restored as soon as the offer shows.
        session().account.money = 0;
        try {
            tapFirstTable();
            waitFor(() -> game.mainScreen.dialogConfirm.isShowing, "the top-up offer");
        } finally {
            session().account.money = money;
        }
        waitFor(() -> game.mainScreen.dialogWaitting.getStage() == null, "the waiting dialog to go");
        // Cancel must close the offer without opening the top-up dialog.
        click(field(game.mainScreen.dialogConfirm.groupDialog, "btnCancel"));
        waitFor(() -> game.mainScreen.dialogConfirm.getStage() == null, "the offer to close");
        assertFalse(onRender(() -> game.mainScreen.dialogNapTien.isShowing));
    }
}
