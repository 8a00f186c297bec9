/*
 * Shows the day's rankings in two scroll panes stacked at the same place, with two tab buttons
 * that switch which one is visible. initFirstTime and getTopGift each copy the matching list from
 * mainGame and post a rebuild of one table, so the table fills on the render thread from a
 * snapshot taken at call time. The group builds all its actors in initGroup. That must run before
 * either fill, since both read tableXu or tableGift from it.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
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
import com.telririo.svip.object.TopGame;

import java.util.ArrayList;
import java.util.List;

/**
 * The top list of the day, in two tabs: the richest players (mainGame.topXu) and the top of the
 * gift exchange (mainGame.topGift). The lists are filled when the server sends them.
 */
public class DialogTopNgay extends BaseDialog {

    public DialogTopNgay(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        this.groupDialog = new GroupTopNgay(mainGame, this);
    }

    /**
     * Fills the first tab from mainGame.topXu.
     */
    public void initFirstTime() {
        // Copying here means later changes to mainGame.topXu do not reach the posted fill.
        final List<TopGame> rows = new ArrayList<TopGame>(mainGame.topXu);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupTopNgay) groupDialog).fill(((GroupTopNgay) groupDialog).tableXu, rows);
            }
        });
    }

    /**
     * Fills the second tab from mainGame.topGift.
     */
    public void getTopGift() {
        final List<TopGame> rows = new ArrayList<TopGame>(mainGame.topGift);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupTopNgay) groupDialog).fill(((GroupTopNgay) groupDialog).tableGift, rows);
            }
        });
    }

    private static class GroupTopNgay extends BaseGroup {
        private Table tableXu, tableGift;
        private ScrollPane paneXu, paneGift;
        private ButtonSlot btn_xu, btn_gift, btn_close;

        GroupTopNgay(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(640, 440);
            addActor(bkg);
            setSize(bkg.getWidth(), bkg.getHeight());
            // The group takes the background's 640 by 440 size, and every later position is worked
            // out from it.
            setOrigin(Align.center);

            Label lblTitle = new Label("BẢNG XẾP HẠNG", FontManager.getInstance().lblFontBold24);
            lblTitle.setWidth(getWidth());
            lblTitle.setAlignment(Align.center);
            lblTitle.setPosition(0, getHeight() - 50);
            addActor(lblTitle);

            btn_close = new ButtonSlot("btn_dialog_menu_close") {
                @Override
                public void precessClicked() {
                    dialog.onHide();
                }
            };
            // Anchored 5 px in from the top right corner, whatever the button's size.
            btn_close.setPosition(getWidth() - btn_close.getWidth() - 5, getHeight() - btn_close.getHeight() - 5);
            addActor(btn_close);

            tableXu = new Table();
            tableXu.top();
            paneXu = new ScrollPane(tableXu);
            tableGift = new Table();
            tableGift.top();
            paneGift = new ScrollPane(tableGift);
            // Both panes share the same 600 by 300 area, and showTab hides one, so only one list
            // is seen at a time. Horizontal scrolling is off and vertical scrolling is on.
            for (ScrollPane pane : new ScrollPane[]{paneXu, paneGift}) {
                pane.setScrollingDisabled(true, false);
                pane.setSize(600, 300);
                pane.setPosition(20, 20);
                addActor(pane);
            }

            btn_xu = new ButtonSlot("ĐẠI GIA", "btn_dialog", FontManager.getInstance().font18_bold) {
                @Override
                public void precessClicked() {
                    showTab(true);
                }
            };
            btn_gift = new ButtonSlot("ĐỔI THƯỞNG", "btn_dialog", FontManager.getInstance().font18_bold) {
                @Override
                public void precessClicked() {
                    showTab(false);
                }
            };
            for (ButtonSlot tab : new ButtonSlot[]{btn_xu, btn_gift}) {
                tab.setWidth(150);
                // Widening the children as well keeps them as wide as the 150 px button.
                tab.getChildren().forEach(a -> a.setWidth(150));
            }
            // Both tabs sit under the title, centred 80 px left and right of the middle. With the
            // 640 width and 150 px buttons, they span 165 to 315 and 325 to 475, 10 px apart.
            btn_xu.setPosition(getWidth() / 2 - 80 - btn_xu.getWidth() / 2, lblTitle.getY() - btn_xu.getHeight() - 5);
            btn_gift.setPosition(getWidth() / 2 + 80 - btn_gift.getWidth() / 2, btn_xu.getY());
            addActor(btn_xu);
            addActor(btn_gift);
            // The dialog opens on the ĐẠI GIA tab.
            showTab(true);
        }

        private void showTab(boolean xu) {
            paneXu.setVisible(xu);
            paneGift.setVisible(!xu);
            // The button of the shown tab is disabled, which marks it as the active one.
            btn_xu.setDisabled(xu);
            btn_gift.setDisabled(!xu);
        }

        /**
         * One row per player: rank, avatar, name and amount.
         */
        private void fill(Table table, List<TopGame> rows) {
            // Old rows are removed first, so each fill replaces the list instead of adding to it.
            table.clearChildren();
            for (TopGame top : rows) {
                Group row = new Group();
                row.setSize(580, 44);
                // The rank shown is the entry's id as sent, not its place in the list.
                Label lblRank = new Label("" + top.id, FontManager.getInstance().lblFontBold20);
                lblRank.setPosition(10, 10);
                // top.idAvata must be a valid index into the avatars array.
                Image avatar = new Image(ResourceManager.shared().avatars[top.idAvata]);
                avatar.setSize(40, 40);
                avatar.setPosition(50, 2);
                Label lblName = new Label(top.displayname, FontManager.getInstance().lblFont18);
                lblName.setPosition(110, 10);
                Label lblMoney = new Label(BaseInfo.formatMoney(top.money), FontManager.getInstance().lblFontBold18);
                lblMoney.setColor(Color.YELLOW);
                lblMoney.setWidth(150);
                lblMoney.setAlignment(Align.right);
                // The amount is right-aligned in a 150 px box starting at x 420, so it ends 10 px
                // inside the 580 px row.
                lblMoney.setPosition(420, 10);
                row.addActor(lblRank);
                row.addActor(avatar);
                row.addActor(lblName);
                row.addActor(lblMoney);
                // Each row is added as one cell and ended, giving one 44 px high line per entry.
                table.add(row).row();
            }
        }
    }
}
