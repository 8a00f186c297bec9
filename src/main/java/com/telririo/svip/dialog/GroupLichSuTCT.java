/*
 * Builds a play-history panel centered at a fixed point: a title, a header bar with five column
 * labels, a vertically scrolling table beneath it, and a close button that calls dialog.onHide().
 * initGroupLS positions everything from bkg, so it must run after bkg has been created and sized.
 * showLS rebuilds the table from BaseInfo.gI().lichSuInfoTCTs with one LichSuRow per entry, in
 * list order. It therefore needs to be called after that list is filled, and again whenever it
 * changes.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.LichSuRow;

import java.util.ArrayList;

public class GroupLichSuTCT extends BaseGroup {

    private Image bkg, top_bar;

    private ScrollPane scrollPane;

    private Label lblTitle, lblTime, lblPhien, lblRoom, lblMoneyCuoc, lblMoneyWin;

    private Table table;
    public GroupLichSuTCT(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog1"));
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // Centers the group on the point (480, 270); for example, a 600×400 background puts the
        // group at (180, 70).
        setPosition(480 - getWidth()/2, 270 - getHeight()/2);
        lblTitle = new Label("LỊCH SỬ CHƠI", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(200);
        lblTitle.setAlignment(Align.center);
        // The 200 width gives center alignment a fixed box to work in. The title sits 25 right of
        // the background's center and 82 below its top.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2 + 25, bkg.getY(Align.top) - 82);
        lblTitle.setFontScaleY(0.8f);
        addActor(lblTitle);
        // history header and list
        initGroupLS();

        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_close")){

            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        // The close button is inset 10 from the right edge and sits 70 below the top edge.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() - 10, bkg.getY(Align.top) - btnClose.getHeight() - 70);
        addActor(btnClose);
    }

    public void initGroupLS() {
        top_bar = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("thanhngang_ls"));
        addActor(top_bar);

        lblTime = new Label("THỜI GIAN", FontManager.getInstance().lblFontBold18);
        lblTime.setColor(Color.valueOf("023122"));
        lblPhien = new Label("PHIÊN", FontManager.getInstance().lblFontBold18);
        lblPhien.setColor(Color.valueOf("023122"));
        lblRoom = new Label("PHÒNG", FontManager.getInstance().lblFontBold18);
        lblRoom.setColor(Color.valueOf("023122"));
        lblMoneyCuoc = new Label("VÀNG-", FontManager.getInstance().lblFontBold18);
        lblMoneyCuoc.setColor(Color.valueOf("023122"));
        lblMoneyWin = new Label("VÀNG+", FontManager.getInstance().lblFontBold18);
        lblMoneyWin.setColor(Color.valueOf("023122"));

        // The bar is narrowed by 20 before being centered, leaving it 10 units in from each side
        // of its natural width.
        top_bar.setWidth(top_bar.getWidth() - 20);
        top_bar.setPosition(
                bkg.getX(Align.center) - top_bar.getWidth() / 2,
                bkg.getY(Align.top) - top_bar.getHeight() - 80);

        // Column x positions are absolute group coordinates, not derived from top_bar. Every
        // header shares lblPhien's y, which is 25 below the bar's bottom.
        lblPhien.setPosition(175, top_bar.getY() - 25);
        lblTime.setPosition(290, lblPhien.getY());
        lblRoom.setPosition(455, lblPhien.getY());
        lblMoneyCuoc.setPosition(590, lblPhien.getY());
        lblMoneyWin.setPosition(715, lblPhien.getY());

        table = new Table();
        // Top-left alignment makes rows stack from the top of the scroll area instead of being
        // centered.
        table.top().left();
        scrollPane = new ScrollPane(table);
        // The scroll area is 10 narrower than the bar and 240 tall. It sits 60 above the
        // background's bottom and is offset 20 right of the bar's center.
        scrollPane.setSize(top_bar.getWidth() - 10, 240);
        scrollPane.setPosition(
                top_bar.getX(Align.center) - scrollPane.getWidth()/2 + 20,
                bkg.getY() + 60);
        // Only horizontal scrolling is disabled, so long histories scroll vertically.
        scrollPane.setScrollingDisabled(true, false);
        addActor(lblMoneyWin);
        addActor(lblMoneyCuoc);
        addActor(lblTime);
        addActor(lblRoom);
        addActor(lblPhien);
        addActor(scrollPane);
    }

    public void showLS() {
        // Clearing first keeps repeated calls from appending duplicate rows.
        table.clear();
        ArrayList<LichSuInfo> lichSuInfos = BaseInfo.gI().lichSuInfoTCTs;
        for (int i=0 ; i<lichSuInfos.size();i++){
            LichSuRow lichSuRow = new LichSuRow(
                    lichSuInfos.get(i).getType(),
                    lichSuInfos.get(i).getPhien(),
                    lichSuInfos.get(i).getTime(),
                    lichSuInfos.get(i).getRoomID(),
                    lichSuInfos.get(i).getMoneycuoc(),
                    lichSuInfos.get(i).getMoneywin());
            // row() ends each table row, so every entry gets its own line. An empty list leaves
            // the table blank.
            table.add(lichSuRow).row();
        }
    }
}
