/*
 * Holds one screen that owns every game stage, minigame overlay, dialog and keyboard, and switches
 * between them. setStage(StateGame) records the previous state, hides dialogs and overlays as each
 * state needs, sets the sound, and installs a new current stage with a fresh input chain. Each
 * frame, update acts all stages, and draw renders the current stage first, then the minigame
 * overlays in an order picked by Res.MINIGAME_POSITION, then dialogs and keyboard on top.
 * setCasino maps a numeric game id to a state, keeps the resulting stage as curentCasino and picks
 * the card type. Dialogs must exist before the first state change, because most state cases hide
 * them.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Keyboard;
import com.telririo.svip.actor.Keyboard2;
import com.telririo.svip.actor.Toast;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Stage;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogBXH;
import com.telririo.svip.dialog.DialogBangThuongVQHP;
import com.telririo.svip.dialog.DialogChangePass;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogConfirm3;
import com.telririo.svip.dialog.DialogConfirmDaoVang;
import com.telririo.svip.dialog.DialogDatCuoc;
import com.telririo.svip.dialog.DialogDatTen;
import com.telririo.svip.dialog.DialogDocEvent;
import com.telririo.svip.dialog.DialogDocThu;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogForgetPass;
import com.telririo.svip.dialog.DialogGiftCode;
import com.telririo.svip.dialog.DialogGiftMoney;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogInAppPurchase;
import com.telririo.svip.dialog.DialogLichSuTCT;
import com.telririo.svip.dialog.DialogLichSuVQHP;
import com.telririo.svip.dialog.DialogMoiBan;
import com.telririo.svip.dialog.DialogNapTien;
import com.telririo.svip.dialog.DialogNhapSDT;
import com.telririo.svip.dialog.DialogPopupTCT;
import com.telririo.svip.dialog.DialogPopupVQHP;
import com.telririo.svip.dialog.DialogRutTien;
import com.telririo.svip.dialog.DialogSetting;
import com.telririo.svip.dialog.DialogSpinFree;
import com.telririo.svip.dialog.DialogTaoBan;
import com.telririo.svip.dialog.DialogTaoTkPhu;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogToiban;
import com.telririo.svip.dialog.DialogTopTCT;
import com.telririo.svip.dialog.DialogTopVQHP;
import com.telririo.svip.dialog.DialogVipLevelUp;
import com.telririo.svip.dialog.DialogWaiting;
import com.telririo.svip.dialog.baucua.DialogHistoryBauCua;
import com.telririo.svip.dialog.pokermini.DialogHelperPoker;
import com.telririo.svip.dialog.pokermini.DialogHistoryPoker;
import com.telririo.svip.gamemini.GameMiniSelect;
import com.telririo.svip.stagegame.EventNhanHuStage;
import com.telririo.svip.stagegame.FitSelectGame;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.TetCoTruyenStage.TetCoTruyenStage;
import com.telririo.svip.stagegame.TrongSuot;
import com.telririo.svip.stagegame.VuongQuocHPStage.VuongQuocHPStage;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.stagegame.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.daphu.DapHuStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.taixiu.DialogHuongDanTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogInfoTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogLSTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogTopNgay;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import com.telririo.svip.statics.Res;

/**
 * MainScreen is the first processor in every input chain it builds, but all its input callbacks
 * return false, so it consumes nothing and each event goes on to the stages behind it.
 */
public class MainScreen extends DefaultScreen implements InputProcessor {
    /**
     * When true, disableAllDialog leaves dialogThongBao open, so a notice can survive a state
     * change that hides the other dialogs.
     */
    public boolean isDuoi = false;

    /**
     * Values used by setStage(StateGame). XENGHOAQUA and TAIXIU have no case there, so switching
     * to them only updates stateGame and backState and keeps the current stage.
     */
    public enum StateGame {LOGIN, MENU, ROOM, TLMN,PHOM, POKER5, XITO, LIENG5, BACAY5, MAUBINH, SAM, XOCDIA, TRONGSUOT, XENGHOAQUA, TAIXIU, TLMNSL,CHAN, VIPFREE, SLOT_TETCOTRUYEN, SLOT_VQHP}

    public static int igame;
    public LoginStage login;
    public TrongSuot trongsuot;
    public MenuStage menu;
    public EventNhanHuStage eventNhanHuStage;
    public RoomStage room;
    public VuongQuocHPStage vuongQuocHPStage;
    public TetCoTruyenStage tetCoTruyenStage;

    //CASINO
    public GameStage currenStage;
    public BaCayStage5 bacayStage5;
    public LiengStage5 liengStage5;
    public MauBinhStage maubinhStage;
    public PokerStage5 pokerStage5;
    public TLMNStage tlmnStage;
    public PhomStage phomStage;
    public XamStage xamStage;
    public XiToStage xitoStage;
    public XocDiaStage xocDiaStage;
    public TLMNSoloStage tlmnSoloStage;
    public ChanStage chanStage;
    //END CASINO

    public FitSelectGame fitSelectGame;
    public GameMiniSelect gameMiniSelect;
    /**
     * pokerMiniStage, bauCuaStage, taiXiuStage and vongQuayStage each expose a group that LOGIN
     * and TRONGSUOT hide. Along with dapHuStage and gameMiniSelect, they stay in every input chain
     * ahead of the current stage.
     */
    public PokerMiniStage pokerMiniStage;
    public BauCuaStage bauCuaStage;
    public TaiXiuStage taiXiuStage;
    public VongQuayStage vongQuayStage;
    public DapHuStage dapHuStage;

    /**
     * Made current only by the VIPFREE state, but update acts it every frame even when it is not
     * current.
     */
    public SelectGameStage selectGameStage;

    public DialogAvatar dialogAvatar;
    public DialogBXH dialogXH;
    public DialogInAppPurchase dialogInAppPurchase;

    public DialogWaiting dialogWaitting;
    public DialogThongBao dialogThongBao;
    public DialogHuongDan dialogHuongDan;
    public DialogSetting dialogSetting;
    public DialogGiftCode dialogGiftCode;
    public DialogConfirm dialogConfirm;
    public DialogNapTien dialogNapTien;
    public DialogGiftMoney dialogGiftMoney;
    public DialogDoiThuong dialogDoiThuong;
    public DialogHomThu dialogHomThu;
    public DialogDocThu dialogDocThu;
    public DialogDocEvent dialogDocEvent;
    public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
    public DialogInfoTaiXiu dialogInfoTaiXiu;
    public DialogLSTaiXiu dialogLSTaiXiu;
    public DialogDatTen dialogDatTen;
    public DialogThongTin dialogThongTin;
    public DialogChangePass dialogChangePass;
    public DialogTaoTkPhu dialogTaoTkPhu;
    public DialogForgetPass dialogForgetPass;
    public DialogNhapSDT dialogNhapSDT;
    public DialogToiban dialogToiban;
    public DialogTaoBan dialogTaoBan;
    public DialogRutTien dialogRutTien;
    public DialogDatCuoc dialogDatCuoc;
    public DialogConfirm3 dialogConfirm3;
    public DialogMoiBan dialogMoiBan;
    public DialogVipLevelUp dialogVipLevelUp;
    public DialogTopNgay dialogTopNgay;
    public DialogHelperPoker dialogHelperPoker;
    public DialogHistoryPoker dialogHistoryPoker;
    public DialogHistoryBauCua dialogHistoryBauCua;
    public DialogLichSuVQHP dialogLichSuVQHP;
    public DialogLichSuTCT dialogLichSuTCT;
    public DialogPopupVQHP dialogPopupVQHP;
    public DialogPopupTCT dialogPopupTCT;
    public DialogTopVQHP dialogTopVQHP;
    public DialogTopTCT dialogTopTCT;
    public DialogBangThuongVQHP dialogBangThuongVQHP;
    public DialogConfirmDaoVang dialogConfirmDaoVang;
    public DialogSpinFree dialogSpinFree;
    /**
     * Starts as tlmnStage and is replaced by setCasino with whatever stage the chosen state made
     * current.
     */
    public CasinoStage curentCasino; // dung chung tat ca game trong 1 it
    public Keyboard keyboard;
    public Keyboard2 keyboard2;
    public Toast toast;
    public Toast2 toast2;
    /**
     * stateGame is the state last passed to setStage(StateGame) and backState the one before it.
     * backState stays null after the first call from the constructor.
     */
    public StateGame stateGame, backState;
    /**
     * Dialog layer, acted and drawn after all game stages so dialogs and both toasts appear over
     * them; it is third in each input chain, right after the keyboard stage. Field initialisers
     * run after DefaultScreen's constructor returns, so both stages get whatever viewport that
     * constructor left.
     */
    public Stage stageDialog = new Stage(viewport);
    /**
     * Keyboard layer, drawn last of all and placed ahead of stageDialog in input, so it sees
     * touches before any dialog does.
     */
    public Stage stageKeyboard = new Stage(viewport);

    /**
     * Construction order matters: all stages exist before initDialog, and dialogs exist before
     * setStage(TRONGSUOT). That case hides every dialog and touches fitSelectGame and the minigame
     * groups, so calling it earlier would dereference null fields. Keyboard and Keyboard2 are
     * built last, after the first stage is already installed.
     */
    public MainScreen(MainGame g) {
        super(g);
        login = new LoginStage(this);
        trongsuot = new TrongSuot(this);
        menu = new MenuStage(this);
        room = new RoomStage(this);
        // Some stages are given the screen's viewport here, while the casino stages receive only
        // the screen.
        vuongQuocHPStage = new VuongQuocHPStage(this, viewport);
        tetCoTruyenStage = new TetCoTruyenStage(this, viewport);
        tlmnStage = new TLMNStage(this);
        phomStage = new PhomStage(this);
        pokerStage5 = new PokerStage5(this);
        xitoStage = new XiToStage(this);
        liengStage5 = new LiengStage5(this);
        bacayStage5 = new BaCayStage5(this);
        maubinhStage = new MauBinhStage(this);
        xamStage = new XamStage(this);
        xocDiaStage = new XocDiaStage(this);
        taiXiuStage = new TaiXiuStage(this, viewport);
        dapHuStage = new DapHuStage(this, viewport);
        vongQuayStage = new VongQuayStage(this, viewport);
        fitSelectGame = new FitSelectGame(this, viewport);
        gameMiniSelect = new GameMiniSelect(this, viewport);
        pokerMiniStage = new PokerMiniStage(this, viewport);
        bauCuaStage = new BauCuaStage(this, viewport);
        tlmnSoloStage = new TLMNSoloStage(this);

        chanStage = new ChanStage(this);

        selectGameStage = new SelectGameStage(this);
        eventNhanHuStage = new EventNhanHuStage(this);
        eventNhanHuStage.setVisible(false);
        // Default casino until setCasino picks one, so curentCasino is not null after
        // construction.
        curentCasino = tlmnStage;
        initDialog();
        // The screen opens in TRONGSUOT: all dialogs and minigame overlays hidden, trongsuot
        // current, and fitSelectGame left out of input.
        setStage(StateGame.TRONGSUOT);


        keyboard = new Keyboard(g);
        keyboard2 = new Keyboard2(g);
    }

    /**
     * Creates each dialog with one shared style and the owning game, then adds both toasts to
     * stageDialog. The dialogs themselves are not added to any stage here.
     */
    private void initDialog() {
        // Built once from the shared tahoma 18 font and white, and passed to every dialog below.
        Window.WindowStyle style = new Window.WindowStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, null);
        dialogWaitting = new DialogWaiting(style, game);
        dialogThongBao = new DialogThongBao(style, game);
        dialogHuongDan = new DialogHuongDan(style, game);
        dialogSetting = new DialogSetting(style, game);
        dialogGiftCode = new DialogGiftCode(style, game);
        dialogConfirm = new DialogConfirm(style, game);
        dialogNapTien = new DialogNapTien(style, game);
        dialogGiftMoney = new DialogGiftMoney(style, game);
        dialogDoiThuong = new DialogDoiThuong(style, game);
        dialogHomThu = new DialogHomThu(style, game);
        dialogDocThu = new DialogDocThu(style, game);
        dialogDocEvent = new DialogDocEvent(style, game);
        dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(style, game);
        dialogInfoTaiXiu = new DialogInfoTaiXiu(style, game);
        dialogLSTaiXiu = new DialogLSTaiXiu(style, game);
        dialogDatTen = new DialogDatTen(style, game);
        dialogThongTin = new DialogThongTin(style, game);
        dialogChangePass = new DialogChangePass(style, game);
        dialogTaoTkPhu = new DialogTaoTkPhu(style, game);
        dialogAvatar = new DialogAvatar(style, game);
        dialogXH = new DialogBXH(style, game);
        dialogInAppPurchase = new DialogInAppPurchase(style, game);
        dialogForgetPass = new DialogForgetPass(style, game);
        dialogNhapSDT = new DialogNhapSDT(style, game);
        dialogToiban = new DialogToiban(style, game);
        dialogTaoBan = new DialogTaoBan(style, game);
        dialogRutTien = new DialogRutTien(style, game);
        dialogDatCuoc = new DialogDatCuoc(style, game);
        dialogConfirm3 = new DialogConfirm3(style, game);
        dialogMoiBan = new DialogMoiBan(style, game);
        dialogVipLevelUp = new DialogVipLevelUp(style, game);
        dialogTopNgay = new DialogTopNgay(style, game);
        dialogHelperPoker = new DialogHelperPoker(style, game);
        dialogHistoryPoker = new DialogHistoryPoker(style, game);
        dialogHistoryBauCua = new DialogHistoryBauCua(style, game);
        dialogLichSuVQHP = new DialogLichSuVQHP(style, game);
        dialogLichSuTCT = new DialogLichSuTCT(style, game);
        dialogPopupVQHP = new DialogPopupVQHP(style, game);
        dialogPopupTCT = new DialogPopupTCT(style, game);
        dialogTopVQHP = new DialogTopVQHP(style, game);
        dialogTopTCT = new DialogTopTCT(style, game);
        dialogBangThuongVQHP = new DialogBangThuongVQHP(style, game);
        dialogConfirmDaoVang = new DialogConfirmDaoVang(style, game);
        dialogSpinFree = new DialogSpinFree(style, game);
        // The toasts live on stageDialog, so they act and draw with the dialog layer above every
        // game stage, and disableAllDialog does not touch them.
        toast = new Toast(this);
        stageDialog.addActor(toast);

        toast2 = new Toast2();
        stageDialog.addActor(toast2);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {

    }

    @Override
    public void pause() {
        // pause and resume only flip the shared turnOffScreen flag on BaseInfo; no stage is
        // changed.
        BaseInfo.gI().turnOffScreen = true;
    }

    @Override
    public void resume() {
        BaseInfo.gI().turnOffScreen = false;
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    @Override
    protected void draw(float delta) {
        // draw only renders; acting happens separately in update.
        stageCheckIndex();
    }

    /**
     * Each stage's viewport is applied just before that stage draws, so the GL viewport matches
     * it. Later draws cover earlier ones, so currenStage is the bottom layer and stageKeyboard the
     * top. Res.MINIGAME_POSITION only changes which minigame sits highest: 0 and 1 put dapHuStage
     * there, 2 puts pokerMiniStage and 3 puts bauCuaStage. Any other value matches no branch, and
     * nothing is drawn that frame.
     */
    private void stageCheckIndex() {
        if (Res.MINIGAME_POSITION == 0) {
            currenStage.getViewport().apply();
            currenStage.draw();
            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();
            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();
            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();
            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();
            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();
            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();
            dapHuStage.getViewport().apply();
            dapHuStage.draw();
            stageDialog.getViewport().apply();
            stageDialog.draw();
            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        } else if (Res.MINIGAME_POSITION == 1) {
            currenStage.getViewport().apply();
            currenStage.draw();
            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();
            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();
            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();
            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();
            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();
            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();
            dapHuStage.getViewport().apply();
            dapHuStage.draw();
            stageDialog.getViewport().apply();
            stageDialog.draw();
            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        } else if (Res.MINIGAME_POSITION == 2) {
            currenStage.getViewport().apply();
            currenStage.draw();
            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();
            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();
            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();
            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();
            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();
            dapHuStage.getViewport().apply();
            dapHuStage.draw();
            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();
            stageDialog.getViewport().apply();
            stageDialog.draw();
            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        } else if (Res.MINIGAME_POSITION == 3) {
            currenStage.getViewport().apply();
            currenStage.draw();
            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();
            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();

            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();
            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();
            dapHuStage.getViewport().apply();
            dapHuStage.draw();
            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();
            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();
            stageDialog.getViewport().apply();
            stageDialog.draw();
            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        }
    }

    @Override
    protected void update(float delta) {
        // DefaultScreen's own update runs before any stage acts.
        super.update(delta);

        // Each stage advances once per frame, whether or not it is currently visible.
        // selectGameStage is drawn only while it is currenStage; otherwise it is acted here.
        currenStage.act(delta);
        fitSelectGame.act(delta);
        gameMiniSelect.act(delta);
        taiXiuStage.act(delta);
        vongQuayStage.act(delta);
        dapHuStage.act();
        if (currenStage != selectGameStage)
            selectGameStage.act(delta);

        pokerMiniStage.act(delta);
        bauCuaStage.act(delta);

        // Dialogs and keyboard act after every game stage.
        stageDialog.act(delta);
        stageKeyboard.act(delta);
    }

    /**
     * Makes stage current, calls its openStage, then replaces the whole input chain.
     * InputMultiplexer offers each event to processors in list order and stops at the first that
     * returns true. So the keyboard and dialog stages get touches before any minigame, and
     * minigames before the current stage. This overload keeps fitSelectGame last in the chain.
     * setCatchBackKey(true) keeps the back key from going to the system, and the on-screen
     * keyboard is closed on every switch.
     */
    private void setStage(GameStage stage) {
        currenStage = stage;
        currenStage.openStage();
        InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog,
                dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect,
                currenStage, fitSelectGame);
        // Replaces any earlier processor, so only the newest chain receives input.
        Gdx.input.setInputProcessor(input);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Works like setStage(GameStage), except that fitSelectGame is not in the chain. While a stage
     * is installed this way, fitSelectGame gets no input even if its pane is visible, until
     * setInput or the one-argument overload puts it back.
     */
    private void setStage(GameStage stage, int i) {
        currenStage = stage;
        currenStage.openStage();
        InputMultiplexer input = new InputMultiplexer(this, stageKeyboard, stageDialog,
                dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect,
                currenStage);
        Gdx.input.setInputProcessor(input);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Moves the given minigame to just after stageDialog, so it gets touches ahead of the other
     * minigames and the current stage. It is also left out of its usual slot, so it is not listed
     * twice. Unlike setStage(GameStage, int), every branch here includes fitSelectGame, so calling
     * this after a full-screen state lets fitSelectGame take input again. Any other processor gets
     * the usual order of setStage(GameStage).
     */
    public void setInput(InputProcessor input) {
        InputMultiplexer mutil = null;
        // The checks use instanceof, so a subclass of one of these stages is promoted the same
        // way.
        if (input instanceof TaiXiuStage) {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, input,
                    dapHuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        } else if (input instanceof PokerMiniStage) {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, input,
                    dapHuStage, taiXiuStage, vongQuayStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        } else if (input instanceof BauCuaStage) {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, input,
                    dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage, gameMiniSelect, currenStage, fitSelectGame);
        } else if (input instanceof VongQuayStage) {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, input,
                    dapHuStage, taiXiuStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        } else if (input instanceof DapHuStage) {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, input,
                    vongQuayStage, taiXiuStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        } else {
            mutil = new InputMultiplexer(this, stageKeyboard, stageDialog, dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        }
        Gdx.input.setInputProcessor(mutil);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    public void setStage(StateGame st) {
        // backState takes the outgoing state before stateGame changes, even when st matches no
        // case below.
        backState = stateGame;
        stateGame = st;
        switch (st) {
            // Stops the three background tracks, clears the invite flag, hides every dialog and
            // all minigame overlays, and installs login without fitSelectGame.
            case LOGIN:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                BaseInfo.gI().isInvite = false;
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                gameMiniSelect.setVisible(false);
                taiXiuStage.group.setVisible(false);
                vongQuayStage.group.setVisible(false);
                pokerMiniStage.group.setVisible(false);
                bauCuaStage.group.setVisible(false);
                setStage(login, 1);
                // The menu's buttons are set here too, while login is current. With isDoiThuong 0,
                // only btn_playNow shows and the notice text is replaced; any other value shows
                // all three buttons and the notice label.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    menu.btn_playNow.setVisible(true);
                    menu.btn_voteGame.setVisible(false);
                    menu.btn_claimGift.setVisible(false);
                    menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
                } else {
                    menu.btn_voteGame.setVisible(true);
                    menu.btn_claimGift.setVisible(true);
                    menu.btn_playNow.setVisible(true);
                    menu.textNoti.setVisible(true);
                }
                break;
            // Same hiding as LOGIN, but the sounds and the invite flag are left alone.
            case TRONGSUOT:
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                gameMiniSelect.setVisible(false);
                taiXiuStage.group.setVisible(false);
                vongQuayStage.group.setVisible(false);
                pokerMiniStage.group.setVisible(false);
                bauCuaStage.group.setVisible(false);
                setStage(trongsuot, 1);
                break;
            // The menu uses the one-argument setStage, so fitSelectGame is back in the input chain
            // and its pane is shown.
            case MENU:
                disableAllDialog();
                setStage(menu);
                fitSelectGame.pane.setVisible(true);
                vongQuayStage.group.setVisible(false);
                // gameMiniSelect is made visible here, then hidden again below when isDoiThuong is
                // 0; the later call wins.
                gameMiniSelect.setVisible(true);
                BaseInfo.gI().isVQHP = false;
                // resetNhacnen runs before nhacnen starts the menu track, and the two other tracks
                // are stopped after that.
                BaseInfo.gI().resetNhacnen();
                BaseInfo.gI().nhacnen();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                if (BaseInfo.gI().isDoiThuong == 0) {
                    menu.btn_playNow.setVisible(true);
                    menu.btn_voteGame.setVisible(false);
                    menu.btn_claimGift.setVisible(false);
                    gameMiniSelect.setVisible(false);
                    menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
                } else {
                    gameMiniSelect.setVisible(true);
                    menu.btn_voteGame.setVisible(true);
                    menu.btn_claimGift.setVisible(true);
                    menu.btn_playNow.setVisible(true);
                    menu.textNoti.setVisible(true);
                }
                break;

            // Shows selectGameStage without hiding dialogs or changing sound, and keeps
            // fitSelectGame out of input.
            case VIPFREE:
                fitSelectGame.pane.setVisible(false);
                setStage(selectGameStage, 1);
                break;
            // ROOM and every casino case stop all three background tracks, but only ROOM also
            // hides dialogs. A dialog that is open when a table starts stays open.
            case ROOM:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                disableAllDialog();
                fitSelectGame.pane.setVisible(false);
                setStage(room, 1);
                break;
            // Each casino case from here to CHAN takes the same steps with its own stage.
            case TLMN:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(tlmnStage, 1);
                break;
            case PHOM:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(phomStage, 1);
                break;
            case POKER5:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(pokerStage5, 1);
                break;
            case XITO:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(xitoStage, 1);
                break;
            // Unlike the other casino cases, this one uses the one-argument setStage, so
            // fitSelectGame stays in the input chain during this game.
            case LIENG5:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(liengStage5);
                break;
            case BACAY5:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(bacayStage5, 1);
                break;
            case MAUBINH:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(maubinhStage, 1);
                break;
            case SAM:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(xamStage, 1);
                break;
            case XOCDIA:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(xocDiaStage, 1);
                break;
            case TLMNSL:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(tlmnSoloStage, 1);
                break;
            case CHAN:
                BaseInfo.gI().s_nhacnen.stop();
                BaseInfo.gI().s_nhacnenVQHP.stop();
                BaseInfo.gI().s_nhacnenTCT.stop();
                BaseInfo.gI().resetAmThanh();
                fitSelectGame.pane.setVisible(false);
                setStage(chanStage, 1);
                break;
            // The slot states install their stage before changing the music, and hide neither
            // dialogs nor minigame overlays.
            case SLOT_TETCOTRUYEN:

                fitSelectGame.pane.setVisible(false);
                // This case leaves fitSelectGame out of input, while SLOT_VQHP below keeps it in.
                setStage(tetCoTruyenStage, 1);
                BaseInfo.gI().resetNhacnen();
                BaseInfo.gI().resetAmThanh();
                BaseInfo.gI().nhacnenTCT();

                break;
            case SLOT_VQHP:

                fitSelectGame.pane.setVisible(false);
                setStage(vuongQuocHPStage);
                BaseInfo.gI().resetNhacnen();
                BaseInfo.gI().resetAmThanh();
                BaseInfo.gI().nhacnenVQHP();
                break;
        }
    }

    /**
     * Switches to the state for a numeric game id, then sets the card type for the same id. After
     * each matched case, currenStage is cast to CasinoStage, which throws ClassCastException if
     * that state's stage is not one. For example, id 2 switches to XITO, stores xitoStage in
     * curentCasino and sets card type 0. An id with no case, such as 7 or 10, changes no stage and
     * leaves curentCasino as it was, yet still gets card type 1.
     */
    public void setCasino(int id, int room) {
        switch (id) {
            case 0:
                setStage(StateGame.PHOM);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 1:
                setStage(StateGame.TLMN);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 2:
                setStage(StateGame.XITO);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 3:
                setStage(StateGame.MAUBINH);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 4:
                setStage(StateGame.BACAY5);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 5:
                setStage(StateGame.LIENG5);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 6:
                setStage(StateGame.SAM);
                curentCasino = (CasinoStage) currenStage;
                break;

            case 8:
                setStage(StateGame.POKER5);
                curentCasino = (CasinoStage) currenStage;
                break;

            case 9:
                setStage(StateGame.XOCDIA);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 11:
                setStage(StateGame.TLMNSL);
                curentCasino = (CasinoStage) currenStage;
                break;
            case 13:
                setStage(StateGame.CHAN);
                curentCasino = (CasinoStage) currenStage;
                break;

        }
        // Runs for every id, whether or not the switch matched.
        initCardType(id);
    }

    /**
     * Ids 0, 2, 4 and 5 select card type 0. Ids 1, 3, 6, 8 and 11 select type 1, and so does every
     * other id through the default, such as 9 or 13.
     */
    private void initCardType(int id) {
        switch (id) {
            case 8:
                Card.setCardType(1);
                break;
            case 11:
                Card.setCardType(1);
                break;
            case 0:
                Card.setCardType(0);
                break;
            case 1:
                Card.setCardType(1);
                break;
            case 2: //xi to
                Card.setCardType(0);
                break;
            case 3: //mau binh
                Card.setCardType(1);
                break;
            case 4:
                Card.setCardType(0);
                break;
            case 5:
                Card.setCardType(0);
                break;
            case 6:
                Card.setCardType(1);
                break;
            default:
                Card.setCardType(1);
                break;
        }
    }

    /**
     * Calls onHide on each dialog field, skipping dialogThongBao while isDuoi is true. The toasts
     * and keyboards are not touched. LOGIN, TRONGSUOT, MENU and ROOM call this before installing
     * their stage.
     */
    public void disableAllDialog() {

        dialogVipLevelUp.onHide();
        dialogTopNgay.onHide();
        dialogHelperPoker.onHide();
        dialogHistoryPoker.onHide();
        dialogHistoryBauCua.onHide();

        dialogWaitting.onHide();
        if (!isDuoi) {
            dialogThongBao.onHide();
        }

        dialogHuongDan.onHide();
        dialogSetting.onHide();
        dialogConfirm.onHide();
        dialogNapTien.onHide();
        dialogGiftMoney.onHide();
        dialogDoiThuong.onHide();
        dialogHomThu.onHide();
        dialogDocThu.onHide();
        dialogDocEvent.onHide();
        dialogDatTen.onHide();
        dialogThongTin.onHide();
        dialogChangePass.onHide();
        dialogTaoTkPhu.onHide();
        dialogXH.onHide();
        dialogAvatar.onHide();
        dialogInAppPurchase.onHide();
        dialogForgetPass.onHide();
        dialogNhapSDT.onHide();
        dialogToiban.onHide();
        dialogTaoBan.onHide();
        dialogRutTien.onHide();
        dialogDatCuoc.onHide();
        dialogConfirm3.onHide();

        dialogMoiBan.onHide();
        dialogHuongDanTaiXiu.onHide();
        dialogInfoTaiXiu.onHide();
        dialogLSTaiXiu.onHide();
        dialogGiftCode.onHide();

        dialogLichSuVQHP.onHide();
        dialogLichSuTCT.onHide();
        dialogPopupVQHP.onHide();
        dialogPopupTCT.onHide();
        dialogTopTCT.onHide();
        dialogTopVQHP.onHide();
        dialogBangThuongVQHP.onHide();
        dialogConfirmDaoVang.onHide();
        dialogSpinFree.onHide();
    }

    /**
     * Hides a shorter list than disableAllDialog. It leaves out dialogThongBao whatever isDuoi is,
     * dialogHuongDanTaiXiu, dialogInfoTaiXiu, dialogLSTaiXiu, dialogGiftCode, the VQHP and TCT
     * dialogs, dialogConfirmDaoVang and dialogSpinFree. All calls share one try, so an exception
     * from any onHide skips the rest of the list, is printed, and does not reach the caller.
     */
    public void disableAllDialog2() {
        try {
            dialogVipLevelUp.onHide();
            dialogTopNgay.onHide();
            dialogHelperPoker.onHide();
            dialogHistoryPoker.onHide();
            dialogHistoryBauCua.onHide();
            dialogWaitting.onHide();
            dialogHuongDan.onHide();
            dialogSetting.onHide();
            dialogConfirm.onHide();
            dialogNapTien.onHide();
            dialogGiftMoney.onHide();
            dialogDoiThuong.onHide();
            dialogHomThu.onHide();
            dialogDocThu.onHide();
            dialogDocEvent.onHide();
            dialogDatTen.onHide();
            dialogThongTin.onHide();
            dialogChangePass.onHide();
            dialogTaoTkPhu.onHide();
            dialogXH.onHide();
            dialogAvatar.onHide();
            dialogInAppPurchase.onHide();
            dialogForgetPass.onHide();
            dialogNhapSDT.onHide();
            dialogToiban.onHide();
            dialogTaoBan.onHide();
            dialogRutTien.onHide();
            dialogDatCuoc.onHide();
            dialogConfirm3.onHide();
            dialogMoiBan.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides dialogs. stateGame and the current stage do not change, so switching away is left
     * to the caller.
     */
    public void exitGameSlot() {
        disableAllDialog();
    }

    @Override
    public boolean keyDown(int k) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    @Override
    public boolean keyUp(int k) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int i) {
        return false;
    }

    /**
     * Returning false passes each touch on to stageKeyboard, stageDialog and the rest of the
     * chain.
     */
    @Override
    public boolean touchDown(int x, int y, int point, int btn) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int point) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int point, int btn) {
        return false;
    }
}
