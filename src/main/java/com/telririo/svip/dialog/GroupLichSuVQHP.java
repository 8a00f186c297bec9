/*
 * Builds a panel that lists records from the shared BaseInfo store. initGroup builds everything
 * once: a background centred on the point (480, 270), a title, a header bar with five column
 * labels, a vertically scrolling table, and a close button that hides the owning dialog. showLS
 * fills the table by turning each entry of BaseInfo.gI().lichSuInfos into one LichSuRowVQHP.
 * showLS writes into the table that initGroupLS creates, so it can only run after initGroup.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.LichSuRowVQHP;

import java.util.ArrayList;

public class GroupLichSuVQHP extends BaseGroup {
    private Label lblTitle,lblMoneyCuoc,lblMoneyWin,lblPhien,lblRoom,lblTime;
    private Image bkg;
    private Image top_bar;
    private Table table;
    private ScrollPane scrollPane;
    private MyButtonHp btn_close;
    public GroupLichSuVQHP(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasThuycung.findRegion("bkg_dialog2"));
        addActor(bkg);
        this.setSize(bkg.getWidth(),bkg.getHeight());
        this.setOrigin(getWidth()/2,getHeight()/2);
        // Centres the group on (480, 270). For example, a background 700 wide and 400 tall gives
        // the position (130, 70).
        this.setPosition(480 - getWidth()/2,270 - getHeight()/2);

        lblTitle = new Label("LỊCH SỬ",ResourceManager.shared().lbldialog_tct);
        lblTitle.setWidth(getWidth());
        // The label is as wide as the group and its text is centred, so the title stays centred
        // whatever its length; its bottom sits 95 below the background's top.
        lblTitle.setPosition(bkg.getX(Align.center)-lblTitle.getWidth()/2,bkg.getY(Align.top)-95);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        // This call must come after the background is created, because initGroupLS positions the
        // header bar and scroll pane from bkg.
        initGroupLS();

        btn_close = new MyButtonHp("btn_close_hp") {
            @Override
            public void precessClicked() {
                // Hides the dialog that owns this group; the group itself stays built and can be
                // shown again.
                GroupLichSuVQHP.this.dialog.onHide();
            }
        };
        addActor(btn_close);
        // Puts the button's centre 60 left of the background's right edge and 50 below its top.
        btn_close.setPosition(bkg.getX(Align.right)-btn_close.getWidth()/2-60,bkg.getY(Align.top)-btn_close.getHeight()/2-50);
    }
    public void initGroupLS(){

        top_bar = new Image(ResourceManager.shared().atlasThuycung.findRegion("thanhngang_top"));
        addActor(top_bar);

        lblTime = new Label("THỜI GIAN",FontManager.getInstance().lblFontBold18);
        lblTime.setColor(Color.YELLOW);

        lblPhien = new Label("PHIÊN",FontManager.getInstance().lblFontBold18);
        lblPhien.setColor(Color.YELLOW);

        lblRoom = new Label("PHÒNG",FontManager.getInstance().lblFontBold18);
        lblRoom.setColor(Color.YELLOW);

        lblMoneyCuoc = new Label("VÀNG-",FontManager.getInstance().lblFontBold18);
        lblMoneyCuoc.setColor(Color.YELLOW);

        lblMoneyWin = new Label("VÀNG+",FontManager.getInstance().lblFontBold18);
        lblMoneyWin.setColor(Color.YELLOW);

        // The bar is centred and then shifted 9 to the right, with its top 97 below the
        // background's top.
        top_bar.setPosition(bkg.getX(Align.center)-top_bar.getWidth()/2+9,bkg.getY(Align.top)-top_bar.getHeight()-97);

        // All five headers share one y, 20 above the bar's bottom. Their x values are fixed
        // numbers in group coordinates, so they do not follow the bar if it moves.
        lblPhien.setPosition(115,top_bar.getY()+20);
        lblTime.setPosition(240,lblPhien.getY());
        lblRoom.setPosition(400,lblPhien.getY());
        lblMoneyCuoc.setPosition(530,lblPhien.getY());
        lblMoneyWin.setPosition(665,lblPhien.getY());


        table = new Table();
        // Rows stack from the top-left, so a short list stays at the top of the scroll area.
        table.top().left();
        scrollPane = new ScrollPane(table);
        // The pane is 20 narrower than the header bar and 260 tall, and its bottom sits 70 above
        // the background's bottom.
        scrollPane.setSize(top_bar.getWidth()-20,260);
        scrollPane.setPosition(top_bar.getX(Align.center)-scrollPane.getWidth()/2,bkg.getY()+70);
        // Horizontal scrolling is turned off, so only vertical scrolling remains.
        scrollPane.setScrollingDisabled(true,false);

        // These actors are added after top_bar, so the headers and list draw on top of the bar.
        addActor(lblMoneyWin);
        addActor(lblMoneyCuoc);
        addActor(lblTime);
        addActor(lblRoom);
        addActor(lblPhien);
        addActor(scrollPane);
    }
    public void showLS(){
        // The old rows are removed first, so repeated calls do not stack duplicates. An empty list
        // leaves an empty table.
        table.clear();
        ArrayList<LichSuInfo> lichSuInfos = BaseInfo.gI().lichSuInfos;
        for (int i = 0; i < lichSuInfos.size(); i++) {
            // The shared list is read at call time, and each entry becomes one row in list order.
            LichSuRowVQHP row = new LichSuRowVQHP(lichSuInfos.get(i).getType(),lichSuInfos.get(i).getPhien(),lichSuInfos.get(i).getTime(),lichSuInfos.get(i).getRoomID(),lichSuInfos.get(i).getMoneycuoc(),lichSuInfos.get(i).getMoneywin());
            // row() closes the table row, so each record takes its own line.
            table.add(row).row();
        }
    }
}
