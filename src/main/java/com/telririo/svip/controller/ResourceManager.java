/*
 * Gathers the game's atlases, skins, bitmap fonts, sounds, music and widget styles into one shared
 * object, in two phases. load queues atlases, skins, sounds, music and fonts on a libGDX
 * AssetManager, and at the same time builds a few textures straight from internal files, including
 * the card sheet and the background images. After the manager has finished loading, getResource
 * reads each asset back by path, hands sounds to BaseInfo.gI(), sets linear filtering on font
 * textures, and builds label, keyboard button and text field styles plus region tables cut from
 * the atlases. getResource reads cardRegions and menu_bg, which load sets, so load must run first
 * on the same instance.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.MyTextFieldTextArea;
import com.telririo.svip.component.TextButton;

/**
 * Assets live in public mutable fields that other code reads directly, and nothing here copies
 * them. A caller that changes a font's scale or a drawable's padding therefore changes it for
 * every holder of that field. A second call to getResource replaces the styles with new objects,
 * while older references keep the previous ones.
 */
public class ResourceManager {

    /**
     * Color given to the lblFontNew label styles. getResource assigns it twice, and the second
     * assignment wins, so those styles end up using the Color.WHITE constant rather than the
     * packed RGBA value.
     */
    public Color colorFontNew;

    /**
     * Fonts
     */
    public BitmapFont fontmoneydo, fontmoneyvang, fontarial14, fontarial18,
            fonttahoma12, fonttahoma14, fonttahoma16, fonttahoma18, fonttahoma18Bold, fonttahoma20,
            fonttahoma22, fonttahoma22Bold, fonttahoma24, font_tct, fontdialog, fontdialog_tct ,font_xeng,font_xeng_money,fontCongtien, font_vang,
        fontCountdown,fontDam , font_taixiu, font_taixiu12, font_time,font_chan ,fontMoney;
    /**
     * Skin that the AssetManager builds from main/svip.json; set in getResource.
     */
    public Skin skinSvip;
    /**
     * Each style pairs one font with one color and is created anew by getResource. Hex colors are
     * parsed by Color.valueOf, which treats a six-digit string as fully opaque.
     */
    public Label.LabelStyle style_font_vang , lblStyleNotoSans, lblFontNew22, lblStyleCountdown,
            lblStyleArial14, lblStyleArial18, lblStyleMoneyRed,lblMoney,lblFontMoneyVang, lblStyleMoneyBlack, lblStyleMoneyYellow,
            lblStyleTahoma12, lblStyleTahoma14, lblStyleTahoma16, lblStyleTahoma18, lblStyleTahoma18Bold, lblStyleTahoma20,
            lblFontNew24,lblFontNew18, lblFontNew20,lblFontNew16,lblFontNew12 , lblStyleTahoma22, lblStyleTahoma22Bold, lblStyleTahoma24,
            lblFontNew26, lbl_font_game , lblFontNew14 , lbl_tct, lbldialog, lbldialog_tct,lblFont_xeng,lblFont_xeng_money,lblFont_Chan,lblStyle_TaiXiu,lblStyle_TaiXiu12
            ,styleCongtien,lblStyleDam;
    /**
     * Keyboard Style
     */
    public TextButton.TextButtonStyle styleSpecialKeyboard, styleNormalKeyboard, styleSpecialKeyboard1, stylePopupkeyboard, styleSpaceKeyboard;
    /**
     * TextField Style
     */
    public MyTextField.TextFieldStyle txtStyleUsername, txtStylePassword,txtStyleChat, txtStyleGiftCode, txtStylePassword2, txtStyleTaoBan
            ,txtStyleNapTheCao, txtStyleDialogNapThe, txtStyleKeyBoard, txtStyleDialogChuyenXu;
    /**
     * Text area styles; the chat variant takes one more color argument than the others.
     */
    public MyTextFieldTextArea.TextFieldStyle txtStyleChatMess , txtStyleFonttahoma20;
    /**
     * Atlases obtained from the AssetManager are owned by it, so unloading or clearing the manager
     * disposes them, and every region, sprite and drawable cut from them becomes invalid.
     */
    public TextureAtlas atlasSvip, atlasKeyBoard , atlasHup, atlasSlotNew , atlasThuycung, atlasTetCoTruyen;
    /**
     * skin is read straight from data/uiskin.json and not through the manager, so the manager does
     * not track it; skinKeyboard does come from the manager.
     */
    public Skin skin, skinKeyboard;
    /**
     * Sprites made by createSprite are new objects, so position or scale set on one does not
     * affect another made from the same region.
     */
    public Sprite background, bkgUsername, bkgPassword, logo,sangtren;
    /**
     * bkg_alert and bkg_noti wrap whole textures with zero borders; the others take their stretch
     * borders from the atlas patch data.
     */
    public NinePatch bkg_alert, bkg_noti, btn_nine, chan_toast , bkgChatLeft,bkgChatRight;
    public TextureRegion xepXongRegion;
    /**
     * Three regions, read from atlas entries chi1 to chi3 in that order.
     */
    public TextureRegion[] chiRegions;
    /**
     * Six frames, taken from the single column of the animaubinh region after it is cut into six
     * equal rows.
     */
    public TextureRegion[] thangTrangRegions;
    public TextureRegion sap3ChiRegion;
    /**
     * Indexed [row][column] as TextureRegion.split returns them. cardRegions comes from a
     * 13-column by 5-row grid; typecardRegions holds the same region in both columns of each row.
     */
    public TextureRegion[][] cardRegions, thangRegions, typecardRegions;
    /**
     * Several of these refer to one shared region: bkg_banchoi and table are both table_to, and
     * button_cam and button_xanh are both btnChung.
     */
    public TextureRegion txt_den, txt_trang, bkg_banchoi, table, menu_bg, bkgManChoi, bkgchung, button_cam, button_xanh, dialog_naptien, chat, bkg_thongbao;
    public TextureRegion lg_girl, trongsuot, bgGame, bg_selectGame, login_bg;
    /**
     * card has 52 sheet cells in slots 0..51 and the baiup region in slot 52. chip_bayXD holds
     * chip1 to chip4.
     */
    public TextureRegion[] card, chip_bayXD;
    /**
     * Sizes are fixed when getResource fills them: 30 for matcuoi, 12 for waiting and 28 for
     * avatars.
     */
    public TextureRegion[] matcuoi, waiting, avatars;
    /**
     * Nine drawables in the same order as the rows of typecardRegions.
     */
    public TextureRegionDrawable[] typecards;
    /**
     * These arrays are sized in the constructor, and this class writes none of their slots, so
     * each slot stays null until other code fills it.
     */
    public TextureRegion[] bia,ca_chua,dep,hoa_hong,luu_dan,trung,bia_chuc,ca_chua_vo,dep_nem,hoa_hong_bay
            ,luu_dan_no,trung_vo,shit_nem,shit;
    private TextureRegion[] shit_hot;

    /**
     * Grids cut in getResource: actionRegions is 3 by 3, checkRegions 1 by 2, chipRegions 1 by 5,
     * xucXacRegions 1 by 6 and xucXacAnimationRegions 6 by 6, all indexed [row][column].
     */
    public TextureRegion[][] actionRegions, checkRegions, chipRegions, xucXacRegions, xucXacAnimationRegions;

    public Sprite backgroundDialog;


    /**
     * Instance returned by shared(); it is created on first use and never reset here.
     */
    private static ResourceManager _shared;
    /**
     * Only allocates arrays. Nothing touches Gdx or the AssetManager here, so construction works
     * before any graphics context exists.
     */
    public ResourceManager(){
        typecards = new TextureRegionDrawable[9];
        bia = new TextureRegion[2];
        bia_chuc = new TextureRegion[7];
        ca_chua = new TextureRegion[2];
        ca_chua_vo = new TextureRegion[3];
        dep = new TextureRegion[2];
        dep_nem = new TextureRegion[4];
        hoa_hong = new TextureRegion[2];
        hoa_hong_bay = new TextureRegion[5];
        luu_dan = new TextureRegion[2];
        luu_dan_no = new TextureRegion[7];
        trung = new TextureRegion[2];
        trung_vo = new TextureRegion[5];
        shit_nem = new TextureRegion[7];
        shit = new TextureRegion[9];
        shit_hot = new TextureRegion[4];
    }
    /**
     * The first call creates the instance and later calls return the same one. The constructor is
     * public, so other instances can exist, but getResource reads the atlas through this one.
     */
    public static ResourceManager shared() {
        if(_shared == null){
            _shared = new ResourceManager();
        }
        return _shared;
    }

    /**
     * Queued entries are only loaded when the manager is updated or finishes loading. The Texture
     * objects built directly further down are created immediately and need the GL context, so this
     * must run on the rendering thread.
     */
    public void load( AssetManager manager) {
        // AssetManager throws when one path is queued under two different classes, so each path
        // below must keep a single type.
        manager.load("main/svip.atlas", TextureAtlas.class);

        manager.load("main/slot/hup.atlas", TextureAtlas.class);
        manager.load("main/slot/slotnew.atlas", TextureAtlas.class);
        manager.load("main/slot/vuongquochp/thuycung.atlas", TextureAtlas.class);
        manager.load("main/slot/tetcotruyen/tct.atlas", TextureAtlas.class);

        manager.load("main/svip.json", Skin.class);
        manager.load("data/uiskin.atlas", TextureAtlas.class);
        manager.load("data/uiskin.json", Skin.class);

        manager.load("main/keyboard/image.atlas", TextureAtlas.class);
        manager.load("main/keyboard/image.json", Skin.class);
        // Sound assets are decoded fully into memory, while Music assets are streamed. The class
        // given here must match the type of the BaseInfo field that receives the asset in
        // getResource, because get casts unchecked to the target.
        manager.load("main/soundslot/daovang.mp3", Sound.class);
        manager.load("main/soundslot/quayslot.mp3", Sound.class);
        manager.load("main/soundslot/thang.mp3", Sound.class);
        manager.load("main/soundslot/thanglon.mp3", Sound.class);
        manager.load("main/soundslot/add.mp3", Sound.class);
        manager.load("main/soundslot/bonus.mp3", Sound.class);
        manager.load("main/soundslot/chonline.mp3", Sound.class);
        manager.load("main/soundslot/chonquay.mp3", Sound.class);
        manager.load("main/soundslot/clickbutton.wav", Sound.class);
        manager.load("main/soundslot/clickdaovang.mp3", Sound.class);
        manager.load("main/soundslot/freespin.mp3", Sound.class);
        manager.load("main/soundslot/jackpot.mp3", Sound.class);
        manager.load("main/soundslot/ketquaveline.mp3", Sound.class);
        manager.load("main/soundslot/nhacnen.mp3", Sound.class);
        manager.load("main/soundslot/nhacnenVQHP.mp3", Sound.class);
        manager.load("main/soundslot/nhacnenTCT.mp3", Sound.class);
        manager.load("main/soundslot/lose.mp3", Sound.class);
        // These three are loaded as Music; the other audio paths in the same folders are Sound.
        manager.load("main/sounds/bgmusic.mp3", Music.class);
        manager.load("main/sounds/countdown.mp3", Music.class);
        manager.load("main/sounds/message.mp3", Sound.class);
        manager.load("main/sounds/timecount.mp3", Music.class);
        manager.load("main/sounds/win.mp3", Sound.class);
        manager.load("main/keyboard/fx_standard.wav", Sound.class);
        manager.load("main/keyboard/fx_delete.wav", Sound.class);
        manager.load("main/keyboard/fx_spacebar.wav", Sound.class);
        manager.load("main/sounds/xoc_dia.MP3", Sound.class);
        manager.load("main/music/countdown.mp3", Sound.class);
        manager.load("main/music/timecount.mp3", Sound.class);
        manager.load("main/music/add.mp3", Sound.class);
        manager.load("main/music/danhbai.mp3", Sound.class);
        manager.load("main/music/anbairac.mp3", Sound.class);
        manager.load("main/music/mom.mp3", Sound.class);
        manager.load("main/music/ba.mp3", Sound.class);
        manager.load("main/music/nhat.mp3", Sound.class);
        manager.load("main/music/guibai.mp3", Sound.class);
        manager.load("main/music/haphom.mp3", Sound.class);
        manager.load("main/music/u.mp3", Sound.class);
        manager.load("main/music/bet.mp3", Sound.class);
        manager.load("main/music/knock.mp3", Sound.class);
        manager.load("main/music/to.mp3", Sound.class);
        manager.load("main/music/win_taisiu.mp3", Sound.class);
        manager.load("main/music/binhlung.mp3", Sound.class);
        manager.load("main/music/finished.mp3", Sound.class);
        manager.load("main/music/sobai.mp3", Sound.class);
        manager.load("main/music/maubinh.mp3", Sound.class);
        manager.load("main/music/haine.mp3", Sound.class);
        manager.load("main/music/mayhabuoi.mp3", Sound.class);
        manager.load("main/music/thuadicung.mp3", Sound.class);
        manager.load("main/music/dodi.mp3", Sound.class);
        manager.load("main/music/chetmayne.mp3", Sound.class);
        manager.load("main/sounds/xeng_money.mp3", Sound.class);
        manager.load("main/sounds/xeng_spin.mp3", Sound.class);
        manager.load("main/sounds/xeng_lose.mp3", Sound.class);
        manager.load("main/sounds/xeng_shot.mp3", Sound.class);
        manager.load("main/sounds/xeng_win.mp3", Sound.class);
        manager.load("main/sounds/xeng_click.mp3", Sound.class);
        manager.load("main/sounds/doi.mp3", Sound.class);
        manager.load("main/sounds/culu.mp3", Sound.class);
        manager.load("main/sounds/mauthau.mp3", Sound.class);
        manager.load("main/sounds/samco.mp3", Sound.class);
        manager.load("main/sounds/sanh.mp3", Sound.class);
        manager.load("main/sounds/thu.mp3", Sound.class);
        manager.load("main/sounds/thung.mp3", Sound.class);
        manager.load("main/sounds/thungphasanh.mp3", Sound.class);
        manager.load("main/sounds/tuquy.mp3", Sound.class);
        manager.load("main/sounds/laubacoluon.mp3", Sound.class);
        manager.load("main/sounds/ledi.mp3", Sound.class);
        manager.load("main/sounds/cuocnhieuxu.mp3", Sound.class);
        manager.load("main/sounds/thoigiancho.mp3", Sound.class);
        manager.load("main/sounds/theo.mp3", Sound.class);


        // One parameter object is shared by every font queued below. It sets only the minifying
        // filter; the magnifying filter is set later in getResource on each font's texture.
        BitmapFontLoader.BitmapFontParameter param = new BitmapFontLoader.BitmapFontParameter();
        param.minFilter = Texture.TextureFilter.Linear;
        manager.load("font/fontmoney.fnt", BitmapFont.class, param);
        manager.load("font/moneyden.fnt", BitmapFont.class, param);
        manager.load("font/moneyvang.fnt", BitmapFont.class, param);
        manager.load("font/fontarial/arial14.fnt", BitmapFont.class, param);
        manager.load("font/fontarial/arial18.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma12.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma14.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma16.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma18.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma18Bold.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma20.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma22.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma22Bold.fnt", BitmapFont.class, param);
        manager.load("font/fonttahoma/tahoma24.fnt", BitmapFont.class, param);
        manager.load("font/fontmoney.fnt", BitmapFont.class, param);
        manager.load("font/fontdialog.fnt", BitmapFont.class, param);
        manager.load("font/fontdialogtct.fnt", BitmapFont.class, param);
        manager.load("font/fontgame/font_tct.fnt", BitmapFont.class, param);
        manager.load("font/moneyvang.fnt", BitmapFont.class, param);
        manager.load("font/fontgame/fontmoney.fnt", BitmapFont.class, param);
        manager.load("font/congtien.fnt", BitmapFont.class, param);
        manager.load("font/font_vang.fnt", BitmapFont.class, param);
        manager.load("font/font-xeng-export.fnt", BitmapFont.class, param);
        manager.load("font/font-money-export.fnt", BitmapFont.class, param);
        manager.load("font/fontDamBt.fnt", BitmapFont.class, param);
        manager.load("font/countdown.fnt", BitmapFont.class, param);
        manager.load("font/fontTaiXiu.fnt", BitmapFont.class, param);
        manager.load("font/fontTaiXiu12.fnt", BitmapFont.class, param);
        manager.load("font/fontXuongCuoc.fnt", BitmapFont.class, param);

        // Loaded at once, not through the manager, so the manager will not dispose it; disposal
        // lies with whoever owns these fields.
        Texture texturecard = new Texture(Gdx.files.internal("main/cardall.png"));
        texturecard.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion normarlcard = new TextureRegion(texturecard);
        // split cuts the sheet into tiles of width/13 by height/5 using integer division and
        // returns them as [row][column]. For example, a 1310 by 500 sheet gives 100 by 100 tiles
        // in 5 rows of 13, and the last 10 pixel columns are left out.
        cardRegions = normarlcard.split(normarlcard.getRegionWidth() / 13, normarlcard.getRegionHeight() / 5);
        // Each new Texture here is a separate GPU texture, even where the file is the same, so
        // menu_bg, login_bg, bgGame and bg_selectGame do not share one texture object.
        Texture textureNendo = new Texture(Gdx.files.internal("data/bgLogin.png"));
        textureNendo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menu_bg = new TextureRegion(textureNendo);

        Texture textureNendoSC = new Texture(Gdx.files.internal("data/bgLogin.png"));
        textureNendoSC.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        login_bg = new TextureRegion(textureNendoSC);

        Texture texturegirl = new Texture(Gdx.files.internal("data/la_truc.png"));
        texturegirl.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lg_girl = new TextureRegion(texturegirl);

        Texture texturetrongsuot = new Texture(Gdx.files.internal("data/trongsuot.png"));
        texturetrongsuot.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        trongsuot = new TextureRegion(texturetrongsuot);


        Texture textureBGGame = new Texture(Gdx.files.internal("data/bgLogin.png"));
        textureBGGame.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bgGame = new TextureRegion(textureBGGame);

        Texture textureSelectGame = new Texture(Gdx.files.internal("data/bgLogin.png"));
        textureSelectGame.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg_selectGame = new TextureRegion(textureSelectGame);

        // The chained assignment runs right to left, so bkgchung and then bkgManChoi both refer to
        // the same TextureRegion as menu_bg.
        bkgManChoi = bkgchung = menu_bg;
    }

    /**
     * Call only after the manager has finished loading everything queued in load, because get on a
     * path that is not loaded throws. It also needs FontManager.getInstance() fonts to be ready,
     * and it reads cardRegions and menu_bg set by load.
     */
    public void getResource( AssetManager manager) {
        // Each get returns the manager's cached instance, cast to the type of the receiving field.
        BaseInfo.gI().s_daovang = manager.get("main/soundslot/daovang.mp3");
        BaseInfo.gI().s_quay = manager.get("main/soundslot/quayslot.mp3");
        BaseInfo.gI().s_thang = manager.get("main/soundslot/thang.mp3");
        BaseInfo.gI().s_thanglon = manager.get("main/soundslot/thanglon.mp3");
        BaseInfo.gI().s_bonus = manager.get("main/soundslot/bonus.mp3");
        BaseInfo.gI().s_chonline = manager.get("main/soundslot/chonline.mp3");
        BaseInfo.gI().s_spin = manager.get("main/soundslot/chonquay.mp3");
        BaseInfo.gI().s_click_button = manager.get("main/soundslot/clickbutton.wav");
        BaseInfo.gI().s_clickdaovang = manager.get("main/soundslot/clickdaovang.mp3");
        BaseInfo.gI().s_freespin = manager.get("main/soundslot/freespin.mp3");
        BaseInfo.gI().s_jackpot = manager.get("main/soundslot/jackpot.mp3");
        BaseInfo.gI().s_ketqualine = manager.get("main/soundslot/ketquaveline.mp3");
        BaseInfo.gI().s_nhacnen = manager.get("main/soundslot/nhacnen.mp3");
        BaseInfo.gI().s_nhacnenTCT = manager.get("main/soundslot/nhacnenTCT.mp3");
        BaseInfo.gI().s_nhacnenVQHP = manager.get("main/soundslot/nhacnenVQHP.mp3");
        BaseInfo.gI().media_clickbutton = manager.get("main/soundslot/add.mp3");
        BaseInfo.gI().s_lose = manager.get("main/soundslot/lose.mp3");
        BaseInfo.gI().media_bg_music = manager.get("main/sounds/bgmusic.mp3");
        BaseInfo.gI().media_chiabai = manager.get("main/music/danhbai.mp3");
        BaseInfo.gI().media_countdown = manager.get("main/sounds/countdown.mp3");
        // This timecount field receives the Sound from main/music, while media_timecount below
        // receives the Music from main/sounds, so each field must have the matching type.
        BaseInfo.gI().timecount = manager.get("main/music/timecount.mp3");
        BaseInfo.gI().media_thua = manager.get("main/music/bet.mp3");
        BaseInfo.gI().media_message = manager.get("main/sounds/message.mp3");
        BaseInfo.gI().media_timecount = manager.get("main/sounds/timecount.mp3");
        BaseInfo.gI().media_to = manager.get("main/music/to.mp3");
        BaseInfo.gI().media_thang = manager.get("main/music/nhat.mp3");
        BaseInfo.gI().media_keyboardNormal = manager.get("main/keyboard/fx_standard.wav");
        BaseInfo.gI().media_keyboardDelete = manager.get("main/keyboard/fx_delete.wav");
        BaseInfo.gI().media_keyboardSpase = manager.get("main/keyboard/fx_spacebar.wav");
        // This replaces the value set from main/soundslot/add.mp3 a few lines above, so
        // media_clickbutton ends up holding this sound.
        BaseInfo.gI().media_clickbutton = manager.get("main/music/add.mp3");
        BaseInfo.gI().media_u = manager.get("main/music/u.mp3");
        BaseInfo.gI().anbairac = manager.get("main/music/anbairac.mp3");
        BaseInfo.gI().mom = manager.get("main/music/mom.mp3");
        BaseInfo.gI().ba = manager.get("main/music/ba.mp3");
        BaseInfo.gI().nhat = manager.get("main/music/nhat.mp3");
        BaseInfo.gI().guibai = manager.get("main/music/guibai.mp3");
        BaseInfo.gI().haphom = manager.get("main/music/haphom.mp3");
        BaseInfo.gI().vaoban = manager.get("main/music/knock.mp3");
        BaseInfo.gI().binhlung = manager.get("main/music/binhlung.mp3");
        BaseInfo.gI().finish = manager.get("main/music/finished.mp3");
        BaseInfo.gI().sobai = manager.get("main/music/sobai.mp3");
        BaseInfo.gI().maubinh = manager.get("main/music/maubinh.mp3");
        BaseInfo.gI().wintaisiu = manager.get("main/music/win_taisiu.mp3");
        BaseInfo.gI().haine = manager.get("main/music/haine.mp3");
        BaseInfo.gI().mayhabuoi = manager.get("main/music/mayhabuoi.mp3");
        BaseInfo.gI().thuadicung = manager.get("main/music/thuadicung.mp3");
        BaseInfo.gI().dodi = manager.get("main/music/dodi.mp3");
        BaseInfo.gI().chetne = manager.get("main/music/chetmayne.mp3");
        BaseInfo.gI().xocdia = manager.get("main/sounds/xoc_dia.MP3");
        BaseInfo.gI().money = manager.get("main/sounds/xeng_money.mp3");
        BaseInfo.gI().xeng_spin = manager.get("main/sounds/xeng_spin.mp3");
        BaseInfo.gI().xeng_click = manager.get("main/sounds/xeng_click.mp3");
        BaseInfo.gI().xeng_lose = manager.get("main/sounds/xeng_lose.mp3");
        BaseInfo.gI().xeng_shot = manager.get("main/sounds/xeng_shot.mp3");
        BaseInfo.gI().xeng_win = manager.get("main/sounds/xeng_win.mp3");
        BaseInfo.gI().xeng_money = manager.get("main/sounds/xeng_money.mp3");
        BaseInfo.gI().to_culu = manager.get("main/sounds/culu.mp3");
        BaseInfo.gI().to_mauthau = manager.get("main/sounds/mauthau.mp3");
        BaseInfo.gI().to_samco = manager.get("main/sounds/samco.mp3");
        BaseInfo.gI().to_thu = manager.get("main/sounds/thu.mp3");
        BaseInfo.gI().to_thung = manager.get("main/sounds/thung.mp3");
        BaseInfo.gI().to_thungphasanh = manager.get("main/sounds/thungphasanh.mp3");
        BaseInfo.gI().to_tuquy = manager.get("main/sounds/tuquy.mp3");
        BaseInfo.gI().to_sanh = manager.get("main/sounds/sanh.mp3");
        BaseInfo.gI().to_doi = manager.get("main/sounds/doi.mp3");
        BaseInfo.gI().ledi = manager.get("main/sounds/ledi.mp3");
        BaseInfo.gI().laubaco = manager.get("main/sounds/laubacoluon.mp3");
        BaseInfo.gI().cuocnhieuxu = manager.get("main/sounds/cuocnhieuxu.mp3");
        BaseInfo.gI().thoigiancho = manager.get("main/sounds/thoigiancho.mp3");
        BaseInfo.gI().to_culu = manager.get("main/sounds/culu.mp3");
        BaseInfo.gI().theo = manager.get("main/sounds/theo.mp3");

        // Sets both filters on the font's first page texture. The load parameter covered only
        // minification, so this also makes enlarged glyphs render with linear filtering.
        fontmoneyvang = manager.get("font/moneyvang.fnt");
        fontmoneyvang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontMoney = manager.get("font/fontgame/fontmoney.fnt");
        fontMoney.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontdialog = manager.get("font/fontdialog.fnt");
        fontdialog.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontdialog_tct = manager.get("font/fontdialogtct.fnt");
        fontdialog_tct.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_tct = manager.get("font/fontgame/font_tct.fnt");
        font_tct.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A style can only be built once its font has been fetched, so each style line follows the
        // get of its font.
        lblMoney = new Label.LabelStyle(fontMoney, Color.WHITE);

        lbldialog = new Label.LabelStyle(fontdialog, Color.WHITE);

        lbldialog_tct = new Label.LabelStyle(fontdialog_tct, Color.WHITE);

        lbl_tct = new Label.LabelStyle(font_tct, Color.WHITE);

        lblFontMoneyVang = new Label.LabelStyle(fontmoneyvang, Color.WHITE);

        colorFontNew = new Color(0xffeb80ff);
        colorFontNew = Color.WHITE;

        // The region lookups below all depend on these fields, so they must be assigned before any
        // findRegion or createSprite call.
        atlasSvip = manager.get("main/svip.atlas");
        atlasKeyBoard = manager.get("main/keyboard/image.atlas");
        atlasHup = manager.get("main/slot/hup.atlas");
        atlasSlotNew = manager.get("main/slot/slotnew.atlas");
        atlasThuycung = manager.get("main/slot/vuongquochp/thuycung.atlas");
        atlasTetCoTruyen = manager.get("main/slot/tetcotruyen/tct.atlas");

        fontmoneydo = manager.get("font/moneyden.fnt");
        fontmoneydo.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The manager returns the same cached font as a few lines above, so this reassignment and
        // filter call produce the same object and filter state.
        fontmoneyvang = manager.get("font/moneyvang.fnt");
        fontmoneyvang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontarial14 = manager.get("font/fontarial/arial14.fnt");
        fontarial14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontarial18 = manager.get("font/fontarial/arial18.fnt");
        fontarial18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma12 = manager.get("font/fonttahoma/tahoma12.fnt");
        fonttahoma12.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma14 = manager.get("font/fonttahoma/tahoma14.fnt");
        fonttahoma14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma16 = manager.get("font/fonttahoma/tahoma16.fnt");
        fonttahoma16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma18 = manager.get("font/fonttahoma/tahoma18.fnt");
        fonttahoma18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma18Bold = manager.get("font/fonttahoma/tahoma18Bold.fnt");
        fonttahoma18Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma20 = manager.get("font/fonttahoma/tahoma20.fnt");
        fonttahoma20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma22 = manager.get("font/fonttahoma/tahoma22.fnt");
        fonttahoma22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma22Bold = manager.get("font/fonttahoma/tahoma22Bold.fnt");
        fonttahoma22Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fonttahoma24 = manager.get("font/fonttahoma/tahoma24.fnt");
        fonttahoma24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        font_xeng = manager.get("font/font-xeng-export.fnt");
        font_xeng.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblFont_xeng = new Label.LabelStyle(font_xeng, Color.YELLOW);

        font_xeng_money = manager.get("font/font-money-export.fnt");
        font_xeng_money.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblFont_xeng_money = new Label.LabelStyle(font_xeng_money, Color.RED);

        font_taixiu = manager.get("font/fontTaiXiu.fnt");
        font_taixiu.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The scale is stored on the font data, which is shared by every holder of this cached
        // font, so any label drawn with it is enlarged by 1.15.
        font_taixiu.getData().setScale(1.15f);
        lblStyle_TaiXiu = new Label.LabelStyle(font_taixiu, Color.WHITE);

        font_taixiu12 = manager.get("font/fontTaiXiu12.fnt");
        font_taixiu12.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Scales this font down to 0.8 for every user of the cached instance.
        font_taixiu12.getData().setScale(0.8f);
        lblStyle_TaiXiu12 = new Label.LabelStyle(font_taixiu12, Color.WHITE);

        // Fetches the same cached font as above and builds a fresh red style in place of the
        // previous one.
        font_xeng_money = manager.get("font/font-money-export.fnt");
        font_xeng_money.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblFont_xeng_money = new Label.LabelStyle(font_xeng_money, Color.RED);

        fontCongtien = manager.get("font/congtien.fnt");
        fontCongtien.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        styleCongtien = new Label.LabelStyle(fontCongtien, Color.WHITE);

        font_vang = manager.get("font/font_vang.fnt");
        font_vang.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        style_font_vang = new Label.LabelStyle(font_vang, Color.WHITE);


        font_chan = manager.get("font/fontXuongCuoc.fnt");
        font_chan.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblFont_Chan = new Label.LabelStyle(font_chan, Color.WHITE);

        // These fonts come from FontManager rather than the AssetManager, so that manager must
        // have created them before this point, or the styles receive null fonts.
        lblStyleNotoSans = new Label.LabelStyle(FontManager.getInstance().font_notoSans16, Color.WHITE);

        // The second assignment replaces the first, so every lblFontNew style below is built with
        // Color.WHITE.
        colorFontNew = new Color(0xffeb80ff);
        colorFontNew = Color.WHITE;
        lblFontNew12 = new Label.LabelStyle(FontManager.getInstance().font_notoSans12, colorFontNew);

        lbl_font_game = new Label.LabelStyle(FontManager.getInstance().font_button_game, Color.WHITE);

        lblFontNew14 = new Label.LabelStyle(FontManager.getInstance().font_notoSans14, colorFontNew);
        lblFontNew16 = new Label.LabelStyle(FontManager.getInstance().font_notoSans16, colorFontNew);
        lblFontNew18 = new Label.LabelStyle(FontManager.getInstance().font_notoSans18, colorFontNew);
        lblFontNew20 = new Label.LabelStyle(FontManager.getInstance().font_notoSans20, colorFontNew);
        lblFontNew22 = new Label.LabelStyle(FontManager.getInstance().font_notoSans22, colorFontNew);
        lblFontNew24 = new Label.LabelStyle(FontManager.getInstance().font_notoSans24, colorFontNew);
        lblFontNew26 = new Label.LabelStyle(FontManager.getInstance().font_notoSans26, colorFontNew);

        lblStyleTahoma12 = new Label.LabelStyle(fonttahoma12, Color.WHITE);

        skinSvip = manager.get("main/svip.json");
        // Skin's file constructor also loads the atlas with the same base name beside the json, so
        // this creates its own texture instances, separate from the uiskin atlas queued on the
        // manager.
        skin = new Skin(Gdx.files.internal("data/uiskin.json"));
        // Regions are named a1 to a30, so slot i holds a(i+1); findRegion returns null for a name
        // missing from the atlas.
        matcuoi = new TextureRegion[30];
        for(int i =0;i<matcuoi.length;i++){
            matcuoi[i] = atlasSvip.findRegion("a"+ (i+1));
        }

        skinKeyboard = manager.get("main/keyboard/image.json");
        // Skin.getFont throws when no font is registered under this name. The filter is set on the
        // skin's shared font, which also affects other widgets that use that font.
        skinKeyboard.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        backgroundDialog = atlasSvip.createSprite("bkg_noti");

        // Keyboard button styles use fonttahoma24, which was fetched above, so this block must
        // stay after that get.
        styleNormalKeyboard = new TextButton.TextButtonStyle();
        styleNormalKeyboard.fontColor = Color.BLACK;
        styleNormalKeyboard.font = fonttahoma24;
        styleNormalKeyboard.downFontColor = Color.BLACK;
        styleNormalKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        styleNormalKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal"));

        stylePopupkeyboard = new TextButton.TextButtonStyle();
        stylePopupkeyboard.fontColor = Color.WHITE;
        stylePopupkeyboard.font = fonttahoma24;
        stylePopupkeyboard.downFontColor = Color.WHITE;
        stylePopupkeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));
        // The same region is used for both states, so a popup key looks the same when pressed.
        stylePopupkeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_popup_key"));

        styleSpecialKeyboard = new TextButton.TextButtonStyle();
        styleSpecialKeyboard.fontColor = Color.BLACK;
        styleSpecialKeyboard.font = fonttahoma24;
        styleSpecialKeyboard.downFontColor = Color.BLACK;
        styleSpecialKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_pressed"));
        styleSpecialKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_special_key_normal"));

        styleSpecialKeyboard1 = new TextButton.TextButtonStyle();
        styleSpecialKeyboard1.fontColor = Color.BLACK;
        styleSpecialKeyboard1.font = fonttahoma24;
        styleSpecialKeyboard1.downFontColor = Color.BLACK;
        styleSpecialKeyboard1.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_pressed"));
        // This differs from styleNormalKeyboard only in its up image, key_normal1; the pressed
        // image is the same.
        styleSpecialKeyboard1.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btn_keyboard_key_normal1"));

        styleSpaceKeyboard = new TextButton.TextButtonStyle();
        styleSpaceKeyboard.fontColor = Color.BLACK;
        styleSpaceKeyboard.font = fonttahoma24;
        styleSpaceKeyboard.downFontColor = Color.BLACK;
        styleSpaceKeyboard.down = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_pressed"));
        styleSpaceKeyboard.up = new TextureRegionDrawable(atlasKeyBoard.findRegion("default_btnSpace_keyboard_key_normal"));

        background = atlasSvip.createSprite("bkg");
        logo = atlasSvip.createSprite("logo");
        sangtren = atlasSvip.createSprite("sangtren");
        // Two separate sprites over one region, so the username and password backgrounds can be
        // placed on their own.
        bkgUsername = atlasSvip.createSprite("bkg_edittext1");
        bkgPassword = atlasSvip.createSprite("bkg_edittext1");
        xepXongRegion = atlasSvip.findRegion("xepxong");
        chiRegions = new TextureRegion[3];
        chiRegions[0] = atlasSvip.findRegion("chi1");
        chiRegions[1] = atlasSvip.findRegion("chi2");
        chiRegions[2] = atlasSvip.findRegion("chi3");
        sap3ChiRegion = atlasSvip.findRegion("sapchi");
        TextureRegion thangTrangRegion = atlasSvip.findRegion("animaubinh");
        // The region is cut into six rows of full width, which gives a [6][1] array; the loop
        // keeps column 0 of each row as a flat frame list.
        TextureRegion[][] thangTrangRegions1 = thangTrangRegion.split(thangTrangRegion.getRegionWidth(), thangTrangRegion.getRegionHeight() / 6);
        thangTrangRegions = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            thangTrangRegions[i] = thangTrangRegions1[i][0];
        }

        // Rows 0..3 of the sheet are laid end to end, so card[13 * row + column] holds
        // cardRegions[row][column]. For example, card[27] is row 2, column 1.
        card = new TextureRegion[53];
        for (int i = 0; i < 13; i++) {
            card[i] = cardRegions[0][i];
            card[i + 13] = cardRegions[1][i];
            card[i + 26] = cardRegions[2][i];
            card[i + 39] = cardRegions[3][i];
        }
        chip_bayXD = new TextureRegion[4];
        for (int c = 0; c < 4; c++) {
            chip_bayXD[c] = atlasSvip.findRegion("chip" + (c + 1));
        }
        card[52] = atlasSvip.findRegion("baiup");
        thangRegions = new TextureRegion[3][2];
        // The split result, not the allocation above it, sets the shape: width/3 by height/2 gives
        // 2 rows of 3, matching the [0..1][0..2] indices written just below.
        thangRegions = atlasSvip.findRegion("btn_trongsuot").split(atlasSvip.findRegion("btn_trongsuot").getRegionWidth() / 3,
                atlasSvip.findRegion("btn_trongsuot").getRegionHeight() / 2);
        // All six cells of the grid are replaced by named atlas regions, so the btn_trongsuot
        // tiles do not remain in any slot.
        thangRegions[0][0] = atlasSvip.findRegion("phomu");
        thangRegions[0][1] = atlasSvip.findRegion("hu_thang");
        thangRegions[0][2] = atlasSvip.findRegion("thangtrang");
        thangRegions[1][2] = atlasSvip.findRegion("lung");
        thangRegions[1][0] = atlasSvip.findRegion("mom");
        thangRegions[1][1] = atlasSvip.findRegion("cong");
        //============== basanh
        actionRegions = atlasSvip.findRegion("action").split(atlasSvip.findRegion("action").getRegionWidth() / 3, atlasSvip.findRegion("action").getRegionHeight() / 3);
        checkRegions = atlasSvip.findRegion("check").split(atlasSvip.findRegion("check").getRegionWidth() / 2, atlasSvip.findRegion("check").getRegionHeight());
        chipRegions = atlasSvip.findRegion("chip").split(atlasSvip.findRegion("chip").getRegionWidth() / 5, atlasSvip.findRegion("chip").getRegionHeight());
        xucXacRegions = atlasSvip.findRegion("xucxac").split(atlasSvip.findRegion("xucxac").getRegionWidth() / 6, atlasSvip.findRegion("xucxac").getRegionHeight());
        // A 6 by 6 grid of tiles, 36 frames in all, indexed [row][column].
        xucXacAnimationRegions = atlasSvip.findRegion("xucxac_animation").split(atlasSvip.findRegion("xucxac_animation").getRegionWidth() / 6,
                atlasSvip.findRegion("xucxac_animation").getRegionHeight() / 6);
        // Frame names are zero-padded to two digits: indexes 0..9 read wait00 to wait09, and 10
        // and 11 read wait10 and wait11.
        waiting = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            if (i < 10) {
                waiting[i] = atlasSvip.findRegion("wait0" + i);
            } else {
                waiting[i] = atlasSvip.findRegion("wait" + i);
            }

        }
        //================end ba canh
        // avatars
        loadAvata();

        lblStyleArial14 = new Label.LabelStyle(fontarial14, Color.WHITE);
        lblStyleArial18 = new Label.LabelStyle(fontarial18, Color.WHITE);
        // Color.valueOf parses six hex digits as RGB with full alpha.
        lblStyleMoneyRed = new Label.LabelStyle(fontmoneydo, Color.valueOf("CC3333"));
        lblStyleMoneyYellow = new Label.LabelStyle(fontmoneyvang, Color.valueOf("FFFF99"));
        // This style uses tahoma24, not one of the money fonts, with a dark hex color.
        lblStyleMoneyBlack = new Label.LabelStyle(fonttahoma24, Color.valueOf("000044"));
        lblStyleTahoma14 = new Label.LabelStyle(fonttahoma14, Color.WHITE);
        lblStyleTahoma16 = new Label.LabelStyle(fonttahoma16, Color.WHITE);
        lblStyleTahoma18 = new Label.LabelStyle(fonttahoma18, Color.WHITE);
        lblStyleTahoma18Bold = new Label.LabelStyle(fonttahoma18Bold, Color.WHITE);
        lblStyleTahoma20 = new Label.LabelStyle(fonttahoma20, Color.WHITE);
        lblStyleTahoma22 = new Label.LabelStyle(fonttahoma22, Color.WHITE);
        lblStyleTahoma22Bold = new Label.LabelStyle(fonttahoma22Bold, Color.WHITE);
        lblStyleTahoma24 = new Label.LabelStyle(fonttahoma24, Color.WHITE);

        // This is the same cached font object as fontCongtien, so a filter or scale set through
        // either field applies to both.
        font_time = manager.get("font/congtien.fnt");
        font_time.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Each style gets its own new TextureRegionDrawable objects, so the padding set further
        // down on one style's background does not change another's, even when they come from the
        // same region.
        txtStylePassword = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password")));

        txtStylePassword2 = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_password2")));

        txtStyleUsername = new MyTextField.TextFieldStyle(FontManager.getInstance().font_notoSans18, Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSlotNew.findRegion("khungtext")),
                new TextureRegionDrawable(atlasSlotNew.findRegion("khungtext")));

        txtStyleTaoBan = new MyTextField.TextFieldStyle(fonttahoma20, Color.BLACK, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")),
                new TextureRegionDrawable(atlasSvip.findRegion("bg_songuoi")));

        txtStyleNapTheCao = new MyTextField.TextFieldStyle(fonttahoma20, Color.valueOf("024307"), new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_the")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_the")));

        txtStyleFonttahoma20 = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")), new TextureRegionDrawable(atlasSvip.findRegion("Viet_thong_tin3")));

        // The keyboard field takes null where the other styles pass the focus drawable.
        txtStyleKeyBoard = new MyTextField.TextFieldStyle(fontarial18, Color.BLACK, null,
                new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")), new TextureRegionDrawable(atlasKeyBoard.findRegion("edit_text")));

        // These lookups go through shared() rather than this, so they only find the atlas when
        // getResource runs on the shared instance; on any other instance, shared() returns an
        // object whose atlasSvip field is unset.
        txtStyleChatMess = new MyTextFieldTextArea.TextFieldStyle(fonttahoma20, Color.WHITE,
                new TextureRegionDrawable(shared().atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(shared().atlasSvip.findRegion("nen_chat")),
                new TextureRegionDrawable(shared().atlasSvip.findRegion("nen_chat")),
                Color.valueOf("024307"));
        // The left width is the drawable's inset padding, which keeps text off the left edge of
        // the chat background.
        txtStyleChatMess.background.setLeftWidth(10);

        txtStyleChat = new MyTextField.TextFieldStyle(fonttahoma16, Color.WHITE,new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")),
                new TextureRegionDrawable(atlasSvip.findRegion("chat_textfield")));

        txtStyleDialogNapThe = new MyTextField.TextFieldStyle(fonttahoma18, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_naptien")));

        txtStyleDialogChuyenXu = new MyTextField.TextFieldStyle(fonttahoma20, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_name")),
                new TextureRegionDrawable(atlasSvip.findRegion("edit_name")));

        txtStyleGiftCode = new MyTextField.TextFieldStyle(FontManager.getInstance().font20_bold, Color.WHITE, new TextureRegionDrawable(atlasSvip.findRegion("focus")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_username")),
                new TextureRegionDrawable(atlasSvip.findRegion("tf_username")));

        // The insets differ per style: for example, 40 on the left and 30 on the right for the
        // login fields, and 5 on each side for the dialog fields. Changing one value moves where
        // that field's text sits inside its own background.
        txtStyleUsername.background.setLeftWidth(40);
        txtStyleUsername.background.setRightWidth(30);
        txtStylePassword.background.setLeftWidth(40);
        txtStylePassword.background.setRightWidth(30);
        txtStyleGiftCode.background.setLeftWidth(40);
        txtStyleGiftCode.background.setRightWidth(30);
        txtStyleDialogNapThe.background.setLeftWidth(5);
        txtStyleDialogChuyenXu.background.setLeftWidth(5);
        txtStyleDialogNapThe.background.setRightWidth(5);
        txtStyleDialogChuyenXu.background.setRightWidth(5);
        txtStyleTaoBan.background.setLeftWidth(20);
        txtStyleTaoBan.background.setBottomHeight(5);
        txtStyleTaoBan.background.setRightWidth(20);
        txtStyleNapTheCao.background.setLeftWidth(20);
        txtStyleNapTheCao.background.setBottomHeight(5);
        txtStyleNapTheCao.background.setRightWidth(20);

        txtStyleFonttahoma20.background.setLeftWidth(20);
        txtStyleFonttahoma20.background.setBottomHeight(5);
        txtStyleFonttahoma20.background.setRightWidth(20);

        txtStyleKeyBoard.background.setLeftWidth(10);
        txtStyleKeyBoard.background.setTopHeight(10);
        txtStyleKeyBoard.background.setRightWidth(10);

        txtStyleChat.background.setLeftWidth(10);
        txtStyleChat.background.setRightWidth(22);

        bkgChatLeft = atlasSvip.createPatch("bkg_chat_left");
        bkgChatRight = atlasSvip.createPatch("bkg_chat_right");
        // The single-argument NinePatch stretches the whole image with no fixed borders, and its
        // texture is created here, so the manager does not own it.
        bkg_alert = new NinePatch(new Texture(Gdx.files.internal("data/bkgdialog.png")));
        bkg_alert.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bkg_noti = new NinePatch(new Texture(Gdx.files.internal("data/bkg_noti.png")));
        bkg_noti.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        btn_nine = atlasSvip.createPatch("tab11");
        chan_toast = atlasSvip.createPatch("chan_toast");

        // Nine rows in a fixed order, from mauthau to thungphasanh. Both columns of each row hold
        // the same region, and that order matches the order of the typecards array.
        typecardRegions = new TextureRegion[9][2];
        typecardRegions[0][0] = atlasSvip.findRegion("mauthau");
        typecardRegions[1][0] = atlasSvip.findRegion("doi");
        typecardRegions[2][0] = atlasSvip.findRegion("thu");
        typecardRegions[3][0] = atlasSvip.findRegion("samco");
        typecardRegions[4][0] = atlasSvip.findRegion("sanh");
        typecardRegions[5][0] = atlasSvip.findRegion("thung");
        typecardRegions[6][0] = atlasSvip.findRegion("culu");
        typecardRegions[7][0] = atlasSvip.findRegion("tuquy");
        typecardRegions[8][0] = atlasSvip.findRegion("thungphasanh");
        typecardRegions[0][1] = atlasSvip.findRegion("mauthau");
        typecardRegions[1][1] = atlasSvip.findRegion("doi");
        typecardRegions[2][1] = atlasSvip.findRegion("thu");
        typecardRegions[3][1] = atlasSvip.findRegion("samco");
        typecardRegions[4][1] = atlasSvip.findRegion("sanh");
        typecardRegions[5][1] = atlasSvip.findRegion("thung");
        typecardRegions[6][1] = atlasSvip.findRegion("culu");
        typecardRegions[7][1] = atlasSvip.findRegion("tuquy");
        typecardRegions[8][1] = atlasSvip.findRegion("thungphasanh");

        // Drawables in the same index order as typecardRegions, so index 4 is sanh in both arrays.
        typecards[0] = new TextureRegionDrawable(atlasSvip.findRegion("mauthau"));
        typecards[1] = new TextureRegionDrawable(atlasSvip.findRegion("doi"));
        typecards[2] = new TextureRegionDrawable(atlasSvip.findRegion("thu"));
        typecards[3] = new TextureRegionDrawable(atlasSvip.findRegion("samco"));
        typecards[4] = new TextureRegionDrawable(atlasSvip.findRegion("sanh"));
        typecards[5] = new TextureRegionDrawable(atlasSvip.findRegion("thung"));
        typecards[6] = new TextureRegionDrawable(atlasSvip.findRegion("culu"));
        typecards[7] = new TextureRegionDrawable(atlasSvip.findRegion("tuquy"));
        typecards[8] = new TextureRegionDrawable(atlasSvip.findRegion("thungphasanh"));

        txt_den = atlasSvip.findRegion("den");
        txt_trang = atlasSvip.findRegion("trang");
        // table and bkg_banchoi share one region, as do button_cam and button_xanh two lines
        // below.
        bkg_banchoi = atlasSvip.findRegion("table_to");
        table = atlasSvip.findRegion("table_to");
        button_cam = atlasSvip.findRegion("btnChung");
        button_xanh = atlasSvip.findRegion("btnChung");
        // font mini
        fontCountdown = manager.get("font/countdown.fnt");
        fontCountdown.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblStyleCountdown = new Label.LabelStyle(fontCountdown, Color.WHITE);

        fontDam = manager.get("font/fontDamBt.fnt");
        fontDam.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        lblStyleDam = new Label.LabelStyle(fontDam, Color.WHITE);

        // Points both background fields at menu_bg again, so after getResource they share one
        // region, as they did after load.
        bkgManChoi = bkgchung = menu_bg;
    }

    /**
     * Fills avatars with regions named by index, 0 to 27. A name missing from the atlas leaves a
     * null in that slot.
     */
    private void loadAvata() {
        avatars = new TextureRegion[28];
        for (int i = 0; i < avatars.length; i++) {
            avatars[i] = atlasSvip.findRegion(i + "");
        }
    }
}
