/*
 * Bầu cua overlay on the shared mini-game panel. Each network handler reads its message fields in
 * wire order and rewrites the labels: totals and the user's bets per door, the three dice, the
 * balance and a row of past results. A tap on a door sends a bet of the chip currently picked from
 * the amounts that setMoneyBetOdd lists. The countdown lives in the inherited time field:
 * showCountDown sets it, MiniGameStage.act ticks it down, and onGameOver zeroes it.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.MiniGameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The Bầu cua overlay: six doors with the totals bet on them and the user's own, the chip values,
 * the countdown, the three dice, the last results and the balance. A tap on a door bets the picked
 * chip on it.
 */
public class BauCuaStage extends MiniGameStage {
    /** Door names by die face 0..5. */
    public static final String[] FACES = {"Bầu", "Cua", "Tôm", "Cá", "Gà", "Nai"};

    /**
     * lblRecent holds the history row, lblChips the caption left of the amounts.
     */
    private Label lblChips, lblMoney, lblResult, lblRecent;
    /**
     * Indexed by die face 0..5, like FACES; these labels lie over the door images and take the
     * taps.
     */
    private Label[] lblDoors = new Label[6];
    private Image[] imgDoors = new Image[6];
    /**
     * One label per die, over the die images.
     */
    private Label[] lblDice = new Label[3];

    public BauCuaStage(MainScreen screen, Viewport viewport) {
        super(screen, viewport, "BẦU CUA", 600, 360);
        lblTime = new Label("", FontManager.getInstance().lblFontBold26);
        lblTime.setPosition(30, 310);
        group.addActor(lblTime);

        for (int i = 0; i < 6; i++) {
            imgDoors[i] = new Image(ResourceManager.shared().atlasSvip.findRegion("table_to"));
            // Two rows of three, 130 px apart across and 90 down; door 4 (column 1, row 1) lands
            // at (160, 100).
            imgDoors[i].setBounds(30 + (i % 3) * 130, 190 - (i / 3) * 90, 120, 80);
            group.addActor(imgDoors[i]);
            lblDoors[i] = new Label("", FontManager.getInstance().lblFontBold14);
            lblDoors[i].setAlignment(Align.center);
            // The label covers the whole door, so a tap anywhere on it bets.
            lblDoors[i].setBounds(imgDoors[i].getX(), imgDoors[i].getY(), imgDoors[i].getWidth(), imgDoors[i].getHeight());
            final int door = i;
            lblDoors[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Sends the picked chip amount; until setMoneyBetOdd lists the chips, chip
                    // holds 0.
                    SendData.onCuocBauCua(door, chip);
                }
            });
            group.addActor(lblDoors[i]);
        }
        for (int i = 0; i < 3; i++) {
            Image dice = new Image(ResourceManager.shared().atlasSvip.findRegion("xucxac"));
            // A triangle: die 0 at (430, 200), die 1 at (500, 200), die 2 below between them at
            // (465, 130).
            dice.setBounds(430 + (i % 2) * 70 + (i / 2) * 35, 200 - (i / 2) * 70, 64, 64);
            group.addActor(dice);
            lblDice[i] = new Label("", FontManager.getInstance().lblFontBold18);
            lblDice[i].setAlignment(Align.center);
            lblDice[i].setBounds(dice.getX(), dice.getY(), dice.getWidth(), dice.getHeight());
            group.addActor(lblDice[i]);
        }
        lblResult = new Label("", FontManager.getInstance().lblFontBold18);
        lblResult.setAlignment(Align.center);
        lblResult.setBounds(410, 90, 170, 30);
        group.addActor(lblResult);
        lblChips = new Label("Phỉnh:", FontManager.getInstance().lblFontBold16);
        lblChips.setPosition(30, 70);
        group.addActor(lblChips);
        lblRecent = new Label("", FontManager.getInstance().lblFont12);
        lblRecent.setPosition(30, 45);
        group.addActor(lblRecent);
        lblMoney = new Label("", FontManager.getInstance().lblFontBold18);
        lblMoney.setPosition(30, 15);
        group.addActor(lblMoney);

        addClose(new Runnable() {
            @Override
            public void run() {
                SendData.onExitBauCua();
            }
        });
        // Left edge 80 px from the right edge of the 600-wide panel, so x is 520.
        addButton("Lịch sử", 80, new Runnable() {
            @Override
            public void run() {
                SendData.onGetHistoryBauCua();
            }
        });
    }

    /**
     * i8 seconds left of the countdown, 6×i64 totals by door, 6×i64 the user's by door, i64
     * balance.
     */
    public void onJoinGame(Message msg) {
        try {
            // Fields must be read in this order; an IOException midway leaves the labels partly
            // updated.
            final byte seconds = msg.reader().readByte();
            final long[] totals = readTotals(msg);
            final long[] mine = readTotals(msg);
            final long money = msg.reader().readLong();
            showTotals(totals, mine);
            Res.MINIGAME_POSITION = 3;
            showCountDown(seconds);
            lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
            // A join starts clean: the last dice, gold doors and result line are cleared.
            for (Label l : lblDice)
                l.setText("");
            for (Image door : imgDoors)
                door.setColor(Color.WHITE);
            lblResult.setText("");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The round's totals by door so far: 6×i64, then the user's: 6×i64.
     */
    public void onCuocBauCua(Message msg) {
        try {
            final long[] totals = readTotals(msg);
            // The first six longs are the totals, the next six the user's, so totals are read
            // first.
            showTotals(totals, readTotals(msg));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dice: 3×i32 faces.
     */
    public void onGameOver(Message msg) {
        try {
            // The array initializer runs left to right, so the three ints are read in order.
            final int[] dice = {msg.reader().readInt(), msg.reader().readInt(), msg.reader().readInt()};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                lblDice[i].setText(face(dice[i]));
                // Builds "Bầu - Cua - Cua" style text, with the separator before every die but the
                // first.
                sb.append(i == 0 ? "" : " - ").append(face(dice[i]));
            }
            lblResult.setText(sb.toString());
            for (int d = 0; d < 6; d++)
                imgDoors[d].setColor(dice[0] == d || dice[1] == d || dice[2] == d ? Color.GOLD : Color.WHITE);
            // Zeroing time stops act from ticking and rewriting the label.
            time = 0;
            lblTime.setText("");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance: i64.
     */
    public void onUpdateMoney(Message msg) {
        try {
            final long money = msg.reader().readLong();
            // The shared balance is updated, not just this label.
            BaseInfo.gI().mainInfo.money = money;
            lblMoney.setText("Số dư: " + BaseInfo.formatMoney(money));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The last rounds' dice, shown as a row of results.
     */
    public void onGetHistoryAll(ArrayList<HistoryBauCua> list) {
        final StringBuilder sb = new StringBuilder();
        // Each round reads as three faces, rounds split by " | ", e.g. "Bầu Cua Tôm | Cá Cá Gà";
        // an empty list clears the row.
        for (HistoryBauCua h : list)
            sb.append(sb.length() == 0 ? "" : " | ").append(face(h.result_1)).append(" ").append(face(h.result_2))
                    .append(" ").append(face(h.result_3));
        lblRecent.setText(sb.toString());
    }

    public void setMoneyBetOdd(final int[] chips) {
        long[] values = new long[chips.length];
        for (int i = 0; i < chips.length; i++)
            values[i] = chips[i];
        // Amounts start 10 px right of the "Phỉnh:" caption on its row, and setChips picks the
        // first.
        setChips(values, lblChips.getRight() + 10, 70);
    }

    /**
     * Starts the countdown of the betting time or of the wait for the next round; the last dice
     * stay until the next result.
     */
    public void setTimeCountDown(final byte seconds) {
        showCountDown(seconds);
    }

    private void showCountDown(int seconds) {
        time = seconds;
        // A zero or negative count leaves the label blank; act only ticks while time is above 0,
        // showing the ceiling of the seconds left.
        lblTime.setText(seconds > 0 ? String.valueOf(seconds) : "");
    }

    private void showTotals(long[] totals, long[] mine) {
        for (int i = 0; i < 6; i++)
            lblDoors[i].setText(FACES[i] + "\n" + BaseInfo.formatMoney(totals[i]) + "\nBạn: " + BaseInfo.formatMoney(mine[i]));
    }

    private static long[] readTotals(Message msg) throws IOException {
        long[] totals = new long[6];
        for (int i = 0; i < 6; i++)
            totals[i] = msg.reader().readLong();
        return totals;
    }

    public static String face(int f) {
        // Any face outside the six doors shows as "?".
        return f >= 0 && f < FACES.length ? FACES[f] : "?";
    }
}
