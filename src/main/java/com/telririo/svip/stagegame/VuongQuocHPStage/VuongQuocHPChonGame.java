/*
 * Builds the room-selection screen of the VQHP stage: a row of four room icons, a top bar of
 * buttons, a notice strip and a player panel with avatar, name, level, VIP icon and coin balance.
 * Clicking a room icon sends a join request for the matching entry of BaseInfo.gI().roomHPInfos
 * and stores that room's stake in muccuocSlot, and VuongQuocHPStage.onJoinRoom is what later hides
 * this group. setMoneyStart, setMucCuoc and updateMoneyHu push room data from outside into the
 * icons, while act re-reads the coin balance every frame. The room lists must hold at least four
 * entries, in icon order, before these are called or an icon is clicked.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.object.RoomSlotInfo;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class VuongQuocHPChonGame extends com.telririo.svip.component.Group {

    private com.telririo.svip.component.Image bg;
    /**
     * Icons in left-to-right order; each one's index in the room lists is its slot number minus
     * one, so cuabien is index 0 and slot 1, and catien is index 3 and slot 4.
     */
    private IconGameHP icon_cuabien, icon_caheo, icon_camap, icon_catien;
    private MyButtonHp btn_back, btn_huongdan, btn_top, btn_setting, btn_conghp;
    /**
     * Kept so the button callbacks can reach the screen's dialogs and state switch through
     * vuongQuocHPStage.screen at click time.
     */
    public VuongQuocHPStage vuongQuocHPStage;
    private com.telririo.svip.component.Image bgNoti;
    public TextNoti textNoti;

    public com.telririo.svip.component.Image avatar;
    private com.telririo.svip.component.Image khung_avata, bg_level, img_vip, bg_money, img_level;
    private Label lblXu, lblName, lblLevel, money;
    private ButtonSlot btn_congxu;
    private com.telririo.svip.component.Group groupInfo, groupXu, gr_money;
    public VuongQuocHPChonGame(VuongQuocHPStage vuongQuocHPStage){
        this.vuongQuocHPStage = vuongQuocHPStage;
        bg = new com.telririo.svip.component.Image(ResourceManager.shared().atlasThuycung.findRegion("bg_selectgame"));
        addActor(bg);

        // Each icon listener reads its own fixed index of roomHPInfos, so clicking the fourth icon
        // throws IndexOutOfBoundsException unless the list holds at least four rooms.
        icon_cuabien = new IconGameHP("cuabien",100, 1);
        icon_cuabien.addListener(new com.telririo.svip.component.ClickListener(){
            @Override
            public void clicked(com.telririo.svip.component.InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                    SendData.onJoinRoomSlot(BaseInfo.gI().roomHPInfos.get(0).Id);
                    BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomHPInfos.get(0).money;
            }
        });
        icon_caheo = new IconGameHP("caheo",1000, 2);
        icon_caheo.addListener(new com.telririo.svip.component.ClickListener(){
            @Override
            public void clicked(com.telririo.svip.component.InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                    SendData.onJoinRoomSlot(BaseInfo.gI().roomHPInfos.get(1).Id);
                    BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomHPInfos.get(1).money;
            }
        });

        icon_camap = new IconGameHP("camap",10000, 3);
        icon_camap.addListener(new com.telririo.svip.component.ClickListener(){
            @Override
            public void clicked(com.telririo.svip.component.InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                    SendData.onJoinRoomSlot(BaseInfo.gI().roomHPInfos.get(2).Id);
                    BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomHPInfos.get(2).money;
            }
        });

        icon_catien = new IconGameHP("catien",100000, 4);
        icon_catien.addListener(new com.telririo.svip.component.ClickListener(){
            @Override
            public void clicked(com.telririo.svip.component.InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                    SendData.onJoinRoomSlot(BaseInfo.gI().roomHPInfos.get(3).Id);
                    BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomHPInfos.get(3).money;

            }
        });

        // Icons sit in one row starting at x = 5, with their centre 60 px below the 270 mid-line
        // of the 540-high layout, each 15 px right of the previous; with icon width W the x values
        // are 5, 20+W, 35+2W and 50+3W.
        icon_cuabien.setPosition(5,270-icon_cuabien.getHeight()/2-60);
        icon_caheo.setPosition(icon_cuabien.getX(Align.right) + 15, icon_cuabien.getY());
        icon_camap.setPosition(icon_caheo.getX(Align.right) + 15, icon_caheo.getY());
        icon_catien.setPosition(icon_camap.getX(Align.right) + 15, icon_camap.getY());

        btn_back = new MyButtonHp("btn_exit") {
            @Override
            public void precessClicked() {
                // Leaves the room chooser by switching the whole screen to the MENU state.
                vuongQuocHPStage.screen.setStage(MainScreen.StateGame.MENU);
            }
        };
        btn_huongdan = new MyButtonHp("btn_huongdan") {
            @Override
            public void precessClicked() {
            }
        };

        btn_top = new MyButtonHp("btn_top") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogTopVQHP.onShow();
            }
        };
        btn_setting = new MyButtonHp("btn_setting") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogSetting.onShow();
            }
        };
        btn_conghp = new MyButtonHp("btn_conghp") {
            @Override
            public void precessClicked() {
                // The top-up dialog opens with argument 4 unless payment is hidden, in which case
                // it opens with 1; bg_money and btn_congxu repeat the same choice.
                if (!BaseInfo.getStatusHideThanhToan()) {
                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                } else
                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
            }
        };

        // The top bar assumes a 960 by 540 layout: back sits 10 px in from the top-left corner,
        // and setting, top and help are chained leftward from the right edge with 10 px gaps, so a
        // 60 px wide setting button lands at x = 890.
        btn_back.setPosition(10, 540 - btn_back.getHeight() - 10);
        btn_setting.setPosition(960 - btn_setting.getWidth() - 10, btn_back.getY());
        btn_top.setPosition(btn_setting.getX() - btn_top.getWidth() - 10, btn_setting.getY());
        btn_huongdan.setPosition(btn_top.getX() - btn_huongdan.getWidth() - 10, btn_top.getY());

        bgNoti = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("bg_noti"));
        textNoti = new TextNoti(vuongQuocHPStage);
        addActor(bgNoti);
        addActor(textNoti);
        bgNoti.setPosition(0,430);
        // Centres the notice text on the strip using sizes known now, so a later change in
        // textNoti's size will not re-centre it.
        textNoti.setPosition(bgNoti.getX(Align.center)-textNoti.getWidth()/2, bgNoti.getY(Align.center)-textNoti.getHeight()/2);
        // Children are drawn in the order they are added, so the icons and buttons appear above
        // the background and notice strip.
        addActor(icon_cuabien);
        addActor(icon_caheo);
        addActor(icon_camap);
        addActor(icon_catien);
        addActor(btn_back);
        addActor(btn_top);
        addActor(btn_setting);
        // Must run after the btn_back layout above, because groupInfo's x is derived from
        // btn_back's right edge.
        initInfoPlayerComponent();
    }
    /**
     * Copies stake and pot for each room into the icon at the same index; the list needs at least
     * four entries.
     */
    public void setMoneyStart(ArrayList<RoomSlotInfo> arrayList){
        icon_cuabien.setMoneyStart(arrayList.get(0).money, arrayList.get(0).moneyHu);
        icon_caheo.setMoneyStart(arrayList.get(1).money, arrayList.get(1).moneyHu);
        icon_camap.setMoneyStart(arrayList.get(2).money, arrayList.get(2).moneyHu);
        icon_catien.setMoneyStart(arrayList.get(3).money, arrayList.get(3).moneyHu);
    }
    /**
     * Slot numbers are 1-based (1 is cuabien, 4 is catien); any other value matches no case and is
     * ignored.
     */
    public void updateMoneyHu(byte slot, long moneyHu) {
        switch (slot) {
            case 1:
                icon_cuabien.updateMoneyHu(moneyHu);
                break;
            case 2:
                icon_caheo.updateMoneyHu(moneyHu);
                break;
            case 3:
                icon_camap.updateMoneyHu(moneyHu);
                break;
            case 4:
                icon_catien.updateMoneyHu(moneyHu);
                break;
        }
    }
    /**
     * Updates only the stake shown on each icon; the pot values stay as they are.
     */
    public void setMucCuoc(ArrayList<RoomSlotInfo> arrayList){
        icon_cuabien.setMucCuoc(arrayList.get(0).money);
        icon_caheo.setMucCuoc(arrayList.get(1).money);
        icon_camap.setMucCuoc(arrayList.get(2).money);
        icon_catien.setMucCuoc(arrayList.get(3).money);
    }
    public void initInfoPlayerComponent() {

        groupInfo = new com.telririo.svip.component.Group();
        groupXu = new com.telririo.svip.component.Group();
        avatar = new com.telririo.svip.component.Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("khung_avatar"));
        String displayNameGroup;
        displayNameGroup = BaseInfo.gI().mainInfo.displayname;
        // Names longer than 12 characters are cut to their first 9 plus "...", so a 14-character
        // name shows as 12 characters, while names of 10 to 12 characters appear whole.
        if(BaseInfo.gI().mainInfo.displayname.length()>12) {
            displayNameGroup = BaseInfo.gI().mainInfo.displayname.substring(0, 9) + "...";
        }
        lblName = new Label(displayNameGroup, FontManager.getInstance().lblFontBold14);

        lblXu = new Label(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money) + "", FontManager.getInstance().lblFontBold16);
        lblXu.setTouchable(Touchable.disabled);
        lblName.setColor(Color.YELLOW);

        bg_money = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("bg_money"));
        bg_money.addListener(new com.telririo.svip.component.ClickListener() {
            @Override
            public void clicked(com.telririo.svip.component.InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.getStatusHideThanhToan()) {
                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                } else
                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
            }
        });

        btn_congxu = new ButtonSlot("btn_congxu") {
            @Override
            public void precessClicked() {
                if (!BaseInfo.getStatusHideThanhToan()) {
                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                } else
                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
            }
        };
        bg_level = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("bg_level"));
        img_level = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("img_level"));
        // The level bar image starts only 2 px wide.
        img_level.setWidth(2);
        lblLevel = new Label("", FontManager.getInstance().lblFont12);
        lblLevel.setWidth(bg_level.getWidth());
        lblLevel.setHeight(bg_level.getHeight());
        lblLevel.setColor(Color.valueOf("FFFF33"));
        lblLevel.setAlignment(Align.center);
        lblLevel.setTouchable(Touchable.disabled);

        img_vip = new com.telririo.svip.component.Image(ResourceManager.shared().atlasHup.findRegion("icon_vip0"));
        img_vip.setSize(30, 35);
        // lblXu is positioned inside groupXu, over the bg_money image that sits at the group's
        // origin.
        lblXu.setPosition(45, 7);

        groupInfo.addActor(khung_avata);
        groupInfo.addActor(avatar);
        groupInfo.addActor(lblName);
        groupInfo.addActor(img_vip);
        groupInfo.addActor(bg_level);
        groupInfo.addActor(img_level);
        groupInfo.addActor(lblLevel);
        groupXu.addActor(bg_money);
        groupXu.addActor(btn_congxu);
        groupXu.addActor(lblXu);
        addActor(groupXu);
        addActor(groupInfo);
        // Centres the plus button on bg_money's right edge, so half of it overlaps the money
        // background.
        btn_congxu.setPosition(bg_money.getX(Align.right) - btn_congxu.getWidth() / 2, bg_money.getY(Align.center) - btn_congxu.getHeight() / 2);

        avatar.setSize(70, 70);
        // The frame is resized to the 70 by 70 avatar so that it covers the avatar exactly.
        khung_avata.setSize(avatar.getWidth(), avatar.getHeight());
        groupXu.setSize(50, 200);
        lblName.setWidth(200);
        // With the avatar at (0, 0) and 70 px square, the name lands at (80, 55), 10 px right of
        // the avatar and 20 px above its middle.
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 10, avatar.getY() + avatar.getHeight() / 2 + 20);
        // The level background, level bar and level label share the point (80, 5), and the VIP
        // icon sits on top of the level bar.
        bg_level.setPosition(lblName.getX(), avatar.getY() + 5);
        img_level.setPosition(bg_level.getX(), bg_level.getY());
        img_vip.setPosition(img_level.getX(), img_level.getY(Align.top));

        lblLevel.setPosition(bg_level.getX(), bg_level.getY());
        avatar.setPosition(0, 0);
        addActor(groupInfo);
        // Final placement in the 960 by 540 layout: the player panel starts 50 px right of the
        // back button at y = 465, and the coin panel sits at (480, 485).
        groupInfo.setPosition(btn_back.getX(Align.right) + 50, 540 - 75);
        groupXu.setPosition(480, 540 - 55);
        addActor(groupXu);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money) + "");
    }

    /**
     * Refreshes the panel from mainInfo using a different name limit from construction: names over
     * 20 characters become their first 18 plus "...", so a 25-character name shows as 21
     * characters.
     */
    public void initInfoPlayer() {
        avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        if (BaseInfo.gI().mainInfo.displayname.length() > 20) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 18) + "...");
        }else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        }
                lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money) + "");
                // The VIP image is looked up by name, so level_vip 2 selects the atlas region
                // "icon_vip2".
                img_vip.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(ResourceManager.shared().atlasHup.findRegion("icon_vip" + BaseInfo.gI().mainInfo.level_vip)));
                setLevelVip();
    }

    public void setLevelVip() {
    }



}
