package com.telririo.svip.dialog.baucua;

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
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.object.ButtonSlot;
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
        final ArrayList<HistoryBauCua> list = new ArrayList<HistoryBauCua>(BaseInfo.gI().historyBauCua);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupHistoryBauCua) groupDialog).setRows(list);
            }
        });
        onShow();
    }

    static class GroupHistoryBauCua extends BaseGroup {
        private Table table;

        GroupHistoryBauCua(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(640, 400);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);
            Label title = new Label("LỊCH SỬ BẦU CUA", FontManager.getInstance().lblFontBold24);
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
            pane.setBounds(20, 20, 600, 320);
            addActor(pane);
        }

        void setRows(ArrayList<HistoryBauCua> list) {
            table.clear();
            cell("Thời gian", 180, Color.YELLOW);
            cell("Đặt", 110, Color.YELLOW);
            cell("Thắng", 110, Color.YELLOW);
            cell("Kết quả", 190, Color.YELLOW);
            table.row();
            for (HistoryBauCua h : list) {
                cell(h.time, 180, Color.WHITE);
                cell(BaseInfo.formatMoney(h.moneyCuoc), 110, Color.WHITE);
                cell(BaseInfo.formatMoney(h.earnMoney), 110, h.earnMoney > 0 ? Color.GREEN : Color.WHITE);
                cell(BauCuaStage.face(h.result_1) + " - " + BauCuaStage.face(h.result_2) + " - "
                        + BauCuaStage.face(h.result_3), 190, Color.WHITE);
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
