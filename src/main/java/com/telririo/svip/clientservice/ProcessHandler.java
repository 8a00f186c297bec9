/*
 * Receives each server Message, moves it onto the libGDX render thread and switches on its command
 * byte to call one IChatListener method. Simple payloads are read inline in argument order; the
 * rest pass the Message so the callback parses it. A byte without a case here goes to the handler
 * set by setSecondHandler, such as ChanHandler or PHandler, which reuse values from 219 upward
 * with their own meanings. The listener and second handler are static fields that dispatch reads
 * when each posted message runs. A failing read or callback is printed, and only that message is
 * dropped.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Turns each server message into its IChatListener callback: one command byte per callback, the
 * parameters read in the callback's order, a Message handed on where the callback takes one.
 * Commands this class does not know go to the handler of the current game (setSecondHandler).
 */
public class ProcessHandler implements MessageHandler {
    public static final byte PING = 46;
    /**
     * Each constant is a command byte as dispatch switches on it. A constant without a case in
     * dispatch behaves like an unknown byte and goes to the second handler, so a new command needs
     * both a constant and a case.
     */
    public static final byte ON_ACTIVE = 0;
    public static final byte ON_INFO_MOM = 1;
    public static final byte ON_INFO_SLOT = 2;
    public static final byte ON_JOIN_X2 = 3;
    public static final byte ON_LIST_EVENT = 4;
    public static final byte ON_LIST_EVENT_NEW = 5;
    public static final byte ON_INFO_NHIEMVU = 6;
    public static final byte ON_TOP_PLAYER = 7;
    public static final byte ON_INFO_U = 8;
    public static final byte ON_INFO_CARD_PLAYER_IN_TBL = 9;
    public static final byte ON_START_FOR_VIEW = 10;
    public static final byte ON_JOIN_VIEW = 11;
    public static final byte ON_EXIT_VIEW = 12;
    public static final byte ON_TIME_AU_TO_START = 13;
    public static final byte ON_JOIN_VQMM = 14;
    public static final byte ON_START_VQMM = 15;
    public static final byte ON_SET_NEW_MASTER = 16;
    public static final byte ON_START_SUCCESS = 17;
    public static final byte ON_START_FAIL = 18;
    public static final byte ON_TIMESTART_TAIXIU = 19;
    public static final byte ON_NOT_INVITE = 20;
    public static final byte ON_SET_TURN = 21;
    public static final byte ON_READY = 22;
    public static final byte ON_DETAIL_USER = 23;
    public static final byte ON_GAME_ID = 24;
    public static final byte ON_POPUP_NOTIFY = 25;
    public static final byte ON_INFO_TAI_XIU = 26;
    public static final byte ON_FLIP3_CAY = 27;
    public static final byte ON_THONG_KE = 28;
    public static final byte ON_CUOC_TAI_XIU = 29;
    public static final byte ON_JOIN_TABLE_SUCCESS = 30;
    public static final byte ON_JOIN_TABLE_FAIL = 31;
    public static final byte ON_USER_EXIT_TABLE = 32;
    public static final byte ON_EXIT_FOR_VIEW = 33;
    public static final byte ON_BEGIN_RISE_BACAY = 34;
    public static final byte ON_GET_HISTORY_JACK_POT = 35;
    public static final byte ON_TOP_GIFT = 36;
    public static final byte ON_CREATE_TABLE = 37;
    public static final byte ON_GET_HISTORY_BIG_WIN = 38;
    public static final byte ON_SOI_CAU = 39;
    public static final byte ON_START_POKER_MINI = 40;
    public static final byte ON_JOIN_GAME = 41;
    public static final byte ON_FINISH_GAME = 42;
    public static final byte ON_KICK_FAIL = 43;
    public static final byte ON_KICK_OK = 44;
    public static final byte ON_BE_GIN_XOC_DIA = 45;
    public static final byte ON_LUCKY = 47;
    public static final byte ON_XOC_DIA_CAC_MUCUOC = 48;
    public static final byte ON_XOC_DIA_LICHSU = 49;
    public static final byte ON_XOC_DIA_DATCUOC = 50;
    public static final byte ON_XOC_DIA_TIME_DUNG_CUOC = 51;
    public static final byte ON_XOC_DIA_UPDATE_CUA = 52;
    public static final byte ON_XOC_DIA_DATGAPDOI = 53;
    public static final byte ON_XOC_DIA_HUYCUOC = 54;
    public static final byte ON_XOC_DIA_DATLAI = 55;
    public static final byte ON_XOC_DIA_HUYCUA_LAMCAI = 56;
    public static final byte ON_START_BAU_CUA = 57;
    public static final byte ON_JOIN_BAU_CUA = 58;
    public static final byte ON_CUOC_BAU_CUA = 59;
    public static final byte ON_WAIT_FOR_START_BAU_CUA = 60;
    public static final byte ON_UPDATE_MONEY_BAU_CUA = 61;
    public static final byte ON_GET_HISTORY_BAU_CUA = 62;
    public static final byte ON_GET_HISTORY_ALL_BAU_CUA = 63;
    public static final byte ON_UPDATE_MONEY_XENG = 64;
    public static final byte ON_GAME_OVER_BAU_CUA = 65;
    public static final byte ON_RESULT_MINI_GAME = 66;
    public static final byte ON_SELECT_KBONUS = 67;
    public static final byte ON_SHOW_KBONUS = 68;
    public static final byte ON_BAU_CUA_GET_BET_INFO = 69;
    public static final byte ON_SPIN_FREE = 70;
    public static final byte ON_RESULT_FREE_SPIN = 71;
    public static final byte ON_SELECT_X2 = 72;
    public static final byte ON_GAME_OVER_CO_TRUYEN = 73;
    public static final byte ON_GAME_MINI_CO_TRUYEN = 74;
    public static final byte ON_RECONNECT_GAMEMINI_COTRUYEN = 75;
    public static final byte ON_RECONNECT_X2 = 76;
    public static final byte ON_CUOC_QUAY_SO = 77;
    public static final byte ON_START_QUAY_SO = 78;
    public static final byte ON_BE_GIN_XOC_DIA_MOBAT = 79;
    public static final byte ON_BE_GIN_XOC_DIA_TIMEDATCUOC = 80;
    public static final byte ON_SET_ITEM_INFO_VQHP = 81;
    public static final byte ON_UPDATE_MONEY_HU = 82;
    public static final byte ON_JOIN_ROOM_SUCCESS = 83;
    public static final byte ON_MUA_VONG_QUAY = 84;
    public static final byte ON_GAME_OVER_VONG_QUAY = 85;
    public static final byte ON_GET_BOX_GIFT = 86;
    /**
     * 87 is a different command from ON_UPDATE_MONEY_HU at 82. Each has its own case: this one
     * calls updateMoneyHu and the other calls onUpdateMoneyHu, both with the whole Message.
     */
    public static final byte UPDATE_MONEY_HU = 87;
    public static final byte ON_HISTORY_GET_GIFT = 88;
    public static final byte ON_GET_HISTORY = 89;
    public static final byte ON_GAME_OVER_VQHP = 90;
    public static final byte ON_GET_INFO_VONG_QUAY = 91;
    public static final byte ON_LIST_ROOM = 92;
    public static final byte ON_UPDATE_ROOM = 93;
    public static final byte ON_JOIN_TABLE_PLAY_SUCCESS = 94;
    public static final byte ON_UPDATE_WAITTING_ROOM = 95;
    public static final byte ON_BAO_BINH = 96;
    public static final byte ON_FINAL_MAU_BINH = 97;
    public static final byte ON_JOIN_TABLE_PLAY_FAIL = 98;
    public static final byte ON_WIN_MAU_BINH = 99;
    public static final byte ON_RANK_USER = 100;
    public static final byte ON_RANK_MAU_BINH = 101;
    public static final byte ON_UPDATE_RANK = 102;
    public static final byte ON_CONNECTION_FAIL = 103;
    public static final byte ON_LIST_TABLE = 104;
    public static final byte ON_LIST_USER_IN_ROOM = 105;
    public static final byte ON_USER_EXIT_ROOM = 106;
    public static final byte ON_VIP_LEVEL_UP = 107;
    public static final byte ON_EXIT_BAU_CUA = 108;
    public static final byte ON_EXIT_ROOM = 109;
    public static final byte ON_EXIT_ROOM_SLOT = 110;
    public static final byte ON_LIST_ITEM = 111;
    public static final byte ON_LIST_PRODUCT = 112;
    public static final byte ON_UPDATE_PROFILE = 113;
    public static final byte ON_MSG_CHAT = 114;
    public static final byte ON_LOGIN_SUCCESS = 115;
    public static final byte ON_LOGIN_FAIL = 116;
    public static final byte ON_LOGINFIRST = 117;
    public static final byte ON_REG_FAIL = 118;
    public static final byte ON_UN_READ_MESSAGE = 119;
    public static final byte ON_UPDATE_MONEY_TBL = 120;
    public static final byte ON_LIST_BET_MONEY = 121;
    public static final byte ON_CHOOSE_BET_MONET_PKMN = 122;
    public static final byte ON_AUTO_DAO_VANG = 123;
    public static final byte ON_DAOVANG = 124;
    public static final byte ON_SET_MONEY_TABLE = 125;
    public static final byte ON_INFO_GIFT2 = 126;
    /**
     * 127 is the largest value a signed byte holds, so this is the last constant written without a
     * cast.
     */
    public static final byte ON_FRIEND_LIST = 127;
    /**
     * From here on the (byte) cast wraps each value by 256: 128 becomes -128, 129 becomes -127 and
     * 217 becomes -39. Case labels must still differ after the cast or the switch will not
     * compile. A new case here for a byte from 219 up would take that byte before ChanHandler or
     * PHandler could see it.
     */
    public static final byte ON_DELETE_FRIEND = (byte) 128;
    public static final byte ON_BUY_AVATAR_SUCCESS = (byte) 129;
    public static final byte ON_REQUEST_ADD_FRIEND = (byte) 130;
    public static final byte ON_UPDATE_NHIEMVU = (byte) 131;
    public static final byte ON_RECEIVE_FREE_MONEY = (byte) 132;
    public static final byte ON_GET_MONEY = (byte) 133;
    public static final byte ON_USE_ITEM = (byte) 134;
    public static final byte ON_CHANGE_NAME = (byte) 135;
    public static final byte ON_INFO_ME = (byte) 136;
    public static final byte ON_SYS_KICK = (byte) 137;
    public static final byte ON_GET_BET_ODDS = (byte) 138;
    public static final byte ON_GET_ALERT_LINK = (byte) 139;
    public static final byte ON_BUY_AVATAR_FAIL = (byte) 140;
    public static final byte ON_POST_GOOGLE = (byte) 141;
    public static final byte ON_GET_LIST_INFO_XS = (byte) 142;
    public static final byte ON_RECEIVE_IMAGE_AVATAR = (byte) 143;
    public static final byte ON_STORE_AVATAR = (byte) 144;
    public static final byte ON_GET_LIST_XS = (byte) 145;
    public static final byte ON_CAP_NHAT_XSFAIL = (byte) 146;
    public static final byte ON_CUOC3_CAY = (byte) 147;
    public static final byte ON_CHIP_TO_XU = (byte) 148;
    public static final byte ON_RESPONSE_INVITE_OK = (byte) 149;
    public static final byte ON_RESPONSE_REFUSET_INVITE = (byte) 150;
    public static final byte ON_SEND_MESSAGE = (byte) 151;
    public static final byte ON_HISTORY = (byte) 152;
    public static final byte ON_CHANGE_BET_MONEY = (byte) 153;
    public static final byte ON_LIST_INVITE = (byte) 154;
    public static final byte ON_TOP = (byte) 155;
    public static final byte ON_ADD_NICK_SUC_CESS = (byte) 156;
    public static final byte ON_ADD_NICK_FAIL = (byte) 157;
    public static final byte ON_HISTORY_MINI_GAME = (byte) 158;
    public static final byte ON_MESSAGE_SERVER = (byte) 159;
    public static final byte ON_AUTOSTART_TAIXIU = (byte) 160;
    public static final byte ON_ALL_CARD_PLAYER_FINISH = (byte) 161;
    public static final byte ON_ITEM_INFO_TCT = (byte) 162;
    public static final byte ON_FIGHT_CARO = (byte) 163;
    public static final byte ON_SHIT = (byte) 164;
    public static final byte ON_EXIT_POKER_MINI = (byte) 165;
    public static final byte ON_GAME_OVER_POKER_MINI = (byte) 166;
    public static final byte ON_INVITE = (byte) 167;
    public static final byte ON_RECEIVE_ADD_NICK_CHAT = (byte) 168;
    public static final byte ON_UPDATE_VERSION = (byte) 169;
    public static final byte ON_UPDATE_VERSION_TEXT = (byte) 170;
    public static final byte ON_GET_PHONE_CSKH = (byte) 171;
    public static final byte ON_INFO_SMS = (byte) 172;
    public static final byte ON_SMS9029 = (byte) 173;
    public static final byte ON_CARD_XEP_MB = (byte) 174;
    public static final byte ON_JOIN_ROOM = (byte) 175;
    public static final byte ON_TRACK_PAYMENT = (byte) 176;
    public static final byte ON_LIST_AVATAR = (byte) 177;
    public static final byte ON_UPDATA_AVATA = (byte) 178;
    public static final byte ON_JOIN_ROOM_SLOT = (byte) 179;
    public static final byte ON_INFO_WIN_PLAYER = (byte) 180;
    public static final byte ON_AVATAR_ME = (byte) 181;
    public static final byte ON_BUY_ITEM = (byte) 182;
    public static final byte ON_CHAT_FRIEND = (byte) 183;
    public static final byte ON_CHAT_MESSAGE = (byte) 184;
    public static final byte ON_DEL_ITEM = (byte) 185;
    public static final byte ON_DEL_MESSAGE = (byte) 186;
    public static final byte ON_EXIT_VONG_QUAY = (byte) 187;
    public static final byte ON_GAMEOVER_TAIXIU = (byte) 188;
    public static final byte ON_GET_LIST_FRIEND = (byte) 189;
    public static final byte ON_GET_PASS = (byte) 190;
    public static final byte ON_INBOX_MESSAGE = (byte) 191;
    public static final byte ON_INTRODUCE_FRIEND = (byte) 192;
    public static final byte ON_INTRODUCTION = (byte) 193;
    public static final byte ON_JACK_POT = (byte) 194;
    public static final byte ON_JOIN_POKER_MINI = (byte) 195;
    public static final byte ON_JOIN_VONG_QUAY = (byte) 196;
    public static final byte ON_MESSAGE_HET_TIEN = (byte) 197;
    public static final byte ON_MONEY_FREE = (byte) 198;
    public static final byte ON_PROFILE = (byte) 199;
    public static final byte ON_RATE_SCRATCH_CARD = (byte) 200;
    public static final byte ON_READ_EVENT = (byte) 201;
    public static final byte ON_READ_MESSAGE = (byte) 202;
    public static final byte ON_RECEIVE_CAPCHA = (byte) 203;
    public static final byte ON_REG_SUCCESS = (byte) 204;
    public static final byte ON_REG_WARNING = (byte) 205;
    public static final byte ON_RESPONE_ADD_FRIEND = (byte) 206;
    public static final byte ON_UPDATE_MONEY_MESSAGE = (byte) 207;
    public static final byte ON_UPDATE_MONEY_POKER_MINI = (byte) 208;
    public static final byte ON_UPDATE_MONEY_SLOT = (byte) 209;
    public static final byte ON_UPDATE_VERSION_NEW = (byte) 210;
    public static final byte ON_USER_JOIN_TABLE = (byte) 211;
    public static final byte ON_VIEW_FAIL = (byte) 212;
    public static final byte ON_XU_TO_CHIP = (byte) 213;
    public static final byte ON_XU_TO_NICK = (byte) 214;
    public static final byte ON_INFO_LSTHEO_PHIEN_TAI_XIU = (byte) 215;
    public static final byte ON_JOIN_TAI_XIU = (byte) 216;
    /**
     * 217 is the top command handled here; the game handlers' commands begin at 219.
     */
    public static final byte ON_UPDATEMONEY_TAI_XIU = (byte) 217;

    /**
     * Filled by the first getInstance call and then kept; nothing here resets it.
     */
    private static ProcessHandler instance;
    /**
     * One listener serves every dispatch call, read when each posted runnable runs rather than
     * when the message arrived. It is a different field from the one GameHandler's subclasses
     * call, so both need setting.
     */
    static IChatListener listenner;
    /**
     * Takes every byte that dispatch has no case for; while it is null those messages are dropped
     * without any callback.
     */
    private static MessageHandler secondHandler;

    /**
     * Returns the single instance, typed as the MessageHandler interface.
     */
    public static MessageHandler getInstance() {
        if (instance == null)
            instance = new ProcessHandler();
        return instance;
    }

    /**
     * Later callbacks go to the new listener, including messages already posted but not yet run,
     * because dispatch reads the field when it runs.
     */
    public static void setListenner(IChatListener listener) {
        listenner = listener;
    }

    /**
     * Bytes that dispatch has no case for, such as 219 onward, mean different things to
     * ChanHandler and PHandler, so the handler set here decides which meaning applies. Like the
     * listener, the field is read when each posted runnable runs, so messages already queued use
     * whichever handler is set by then.
     */
    public static void setSecondHandler(MessageHandler handler) {
        secondHandler = handler;
    }

    /**
     * An array goes as a one-byte count and one byte per value, the way cards travel.
     */
    static int[] readCards(DataInputStream r) throws IOException {
        // The count is one signed byte: 0 gives an empty array and 3 gives three slots. A count
        // byte of 0x80 or more reads as negative, so new int[] throws NegativeArraySizeException,
        // which the calling handler's catch prints before dropping the message.
        int[] cards = new int[r.readByte()];
        // Each value is one signed byte too, so cards lie in -128 to 127: the bytes 02 05 FF yield
        // {5, -1}. The stream is left just past the last card, so a second readCards, as in
        // ON_ATTACH_CARD, starts on the next count.
        for (int i = 0; i < cards.length; i++)
            cards[i] = r.readByte();
        // The array length always equals the count read. A stream that ends early throws
        // EOFException from readByte instead of returning a partly filled array.
        return cards;
    }

    /**
     * Connecting raises no callback; only messages and disconnects reach the listener from here.
     */
    @Override
    public void onConnectOk() {
    }

    /**
     * Disconnect goes through postRunnable like a message, so onDisConnect runs on the render
     * thread and only after every message posted before it has been handled.
     */
    @Override
    public void onDisconnected() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Called with no argument; the listener decides what a lost connection does to the
                // open stages.
                listenner.onDisConnect();
            }
        });
    }

    /**
     * The callbacks run on the render thread, in the order the messages came, since they change
     * the stages.
     */
    @Override
    public void processMessage(final Message msg) {
        // postRunnable hands the work to the render thread, which runs posted runnables in the
        // order they were posted, before the next frame is drawn. The thread that called
        // processMessage returns at once and touches no stage.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The runnable holds the Message, so its payload is parsed here on the render
                // thread, later than the moment it was received.
                dispatch(msg);
            }
        });
    }

    /**
     * Exactly one branch runs per message. The reads for a payload sit inside its case, so a short
     * or malformed payload fails only the case that reads it.
     */
    private void dispatch(Message msg) {
        // One stream serves every inline read of this message; cases that pass msg or call a
        // no-argument method read nothing from it.
        DataInputStream r = msg.reader();
        // Any IOException, such as EOFException when a payload ends early, lands in the catch at
        // the end. So does any runtime exception from a callback, including a NullPointerException
        // when no listener has been set.
        try {
            // Each case calls exactly one listener method and then breaks, so no case falls
            // through into the next.
            switch (msg.command) {
                // PING has an empty case, so it reaches no callback and is not forwarded to the
                // second handler.
                case PING:
                    break;
                case ON_ACTIVE:
                    // Cases that pass msg leave all parsing to the listener method, which reads
                    // the payload in its own layout.
                    listenner.onActive(msg);
                    break;
                case ON_INFO_MOM:
                    // A single string, read by readUTF as a two-byte big-endian length and then
                    // that many bytes of modified UTF-8. For example "ab" arrives as 00 02 61 62,
                    // and an empty string is just the two zero bytes.
                    listenner.onInfoMom(r.readUTF());
                    break;
                case ON_INFO_SLOT:
                    listenner.onInfoSlot(msg);
                    break;
                case ON_JOIN_X2:
                    listenner.onJoinX2(msg);
                    break;
                case ON_LIST_EVENT:
                    listenner.onListEvent(msg);
                    break;
                case ON_LIST_EVENT_NEW:
                    listenner.onListEventNew(msg);
                    break;
                case ON_INFO_NHIEMVU:
                    listenner.onInfoNhiemvu(msg);
                    break;
                case ON_TOP_PLAYER:
                    listenner.onTopPlayer(msg);
                    break;
                case ON_INFO_U:
                    // One string only, the same single-string layout as ON_INFO_MOM above.
                    listenner.onInfoU(r.readUTF());
                    break;
                case ON_INFO_CARD_PLAYER_IN_TBL:
                    listenner.InfoCardPlayerInTbl(msg);
                    break;
                case ON_START_FOR_VIEW:
                    listenner.onStartForView(msg);
                    break;
                case ON_JOIN_VIEW:
                    listenner.onJoinView(msg);
                    break;
                case ON_EXIT_VIEW:
                    listenner.onExitView(msg);
                    break;
                case ON_TIME_AU_TO_START:
                    listenner.onTimeAuToStart(msg);
                    break;
                case ON_JOIN_VQMM:
                    listenner.onJoinVQMM(msg);
                    break;
                case ON_START_VQMM:
                    listenner.onStartVQMM(msg);
                    break;
                case ON_SET_NEW_MASTER:
                    // The new master comes as one string, handed over without the Message.
                    listenner.onSetNewMaster(r.readUTF());
                    break;
                case ON_START_SUCCESS:
                    listenner.onStartSuccess(msg);
                    break;
                case ON_START_FAIL:
                    // Only the failure text is read; a successful start, above, passes the whole
                    // Message instead.
                    listenner.onStartFail(r.readUTF());
                    break;
                case ON_TIMESTART_TAIXIU:
                    listenner.onTimestartTaixiu(msg);
                    break;
                case ON_NOT_INVITE:
                    // One string; an invite that arrives, ON_INVITE further down, carries eight
                    // fields instead.
                    listenner.onNotInvite(r.readUTF());
                    break;
                case ON_SET_TURN:
                    listenner.onSetTurn(msg);
                    break;
                case ON_READY:
                    listenner.onReady(msg);
                    break;
                case ON_DETAIL_USER:
                    listenner.onDetailUser(msg);
                    break;
                case ON_GAME_ID:
                    listenner.onGameID(msg);
                    break;
                case ON_POPUP_NOTIFY:
                    listenner.onPopupNotify(msg);
                    break;
                case ON_INFO_TAI_XIU:
                    listenner.oninfoTaiXiu(msg);
                    break;
                case ON_FLIP3_CAY:
                    listenner.onFlip3Cay(msg);
                    break;
                case ON_THONG_KE:
                    listenner.onThongKe(msg);
                    break;
                case ON_CUOC_TAI_XIU:
                    listenner.onCuocTaiXiu(msg);
                    break;
                case ON_JOIN_TABLE_SUCCESS:
                    listenner.onJoinTableSuccess(msg);
                    break;
                case ON_JOIN_TABLE_FAIL:
                    // A failed join reads a single string, while a successful join passes the
                    // Message for the listener to parse the table.
                    listenner.onJoinTableFail(r.readUTF());
                    break;
                case ON_USER_EXIT_TABLE:
                    // Wire order is an int then two strings. Arguments evaluate left to right, so
                    // readInt runs before both readUTF calls and the values reach the callback in
                    // the order sent.
                    listenner.onUserExitTable(r.readInt(), r.readUTF(), r.readUTF());
                    break;
                case ON_EXIT_FOR_VIEW:
                    // No payload is read; onExitForView takes no argument.
                    listenner.onExitForView();
                    break;
                case ON_BEGIN_RISE_BACAY:
                    listenner.onBeginRiseBacay(msg);
                    break;
                case ON_GET_HISTORY_JACK_POT:
                    listenner.onGetHistoryJackPot(msg);
                    break;
                case ON_TOP_GIFT:
                    listenner.onTopGift(msg);
                    break;
                case ON_CREATE_TABLE:
                    listenner.onCreateTable(msg);
                    break;
                case ON_GET_HISTORY_BIG_WIN:
                    listenner.onGetHistoryBigWin(msg);
                    break;
                case ON_SOI_CAU:
                    listenner.onSoiCau(msg);
                    break;
                case ON_START_POKER_MINI:
                    listenner.onStartPokerMini(msg);
                    break;
                case ON_JOIN_GAME:
                    listenner.onJoinGame(msg);
                    break;
                case ON_FINISH_GAME:
                    listenner.onFinishGame(msg);
                    break;
                case ON_KICK_FAIL:
                    // ON_KICK_FAIL and ON_KICK_OK read nothing from the payload; each is a bare
                    // signal to the listener.
                    listenner.onKickFail();
                    break;
                case ON_KICK_OK:
                    listenner.onKickOK();
                    break;
                case ON_BE_GIN_XOC_DIA:
                    listenner.onBeGinXocDia(msg);
                    break;
                case ON_LUCKY:
                    listenner.onLucky(msg);
                    break;
                case ON_XOC_DIA_CAC_MUCUOC:
                    listenner.onXocDia_cac_mucuoc(msg);
                    break;
                case ON_XOC_DIA_LICHSU:
                    listenner.onXocDia_lichsu(msg);
                    break;
                case ON_XOC_DIA_DATCUOC:
                    listenner.onXocDia_datcuoc(msg);
                    break;
                case ON_XOC_DIA_TIME_DUNG_CUOC:
                    listenner.onXocDia_timeDungCuoc(msg);
                    break;
                case ON_XOC_DIA_UPDATE_CUA:
                    listenner.onXocDia_updateCUA(msg);
                    break;
                case ON_XOC_DIA_DATGAPDOI:
                    listenner.onXocDia_datgapdoi(msg);
                    break;
                case ON_XOC_DIA_HUYCUOC:
                    listenner.onXocDia_huycuoc(msg);
                    break;
                case ON_XOC_DIA_DATLAI:
                    listenner.onXocDia_datlai(msg);
                    break;
                case ON_XOC_DIA_HUYCUA_LAMCAI:
                    listenner.onXocDia_huycua_lamcai(msg);
                    break;
                case ON_START_BAU_CUA:
                    listenner.onStartBauCua(msg);
                    break;
                case ON_JOIN_BAU_CUA:
                    listenner.onJoinBauCua(msg);
                    break;
                case ON_CUOC_BAU_CUA:
                    listenner.onCuocBauCua(msg);
                    break;
                case ON_WAIT_FOR_START_BAU_CUA:
                    listenner.onWaitForStartBauCua(msg);
                    break;
                case ON_UPDATE_MONEY_BAU_CUA:
                    listenner.onUpdateMoneyBauCua(msg);
                    break;
                case ON_GET_HISTORY_BAU_CUA:
                    listenner.onGetHistoryBauCua(msg);
                    break;
                case ON_GET_HISTORY_ALL_BAU_CUA:
                    listenner.onGetHistoryAllBauCua(msg);
                    break;
                case ON_UPDATE_MONEY_XENG:
                    listenner.onUpdateMoneyXeng(msg);
                    break;
                case ON_GAME_OVER_BAU_CUA:
                    listenner.onGameOverBauCua(msg);
                    break;
                case ON_RESULT_MINI_GAME:
                    listenner.onResultMiniGame(msg);
                    break;
                case ON_SELECT_KBONUS:
                    listenner.onSelectKBonus(msg);
                    break;
                case ON_SHOW_KBONUS:
                    // Unlike its neighbours, ON_SHOW_KBONUS passes neither msg nor any read value.
                    listenner.onShowKBonus();
                    break;
                case ON_BAU_CUA_GET_BET_INFO:
                    listenner.onBauCuaGetBetInfo(msg);
                    break;
                case ON_SPIN_FREE:
                    listenner.onSpinFree(msg);
                    break;
                case ON_RESULT_FREE_SPIN:
                    listenner.onResultFreeSpin(msg);
                    break;
                case ON_SELECT_X2:
                    listenner.onSelectX2(msg);
                    break;
                case ON_GAME_OVER_CO_TRUYEN:
                    listenner.onGameOverCoTruyen(msg);
                    break;
                case ON_GAME_MINI_CO_TRUYEN:
                    listenner.onGameMiniCoTruyen(msg);
                    break;
                case ON_RECONNECT_GAMEMINI_COTRUYEN:
                    listenner.onReconnectGameminiCotruyen(msg);
                    break;
                case ON_RECONNECT_X2:
                    listenner.onReconnectX2(msg);
                    break;
                case ON_CUOC_QUAY_SO:
                    listenner.onCuocQuaySo(msg);
                    break;
                case ON_START_QUAY_SO:
                    listenner.onStartQuaySo(msg);
                    break;
                case ON_BE_GIN_XOC_DIA_MOBAT:
                    listenner.onBeGinXocDia_mobat(msg);
                    break;
                case ON_BE_GIN_XOC_DIA_TIMEDATCUOC:
                    listenner.onBeGinXocDia_timedatcuoc(msg);
                    break;
                case ON_SET_ITEM_INFO_VQHP:
                    listenner.setItemInfoVQHP(msg);
                    break;
                case ON_UPDATE_MONEY_HU:
                    listenner.onUpdateMoneyHu(msg);
                    break;
                case ON_JOIN_ROOM_SUCCESS:
                    // One string; ON_JOIN_ROOM below reads a single byte instead, and
                    // ON_JOIN_ROOM_SLOT passes msg.
                    listenner.onJoinRoomSuccess(r.readUTF());
                    break;
                case ON_MUA_VONG_QUAY:
                    listenner.onMuaVongQuay(msg);
                    break;
                case ON_GAME_OVER_VONG_QUAY:
                    listenner.onGameOverVongQuay(msg);
                    break;
                case ON_GET_BOX_GIFT:
                    listenner.onGetBoxGift(msg);
                    break;
                case ON_HISTORY_GET_GIFT:
                    listenner.onHistoryGetGift(msg);
                    break;
                case ON_GET_HISTORY:
                    listenner.onGetHistory(msg);
                    break;
                case ON_GAME_OVER_VQHP:
                    listenner.onGameOverVQHP(msg);
                    break;
                case ON_GET_INFO_VONG_QUAY:
                    listenner.onGetInfoVongQuay(msg);
                    break;
                case ON_LIST_ROOM:
                    listenner.onListRoom(msg);
                    break;
                case ON_UPDATE_ROOM:
                    // The leading four-byte int is read here before the callback runs and is
                    // handed over next to the Message. The callback gets that value as its first
                    // argument and the Message for whatever it parses itself.
                    listenner.onUpdateRoom(r.readInt(), msg);
                    break;
                case ON_JOIN_TABLE_PLAY_SUCCESS:
                    listenner.onJoinTablePlaySuccess(msg);
                    break;
                case ON_UPDATE_WAITTING_ROOM:
                    // Same shape as ON_UPDATE_ROOM: a four-byte int read here, then the Message.
                    listenner.onUpdateWaittingRoom(r.readInt(), msg);
                    break;
                case ON_BAO_BINH:
                    listenner.onBaoBinh(msg);
                    break;
                case ON_FINAL_MAU_BINH:
                    // One string; the other MAU_BINH commands around it either pass msg or add a
                    // byte.
                    listenner.onFinalMauBinh(r.readUTF());
                    break;
                case ON_JOIN_TABLE_PLAY_FAIL:
                    // A failed play join reads one string, matching ON_JOIN_TABLE_FAIL.
                    listenner.onJoinTablePlayFail(r.readUTF());
                    break;
                case ON_WIN_MAU_BINH:
                    // A string then one signed byte, read in that order.
                    listenner.onWinMauBinh(r.readUTF(), r.readByte());
                    break;
                case ON_RANK_USER:
                    // A string then a four-byte int; with an empty string the payload is 2 + 4 = 6
                    // bytes.
                    listenner.onRankUser(r.readUTF(), r.readInt());
                    break;
                case ON_RANK_MAU_BINH:
                    listenner.onRankMauBinh(msg);
                    break;
                case ON_UPDATE_RANK:
                    listenner.onUpdateRank(msg);
                    break;
                case ON_CONNECTION_FAIL:
                    // Reads nothing. This is a command byte handled like any other, separate from
                    // onDisconnected above, which calls onDisConnect.
                    listenner.onConnectionFail();
                    break;
                case ON_LIST_TABLE:
                    // The table list also opens with an int read here; the Message follows for the
                    // callback to parse.
                    listenner.onListTable(r.readInt(), msg);
                    break;
                case ON_LIST_USER_IN_ROOM:
                    listenner.onListUserInRoom(msg);
                    break;
                case ON_USER_EXIT_ROOM:
                    // Here the int comes before the string, the reverse of ON_RANK_USER, so the
                    // reads stay in this order.
                    listenner.onUserExitRoom(r.readInt(), r.readUTF());
                    break;
                case ON_VIP_LEVEL_UP:
                    // The level is one signed byte, so values above 127 on the wire arrive as
                    // negatives.
                    listenner.onVipLevelUp(r.readByte());
                    break;
                case ON_EXIT_BAU_CUA:
                    // ON_EXIT_BAU_CUA, ON_EXIT_ROOM and ON_EXIT_ROOM_SLOT read nothing and call
                    // no-argument methods.
                    listenner.onExitBauCua();
                    break;
                case ON_EXIT_ROOM:
                    listenner.onExitRoom();
                    break;
                case ON_EXIT_ROOM_SLOT:
                    listenner.onExitRoomSlot();
                    break;
                case ON_LIST_ITEM:
                    listenner.onListItem(msg);
                    break;
                case ON_LIST_PRODUCT:
                    listenner.onListProduct(msg);
                    break;
                case ON_UPDATE_PROFILE:
                    // An int then a string, the same layout as ON_LOGIN_FAIL below.
                    listenner.onUpdateProfile(r.readInt(), r.readUTF());
                    break;
                case ON_MSG_CHAT:
                    // Two strings back to back; each readUTF consumes its own length prefix, so
                    // the second starts right after the first one's bytes.
                    listenner.onMsgChat(r.readUTF(), r.readUTF());
                    break;
                case ON_LOGIN_SUCCESS:
                    listenner.onLoginSuccess(msg);
                    break;
                case ON_LOGIN_FAIL:
                    // An int then a string; success, above, passes the Message because the
                    // callback takes it whole.
                    listenner.onLoginFail(r.readInt(), r.readUTF());
                    break;
                case ON_LOGINFIRST:
                    listenner.onLoginfirst(msg);
                    break;
                case ON_REG_FAIL:
                    // Registration failure and, further down, ON_REG_WARNING each read one string;
                    // ON_REG_SUCCESS reads nothing.
                    listenner.onRegFail(r.readUTF());
                    break;
                case ON_UN_READ_MESSAGE:
                    listenner.onUnReadMessage(msg);
                    break;
                case ON_UPDATE_MONEY_TBL:
                    listenner.onUpdateMoneyTbl(msg);
                    break;
                case ON_LIST_BET_MONEY:
                    listenner.onListBetMoney(msg);
                    break;
                case ON_CHOOSE_BET_MONET_PKMN:
                    listenner.onChooseBetMonetPKMN(msg);
                    break;
                case ON_AUTO_DAO_VANG:
                    listenner.onAutoDaoVang(msg);
                    break;
                case ON_DAOVANG:
                    listenner.daovang(msg);
                    break;
                case ON_SET_MONEY_TABLE:
                    // An eight-byte big-endian long, the only value passed on; for example 1000
                    // arrives as 00 00 00 00 00 00 03 E8.
                    listenner.onSetMoneyTable(r.readLong());
                    break;
                case ON_INFO_GIFT2:
                    listenner.InfoGift2(msg);
                    break;
                case ON_FRIEND_LIST:
                    listenner.onFriendList(msg);
                    break;
                case ON_DELETE_FRIEND:
                    listenner.onDeleteFriend(msg);
                    break;
                case ON_BUY_AVATAR_SUCCESS:
                    // A four-byte int, so 5 arrives as 00 00 00 05; ON_USE_ITEM and ON_DEL_ITEM
                    // below take the same single-int layout.
                    listenner.onBuyAvatarSuccess(r.readInt());
                    break;
                case ON_REQUEST_ADD_FRIEND:
                    listenner.onRequestAddFriend(msg);
                    break;
                case ON_UPDATE_NHIEMVU:
                    listenner.onUpdateNhiemvu(msg);
                    break;
                case ON_RECEIVE_FREE_MONEY:
                    listenner.onReceiveFreeMoney(msg);
                    break;
                case ON_GET_MONEY:
                    // No payload is read; onGetMoney takes no argument.
                    listenner.onGetMoney();
                    break;
                case ON_USE_ITEM:
                    listenner.onUseItem(r.readInt());
                    break;
                case ON_CHANGE_NAME:
                    listenner.onChangeName(msg);
                    break;
                case ON_INFO_ME:
                    listenner.onInfoMe(msg);
                    break;
                case ON_SYS_KICK:
                    // onSysKick takes nothing; what it does with the session lies with the
                    // listener.
                    listenner.onSysKick();
                    break;
                case ON_GET_BET_ODDS:
                    listenner.onGetBetOdds(msg);
                    break;
                case ON_GET_ALERT_LINK:
                    listenner.onGetAlertLink(msg);
                    break;
                case ON_BUY_AVATAR_FAIL:
                    // A failed avatar purchase reads a string, while a successful one reads an
                    // int, so the two commands differ in layout.
                    listenner.onBuyAvatarFail(r.readUTF());
                    break;
                case ON_POST_GOOGLE:
                    listenner.onPostGoogle(msg);
                    break;
                case ON_GET_LIST_INFO_XS:
                    listenner.onGetListInfoXS(msg);
                    break;
                case ON_RECEIVE_IMAGE_AVATAR:
                    listenner.onReceiveImageAvatar(msg);
                    break;
                case ON_STORE_AVATAR:
                    listenner.onStoreAvatar(msg);
                    break;
                case ON_GET_LIST_XS:
                    listenner.onGetListXS(msg);
                    break;
                case ON_CAP_NHAT_XSFAIL:
                    listenner.onCapNhatXSFail(msg);
                    break;
                case ON_CUOC3_CAY:
                    listenner.onCuoc3Cay(msg);
                    break;
                case ON_CHIP_TO_XU:
                    listenner.onChipToXu(msg);
                    break;
                case ON_RESPONSE_INVITE_OK:
                    // Each invite reply reads a single string.
                    listenner.onResponseInviteOK(r.readUTF());
                    break;
                case ON_RESPONSE_REFUSET_INVITE:
                    listenner.onResponseRefusetInvite(r.readUTF());
                    break;
                case ON_SEND_MESSAGE:
                    listenner.onSendMessage(msg);
                    break;
                case ON_HISTORY:
                    listenner.onHistory(msg);
                    break;
                case ON_CHANGE_BET_MONEY:
                    listenner.onChangeBetMoney(msg);
                    break;
                case ON_LIST_INVITE:
                    listenner.onListInvite(msg);
                    break;
                case ON_TOP:
                    listenner.onTop(msg);
                    break;
                case ON_ADD_NICK_SUC_CESS:
                    // Adding a nick reads one string on success and one on failure, the same
                    // layout for both.
                    listenner.onAddNickSucCess(r.readUTF());
                    break;
                case ON_ADD_NICK_FAIL:
                    listenner.onAddNickFail(r.readUTF());
                    break;
                case ON_HISTORY_MINI_GAME:
                    listenner.onHistoryMiniGame(msg);
                    break;
                case ON_MESSAGE_SERVER:
                    // One string, handed on without the Message.
                    listenner.onMessageServer(r.readUTF());
                    break;
                case ON_AUTOSTART_TAIXIU:
                    listenner.onAutostartTaixiu(msg);
                    break;
                case ON_ALL_CARD_PLAYER_FINISH:
                    listenner.onAllCardPlayerFinish(msg);
                    break;
                case ON_ITEM_INFO_TCT:
                    listenner.onItemInfoTCT(msg);
                    break;
                case ON_FIGHT_CARO:
                    listenner.onFightCaro(msg);
                    break;
                case ON_SHIT:
                    listenner.onShit(msg);
                    break;
                case ON_EXIT_POKER_MINI:
                    listenner.onExitPokerMini();
                    break;
                case ON_GAME_OVER_POKER_MINI:
                    listenner.onGameOverPokerMini(msg);
                    break;
                case ON_INVITE:
                    // Eight fields in this fixed order: two strings, a byte, a two-byte short,
                    // three eight-byte longs and a final byte. With both strings empty the payload
                    // takes 2 + 2 + 1 + 2 + 24 + 1 = 32 bytes. A shorter payload throws
                    // EOFException partway through the argument list, and the callback is not
                    // called.
                    listenner.onInvite(r.readUTF(), r.readUTF(), r.readByte(), r.readShort(), r.readLong(), r.readLong(), r.readLong(), r.readByte());
                    break;
                case ON_RECEIVE_ADD_NICK_CHAT:
                    listenner.onReceiveAddNickChat(msg);
                    break;
                case ON_UPDATE_VERSION:
                    listenner.onUpdateVersion(msg);
                    break;
                case ON_UPDATE_VERSION_TEXT:
                    // The text form of the version command calls the three-string overload of
                    // onUpdateVersion, while ON_UPDATE_VERSION above calls the overload that takes
                    // the Message.
                    listenner.onUpdateVersion(r.readUTF(), r.readUTF(), r.readUTF());
                    break;
                case ON_GET_PHONE_CSKH:
                    listenner.onGetPhoneCSKH(msg);
                    break;
                case ON_INFO_SMS:
                    listenner.onInfoSMS(msg);
                    break;
                case ON_SMS9029:
                    listenner.onSMS9029(msg);
                    break;
                case ON_CARD_XEP_MB:
                    listenner.onCardXepMB(msg);
                    break;
                case ON_JOIN_ROOM:
                    // A single signed byte; ON_RECEIVE_CAPCHA reads the same layout.
                    listenner.onJoinRoom(r.readByte());
                    break;
                case ON_TRACK_PAYMENT:
                    // Two four-byte ints, 8 bytes in all, read first then second.
                    listenner.trackPayment(r.readInt(), r.readInt());
                    break;
                case ON_LIST_AVATAR:
                    listenner.onListAvatar(msg);
                    break;
                case ON_UPDATA_AVATA:
                    listenner.onUpdataAvata(msg);
                    break;
                case ON_JOIN_ROOM_SLOT:
                    listenner.onJoinRoomSlot(msg);
                    break;
                case ON_INFO_WIN_PLAYER:
                    listenner.infoWinPlayer(msg);
                    break;
                case ON_AVATAR_ME:
                    // A string followed by a four-byte int, like ON_RANK_USER.
                    listenner.onAvatarMe(r.readUTF(), r.readInt());
                    break;
                case ON_BUY_ITEM:
                    listenner.onBuyItem(msg);
                    break;
                case ON_CHAT_FRIEND:
                    listenner.onChatFriend(msg);
                    break;
                case ON_CHAT_MESSAGE:
                    // Two strings, a boolean and a third string. readBoolean takes one byte and
                    // yields true for any non-zero value, so 01 and FF both read true.
                    listenner.onChatMessage(r.readUTF(), r.readUTF(), r.readBoolean(), r.readUTF());
                    break;
                case ON_DEL_ITEM:
                    listenner.onDelItem(r.readInt());
                    break;
                case ON_DEL_MESSAGE:
                    listenner.onDelMessage(msg);
                    break;
                case ON_EXIT_VONG_QUAY:
                    listenner.onExitVongQuay(msg);
                    break;
                case ON_GAMEOVER_TAIXIU:
                    listenner.onGameoverTaixiu(msg);
                    break;
                case ON_GET_LIST_FRIEND:
                    listenner.onGetListFriend(msg);
                    break;
                case ON_GET_PASS:
                    listenner.onGetPass(msg);
                    break;
                case ON_INBOX_MESSAGE:
                    listenner.onInboxMessage(msg);
                    break;
                case ON_INTRODUCE_FRIEND:
                    // Two strings in a row.
                    listenner.onIntroduceFriend(r.readUTF(), r.readUTF());
                    break;
                case ON_INTRODUCTION:
                    listenner.onIntroduction(msg);
                    break;
                case ON_JACK_POT:
                    listenner.onJackPot(msg);
                    break;
                case ON_JOIN_POKER_MINI:
                    // One eight-byte long, and nothing else is read.
                    listenner.onJoinPokerMini(r.readLong());
                    break;
                case ON_JOIN_VONG_QUAY:
                    listenner.onJoinVongQuay(msg);
                    break;
                case ON_MESSAGE_HET_TIEN:
                    listenner.onMessageHetTien(msg);
                    break;
                case ON_MONEY_FREE:
                    // A long then a byte, 9 bytes in that order; a byte of FF reaches the callback
                    // as -1.
                    listenner.onMoneyFree(r.readLong(), r.readByte());
                    break;
                case ON_PROFILE:
                    listenner.onProfile(msg);
                    break;
                case ON_RATE_SCRATCH_CARD:
                    listenner.onRateScratchCard(msg);
                    break;
                case ON_READ_EVENT:
                    // A single four-byte int.
                    listenner.onReadEvent(r.readInt());
                    break;
                case ON_READ_MESSAGE:
                    listenner.onReadMessage(msg);
                    break;
                case ON_RECEIVE_CAPCHA:
                    listenner.onReceiveCapcha(r.readByte());
                    break;
                case ON_REG_SUCCESS:
                    listenner.onRegSuccess();
                    break;
                case ON_REG_WARNING:
                    listenner.onRegWarning(r.readUTF());
                    break;
                case ON_RESPONE_ADD_FRIEND:
                    listenner.onResponeAddFriend(msg);
                    break;
                case ON_UPDATE_MONEY_MESSAGE:
                    // A string then a long; with an empty string that is 2 + 8 = 10 bytes.
                    listenner.onUpdateMoneyMessage(r.readUTF(), r.readLong());
                    break;
                case ON_UPDATE_MONEY_POKER_MINI:
                    listenner.onUpdateMoneyPokerMini(msg);
                    break;
                case ON_UPDATE_MONEY_SLOT:
                    listenner.onUpdateMoneySlot(msg);
                    break;
                case ON_UPDATE_VERSION_NEW:
                    // A third version command, reading one string, next to the Message form and
                    // the three-string form above.
                    listenner.onUpdateVersionNew(r.readUTF());
                    break;
                case ON_USER_JOIN_TABLE:
                    // Eight values in order: an int, three strings, an int, a byte and two longs.
                    // With all three strings empty the reads take 4 + 2 + 2 + 2 + 4 + 1 + 8 + 8 =
                    // 31 bytes. A missing field throws before onUserJoinTable is reached, so the
                    // callback never sees a partial argument list.
                    listenner.onUserJoinTable(r.readInt(), r.readUTF(), r.readUTF(), r.readUTF(), r.readInt(), r.readByte(), r.readLong(), r.readLong());
                    break;
                case ON_VIEW_FAIL:
                    // No payload is read.
                    listenner.onViewFail();
                    break;
                case ON_XU_TO_CHIP:
                    listenner.onXuToChip(msg);
                    break;
                case ON_XU_TO_NICK:
                    listenner.onXuToNick(msg);
                    break;
                case ON_INFO_LSTHEO_PHIEN_TAI_XIU:
                    listenner.oninfoLSTheoPhienTaiXiu(msg);
                    break;
                case ON_JOIN_TAI_XIU:
                    listenner.onjoinTaiXiu(msg);
                    break;
                case ON_UPDATEMONEY_TAI_XIU:
                    listenner.onupdatemoneyTaiXiu(msg);
                    break;
                // Placed after the others; case order does not matter, since each case matches one
                // value only.
                case UPDATE_MONEY_HU:
                    listenner.updateMoneyHu(msg);
                    break;
                // Reached only by bytes with no case above, and nothing has been read from r in
                // this branch. The second handler runs now, on the render thread inside this try;
                // its dispatch reads the payload through msg.reader(), and a GameHandler such as
                // ChanHandler also catches its own exceptions.
                default:
                    // With no second handler set, the message is dropped without notice.
                    if (secondHandler != null)
                        secondHandler.processMessage(msg);
                    break;
            }
        } catch (Exception e) {
            // Prints the stack trace and drops only this message. The switch is not resumed, so a
            // read that fails partway leaves the callback uncalled, and the next posted message is
            // handled as usual.
            e.printStackTrace();
        }
    }
}
