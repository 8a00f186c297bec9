/*
 * Lists the player's recorded rounds in a table of time, stake, winnings and the three dice faces.
 * onShowHistory copies the current history and queues the table rebuild on the render thread
 * before the dialog shows, so the rows are in place when it appears.
 */
package com.telririo.svip.dialog.baucua;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.stagegame.baucuatomca.BauCuaStage;

import java.util.ArrayList;

/**
 * The player's Bầu cua rounds (BaseInfo.historyBauCua): time, stake, win and dice.
 */
public class DialogHistoryBauCua extends BaseDialog {
    public DialogHistoryBauCua(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupHistoryBauCua(mainGame, this);
    }

    public void onShowHistory() {
        // The copy fixes which rounds are listed at call time, even if the history in BaseInfo
        // changes before the render thread builds the rows.
        final ArrayList<HistoryBauCua> list = new ArrayList<HistoryBauCua>(BaseInfo.gI().historyBauCua);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHistoryBauCua) groupDialog).setRows(list);
            }
        });
        onShow();
    }

    /**
     * Column widths add up to 180 + 110 + 110 + 190 = 590, which fits the 600-wide table.
     */
    static class GroupHistoryBauCua extends GroupPanel {
        GroupHistoryBauCua(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "LỊCH SỬ BẦU CUA");
        }

        @Override
        protected void build() {
            setPanelSize(640, 400);
            scrolledTable(20, 20, 600, 320);
        }

        void setRows(ArrayList<HistoryBauCua> list) {
            // Clearing removes both the earlier header and the earlier rows, so each rebuild
            // starts empty.
            table.clear();
            cell("Thời gian", 180, Color.YELLOW);
            cell("Đặt", 110, Color.YELLOW);
            cell("Thắng", 110, Color.YELLOW);
            cell("Kết quả", 190, Color.YELLOW);
            table.row();
            for (HistoryBauCua h : list) {
                cell(h.time, 180, Color.WHITE);
                cell(BaseInfo.formatMoney(h.moneyCuoc), 110, Color.WHITE);
                // Only a positive win is green; zero shows in white.
                cell(BaseInfo.formatMoney(h.earnMoney), 110, h.earnMoney > 0 ? Color.GREEN : Color.WHITE);
                // Each die value goes through BauCuaStage.face, joined as "face - face - face".
                cell(BauCuaStage.face(h.result_1) + " - " + BauCuaStage.face(h.result_2) + " - "
                        + BauCuaStage.face(h.result_3), 190, Color.WHITE);
                table.row();
            }
        }
    }
}
