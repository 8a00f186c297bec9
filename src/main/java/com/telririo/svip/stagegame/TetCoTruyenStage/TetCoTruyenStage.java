/*
 * Runs one slot table with 25 selectable pay lines as a scene2d stage laid out on a 960 by 540
 * grid. The constructor builds the frame, buttons, line selectors and overlays, and onJoin loads a
 * room. The spin, auto and free-spin paths all send the chosen line numbers through
 * SendData.startSlot. A result enters through onGameOverCoTruyen, which stores the outcome, reads
 * the trailing message fields and starts the table spin. showAllLine then runs a chain of delayed
 * steps, setGameOver1 to setGameOver4, that ends idle, with the next auto spin or with the next
 * free spin. The num_lineSelect and arrLineSelect pair, the isQuay and isAuto flags and shared
 * BaseInfo.gI() fields such as numlineFree, muccuocSlot and mainInfo.money tie these paths
 * together, and isQuay or isAuto lock line changes while set.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MyButton;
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
import com.telririo.svip.object.ItemNoticeJackpot;
import com.telririo.svip.object.NumTCT;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.MyPreferences;

import java.io.IOException;
import java.util.ArrayList;

import static com.telririo.svip.base.BaseInfo.formatmoney;
import static com.telririo.svip.base.BaseInfo.formatmoneyNoChar;
import static com.telririo.svip.base.BaseInfo.getStatusHideThanhToan;
import static com.telririo.svip.component.Actions.alpha;
import static com.telririo.svip.statics.Res.onClickOk;

public class TetCoTruyenStage extends GameStage {

    /**
     * Layout of the line-number buttons: h_num is the vertical step between rows, and x_num, 34 +
     * 3 = 37, is the x of the left column; the right column sits at 754 - 37 = 717.
     */
    private static float h_num = 26.3f;
    private static float w_num = 34f;
    private static float x_num = w_num+3f;
    /**
     * Index i holds the button for line i + 1, so setLine can enable the first num_lineSelect
     * entries by index alone.
     */
    private ArrayList<NumTCT> numArrayList = new ArrayList<>();
    /**
     * Both lists are replaced by the ones passed to onGameOverCoTruyen; because the fields then
     * hold the caller's lists, reset clears those same list objects.
     */
    public ArrayList<ArrayList<Integer>> arrColumn = new ArrayList<>();
    public ArrayList<Integer> arrLineWin = new ArrayList<>();
    /**
     * Overlay image for each pay line, where index k draws line k + 1; arrLineWin values are
     * 1-based, so each must lie in 1..25 to index this list.
     */
    public ArrayList<Image> arrline = new ArrayList<>();

    private boolean isLineFree = false;
    private boolean isBigWin = false;
    private boolean isJackPot = false;
    private boolean isMiniGame = false;
    private boolean isNewPiece = false;
    private boolean isSuperBigwin = false;
    private long moneyTichluy  = 0;
    private int numPiece = 0;
    private int num_line_free = 0;
    /**
     * oldMoney and moneySub, together with moneyHu and time, drive the jackpot counter animation
     * in act; resetUpdate zeroes them.
     */
    private long moneyWin = 0;
    private long oldMoney = 0;
    private long moneySub = 0;
    private long moneyHu;
    private boolean isUpdate = false;
    /**
     * Number of selected lines, 0 to 25; arrLineSelect always mirrors it as the line numbers
     * 1..num_lineSelect that go to the server.
     */
    private int num_lineSelect = 0;
    private ArrayList<Integer> arrLineSelect = new ArrayList<>();
    private boolean isShowTichLuy = false;
    private boolean isAuto= false;
    /**
     * Set while an accumulation reward popup is pending, so an auto spin waits 4 seconds instead
     * of 1 before the next request.
     */
    private boolean isDelayTime = false;
    /**
     * True from the arrival of a result until setGameOver4 or showLine finishes with no free spins
     * left; while true, setLine, setDongCuoc and setMucCuoc do nothing.
     */
    public boolean isQuay = false;
    private int timeAuto = 0;
    private int num = 0;
    private int tile = 0;
    /**
     * Total won over a free-spin run, stored by onResultLineFree and shown by setGameOver3;
     * resetStage sets it back to 0.
     */
    private long money_result_linefree;
    private MyPreferences myPref = new MyPreferences();
    /**
     * Remembers the bet direction between setMucCuoc, which leaves the room, and setMucCuoc2,
     * which joins the neighbouring one.
     */
    private boolean isPrev = false;
    public MainScreen screen;
    private TextureAtlas atlas;
    private Image bg;
    private TCTTable tctTable;
    public Group groupLineFree;
    private Label lblLineFree;
    private MyButton btn_top;
    private MyButton btn_help;
    private MyButton btn_setting;
    private MyButton btn_exit;
    private MyButton btn_history;
    private MyButton btn_chat;
    private Label lblHu;
    private Label lbl_moneyJackpot;
    public Group groupXu;
    private Label lblXu;
    private Image bg_money;
    private MyButton btn_quay;
    private MyButton btn_stop;
    private MyButton btn_auto;
    private MyButton btn_dong;
    private Image img_cuoc;
    private Image img_tongcuoc;
    private Image img_thang;
    private MyButton btn_dong_next;
    private MyButton btn_cuoc_next;
    private MyButton btn_dong_prev;
    private MyButton btn_cuoc_prev;
    private MyButton btn_x2;
    private Label lblLine;
    private Label lblCuoc;
    private Label lblTongCuoc;
    private Label lblThang;
    private Label lblDongCuoc;
    private Label lblMucCuoc;
    private Label lblTienCuoc;
    private Label lblTienThang;

    private Label lblPhien;
    private Label money_fly;
    private Image img_banh;
    private EfNohu efNohu;
    public NhanDoiGroup nhanDoiGroup;
    public GameBonus gameBonus;
    public BangThuong bangThuong;
    private ItemNoticeJackpot itemNoticeJackpot;
    /**
     * Duration in seconds of the jackpot counter animation.
     */
    private final static float timeMaxUpdate = 2;
    float time = 0;
    @Override
    public void act(float delta) {
        super.act(delta);
        // Counts the jackpot label from oldMoney up to moneyHu over timeMaxUpdate seconds. Once
        // time reaches the limit, the state is cleared and the exact target is written.
        if(this.isUpdate){
            if(this.time >= timeMaxUpdate){
                resetUpdate();
                this.lblHu.setText(formatmoneyNoChar(this.moneyHu));
            }else{
                this.time += delta;
                // Linear progress: with oldMoney 1000, moneyHu 3000 and moneySub 2000, at time 1.0
                // the add is 2000 * 0.5 = 1000 and the label shows 2000.
                long moneyAdd = (long) (moneySub * (this.time / timeMaxUpdate));
                // When the pot shrinks, moneySub is negative and the sum stays above moneyHu. For
                // example, old 3000, new 1000 gives 2500 at 0.5 s, so the label jumps straight to
                // the new value.
                if(oldMoney + moneyAdd <= this.moneyHu){
                    this.lblHu.setText(formatmoneyNoChar(this.oldMoney + moneyAdd));
                }else this.lblHu.setText(formatmoneyNoChar(this.moneyHu));
            }
        }
    }

    /**
     * Builds every actor once. Children draw in the order they are added, so the result overlays,
     * bonus game, pay table and jackpot notice added near the end draw above the table and the
     * controls.
     */
    public TetCoTruyenStage(final MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        this.screen = screen;
        atlas = ResourceManager.shared().atlasTetCoTruyen;
        bg = new Image(atlas.findRegion("khunggame"));
        addActor(bg);
        Image imgHu = new Image(atlas.findRegion("img_hallowen"));
        addActor(imgHu);
        imgHu.setPosition(290, 450);
        tctTable = new TCTTable(this);
        addActor(tctTable);
        tctTable.setPosition(90, 80);
        groupLineFree = new Group();
        lblLineFree = new Label("Lượt quay miễn phí: 10", FontManager.getInstance().lblFontBold16);
        lblLineFree.setSize(200, lblLineFree.getHeight());
        lblLineFree.setColor(Color.YELLOW);
        lblLineFree.setAlignment(Align.center);
        // Pulses the free-spin banner between half and full opacity, one second each way, for as
        // long as the label lives.
        lblLineFree.addAction(Actions.forever(
                Actions.sequence(
                        alpha(0.5f, 1f),
                        alpha(1f, 1f))));
        groupLineFree.addActor(lblLineFree);
        groupLineFree.setVisible(false);
        // The group takes the label's 200 px width so the centring at the end of the constructor
        // can use it: x = 480 - 100 - 75 = 305.
        groupLineFree.setWidth(lblLineFree.getWidth());
        btn_top = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_top")){
            @Override
            public void precessClicked() {
                screen.dialogTopTCT.onShow();
            }
        };
        btn_help = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_help")){
            @Override
            public void precessClicked() {
                bangThuong.setVisible(true);
            }
        };

        btn_setting = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_setting")){
            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_exit = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_back")){
            @Override
            public void precessClicked() {
                // The exit button sets isClickExit true, while both bet arrows set it false,
                // before each sends the same exit-room request.
                BaseInfo.gI().isClickExit = true;
                SendData.sendExitRoomSlot();

            }
        };
        btn_history = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_info")){
            @Override
            public void precessClicked() {
                screen.dialogLichSuTCT.onShow();
            }
        };
        btn_chat = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_chat")){
            @Override
            public void precessClicked() {
            }
        };
        // Top row: exit sits at the top-left, 2 px below the edge. Setting sits 5 px from the
        // right edge, and top, help and history follow leftwards with 5 px gaps.
        btn_exit.setPosition(5, 540 - btn_exit.getHeight() - 2);
        btn_setting.setPosition(960 - btn_setting.getWidth() - 5, btn_exit.getY());
        btn_top.setPosition(btn_setting.getX() - btn_top.getWidth() - 5, btn_exit.getY());
        btn_help.setPosition(btn_top.getX() -btn_help.getWidth() - 5, btn_exit.getY());
        btn_chat.setPosition(5,0);
        btn_history.setPosition(btn_help.getX() - btn_history.getWidth() - 5, btn_top.getY());
        lblHu = new Label("100.000.000",FontManager.getInstance().lblFontBold24);
        lblHu.setSize(imgHu.getWidth(),30);
        lblHu.setAlignment(Align.center);
        lblHu.setColor(Color.YELLOW);
        lbl_moneyJackpot = new Label("100000", FontManager.getInstance().lblFontBold14);
        lbl_moneyJackpot.setSize(lblHu.getWidth() - 30, lblHu.getHeight());
        lblHu.setPosition(imgHu.getX(),imgHu.getY() - 28);
        lbl_moneyJackpot.setPosition(lblHu.getX(), lblHu.getY());
        lbl_moneyJackpot.setColor(Color.YELLOW);
        lbl_moneyJackpot.setVisible(false);
        lbl_moneyJackpot.setAlignment(Align.center);
        lbl_moneyJackpot.setFontScaleX(0.8f);
        groupXu = new Group();
        lblXu = new Label("100.000.000",FontManager.getInstance().lblFontBold16);
        lblXu.setColor(Color.YELLOW);
        lblXu.setTouchable(Touchable.disabled);
        bg_money = new Image(atlas.findRegion("bg_money"));
        bg_money.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Opens the top-up dialog in mode 4 when getStatusHideThanhToan is false and mode
                // 1 otherwise; the same choice repeats in every top-up prompt below.
                if(!getStatusHideThanhToan()){
                    screen.dialogNapTien.onShow(4);
                }
                else screen.dialogNapTien.onShow(1);
            }
        });
        lblXu.setSize(bg_money.getWidth(),bg_money.getHeight());
        lblXu.setAlignment(Align.center);
        lblXu.setPosition(bg_money.getX(),bg_money.getY());
        groupXu.addActor(bg_money);
        groupXu.addActor(lblXu);

        groupXu.setPosition(btn_exit.getX(Align.right), btn_exit.getY());

        btn_quay = new MyButton(atlas.findRegion("btn_quay")){
            @Override
            public void precessClicked() {
               // Clears the previous result flags and lists before any check, so the stage holds
               // no old win even when the spin is refused.
               reset();
                BaseInfo.gI().s_nhacnenTCT.stop();
                // With no lines chosen, the player is offered a top-up only when the balance is
                // below one line's bet; otherwise they are told to pick lines.
                if(num_lineSelect==0){
                    if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot){
                        screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?","",new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if(onClickOk){
                                    screen.dialogNapTien.onHide();
                                    if(!getStatusHideThanhToan()){
                                        screen.dialogNapTien.onShow(4);
                                    }
                                    else screen.dialogNapTien.onShow(1);
                                }
                            }
                        });
                    }
                    else screen.dialogThongBao.onShow("Bạn phải chọn line trước khi quay");
                }
                else{
                    // The cost of a spin is the bet times the line count; with a bet of 2000 and
                    // 20 lines, the balance must be at least 40000.
                    if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * num_lineSelect){
                        // When getStatusHideThanhToan is true, a short balance offers the top-up
                        // confirm; otherwise only a plain notice is shown.
                        if(BaseInfo.getStatusHideThanhToan()){
                            screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?","",new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    if(onClickOk){
                                        screen.dialogNapTien.onHide();
                                        if(!getStatusHideThanhToan()){
                                            screen.dialogNapTien.onShow(4);
                                        }
                                        else screen.dialogNapTien.onShow(1);
                                    }
                                }
                            });
                        }else{
                            screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                        }

                    }
                    else{
                        // Sends line numbers 1..num_lineSelect; the result later arrives through
                        // onGameOverCoTruyen.
                        SendData.startSlot(arrLineSelect);
                        BaseInfo.gI().startSpin();
                    }
                }

            }
        };
        btn_quay.setPosition(960 - btn_quay.getWidth() - 5, 0);
        btn_stop = new MyButton(atlas.findRegion("btn_stop")){
            @Override
            public void precessClicked() {
                // Stop only ends auto mode; a spin already running still completes, and
                // setGameOver4 frees the controls afterwards.
                stop_auto();
                btn_auto.setDisabled(false);
                btn_quay.setVisible(true);
                btn_stop.setVisible(false);
            }
        };
        btn_stop.setPosition(btn_quay.getX(), btn_quay.getY());
        btn_stop.setVisible(false);
        btn_auto = new MyButton(atlas.findRegion("btn_auto")){
            @Override
            public void precessClicked() {

                BaseInfo.gI().startSpin();
                // Acts as a toggle. When not in auto, it rebuilds the line list from
                // num_lineSelect, starts auto and swaps the spin button for stop; when already in
                // auto, it calls stop_auto.
                if(!isAuto){
                    getLineSelect();
                    auto_quay();
                    btn_stop.setVisible(true);
                    btn_quay.setVisible(false);
                    btn_auto.setDisabled(true,true);
                }
                else stop_auto();

            }
        };

        // Places auto left of the spin button, overlapping it by 42 px.
        btn_auto.setPosition(btn_quay.getX() - btn_auto.getWidth() + 42, btn_quay.getY());
        btn_auto.setImgDisable(new TextureRegionDrawable(atlas.findRegion("btn_auto_dis")));

        btn_dong = new MyButton(atlas.findRegion("img_dong")){
            @Override
            public void precessClicked() {
                BaseInfo.gI().chonline();
            }
        };
        // The line-count box itself takes no touches; the count changes only through its arrows
        // and the numbered line buttons.
        btn_dong.setTouchable(Touchable.disabled);



        img_cuoc = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dong"));
        img_cuoc.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        img_tongcuoc = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dong"));
        img_tongcuoc.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });
        img_thang = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("bg_dong"));
        img_thang.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

            }
        });
        btn_dong_next = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_next")){
            @Override
            public void precessClicked() {
                // next raises the line count and prev lowers it, since setDongCuoc decrements only
                // when isPrev is true.
                setDongCuoc(false);
            }
        };
        btn_cuoc_next = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("bt_next")){
            @Override
            public void precessClicked() {
                // Bet arrows do not change the bet locally; setMucCuoc leaves the room so that
                // setMucCuoc2 can join the neighbouring one.
                BaseInfo.gI().isClickExit = false;
                setMucCuoc(false);
            }
        };
        btn_dong_prev = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("btn_prev")){
            @Override
            public void precessClicked() {
                setDongCuoc(true);
            }
        };
        btn_cuoc_prev = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("bt_prev")){
            @Override
            public void precessClicked() {
                BaseInfo.gI().isClickExit = false;
                setMucCuoc(true);
            }
        };
        btn_x2 = new MyButton(ResourceManager.shared().atlasTetCoTruyen.findRegion("img_x2")){
            @Override
            public void precessClicked() {

                // Opens the double-up group and hides its own button; setGameOver4 shows it again
                // only after a non-jackpot win with winning lines.
                SendData.onJoinX2();
                nhanDoiGroup.setVisible(true);
                btn_x2.setVisible(false);

            }
        };

        lblLine= new Label("20",FontManager.getInstance().lblFontBold22);
        lblLine.setTouchable(Touchable.disabled);
        lblLine.setWidth(btn_dong.getWidth());
        lblLine.setAlignment(Align.center);
        lblLine.setColor(Color.YELLOW);
        lblCuoc= new Label("2000",FontManager.getInstance().lblFontBold22);
        lblCuoc.setWidth(img_cuoc.getWidth());
        lblCuoc.setAlignment(Align.center);
        lblCuoc.setTouchable(Touchable.disabled);
        lblCuoc.setColor(Color.YELLOW);
        lblTongCuoc= new Label("20000",FontManager.getInstance().lblFontBold22);
        lblTongCuoc.setWidth(img_tongcuoc.getWidth());
        lblTongCuoc.setAlignment(Align.center);
        lblTongCuoc.setTouchable(Touchable.disabled);
        lblTongCuoc.setColor(Color.YELLOW);
        lblThang= new Label("20000",FontManager.getInstance().lblFontBold22);
        lblThang.setWidth(img_thang.getWidth());
        lblThang.setAlignment(Align.center);
        lblThang.setTouchable(Touchable.disabled);
        lblThang.setColor(Color.YELLOW);

        lblDongCuoc = new Label("Dòng", FontManager.getInstance().lblFontBold22);
        lblDongCuoc.setWidth(btn_dong.getWidth());
        lblDongCuoc.setAlignment(Align.center);
        lblMucCuoc= new Label("Cược",FontManager.getInstance().lblFontBold18);
        lblMucCuoc.setWidth(img_cuoc.getWidth());
        lblMucCuoc.setAlignment(Align.center);
        lblMucCuoc.setColor(Color.ORANGE);
        lblTienCuoc= new Label("Tổng cược",FontManager.getInstance().lblFontBold18);
        lblTienCuoc.setWidth(img_tongcuoc.getWidth());
        lblTienCuoc.setAlignment(Align.center);
        lblTienCuoc.setColor(Color.ORANGE);
        lblTienThang= new Label("Vàng thắng",FontManager.getInstance().lblFontBold18);
        lblTienThang.setWidth(img_thang.getWidth());
        lblTienThang.setAlignment(Align.center);
        lblTienThang.setColor(Color.ORANGE);
        
        btn_dong.setPosition(btn_chat.getX(Align.right) + 10, 0);
        btn_dong.setTouchable(Touchable.disabled);
        // The line arrows sit at the box's edges, 15 px below its vertical centre; the bet arrows
        // overlap the bet box by 25 px on each side.
        btn_dong_next.setPosition(btn_dong.getX(Align.right) - btn_dong_next.getWidth(), btn_dong.getY(Align.center) - btn_dong_next.getHeight()/2 - 15);
        btn_dong_prev.setPosition(btn_dong.getX(), btn_dong_next.getY());

        img_cuoc.setPosition(btn_dong.getX(Align.right),btn_dong.getY());
        btn_cuoc_next.setPosition(img_cuoc.getX(Align.right) - 25,img_cuoc.getY(Align.center) - btn_cuoc_prev.getHeight()/2 + 3);
        btn_cuoc_prev.setPosition(img_cuoc.getX() - btn_cuoc_prev.getWidth() +25, btn_cuoc_next.getY());
        img_tongcuoc.setPosition(img_cuoc.getX(Align.right), img_cuoc.getY());
        img_thang.setPosition(img_tongcuoc.getX(Align.right), img_tongcuoc.getY());
        btn_x2.setPosition(img_thang.getX(Align.right),img_thang.getY());

        lblLine.setPosition(btn_dong.getX(), btn_dong.getY() + 6);
        lblCuoc.setPosition(img_cuoc.getX(), img_cuoc.getY() + 15);
        lblTongCuoc.setPosition(img_tongcuoc.getX(), img_tongcuoc.getY()+ 15);
        lblThang.setPosition(img_thang.getX(), img_thang.getY()+ 15);
        lblDongCuoc.setPosition(btn_dong.getX(),btn_dong.getY(Align.top) - 45);
        lblMucCuoc.setPosition(img_cuoc.getX(),img_cuoc.getY(Align.top));
        lblTienCuoc.setPosition(img_tongcuoc.getX(),img_tongcuoc.getY(Align.top));
        lblTienThang.setPosition(img_thang.getX(),img_thang.getY(Align.top));

        // Placeholder session text; onJoin and every result overwrite it with the server's session
        // string.
        lblPhien = new Label("#129329322121", FontManager.getInstance().lblFontBold14);
        lblPhien.setAlignment(Align.center);
        lblPhien.setPosition(60, 540 - 112);
        // Centres the free-spin banner, offset 75 px left, at y 70: 480 - 100 - 75 = 305.
        groupLineFree.setPosition(960 /2 - groupLineFree.getWidth()/2 - 75, 70);



        addActor(btn_exit);
        addActor(btn_help);
        addActor(btn_setting);
        addActor(btn_history);
        addActor(btn_chat);
        addActor(btn_top);
        addActor(lblHu);
        addActor(lbl_moneyJackpot);
        addActor(groupXu);
        addActor(btn_auto);
        addActor(btn_quay);
        addActor(btn_stop);
        addActor(img_cuoc);
        addActor(btn_dong);
        addActor(btn_cuoc_next);
        addActor(btn_cuoc_prev);
        addActor(btn_dong_next);
        addActor(btn_dong_prev);
        addActor(img_tongcuoc);
        addActor(img_thang);
        addActor(btn_x2);
        addActor(lblLine);
        addActor(lblCuoc);
        addActor(lblTongCuoc);
        addActor(lblThang);
        addActor(lblDongCuoc);
        addActor(lblMucCuoc);
        addActor(lblTienCuoc);
        addActor(lblTienThang);
        addActor(groupLineFree);
        for(int i = 0;i < 25;i++){
            final int index = i;
            NumTCT n = new NumTCT(1,i + 1);
            n.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    setLine(index + 1);
                }
            });
            numArrayList.add(n);
            addActor(n);
        }

        numArrayList.get(19).setPosition(x_num,540 - h_num - 120);
        numArrayList.get(7).setPosition(x_num,numArrayList.get(19).getY() - h_num);
        numArrayList.get(1).setPosition(x_num,numArrayList.get(7).getY() - h_num);
        numArrayList.get(13).setPosition(x_num,numArrayList.get(1).getY() - h_num);
        numArrayList.get(16).setPosition(x_num,numArrayList.get(13).getY() - h_num);
        numArrayList.get(6).setPosition(x_num,numArrayList.get(16).getY() - h_num);
        numArrayList.get(0).setPosition(x_num,numArrayList.get(6).getY() - h_num);
        numArrayList.get(9).setPosition(x_num,numArrayList.get(0).getY() - h_num);
        numArrayList.get(22).setPosition(x_num,numArrayList.get(9).getY() - h_num);
        numArrayList.get(14).setPosition(x_num,numArrayList.get(22).getY() - h_num);
        numArrayList.get(8).setPosition(x_num,numArrayList.get(14).getY() - h_num);
        numArrayList.get(2).setPosition(x_num,numArrayList.get(8).getY() - h_num);
        numArrayList.get(20).setPosition(x_num,numArrayList.get(2).getY() - h_num);
        numArrayList.get(17).setPosition(754 - x_num,numArrayList.get(19).getY());
        numArrayList.get(4).setPosition(numArrayList.get(17).getX(),numArrayList.get(17).getY() - h_num);
        numArrayList.get(11).setPosition(numArrayList.get(17).getX(),numArrayList.get(4).getY() - h_num);
        numArrayList.get(23).setPosition(numArrayList.get(17).getX(),numArrayList.get(11).getY() - h_num);
        numArrayList.get(5).setPosition(numArrayList.get(17).getX(),numArrayList.get(23).getY() - h_num);
        numArrayList.get(21).setPosition(numArrayList.get(17).getX(),numArrayList.get(5).getY() - h_num);
        numArrayList.get(15).setPosition(numArrayList.get(17).getX(),numArrayList.get(21).getY() - h_num);
        numArrayList.get(10).setPosition(numArrayList.get(17).getX(),numArrayList.get(15).getY() - h_num);
        numArrayList.get(18).setPosition(numArrayList.get(17).getX(),numArrayList.get(10).getY() - h_num);
        numArrayList.get(12).setPosition(numArrayList.get(17).getX(),numArrayList.get(18).getY() - h_num);
        numArrayList.get(3).setPosition(numArrayList.get(17).getX(),numArrayList.get(12).getY() - h_num);
        numArrayList.get(24).setPosition(numArrayList.get(17).getX(),numArrayList.get(3).getY() - h_num);
        // Starts with no lines selected, so the loop below adds nothing; onJoin later restores a
        // saved count or re-applies this one.
        num_lineSelect = 0;
        for(int j = 0;j < num_lineSelect;j++){
            arrLineSelect.add(j + 1);
        }
        // Line overlays are added after the buttons and table so they draw over the symbols; each
        // starts hidden.
        for(int k = 0;k < 25;k++){
            Image img = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("line_result" + (k + 1)));
            img.setTouchable(Touchable.disabled);
            addActor(img);
            img.setVisible(false);
            arrline.add(img);
        }
        addActor(lblPhien);
        // The floating win text starts at bottom centre, x = 480 - 100 - 70 = 310, and
        // setEffectMoneyFly resets it there on every use.
        money_fly = new Label("", ResourceManager.shared().lblMoney);
        money_fly.setWidth(200);
        money_fly.setAlignment(Align.center);
        money_fly.setPosition(960/2 - money_fly.getWidth()/2 - 70, 0);
        addActor(money_fly);
        money_fly.setVisible(false);
        img_banh = new Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("manhghep1"));
        addActor(img_banh);
        img_banh.setVisible(false);
        efNohu = new EfNohu();
        addActor(efNohu);
        efNohu.setVisible(false);
        nhanDoiGroup = new NhanDoiGroup();
        addActor(nhanDoiGroup);
        nhanDoiGroup.setVisible(false);
        gameBonus = new GameBonus(this);
        gameBonus.setVisible(false);
        addActor(gameBonus);
        bangThuong = new BangThuong();
        bangThuong.setVisible(false);
        addActor(bangThuong);
        itemNoticeJackpot = new ItemNoticeJackpot();
        addActor(itemNoticeJackpot);
        itemNoticeJackpot.setVisible(false);
        // The jackpot notice sits 50 px below the top edge at the left side of the screen.
        itemNoticeJackpot.setPosition(0,540 - itemNoticeJackpot.getHeight() - 50);
    }
    /**
     * Entry point after joining a room. It wipes any leftover spin state, sets the bet from the
     * room level and fills the labels. It then either restores the line choice or, when free spins
     * are owed, starts a free spin at once.
     */
    public void onJoin(long moneyHu,byte level, String sessionId){
        resetData();
        BaseInfo.gI().resetAmThanh();
        BaseInfo.gI().resetNhacnen();
        // level is 1-based: level 1 reads roomTctInfos index 0, and its money becomes the bet per
        // line.
        setMucCuocSlot(level);
        this.moneyHu = moneyHu;
        lblHu.setText(BaseInfo.formatmoneyNoChar(moneyHu));
        lblThang.setText("0");
        lblTongCuoc.setText("0");
        lblXu.setText(formatmoneyNoChar(BaseInfo.gI().mainInfo.money));

        lblCuoc.setText(formatmoney(BaseInfo.gI().muccuocSlot));
        lblPhien.setText(sessionId);

        if(BaseInfo.gI().numlineFree <= 0){
           // Restores the saved line count only when it is 1 to 25 and the balance is strictly
           // above its cost. With a bet of 1000 and 20 saved lines, 20000 is not enough but 20001
           // is. Otherwise it re-applies the current num_lineSelect.
           if(myPref.getNumLineTCT() <= 25 && myPref.getNumLineTCT() > 0
                && BaseInfo.gI().mainInfo.money > BaseInfo.gI().muccuocSlot * myPref.getNumLineTCT()
           ){
                setLine(myPref.getNumLineTCT());
            }
            else getLineSelect();

            // Shows the total bet for the current selection; setLine already wrote it, so this
            // repeats it after the restore.
            lblTongCuoc.setText(formatmoney(BaseInfo.gI().muccuocSlot * num_lineSelect));
            btn_quay.setDisabled(false);
            setDisableButton(false);
        }
        else{
            // Free-spin path: the line count equals the size of arrLineFrees, and the spin request
            // goes out without a balance check.
            groupLineFree.setVisible(true);
            setLine(BaseInfo.gI().arrLineFrees.size());
            SendData.startSlot(arrLineSelect);
            // The banner shows the count before the decrement. With numlineFree at 5, it reads 5
            // and 4 remain afterwards.
            lblLineFree.setText("Lượt quay miễn phí: "+ BaseInfo.gI().numlineFree);
            BaseInfo.gI().numlineFree--;
            BaseInfo.gI().freespin();
            btn_quay.setDisabled(true);
            setDisableButton(true);
        }
    }


    /**
     * Reads the bet per line for a 1-based room level; level 0 or a level past the list size
     * throws.
     */
    public void setMucCuocSlot(byte level){
        BaseInfo.gI().muccuocSlot = BaseInfo.gI().roomTctInfos.get(level - 1).money;
    }
    /*
    isLineFree: true nếu về free
isBigWin: true nếu thắng lớn
isJackPot: true nếu nổ hũ
isMiniGame: true nếu vào trò chơi cổ truyền
moneyWin: tiền thắng
num_line_free: số lượt free
     */

    public void onGameOverCoTruyen(ArrayList<Integer> arrLineWin, ArrayList<ArrayList<Integer>> arrColumn, final boolean isLineFree, final boolean isBigWin, final boolean isJackPot, final boolean isMiniGame, long moneyWin, int num_line_free, Message message){

        // Clears the last result and locks the spin and bet controls, marking a spin in progress
        // until the result chain ends.
        resetStage();
        isQuay = true;
        setDisableButton(true);
        btn_quay.setDisabled(true);
        this.arrLineWin = arrLineWin;
        this.arrColumn = arrColumn;
        this.isLineFree = isLineFree;
        this.isBigWin = isBigWin;
        this.isJackPot = isJackPot;
        this.isMiniGame = isMiniGame;
        this.moneyWin = moneyWin;
        this.num_line_free = num_line_free;
        // Adds newly won free spins to the shared counter, which setGameOver4 reads to decide
        // whether to chain another free spin.
        BaseInfo.gI().numlineFree += num_line_free;
        try {
            // Fields must be read in this exact order: an int only for a bonus round, which is
            // discarded, then session text, new-piece flag, piece count, super-big-win flag and
            // accumulated amount.
            if(isMiniGame) message.reader().readInt();
            String session = message.reader().readUTF();
            lblPhien.setText(session);

            isNewPiece = message.reader().readBoolean();
            numPiece =  message.reader().readInt();
            isSuperBigwin = message.reader().readBoolean();
            this.moneyTichluy = message.reader().readLong();
        } catch (IOException e) {
            // On a read failure, the fields not yet read keep their current values and the spin
            // still starts.
            e.printStackTrace();
        }
        // Starts the table spin 0.2 s after the result is stored.
        addAction(Actions.delay(0.2f, Actions.run(new Runnable() {
            @Override
            public void run() {
                tctTable.runSpin();
            }
        })));

    }


    /**
     * First step of the result chain. If nothing happened (no winning line and no flag set), it
     * goes straight to setGameOver4; otherwise it shows every winning line at once and continues
     * after 1.5 s.
     */
    public void showAllLine(){
        if(arrLineWin.size() > 0 || isSuperBigwin || isShowTichLuy || isBigWin || isLineFree || isMiniGame || isNewPiece){
            tctTable.getArrayLineId();
            // The line-result sound plays only when at least one line won, not for flag-only
            // results.
            if(arrLineWin.size() > 0) BaseInfo.gI().ketquaveline();

            for(int i = 0;i < arrLineWin.size();i++){
                //Xu ly show line
                arrline.get(arrLineWin.get(i) - 1).setVisible(true);
            }
            // Ordinary wins show their amount here; big and super big wins defer it to
            // setGameOver1, and a jackpot shows it again in its own branch.
            if(moneyWin > 0 && !isBigWin && !isSuperBigwin){
                BaseInfo.gI().startThang();
                lblThang.setText(BaseInfo.formatmoneyNoChar(moneyWin));
                money_fly.setText("+" + formatmoneyNoChar(moneyWin));
                setEffectMoneyFly();
            }
            // After 1.5 s the chain branches on the jackpot flag. Each later branch checks
            // BaseInfo.gI().isTCT, which onExit clears, so steps that fire after leaving do
            // nothing.
            addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    /**
                     * If ĐỔ HŨ
                     */
                    if(isJackPot){
                        efNohu.show(1, moneyWin);
                        BaseInfo.gI().jackpot();
                        // Auto mode ends on a jackpot: with isAuto true, the auto button's handler
                        // calls stop_auto.
                        if(isAuto){
                            btn_auto.precessClicked();
                        }
                        money_fly.setText("+" + formatmoneyNoChar(moneyWin));
                        setEffectMoneyFly();
                        // The jackpot effect stays for 20 s. After it, a bonus round opens the
                        // bonus game, whose result returns through showKetQuaHaiLoc; otherwise the
                        // chain goes to setGameOver1.
                        efNohu.addAction(Actions.delay(20, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                efNohu.setVisible(false);
                                if(BaseInfo.gI().isTCT){
                                    if(isMiniGame){
                                        gameBonus.onShow();
                                    }
                                    else setGameOver1();
                                }
                            }
                        })));
                    }
                    else{
                        // Without a jackpot, a bonus round shows the bonus game and pauses the
                        // chain until showKetQuaHaiLoc resumes it at setGameOver1.
                        if(isMiniGame){
                            if(BaseInfo.gI().isTCT) gameBonus.onShow();
                        }
                        else setGameOver1();
                    }
                }
            })));
            // Refreshes the balance label right away, before the delayed steps run.
            lblXu.setText(BaseInfo.formatmoneyNoChar(BaseInfo.gI().mainInfo.money));

        }
        else setGameOver4();
    }
    /**
     * Big-win step. It shows effect 3 for a super big win or effect 2 for a big win, with the
     * amount, for 5 s, then passes to setGameOver2. Other results pass on at once.
     */
    public void setGameOver1(){
        if(BaseInfo.gI().isTCT){
            if(isBigWin || isSuperBigwin){
                if(isSuperBigwin){
                    efNohu.show(3,moneyWin);
                }
                else efNohu.show(2, moneyWin);
                BaseInfo.gI().startThangLon();
                money_fly.setText("+" + formatmoneyNoChar(moneyWin));
                setEffectMoneyFly();
                efNohu.addAction(Actions.delay(5, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        efNohu.setVisible(false);
                        setGameOver2();
                    }
                })));
            }
            else setGameOver2();
        }


    }
    /**
     * Free-spin award step: when this result granted free spins, a popup names the count for 3.5 s
     * before setGameOver3.
     */
    public void setGameOver2(){
        if(BaseInfo.gI().isTCT){
            if(isLineFree){
                screen.dialogPopupTCT.onShow("Bạn đã nhận được \n" + num_line_free + "\n lượt quay miễn phí");
                BaseInfo.gI().startThangLon();
                addAction(Actions.delay(3.5f, Actions.run(new Runnable() {
                    @Override
                    public void run() {

                        screen.dialogPopupTCT.onHide();
                        setGameOver3();
                    }
                })));
            }
            else setGameOver3();
        }

    }
    /**
     * Free-spin payout step: when onResultLineFree stored a positive total, a popup shows it for
     * 3.5 s before setGameOver4.
     */
    public void setGameOver3(){
            if(BaseInfo.gI().isTCT){
                if(money_result_linefree > 0){
                    screen.dialogPopupTCT.onShow("Bạn đã nhận được \n" + formatmoneyNoChar(money_result_linefree) + " Vàng\n từ lượt quay miễn phí");
                    BaseInfo.gI().startThangLon();
                    addAction(Actions.delay(3.5f, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            screen.dialogPopupTCT.onHide();
                            setGameOver4();
                        }
                    })));
                }
                else setGameOver4();
            }
    }
    /**
     * Final step. It hides the line overlays, writes the win and balance, and then idles, queues
     * the next auto spin or queues the next free spin.
     */
    public void setGameOver4(){
            if(BaseInfo.gI().isTCT){
                for(int i = 0;i < arrline.size();i++){
                        arrline.get(i).setVisible(false);
                    }
                // The lose sound plays whenever no line won, even if a flag such as a bonus round
                // fired.
                if(arrLineWin.size() == 0){
                    BaseInfo.gI().lose();
                }
                   lblThang.setText(formatmoneyNoChar(moneyWin));
                this.updateMoneyPlayer();
                // No free spins left, so the spin is over and the lock is released.
                if(BaseInfo.gI().numlineFree <= 0){
                    System.out.println("2222");
                    groupLineFree.setVisible(false);
                    isQuay = false;
                    if(!isAuto){

                        // Double-up is offered only after a non-jackpot result with at least one
                        // winning line.
                        if(arrLineWin.size() > 0 && isJackPot == false) btn_x2.setVisible(true);
                        else btn_x2.setVisible(false);
                        btn_quay.setDisabled(false);
                        setDisableButton(false);
                        // isQuay was just set false, so this always replays the winning lines one
                        // by one.
                        if(!isQuay){
                            showLine();
                        }

                    }
                    else{
                        // Waits 1 s between auto spins, or 4 s while an accumulation reward popup
                        // is still pending.
                        int delayTime = 1;
                        if(isDelayTime) delayTime = 4;
                        System.out.println("BaseInfo.gI().muccuocSlot = " + BaseInfo.gI().muccuocSlot);
                        // Checks the next auto spin's cost now; the balance is not checked again
                        // when the delay ends.
                        if(BaseInfo.gI().mainInfo.money >= BaseInfo.gI().muccuocSlot * num_lineSelect){
                            addAction(Actions.delay(delayTime, Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Auto can be stopped during the delay; in that case the
                                    // controls are freed instead of sending a request, unless a
                                    // new spin has already started.
                                    if (isAuto) {
                                        reset();
                                        BaseInfo.gI().resetAmThanh();
                                        SendData.startSlot(arrLineSelect);
                                    } else {
                                        if(!isQuay){
                                            btn_quay.setDisabled(false);
                                            setDisableButton(false);
                                        }

                                    }
                                }
                            })));
                        }
                        else{
                            // Too little money for another auto spin: auto stops and the winning
                            // lines replay.
                            stop_auto();
                            showLine();
                        }

                    }
                }
                else{
                    // Free spins remain: after 1 s, the next one is sent with the same line list,
                    // without a balance check or a control unlock.
                    addAction(Actions.delay(1, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            reset();
                            System.out.println("33333");
                            SendData.startSlot(arrLineSelect);
                            BaseInfo.gI().freespin();
                            // As in onJoin, the banner shows the count before decrementing it.
                            lblLineFree.setText("Lượt quay miễn phí: " + BaseInfo.gI().numlineFree);
                            BaseInfo.gI().numlineFree--;
                            groupLineFree.setVisible(true);
                        }
                    })));
                }
        }

    }
    /**
     * Shows another game's or room's jackpot notice after a 5 s delay.
     */
    public void onJackPot(final int gameID,final int roomID,final String name,final long money){
        addAction(Actions.delay(5,Actions.run(new Runnable() {
        @Override
        public void run() {
            itemNoticeJackpot.onShow(gameID,roomID,name,money);
        }
    })));
    }

    /**
     * Accumulation reward: after 3.5 s it credits the amount to the balance and shows a popup,
     * which is hidden 4 s later, 7.5 s in all. isDelayTime stays set for that whole span.
     */
    public void onResultTichLuy(final int num,final long money){
        isDelayTime = true;
        addAction(Actions.sequence(Actions.delay(3.5f, Actions.run(new Runnable() {
            @Override
            public void run() {
                BaseInfo.gI().mainInfo.money += money;
                updateMoney(BaseInfo.gI().mainInfo.money);
                screen.dialogPopupTCT.onShow("Bạn đã sưu tập " + num + " mảnh ghép\n Nhận được \n \n" + formatmoneyNoChar(money) +" Vàng");
            }
        })),Actions.delay(4.0f,Actions.run(new Runnable() {
            @Override
            public void run() {
                screen.dialogPopupTCT.onHide();
                isDelayTime = false;
            }
        })) ));
    }
    /**
     * Replays winning lines in turn. Line i of the list appears (i + 1) s after the call, and
     * everything clears 1.5 s after the last. With three lines, they appear at 1, 2 and 3 s and
     * clear at 4.5 s. With none, it unlocks the spin button and shows the balance.
     */
    public void showLine(){
        if(arrLineWin.size() > 0){
            for(int i = 0;i < arrLineWin.size();i++){
            	final int lineIdx = i;
                // Each step is queued on that line's overlay image, so resetStage clearing the
                // overlay actions cancels any steps still pending.
                arrline.get(arrLineWin.get(i) - 1).addAction(Actions.sequence(Actions.delay((i+1) * 1.0f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // A step that fires after a new spin has begun is skipped, so old lines
                        // never flash over a new result.
                        if(!isQuay){
                            for(int j = 0;j < arrline.size();j++){
                                arrline.get(j).setVisible(false);
                            }
                            setMoAll(true);
                            if(arrLineWin.size() > 0) {
                                arrline.get(arrLineWin.get(lineIdx) - 1).setVisible(true);
                            }
                            BaseInfo.gI().ketquaveline();
                            try {
                            // For the line's idLinewin entry, it loops k below the entry's y and
                            // runs the win animation on cells whose id equals the entry's x or
                            // equals 10. Any exception here is swallowed, so the replay continues.
                            for(int k = 0;k <tctTable.idLinewin[arrLineWin.get(lineIdx) - 1].y;k++){
                                if(tctTable.arrwin.get(arrLineWin.get(lineIdx) - 1)[k].getId() == tctTable.idLinewin[arrLineWin.get(lineIdx) - 1].x
                                        || tctTable.arrwin.get(arrLineWin.get(lineIdx) - 1)[k].getId() == 10){
                                    tctTable.arrwin.get(arrLineWin.get(lineIdx) - 1)[k].runActionWin();
                                }
                            }
                            }catch (Exception e){

                            }

                            // Only the last line's step queues the final clean-up that hides all
                            // overlays and calls setMoAll(false).
                            if(lineIdx == arrLineWin.size() - 1){
                                addAction(Actions.delay(1.5f,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        for(int i = 0;i < arrline.size();i++){
                                            arrline.get(i).setVisible(false);
                                        }
                                        setMoAll(false);
                                    }
                                }) ));
                            }

                        }


                    }
                })));
            }

        }
        else{
            btn_quay.setDisabled(false);
            isQuay = false;
            // The win label gets the raw number here, without the thousands formatting used
            // elsewhere.
            lblThang.setText(""+ moneyWin);
            this.updateMoneyPlayer();
        }
    }
    public void updateMoneyPlayer(){
        updateMoney(BaseInfo.gI().mainInfo.money);
    }

    /**
     * Checks whether auto mode can start. With no lines, it offers a top-up or asks for lines.
     * With a short balance for bet times lines, it offers a top-up or a notice. Otherwise it turns
     * auto on and sends the first spin.
     */
    public void auto_quay(){
        if(!isAuto && num_lineSelect == 0){
            if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot){
                screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?","",new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if(onClickOk){
                            screen.dialogNapTien.onHide();
                            if(!getStatusHideThanhToan()){
                                screen.dialogNapTien.onShow(4);
                            }
                            else screen.dialogNapTien.onShow(1);
                        }
                    }
                });
            }
            else screen.dialogThongBao.onShow("Bạn phải chọn line trước khi chọn Auto");
        }
        else{
            if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().muccuocSlot * num_lineSelect){
                if(BaseInfo.getStatusHideThanhToan()){
                    screen.dialogConfirm.onShow("Bạn không đủ Vàng, bạn có muốn nạp thêm Vàng để chơi ?","",new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if(onClickOk){
                                screen.dialogNapTien.onHide();
                                if(!getStatusHideThanhToan()){
                                    screen.dialogNapTien.onShow(4);
                                }
                                else screen.dialogNapTien.onShow(1);
                            }
                        }
                    });
                }else{
                    screen.dialogThongBao.onShow("Bạn không đủ vàng để chơi tiếp ");
                }
            }
            else{
                    // Auto is marked on before any request; if a spin is already running, no
                    // request is sent and setGameOver4 starts the next one after that spin ends.
                    isAuto = true;
                    btn_quay.setDisabled(true);
                    btn_dong.setDisabled(true);
                    if(!isQuay){
                        SendData.startSlot(arrLineSelect);
                    }
            }
        }
    }

    /**
     * Clears the auto flag. The spin and bet buttons work again at once only with no spin running;
     * otherwise setGameOver4 frees them when that spin ends.
     */
    public void stop_auto(){
        isAuto = false;
        btn_quay.setVisible(true);
        btn_auto.setDisabled(false);
        btn_stop.setVisible(false);
        if(!isQuay){
            btn_quay.setDisabled(false);
            setDisableButton(false);
        }
    }

    /**
     * Rebuilds the line list from num_lineSelect and re-applies it through setLine, which also
     * updates the labels and saves the count; it returns the count unchanged.
     */
    private int getLineSelect(){
        arrLineSelect.clear();
        for(int i = 0;i < num_lineSelect;i++){
            arrLineSelect.add(i + 1);
        }
        System.out.println("numline " + num_lineSelect);
        setLine(num_lineSelect);
        return num_lineSelect;
    }
    /**
     * Calls setMo on the three cells of every column of the table, with true while a winning line
     * is replayed and false after.
     */
    public void setMoAll(boolean isMo){
        for (int i = 0; i < tctTable.columnTCTs.size(); i++) {
            for(int j = 0;j < 3;j++){
                tctTable.columnTCTs.get(i).arr[j].setMo(isMo);
            }
        }
    }
    /**
     * Steps the line count by one within 1 to 25, and only when no spin is running. From 0, prev
     * does nothing and next gives 1; at 25, next does nothing.
     */
    public void setDongCuoc(boolean isPrev){
        if (!isQuay) {

            if(isPrev){
                if(num_lineSelect > 1) num_lineSelect--;
            }
            else if(num_lineSelect < 25) num_lineSelect++;
            setLine(num_lineSelect);
        }
    }
    /**
     * Stores the free-run total for setGameOver3 and zeroes the free-spin counter, so setGameOver4
     * ends the run instead of queuing another free spin.
     */
    public void onResultLineFree(long money_result_linefree){
        this.money_result_linefree = money_result_linefree;
        BaseInfo.gI().numlineFree = 0;
    }
    /**
     * Only when no spin is running and a neighbouring room exists (prev needs roomIDSlot above 1,
     * next below 4) does it send the exit request and show the waiting dialog.
     */
    public void setMucCuoc(boolean isPrev){
        this.isPrev = isPrev;
        if(!isQuay){
            if(isPrev){
                if(BaseInfo.gI().roomIDSlot > 1){
                    SendData.sendExitRoomSlot();
                    screen.dialogWaitting.onShow();
                }
            }
            else{
                if(BaseInfo.gI().roomIDSlot < 4){
                    SendData.sendExitRoomSlot();
                    screen.dialogWaitting.onShow();
                }
            }

        }
    }
    /**
     * Joins the neighbouring room in the direction stored by setMucCuoc and saves its id. tctInfo
     * index roomIDSlot - 2 is one room lower and index roomIDSlot one higher; for room 2, these
     * are indexes 0 and 2.
     */
    public void setMucCuoc2(){

        if(!isQuay) {
        if (isPrev) {
                if (BaseInfo.gI().roomIDSlot > 1) {
                    SendData.onJoinRoomSlot(BaseInfo.gI().tctInfo.get(BaseInfo.gI().roomIDSlot - 2).Id);
                    myPref.setRoomIdTCT(BaseInfo.gI().tctInfo.get(BaseInfo.gI().roomIDSlot - 2).Id);
                }
            } else {
                if (BaseInfo.gI().roomIDSlot < 4) {
                    SendData.onJoinRoomSlot(BaseInfo.gI().tctInfo.get(BaseInfo.gI().roomIDSlot).Id);
                    myPref.setRoomIdTCT(BaseInfo.gI().tctInfo.get(BaseInfo.gI().roomIDSlot).Id);
                }
            }

        }
    }
    /**
     * Full reset on join or exit. It drops the result chain's pending steps, clears the spinning
     * and auto state so setLine works again, then clears the last result.
     */
    public void resetData(){
        getRoot().clearActions();
        isDelayTime = false;
        gameBonus.setVisible(false);
        nhanDoiGroup.setVisible(false);
        bangThuong.setVisible(false);
        isQuay = false;
        isAuto = false;
        btn_quay.setDisabled(false);
        btn_quay.setVisible(true);
        btn_stop.setVisible(false);
        btn_auto.setDisabled(false);
        resetStage();
    }
    /**
     * Clears only the result data: win flags, win amount and both result lists. It leaves visuals,
     * isSuperBigwin and the free-spin counters untouched.
     */
    public void reset(){
        this.isBigWin = false;
        this.isLineFree = false;
        this.isJackPot = false;
        this.isLineFree = false;
        isNewPiece = false;
        moneyWin = 0;
        arrLineWin.clear();
        arrColumn.clear();
    }
    /**
     * Clears the result data and every result visual, including pending line replays and the
     * free-run total, before a new result or a rejoin.
     */
    public void resetStage(){
        this.reset();
        bangThuong.setVisible(false);
        nhanDoiGroup.setVisible(false);
        gameBonus.setVisible(false);
        efNohu.setVisible(false);
        tctTable.reset();
        money_result_linefree = 0;
        for(int i = 0;i < arrline.size();i++){
            // Clearing the overlay actions cancels queued showLine steps, so they cannot hide or
            // show lines for the new result.
            arrline.get(i).clearActions();
            arrline.get(i).setVisible(false);
        }
        btn_x2.setVisible(false);
    }
    /**
     * Locks or unlocks the four bet and line arrows together; the spin button is set separately at
     * each call site.
     */
    private void setDisableButton(boolean isDisabled){
        btn_cuoc_next.setDisabled(isDisabled);
        btn_cuoc_prev.setDisabled(isDisabled);
        btn_dong_next.setDisabled(isDisabled);
        btn_dong_prev.setDisabled(isDisabled);
    }
    /**
     * Bonus game result: after 2 s it closes and resets the bonus game and shows the amount for
     * 3.5 s. The chain then resumes at setGameOver1, so a big win or free-spin award from the same
     * spin still follows.
     */
    public void showKetQuaHaiLoc(final long money){
        addAction(Actions.delay(2,Actions.run(new Runnable() {
            @Override
            public void run() {
                gameBonus.setVisible(false);
                gameBonus.reset();
                screen.dialogPopupTCT.onShow("Bạn đã nhận được \n" + formatmoneyNoChar(money) + " Vàng\ntrong game Bonus");
                addAction(Actions.delay(3.5f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        screen.dialogPopupTCT.onHide();
                        setGameOver1();
                    }
                })));
            }
        })));
    }
    public void setLine(int num_line){
        if(!isAuto && isQuay == false){
            num_lineSelect = num_line;
            arrLineSelect.clear();
            for(int i = 0;i < num_lineSelect;i++){
                arrLineSelect.add(i + 1);
            }
            for(int i = 0;i < numArrayList.size();i++){
                if(i < num_lineSelect) numArrayList.get(i).setDisable(false);
                else numArrayList.get(i).setDisable(true);
            }
            lblLine.setText(""+ num_lineSelect);
            lblTongCuoc.setText(formatmoney(num_lineSelect * BaseInfo.gI().muccuocSlot));
            // The saved count is what onJoin restores on the next join, so a value of 0 is stored
            // too but onJoin will not restore it.
            myPref.setNumLineTCT(num_line);
        }


    }
    /**
     * Leaving clears the stage and marks the game inactive, so delayed result steps that still
     * fire skip their work.
     */
    public void onExit(){
        resetData();
        BaseInfo.gI().isTCT = false;
    }
    /**
     * Starts a new counter animation from the last target to money. Because resetUpdate runs
     * first, an update arriving mid-animation restarts from the previous target, not from the
     * value on screen.
     */
    public void updateMoneyHu(long money){
        resetUpdate();
        this.oldMoney = this.moneyHu;
        this.moneyHu = money;
            moneySub = (money - oldMoney);

            isUpdate = true;

    }
    public void updateMoney(long money){
        lblXu.setText(BaseInfo.formatmoneyNoChar(money));
    }
    /**
     * Stops the counter animation; act then leaves the label as it is until the next
     * updateMoneyHu.
     */
    public void resetUpdate(){
        oldMoney = 0;
        moneySub = 0;
        isUpdate = false;
        time = 0;
    }
    /**
     * Moves the win text from the bottom up to y 200 over 0.5 s, holds it for 1 s, then hides it.
     * Each call resets the start position first.
     */
    private void setEffectMoneyFly(){
        money_fly.setVisible(true);
        money_fly.setPosition(960/2 - money_fly.getWidth()/2 - 70, 0);
        money_fly.addAction(Actions.sequence(Actions.moveTo(960/2 - money_fly.getWidth()/2 - 70, 200, 0.5f),
                Actions.delay(1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        money_fly.setVisible(false);
                    }
                }))));
    }
    /**
     * Starts a free-spin run on the free lines, as many as arrLineFrees holds.
     */
    public void setAutoLineFree(){
        groupLineFree.setVisible(true);
        setLine(BaseInfo.gI().arrLineFrees.size());
        SendData.startSlot(arrLineSelect);
        // The banner shows the count before the decrement, as in onJoin.
        lblLineFree.setText("Lượt quay miễn phí: "+ BaseInfo.gI().numlineFree);
        BaseInfo.gI().numlineFree--;
        BaseInfo.gI().freespin();
        btn_quay.setDisabled(true);
        setDisableButton(true);

    }
}
