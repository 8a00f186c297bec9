/*
 * Builds a dimmed overlay panel holding six stacked pages of item tiles and text, and shows one
 * page at a time. The constructor lays out the mask, panel, title, arrow buttons and close button.
 * It then calls the initGroup methods in order; each builds one full-panel page and appends it to
 * groupArrayList, so a page's list index is its page number. setValue must run after construction
 * to fill the tiles and page labels from the given item list and the shared text entries, and
 * until then those labels are empty. pressNext and pressPrev move id_now around the six pages and
 * show only the page at that index, while tapping the mask or the close button hides the whole
 * panel.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.TextIntroductionInfo;

import java.util.ArrayList;

/**
 * Acts as its own root, and children are drawn in the order they are added, so the pages and then
 * the close button lie above the panel and the arrow buttons.
 */
public class BangThuong extends Group {
    private Image bg;
    private Label title;
    private MyButton btn_next,btn_prev;
    private Group group1,group2,group3,group4,group5,group6;
    private Image  icon_hailoc,icon_nhandoi;
    private Label  lblGr31, lblGr32, lblGr33, lblGr34, lblGr35, lblGr36, lblGr37,
            lblGr41, lblGr42, lblGr43, lblGr44,
            lblGr51, lblGr52, lblGr53, lblGr54, lblGr55, lblGr56,
            lblGr61, lblGr62, lblGr63, lblGr64, lbl_bonus,lbl_free,lbl_wild;

    /**
     * Pages in build order, where list index equals the page number held in id_now; pressNext and
     * pressPrev assume exactly six entries.
     */
    private ArrayList<Group> groupArrayList=new ArrayList<>();
    /**
     * Current page, from 0 to 5. It starts at 0 because group1 is the only page left visible at
     * build time.
     */
    private int id_now =0;
    /**
     * The eight tiles of the first page, built with ids 2 to 9, so the tile at index i has id i +
     * 2.
     */
    private  ArrayList<ItemBangThuongTCT> itemBangThuongTCTs = new ArrayList<>();
    /**
     * Tiles of the second page, built with ids 1, 10 and 11 and filled from item entries 0, 9 and
     * 10.
     */
    private ItemBangThuongTCT item1,item10,item11;
    private Label lbl_group1;


    public BangThuong() {

        // A 960 by 540 mask at 90% opacity behind the panel; tapping it hides the whole dialog,
        // not just the current page.
        Image bkgMask = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        bkgMask.setSize(960, 540);
        bkgMask.setColor(bkgMask.getColor().r, bkgMask.getColor().g, bkgMask.getColor().b, 0.9f);
        bkgMask.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisible(false);
            }
        });

        bg = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dialog1"));
        // Centres the panel on the mask. Every page later copies this position and size, so
        // coordinates inside a page are relative to the panel's lower-left corner.
        bg.setPosition(bkgMask.getX(Align.center) - bg.getWidth() / 2, bkgMask.getY(Align.center) - bg.getHeight() / 2);

        title = new Label("BẢNG THƯỞNG", ResourceManager.shared().lbldialog);
        title.setWidth(200);
        title.setAlignment(Align.center);
        title.setPosition(bg.getX(Align.center) - title.getWidth() / 2+25, bg.getY(Align.top)-82);
        title.setFontScaleY(0.8f);


        // Both arrows are 25 by 40 and sit vertically centred, 80 in from the panel's left edge
        // and 30 in from its right edge.
        btn_next= new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("bt_next")) {
            @Override
            public void precessClicked() {
                pressNext();
            }
        };
        btn_next.setSize(25,40);
        btn_prev= new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("bt_prev")) {
            @Override
            public void precessClicked() {
               pressPrev();
            }
        };
        btn_prev.setSize(btn_next.getWidth(),btn_next.getHeight());

        btn_prev.setPosition(bg.getX()+80,bg.getY(Align.center)-btn_prev.getHeight()/2);
        btn_next.setPosition(bg.getX(Align.right)-btn_next.getWidth()-30,btn_prev.getY());



        addActor(bkgMask);
        addActor(bg);
        addActor(title);
        addActor(btn_next);
        addActor(btn_prev);

        // Call order matters: each initGroup appends its page to groupArrayList, so this order
        // defines page numbers 0 to 5. Each page is also added after the arrows, so it lies above
        // them.
        initGroup1();
        initGroup2();
        initGroup3();
        initGroup4();
       initGroup5();
        initGroup6();

        // Added last so it is drawn above every page. It hides the dialog but leaves id_now
        // unchanged, so the same page is showing when the dialog is made visible again.
        MyButton btnClose = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_close")) {
            @Override
            public void precessClicked() {
                BangThuong.this.setVisible(false);
            }
        };
        btnClose.setPosition(bg.getX(Align.right) - btnClose.getWidth() - 10, bg.getY(Align.top)-btnClose.getHeight()- 70);
        addActor(btnClose);
    }
    private void initGroup1() {
        group1 = new Group();
        // The page covers the whole panel and lies above the arrow buttons; disabling touch lets
        // taps pass through it to the actors beneath.
        group1.setTouchable(Touchable.disabled);
        group1.setSize(bg.getWidth(), bg.getHeight());
        group1.setPosition(bg.getX(), bg.getY());
        // Creates eight tiles with ids 2 to 9: i = 0 gives id 2 and i = 7 gives id 9.
        for (int i=0;i<8;i++){
            ItemBangThuongTCT itemBangThuongTCT = new ItemBangThuongTCT(i+2);
            itemBangThuongTCTs.add(itemBangThuongTCT);
        }
        for (int i = 0;i<itemBangThuongTCTs.size();i++){
            group1.addActor(itemBangThuongTCTs.get(i));
        }
        // Bottom row at y 65: tile 0 starts 30 right of centre, and tile 1 ends 5 left of centre.
        itemBangThuongTCTs.get(0).setPosition(group1.getWidth()/2+30,65);
        itemBangThuongTCTs.get(1).setPosition(group1.getWidth()/2-itemBangThuongTCTs.get(1).getWidth()-5,itemBangThuongTCTs.get(0).getY());

        // Middle row of three, 10 above the bottom row: tile 3 near the centre, with tile 2 to its
        // right and tile 4 to its left, 10 apart.
        itemBangThuongTCTs.get(3).setPosition( group1.getWidth()/2-itemBangThuongTCTs.get(3).getWidth()/2+25,itemBangThuongTCTs.get(0).getY(Align.top)+10);
        itemBangThuongTCTs.get(2).setPosition( itemBangThuongTCTs.get(3).getX(Align.right)+10, itemBangThuongTCTs.get(3).getY());
        itemBangThuongTCTs.get(4).setPosition( itemBangThuongTCTs.get(3).getX()-itemBangThuongTCTs.get(4).getWidth()-10, itemBangThuongTCTs.get(3).getY());

        // The top row reuses the middle row's columns (5 over 2, 6 over 3, 7 over 4) and sits 10
        // above it.
        itemBangThuongTCTs.get(5).setPosition(itemBangThuongTCTs.get(2).getX(),itemBangThuongTCTs.get(2).getY(Align.top)+10);
        itemBangThuongTCTs.get(6).setPosition(itemBangThuongTCTs.get(3).getX(),itemBangThuongTCTs.get(5).getY());
        itemBangThuongTCTs.get(7).setPosition(itemBangThuongTCTs.get(4).getX(),itemBangThuongTCTs.get(5).getY());

        // Unlike the other pages, this one is never hidden here, because page 0 is shown first.
        addActor(group1);

        // A single caption across the page width under the tiles (y 40 against the tiles' 65),
        // filled from text entry 0.
        lbl_group1 = new Label("", FontManager.getInstance().lblFontBold18);
        lbl_group1.setColor(Color.YELLOW);
        lbl_group1.setWidth(group1.getWidth());
        lbl_group1.setAlignment(Align.center);
        lbl_group1.setPosition(0,40);
        group1.addActor(lbl_group1);


        groupArrayList.add(group1);
    }

    private void initGroup2() {
        group2 = new Group();
        addActor(group2);
        group2.setTouchable(Touchable.disabled);
        group2.setSize(bg.getWidth(), bg.getHeight());
        group2.setPosition(bg.getX(), bg.getY());

        item1 = new ItemBangThuongTCT(1);
        item10 = new ItemBangThuongTCT(10);
        item11 = new ItemBangThuongTCT(11);


        group2.addActor(item1);
        group2.addActor(item10);
        group2.addActor(item11);

        // item1 sits at x 130, vertically centred and lowered 25. item11 goes 10 above it and
        // item10 10 below, giving a column of item11, item1, item10 from top to bottom.
        item1.setPosition(130,group2.getHeight()/2-item1.getHeight()/2-25);
        item11.setPosition(item1.getX(),item1.getY(Align.top)+10);
        item10.setPosition(item1.getX(),item1.getY()-item10.getHeight()-10);
        lbl_wild = new Label("", FontManager.getInstance().lblFont18);
        lbl_wild.setColor(Color.valueOf("023122"));
        lbl_free = new Label("", FontManager.getInstance().lblFont18);
        lbl_free.setColor(Color.valueOf("023122"));
        lbl_bonus = new Label("", FontManager.getInstance().lblFont18);
        lbl_bonus.setColor(Color.valueOf("023122"));
        // Each description is 480 wide and wraps. lbl_wild takes item1's height, while lbl_free
        // and lbl_bonus keep lbl_free's current height.
        lbl_wild.setSize(480,item1.getHeight());
        lbl_wild.setWrap(true);
        lbl_wild.setAlignment(Align.center,Align.left);
        lbl_free.setSize(lbl_wild.getWidth(),lbl_free.getHeight());
        lbl_free.setWrap(true);
        lbl_free.setAlignment(Align.center,Align.left);
        lbl_bonus.setSize(lbl_wild.getWidth(),lbl_free.getHeight());
        lbl_bonus.setWrap(true);
        lbl_bonus.setAlignment(Align.center,Align.left);
        group2.addActor(lbl_wild);
        group2.addActor(lbl_free);
        group2.addActor(lbl_bonus);
        // Each description starts 10 right of its tile, with its own vertical offset from the
        // tile's bottom (-20, +40, +60).
        lbl_wild.setPosition(item11.getX(Align.right)+10,item11.getY()-20);
        lbl_free.setPosition(item1.getX(Align.right)+10,item1.getY()+40);
        lbl_bonus.setPosition(item10.getX(Align.right)+10,item10.getY()+60);

        // Hidden at build time; only pressNext and pressPrev make it visible.
        group2.setVisible(false);
        groupArrayList.add(group2);
    }


    private void initGroup3() {

        group3 = new Group();
        addActor(group3);
        group3.setTouchable(Touchable.disabled);
        group3.setSize(bg.getWidth(), bg.getHeight());
        group3.setPosition(bg.getX(), bg.getY());
        // The icon is centred on the page and nudged 20 right and 20 up; the labels below are
        // placed relative to it.
        Image image = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("icon_nohu"));
        group3.addActor(image);
        image.setPosition(group3.getWidth() / 2 - image.getWidth() / 2+20, group3.getHeight() / 2 - image.getHeight() / 2+20);


        // Seven full-width centred labels: two above the icon and five below it, bold headings
        // alternating with plain lines.
        lblGr31 = new Label("", FontManager.getInstance().lblFontBold22);
        lblGr31.setWidth(group3.getWidth());
        lblGr31.setAlignment(Align.center);

        lblGr32 = new Label("", FontManager.getInstance().lblFont18);
        lblGr32.setWidth(group3.getWidth());
        lblGr32.setAlignment(Align.center);


        lblGr33= new Label("", FontManager.getInstance().lblFontBold22);
        lblGr33.setWidth(group3.getWidth());
        lblGr33.setAlignment(Align.center);


        lblGr34= new Label("", FontManager.getInstance().lblFont18);
        lblGr34.setWidth(group3.getWidth());
        lblGr34.setAlignment(Align.center);

        lblGr35= new Label("", FontManager.getInstance().lblFont18);
        lblGr35.setWidth(group3.getWidth());
        lblGr35.setAlignment(Align.center);


        lblGr36= new Label("", FontManager.getInstance().lblFont18);
        lblGr36.setWidth(group3.getWidth());
        lblGr36.setAlignment(Align.center);


        lblGr37= new Label("", FontManager.getInstance().lblFont18);
        lblGr37.setWidth(group3.getWidth());
        lblGr37.setAlignment(Align.center);

        // lblGr31 sits 40 above the icon top and lblGr32 30 below that. lblGr33 is 30 under the
        // icon bottom, each following line is 25 lower, and the last step is only 15.
        lblGr31.setY(image.getY(Align.top)+40);
        lblGr32.setY(lblGr31.getY()-30);
        lblGr33.setY(image.getY()-30);
        lblGr34.setY(lblGr33.getY()-25);
        lblGr35.setY(lblGr34.getY()-25);
        lblGr36.setY(lblGr35.getY()-25);
        lblGr37.setY(lblGr36.getY()-15);

        // With the full page width and centred text, x 20 puts the text centre at width/2 + 20,
        // the same offset as the icon.
        lblGr31.setX(20);
        lblGr32.setX(20);
        lblGr33.setX(20);
        lblGr34.setX(20);
        lblGr35.setX(20);
        lblGr36.setX(20);
        lblGr37.setX(20);
        // All page text shares one colour set from a hex string.
        lblGr31.setColor(Color.valueOf("023122"));
        lblGr32.setColor(Color.valueOf("023122"));
        lblGr33.setColor(Color.valueOf("023122"));
        lblGr34.setColor(Color.valueOf("023122"));
        lblGr35.setColor(Color.valueOf("023122"));
        lblGr36.setColor(Color.valueOf("023122"));
        lblGr37.setColor(Color.valueOf("023122"));
        group3.addActor(lblGr31);
        group3.addActor(lblGr32);
        group3.addActor(lblGr33);
        group3.addActor(lblGr34);
        group3.addActor(lblGr35);
        group3.addActor(lblGr36);
        group3.addActor(lblGr37);

        group3.setVisible(false);
        groupArrayList.add(group3);
    }

    private void initGroup4() {
        group4 = new Group();
        addActor(group4);
        group4.setTouchable(Touchable.disabled);
        group4.setSize(bg.getWidth(), bg.getHeight());
        group4.setPosition(bg.getX(), bg.getY());
         // Two icons, each with its own text block: icon_nhandoi at x 110 on the left, and
         // icon_hailoc with its right edge 60 from the page's right edge.
         icon_nhandoi = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("icon_nhandoi"));
        icon_nhandoi.setPosition(110, group4.getHeight() / 2 - 40);
         icon_hailoc = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("icon_hailoc"));
        icon_hailoc.setPosition(group4.getWidth() - icon_hailoc.getWidth() - 60, group4.getHeight() / 2 - icon_hailoc.getHeight());


        lblGr41= new Label("", FontManager.getInstance().lblFontBold20);
        lblGr42= new Label("", FontManager.getInstance().lblFont18);
        // Body labels are fixed 420 by 100 wrapping boxes. lblGr44 is right-aligned so its lines
        // end beside the right-hand icon.
        lblGr42.setWrap(true);
        lblGr42.setSize(420,100);
        lblGr43= new Label("", FontManager.getInstance().lblFontBold20);
        lblGr44= new Label("", FontManager.getInstance().lblFont18);
        lblGr44.setWrap(true);
        lblGr44.setSize(420,100);
        lblGr44.setAlignment(Align.right);

        // Left block: the heading starts 10 right of the icon near its top, and the body shares
        // that x, 10 above the icon's bottom.
        lblGr41.setPosition(icon_nhandoi.getX(Align.right)+10,icon_nhandoi.getY(Align.top)-30);

        lblGr42.setPosition(lblGr41.getX(),icon_nhandoi.getY()+10);

        // Right block: the heading starts 150 left of the icon, and the body box ends 10 left of
        // the icon at the icon's bottom.
        lblGr43.setPosition(icon_hailoc.getX()-150,icon_hailoc.getY(Align.top)-45);
        lblGr44.setPosition(icon_hailoc.getX()-lblGr44.getWidth()-10,icon_hailoc.getY());
        lblGr41.setColor(Color.valueOf("023122"));
        lblGr42.setColor(Color.valueOf("023122"));
        lblGr43.setColor(Color.valueOf("023122"));
        lblGr44.setColor(Color.valueOf("023122"));

        group4.addActor(icon_hailoc);
        group4.addActor(icon_nhandoi);
        group4.addActor(lblGr41);
        group4.addActor(lblGr42);
        group4.addActor(lblGr43);
        group4.addActor(lblGr44);

        group4.setVisible(false);
        groupArrayList.add(group4);
    }



    private void initGroup5() {
        group5 = new Group();
        addActor(group5);
        group5.setTouchable(Touchable.disabled);
        group5.setSize(bg.getWidth(), bg.getHeight());
        group5.setPosition(bg.getX(), bg.getY());


        Image image = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("icon_ghepbanh"));
        // The icon is placed at x 120, vertically centred and raised 10.
        image.setPosition(120, group4.getHeight() / 2 - image.getHeight() / 2+10);




        // A 200-wide centred heading sits 100 below the page top, two wrapped body boxes go to the
        // icon's right, and lblGr54 to lblGr56 form a block starting at x 220 under the icon.
        lblGr51 = new Label("", FontManager.getInstance().lblFontBold22);
        lblGr51.setWidth(200);
        lblGr51.setAlignment(Align.center);
        lblGr52 = new Label("", FontManager.getInstance().lblFont18);
        lblGr52.setSize(520,80);
        lblGr52.setWrap(true);

        lblGr53= new Label("", FontManager.getInstance().lblFont18);
        lblGr53.setSize(520,60);
        lblGr53.setWrap(true);

        lblGr54= new Label("", FontManager.getInstance().lblFontBold18);

        lblGr55= new Label("", FontManager.getInstance().lblFont18);
        lblGr55.setSize(560,40);
        lblGr55.setWrap(true);

        lblGr56= new Label("", FontManager.getInstance().lblFont18);
        lblGr51.setPosition(group5.getWidth()/2-lblGr51.getWidth()/2,group5.getHeight()-100);
        // lblGr52's y is computed from the icon's height, not from its y, so it shifts only when
        // the icon image changes size.
        lblGr52.setPosition(image.getX(Align.right)+10,image.getHeight()/2+140);
        lblGr53.setPosition(lblGr52.getX(),image.getY()+5);
        lblGr54.setPosition(220,image.getY()-15);
        // lblGr55 sits 55 below lblGr54, and lblGr56 sits 5 below lblGr55.
        lblGr55.setPosition(lblGr54.getX(),lblGr54.getY()-55);
        lblGr56.setPosition(lblGr55.getX(),lblGr55.getY()-5);

        addActor(group5);
        group5.addActor(image);
        group5.addActor(lblGr51);
        group5.addActor(lblGr52);
        group5.addActor(lblGr53);
        group5.addActor(lblGr54);
        group5.addActor(lblGr55);
        group5.addActor(lblGr56);

        group5.setVisible(false);
        groupArrayList.add(group5);

        lblGr51.setColor(Color.valueOf("023122"));
        lblGr52.setColor(Color.valueOf("023122"));
        lblGr53.setColor(Color.valueOf("023122"));
        lblGr54.setColor(Color.valueOf("023122"));
        lblGr55.setColor(Color.valueOf("023122"));
        lblGr56.setColor(Color.valueOf("023122"));
    }

    private void initGroup6() {
        group6 = new Group();
        addActor(group6);
        group6.setTouchable(Touchable.disabled);
        group6.setSize(bg.getWidth(), bg.getHeight());
        group6.setPosition(bg.getX(), bg.getY());
        // The image is centred and nudged 20 right; its heading goes 20 above it, and three
        // 500-wide lines follow below, each 25 lower.
        Image image = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bt_allline"));
        image.setPosition(group6.getWidth() / 2 - image.getWidth() / 2+20, group6.getHeight() / 2 - image.getHeight() / 2);
       lblGr61 = new Label("", FontManager.getInstance().lblFontBold20);
       lblGr61.setWidth(300);
       lblGr61.setAlignment(Align.center);

        lblGr62= new Label("", FontManager.getInstance().lblFont18);
        lblGr62.setWidth(500);
        lblGr63= new Label("", FontManager.getInstance().lblFont18);
        lblGr63.setWidth(500);
        lblGr64= new Label("", FontManager.getInstance().lblFont18);
        lblGr64.setWidth(500);

        // The heading's centre lands at width/2 + 20, matching the image. The lines start 70 right
        // of a centred 500-wide box.
        lblGr61.setPosition(group6.getWidth() / 2 - lblGr61.getWidth()/2+20,image.getY(Align.top)+20);
        lblGr62.setPosition(group6.getWidth() / 2 - lblGr62.getWidth()/2+70,image.getY()-35);
        lblGr63.setPosition(lblGr62.getX(),lblGr62.getY()-25);
        lblGr64.setPosition(lblGr62.getX(),lblGr63.getY()-25);

        group6.addActor(image);
        group6.addActor(lblGr61);
        group6.addActor(lblGr62);
        group6.addActor(lblGr63);
        group6.addActor(lblGr64);


        addActor(group6);
        group6.setVisible(false);
        groupArrayList.add(group6);
        lblGr61.setColor(Color.valueOf("023122"));
        lblGr62.setColor(Color.valueOf("023122"));
        lblGr63.setColor(Color.valueOf("023122"));
        lblGr64.setColor(Color.valueOf("023122"));

    }


    /**
     * Needs at least 11 item entries and at least 6 text entries, or a get call throws partway
     * through and leaves some labels filled and others not.
     */
    public void setValue(ArrayList<ItemInfoTCT> itemInfoTCTs) {
        // Text entry k fills page k. Each entry's arr must be at least as long as the highest
        // index read: 1, 3, 7, 4, 6 and 4 for entries 0 to 5.
        ArrayList<TextIntroductionInfo> textIntroductionInfos = BaseInfo.gI().textIntroductionInfos;
        int i = 0;
        // item at index i shows entry i + 1; entry 0 belongs to item1
        while (i <itemBangThuongTCTs.size() ){
            ItemBangThuongTCT itemBangThuongTCT = itemBangThuongTCTs.get(i);
            // The pre-increment both advances the loop and selects the next entry, so each entry k
            // goes to the tile with id k + 1. For example, entry 1 goes to tile id 2 at index 0.
            itemBangThuongTCT.setValue(itemInfoTCTs.get(++i));


        }
        lbl_group1.setText(textIntroductionInfos.get(0).arr[0]);
        // Page 1 follows the same rule: entry 0 goes to id 1, entry 9 to id 10 and entry 10 to id
        // 11.
        item1.setValue(itemInfoTCTs.get(0));
        item10.setValue(itemInfoTCTs.get(9));
        item11.setValue(itemInfoTCTs.get(10));
        lbl_wild.setText(textIntroductionInfos.get(1).arr[0]);
        lbl_free.setText(textIntroductionInfos.get(1).arr[1]);
        lbl_bonus.setText(textIntroductionInfos.get(1).arr[2]);
        lblGr31.setText(textIntroductionInfos.get(2).arr[0]);
        lblGr32.setText(textIntroductionInfos.get(2).arr[1]);
        lblGr33.setText(textIntroductionInfos.get(2).arr[2]);
        lblGr34.setText(textIntroductionInfos.get(2).arr[3]);
        lblGr35.setText(textIntroductionInfos.get(2).arr[4]);
        lblGr36.setText(textIntroductionInfos.get(2).arr[5]);
        lblGr37.setText(textIntroductionInfos.get(2).arr[6]);
        lblGr41.setText(textIntroductionInfos.get(3).arr[0]);
        lblGr42.setText(textIntroductionInfos.get(3).arr[1]);
        lblGr43.setText(textIntroductionInfos.get(3).arr[2]);
        lblGr44.setText(textIntroductionInfos.get(3).arr[3]);
        lblGr51.setText(textIntroductionInfos.get(4).arr[0]);
        lblGr52.setText(textIntroductionInfos.get(4).arr[1]);
        lblGr53.setText(textIntroductionInfos.get(4).arr[2]);
        lblGr54.setText(textIntroductionInfos.get(4).arr[3]);
        lblGr55.setText(textIntroductionInfos.get(4).arr[4]);
        lblGr56.setText(textIntroductionInfos.get(4).arr[5]);
        lblGr61.setText(textIntroductionInfos.get(5).arr[0]);
        lblGr62.setText(textIntroductionInfos.get(5).arr[1]);
        lblGr63.setText(textIntroductionInfos.get(5).arr[2]);
        lblGr64.setText(textIntroductionInfos.get(5).arr[3]);
    }
    /**
     * Steps back one page and wraps from 0 to 5. The 5 is groupArrayList's last index and must
     * change if pages are added or removed.
     */
    private void pressPrev() {
        if (id_now>0){
            id_now--;
        }
        else {
            id_now =5;
        }
        // Shows only the page at id_now and hides the rest, so exactly one page is visible after
        // each press.
        for (int i = 0;i<groupArrayList.size();i++){
                if (i==id_now){
                    groupArrayList.get(i).setVisible(true);
                }

                else {
                    groupArrayList.get(i).setVisible(false);
                }
        }
    }

    /**
     * Steps forward and wraps from 5 back to 0; for example, page 4 goes to 5, and 5 goes to 0.
     */
    private void pressNext() {
        if (id_now<5){
            id_now++;
        }
        else {
            id_now =0;
        }

        for (int i = 0;i<groupArrayList.size();i++){
            if (i==id_now){
                groupArrayList.get(i).setVisible(true);
            }
            else {
                groupArrayList.get(i).setVisible(false);
            }

        }
    }
}
