/*
 * Lists past Tài xỉu sessions. TaiXiuStage parses the history reply into Row objects and calls
 * onShowHistory, which queues the table rebuild and shows the dialog. A tap on a row's session or
 * result cell requests that session's bets, and TaiXiuStage hands the reply to DialogInfoTaiXiu.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;

import java.util.ArrayList;

/**
 * The Tài xỉu history: one row per session with its dice and totals. A row asks the server for
 * that session's bets (DialogInfoTaiXiu).
 */
public class DialogLSTaiXiu extends BaseDialog {
    /** A session of the history. */
    public static class Row {
        public int phien;
        public int[] dice;
        public long tai, xiu;
    }

    public DialogLSTaiXiu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupLSTaiXiu(mainGame, this);
    }

    public void onShowHistory(final ArrayList<Row> rows) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupLSTaiXiu) groupDialog).setRows(rows);
            }
        });
        onShow();
    }

    static class GroupLSTaiXiu extends GroupPanel {
        GroupLSTaiXiu(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "LỊCH SỬ TÀI XỈU");
        }

        @Override
        protected void build() {
            setPanelSize(600, 380);
            scrolledTable(20, 20, 560, 300);
        }

        void setRows(ArrayList<Row> rows) {
            // The table is rebuilt from scratch on each call, headers included, so a repeated
            // history reply replaces the rows rather than adding to them.
            table.clear();
            cell("Phiên", 120, Color.YELLOW);
            cell("Kết quả", 200, Color.YELLOW);
            cell("Tài", 120, Color.YELLOW);
            cell("Xỉu", 120, Color.YELLOW);
            table.row();
            for (final Row r : rows) {
                // Example: dice 1-2-3 sum to 6, shown as "1-2-3 = 6 Xỉu"; a sum of 11 or more
                // reads Tài.
                int sum = r.dice[0] + r.dice[1] + r.dice[2];
                // Each row gets one listener, shared by its session and result cells, which
                // captures that row's session number; the Tài and Xỉu total cells get none.
                ClickListener ask = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        SendData.onGetInfoPhienTaiXiu(r.phien);
                    }
                };
                cell("#" + r.phien, 120, Color.WHITE).addListener(ask);
                cell(r.dice[0] + "-" + r.dice[1] + "-" + r.dice[2] + " = " + sum + (sum > 10 ? " Tài" : " Xỉu"), 200, Color.WHITE).addListener(ask);
                cell(BaseInfo.formatMoney(r.tai), 120, Color.WHITE);
                cell(BaseInfo.formatMoney(r.xiu), 120, Color.WHITE);
                table.row();
            }
        }
    }
}
