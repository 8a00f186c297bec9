package com.telririo.svip.stagegame.taixiu;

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
        onShow();
    }

    static class GroupInfoTaiXiu extends BaseGroup {
        private Label title;
        private Table table;

        GroupInfoTaiXiu(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(600, 380);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);
            title = new Label("", FontManager.getInstance().lblFontBold22);
            title.setAlignment(Align.center);
            title.setBounds(0, 330, getWidth(), 40);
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

        void setInfo(int phien, int[] dice, ArrayList<Bet> bets) {
            int sum = dice[0] + dice[1] + dice[2];
            title.setText("Phiên #" + phien + ": " + dice[0] + "-" + dice[1] + "-" + dice[2] + " = " + sum
                    + (sum > 10 ? " TÀI" : " XỈU"));
            table.clear();
            cell("Người chơi", Color.YELLOW);
            cell("Cửa", Color.YELLOW);
            cell("Đặt", Color.YELLOW);
            table.row();
            for (Bet b : bets) {
                cell(b.name, Color.WHITE);
                cell(b.tai ? "Tài" : "Xỉu", b.tai == sum > 10 ? Color.GREEN : Color.WHITE);
                cell(BaseInfo.formatMoney(b.money), Color.WHITE);
                table.row();
            }
        }

        private void cell(String text, Color color) {
            Label lbl = new Label(text, FontManager.getInstance().lblFontBold16);
            lbl.setColor(color);
            table.add(lbl).width(180).height(30);
        }
    }
}
