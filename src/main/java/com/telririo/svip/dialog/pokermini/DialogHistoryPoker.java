/*
 * Shows the player's Poker mini hands in a scrolled table. onShowHistory copies the shared history
 * list, posts the rebuild of the rows to the render thread, then shows the dialog.
 * GroupHistoryPoker sizes the panel and its table in build; setRows clears the table and writes a
 * yellow header followed by one row per hand. Each rebuild reads only the copy, so later changes
 * to BaseInfo.historyPokermini do not reach rows that are already built.
 */
package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;

import java.util.ArrayList;

/**
 * The player's Poker mini hands (BaseInfo.historyPokermini): time, stake, win and cards.
 */
public class DialogHistoryPoker extends BaseDialog {
    public DialogHistoryPoker(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupHistoryPoker(mainGame, this);
    }

    public void onShowHistory() {
        // The copy is taken on the calling thread before posting, so the runnable shows the list
        // as it stood at this call, not as it stands when the runnable runs.
        final ArrayList<HistoryPokerMini> list = new ArrayList<HistoryPokerMini>(BaseInfo.gI().historyPokermini);
        // Gdx.app.postRunnable runs the block on the render thread at the start of a later frame,
        // so the rows are filled after onShow below has already run.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHistoryPoker) groupDialog).setRows(list);
            }
        });
        onShow();
    }

    static class GroupHistoryPoker extends GroupPanel {
        GroupHistoryPoker(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "LỊCH SỬ POKER MINI");
        }

        @Override
        protected void build() {
            // The panel is 780 wide, and the table below is inset 20 on each side: 20 + 740 + 20 =
            // 780.
            setPanelSize(780, 400);
            // The four column widths in setRows add up to this table width: 150 + 70 + 80 + 440 =
            // 740.
            scrolledTable(20, 20, 740, 320);
        }

        void setRows(ArrayList<HistoryPokerMini> list) {
            // The table is cleared first, so calling setRows again replaces the rows instead of
            // adding a second set under them.
            table.clear();
            cell("Thời gian", 150, Color.YELLOW);
            cell("Cược", 70, Color.YELLOW);
            cell("Thắng", 80, Color.YELLOW);
            cell("Bài", 440, Color.YELLOW);
            table.row();
            for (HistoryPokerMini h : list) {
                StringBuilder cards = new StringBuilder();
                // A ", " goes before every card name except the first. For example, two cards give
                // "name1, name2", and a hand with no cards leaves the cell empty.
                for (int c : h.getCards())
                    cards.append(cards.length() == 0 ? "" : ", ").append(PokerMiniStage.cardName(c));
                cell(h.getTime(), 150, Color.WHITE);
                cell(BaseInfo.formatMoney(h.getBet()), 70, Color.WHITE);
                // Only a positive win is drawn green. A win of zero or less stays white like the
                // other cells.
                cell(BaseInfo.formatMoney(h.getEarnMoney()), 80, h.getEarnMoney() > 0 ? Color.GREEN : Color.WHITE);
                cell(cards.toString(), 440, Color.WHITE);
                table.row();
            }
        }
    }
}
