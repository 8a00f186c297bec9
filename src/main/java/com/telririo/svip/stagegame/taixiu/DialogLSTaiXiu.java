package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.object.ButtonSlot;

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

    static class GroupLSTaiXiu extends BaseGroup {
        private Table table;

        GroupLSTaiXiu(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(600, 380);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);
            Label title = new Label("LỊCH SỬ TÀI XỈU", FontManager.getInstance().lblFontBold24);
            title.setPosition(getWidth() / 2 - title.getWidth() / 2, 335);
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
            pane.setBounds(20, 20, 560, 300);
            addActor(pane);
        }

        void setRows(ArrayList<Row> rows) {
            table.clear();
            cell("Phiên", 120, Color.YELLOW);
            cell("Kết quả", 200, Color.YELLOW);
            cell("Tài", 120, Color.YELLOW);
            cell("Xỉu", 120, Color.YELLOW);
            table.row();
            for (final Row r : rows) {
                int sum = r.dice[0] + r.dice[1] + r.dice[2];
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

        private Label cell(String text, float width, Color color) {
            Label lbl = new Label(text, FontManager.getInstance().lblFontBold16);
            lbl.setColor(color);
            table.add(lbl).width(width).height(30);
            return lbl;
        }
    }
}
