/*
 * Holds the client's shared state in one lazily created object: login strings, room and table
 * numbers, bet and history lists, libGDX sound and music handles, and preference flags. Other code
 * reaches it through gI(), which creates the object only while the static turnOffScreen flag is
 * false. Each sound method plays one clip only when the matching preference is on (isAmThanh for
 * one-shot effects, isNhacNen for looped tracks) and the handle is non-null, and many also require
 * turnOffScreen to be false. Static helpers turn money amounts into grouped or K/M-suffixed text
 * and millisecond timestamps into readable times.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telririo.svip.MainGame;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.AlertMess;
import com.telririo.svip.object.EventX234Info;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InfoEvent;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.LichSuInfo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.ProductPurchase;
import com.telririo.svip.object.RoomSlotInfo;
import com.telririo.svip.object.TextIntroductionInfo;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.slot.HistoryBigWinInfo;
import com.telririo.svip.stagegame.slot.HistoryJackPotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * All instance state is held in public fields with no accessors, so any code holding the instance
 * reads and writes them directly.
 */
public class BaseInfo {

    public String pass;
    public String username;
    /**
     * Stays null until gI() first runs while turnOffScreen is false; after that the same object is
     * returned for the rest of the process.
     */
    private static BaseInfo instance;
    public long timeRuongServer;
    public static boolean isLoginFB = false;
    public static int isRequestIapp;
    public boolean isHide9029;
    public boolean isHideChipToXu;
    public boolean isHideXuToChip;
    public boolean isHideXuToNick;
    public static float screenX;
    public static int screenY;
    public boolean isClickExit;
    public MainGame game;

    public int _W;
    public int _H;
    /**
     * Static, so one value governs every caller: while true, gI() will not create the instance,
     * and the vibration methods plus most sound methods do nothing. The keyboard, xeng_*, slot and
     * looped-track methods do not check it.
     */
    public static boolean turnOffScreen;
    public boolean ishideaPhom;
    public boolean isFireCard = false;
    public short idTable;
    public int tiendu_doithuong = 50000;
    public int OS_Type = 0;
    public boolean isCrossLogin = false;
    public boolean tuDongRutTien = true;
    public boolean isInternet = true;

    public MainInfo mainInfo = new MainInfo();
    public ArrayList<AlertMess> msgAlert = new ArrayList<>();
    public int soTinNhan = 0;
    public ArrayList<GiftInfo> giftTheCao = new ArrayList<>();
    public ArrayList<GiftInfo> giftPhanQua = new ArrayList<>();
    public ArrayList<HistoryGift> arrayGiftHistory = new ArrayList<>();
    public String theDuKien = "100k";
    public Vector<Message> tempMessage = new Vector<>();
    public Vector<InfoWin> infoWin = new Vector<>();
    public boolean isVietNam = true;
    public boolean isPKMN = false;
    public boolean isMauBinh = false;
    public boolean isShowEvent = false;
    public int tile_tien_chip = 0;
    public int tile_bet_1 = 0, tile_bet_2 = 0, tile_bet_3 = 0;
    public ArrayList<Float> poker_bet_1 = new ArrayList<Float>();
    public ArrayList<Float> poker_bet_2 = new ArrayList<Float>();
    public ArrayList<Float> poker_bet_3 = new ArrayList<Float>();
    // History PokerMini
    public ArrayList<HistoryPokerMini> historyPokermini = new ArrayList<>();
    // History Baucua
    public ArrayList<HistoryBauCua> historyBauCua = new ArrayList<>();
    public ArrayList<HistoryBauCua> historyBauCuaAll = new ArrayList<>();
    public boolean showActive = false;
    public ArrayList<MessInfo> allMess = new ArrayList<>();
    public ArrayList<InfoEvent> events = new ArrayList<>();
    public int sizeMessage = 0;
    public int sizeEvent = 0;
    public boolean isSetEvent = false;
    public int idRoom = 1;
    public int timerTurnTable = 0;
    public int numberPlayer = 4;
    public int maxUser = 4;
    public long needMoney = 0;
    public long maxMoney = 0;
    public long tableMoney = 0;
    public boolean isView = false;
    public boolean isOutTable = false;
    /**
     * Defaults to 2, the only room value for which checkHettien can report true.
     */
    public int roomId = 2;
    public int roomIdTaiXiu = 2;
    public int roomIdPokerMini = 2;
    public int roomIdFromInvite = 0;
    public int roomIdBauCua = 2;
    /**
     * The five defaults are the consecutive values 0 to 4.
     */
    public int bc_bet_1 = 0;
    public int bc_bet_2 = 1;
    public int bc_bet_3 = 2;
    public int bc_bet_4 = 3;
    public int bc_bet_5 = 4;
    public int bc_tile_free = 0;
    public ArrayList<VongQuaySlot> vongQuaySlots = new ArrayList<VongQuaySlot>();
    public ArrayList<VongQuayMuaLuotInfo> vongQuayMuaLuotInfos = new ArrayList<VongQuayMuaLuotInfo>();
    public String firebase_id = "";
    /**
     * isNhacNen gates only the looped tracks started by nhacnen, nhacnenVQHP and nhacnenTCT, while
     * isAmThanh gates every one-shot effect below. Vibration is gated by isRung, which defaults to
     * off.
     */
    public boolean isNhacNen = true;
    public boolean isAmThanh = true;
    public boolean isRung = false;
    public boolean isNhanLoiMoiChoi = true;
    public boolean isHideTabeFull = false;
    public boolean isAutoReady = true;
    public boolean isInvite = false;
    public boolean sort_giam_dan_bancuoc = true;
    public boolean sort_giam_dan_muccuoc = true;
    public boolean sort_giam_dan_nguoichoi = true;
    public int type_sort = 2;
    public boolean isInAppPurchase = false;
    public boolean inAppStatus;
    public ArrayList<ProductPurchase> listPurchaseIOS = new ArrayList<>();
    public String port10 = "";
    public String port15 = "";
    public boolean isUpdate = false;
    public boolean isUpdate_Avatar = false;
    public ArrayList<TyGia> list_tygia = new ArrayList<>();
    public int sms10 = 4000;
    public int sms15 = 6000;
    public String SMS_CHANGE_PASS_NUMBER;
    public String SMS_CHANGE_PASS_SYNTAX;

    /**
     * No code in this class assigns these handles, so each stays null until it is set from
     * outside. Every play method checks its own handle for null first, but resetAmThanh and
     * resetNhacnen do not.
     */
    public Music media_bg_music, media_countdown, media_timecount;
    public Sound media_chiabai, media_thang, media_thua, media_message, media_clickbutton,
            media_to, media_keyboardSpase, media_keyboardDelete, media_keyboardNormal, media_u;
    public Sound to, u, chetne, dodi, thuadicung, mayhabuoi, haine, binhlung, finish,
            vaoban, haphom, guibai, nhat, ba, mom, anbairac, sobai, maubinh, wintaisiu,
            xocdia, xeng_click, xeng_lose, xeng_money, xeng_shot, xeng_spin, xeng_win,
            timecount;
    public Sound to_culu, to_doi, to_mauthau, to_samco, to_sanh, to_thu, to_thung, to_thungphasanh, to_tuquy, ledi,
            laubaco, cuocnhieuxu, thoigiancho, theo;
    public Sound click, money;
    /**
     * Seven of these (s_quay, s_spin, s_daovang, s_thang, s_thanglon, s_jackpot, s_lose) are
     * stopped together by resetAmThanh.
     */
    public Sound s_nhacnen, s_chonline, s_spin, s_quay, s_daovang, s_thang, s_thanglon, s_jackpot, s_lose, s_freespin,
            s_click_button, s_bonus, s_clickdaovang, s_nhacnenVQHP, s_nhacnenTCT, s_ketqualine;
    public ArrayList<TextIntroductionInfo> textIntroductionInfos = new ArrayList<TextIntroductionInfo>();
    public int typetableLogin = 1;
    public int TELCO_CODE = 1;
    public int tyle_xu_sang_chip = 1000;
    public int tyle_chip_sang_xu = 1000;

    public long moneyto;
    public long moneyMinTo;
    public long betMoney;
    public long mucCuoc;
    public long moneyNeedTable;
    public long soTienRut;
    public String txtLuatDoiThuong;

    public String syntax10;
    public String syntax15;
    public boolean isHaPhom = false;
    public boolean isQuayPKMN = false;
    public boolean isJoinPKMN = false;
    public Message messToJoinTable;
    public Vector<Notify> notifies = new Vector<>();
    public int isCharging=0;
    public boolean chargingStatus;
    public boolean smsStatus;
    public byte isDoiThuong = 0;
    public ArrayList<LichSuInfo> lichSuInfos = new ArrayList<LichSuInfo>();
    public ArrayList<LichSuInfo> lichSuInfoTCTs = new ArrayList<LichSuInfo>();
    public ArrayList<RoomSlotInfo> roomHPInfos = new ArrayList<RoomSlotInfo>();
    public ArrayList<RoomSlotInfo> roomTctInfos = new ArrayList<RoomSlotInfo>();
    public ArrayList<HistoryBigWinInfo> historyBigWinInfos = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryBigWinInfo> historyDaoVangs = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryJackPotInfo> historyJackPotInfos = new ArrayList<HistoryJackPotInfo>();
    public ArrayList<String> arrJackPotOnHistotyBigWin = new ArrayList<String>();
    public ArrayList<HistoryBigWinInfo> historyBigWinInfoTCTs = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryBigWinInfo> historyDaoVangTCTs = new ArrayList<HistoryBigWinInfo>();
    public ArrayList<HistoryJackPotInfo> historyJackPotInfoTCTs = new ArrayList<HistoryJackPotInfo>();
    public ArrayList<String> arrJackPotOnHistotyBigWinTCTs = new ArrayList<String>();
    // Phien X234
    public EventX234Info X234VQHP;
    public EventX234Info X234TCT;

    public ArrayList<RoomSlotInfo> vqhpInfo = new ArrayList<RoomSlotInfo>();
    public ArrayList<RoomSlotInfo> tctInfo = new ArrayList<RoomSlotInfo>();

    // slot
    public long muccuocSlot = 0;
    public byte roomIDSlot = 0;
    public ArrayList<Integer> arrLineFrees = new ArrayList<>();
    public int numlineFree = 0;

    public long moneyWinVongQuay = 0l;

    public long currentMaxMoney, currentMinMoney;

    /**
     * Unlike infoWin, this starts as null and must be assigned before use.
     */
    public Vector<InfoWinTo> infoWinTo;

    public boolean isVQHP = false;
    public boolean isTCT = false;

    public int gameID = 0;

    /**
     * The constructor is public, so extra instances can be made. Only the one created inside gI()
     * is shared through the static instance field.
     */
    public BaseInfo() {
    }

    /**
     * The instance is created only when it is still null and turnOffScreen is false. If
     * turnOffScreen is set before the first call, this returns null, and static callers such as
     * getStatusHideThanhToan would then throw a NullPointerException.
     */
    public static BaseInfo gI() {
        if (instance == null && !turnOffScreen) {
            instance = new BaseInfo();
        }
        return instance;
    }

    /**
     * The three keyboard methods check only isAmThanh and the handle, so they still sound while
     * turnOffScreen is true.
     */
    public void startKeyboardNormal() {
        if (isAmThanh && media_keyboardNormal != null) {
            media_keyboardNormal.play();
        }
    }

    public void startKeyboardDelete() {
        if (isAmThanh && media_keyboardDelete != null) {
            media_keyboardDelete.play();
        }
    }

    public void startKeyboardSpase() {
        if (isAmThanh && media_keyboardSpase != null) {
            media_keyboardSpase.play();
        }
    }

    public void startBkgAudio() {
    }

    public void startchiabaiAudio() {
        if (isAmThanh && media_chiabai != null && !turnOffScreen) {
            media_chiabai.play();
        }
    }

    public void startCountDownAudio() {
        if (isAmThanh && media_countdown != null && !turnOffScreen) {
        }
    }

    /**
     * The libGDX vibrate call takes a duration in milliseconds, so m is the buzz length.
     */
    public void Vibrate(int m) {
        if (isRung && !turnOffScreen) {
            Gdx.input.vibrate(m);
        }
    }

    /**
     * Same as Vibrate(int) with a fixed 50 ms buzz.
     */
    public void Vibrate() {
        if (isRung && !turnOffScreen) {
            Gdx.input.vibrate(50);
        }
    }

    public void money() {
        if (isAmThanh && money != null && !turnOffScreen) {
            money.play();
        }
    }

    public void startLostAudio() {
        if (isAmThanh && media_thua != null && !turnOffScreen) {
            media_thua.play();
        }
    }

    public void startMessageAudio() {
        if (isAmThanh && media_message != null && !turnOffScreen) {
            media_message.play();
        }
    }

    public void startTineCountAudio() {
        if (isAmThanh && media_timecount != null && !turnOffScreen) {
        }
    }

    public void startToAudio() {
        if (isAmThanh && media_to != null && !turnOffScreen) {
            media_to.play();
        }
    }

    public void startUAudio() {
        if (isAmThanh && media_u != null && !turnOffScreen) {
            media_u.play();
        }
    }

    public void startWinAudio() {
        if (isAmThanh && media_thang != null && !turnOffScreen) {
            media_thang.play();
        }
    }

    /**
     * The field click shares this method's name. Inside the method the name refers to the Sound
     * field, because Java keeps field and method names apart.
     */
    public void click() {
        if (isAmThanh && click != null && !turnOffScreen) {
            click.play();
        }
    }

    public void startClickButtonAudio() {
        if (isAmThanh && media_clickbutton != null && !turnOffScreen) {
            media_clickbutton.play();
        }
    }

    public void xocdia() {
        if (isAmThanh && xocdia != null && !turnOffScreen) {
            xocdia.play();
        }
    }

    /**
     * In these patterns, # marks a digit, the comma sets groups of three, and ".#" allows at most
     * one fraction digit, dropped when it is zero. A trailing K, M or B is printed as literal
     * text. The instances are static and shared by every caller.
     */
    public static DecimalFormat formatmoney = new DecimalFormat("###,###.#");
    public static DecimalFormat formatmoneyK = new DecimalFormat("###,###.#K");

    public static DecimalFormat formatmoneyM = new DecimalFormat("###,###.#M");

    public static DecimalFormat formatmoneyB = new DecimalFormat("###,###.#B");

    public static DecimalFormat formatmoneyNochar = new DecimalFormat("###,###.#");
    /**
     * This pattern has no fraction part, so a fractional input would be rounded to a whole number.
     * With the long inputs used in formatmoneyNoChar it only groups the digits.
     */
    public static DecimalFormat formatmoneyNocharK = new DecimalFormat("###,###,###");
    public static DecimalFormat formatmoneyNocharM = new DecimalFormat("###,###,###,###.#");
    public static DecimalFormat formatmoneyNocharB = new DecimalFormat("###,###,###,###,###.#");
    /**
     * Returned as is for negative amounts by formatMoney and formatmoneyNoChar. Because it is
     * protected and not final, code in the package or in a subclass can replace it.
     */
    protected static String strMoney = "";

    /**
     * Chooses the unit by range. Amounts from 0 up to 999,999 print in full, e.g. 999,999 gives
     * "999,999". Amounts from 1,000,000 up to 99,999,999 are divided by 1000 with integer
     * division, so 2,500,999 becomes 2500 and prints "2,500K". From 100,000,000 upward the divisor
     * is 1,000,000, so 123,456,789 gives "123M". Negative amounts fall through to strMoney.
     */
    public static String formatMoney(long money) {
        if (money < 1000000 && money >= 0) {
            return formatmoney.format(money);
        } else if (money >= 1000000 && money < 100000000) {
            return formatmoneyK.format(money / 1000);
        } else if (money >= 100000000) {
            return formatmoneyM.format(money / 1000000);
        }
        return strMoney;
    }

    /**
     * Uses the same ranges as the long overload, but the division is done in float, so one
     * fraction digit can survive. For example, 2,500,500 divided by 1000 is 2500.5, which prints
     * "2,500.5K".
     */
    public static String formatMoney(float money) {
        if (money < 1000000 && money >= 0) {
            return formatmoney.format(money);
        } else if (money >= 1000000 && money < 100000000) {
            return formatmoneyK.format(money / 1000);
        } else if (money >= 100000000) {
            return formatmoneyM.format(money / 1000000);
        }
        return strMoney;
    }

    /**
     * Gives a short label. Zero or less gives "0", and values below 1000 print bare. From 1000 the
     * value is divided by 1000 as a float and shown with at most one decimal, so 1500 gives "1.5K"
     * and 1234 gives "1.2K". From a million the divisor becomes 1,000,000, so 2,500,000 gives
     * "2.5M". The last two branches are identical, so a billion or more also stays in millions,
     * e.g. 3,000,000,000 gives "3,000M".
     */
    public static String formatmoney(long money) {
        if (money <= 0) {
            return "0";
        } else if (money < 1000) {
            return money + "";
        } else if (money >= 1000 && money < 1000000) {
            return formatmoney.format(money / (float) 1000) + "K";
        } else if (money >= 1000000 && money < 1000000000) {
            return formatmoney.format(money / (float) 1000000) + "M";
        } else if (money >= 1000000000) {
            return formatmoney.format(money / (float) 1000000) + "M";
        }
        return "";
    }

    /**
     * Matches the long overload, except that the under-1000 branch uses Java's float-to-string
     * conversion. For example, 500f gives "500.0" rather than "500".
     */
    public static String formatmoney(float money) {
        if (money <= 0) {
            return "0";
        } else if (money < 1000) {
            return money + "";
        } else if (money >= 1000 && money < 1000000) {
            return formatmoney.format(money / 1000) + "K";
        } else if (money >= 1000000 && money < 1000000000) {
            return formatmoney.format(money / 1000000) + "M";
        } else if (money >= 1000000000) {
            return formatmoney.format(money / 1000000) + "M";
        }
        return "";
    }

    /**
     * Groups digits by hand with commas and no unit. Negative input is clamped to 0, so the result
     * never has a minus sign.
     */
    public static String formatMoneyDetail(long money) {
        String s = "";
        StringBuilder reversed = new StringBuilder();
        long val = money;
        if (money < 0) {
            val = 0;
        }
        s += val;
        // Build the digits in reverse with a comma every three, then reverse back
        for (int i = 0; i < s.length(); i++) {
            reversed.append(s.charAt(s.length() - i - 1));
            // The check i < s.length() - 1 stops a comma after the most significant digit. For
            // 123456, i = 5 fails the check, so the result is "123,456" and not ",123,456".
            if ((i + 1) % 3 == 0 && i < s.length() - 1) {
                reversed.append(",");
            }
        }
        // reversed holds the grouped digits backwards, e.g. "765,432,1" for 1234567. This loop
        // reverses them into the result.
        s = "";
        // Each += builds a new String. The cost grows with length, but the amounts are at most
        // about 26 characters once commas are added.
        for (int i = 0; i < reversed.length(); i++) {
            s += reversed.charAt(reversed.length() - i - 1);
        }
        return s;
    }

    /**
     * Never divides, so every non-negative amount prints in full with comma groups, e.g.
     * 25,000,000 gives "25,000,000". The three patterns differ only in group count and fraction
     * digits, which has no effect on long input. Negative amounts return strMoney.
     */
    public static String formatmoneyNoChar(long money) {
        if (money < 1000000 && money >= 0) {
            return formatmoneyNochar.format(money);
        } else if (money >= 1000000 && money < 100000000) {
            return formatmoneyNocharK.format(money);
        } else if (money >= 100000000) {
            return formatmoneyNocharM.format(money);
        }
        return strMoney;
    }

    /**
     * Cuts s to its first num characters and adds "...", but only when s is strictly longer than
     * num. For example, "abcdefgh" with 5 gives "abcde...", while a string of exactly num
     * characters comes back unchanged. A null s throws when its length is read.
     */
    public static String formatString(String s, int num) {
        String shortened = "";
        if (s.length() > num) {
            shortened = s.substring(0, num);
            shortened = shortened + "...";
            return shortened;
        }
        return s;
    }

    /**
     * Returns true only if every character is an ASCII digit from 0 to 9. An empty string returns
     * true because the loop never runs, and signs, spaces and decimal points all return false.
     */
    public boolean checkNumber(String check) {
        for (int i = 0; i < check.length(); i++) {
            char check_number = check.charAt(i);
            if ('0' <= check_number && check_number <= '9') {

            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads roomId through the shared instance but mainInfo and needMoney from this object, so the
     * result is consistent only when it is called on the instance that gI() returns. It is true
     * only in room 2 when the money on mainInfo is below needMoney.
     */
    public boolean checkHettien() {
        return gI().roomId == 2 && mainInfo.money < needMoney;
    }

    public void startAnbairacAudio() {
        if (isAmThanh && anbairac != null && !turnOffScreen) {
            anbairac.play();
        }
    }

    public void startMomAudio() {
        if (isAmThanh && mom != null && !turnOffScreen) {
            mom.play();
        }
    }

    public void startBaAudio() {
        if (isAmThanh && ba != null && !turnOffScreen) {
            ba.play();
        }
    }

    public void startNhatAudio() {
        if (isAmThanh && nhat != null && !turnOffScreen) {
            nhat.play();
        }
    }

    public void startGuibaiAudio() {
        if (isAmThanh && guibai != null && !turnOffScreen) {
            guibai.play();
        }
    }

    public void startHaphomAudio() {
        if (isAmThanh && haphom != null && !turnOffScreen) {
            haphom.play();
        }
    }

    public void startVaobanAudio() {
        if (isAmThanh && vaoban != null && !turnOffScreen) {
            vaoban.play();
        }

    }

    public void startBinhlungAudio() {
        if (isAmThanh && binhlung != null && !turnOffScreen) {
            binhlung.play();
        }
    }

    public void startFinishAudio() {
        if (isAmThanh && finish != null && !turnOffScreen) {
            finish.play();
        }
    }

    public void startSobaiAudio() {
        if (isAmThanh && sobai != null && !turnOffScreen) {
            sobai.play();
        }
    }

    public void startMaubinhAudio() {
        if (isAmThanh && maubinh != null && !turnOffScreen) {
            maubinh.play();
        }
    }

    public void wintaisiu() {
        if (isAmThanh && wintaisiu != null && !turnOffScreen) {
            wintaisiu.play();
        }
    }

    public void start_HAINE() {
        if (isAmThanh && haine != null && !turnOffScreen) {
            haine.play();
        }
    }

    public void start_MAYHABUOI() {
        if (isAmThanh && mayhabuoi != null && !turnOffScreen) {
            mayhabuoi.play();
        }
    }

    public void start_ThuaDiCung() {
        if (isAmThanh && thuadicung != null && !turnOffScreen) {
        }
    }

    public void start_DODI() {
        if (isAmThanh && dodi != null && !turnOffScreen) {
            dodi.play();
        }
    }

    public void start_ChetNE() {
        if (isAmThanh && chetne != null && !turnOffScreen) {
            chetne.play();
        }
    }

    public void start_Count() {
        if (isAmThanh && media_countdown != null && !turnOffScreen) {
            media_countdown.play();
        }
    }

    /**
     * MathUtils.random(1, 4) includes both ends, so each of the four cases is chosen with equal
     * chance. Each branch still goes through its own method's sound and turnOffScreen checks.
     */
    public void start_random() {
        int random = MathUtils.random(1, 4);
        switch (random) {
            case 1:
                start_DODI();
                break;
            case 2:
                start_MAYHABUOI();
                break;
            case 3:
                start_ThuaDiCung();
                break;
            case 4:
                start_ChetNE();
                break;

        }
    }

    /**
     * The xeng_* methods and start_Timecount check only isAmThanh and their handle, not
     * turnOffScreen.
     */
    public void start_xeng_click() {
        if (isAmThanh && xeng_click != null) {
            xeng_click.play();
        }
    }

    public void start_xeng_lose() {
        if (isAmThanh && xeng_lose != null) {
            xeng_lose.play();
        }
    }

    public void start_xeng_money() {
        if (isAmThanh && xeng_money != null) {
            xeng_money.play();
        }
    }

    public void start_xeng_shot() {
        if (isAmThanh && xeng_shot != null) {
            xeng_shot.play();
        }
    }

    public void start_xeng_spin() {
        if (isAmThanh && xeng_spin != null) {
            xeng_spin.play();
        }
    }

    public void start_Timecount() {
        if (isAmThanh && timecount != null) {
            timecount.play();
        }
    }

    public void start_xeng_win() {
        if (isAmThanh && xeng_win != null) {
            xeng_win.play();
        }
    }

    public void to_culu() {
        if (isAmThanh && to_culu != null && !turnOffScreen) {
            to_culu.play();
        }
    }

    public void to_mauthau() {
        if (isAmThanh && to_mauthau != null && !turnOffScreen) {
            to_mauthau.play();
        }
    }

    public void to_samco() {
        if (isAmThanh && to_samco != null && !turnOffScreen) {
            to_samco.play();
        }
    }

    public void to_sanh() {
        if (isAmThanh && to_sanh != null && !turnOffScreen) {
            to_sanh.play();
        }
    }

    public void to_thu() {
        if (isAmThanh && to_thu != null && !turnOffScreen) {
            to_thu.play();
        }
    }

    public void to_thung() {
        if (isAmThanh && to_thung != null && !turnOffScreen) {
            to_thung.play();
        }
    }

    public void to_thungphasanh() {
        if (isAmThanh && to_thungphasanh != null && !turnOffScreen) {
            to_thungphasanh.play();
        }
    }

    public void to_tuquy() {
        if (isAmThanh && to_tuquy != null && !turnOffScreen) {
            to_tuquy.play();
        }
    }

    public void to_doi() {
        if (isAmThanh && to_doi != null && !turnOffScreen) {
            to_doi.play();
        }
    }

    public void ledi() {
        if (isAmThanh && ledi != null && !turnOffScreen) {
            ledi.play();
        }
    }

    public void laubaco() {
        if (isAmThanh && laubaco != null && !turnOffScreen) {
            laubaco.play();
        }
    }

    public void cuopcnhieuxu() {
        if (isAmThanh && cuocnhieuxu != null && !turnOffScreen) {
            cuocnhieuxu.play();
        }
    }

    public void thoigiancho() {
        if (isAmThanh && thoigiancho != null && !turnOffScreen) {
            thoigiancho.play();
        }
    }

    public void theo() {
        if (isAmThanh && theo != null && !turnOffScreen) {
            theo.play();
        }
    }

    /**
     * The slot effects from here on also skip the turnOffScreen check.
     */
    public void chonline() {
        if (isAmThanh && s_chonline != null) {
            s_chonline.play();
        }
    }

    public void startSpin() {
        if (isAmThanh && s_spin != null) {
            s_spin.play();
        }
    }

    public void startQuay() {
        if (isAmThanh && s_quay != null) {
            s_quay.play();
        }
    }

    public void startThang() {
        if (isAmThanh && s_thang != null) {
            s_thang.play();
        }
    }

    public void startThangLon() {
        if (isAmThanh && s_thanglon != null) {
            s_thanglon.play();
        }
    }

    public void clickDaoVang() {
        if (isAmThanh && s_clickdaovang != null) {
            s_clickdaovang.play();
        }
    }

    public void bonus() {
        if (isAmThanh && s_bonus != null) {
            s_bonus.play();
        }
    }

    public void click_button() {
        if (isAmThanh && s_click_button != null) {
            s_click_button.play();
        }
    }

    public void freespin() {
        if (isAmThanh && s_freespin != null) {
            s_freespin.play();
        }
    }

    public void jackpot() {
        if (isAmThanh && s_jackpot != null) {
            s_jackpot.play();
        }
    }

    public void ketquaveline() {
        if (isAmThanh && s_ketqualine != null) {
            s_ketqualine.play();
        }
    }

    public void lose() {
        if (isAmThanh && s_lose != null) {
            s_lose.play();
        }
    }

    public void startDaoVang() {
        if (isAmThanh && s_daovang != null) {
            s_daovang.play();
        }
    }

    /**
     * Sound.loop starts a new looping instance on each call, so calling it twice without a stop in
     * between layers two copies of the track.
     */
    public void nhacnenVQHP() {
        if (isNhacNen && s_nhacnenVQHP != null) {
            s_nhacnenVQHP.loop();
        }
    }

    public void nhacnenTCT() {
        if (isNhacNen && s_nhacnenTCT != null) {
            s_nhacnenTCT.loop();
        }
    }

    public void nhacnen() {
        if (isNhacNen && s_nhacnen != null) {
            s_nhacnen.loop();
        }
    }

    /**
     * Calls stop on all seven handles with no null checks. All seven must be loaded first, or the
     * first null one throws a NullPointerException and the remaining stops are skipped.
     */
    public void resetAmThanh() {

        s_quay.stop();
        s_spin.stop();
        s_daovang.stop();
        s_thang.stop();
        s_thanglon.stop();
        s_jackpot.stop();
        s_lose.stop();
    }

    /**
     * Stops only s_nhacnen. The VQHP and TCT background loops started by the other nhacnen methods
     * keep playing, and a null s_nhacnen throws.
     */
    public void resetNhacnen() {
        s_nhacnen.stop();
    }

    /**
     * Does nothing while isVietNam is true. Otherwise it zeroes isDoiThuong and clears both
     * payment flags, so getStatusHideThanhToan returns false afterwards.
     */
    public void onResetVietNam() {
        if (!isVietNam) {
            isDoiThuong = 0;
            chargingStatus = false;
            smsStatus = false;
        }
    }

    /**
     * True when either smsStatus or chargingStatus is set on the shared instance. It reads through
     * gI() even when called from an instance method.
     */
    public static boolean getStatusHideThanhToan() {
        return (gI().smsStatus || gI().chargingStatus);
    }

    /**
     * Builds a new formatter on each call, so no formatter state is kept between calls. The output
     * uses the default time zone and locale, with a 24-hour hour and minute followed by
     * day-month-year.
     */
    public static String formatTime(long timemilisec) {
        java.util.Date date = new java.util.Date(timemilisec);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm dd-MM-yyyy");
        return sdf.format(date);
    }
}
