package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.object.ButtonSlot;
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
        final ArrayList<HistoryPokerMini> list = new ArrayList<HistoryPokerMini>(BaseInfo.gI().historyPokermini);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHistoryPoker) groupDialog).setRows(list);
            }
        });
        onShow();
    }

    static class GroupHistoryPoker extends BaseGroup {
        private Table table;

        GroupHistoryPoker(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(700, 400);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);
            Label title = new Label("LỊCH SỬ POKER MINI", FontManager.getInstance().lblFontBold24);
            title.setPosition(getWidth() / 2 - title.getWidth() / 2, 355);
            addActor(title);
            ButtonSlot btnClose = new ButtonSlot("btn_dialog_menu_close", "X") {
                @Override
                public void precessClicked() {
                    dialog.onHide();
                }
            };
            btnClose.setPosition(getWidth() - btnClose.getWidth() + 10, getHeight() - btnClose.getHeight() + 10);
            addActor(btnClose);
            table = new Table();
            table.top();
            ScrollPane pane = new ScrollPane(table);
            pane.setBounds(20, 20, 660, 320);
            addActor(pane);
        }

        void setRows(ArrayList<HistoryPokerMini> list) {
            table.clear();
            cell("Thời gian", 150, Color.YELLOW);
            cell("Cược", 70, Color.YELLOW);
            cell("Thắng", 80, Color.YELLOW);
            cell("Bài", 360, Color.YELLOW);
            table.row();
            for (HistoryPokerMini h : list) {
                StringBuilder cards = new StringBuilder();
                for (int c : h.getCards())
                    cards.append(cards.length() == 0 ? "" : ", ").append(PokerMiniStage.cardName(c));
                cell(h.getTime(), 150, Color.WHITE);
                cell(BaseInfo.formatMoney(h.getBet()), 70, Color.WHITE);
                cell(BaseInfo.formatMoney(h.getEarnMoney()), 80, h.getEarnMoney() > 0 ? Color.GREEN : Color.WHITE);
                cell(cards.toString(), 360, Color.WHITE);
                table.row();
            }
        }

        private void cell(String text, float width, Color color) {
            Label lbl = new Label(text, FontManager.getInstance().lblFontBold14);
            lbl.setColor(color);
            table.add(lbl).width(width).height(28);
        }
    }
}
