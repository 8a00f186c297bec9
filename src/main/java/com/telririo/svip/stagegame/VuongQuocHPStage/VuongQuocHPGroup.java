/*
 * Builds the screen for one slot room and drives each round from the spin request to the final
 * payout. The constructor lays out every actor at fixed coordinates, and onJoin applies the room's
 * stake and lines. The spin button, auto mode or a pending free spin then sends the selected lines
 * through SendData.startSlot, and the server's answer is parsed in onGameOver, which fills
 * arrLineWin and the 5 x 3 arrColumn grid, reads the round flags and starts vqhpTable.runSpin.
 * showAllLine highlights the winners and hands off to showDaoVang or to the chain setGameOver1 →
 * setGameOver2 → setGameOver3 → setGameOver4, where the first three may each show an effect or
 * popup and wait before calling the next. The steps share state through fields: isQuay marks a
 * round in flight, isAuto keeps spinning automatically, and BaseInfo.gI().numlineFree counts
 * pending free spins; separately, act counts lblHu up after updateMoneyHu.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButtonHp;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.object.ItemNoticeJackpot;
import com.telririo.svip.object.Num;
import com.telririo.svip.stagegame.slot.DaoVang;
import com.telririo.svip.stagegame.slot.SelectLineTable;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.MyPreferences;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Main layout and round flow for this slot game. Coordinates assume a 960 x 540 stage.
 */
public class VuongQuocHPGroup extends Group{
    /**
     * Owning stage; its screen field is the route to every dialog this group opens: top, payout
     * table, settings, history, confirm, top-up, notice, popup and the mini-game confirm.
     */
    public final VuongQuocHPStage vuongQuocHPStage;

    /**
     * Layout constants for the line-number markers: h_num is the row height used to stack them,
     * w_num their width, x_num the right margin and x_num2 the x of the left column.
     */
    private static int h_num = 32;
    private static int w_num = 34;
    private static int x_num = 12;
    private static int x_num2 = 170;

    public MyPreferences myPref = new MyPreferences();
    /**
     * Seconds elapsed in the current lblHu count-up, advanced in act and set back to 0 by
     * resetUpdate.
     */
    float time = 0;

    /**
     * Drawables swapped at runtime: txt1_auto and txt_stop on btn_auto's image, the four
     * khung_table frames chosen per room type by setMucCuocSlot, and girl1/girl2 alternated by
     * img_girl's looping action.
     */
    private TextureRegionDrawable txt1_auto,txt_stop,txt_khungtb1,txt_khungtb2,txt_khungtb3,txt_khungtb4,txt_girl1,txt_girl2;

    /**
     * The 20 line-number markers; index i holds line i+1, the same index arrline uses for that
     * line's overlay.
     */
    private ArrayList<Num> numArrayList = new ArrayList<>();
    /**
     * Five columns of three symbol ids each, zero-filled in the constructor and refilled column by
     * column in onGameOver.
     */
    public ArrayList<ArrayList<Integer>> arrColumn = new ArrayList<>();
    /**
     * Winning line ids of the current round, 1-based, so every lookup into arrline or numArrayList
     * subtracts 1.
     */
    public ArrayList<Integer> arrLineWin = new ArrayList<>();
    /**
     * One overlay image per payline, hidden except while wins are being shown.
     */
    public ArrayList<Image> arrline = new ArrayList<>();

    private Image bg,khung_game,khung_table,logo,img_phien;
    /**
     * Banner showing the remaining free spins; shown while free spins run and hidden by
     * setGameOver4 once the counter reaches zero.
     */
    public Group groupLineFree;
    private Image img_linefree;
    private Label lblLineFree;
    private MyButtonHp btn_top,btn_help,btn_setting,btn_exit,btn_history,btn_chat,btn_quay,btn_dong;
    private Image img_cuoc;
    private MyButtonHp btn_auto;
    private Image img_tongcuoc,img_thang;
    private Label lblLine;
    private Label lblCuoc;
    private Label lblTongCuoc,lblThang;
    private Label lblPhien;

    public Group groupXu;
    private Label lblXu;
    private Image bg_money;
    private MyButtonHp btn_naphp;

    private VQHPTable vqhpTable;
    private Image bg_hu;
    private Label lblHu;
    private Label lbl_moneyJackpot;
    private Image img_sanho,img_girl;
    public SelectLineTable selectLineTable;
    private DaoVang daoVang;

    /**
     * Full-screen win effect: show(1, ...) is used for a jackpot and show(2, ...) for a big win.
     */
    private EfNohu efNohu;
    /**
     * Floating "+amount" label that rises from y 0 to 100 over 1.5 s and hides 1 s later.
     */
    private Label money_fly;
    private ItemNoticeJackpot itemNoticeJackpot;

    public VuongQuocHPGroup(final VuongQuocHPStage vuongQuocHPStage){
        this.vuongQuocHPStage = vuongQuocHPStage;
        txt1_auto = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_auto"));
        txt_stop = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_stop"));
        txt_khungtb1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("khung_table1"));
        txt_khungtb2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("khung_table2"));
        txt_khungtb3 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("khung_table3"));
        txt_khungtb4 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("khung_table4"));
        txt_girl1 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("girl1"));
        txt_girl2 = new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("girl2"));
        bg = new Image(ResourceManager.shared().bg_selectGame);

        khung_game = new Image(ResourceManager.shared().atlasThuycung.findRegion("nengame"));
        // Right-aligns the game frame on the 960-wide stage, 7 px below the top edge.
        khung_game.setPosition(960-khung_game.getWidth(),540-khung_game.getHeight()-7);

        khung_table = new Image(txt_khungtb1);
        // Centres the reel frame on khung_game, shifted 8 px right and 30 px down.
        khung_table.setPosition(khung_game.getX(Align.center)-khung_table.getWidth()/2+8,khung_game.getY(Align.center)-khung_table.getHeight()/2 - 30);

        logo = new Image(ResourceManager.shared().atlasThuycung.findRegion("logo_vqhp"));
        logo.setPosition(khung_game.getX(Align.center)-logo.getWidth()/2-90,khung_game.getY(Align.top)-logo.getHeight()+8);

        img_phien = new Image(ResourceManager.shared().atlasThuycung.findRegion("img_phien"));
        img_phien.setPosition(80,540 - img_phien.getHeight()-70);
        /** Linefree */
        groupLineFree = new Group();
        img_linefree = new Image(ResourceManager.shared().atlasThuycung.findRegion("img_phien"));
        groupLineFree.setSize(img_linefree.getWidth(),img_linefree.getHeight());
        lblLineFree = new Label("Lượt quay Miễn phí : 2",FontManager.getInstance().lblFontBold18);
        lblLineFree.setSize(img_linefree.getWidth(),lblLineFree.getHeight());
        lblLineFree.setColor(Color.YELLOW);
        lblLineFree.setAlignment(Align.center);
        // Pulses the free-spin text between half and full opacity, 0.5 s each way, with no end.
        lblLineFree.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0.5f,0.5f),
                Actions.alpha(1,0.5f)
        )));
        groupLineFree.addActor(img_linefree);
        groupLineFree.addActor(lblLineFree);
        groupLineFree.setVisible(false);
        // Centres the banner on the stage midpoint 480, then shifts it 70 px right.
        groupLineFree.setPosition(480-lblLineFree.getWidth()/2+70,80);

        btn_top = new MyButtonHp("btn_top") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogTopVQHP.onShow();
            }
        };
        btn_help = new MyButtonHp("btn_huongdan") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogBangThuongVQHP.onShow();
            }
        };
        btn_setting = new MyButtonHp("btn_setting") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogSetting.onShow();
            }
        };
        btn_exit = new MyButtonHp("btn_exit") {
            @Override
            public void precessClicked() {
                // Only sends the exit request; the local cleanup of this group lives in onExit.
                SendData.sendExitRoomSlot();
            }
        };
        btn_history = new MyButtonHp("btn_history") {
            @Override
            public void precessClicked() {
                vuongQuocHPStage.screen.dialogLichSuVQHP.onShow();
            }
        };
        btn_chat = new MyButtonHp("btn_chat") {
            @Override
            public void precessClicked() {

            }
        };
        btn_quay = new MyButtonHp("btn_quay") {
            @Override
            public void precessClicked() {
                // Clears last round's flags and moneyWin before the checks, so even a refused spin
                // starts from a zeroed win state.
                reset();
                // With no line selected no spin is sent: the player gets a top-up prompt when the
                // balance is below one line's stake (muccuocSlot), otherwise a notice to choose
                // lines first.
                if(selectLineTable.getLineSelect() == 0 ){
                    if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()){
                        if(BaseInfo.getStatusHideThanhToan()){
                            vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    // Res.onClickOk holds the confirm dialog's answer when it
                                    // closes; only on OK is the top-up dialog closed and reopened,
                                    // with argument 4 or 1 depending on getStatusHideThanhToan.
                                    if (Res.onClickOk) {
                                        vuongQuocHPStage.screen.dialogNapTien.onHide();
                                        if(!BaseInfo.getStatusHideThanhToan()){
                                            vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                                        }else{
                                            vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                                        }
                                    }
                                }
                            });
                        }else{
                            vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                        }
                        return;
                    }
                    if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot){
                        vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Res.onClickOk) {
                                    vuongQuocHPStage.screen.dialogNapTien.onHide();
                                    if(!BaseInfo.getStatusHideThanhToan()){
                                        vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                                    }else{
                                        vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                                    }
                                }
                            }
                        });
                    }else{
                        vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn phải chọn line trước khi quay");
                    }
                }else{
                    // The total stake is muccuocSlot times the selected line count, e.g. 1,000 per
                    // line on 20 lines needs at least 20,000; a shortfall returns before any
                    // request is sent.
                    if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()){
                        if(BaseInfo.getStatusHideThanhToan()){
                            vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    if (Res.onClickOk) {
                                        vuongQuocHPStage.screen.dialogNapTien.onHide();
                                        if(!BaseInfo.getStatusHideThanhToan()){
                                            vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                                        }else{
                                            vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                                        }
                                    }
                                }
                            });
                        }else{
                            vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                        }
                        return;
                    }
                    // Sends the chosen line ids; the result arrives in onGameOver, which disables
                    // the buttons and sets isQuay.
                    SendData.startSlot(selectLineTable.arrlineSelect);
                    BaseInfo.gI().startSpin();
                }
            }
        };
        // Texture shown while the button is set disabled, which happens during spins, free spins
        // and auto mode.
        btn_quay.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("btn_quay_dis")));
        btn_dong = new MyButtonHp("img_dong") {
            @Override
            public void precessClicked() {
                // Opens the line picker; btn_dong is disabled during spins and auto mode, so lines
                // can't change mid-round from here.
                selectLineTable.setVisible(true);
                BaseInfo.gI().chonline();
            }
        };
        btn_dong.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("img_dong_dis")));
        btn_dong.setOrigin(btn_dong.getWidth()/2,0);

        img_cuoc = new Image(ResourceManager.shared().atlasThuycung.findRegion("img_cuoc"));
        img_cuoc.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        btn_auto = new MyButtonHp("btn_auto") {
            @Override
            public void precessClicked() {
                // startSpin runs on every press, whether this press starts or stops auto mode.
                BaseInfo.gI().startSpin();
                // Toggles auto mode: auto_quay when it is off, stop_auto when it is on.
                if(!isAuto){
                    auto_quay();
                }else{
                    stop_auto();
                }
            }
        };
        btn_auto.setOrigin(btn_auto.getWidth()/2,0);

        img_tongcuoc = new Image(ResourceManager.shared().atlasThuycung.findRegion("img_tongcuoc"));
        img_tongcuoc.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        img_thang = new Image(ResourceManager.shared().atlasThuycung.findRegion("img_thang"));
        img_thang.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });

        lblLine = new Label("20",FontManager.getInstance().lblFontBold18);
        // Labels drawn over the bottom buttons are untouchable so taps fall through to the actor
        // beneath them.
        lblLine.setTouchable(Touchable.disabled);
        lblLine.setWidth(btn_dong.getWidth());
        lblLine.setColor(Color.YELLOW);

        lblLine.setAlignment(Align.center);

        lblCuoc = new Label("2000",FontManager.getInstance().lblFontBold18);
        lblCuoc.setWidth(img_cuoc.getWidth());
        lblCuoc.setColor(Color.YELLOW);
        lblCuoc.setAlignment(Align.center);
        lblCuoc.setTouchable(Touchable.disabled);
        lblTongCuoc = new Label("20000",FontManager.getInstance().lblFontBold18);
        lblTongCuoc.setWidth(img_tongcuoc.getWidth());
        lblTongCuoc.setAlignment(Align.center);
        lblTongCuoc.setTouchable(Touchable.disabled);
        lblTongCuoc.setColor(Color.YELLOW);

        lblThang = new Label("20000",FontManager.getInstance().lblFontBold18);
        lblThang.setWidth(img_thang.getWidth());
        lblThang.setAlignment(Align.center);
        lblThang.setTouchable(Touchable.disabled);
        lblThang.setColor(Color.YELLOW);

        // Top bar: exit at the top-left, settings at the top-right, and top and help stacked
        // leftward from settings.
        btn_exit.setPosition(5,540-btn_exit.getHeight()-2);
        btn_setting.setPosition(960 - btn_setting.getWidth() - 5,btn_exit.getY());

        btn_top.setPosition(btn_setting.getX() - btn_top.getWidth() - 7,btn_exit.getY());
        btn_help.setPosition(btn_top.getX() - btn_help.getWidth() - 5,btn_exit.getY());

        // Spin button at the bottom-right corner with an 18 px right margin.
        btn_quay.setPosition(960 - btn_quay.getWidth() - 18,2);

        btn_chat.setPosition(btn_exit.getX(Align.right) + 10,btn_exit.getY());
        // The bottom row runs left to right from x 190: history, btn_dong, img_cuoc, img_tongcuoc,
        // img_thang, btn_auto, each 10 px after the previous; btn_auto sits 9 px lower.
        btn_history.setPosition(190,5);
        btn_dong.setPosition(btn_history.getX(Align.right) + 10,5);
        img_cuoc.setPosition(btn_dong.getX(Align.right) + 10,btn_dong.getY());
        img_tongcuoc.setPosition(img_cuoc.getX(Align.right) + 10,img_cuoc.getY());
        img_thang.setPosition(img_tongcuoc.getX(Align.right) + 10,img_tongcuoc.getY());
        btn_auto.setPosition(img_thang.getX(Align.right) + 10,img_thang.getY() - 9);

        // Each value label takes its image's x, sits 7 px higher, and was given that image's width
        // with centred text.
        lblLine.setPosition(btn_dong.getX(),btn_dong.getY() + 7);
        lblCuoc.setPosition(img_cuoc.getX(),img_cuoc.getY() + 7);
        lblTongCuoc.setPosition(img_tongcuoc.getX(),img_tongcuoc.getY() + 7);
        lblThang.setPosition(img_thang.getX(),img_thang.getY() + 7);

        lblPhien = new Label("#129329322121",FontManager.getInstance().lblFontBold14);
        lblPhien.setColor(Color.YELLOW);
        lblPhien.setSize(img_phien.getWidth(),img_phien.getHeight());
        lblPhien.setAlignment(Align.center);
        lblPhien.setPosition(img_phien.getX(),img_phien.getY());

        groupXu = new Group();
        // Balance text is built from mainInfo.money at construction; updateMoney replaces it
        // later.
        lblXu = new Label(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money) + " Xu",FontManager.getInstance().lblFont22);
        lblXu.setColor(Color.valueOf("CCFF66"));
        lblXu.setTouchable(Touchable.disabled);
        bg_money = new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_money"));
        // A tap anywhere inside groupXu opens the top-up dialog, with argument 4 or 1 by
        // getStatusHideThanhToan.
        groupXu.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(!BaseInfo.getStatusHideThanhToan()){
                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                }else{
                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                }
            }
        });
        lblXu.setSize(bg_money.getWidth(),bg_money.getHeight());
        lblXu.setAlignment(Align.center);
        btn_naphp = new MyButtonHp("cong_hp") {
            @Override
            public void precessClicked() {

            }
        };
        btn_naphp.setPosition(bg_money.getX(Align.right) -15,bg_money.getY(Align.center) - btn_naphp.getHeight() / 2);
        lblXu.setPosition(bg_money.getX(),bg_money.getY() + 3);
        groupXu.addActor(bg_money);
        groupXu.addActor(lblXu);

        addActor(khung_game);
        addActor(khung_table);
        addActor(logo);
        // The reel table gets this group as its owner and is placed 40 px from the right edge,
        // vertically centred on y 270.
        vqhpTable = new VQHPTable(this);
        addActor(vqhpTable);
        vqhpTable.setPosition(960 - vqhpTable.getWidth() - 40,270 - vqhpTable.getHeight()/2);
        addActor(btn_exit);
        addActor(btn_help);
        addActor(btn_setting);
        addActor(btn_history);
        addActor(btn_chat);
        addActor(btn_top);
        addActor(btn_auto);
        addActor(btn_quay);
        addActor(img_cuoc);
        addActor(btn_dong);
        addActor(img_tongcuoc);
        addActor(img_thang);
        addActor(lblLine);
        addActor(lblCuoc);
        addActor(lblTongCuoc);
        addActor(lblThang);
        addActor(img_phien);
        addActor(lblPhien);
        addActor(groupLineFree);
        addActor(groupXu);
        // Placed after its children are added, 65 px right of the exit button and 15 px lower.
        groupXu.setPosition(btn_exit.getX(Align.right) + 65,btn_exit.getY() - 15);

        bg_hu = new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_moneyhu"));
        lblHu = new Label("1000000",FontManager.getInstance().lblFont22);
        lblHu.setSize(bg_hu.getWidth(),bg_hu.getHeight());
        lblHu.setAlignment(Align.center);
        lblHu.setColor(Color.valueOf("CCFF66"));

        lbl_moneyJackpot = new Label("100000",FontManager.getInstance().lblFontBold14);
        // Overlays lblHu at the same position, 30 px narrower, and starts hidden.
        lbl_moneyJackpot.setSize(lblHu.getWidth()-30,lblHu.getHeight());
        bg_hu.setPosition(960 - bg_hu.getWidth() - 170,groupXu.getY());
        lblHu.setPosition(bg_hu.getX(),bg_hu.getY() + 3);
        lbl_moneyJackpot.setPosition(lblHu.getX(),lblHu.getY());
        lbl_moneyJackpot.setColor(Color.YELLOW);
        lbl_moneyJackpot.setVisible(false);
        lbl_moneyJackpot.setAlignment(Align.center);
        lbl_moneyJackpot.setFontScaleX(0.8f);
        addActor(bg_hu);
        addActor(lblHu);
        addActor(lbl_moneyJackpot);


        // Twenty markers built with Num(2, i+1); a tap opens the line picker only when no round is
        // running.
        for(int i = 0; i < 20; i++){
            Num num = new Num(2, i+1);
            numArrayList.add(num);
            addActor(num);
            num.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(!isQuay){
                        selectLineTable.setVisible(true);
                    }
                }
            });
        }

        numArrayList.get(5).setPosition(x_num2,540-h_num-108);
        numArrayList.get(1).setPosition(x_num2,numArrayList.get(5).getY()-h_num -1);
        numArrayList.get(7).setPosition(x_num2,numArrayList.get(1).getY()-h_num -1);
        numArrayList.get(4).setPosition(x_num2,numArrayList.get(7).getY()-h_num -1);

        numArrayList.get(0).setPosition(x_num2,numArrayList.get(4).getY()-h_num -1);
        numArrayList.get(3).setPosition(x_num2,numArrayList.get(0).getY()-h_num -1);
        numArrayList.get(9).setPosition(x_num2,numArrayList.get(3).getY()-h_num -1);
        numArrayList.get(6).setPosition(x_num2,numArrayList.get(9).getY()-h_num -1);

        numArrayList.get(2).setPosition(x_num2,numArrayList.get(6).getY()-h_num -1);
        numArrayList.get(8).setPosition(x_num2,numArrayList.get(2).getY()-h_num -1);


        // Right column at x = 960 − 34 − 12 = 914; each right line shares a row with a left one:
        // 16↔6, 12↔2, 19↔8, 14↔5, 13↔1, 17↔4, 18↔10, 15↔7, 11↔3, 20↔9.
        numArrayList.get(15).setPosition(960-w_num-x_num,numArrayList.get(5).getY());
        numArrayList.get(11).setPosition(numArrayList.get(15).getX(),numArrayList.get(1).getY());
        numArrayList.get(18).setPosition(numArrayList.get(15).getX(),numArrayList.get(7).getY());

        numArrayList.get(13).setPosition(numArrayList.get(15).getX(),numArrayList.get(4).getY());
        numArrayList.get(12).setPosition(numArrayList.get(15).getX(),numArrayList.get(0).getY());

        numArrayList.get(16).setPosition(numArrayList.get(15).getX(),numArrayList.get(3).getY());
        numArrayList.get(17).setPosition(numArrayList.get(15).getX(),numArrayList.get(9).getY());
        numArrayList.get(14).setPosition(numArrayList.get(15).getX(),numArrayList.get(6).getY());

        numArrayList.get(10).setPosition(numArrayList.get(15).getX(),numArrayList.get(2).getY());
        numArrayList.get(19).setPosition(numArrayList.get(15).getX(),numArrayList.get(8).getY());



        // Overlays come from regions line_result1 to line_result20 and are added after vqhpTable,
        // so they draw over the reels; untouchable so they never block taps.
        for(int i = 0; i < 20; i++){
            Image image = new Image(ResourceManager.shared().atlasThuycung.findRegion("line_result" + (i + 1)));
            image.setTouchable(Touchable.disabled);
            addActor(image);
            arrline.add(image);
        }
        img_sanho = new Image(ResourceManager.shared().atlasThuycung.findRegion("besanho"));

        img_girl = new Image(txt_girl1);
        // Swaps img_girl between two frames: each step waits 0.5 s then sets a drawable, giving a
        // 1 s cycle that repeats forever.
        img_girl.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.delay(0.5f,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        img_girl.setDrawable(txt_girl2);
                                    }
                                })),
                                Actions.delay(0.5f,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        img_girl.setDrawable(txt_girl1);
                                    }
                                }))
                        )
                )
        );
        img_girl.setPosition(0,20);
        addActor(img_girl);
        img_sanho.setPosition(img_girl.getX(Align.center) - img_sanho.getWidth()/2 - 10,0);

        // Added after the reels and overlays so the line picker draws above them.
        selectLineTable = new SelectLineTable(this);
        selectLineTable.setVisible(false);
        addActor(selectLineTable);

        daoVang = new DaoVang(this);
        daoVang.setVisible(false);
        addActor(daoVang);

        // Zero-filled 5 x 3 grid keeps arrColumn indexable before the first result arrives.
        for(int i = 0; i < 5; i++){
            ArrayList<Integer> arrayList = new ArrayList<>();
            arrColumn.add(arrayList);
            for(int j = 0; j < 3; j++){
                arrayList.add(0);
            }
        }


        // Effect, floating money and jackpot notice are added last, so they draw over every other
        // actor.
        efNohu = new EfNohu();
        addActor(efNohu);
        efNohu.setVisible(false);

        money_fly = new Label("12345", ResourceManager.shared().lblMoney);
        addActor(money_fly);
        // Width 300 is what the x = 480 − 150 = 330 centring in the win animations relies on.
        money_fly.setWidth(300);
        money_fly.setFontScale(0.8f);
        money_fly.setTouchable(Touchable.disabled);
        money_fly.setAlignment(Align.center);
        money_fly.setVisible(false);

        itemNoticeJackpot = new ItemNoticeJackpot();
        itemNoticeJackpot.setVisible(false);
        // Jackpot notice at the left edge, 50 px below the top of the stage.
        itemNoticeJackpot.setPosition(0,540-itemNoticeJackpot.getHeight() - 50);
        addActor(itemNoticeJackpot);

        new ButtonSlot("btn_dialog") {
            @Override
            public void precessClicked() {
                test();
            }
        };
    }

    /**
     * Entry into a room: clears the previous round, applies the stake level for type, and either
     * starts a pending free spin at once or selects lines automatically.
     */
    public void onJoin(long moneyHu,byte type,String phien){
        // Cancels pending actions, hides the mini game and picker and drops auto mode before the
        // new room state is applied.
        resetData();
        BaseInfo.gI().resetAmThanh();
        BaseInfo.gI().resetNhacnen();
        // Must run before the labels below, since it sets the muccuocSlot that lblCuoc shows and
        // the free-spin stake uses.
        setMucCuocSlot(type);
        vqhpTable.setType(type);
        // The payout dialog gets the first column's arr_type after setType, so it follows the room
        // type.
        vuongQuocHPStage.screen.dialogBangThuongVQHP.setType(vqhpTable.columnVQHPs.get(0).arr_type);
        this.moneyHu = moneyHu;
        lblHu.setText("Hũ: " + BaseInfo.formatmoneyNoChar(moneyHu));
        lblLine.setText("" + selectLineTable.getLineSelect());
        lblThang.setText("0");
        lblTongCuoc.setText("0");
        lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));
        lblCuoc.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().muccuocSlot));
        lblPhien.setText(phien);
        // Pending free spins: the server's lines are restored and a spin is sent at once; the
        // banner shows the count before the decrement, e.g. 3 pending shows 3 and leaves 2; spin
        // and line buttons stay disabled.
        if(BaseInfo.gI().numlineFree > 0){
            groupLineFree.setVisible(true);
            selectLineTable.setLine(BaseInfo.gI().arrLineFrees);
            SendData.startSlot(selectLineTable.arrlineSelect);
            setTongCuoc(BaseInfo.gI().muccuocSlot*selectLineTable.getLineSelect());
            lblLineFree.setText("Lượt quay miễn phí: " + BaseInfo.gI().numlineFree);
            BaseInfo.gI().numlineFree--;
            BaseInfo.gI().freespin();
            btn_quay.setDisabled(true);
            btn_dong.setDisabled(true);
        }else{
            // Without free spins the picker chooses lines itself and the line button is usable
            // again.
            selectLineTable.setLineAuto();
            btn_dong.setDisabled(false);
        }
    }

    /**
     * Types 1 to 3 pick the matching frame and anything else the fourth; the stake comes from
     * roomHPInfos.get(type − 1), so type 2 uses index 1, and a type below 1 or past the list
     * throws IndexOutOfBoundsException.
     */
    public void setMucCuocSlot(byte type){
        if(type == 1){
            khung_table.setDrawable(txt_khungtb1);
        }else if(type == 2){
            khung_table.setDrawable(txt_khungtb2);
        }else if(type == 3){
            khung_table.setDrawable(txt_khungtb3);
        }else{
            khung_table.setDrawable(txt_khungtb4);
        }
        BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomHPInfos.get(type - 1).money;
    }

    /**
     * Reads one spin result in a fixed order: int count, that many line ids, 15 ints column by
     * column, four booleans, long win, int free spins granted, three ints only when the mini-game
     * flag is set, then a UTF round id.
     */
    public void onGameOver(Message message){
        // resetStage cancels this group's pending actions, so delayed steps left from the previous
        // round can't fire into this one.
        resetStage();
        daoVang.setVisible(false);
        daoVang.resetData();
        btn_quay.setDisabled(true);
        btn_dong.setDisabled(true);
        lblThang.setText("0");
        arrLineWin.clear();
        // isQuay blocks marker taps and showLine playback until setGameOver4 or showLine ends the
        // round.
        isQuay = true;
        moneyWin = 0;
        for(int i = 0; i < arrColumn.size(); i++){
            arrColumn.get(i).clear();
        }
        try {
            int size = message.reader().readInt();
            System.out.println("size = " + size);
            for(int i = 0; i < size; i++){
                arrLineWin.add(message.reader().readInt());
            }
            for(int i = 0; i < 5; i++){
                for(int j = 0; j < 3; j++){
                    arrColumn.get(i).add(message.reader().readInt());
                }
            }
            isLineFree = message.reader().readBoolean();
            isBigWin = message.reader().readBoolean();
            isJackPot = message.reader().readBoolean();
            isMiniGame = message.reader().readBoolean();
            moneyWin = message.reader().readLong();
            num_line_free = message.reader().readInt();
            // Granted free spins add to the shared counter that setGameOver4 consumes one spin at
            // a time.
            BaseInfo.gI().numlineFree += num_line_free;
            if(isMiniGame){
                timeAuto = message.reader().readInt();
                tile = message.reader().readInt();
                num = message.reader().readInt();
            }
            lblPhien.setText(message.reader().readUTF());
            // Reels start 0.2 s later; on IOException the fields already read keep their values
            // and no spin is started.
            addAction(Actions.delay(0.2f,Actions.run(new Runnable() {
                @Override
                public void run() {
                    vqhpTable.runSpin();
                }
            })));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showAllLine(){
        // With no winning line the round goes straight to setGameOver4.
        if(arrLineWin.size()  > 0){
            vqhpTable.getArrayLineId();
            // Disables all 20 markers, then the loop below re-enables only the winners' markers.
            for(int i = 0; i  < arrline.size(); i++){
                numArrayList.get(i).setDisable(true);
            }
            if(arrLineWin.size() > 0){
                BaseInfo.gI().ketquaveline();
            }
            for(int i = 0; i  < arrLineWin.size(); i++){
                arrline.get(arrLineWin.get(i)-1).setVisible(true);
                numArrayList.get(arrLineWin.get(i)-1).setDisable(false);
            }
            // A normal win is shown at once; a big win waits for setGameOver1's effect, and a
            // jackpot is shown again after 1.5 s.
            if(moneyWin > 0 && !isBigWin){
                lblThang.setText(BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setText("+" + BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setVisible(true);
                money_fly.setPosition(480-money_fly.getWidth()/2,0);
                money_fly.addAction(Actions.sequence(
                        Actions.moveTo(480-money_fly.getWidth()/2,100,1.5f),
                        Actions.delay(1, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                money_fly.setVisible(false);
                            }
                        }))
                ));
            }

            // After 1.5 s a jackpot plays effect type 1 for 20 s before the mini game or
            // setGameOver1; otherwise a mini game goes to showDaoVang only while isVQHP holds, and
            // anything else to setGameOver1.
            addAction(Actions.sequence(
                    Actions.delay(1.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if(isJackPot){
                                efNohu.show(1,moneyWin);
                                BaseInfo.gI().jackpot();
                                if(isAuto){
                                    // With isAuto true, precessClicked reaches stop_auto, so a
                                    // jackpot ends auto mode.
                                    btn_auto.precessClicked();
                                }
                                money_fly.setText("+" + BaseInfo.formatmoneyNoChar(moneyWin));
                                money_fly.setVisible(true);
                                money_fly.setPosition(480-money_fly.getWidth()/2,0);
                                money_fly.addAction(Actions.sequence(
                                        Actions.moveTo(480-money_fly.getWidth()/2,100,1.5f),
                                        Actions.delay(1, Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                money_fly.setVisible(false);
                                            }
                                        }))
                                ));
                                efNohu.addAction(Actions.delay(20,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        efNohu.setVisible(false);
                                        if(BaseInfo.gI().isVQHP){
                                            if(isMiniGame){
                                                showDaoVang(timeAuto,tile,num);
                                            }else{
                                                setGameOver1();
                                            }
                                        }

                                    }
                                })));
                            }else{
                                if(isMiniGame){
                                    if(BaseInfo.gI().isVQHP){
                                        showDaoVang(timeAuto,tile,num);
                                    }
                                    }else{
                                        setGameOver1();
                                    }
                            }
                        }
                    }))));
            // Balance label is refreshed right away, before the delayed steps run.
            lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));
        }else{
            setGameOver4();
        }
    }

    /**
     * Replays winning lines one per second: the k-th winner (from 0) fires after k + 1 s, e.g.
     * three winners at 1 s, 2 s and 3 s.
     */
    public void showLine(){
        if(arrLineWin.size() > 0){
            for(int i = 0; i < arrLineWin.size(); i++){
                final int idx = i;
                arrline.get(arrLineWin.get(i) - 1).addAction(
                        Actions.sequence(
                                Actions.delay(1*(i+1)),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skipped once a new round has set isQuay, so old playback
                                        // can't cover fresh reels.
                                        if(!isQuay){
                                            for(int i = 0; i < arrline.size(); i++){
                                                arrline.get(i).setVisible(false);
                                                numArrayList.get(i).setDisable(true);
                                            }
                                            // setMoAll(true) on every cell, then only this line's
                                            // overlay and marker are shown.
                                            setMoAll(true);
                                            arrline.get(arrLineWin.get(idx) - 1).setVisible(true);
                                            BaseInfo.gI().ketquaveline();
                                            // Only cells in this line whose id equals
                                            // vqhpTable.idLinewin for the line run their win
                                            // action.
                                            for(int i = 0; i < vqhpTable.arrwin.get(arrLineWin.get(idx) - 1).length; i++){
                                                if(vqhpTable.arrwin.get(arrLineWin.get(idx) - 1)[i].getId() == vqhpTable.idLinewin[arrLineWin.get(idx) - 1]){
                                                    vqhpTable.arrwin.get(arrLineWin.get(idx) - 1)[i].runActionWin();
                                                }
                                            }
                                            numArrayList.get(arrLineWin.get(idx) - 1).setDisable(false);
                                            // After the last winner, waits 1.5 s, hides every
                                            // overlay and calls setMoAll(false).
                                            if(idx == arrLineWin.size() - 1){
                                                addAction(
                                                        Actions.delay(1.5f, Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                for(int i = 0; i < arrline.size(); i++){
                                                                    arrline.get(i).setVisible(false);
                                                                }
                                                                setMoAll(false);
                                                            }
                                                        }))
                                                );
                                            }
                                        }

                                    }
                                })
                        )
                );
            }
        }else{
            // No winners: the round ends here, re-enabling spin and showing moneyWin as a plain
            // number.
            btn_quay.setDisabled(false);
            isQuay = false;
            lblThang.setText(""+moneyWin);
            updateMoneyPlayer();
        }
    }

    /**
     * Passes num and tile to the mini game, binds the confirm dialog to this group only if it has
     * none, and starts its countdown with time.
     */
    public void showDaoVang(int time,int tile,int num){
        daoVang.setInfo(num,tile);
        if(vuongQuocHPStage.screen.dialogConfirmDaoVang.getSlotStage() == null){
            vuongQuocHPStage.screen.dialogConfirmDaoVang.setSlotStage(this);
        }
        vuongQuocHPStage.screen.dialogConfirmDaoVang.setTimeDown(time);
        BaseInfo.gI().startThangLon();
    }

    /**
     * Reads int type, long money, boolean showBonus and long total, in that order, and hands them
     * to the mini game; on IOException nothing is forwarded.
     */
    public void daovang(Message message){
        try {
            int type = message.reader().readInt();
            long money = message.reader().readLong();
            boolean showBonus = message.reader().readBoolean();
            long totalMoney = message.reader().readLong();
            daoVang.daovang(type,money,showBonus,totalMoney);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onLucky(Message message){
        daoVang.onLucky(message);
    }

    /**
     * Popup appears at 2 s and hides at 5.5 s, about 3.5 s on screen; then the mini game is reset
     * and the chain continues at setGameOver1. The confirm dialog closes at once.
     */
    public void onResultDaoVang(final long money){
        addAction(Actions.delay(2,Actions.run(new Runnable() {
            @Override
            public void run() {
                vuongQuocHPStage.screen.dialogPopupVQHP.onShow(3,money);
            }
        })));
        BaseInfo.gI().startThangLon();
        addAction(Actions.delay(5.5f,Actions.run(new Runnable() {
            @Override
            public void run() {
                vuongQuocHPStage.screen.dialogPopupVQHP.onHide();
                daoVang.setVisible(false);
                daoVang.resetData();
                setGameOver1();
            }
        })));
        vuongQuocHPStage.screen.dialogConfirmDaoVang.onHide();
    }

    public DaoVang getDaoVang() {
        return daoVang;
    }

    /**
     * The jackpot notice is shown 5 s after the call, with the values captured here.
     */
    public void onJackPot(final int gameID, final int roomID, final String name, final long money){
        addAction(Actions.delay(5,Actions.run(new Runnable() {
            @Override
            public void run() {
                itemNoticeJackpot.onShow(gameID,roomID,name,money);
            }
        })));
    }

    /**
     * Every chain step does nothing while isVQHP is false, so leaving the room stops the chain. A
     * big win plays effect type 2 for 3.5 s before setGameOver2.
     */
    public void setGameOver1(){
        if(BaseInfo.gI().isVQHP){
            if(isBigWin){
                efNohu.show(2,moneyWin);
                BaseInfo.gI().startThangLon();
                money_fly.setText("+" + BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setVisible(true);
                money_fly.setPosition(480-money_fly.getWidth()/2,0);
                money_fly.addAction(Actions.sequence(
                        Actions.moveTo(480-money_fly.getWidth()/2,100,1.5f),
                        Actions.delay(1, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                money_fly.setVisible(false);
                            }
                        }))
                ));
                BaseInfo.gI().startThangLon();
                efNohu.addAction(Actions.delay(3.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        efNohu.setVisible(false);
                        setGameOver2();
                    }
                })));
            }else{
                setGameOver2();
            }
        }

    }

    /**
     * When free lines were granted, a popup with num_line_free stays 3.5 s before setGameOver3.
     */
    public void setGameOver2(){
        if(BaseInfo.gI().isVQHP){
            if(isLineFree){
                vuongQuocHPStage.screen.dialogPopupVQHP.onShow(2,num_line_free);
                BaseInfo.gI().startThangLon();
                addAction(Actions.delay(3.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        vuongQuocHPStage.screen.dialogPopupVQHP.onHide();
                        setGameOver3();
                    }
                })));
            }else{
                setGameOver3();
            }
        }
    }

    /**
     * money_result_linefree is set by onResultLineFree and cleared by resetStage; a positive value
     * gets a 3.5 s popup first.
     */
    public void setGameOver3(){
        if(BaseInfo.gI().isVQHP){
            if(money_result_linefree > 0){
                vuongQuocHPStage.screen.dialogPopupVQHP.onShow(1,money_result_linefree);
                BaseInfo.gI().startThangLon();
                addAction(Actions.delay(3.5f,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        vuongQuocHPStage.screen.dialogPopupVQHP.onHide();
                        setGameOver4();
                    }
                })));
            }else{
                setGameOver4();
            }
        }
    }

    /**
     * Final step: hides overlays, shows the win, refreshes the balance and re-enables all markers.
     */
    public void setGameOver4(){
        if(BaseInfo.gI().isVQHP){
            //Kết quả cuối cùng
            for(int i = 0; i < arrline.size(); i++){
                arrline.get(i).setVisible(false);
            }
            lblThang.setText(BaseInfo.formatmoneyNoChar(moneyWin));
            updateMoneyPlayer();
            for(int i = 0; i < numArrayList.size(); i++){
                numArrayList.get(i).setDisable(false);
            }
            if(arrLineWin.size() == 0){
                BaseInfo.gI().lose();
            }
            // No free spins left: the round ends; manual play re-enables the buttons, auto mode
            // respins after 0.8 s if the balance covers muccuocSlot times the line count,
            // otherwise auto stops.
            if(BaseInfo.gI().numlineFree <= 0){
                groupLineFree.setVisible(false);
                isQuay = false;
                if (!isAuto) {
                    btn_quay.setDisabled(false);
                    btn_dong.setDisabled(false);
                    if (!isQuay) {
                        showLine();
                    }
                } else {
                    if (BaseInfo.gI().mainInfo.money >= BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()) {
                        addAction(Actions.delay(0.8f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // isAuto is checked again after the delay because the player can
                                // stop auto during those 0.8 s.
                                if (isAuto) {
                                    reset();
                                    BaseInfo.gI().resetAmThanh();
                                    SendData.startSlot(selectLineTable.arrlineSelect);
                                } else {
                                    if(!isQuay){
                                        btn_quay.setDisabled(false);
                                    }
                                    btn_dong.setDisabled(false);
                                }
                            }
                        })));
                    }else{
                        stop_auto();
                        showLine();
                    }
                }
            }else{
                // Free spins remain: after 1 s the same lines are sent again; the banner shows the
                // count before the decrement, as in onJoin.
                addAction(Actions.delay(1,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        SendData.startSlot(selectLineTable.arrlineSelect);
                        BaseInfo.gI().freespin();
                        lblLineFree.setText("Lượt quay miễn phí: " + BaseInfo.gI().numlineFree);
                        BaseInfo.gI().numlineFree--;
                        groupLineFree.setVisible(true);
                    }
                })));
            }
        }

    }


    /**
     * Count-up target: from 1,000,000 to 1,200,000 gives moneySub 200,000, and act shows 1,100,000
     * after 1 s; a new call restarts from the previous target, not from the value shown.
     */
    public void updateMoneyHu(long money){
        resetUpdate();
        oldMoney = moneyHu;
        moneyHu = money;
        moneySub = money - oldMoney;
        isUpdate = true;
    }
    /**
     * Shows the player's balance; moneySub stays the jackpot count's step.
     */
    public void updateMoneyPlayer(){
        updateMoney(BaseInfo.gI().mainInfo.money);
    }

    public void updateMoney(long money) {
        lblXu.setText(BaseInfo.formatmoneyNoChar(money));
    }

    public void onExit(){
        resetData();
        setVisible(false);
        selectLineTable.reset();
        selectLineTable.setVisible(false);
        BaseInfo.gI().isVQHP = false;
        BaseInfo.gI().numlineFree = 0;
        groupLineFree.setVisible(false);
        isQuay = false;
        isAuto = false;
        btn_auto.getImage().setDrawable(txt1_auto);
        btn_dong.setDisabled(false);
    }

    public void setTongCuoc(long money){
        lblTongCuoc.setText(BaseInfo.formatmoneyNoChar(money));
        selectLineTable.pushArrayLine();
    }

    public void setNumLine(int numline){
        lblLine.setText("" + numline);
    }

    private long moneyHu;
    private long money_result_linefree;
    private int num_line_free = 0;
    private int timeAuto = 0, tile = 0, num = 0;
    private boolean isLineFree = false;
    private boolean isBigWin = false;
    private boolean isJackPot = false;
    private boolean isMiniGame = false;
    private long moneyWin = 0;

    private long oldMoney = 0;
    private long moneySub = 0;
    private boolean isUpdate = false;

    private static final float timeMaxUpdate = 2f;


    private boolean isQuay = false;
    private boolean isAuto = false;

    /**
     * Linear count over timeMaxUpdate seconds; the clamp only caps overshoot above moneyHu, and
     * the exact value is written once time reaches 2 s.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if(isUpdate){
            if(time >= timeMaxUpdate){
                resetUpdate();
                lblHu.setText("Hũ: " + BaseInfo.formatmoneyNoChar(moneyHu));
            }else{
                time += delta;
                // time is advanced before use, so on the last frame time/timeMaxUpdate can exceed
                // 1, which is why the clamp above is needed.
                long moneyAdd = (long) (moneySub*(time/timeMaxUpdate));
                long moneyHienTai = oldMoney + moneyAdd;
                if(moneyHienTai > moneyHu){
                    moneyHienTai = moneyHu;
                }
                lblHu.setText("Hũ: " + BaseInfo.formatmoneyNoChar(moneyHienTai));
            }
        }
    }

    /**
     * Full reset on join and exit: hides the mini game, effect and picker, clears lines, drops
     * auto and spin state, and cancels all pending actions.
     */
    public void resetData(){
        daoVang.resetData();
        daoVang.setVisible(false);
        selectLineTable.setVisible(false);
        selectLineTable.reset();
        efNohu.setVisible(false);
        lblLine.setText("0");
        isQuay = false;
        isAuto = false;
        btn_quay.setDisabled(false);
        resetStage();
        BaseInfo.gI().resetAmThanh();
        btn_auto.getImage().setDrawable(txt1_auto);
    }

    /**
     * Clears only the per-round flags and moneyWin; isMiniGame, num_line_free and the mini-game
     * values keep their last values.
     */
    public void reset(){
        isBigWin = false;
        isLineFree = false;
        isJackPot = false;
        isLineFree = false;
        moneyWin = 0;
    }
    /**
     * Stops the lblHu count-up; act then leaves the label as it is.
     */
    public void resetUpdate(){
        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        time = 0;
    }

    /**
     * clearActions on this group cancels every delayed step still pending: popup timers, the auto
     * respin and the next free spin.
     */
    public void resetStage(){
        vqhpTable.reset();
        money_result_linefree = 0;
        setMoAll(false);
        clearActions();
        for(int i = 0; i < arrline.size(); i++){
            arrline.get(i).clearActions();
            arrline.get(i).setVisible(false);
            numArrayList.get(i).setDisable(false);
        }
    }

    /**
     * Called only when auto is off, so the first branch means no line is selected and gives the
     * same refusals as the spin button.
     */
    public void auto_quay(){
        if((isAuto == false && selectLineTable.getLineSelect() == 0)) {
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()) {
                if(BaseInfo.getStatusHideThanhToan()){
                    vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                vuongQuocHPStage.screen.dialogNapTien.onHide();
                                if(!BaseInfo.getStatusHideThanhToan()){
                                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                                }else{
                                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                                }
                            }
                        }
                    });
                }else{
                    vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                }
                return;
            }
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot) {
                vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            vuongQuocHPStage.screen.dialogNapTien.onHide();
                            if(!BaseInfo.getStatusHideThanhToan()){
                                vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                            }else{
                                vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                            }
                        }
                    }
                });
            } else {
                vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn phải chọn line trước khi chọn Auto");
            }
        }else{
            if (BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * selectLineTable.getLineSelect()) {
                if(BaseInfo.getStatusHideThanhToan()){
                    vuongQuocHPStage.screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if (Res.onClickOk) {
                                vuongQuocHPStage.screen.dialogNapTien.onHide();
                                if(!BaseInfo.getStatusHideThanhToan()){
                                    vuongQuocHPStage.screen.dialogNapTien.onShow(4);
                                }else{
                                    vuongQuocHPStage.screen.dialogNapTien.onShow(1);
                                }
                            }
                        }
                    });
                }else{
                    vuongQuocHPStage.screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                }
                return;
            }
            // Auto on: manual buttons disabled and the icon swapped; a spin is sent only when no
            // round is running, otherwise setGameOver4 of the current round starts the next.
            isAuto = true;
            btn_quay.setDisabled(true);
            btn_auto.getImage().setDrawable(txt_stop);
            btn_dong.setDisabled(true);
            if(!isQuay){
                SendData.startSlot(selectLineTable.arrlineSelect);
            }
        }
    }

    /**
     * Spin is re-enabled only when no round is running; during a round setGameOver4 re-enables it.
     */
    public void stop_auto(){
        isAuto = false;
        if(!isQuay){
            btn_quay.setDisabled(false);
        }
        btn_auto.getImage().setDrawable(txt1_auto);
        btn_dong.setDisabled(false);
    }

    /**
     * Stores the free-spin total for setGameOver3 and zeroes the counter, so setGameOver4 ends the
     * free-spin run.
     */
    public void onResultLineFree(long moneyResult){
        money_result_linefree = moneyResult;
        BaseInfo.gI().numlineFree = 0;
    }

    /**
     * Applies the flag to all three cells of every reel column.
     */
    public void setMoAll(boolean mo){
        for(int i = 0; i < vqhpTable.columnVQHPs.size(); i++){
            for(int j = 0; j < 3; j++){
                vqhpTable.columnVQHPs.get(i).arr[j].setMo(mo);
            }
        }

    }

    /**
     * Opens the mini game with fixed arguments: time 20, tile 5, num 5.
     */
    public void test(){
        showDaoVang(20, 5, 5);
    }
}
