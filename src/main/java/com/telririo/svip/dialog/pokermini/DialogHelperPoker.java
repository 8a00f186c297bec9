/*
 * Shows the pay table of each hand and its multiplier for three stakes. The overridden onShow
 * queues setOdds on the render thread before the base show. The table is therefore rebuilt from
 * the current BaseInfo values on every opening. odd formats each multiplier cell.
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

import java.util.ArrayList;

/**
 * The Poker mini pay table: each hand and its multiplier for the three stakes, as the server
 * sent them (BaseInfo.poker_bet_1..3).
 */
public class DialogHelperPoker extends BaseDialog {
    public DialogHelperPoker(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupHelperPoker(mainGame, this);
    }

    /**
     * The rebuild is queued ahead of the show, so the dialog opens with fresh odds.
     */
    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHelperPoker) groupDialog).setOdds();
            }
        });
        super.onShow();
    }

    static class GroupHelperPoker extends GroupPanel {
        GroupHelperPoker(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "HƯỚNG DẪN POKER MINI");
        }

        @Override
        protected void build() {
            setPanelSize(600, 400);
            scrolledTable(20, 20, 560, 320);
        }

        void setOdds() {
            BaseInfo info = BaseInfo.gI();
            table.clear();
            cell("Bộ bài", 200, Color.YELLOW);
            // The header columns carry the three stake amounts, and columns 2 to 4 of each row
            // hold that stake's multiplier.
            cell(BaseInfo.formatMoney(info.tile_bet_1), 120, Color.YELLOW);
            cell(BaseInfo.formatMoney(info.tile_bet_2), 120, Color.YELLOW);
            cell(BaseInfo.formatMoney(info.tile_bet_3), 120, Color.YELLOW);
            table.row();
            // The loop runs from the last entry of RESULTS down to the first, so the last hand is
            // listed at the top.
            for (int i = PokerMiniStage.RESULTS.length - 1; i >= 0; i--) {
                cell(PokerMiniStage.RESULTS[i], 200, Color.WHITE);
                cell(odd(info.poker_bet_1, i), 120, Color.WHITE);
                cell(odd(info.poker_bet_2, i), 120, Color.WHITE);
                cell(odd(info.poker_bet_3, i), 120, Color.WHITE);
                table.row();
            }
        }

        private static String odd(ArrayList<Float> odds, int i) {
            // A hand beyond the server's list gets a blank cell.
            if (i >= odds.size())
                return "";
            // The last hand shows "Hũ" instead of a multiplier; the size check comes first, so a
            // list that is too short still leaves it blank.
            if (i == PokerMiniStage.RESULTS.length - 1)
                return "Hũ";
            float f = odds.get(i);
            // A whole value drops its decimals: 2.0 shows as "x2", while 1.5 stays "x1.5".
            return "x" + (f == (int) f ? String.valueOf((int) f) : String.valueOf(f));
        }
    }
}
