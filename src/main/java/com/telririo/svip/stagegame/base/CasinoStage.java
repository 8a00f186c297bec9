/*
 * The shared table stage for the card games. Every message callback reads its fields through read,
 * which yields null for a payload that cannot be read and makes the callback drop the message. The
 * callback then hands the change to post, which keeps the order in which messages arrived. Seats
 * are indexed by screen position, with a seated local player at 0. Shared state (pot, currentBet,
 * level, myLevel, isPlaying, isStart, masterID) is set by the hand callbacks and cleared by
 * clearTable, resetData and resetCasino. Subclasses add their own seats through createPlayer,
 * their moves through tableButton and onTurn, and extra hiding through disableAllBtnTable.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.screens.MainScreen;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * The card table every game shares: the seats, the cards in the middle, the status line with its
 * countdown, the pot, the chat and the table's buttons. The server's table callbacks land here; each
 * reads what it needs on the network thread and changes the table on the render thread.
 *
 * Layouts of the messages the table reads (after what ListernerServer already read):
 * join / join view: i16 table, i64 stake, UTF master, i8 n, n x (UTF nick, UTF name, UTF avatar link,
 * i32 avatar id, i8 chair, i64 money, bool ready);
 * the cards of seats: i8 n, n x (UTF nick, i8 m, m x i8 card);
 * finish: i8 n, n x (UTF nick, i8 rank, i64 won, i64 money, i8 m, m x i8 card);
 * the next turn: UTF nick, i8 seconds (after a turn nick: i8 seconds); a seat's card: UTF nick,
 * i8 card; a seat's stake: UTF nick, i64 money; a line of cards or amounts: i8 n, n x (i8 | i64);
 * a countdown: i8 seconds; a notice: UTF text; a seat's action: UTF nick.
 */
public class CasinoStage extends GameStage {
    /**
     * The countdown used when setTurn's message gives no readable seconds, when a Sâm question
     * arrives, and when a fold names the next player directly.
     */
    public static final int TURN_SECONDS = 15;

    /**
     * Indexed by screen seat. Seated players are rotated so the local player is at 0, while
     * viewers see chair numbers as seats.
     */
    public ABSUser[] players;
    public ChatTable chat;
    public MyButton btn_sansang, btn_leave, btn_chat, btn_moi, btn_datcuoc, btn_gui;
    public MyTextField txt_chat;
    public boolean isExit;
    /**
     * Set true by startTableOk and onStartForView. onFinishGame, resetData and resetCasino set it
     * back to false, and BetStage shows its moves only while it is true.
     */
    public boolean isPlaying;
    public boolean isStart;
    /**
     * Kept so that onFinishGame can re-apply the master's marks after the result.
     */
    public String masterID;
    public ArrayCard cardTable;
    public Label lbl_table, lbl_status, lbl_pot, lbl_info;
    /**
     * pot is the running total shown in lbl_pot. currentBet is the last bet amount, which a call
     * (onHaveNickTheo) adds to the pot again.
     */
    public long pot, currentBet;
    /** The raises of the hand, and those the local seat has met: what it has to call is the difference. */
    public long level, myLevel;
    /**
     * Seconds left on the status countdown, as a float that act lowers each frame.
     */
    private float statusTime;
    private String statusText = "";
    private final int numberSeat;
    /**
     * Static and set by every constructor, so post treats the thread that built the most recent
     * CasinoStage as the render thread. Stages must therefore be built there for post to run
     * inline.
     */
    private static Thread renderThread;

    public CasinoStage(MainScreen screen) {
        this(screen, 4);
    }

    protected CasinoStage(MainScreen screen, int numberSeat) {
        super(screen);
        this.numberSeat = numberSeat;
        renderThread = Thread.currentThread();
        ResourceManager res = ResourceManager.shared();

        Image bkg = new Image(res.table);
        bkg.setSize(960, 540);
        bkg.setTouchable(Touchable.disabled);
        addActor(bkg);

        lbl_table = label(res.lblFontNew16, 10, 510, 500, Align.left);
        lbl_info = label(res.lblFontNew14, 10, 486, 600, Align.left);
        lbl_status = label(res.lblFontNew22, 280, 350, 400, Align.center);
        lbl_pot = label(res.lblFontNew18, 280, 205, 400, Align.center);
        lbl_pot.setColor(Color.GOLD);

        cardTable = new ArrayCard(1, 300, false, 0, true, false, screen.game);
        cardTable.setPosition(290, 245);
        addActor(cardTable);

        players = new ABSUser[numberSeat];
        for (int i = 0; i < numberSeat; i++) {
            players[i] = createPlayer(i);
            addActor(players[i]);
            // With nine seats, every seat except 0, 4 and 5 gets its texts moved beside the
            // avatar. Those three are the bottom seat and the two top seats in SEATS_9.
            if (numberSeat == 9 && i != 4 && i != 5 && i != 0)
                besideAvatar(players[i]);
        }

        btn_sansang = button("Sẵn sàng", 425, 160);
        btn_sansang.setVisible(false);
        btn_leave = button("Rời bàn", 850, 490);
        btn_chat = button("Chat", 850, 440);

        chat = new ChatTable();
        chat.setPosition(600, 110);
        addActor(chat);
        // This must run after the seats and the chat exist, because it adds a listener to every
        // entry of players.
        initShared();
    }

    /** The controls every table shares: chat line, invitations, the master's stake, a seat's profile. */
    private void initShared() {
        btn_moi = button("Mời", 740, 10);
        btn_datcuoc = button("Mức cược", 850, 10);
        // Hidden from the start; setMaster shows it only to a master who is not viewing.
        btn_datcuoc.setVisible(false);
        txt_chat = new MyTextField("", ResourceManager.shared().txtStyleChat);
        txt_chat.setMessageText("Nhập nội dung");
        txt_chat.setBounds(600, 70, 135, 36);
        // A tap on the chat field opens the on-screen keyboard bound to this field.
        txt_chat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txt_chat, false, "Nhập nội dung");
                // Closing the keyboard sends the text as if "Gửi" had been tapped.
                screen.keyboard.onShow("Gửi", true, null, false, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        onButton("Gửi");
                    }
                }, null);
            }
        });
        addActor(txt_chat);
        btn_gui = button("Gửi", 740, 68);
        // The chat line stays hidden until the Chat button opens the panel.
        showChatLine(false);
        for (final ABSUser p : players)
            p.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Taps on an empty seat or on the player's own seat are ignored. Any other
                    // seat asks the server for that player's details.
                    if (!p.isEmpty() && !isMe(p.getName()))
                        SendData.onDetailUser(p.getName());
                }
            });
    }

    private void showChatLine(boolean show) {
        txt_chat.setVisible(show);
        btn_gui.setVisible(show);
    }

    private Label label(Label.LabelStyle style, float x, float y, float width, int align) {
        Label l = new Label("", style);
        l.setAlignment(align);
        l.setWidth(width);
        l.setPosition(x, y);
        l.setTouchable(Touchable.disabled);
        addActor(l);
        return l;
    }

    /**
     * The tap is routed by the button's text through onButton, so the text must match one of
     * onButton's branches exactly; any other text does nothing.
     */
    private MyButton button(String text, float x, float y) {
        MyButton b = new MyButton(text, ResourceManager.shared().button_xanh,
                FontManager.getInstance().font_notoSans16, Color.WHITE) {
            @Override
            public void precessClicked() {
                onButton(text);
            }
        };
        b.setSize(100, 40);
        // The children are resized as well, so the background and the text both fill the 100x40
        // button.
        for (Actor a : b.getChildren())
            a.setSize(100, 40);
        b.setPosition(x, y);
        addActor(b);
        return b;
    }

    /** A button of a game's own move in the table's style, hidden until the move is open; a tap runs the move. */
    protected MyButton tableButton(String text, float x, float y, final Runnable move) {
        MyButton b = new MyButton(text, ResourceManager.shared().button_xanh,
                FontManager.getInstance().font_notoSans16, Color.WHITE) {
            @Override
            public void precessClicked() {
                move.run();
            }
        };
        b.setSize(100, 40);
        for (Actor a : b.getChildren())
            a.setSize(100, 40);
        b.setPosition(x, y);
        b.setVisible(false);
        addActor(b);
        return b;
    }

    void onButton(String name) {
        if (name.equals("Sẵn sàng")) {
            // The ready button is hidden before the request goes out, so a second tap cannot send
            // it again.
            btn_sansang.setVisible(false);
            SendData.onReady();
        } else if (name.equals("Rời bàn")) {
            screen.dialogWaitting.onShow();
            // A viewer and a seated player leave through different requests. The waiting dialog
            // stays up until the server replies.
            if (BaseInfo.gI().isView)
                SendData.onExitforView();
            else
                SendData.onOutTable();
        } else if (name.equals("Chat")) {
            if (chat.isShow)
                chat.onHide();
            else
                chat.onShow();
            // The chat line's visibility follows the panel's state after the toggle.
            showChatLine(chat.isShow);
        } else if (name.equals("Gửi")) {
            // Only text that is not blank is sent, and it is trimmed first; the field is cleared
            // either way.
            if (!txt_chat.getText().trim().isEmpty())
                SendData.onChat(txt_chat.getText().trim());
            txt_chat.setText("");
        } else if (name.equals("Mời")) {
            screen.dialogWaitting.onShow();
            SendData.onListInvite();
        } else if (name.equals("Mức cược")) {
            screen.dialogDatCuoc.onShow();
        }
    }

    /**
     * In the columns of the nine seats the result goes beside the avatar, the chat line under it, wide enough for a
     * rank line. Where the chip lies under the cards (Liêng, Ba cây), the result goes above the cards and the chat
     * line under the chip.
     */
    private void besideAvatar(ABSUser p) {
        // Seats on the right half put their text 150 to the left of the avatar; all other seats
        // put it 70 to the right.
        float x = isRightSide(p.pos) ? -150 : 70;
        boolean chipBelow = p.chip.getY() < 0;
        // A chip with y < 0 marks the layout where the chip lies under the cards. There the result
        // moves up to 45 and the chat line goes down to -44.
        p.lbl_result.setPosition(x, chipBelow ? 45 : 10);
        p.lbl_chat.setWidth(160);
        p.lbl_chat.setPosition(x - 20, chipBelow ? -44 : -20);
    }

    /** The seat at screen position i; stages with a seat class of their own return that. */
    protected ABSUser createPlayer(int i) {
        return new ABSUser(i, this);
    }

    // ------------------------------------------------------------------ seats on the screen

    private static final float[][] SEATS_2 = {{200, 70}, {440, 430}};
    private static final float[][] SEATS_4 = {{200, 70}, {860, 280}, {440, 430}, {40, 280}};
    private static final float[][] SEATS_5 = {{200, 70}, {860, 190}, {680, 420}, {220, 420}, {40, 190}};
    private static final float[][] SEATS_9 = {{240, 70}, {860, 120}, {860, 245}, {860, 370}, {640, 430},
            {260, 430}, {40, 370}, {40, 245}, {40, 120}};

    private float[] seat(int pos) {
        // Chosen by seat count: up to 2 uses SEATS_2, 3 or 4 uses SEATS_4, 5 uses SEATS_5, and
        // anything larger uses SEATS_9.
        float[][] seats = numberSeat <= 2 ? SEATS_2 : numberSeat <= 4 ? SEATS_4 : numberSeat <= 5 ? SEATS_5 : SEATS_9;
        // The position wraps around the chosen table. For example, pos 5 on a four-seat layout
        // gives 5 % 4 = 1.
        return seats[pos % seats.length];
    }

    public float getSeatX(int pos) {
        return seat(pos)[0];
    }

    public float getSeatY(int pos) {
        return seat(pos)[1];
    }

    /** Seats on the right half lay their cards to the left of the avatar. */
    public boolean isRightSide(int pos) {
        // Seat 0 is excluded by index. On four seats only pos 1 (x = 860) is on the right side; on
        // five seats pos 1 and 2 are.
        return pos != 0 && getSeatX(pos) > 480;
    }

    /**
     * Returns the first seat whose name equals nick. A null or unknown nick gives -1, so seatOf
     * returns null and the callers do nothing.
     */
    public int getPlayer(String nick) {
        for (int i = 0; i < players.length; i++)
            if (nick != null && nick.equals(players[i].getName()))
                return i;
        return -1;
    }

    private ABSUser seatOf(String nick) {
        int i = getPlayer(nick);
        return i < 0 ? null : players[i];
    }

    /**
     * Compares with the profile's nick; a null nick never matches.
     */
    private static boolean isMe(String nick) {
        return nick != null && nick.equals(BaseInfo.gI().mainInfo.nick);
    }

    // ------------------------------------------------------------------ helpers

    protected interface Reader<T> {
        T read(DataInputStream r) throws IOException;
    }

    /**
     * An IOException, such as a payload shorter than the layout, is printed and turned into null.
     * Most callers drop the message on null; setTurn falls back to TURN_SECONDS, and a null nick
     * finds no seat.
     */
    protected static <T> T read(Message msg, Reader<T> reader) {
        try {
            return reader.read(msg.reader());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** On the render thread (where ProcessHandler runs the callbacks) at once, keeping the messages' order. */
    protected static void post(Runnable r) {
        // On the render thread the change happens at once; from any other thread it is queued.
        // Either way changes are applied in the order the callbacks called post.
        if (Thread.currentThread() == renderThread)
            r.run();
        else
            Gdx.app.postRunnable(r);
    }

    protected static int[] readCards(DataInputStream r) throws IOException {
        // The count and the cards are signed bytes, so this layout fits at most 127 cards, each
        // from -128 to 127.
        int[] cards = new int[r.readByte()];
        for (int i = 0; i < cards.length; i++)
            cards[i] = r.readByte();
        return cards;
    }

    private static long[] readAmounts(DataInputStream r) throws IOException {
        long[] v = new long[r.readByte()];
        for (int i = 0; i < v.length; i++)
            v[i] = r.readLong();
        return v;
    }

    /**
     * Amounts are separated by two spaces, for example "100  200", and an empty array gives "".
     */
    private static String join(long[] v) {
        StringBuilder b = new StringBuilder();
        for (long x : v)
            b.append(b.length() == 0 ? "" : "  ").append(BaseInfo.formatMoney(x));
        return b.toString();
    }

    /** The status line; with seconds it counts down. */
    protected void setStatus(String text, int seconds) {
        statusText = text;
        statusTime = seconds;
        // setStatus("Xóc đĩa", 10) shows "Xóc đĩa 10". Zero seconds shows the text alone, and act
        // then leaves the label unchanged.
        lbl_status.setText(seconds > 0 ? text + " " + seconds : text);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (statusTime > 0) {
            // The countdown is clamped at 0 and the label shows whole seconds rounded up, so 9.2
            // seconds left reads 10. At 0 the number disappears and updates stop.
            statusTime = Math.max(0, statusTime - delta);
            lbl_status.setText(statusTime > 0 ? statusText + " " + (int) Math.ceil(statusTime) : statusText);
        }
    }

    private void chatSeat(final String nick, final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                // A nick with no seat is ignored.
                ABSUser p = seatOf(nick);
                if (p != null)
                    p.showChat(text);
            }
        });
    }

    private void status(final String text, final int seconds) {
        post(new Runnable() {
            @Override
            public void run() {
                setStatus(text, seconds);
            }
        });
    }

    /**
     * Must run on the render thread, which is why every caller goes through post. Each seat's turn
     * mark is cleared before the named seat is marked with its seconds.
     */
    private void turn(final String nick, final int seconds) {
        for (ABSUser p : players)
            p.setInfo(false, false, false, 0);
        ABSUser p = seatOf(nick);
        if (p != null)
            p.setInfo(false, false, true, seconds);
        // onTurn is called even when the nick is empty or has no seat, so subclasses can hide
        // their moves in that case.
        onTurn(nick);
    }

    /** Whose turn it is now (none: an empty nick); a stage with moves of its own shows them on the player's turn. */
    protected void onTurn(String nick) {
    }

    protected static boolean isMyTurn(String nick) {
        return isMe(nick) && !BaseInfo.gI().isView;
    }

    private void turnAfter(Message msg) {
        // Reads the nick and seconds that several messages carry after their own fields.
        final Object[] next = read(msg, r -> new Object[]{r.readUTF(), (int) r.readByte()});
        if (next != null)
            post(() -> turn((String) next[0], (Integer) next[1]));
    }

    private void showSeatCards(Message msg) {
        // Shared by every callback whose message is a list of seats with their cards: each listed
        // seat gets those cards shown as its finished hand.
        final ArrayList<Object[]> seats = read(msg, r -> {
            ArrayList<Object[]> l = new ArrayList<Object[]>();
            for (int n = r.readByte(), i = 0; i < n; i++)
                l.add(new Object[]{r.readUTF(), readCards(r)});
            return l;
        });
        if (seats != null)
            post(() -> {
                for (Object[] s : seats)
                    allCardFinishNow((String) s[0], (int[]) s[1]);
            });
    }

    private void allCardFinishNow(String nick, int[] cards) {
        ABSUser p = seatOf(nick);
        if (p != null)
            p.setCardHandInFinishGame(cards);
    }

    private void seatCard(Message msg, final String text, final boolean toHand) {
        final Object[] v = read(msg, r -> new Object[]{r.readUTF(), (int) r.readByte()});
        if (v != null)
            post(() -> {
                ABSUser p = seatOf((String) v[0]);
                if (p == null)
                    return;
                p.showChat(text);
                // With toHand the card joins the seat's hand, passing true only for seat 0;
                // otherwise it replaces the middle cards as a single card.
                if (toHand)
                    p.addToCardHand((Integer) v[1], p.pos == 0);
                else
                    cardTable.setArrCard(new int[]{(Integer) v[1]});
            });
    }

    private void seatAction(Message msg, String text) {
        String nick = read(msg, r -> r.readUTF());
        if (nick != null)
            chatSeat(nick, text);
    }

    private void countdown(Message msg, String text) {
        // A single signed byte of seconds, used for the countdown.
        Byte s = read(msg, DataInputStream::readByte);
        if (s != null)
            status(text, s);
    }

    // ------------------------------------------------------------------ join, seats, leave

    public void onJoinTablePlaySuccess(Message msg) {
        join(msg, false);
    }

    public void onJoinView(Message msg) {
        join(msg, true);
    }

    /**
     * The whole payload is read before anything changes, so a payload that cannot be read leaves
     * the table as it was.
     */
    private void join(Message msg, final boolean view) {
        final Object[] table = read(msg, r -> {
            short id = r.readShort();
            long stake = r.readLong();
            String master = r.readUTF();
            PlayerInfo[] infos = new PlayerInfo[r.readByte()];
            boolean[] ready = new boolean[infos.length];
            for (int i = 0; i < infos.length; i++) {
                PlayerInfo p = new PlayerInfo();
                p.nick = r.readUTF();
                p.displayname = r.readUTF();
                p.link_avatar = r.readUTF();
                p.idAvata = r.readInt();
                p.posServer = r.readByte();
                // pos starts as the chair and is rewritten to the screen seat by setPlayerInfo or
                // setPlayerInfoView.
                p.pos = p.posServer;
                p.money = r.readLong();
                ready[i] = r.readBoolean();
                infos[i] = p;
            }
            return new Object[]{id, stake, master, infos, ready};
        });
        if (table == null)
            return;
        // These are set on the calling thread before post, so setTableName inside the posted block
        // already sees the new id and stake.
        BaseInfo.gI().isView = view;
        BaseInfo.gI().idTable = (Short) table[0];
        BaseInfo.gI().betMoney = (Long) table[1];
        post(() -> {
            resetCasino();
            isExit = false;
            PlayerInfo[] infos = (PlayerInfo[]) table[3];
            boolean[] ready = (boolean[]) table[4];
            // If the local nick is not in the list, myChair stays 0 and chairs map to seats
            // unchanged.
            byte myChair = 0;
            for (PlayerInfo p : infos)
                if (isMe(p.nick))
                    myChair = p.posServer;
            for (int i = 0; i < infos.length; i++) {
                if (view)
                    setPlayerInfoView(infos[i], infos[i].posServer);
                else
                    setPlayerInfo(infos[i], myChair);
                // The ready flag is applied after the seat is filled, by looking the seat up by
                // nick.
                ABSUser p = seatOf(infos[i].nick);
                if (p != null)
                    p.setReady(ready[i]);
            }
            setTableName("Bàn ");
            setMaster((String) table[2]);
        });
    }

    /** Seats a player relative to the local player's chair, so the local player sits at 0. */
    public void setPlayerInfo(PlayerInfo info, byte myServerPos) {
        // Java's % can be negative, hence the extra + length. For example, with 4 seats, my chair
        // 2 and a player at chair 1: ((1 - 2) % 4 + 4) % 4 = 3.
        int seat = ((info.posServer - myServerPos) % players.length + players.length) % players.length;
        info.pos = (byte) seat;
        players[seat].CreateInfoPlayer(info);
    }

    /** A viewer has no seat of their own: chairs are seats. */
    public void setPlayerInfoView(PlayerInfo info, byte pos) {
        // The chair wraps around the seat count: chair 5 on 4 seats lands on seat 1.
        int seat = pos % players.length;
        info.pos = (byte) seat;
        players[seat].CreateInfoPlayer(info);
    }

    public void removePlayer(String nick) {
        ABSUser p = seatOf(nick);
        if (p != null)
            p.setExit();
    }

    public void setMaster(String nick) {
        masterID = nick;
        // Only a master who is not viewing gets the button for setting the stake.
        btn_datcuoc.setVisible(!BaseInfo.gI().isView && isMe(nick));
        for (ABSUser p : players)
            p.setMaster(nick != null && nick.equals(p.getName()));
    }

    public void setTableName(String name) {
        // For example, with id 12 it shows "Bàn 12 - Cược: " followed by the formatted stake.
        lbl_table.setText(name + BaseInfo.gI().idTable + " - Cược: " + BaseInfo.formatMoney(BaseInfo.gI().betMoney));
    }

    public void onSetMoneyTable(long money) {
        // The stake is stored at once on the calling thread; the label is updated on the render
        // thread.
        BaseInfo.gI().betMoney = money;
        post(() -> setTableName("Bàn "));
    }

    public void setLuatChoi(final byte rule) {
        // The rule is shown as its raw byte value.
        post(() -> lbl_info.setText("Luật chơi: " + rule));
    }

    public void onUpdateMoneyTbl(Message msg) {
        final ArrayList<Object[]> rows = read(msg, r -> {
            ArrayList<Object[]> l = new ArrayList<Object[]>();
            for (int n = r.readByte(), i = 0; i < n; i++)
                l.add(new Object[]{r.readUTF(), r.readLong()});
            return l;
        });
        if (rows != null)
            post(() -> {
                for (Object[] row : rows) {
                    ABSUser p = seatOf((String) row[0]);
                    if (p != null)
                        p.setMoney((Long) row[1]);
                }
            });
    }

    /** Everything back to an empty table. */
    public void resetCasino() {
        // Unlike resetData, every seat is emptied. This runs on the caller's thread rather than
        // through post, so it must be called from the render thread, as join does.
        for (ABSUser p : players)
            p.setExit();
        clearTable();
        masterID = null;
        isPlaying = false;
        isStart = false;
        chat.onHide();
        showChatLine(false);
        disableAllBtnTable();
    }

    private void clearTable() {
        cardTable.reset();
        pot = 0;
        // The chained assignment sets currentBet, level and myLevel to 0 together.
        currentBet = level = myLevel = 0;
        lbl_pot.setText("");
        lbl_info.setText("");
        setStatus("", 0);
    }

    /** The hand is over or the table is left: the seats keep their players, the cards go. */
    public void resetData() {
        // Seats keep their players; only their hand state goes, and pot and levels are cleared by
        // clearTable.
        post(() -> {
            isPlaying = false;
            isStart = false;
            clearTable();
            for (ABSUser p : players)
                if (!p.isEmpty())
                    p.resetData();
        });
    }

    /**
     * Clears only the middle cards, pot, levels, labels and status; seat hands and the isPlaying
     * flag are left as they are.
     */
    public void resetGameChan() {
        post(this::clearTable);
    }

    /**
     * The base version hides only the ready button. Subclasses such as BetStage override it to
     * hide their moves as well.
     */
    public void disableAllBtnTable() {
        btn_sansang.setVisible(false);
    }

    public void onTimeAuToStart(byte seconds) {
        status("Ván mới bắt đầu sau", seconds);
    }

    // ------------------------------------------------------------------ the hand

    public void startTableOk(final int[] cards, Message msg, final String[] nicks) {
        // clearTable resets pot, level and myLevel, so each hand's betting starts from 0.
        post(() -> {
            clearTable();
            isPlaying = true;
            disableAllBtnTable();
            int[] backs = new int[cards.length];
            // Other seats get as many -1 entries as the local hand has cards, for example {-1, -1,
            // -1} for three cards.
            Arrays.fill(backs, -1);
            for (ABSUser p : players)
                if (!p.isEmpty())
                    p.resetData();
            // The real cards go only to a listed seat that is at position 0 and is the local
            // player; every other listed seat gets the backs.
            for (String nick : nicks) {
                ABSUser p = seatOf(nick);
                if (p != null)
                    p.setCardHand(p.pos == 0 && isMe(nick) ? cards : backs);
            }
            BaseInfo.gI().startchiabaiAudio();
        });
    }

    public void onStartForView(final String[] nicks, Message msg) {
        // A viewer's start carries only the card count, and every listed seat gets that many -1
        // entries.
        final Byte count = read(msg, DataInputStream::readByte);
        if (count == null)
            return;
        post(() -> {
            clearTable();
            isPlaying = true;
            int[] backs = new int[count];
            Arrays.fill(backs, -1);
            for (String nick : nicks) {
                ABSUser p = seatOf(nick);
                if (p != null)
                    p.setCardHand(backs);
            }
        });
    }

    public void setTurn(final String nick, Message msg) {
        final Byte seconds = read(msg, DataInputStream::readByte);
        // If the seconds byte cannot be read, the turn runs with TURN_SECONDS.
        post(() -> turn(nick, seconds == null ? TURN_SECONDS : seconds));
    }

    public void onFireCard(final String nick, final String cuocGa, final int[] cards) {
        post(() -> {
            ABSUser p = seatOf(nick);
            if (p != null)
                p.removeCards(cards);
            // The middle shows only the cards just played, replacing what was there.
            cardTable.setArrCard(cards);
            // The text is shown only when it is present and not empty.
            if (cuocGa != null && !cuocGa.isEmpty())
                lbl_info.setText(cuocGa);
        });
    }

    public void onFireCardFail() {
        status("Bài đánh không hợp lệ", 0);
    }

    public void onFinishTurn() {
        post(() -> cardTable.reset());
    }

    public void allCardFinish(final String nick, final int[] cards) {
        post(() -> allCardFinishNow(nick, cards));
    }

    public void InfoCardPlayerInTbl(Message msg) {
        showSeatCards(msg);
    }

    public void onInfome(Message msg) {
        showSeatCards(msg);
    }

    /** The result of the hand: each seat's cards, result line, money. */
    public void onFinishGame(Message msg) {
        // Each row holds the nick, rank, amount won, money, and the seat's cards.
        final ArrayList<Object[]> rows = read(msg, r -> {
            ArrayList<Object[]> l = new ArrayList<Object[]>();
            for (int n = r.readByte(), i = 0; i < n; i++)
                l.add(new Object[]{r.readUTF(), (int) r.readByte(), r.readLong(), r.readLong(), readCards(r)});
            return l;
        });
        if (rows == null)
            return;
        post(() -> {
            isPlaying = false;
            isStart = false;
            setStatus("", 0);
            for (ABSUser p : players)
                p.setInfo(false, false, false, 0);
            for (Object[] row : rows) {
                ABSUser p = seatOf((String) row[0]);
                if (p == null)
                    continue;
                int rank = (Integer) row[1];
                // An empty card list leaves the seat's current hand shown.
                if (((int[]) row[4]).length > 0)
                    p.setCardHandInFinishGame((int[]) row[4]);
                // Ranks 1 and 5 show "Thắng"; every other rank shows "Thua".
                p.setResult(rank == 1 || rank == 5 ? "Thắng" : "Thua", (Long) row[2], (Long) row[3]);
                p.setRank(rank);
                p.flyMoney_Thang((Long) row[2], this);
            }
            // Re-applies the master marks and the stake button from masterID.
            setMaster(masterID);
        });
    }

    /** Ranked hands (Poker, Xì tố, Liêng): the kind of each hand and the winners' places. */
    public void onInfoWinPlayer(final Vector<InfoWinTo> winners, final Vector<InfoWinTo> all) {
        post(() -> {
            for (InfoWinTo w : all) {
                ABSUser p = seatOf(w.name);
                if (p == null)
                    continue;
                // Widening from byte to int keeps the sign of each card value.
                int[] cards = new int[w.arrCard.length];
                for (int i = 0; i < cards.length; i++)
                    cards[i] = w.arrCard[i];
                if (cards.length > 0)
                    p.setCardHandInFinishGame(cards);
                p.setLoaiBai(w.typeCard);
            }
            // Each winner gets a chat line such as "Hạng 1: +" followed by the formatted money.
            for (InfoWinTo w : winners) {
                ABSUser p = seatOf(w.name);
                if (p != null)
                    p.showChat("Hạng " + w.rank + ": +" + BaseInfo.formatMoney(w.money));
            }
        });
    }

    // ------------------------------------------------------------------ chat and items

    public void onMsgChat(final String nick, final String text, final String display) {
        post(() -> {
            // The chat shows the nick when the display name is null or empty.
            chat.addChat(display == null || display.isEmpty() ? nick : display, text);
            ABSUser p = seatOf(nick);
            if (p != null)
                p.showChat(text);
        });
    }

    public void onNemDaocu(int item, String from, String to) {
        // The notice appears over the receiving seat.
        chatSeat(to, from + " ném đạo cụ");
    }

    // ------------------------------------------------------------------ Phỏm

    public void onGetCardNocSuccess(final String nick, final int card) {
        post(() -> {
            ABSUser p = seatOf(nick);
            if (p != null)
                p.addToCardHand(card, p.pos == 0);
        });
    }

    public void onEatCardSuccess(String isSame, final String nick, final int card) {
        post(() -> {
            // The eaten card leaves the middle and joins the eater's hand.
            cardTable.removeCards(new int[]{card});
            ABSUser p = seatOf(nick);
            if (p != null) {
                p.addToCardHand(card, p.pos == 0);
                p.showChat("Ăn");
            }
        });
    }

    public void onBalanceCard(String nick, String isSame, int card) {
        chatSeat(nick, "Chuyển bài");
    }

    public void onAttachCard(final String nick, final String toNick, final int[] cards, int[] phom) {
        post(() -> {
            ABSUser p = seatOf(nick);
            if (p != null) {
                p.removeCards(cards);
                p.showChat("Gửi bài");
            }
            ABSUser q = seatOf(toNick);
            if (q != null) {
                q.baiHa.removeCards(phom);
                for (int c : phom)
                    q.baiHa.addCard(c);
            }
        });
    }

    public void onDropPhomSuccess(final String nick, final int[] cards) {
        post(() -> {
            ABSUser p = seatOf(nick);
            if (p != null) {
                p.removeCards(cards);
                p.showChat("Hạ phỏm");
                for (int c : cards)
                    p.baiHa.addCard(c);
            }
        });
    }

    public void onPhomha(Message msg) {
        showSeatCards(msg);
    }

    // ------------------------------------------------------------------ TLMN, Sâm

    public void onHoiBaoXam(byte kind) {
        // The question always counts down TURN_SECONDS.
        status("Báo Sâm?", TURN_SECONDS);
    }

    public void onNickBaoXam(String nick) {
        chatSeat(nick, "Báo Sâm");
    }

    // ------------------------------------------------------------------ Poker, Xì tố, Liêng

    public void onNickCuoc(final long moneyLeft, final long bet, final long raise, final String nick, Message msg) {
        post(() -> {
            ABSUser p = seatOf(nick);
            currentBet = bet;
            level += raise;
            myLevel = isMe(nick) ? level : myLevel;
            addPot(bet);
            if (p != null) {
                p.setMoney(moneyLeft);
                p.setBet(bet);
                p.showChat(raise > 0 ? "Tố " + BaseInfo.formatMoney(raise) : "Cược");
            }
        });
        // turnAfter posts the next turn after the bet's block, so the bet and the new level are
        // already applied when BetStage's onTurn computes its cap.
        turnAfter(msg);
    }

    public void onHaveNickTheo(final long moneyLeft, final String nick, Message msg) {
        post(() -> {
            ABSUser p = seatOf(nick);
            // A call adds the last bet amount to the pot and marks the local player as having met
            // the current level.
            addPot(currentBet);
            myLevel = isMe(nick) ? level : myLevel;
            if (p != null) {
                p.setMoney(moneyLeft);
                p.setBet(currentBet);
                p.showChat("Theo");
            }
        });
        turnAfter(msg);
    }

    /**
     * The next player comes in the arguments here and gets TURN_SECONDS. The overload below reads
     * the next player and seconds from the message instead.
     */
    public void onNickSkip(final String nick, final String nickNext) {
        post(() -> {
            fold(nick);
            turn(nickNext, TURN_SECONDS);
        });
    }

    /**
     * The fold is posted before turnAfter reads the message, so it is applied before the next
     * turn.
     */
    public void onNickSkip(final String nick, Message msg) {
        post(() -> fold(nick));
        turnAfter(msg);
    }

    private void fold(String nick) {
        ABSUser p = seatOf(nick);
        if (p != null) {
            p.cardHand.setAllMo(true);
            p.showChat("Bỏ");
        }
    }

    protected void addPot(long money) {
        pot += money;
        lbl_pot.setText("Tổng cược: " + BaseInfo.formatMoney(pot));
    }

    public void onInfo(Message msg) {
        final Long money = read(msg, DataInputStream::readLong);
        if (money != null)
            post(() -> {
                // The pot is replaced rather than added to; going through addPot also updates the
                // label.
                pot = 0;
                addPot(money);
            });
    }

    public void onAddCardTbl(Message msg) {
        // The cards are added after those already in the middle, whereas setArrCard replaces them.
        final int[] cards = read(msg, CasinoStage::readCards);
        if (cards != null)
            post(() -> {
                for (int c : cards)
                    cardTable.addCard(c);
            });
    }

    public void startFlip(byte seconds, long time) {
        status("Chọn lá bài để lật", seconds);
    }

    public void onCardFlip(final byte index) {
        post(() -> {
            ArrayCard hand = players[0].cardHand;
            // The index is checked against the local hand. An index out of range changes no card,
            // but the status is still cleared.
            if (index >= 0 && index < hand.getCountCard()) {
                hand.getCardbyPos(index).setSelected(false);
                hand.getCardbyPos(index).setUp(true);
            }
            setStatus("", 0);
        });
    }

    // ------------------------------------------------------------------ Ba cây

    public void onBeginRiseBacay(Message msg) {
        countdown(msg, "Đặt cược");
    }

    public void onCuoc3Cay(Message msg) {
        final Object[] v = read(msg, r -> new Object[]{r.readUTF(), r.readLong()});
        if (v != null)
            post(() -> {
                ABSUser p = seatOf((String) v[0]);
                // The amount is both added to the pot and shown as the seat's bet.
                addPot((Long) v[1]);
                if (p != null)
                    p.setBet((Long) v[1]);
            });
    }

    public void onFlip3Cay(Message msg) {
        showSeatCards(msg);
    }

    // ------------------------------------------------------------------ Mậu binh

    public void onCardXepMB(final int[] cards) {
        // The local hand is replaced by the cards in the order the server sent.
        post(() -> players[0].cardHand.setArrCard(cards));
    }

    public void onRankMauBinh(Message msg) {
        showSeatCards(msg);
    }

    public void onFinalMauBinh(String text) {
        status(text, 0);
    }

    public void onWinMauBinh(String nick, byte type) {
        chatSeat(nick, "Mậu binh");
    }

    // ------------------------------------------------------------------ Xóc đĩa

    public void onBeGinXocDia(byte seconds) {
        status("Xóc đĩa", seconds);
    }

    public void onBeGinXocDia_timedatcuoc(byte seconds) {
        status("Đặt cửa", seconds);
    }

    public void onBeGinXocDia_mobat(byte seconds) {
        status("Mở bát", seconds);
    }

    public void onXocDia_datcuoc(final String nick, final byte door, final long money, byte type) {
        post(() -> {
            ABSUser p = seatOf(nick);
            addPot(money);
            if (p != null) {
                // The bet adds to the seat's chip while the chip is visible, and a hidden chip
                // counts as 0. For example, a chip of 500 plus a bet of 200 shows 700.
                p.setBet((p.chip.isVisible() ? p.chip.money : 0) + money);
                p.showChat("Cửa " + door);
            }
        });
    }

    public void onNhanCacMucCuocXD(Message msg) {
        final long[] levels = read(msg, CasinoStage::readAmounts);
        // Shows the levels as "Mức cược: " followed by the amounts separated by two spaces.
        if (levels != null)
            post(() -> lbl_info.setText("Mức cược: " + join(levels)));
    }

    public void onUpdateCUA(Message msg) {
        final long[] doors = read(msg, CasinoStage::readAmounts);
        if (doors != null)
            post(() -> lbl_info.setText("Các cửa: " + join(doors)));
    }

    public void onXocDia_huycuoc(Message msg) {
        final String nick = read(msg, r -> r.readUTF());
        // The nick is not checked for null; a null nick finds no seat, so nothing changes.
        post(() -> {
            ABSUser p = seatOf(nick);
            if (p != null) {
                p.chip.setVisible(false);
                p.showChat("Hủy cược");
            }
        });
    }

    public void onXocDia_datgapdoi(Message msg) {
        seatAction(msg, "Gấp đôi");
    }

    public void onXocDia_datlai(Message msg) {
        seatAction(msg, "Đặt lại");
    }

    public void onXocDia_huycua_lamcai(Message msg) {
        String text = read(msg, r -> r.readUTF());
        if (text != null)
            status(text, 0);
    }

    public void onXocDia_lichsu(Message msg) {
        final int[] reds = read(msg, CasinoStage::readCards);
        if (reds != null)
            post(() -> {
                StringBuilder b = new StringBuilder("Lịch sử (số mặt đỏ):");
                // Only the last five entries are shown: with 8 entries, indices 3 to 7.
                for (int i = Math.max(0, reds.length - 5); i < reds.length; i++)
                    b.append(' ').append(reds[i]);
                lbl_info.setText(b.toString());
            });
    }

    public void onXocDia_timeDungCuoc(Message msg) {
        countdown(msg, "Dừng cược");
    }

    // ------------------------------------------------------------------ Chắn

    public void onChanStart(Message msg) {
        // The start of a Chắn hand carries only the next turn.
        turnAfter(msg);
    }

    public void onChanChonBaiNoc(Message msg) {
        seatCard(msg, "Bốc nọc", false);
    }

    public void onChanChonBaiCai(Message msg) {
        seatCard(msg, "Chọn cái", false);
    }

    public void onChanChiu(Message msg) {
        seatCard(msg, "Chíu", true);
    }

    public void onChanTraCua(Message msg) {
        seatCard(msg, "Trả cửa", false);
    }

    public void onChanHoaCaLang(Message msg) {
        String text = read(msg, r -> r.readUTF());
        if (text != null)
            status(text, 0);
    }

    public void onChanU(Message msg) {
        showSeatCards(msg);
    }

    public void onChanAllCardFinished(Message msg) {
        showSeatCards(msg);
    }

    public void onChanGameOver(Message msg) {
        // The game-over message has the same layout as the finish message.
        onFinishGame(msg);
    }

    public void onEatCardChan(final byte card, final byte cardEat, final String nick, String nickFrom) {
        post(() -> {
            // The eaten card leaves the middle and goes into the eater's hand.
            cardTable.removeCards(new int[]{cardEat});
            ABSUser p = seatOf(nick);
            if (p != null) {
                p.addToCardHand(cardEat, p.pos == 0);
                p.showChat("Ăn");
            }
        });
    }

    public void onChanBiBao(String nickBao, String nickBiBao) {
        chatSeat(nickBiBao, "Bị báo");
    }

    public void onXuongChan(String nick, String text) {
        chatSeat(nick, text);
    }

    public void onChanHuyBanChoi(String nick) {
        status(nick + " hủy ván", 0);
    }

    public void onChanWaitingU(String nick) {
        chatSeat(nick, "Chờ Ù");
    }
}
