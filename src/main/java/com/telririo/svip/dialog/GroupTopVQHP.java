/*
 * Builds a libGDX leaderboard panel with three tabs: jackpot history, big-win history and
 * gold-digging history. The tabs share one background, one title label and one content area.
 * initGroup creates the three content groups and their tab buttons. Each tab click rebuilds that
 * tab's table from the matching list on BaseInfo.gI(), shows its group and hides the other two.
 * The big-win group is visible first, but its table stays empty until showBigWin runs.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.TopRowTC;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;

import java.util.ArrayList;

public class GroupTopVQHP extends BaseGroup {

    /**
     * Tab buttons; whichever one is disabled marks the active tab, drawn with the image passed to
     * setImgDisable.
     */
    private MyButtonHp btn_nohu, btn_bigwin, btn_daovang;

    private MyButtonHp btn_close;

    private Image bkg, img_line_info;

    private Label lblTitle;

    private Group gr_bigwin, gr_nohu, gr_daovang;

    /**
     * top_bar is created in initGroupNohu, and initGroupBigWin and initGroupDaoVang read its size,
     * so it must exist before either of them runs.
     */
    private Image top_bar, nen_bigwin, nen_daovang;

    /**
     * Column headers used only in the jackpot tab.
     */
    private Label lblTime, lblName, lblRoom, lblMoney;

    private ScrollPane scrollPaneNoHu, scrollPaneBigWin, scrollPaneDaoVang;

    /**
     * Each table is the content of the scroll pane with the same suffix; the show methods clear
     * and refill it.
     */
    private Table tableNoHu, tableDaoVang, tableBigWin;

    public GroupTopVQHP(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_dialog2"));
        bkg.setOrigin(Align.center);
        this.addActor(bkg);

        // The group is 10 px larger than the background in each direction, and its origin is
        // centred so any scale or rotation applied to the group pivots on its middle.
        setSize(bkg.getWidth() + 10, bkg.getHeight() + 10);
        setOrigin(getWidth() / 2, getHeight() / 2);

        lblTitle = new Label("BẢNG VINH DANH", ResourceManager.shared().lbldialog_tct);
        lblTitle.setWidth(this.getWidth());
        // The title spans the whole group width and centres its text; its x is the background's
        // centre minus half that width, shifted right by 10.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2 + 10, bkg.getY(Align.top) - 95);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        img_line_info = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_title"));
        // The divider is centred under the title, shifted right by 15, and straddles the title's
        // bottom edge by half its own height.
        img_line_info.setPosition(lblTitle.getX(Align.center) - img_line_info.getWidth() / 2 + 15, lblTitle.getY() - img_line_info.getHeight() / 2);
        addActor(img_line_info);

        gr_nohu = new Group();
        gr_bigwin = new Group();
        gr_daovang = new Group();
        // All three groups cover roughly the same area, so the order they are added in is their
        // draw order.
        this.addActor(gr_bigwin);
        this.addActor(gr_nohu);
        this.addActor(gr_daovang);

        // Only the big-win group starts visible, matching the disabled big-win button and the
        // initial title text.
        gr_nohu.setVisible(false);
        gr_daovang.setVisible(false);

        // Order matters: initGroupNohu creates top_bar, and the next two calls would throw a
        // NullPointerException without it.
        initGroupNohu();
        initGroupBigWin();
        initGroupDaoVang();

        // Each tab handler follows the same steps: rebuild its table, show only its group, disable
        // its own button, enable the other two, then set the title. It can refer to the other
        // buttons because clicks only arrive after all three are assigned.
        btn_nohu = new MyButtonHp("NỔ HŨ", "btn_dialog_dis", FontManager.getInstance().font20_bold) {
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
        // The disabled (active) state uses "btn_dialog", while the normal state uses
        // "btn_dialog_dis".
        btn_nohu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_dialog")));

        btn_bigwin = new MyButtonHp("VINH DANH", "btn_dialog_dis", FontManager.getInstance().font20_bold) {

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
        btn_bigwin.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_dialog")));


        btn_daovang = new MyButtonHp("ĐÀO VÀNG", "btn_dialog_dis", FontManager.getInstance().font20_bold) {
            @Override
            public void precessClicked() {
                showDaoVang();
                gr_bigwin.setVisible(false);
                gr_daovang.setVisible(true);
                gr_nohu.setVisible(false);
                btn_daovang.setDisabled(true);
                btn_nohu.setDisabled(false);
                btn_bigwin.setDisabled(false);
                lblTitle.setText("TOP ĐÀO VÀNG");
            }
        };

        btn_daovang.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_dialog")));

        btn_bigwin.setColorText(Color.YELLOW);
        btn_daovang.setColorText(Color.YELLOW);
        btn_nohu.setColorText(Color.YELLOW);

        btn_close = new MyButtonHp("btn_close_hp") {
            @Override
            public void precessClicked() {
                dialog.hide();
            }
        };

        // Places the close button inside the background's top-right corner, 60 px in from the
        // right edge and 50 px down from the top.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 60, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 50);

        // All tabs sit on the background's bottom edge: one 200 px from the left, one centred and
        // one 200 px from the right.
        btn_bigwin.setPosition(bkg.getX() + 200, bkg.getY());
        btn_nohu.setPosition(bkg.getX(Align.center) - btn_nohu.getWidth() / 2, btn_bigwin.getY());
        btn_daovang.setPosition(bkg.getX(Align.right) - btn_daovang.getWidth() - 200, btn_bigwin.getY());
        // Marks big-win as the starting tab.
        btn_bigwin.setDisabled(true);


        this.addActor(btn_close);
        this.addActor(btn_bigwin);
        this.addActor(btn_nohu);
        this.addActor(btn_daovang);

    }

    public void initGroupNohu() {
        top_bar = new Image(ResourceManager.shared().atlasThuycung.findRegion("thanhngang_top"));
        gr_nohu.addActor(top_bar);

        lblTime = new Label("THỜI GIAN", FontManager.getInstance().lblFontBold22);
        lblTime.setColor(Color.ORANGE);
        lblName = new Label("TÀI KHOẢN", FontManager.getInstance().lblFontBold22);
        lblName.setColor(Color.ORANGE);
        lblRoom = new Label("PHÒNG", FontManager.getInstance().lblFontBold22);
        lblRoom.setColor(Color.ORANGE);
        lblMoney = new Label("VÀNG THẮNG", FontManager.getInstance().lblFontBold22);
        lblMoney.setColor(Color.ORANGE);

        // The jackpot group is 300 px tall with the header bar at its top, and the scroll pane
        // fills the height below the bar from y = 0.
        gr_nohu.setSize(top_bar.getWidth(), 300);
        top_bar.setPosition(0, gr_nohu.getHeight() - top_bar.getHeight());
        gr_nohu.setPosition(bkg.getX(Align.center) - gr_nohu.getWidth() / 2 + 7, bkg.getY() + 75);

        tableNoHu = new Table();
        tableNoHu.top().left();
        scrollPaneNoHu = new ScrollPane(tableNoHu);
        // The pane is 30 px narrower than the header bar; centring gives 15 px on each side, then
        // it is shifted right by 7.
        scrollPaneNoHu.setSize(top_bar.getWidth() - 30, gr_nohu.getHeight() - top_bar.getHeight());
        scrollPaneNoHu.setX(gr_nohu.getWidth() / 2 - scrollPaneNoHu.getWidth() / 2 + 7);
        // Headers sit at fixed pixel columns (70, 230, 405, 530), 15 px above the bar's bottom.
        lblTime.setPosition(70, top_bar.getY() + 15);
        lblName.setPosition(230, lblTime.getY());
        lblRoom.setPosition(405, lblTime.getY());
        lblMoney.setPosition(530, lblTime.getY());


        gr_nohu.addActor(lblMoney);
        gr_nohu.addActor(lblTime);
        gr_nohu.addActor(lblRoom);
        gr_nohu.addActor(lblName);

        gr_nohu.addActor(scrollPaneNoHu);

    }

    public void initGroupBigWin() {
        nen_bigwin = new Image(ResourceManager.shared().atlasHup.findRegion("nen_xam_dialog"));
        nen_bigwin.setSize(top_bar.getWidth(), top_bar.getHeight());

        // The big-win area has a fixed size of 680 × 300. The table and pane are 160 px narrower
        // (520 px), centred and shifted right by 10.
        gr_bigwin.setSize(680, 300);
        gr_bigwin.setPosition(bkg.getX(Align.center) - gr_bigwin.getWidth() / 2, bkg.getY() + 70);

        tableBigWin = new Table();
        tableBigWin.top().left();
        tableBigWin.setSize(gr_bigwin.getWidth() - 160, gr_bigwin.getHeight());
        scrollPaneBigWin = new ScrollPane(tableBigWin);
        gr_bigwin.addActor(scrollPaneBigWin);
        // Only vertical scrolling is allowed, so rows wider than the pane do not scroll sideways.
        scrollPaneBigWin.setScrollingDisabled(true, false);
        scrollPaneBigWin.setSize(gr_bigwin.getWidth() - 160, gr_bigwin.getHeight());
        scrollPaneBigWin.setX(gr_bigwin.getWidth() / 2 - scrollPaneBigWin.getWidth() / 2 + 10);

    }

    public void initGroupDaoVang() {
        nen_daovang = new Image(ResourceManager.shared().atlasHup.findRegion("nen_xam_dialog"));
        // This image takes its width from top_bar and a height of 300, and the gold-digging group
        // copies its size.
        nen_daovang.setSize(top_bar.getWidth(), 300);
        gr_daovang.setSize(nen_daovang.getWidth(), nen_daovang.getHeight());
        gr_daovang.setPosition(bkg.getX(Align.center) - gr_daovang.getWidth() / 2 + 7, bkg.getY() + 70);

        tableDaoVang = new Table();
        tableDaoVang.top().left();

        scrollPaneDaoVang = new ScrollPane(tableDaoVang);
        gr_daovang.addActor(scrollPaneDaoVang);
        scrollPaneDaoVang.setScrollingDisabled(true, false);
        // The pane is 80 px narrower than the group and centred with no extra shift.
        scrollPaneDaoVang.setSize(nen_daovang.getWidth() - 80, gr_daovang.getHeight());
        scrollPaneDaoVang.setX(gr_daovang.getWidth() / 2 - scrollPaneDaoVang.getWidth() / 2);

    }

    public void showNoHu() {
        // Clearing first keeps repeated tab clicks from stacking duplicate rows.
        tableNoHu.clear();
        ArrayList<HistoryJackPotInfo> list = BaseInfo.gI().historyJackPotInfos;

        for (int i = 0; i < list.size(); i++) {

            // Adds one TopRowTC per jackpot record, one per table row, in list order; an empty
            // list leaves the table empty.
            TopRowTC topTC = new TopRowTC(list.get(i).getTime(), list.get(i).getNick(), list.get(i).getRoomId(), list.get(i).getMoney());
            tableNoHu.add(topTC).row();

        }
    }

    public void showBigWin() {
        tableBigWin.clear();
        // The big-win tab merges two sources: first the plain strings in yellow, then the big-win
        // records in the label's default colour.
        ArrayList<String> arrHisBigWin = BaseInfo.gI().arrJackPotOnHistotyBigWin;
        ArrayList<HistoryBigWinInfo> list = BaseInfo.gI().historyBigWinInfos;

        for (int i = 0; i < arrHisBigWin.size(); i++) {
            Group gr_name = new Group();
            // Every row is a 35 px tall group spanning the pane width, with its label at the
            // group's origin.
            gr_name.setSize(scrollPaneBigWin.getWidth(), 35);

            Label lblNickName_record = new Label(arrHisBigWin.get(i), FontManager.getInstance().lblFont18);
            gr_name.addActor(lblNickName_record);
            lblNickName_record.setAlignment(Align.left);

            lblNickName_record.setColor(Color.YELLOW);
            tableBigWin.add(gr_name).row();
        }
        for (int i = 0; i < list.size(); i++) {
            Group gr_name = new Group();
            gr_name.setSize(scrollPaneBigWin.getWidth(), 35);

            // Each row's text is the record's content, then " lúc  " (two trailing spaces), then
            // its formatted time.
            Label lblNickName_record = new Label(list.get(i).getContent() + " lúc  " + list.get(i).getTimeForMat(), FontManager.getInstance().lblFont18);

            gr_name.addActor(lblNickName_record);
            lblNickName_record.setAlignment(Align.left);

            tableBigWin.add(gr_name).row();

        }
    }

    public void showDaoVang() {
        // Uses the same row format as the second big-win loop, drawn from the gold-digging list.
        ArrayList<HistoryBigWinInfo> arr = BaseInfo.gI().historyDaoVangs;
        tableDaoVang.clear();
        for (int i = 0; i < arr.size(); i++) {
            Group gr_name = new Group();
            gr_name.setSize(scrollPaneDaoVang.getWidth(), 35);

            Label lblNickName_record = new Label(arr.get(i).getContent() + " lúc  " + arr.get(i).getTimeForMat(), FontManager.getInstance().lblFont18);

            gr_name.addActor(lblNickName_record);
            lblNickName_record.setAlignment(Align.left);
            // Unlike the big-win rows, these labels are offset 70 px right and 7 px up inside
            // their 35 px row.
            lblNickName_record.setX(70);
            lblNickName_record.setY(7);

            // padLeft(20) is called on the table on every pass with the same value before each row
            // is added.
            tableDaoVang.padLeft(20).add(gr_name).row();

        }
    }

}
