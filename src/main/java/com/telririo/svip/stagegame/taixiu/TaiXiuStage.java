/*
 * Keeps the Tài xỉu overlay in step with server messages. Each on handler reads its message fields
 * in a fixed order and updates labels, with the session, countdown and bet totals going through
 * setPhien, setBets and setMoney. The stage holds the current session number and a list of recent
 * results: join replaces the list and game over extends it, trimmed to twelve, before showRecent
 * redraws the row of T and X marks. History and per-session replies are parsed here and passed to
 * DialogLSTaiXiu and DialogInfoTaiXiu. Outgoing actions go only through SendData.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Tài xỉu overlay: the session, its countdown, the totals bet on Tài and Xỉu with the user's
 * own, the three dice, the balance and the last results. A tap on Tài or Xỉu bets the picked chip.
 */
public class TaiXiuStage extends MiniGameStage {
    /**
     * Upper bound on kept results; with a 24 px step, the marks reach x 264 in the recent row.
     */
    private static final int MAX_RECENT = 12;
    /**
     * Chip amounts offered for a bet; the picked one is what a tap on Tài or Xỉu sends.
     */
    private static final long[] CHIPS = {1000, 5000, 10000, 50000, 100000};

    private Label lblPhien, lblTai, lblXiu, lblResult, lblMoney;
    private Label[] lblDice = new Label[3];
    /**
     * Holds the recent-result marks, which showRecent clears and refills.
     */
    private Group recent = new Group();
    /** Session number and dice of the last results, oldest first. */
    private ArrayList<int[]> results = new ArrayList<int[]>();

    /**
     * The session last set by setPhien; game over tags its result with it, and the wait message
     * keeps it.
     */
    private int phien;

    public TaiXiuStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport, "TÀI XỈU", 560, 340);
        lblPhien = label("", 20, 300);
        lblMoney = label("", 20, 20);

        lblTai = side(true, 20);
        lblXiu = side(false, 390);
        // The chip row is placed from 40, 85, below the two betting sides at y 170.
        setChips(CHIPS, 40, 85);
        lblTime = new Label("", FontManager.getInstance().lblFontBold26);
        lblTime.setAlignment(Align.center);
        lblTime.setPosition(group.getWidth() / 2, 250, Align.center);
        group.addActor(lblTime);

        for (int i = 0; i < 3; i++) {
            Image dice = new Image(ResourceManager.shared().atlasSvip.findRegion("xucxac"));
            dice.setSize(56, 56);
            // The dice are 56 px wide on a 64 px step and start 92 px left of the middle, so the
            // three span from the middle minus 92 to the middle plus 92.
            dice.setPosition(group.getWidth() / 2 - 92 + i * 64, 150);
            group.addActor(dice);
            lblDice[i] = new Label("", FontManager.getInstance().lblFontBold26);
            lblDice[i].setAlignment(Align.center);
            lblDice[i].setSize(56, 56);
            lblDice[i].setPosition(dice.getX(), dice.getY());
            group.addActor(lblDice[i]);
        }
        // The label helper sets no width, so this one is widened to the group and centred
        // afterwards.
        lblResult = label("", 0, 110);
        lblResult.setAlignment(Align.center);
        lblResult.setWidth(group.getWidth());

        recent.setPosition(40, 60);
        group.addActor(recent);

        addClose(new Runnable() {
            @Override
            public void run() {
                SendData.onExitTaiXiu();
                // The overlay is hidden right away, without waiting for a reply.
                group.setVisible(false);
            }
        });
        addButton("Lịch sử", 150, new Runnable() {
            @Override
            public void run() {
                SendData.onGetHistoryTaiXiu();
            }
        });
        addButton("?", 80, new Runnable() {
            @Override
            public void run() {
                screen.dialogHuongDanTaiXiu.onShow();
            }
        });
    }

    private Label side(final boolean tai, float x) {
        Label lbl = label("", x, 170);
        lbl.setSize(150, 110);
        lbl.setAlignment(Align.center);
        lbl.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // chip is read at tap time, so the bet uses whichever chip is picked then.
                SendData.onCuocTaiXiu(tai, chip);
            }
        });
        return lbl;
    }

    private Label label(String text, float x, float y) {
        Label lbl = new Label(text, FontManager.getInstance().lblFontBold18);
        lbl.setPosition(x, y);
        group.addActor(lbl);
        return lbl;
    }

    /**
     * i32 session, bool betting, i8 seconds, i64 total on Tài, i64 total on Xỉu, i32 players on
     * Tài, i32 players on Xỉu, i64 the user's on Tài, i64 the user's on Xỉu, i64 balance, i8 n,
     * n×(i32 session, 3×i8 dice).
     */
    public void onjoinTaiXiu(Message msg) {
        try {
            final int phien = msg.reader().readInt();
            final boolean betting = msg.reader().readBoolean();
            final byte seconds = msg.reader().readByte();
            final long tai = msg.reader().readLong(), xiu = msg.reader().readLong();
            final int nTai = msg.reader().readInt(), nXiu = msg.reader().readInt();
            final long myTai = msg.reader().readLong(), myXiu = msg.reader().readLong();
            final long money = msg.reader().readLong();
            final ArrayList<int[]> list = new ArrayList<int[]>();
            // The count is a signed byte, so a value of 0 or less reads no entries.
            int n = msg.reader().readByte();
            for (int i = 0; i < n; i++)
                list.add(new int[]{msg.reader().readInt(), msg.reader().readByte(), msg.reader().readByte(), msg.reader().readByte()});
            // The server's list replaces the kept results outright; trimming happens only in
            // onGameoverTaixiu.
            results.clear();
            results.addAll(list);
            showRecent();
            setPhien(phien, betting, seconds);
            setBets(tai, xiu, nTai, nXiu, myTai, myXiu);
            setMoney(money);
            // Marks Tài xỉu as the open mini game with 0, as PokerMiniStage sets 2 on its own
            // join.
            Res.MINIGAME_POSITION = 0;
            // Dice and result are blanked on join; they show only after a game over message.
            for (Label l : lblDice)
                l.setText("");
            lblResult.setText("");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new session opens for bets: i32 session, i8 seconds.
     */
    public void onTimestartTaixiu(Message msg) {
        try {
            final int phien = msg.reader().readInt();
            final byte seconds = msg.reader().readByte();
            setPhien(phien, true, seconds);
            // A new session starts with zero totals for everyone, the user included.
            setBets(0, 0, 0, 0, 0, 0);
            for (Label l : lblDice)
                l.setText("");
            lblResult.setText("");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The wait before the next session: i8 seconds.
     */
    public void onAutostartTaixiu(Message msg) {
        try {
            final byte seconds = msg.reader().readByte();
            // The wait keeps the current session number and shows the seconds in orange, since
            // betting is false.
            setPhien(phien, false, seconds);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dice of the session: 3×i8.
     */
    public void onGameoverTaixiu(Message msg) {
        try {
            final int[] dice = {msg.reader().readByte(), msg.reader().readByte(), msg.reader().readByte()};
            // Example: dice 6-5-1 sum to 12 and show "12 - TÀI"; a sum of 10 or less reads XỈU.
            int sum = dice[0] + dice[1] + dice[2];
            for (int i = 0; i < 3; i++)
                lblDice[i].setText(String.valueOf(dice[i]));
            lblResult.setText(sum + " - " + (sum > 10 ? "TÀI" : "XỈU"));
            // Zeroing the inherited time and blanking lblTime clears the shown countdown once the
            // dice are out.
            time = 0;
            lblTime.setText("");
            results.add(new int[]{phien, dice[0], dice[1], dice[2]});
            // The oldest results drop first, so at most MAX_RECENT stay after a game over.
            while (results.size() > MAX_RECENT)
                results.remove(0);
            showRecent();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The session's totals so far: i64 on Tài, i64 on Xỉu, i32 players on Tài, i32 players on Xỉu,
     * i64 the user's on Tài, i64 the user's on Xỉu.
     */
    public void onCuocTaiXiu(Message msg) {
        try {
            final long tai = msg.reader().readLong(), xiu = msg.reader().readLong();
            final int nTai = msg.reader().readInt(), nXiu = msg.reader().readInt();
            // Java evaluates arguments left to right, so the user's Tài amount is read before the
            // Xỉu amount, as the wire order needs.
            setBets(tai, xiu, nTai, nXiu, msg.reader().readLong(), msg.reader().readLong());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The history of sessions for DialogLSTaiXiu: i32 n, n×(i32 session, 3×i8 dice, i64 total on
     * Tài, i64 total on Xỉu).
     */
    public void oninfoTaiXiu(Message msg) {
        try {
            ArrayList<DialogLSTaiXiu.Row> rows = new ArrayList<DialogLSTaiXiu.Row>();
            int n = msg.reader().readInt();
            for (int i = 0; i < n; i++) {
                DialogLSTaiXiu.Row row = new DialogLSTaiXiu.Row();
                row.phien = msg.reader().readInt();
                row.dice = new int[]{msg.reader().readByte(), msg.reader().readByte(), msg.reader().readByte()};
                row.tai = msg.reader().readLong();
                row.xiu = msg.reader().readLong();
                rows.add(row);
            }
            // The parsed rows go straight to the history dialog, which opens itself.
            screen.dialogLSTaiXiu.onShowHistory(rows);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance: i64.
     */
    public void onupdatemoneyTaiXiu(Message msg) {
        try {
            final long money = msg.reader().readLong();
            // The shared balance is updated too, so PokerMiniStage shows it on its next join.
            BaseInfo.gI().mainInfo.money = money;
            setMoney(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bets of one session for DialogInfoTaiXiu: i32 session, 3×i8 dice, i32 n, n×(UTF name,
     * bool on Tài, i64 amount).
     */
    public void oninfoLSTheoPhienTaiXiu(Message msg) {
        try {
            int phien = msg.reader().readInt();
            int[] dice = {msg.reader().readByte(), msg.reader().readByte(), msg.reader().readByte()};
            ArrayList<DialogInfoTaiXiu.Bet> bets = new ArrayList<DialogInfoTaiXiu.Bet>();
            int n = msg.reader().readInt();
            for (int i = 0; i < n; i++) {
                DialogInfoTaiXiu.Bet bet = new DialogInfoTaiXiu.Bet();
                bet.name = msg.reader().readUTF();
                bet.tai = msg.reader().readBoolean();
                bet.money = msg.reader().readLong();
                bets.add(bet);
            }
            // These bets arrive after a tap on a row of DialogLSTaiXiu.
            screen.dialogInfoTaiXiu.onShowInfo(phien, dice, bets);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setPhien(int phien, boolean betting, int seconds) {
        this.phien = phien;
        // Stores seconds in the inherited time field as the countdown start.
        time = seconds;
        lblPhien.setText("Phiên #" + phien);
        lblTime.setText(String.valueOf(seconds));
        // White while bets are open, orange during the wait before the next session.
        lblTime.setColor(betting ? Color.WHITE : Color.ORANGE);
    }

    private void setBets(long tai, long xiu, int nTai, int nXiu, long myTai, long myXiu) {
        // Each side shows four lines: name, total, player count and the user's own stake.
        lblTai.setText("TÀI\n" + BaseInfo.formatMoney(tai) + "\n(" + nTai + " người)\nBạn: " + BaseInfo.formatMoney(myTai));
        lblXiu.setText("XỈU\n" + BaseInfo.formatMoney(xiu) + "\n(" + nXiu + " người)\nBạn: " + BaseInfo.formatMoney(myXiu));
    }

    private void setMoney(long money) {
        lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
    }

    private void showRecent() {
        recent.clear();
        for (int i = 0; i < results.size(); i++) {
            int[] r = results.get(i);
            // r[0] is the session and r[1] to r[3] are the dice; a sum over 10 gives a red T,
            // otherwise a white X.
            boolean tai = r[1] + r[2] + r[3] > 10;
            Label dot = new Label(tai ? "T" : "X", FontManager.getInstance().lblFontBold20);
            dot.setColor(tai ? Color.RED : Color.WHITE);
            // Marks run left to right, 24 px apart.
            dot.setPosition(i * 24, 0);
            recent.addActor(dot);
        }
    }
}
