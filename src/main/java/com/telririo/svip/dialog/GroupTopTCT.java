/*
 * Builds a popup page with three switchable leaderboard panels, each a vertical-only scroll pane
 * wrapping a table. The panels are filled from lists on the shared BaseInfo.gI() object. initGroup
 * lays out the background, title, panels, tab buttons and close button, in that order. Each tab
 * button's handler refills its own table from BaseInfo, shows only its panel, disables itself to
 * mark it as the active tab, re-enables the other two and retitles the page. A table holds nothing
 * until its show method runs, and each run clears the table and rebuilds it from the current list
 * contents.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.object.TopRowTCT;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;

import java.util.ArrayList;

public class GroupTopTCT extends BaseGroup {
    private Image bkg;
    private Label lblTitle;

    private Group gr_nohu;
    private Group gr_bigwin;
    private Group gr_daovang;

    private Image top_bar;
    private Label lblTime;
    private Label lblName;
    private Label lblRoom;
    private Label lblMoney;

    private Table tableNoHu;
    private Table tableDaoVang;
    private Table tableBigWin;
    private ScrollPane scrollPaneNoHu;
    private ScrollPane scrollPaneDaoVang;
    private ScrollPane scrollPaneBigWin;

    private ButtonSlot btn_nohu;
    private ButtonSlot btn_bigwin;
    private ButtonSlot btn_daovang;

    public GroupTopTCT(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog1"));
        bkg.setOrigin(Align.center);
        addActor(bkg);
        // The group is 10 pixels wider and taller than the background, and its origin is centred
        // so that scale or rotation actions pivot around the middle of the dialog.
        setSize(bkg.getWidth() +10, bkg.getHeight()+10);
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("BẢNG VINH DANH", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(200);
        lblTitle.setAlignment(Align.center);
        // Centres the 200-wide title on the background, then shifts it 25 right and sets it 82
        // below the top edge: for a background centre at x 400, x = 400 - 100 + 25 = 325.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2 + 25, bkg.getY(Align.top) - 82);
        lblTitle.setFontScaleY(0.8f);
        addActor(lblTitle);

        gr_nohu = new Group();
        gr_bigwin = new Group();
        gr_daovang = new Group();

        // Actors added later are drawn on top, so the order here is bigwin, nohu, daovang; only
        // one is visible at a time, so overlap does not show.
        addActor(gr_bigwin);
        addActor(gr_nohu);
        addActor(gr_daovang);

        // The big-win panel starts as the only visible one, matching btn_bigwin being disabled
        // further down as the initial active tab.
        gr_nohu.setVisible(false);
        gr_daovang.setVisible(false);

        // initGroupHaiLoc copies gr_bigwin's size and tableBigWin's size, so it must run after
        // initGroupBigWin; all three read bkg, which must already be positioned.
        initGroupNohu();
        initGroupBigWin();
        initGroupHaiLoc();

        // The handler refers to btn_daovang and btn_bigwin, which are still null here but are
        // assigned before initGroup returns, and so before any click can happen.
        btn_nohu = new ButtonSlot(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2_dis"), "NỔ HŨ") {
            @Override
            public void precessClicked() {
                showNoHu();
                gr_bigwin.setVisible(false);
                gr_daovang.setVisible(false);
                gr_nohu.setVisible(true);

                btn_nohu.setDisabled(true);
                btn_daovang.setDisabled(false);
                btn_bigwin.setDisabled(false);
                lblTitle.setText("TOP NỔ HŨ");
            }
        };
        // The disabled-state drawable is the non-"_dis" region, so whichever tab is disabled (the
        // active one) shows a different image from the clickable ones.
        btn_nohu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2")));
        btn_bigwin = new ButtonSlot(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2_dis"), "VINH DANH") {
            @Override
            public void precessClicked() {
                showBigWin();
                gr_bigwin.setVisible(true);
                gr_daovang.setVisible(false);
                gr_nohu.setVisible(false);

                btn_daovang.setDisabled(false);
                btn_nohu.setDisabled(false);
                btn_bigwin.setDisabled(true);
                lblTitle.setText("BẢNG VINH DANH");
            }
        };
        btn_bigwin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2")));
        btn_daovang = new ButtonSlot(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2_dis"), "GAME BONUS") {
            @Override
            public void precessClicked() {
                showHaiLoc();
                gr_bigwin.setVisible(false);
                gr_daovang.setVisible(true);
                gr_nohu.setVisible(false);

                btn_daovang.setDisabled(true);
                btn_nohu.setDisabled(false);
                btn_bigwin.setDisabled(false);
                lblTitle.setText("TOP GAME BONUS");
            }
        };
        btn_daovang.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_dialog2")));
        btn_bigwin.setColorText(Color.valueOf("22211f"));
        btn_daovang.setColorText(Color.valueOf("22211f"));
        btn_nohu.setColorText(Color.valueOf("22211f"));

        // The first tab is centred on the background (plus 20 right) and 25 above its bottom; the
        // other two sit 80 pixels to its left and right, all on the same baseline.
        btn_nohu.setPosition(bkg.getX(Align.center) - btn_nohu.getWidth() / 2 + 20, bkg.getY() + 25);
        btn_bigwin.setPosition(btn_nohu.getX() - btn_bigwin.getWidth() - 80, btn_nohu.getY());
        btn_daovang.setPosition(btn_nohu.getX(Align.right) + 80, btn_nohu.getY());

        addActor(btn_bigwin);
        addActor(btn_nohu);
        addActor(btn_daovang);

        // Marks the big-win tab as active at start, consistent with gr_bigwin being the only
        // visible panel.
        btn_bigwin.setDisabled(true);

        MyButton btn_close = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_close")) {
            @Override
            public void precessClicked() {
                // Closing is delegated to the owning dialog passed to the constructor, rather than
                // removing this group directly.
                dialog.onHide();
            }
        };
        // Places the close button 10 pixels in from the background's right edge, with its top 70
        // pixels below the background's top.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() - 10, bkg.getY(Align.top) - btn_close.getHeight() - 70);
        addActor(btn_close);
    }

    public void initGroupNohu() {
        top_bar = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("top_bar"));
        lblTime = new Label("THỜI GIAN", FontManager.getInstance().lblFontBold18);
        lblTime.setColor(Color.valueOf("023122"));
        lblName = new Label("TÀI KHOẢN", FontManager.getInstance().lblFontBold18);
        lblName.setColor(Color.valueOf("023122"));
        lblRoom = new Label("PHÒNG", FontManager.getInstance().lblFontBold18);
        lblRoom.setColor(Color.valueOf("023122"));
        lblMoney = new Label("VÀNG THẮNG", FontManager.getInstance().lblFontBold18);
        lblMoney.setColor(Color.valueOf("023122"));

        gr_nohu.addActor(lblTime);
        gr_nohu.addActor(lblName);
        gr_nohu.addActor(lblRoom);
        gr_nohu.addActor(lblMoney);

        gr_nohu.setSize(650, 300);
        top_bar.setPosition(0, gr_nohu.getHeight() - top_bar.getHeight());
        // top_bar's top edge equals the panel height, 300, so the header labels sit at y 235 in
        // gr_nohu's coordinates, in columns starting at x 70, 230, 410 and 540.
        lblTime.setPosition(70, top_bar.getY(Align.top) - 65);
        lblName.setPosition(230, lblTime.getY());
        lblRoom.setPosition(410, lblTime.getY());
        lblMoney.setPosition(540, lblTime.getY());
        // The 650x300 panel is centred horizontally on the background and starts 70 above its
        // bottom, clearing the tab buttons placed at bottom + 25.
        gr_nohu.setPosition(bkg.getX(Align.center) - gr_nohu.getWidth() / 2, bkg.getY() + 70);

        tableNoHu = new Table();
        tableNoHu.top().left();
        scrollPaneNoHu = new ScrollPane(tableNoHu);
        // Horizontal scrolling is off and vertical is on, so rows wider than the pane do not
        // scroll sideways.
        scrollPaneNoHu.setScrollingDisabled(true, false);
        scrollPaneNoHu.setSize(650, 230);
        scrollPaneNoHu.setPosition(gr_nohu.getX(Align.center) - scrollPaneNoHu.getWidth() / 2 - 100, 5);
        gr_nohu.addActor(scrollPaneNoHu);
    }

    public void initGroupBigWin() {
        gr_bigwin.setSize(650, 300);
        gr_bigwin.setPosition(bkg.getX(Align.center) - gr_bigwin.getWidth() / 2, bkg.getY() + 70);

        tableBigWin = new Table();
        tableBigWin.top().left();
        // The table is 620x250 (panel width 650 minus 30), and the scroll pane below copies this
        // size.
        tableBigWin.setSize(gr_bigwin.getWidth() - 30, 250);
        scrollPaneBigWin = new ScrollPane(tableBigWin);
        gr_bigwin.addActor(scrollPaneBigWin);

        scrollPaneBigWin.setScrollingDisabled(true, false);
        scrollPaneBigWin.setSize(tableBigWin.getWidth(), tableBigWin.getHeight());
        // Centres the pane in the panel, then shifts it 25 right: x = 325 - 310 + 25 = 40, y = 5.
        scrollPaneBigWin.setPosition(gr_bigwin.getWidth() / 2 - scrollPaneBigWin.getWidth() / 2 + 25, 5);
    }

    public void initGroupHaiLoc() {
        // Reuses the big-win panel's 650x300 size but sits 10 pixels lower (bottom + 60 instead of
        // + 70).
        gr_daovang.setSize(gr_bigwin.getWidth(), gr_bigwin.getHeight());
        gr_daovang.setPosition(bkg.getX(Align.center) - gr_daovang.getWidth() / 2, bkg.getY() + 60);

        tableDaoVang = new Table();
        tableDaoVang.top().left();
        tableDaoVang.setSize(tableBigWin.getWidth(), tableBigWin.getHeight());
        scrollPaneDaoVang = new ScrollPane(tableDaoVang);
        gr_daovang.addActor(scrollPaneDaoVang);

        scrollPaneDaoVang.setScrollingDisabled(true, false);
        scrollPaneDaoVang.setSize(tableDaoVang.getWidth(), tableDaoVang.getHeight());
        // Same horizontal centring as the big-win pane (x 40), but raised to y 20.
        scrollPaneDaoVang.setPosition(gr_daovang.getWidth() / 2 - scrollPaneDaoVang.getWidth() / 2 + 25, 20);
    }

    /**
     * Clears the table, then adds one TopRowTCT per jackpot entry, each on its own row, in list
     * order. An empty list leaves the table empty.
     */
    public void showNoHu() {
        tableNoHu.clear();
        TopRowTCT rowTop;
        ArrayList<HistoryJackPotInfo> historyJackPotInfoTCTs = BaseInfo.gI().historyJackPotInfoTCTs;
        for (int i = 0; i < historyJackPotInfoTCTs.size(); i++) {
            rowTop = new TopRowTCT(historyJackPotInfoTCTs.get(i).getTime(), historyJackPotInfoTCTs.get(i).getNick(),
                    historyJackPotInfoTCTs.get(i).getRoomId(), historyJackPotInfoTCTs.get(i).getMoney());
            tableNoHu.add(rowTop).row();
        }
    }

    /**
     * Builds two stacked sections in one table. First come the plain strings from
     * arrJackPotOnHistotyBigWinTCTs in yellow. Then come the HistoryBigWinInfo entries as content
     * + " lúc  " + formatted time in dark text. Each row is a Group sized to the "line_top"
     * region, with "line_tct" centred inside it.
     */
    public void showBigWin() {
        tableBigWin.clear();
        ArrayList<String> arrJackPotOnHistotyBigWinTCTs = BaseInfo.gI().arrJackPotOnHistotyBigWinTCTs;
        ArrayList<HistoryBigWinInfo> historyBigWinInfoTCTs = BaseInfo.gI().historyBigWinInfoTCTs;
        Group groupContent;
        Label lblContent;
        Image img;
        Image imgLine;
        for (int i = 0; i < arrJackPotOnHistotyBigWinTCTs.size(); i++) {
            groupContent = new Group();
            img = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_top"));
            groupContent.setSize(img.getWidth(), img.getHeight());

            imgLine = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_tct"));
            // A new Group has x 0, so getX(Align.center) is half its width; for a 600-wide row and
            // a 500-wide line, x = 300 - 250 = 50, centring the line.
            imgLine.setX(groupContent.getX(Align.center) - imgLine.getWidth() / 2);
            groupContent.addActor(imgLine);

            lblContent = new Label(arrJackPotOnHistotyBigWinTCTs.get(i), FontManager.getInstance().lblFont18);
            groupContent.addActor(lblContent);
            lblContent.setAlignment(Align.left);
            lblContent.setColor(Color.YELLOW);

            // The label is placed at (50, 8) inside its row group, on top of the line image
            // because it is added after it.
            lblContent.setX(50);
            lblContent.setY(8);
            tableBigWin.add(groupContent).row();
        }
        tableBigWin.row();
        for (int i = 0; i < historyBigWinInfoTCTs.size(); i++) {
            groupContent = new Group();
            img = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_top"));
            groupContent.setSize(img.getWidth(), img.getHeight());

            imgLine = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_tct"));
            imgLine.setX(groupContent.getX(Align.center) - imgLine.getWidth() / 2);
            groupContent.addActor(imgLine);

            // The label has no fixed width, so its text is not wrapped or clipped by this code.
            lblContent = new Label(historyBigWinInfoTCTs.get(i).getContent() + " lúc  "
                    + historyBigWinInfoTCTs.get(i).getTimeForMat(), FontManager.getInstance().lblFont18);
            groupContent.addActor(lblContent);
            lblContent.setAlignment(Align.left);

            lblContent.setY(8);
            lblContent.setX(50);
            lblContent.setColor(Color.valueOf("22211f"));
            tableBigWin.add(groupContent).row();
        }
    }

    /**
     * Rebuilds the table from historyDaoVangTCTs using the same row layout as the second big-win
     * section, except that the label sits at (80, 10). The list is read before the table is
     * cleared, and each call replaces every earlier row.
     */
    public void showHaiLoc() {
        ArrayList<HistoryBigWinInfo> historyDaoVangTCTs = BaseInfo.gI().historyDaoVangTCTs;
        Group groupContent;
        Label lblContent;
        Image img;
        Image imgLine;
        tableDaoVang.clear();
        for (int i = 0; i < historyDaoVangTCTs.size(); i++) {
            groupContent = new Group();
            img = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_top"));
            groupContent.setSize(img.getWidth(), img.getHeight());

            imgLine = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_tct"));
            imgLine.setX(groupContent.getX(Align.center) - imgLine.getWidth() / 2);
            groupContent.addActor(imgLine);

            lblContent = new Label(historyDaoVangTCTs.get(i).getContent() + " lúc  "
                    + historyDaoVangTCTs.get(i).getTimeForMat(), FontManager.getInstance().lblFont18);
            lblContent.setColor(Color.valueOf("22211f"));
            groupContent.addActor(lblContent);
            lblContent.setY(10);
            lblContent.setX(80);

            lblContent.setAlignment(Align.left);
            tableDaoVang.add(groupContent).row();
        }
    }
}
