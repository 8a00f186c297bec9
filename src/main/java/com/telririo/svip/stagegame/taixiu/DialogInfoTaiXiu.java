/*
 * Shows the bets of one Tài xỉu session. TaiXiuStage parses the server reply into Bet objects and
 * calls onShowInfo, which queues the table fill for the render thread and shows the dialog. The
 * title gives the dice, their sum and the winning side, and each bet's side is green when it
 * matches that side.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;

import java.util.ArrayList;

/**
 * One Tài xỉu session: its dice and the bets placed on Tài and on Xỉu.
 */
public class DialogInfoTaiXiu extends BaseDialog {
    /** A bet of the session. */
    public static class Bet {
        public String name;
        public boolean tai;
        public long money;
    }

    public DialogInfoTaiXiu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupInfoTaiXiu(mainGame, this);
    }

    public void onShowInfo(final int phien, final int[] dice, final ArrayList<Bet> bets) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupInfoTaiXiu) groupDialog).setInfo(phien, dice, bets);
            }
        });
        // onShow runs right away while setInfo waits for the posted runnable, so the dialog can
        // appear before its rows are filled.
        onShow();
    }

    static class GroupInfoTaiXiu extends GroupPanel {
        GroupInfoTaiXiu(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "");
        }

        @Override
        protected void build() {
            setPanelSize(600, 380);
            scrolledTable(20, 20, 560, 300);
        }

        void setInfo(int phien, int[] dice, ArrayList<Bet> bets) {
            // dice must hold at least three values. Example: 3-4-4 sums to 11, TÀI; 2-3-5 sums to
            // 10, XỈU.
            int sum = dice[0] + dice[1] + dice[2];
            lblTitle.setText("Phiên #" + phien + ": " + dice[0] + "-" + dice[1] + "-" + dice[2] + " = " + sum
                    + (sum > 10 ? " TÀI" : " XỈU"));
            table.clear();
            cell("Người chơi", 180, Color.YELLOW);
            cell("Cửa", 180, Color.YELLOW);
            cell("Đặt", 180, Color.YELLOW);
            table.row();
            for (Bet b : bets) {
                cell(b.name, 180, Color.WHITE);
                // This parses as b.tai == (sum > 10), so green marks a bet on the winning side.
                cell(b.tai ? "Tài" : "Xỉu", 180, b.tai == sum > 10 ? Color.GREEN : Color.WHITE);
                cell(BaseInfo.formatMoney(b.money), 180, Color.WHITE);
                table.row();
            }
        }
    }
}
