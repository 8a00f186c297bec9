package com.telririo.svip.dialog.pokermini;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Table;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.object.ButtonSlot;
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

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHelperPoker) groupDialog).setOdds();
            }
        });
        super.onShow();
    }

    static class GroupHelperPoker extends BaseGroup {
        private Table table;

        GroupHelperPoker(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(600, 400);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);
            Label title = new Label("HƯỚNG DẪN POKER MINI", FontManager.getInstance().lblFontBold24);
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
            table.setBounds(20, 20, 560, 320);
            addActor(table);
        }

        void setOdds() {
            BaseInfo info = BaseInfo.gI();
            table.clear();
            cell("Bộ bài", 200, Color.YELLOW);
            cell(BaseInfo.formatMoney(info.tile_bet_1), 120, Color.YELLOW);
            cell(BaseInfo.formatMoney(info.tile_bet_2), 120, Color.YELLOW);
            cell(BaseInfo.formatMoney(info.tile_bet_3), 120, Color.YELLOW);
            table.row();
            for (int i = PokerMiniStage.RESULTS.length - 1; i >= 0; i--) {
                cell(PokerMiniStage.RESULTS[i], 200, Color.WHITE);
                cell(odd(info.poker_bet_1, i), 120, Color.WHITE);
                cell(odd(info.poker_bet_2, i), 120, Color.WHITE);
                cell(odd(info.poker_bet_3, i), 120, Color.WHITE);
                table.row();
            }
        }

        private static String odd(ArrayList<Float> odds, int i) {
            if (i >= odds.size())
                return "";
            if (i == PokerMiniStage.RESULTS.length - 1)
                return "Hũ";
            float f = odds.get(i);
            return "x" + (f == (int) f ? String.valueOf((int) f) : String.valueOf(f));
        }

        private void cell(String text, float width, Color color) {
            Label lbl = new Label(text, FontManager.getInstance().lblFontBold16);
            lbl.setColor(color);
            table.add(lbl).width(width).height(28);
        }
    }
}
