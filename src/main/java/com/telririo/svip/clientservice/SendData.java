/*
 * Builds each client request as a Message and sends it to the server. The Message holds a command
 * byte from the constants below, then that request's arguments, written through a DataOutputStream
 * in parameter order. Each public method creates one Message, fills it through m.writer() and
 * passes it to the private send(Message), which hands it to NetworkUtil.GI().connect. Requests
 * without arguments use send(byte) and carry only the command, while send(byte, String, long) and
 * sendCards hold layouts that several requests share. The class keeps no state of its own, so its
 * methods do not depend on each other's call order.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The client's requests: one command byte each, the arguments written in the order they are
 * given.
 */
public class SendData {
    /**
     * Command codes are single bytes and must stay distinct, but they are not declared in numeric
     * order: READ_MESSAGE is 50 and FIRE_CARD through CHAN_U are 33 to 44. Check the whole list
     * before adding a code. Unused values between the ones taken include 45 to 49, 51 to 69, 72 to
     * 79, 86 to 89, 108, 109 and 111 to 119.
     */
    public static final byte LOGIN = 1;
    public static final byte REGISTER = 2;
    public static final byte LOGIN_DU_KHACH = 3;
    public static final byte GET_PHONE_CSKH = 4;
    public static final byte SEND_SMS_SYNTAX = 5;
    public static final byte GET_TOP_GAME = 6;
    public static final byte SEND_SMS_9029 = 7;
    public static final byte SEND_FIREBASE_ID = 8;
    public static final byte UPDATE_VERSION_NEW = 9;
    public static final byte LOGIN_FIRST = 10;
    public static final byte SEND_GAME_ID = 11;
    public static final byte JOIN_ROOM = 12;
    public static final byte AUTO_JOIN_TABLE = 13;
    public static final byte CHOI_NGAY = 14;
    public static final byte ACCEPT_INVITE_FRIEND = 15;
    public static final byte EXIT_FOR_VIEW = 16;
    public static final byte OUT_TABLE = 17;
    public static final byte MUA_LIENG = 18;
    public static final byte SEND_GET_MONEY = 19;
    public static final byte GET_INFO_GIFT = 20;
    public static final byte GIFT_CODE = 21;
    public static final byte JOIN_ROOM_SLOT = 22;
    public static final byte START_SLOT = 23;
    public static final byte EXIT_ROOM_SLOT = 24;
    public static final byte GAME_MINI_CO_TRUYEN = 25;
    public static final byte SELECT_K_BONUS = 26;
    public static final byte JOIN_X2 = 27;
    public static final byte SELECT_X2 = 28;
    public static final byte DAO_VANG = 29;
    public static final byte LUCKY = 30;
    public static final byte JOIN_TABLE = 31;
    public static final byte EXIT_ROOM = 32;
    public static final byte READY = 70;
    public static final byte START_GAME = 71;
    public static final byte CHAT = 80;
    public static final byte LIST_INVITE = 81;
    public static final byte INVITE = 82;
    public static final byte DETAIL_USER = 83;
    public static final byte BUY_ITEM = 84;
    public static final byte CHANGE_BET_MONEY = 85;
    public static final byte READ_MESSAGE = 50;
    public static final byte JOIN_TAI_XIU = 90;
    public static final byte EXIT_TAI_XIU = 91;
    public static final byte HISTORY_TAI_XIU = 92;
    public static final byte INFO_PHIEN_TAI_XIU = 93;
    public static final byte JOIN_POKER_MINI = 94;
    public static final byte EXIT_POKER_MINI = 95;
    public static final byte HISTORY_POKER_MINI = 96;
    public static final byte JOIN_BAU_CUA = 97;
    public static final byte EXIT_BAU_CUA = 98;
    public static final byte HISTORY_BAU_CUA = 99;
    public static final byte JOIN_VONG_QUAY = 100;
    public static final byte EXIT_VONG_QUAY = 101;
    public static final byte CUOC_TAI_XIU = 102;
    public static final byte CUOC_BAU_CUA = 103;
    public static final byte CHOOSE_BET_POKER_MINI = 104;
    public static final byte START_POKER_MINI = 105;
    public static final byte QUAY_VONG_QUAY = 106;
    public static final byte MUA_VONG_QUAY = 107;
    public static final byte GET_PASS = 110;
    public static final byte CHANGE_NAME = 120;
    public static final byte UPDATE_AVATA = 121;
    public static final byte XU_TO_CHIP = 122;
    public static final byte CHIP_TO_XU = 123;
    public static final byte XU_TO_NICK = 124;
    public static final byte GET_GIFT = 125;
    public static final byte HISTORY_GET_GIFT = 126;
    public static final byte NAP_THE = 127;
    public static final byte FIRE_CARD = 33;
    public static final byte SKIP_TURN = 34;
    public static final byte BAO_SAM = 35;
    public static final byte GET_CARD_NOC = 36;
    public static final byte EAT_CARD = 37;
    public static final byte DROP_PHOM = 38;
    public static final byte ATTACH_CARD = 39;
    public static final byte CHAN_BOC = 40;
    public static final byte CHAN_AN = 41;
    public static final byte CHAN_CHIU = 42;
    public static final byte CHAN_TRA_CUA = 43;
    public static final byte CHAN_U = 44;
    /**
     * Values above 127 do not fit a signed byte, so these are cast. (byte) 130 is stored as -126
     * and (byte) 139 as -117, with the same bit patterns as the unsigned values 130 to 139.
     */
    public static final byte XOC_DIA_DATCUOC = (byte) 130;
    public static final byte XOC_DIA_HUYCUOC = (byte) 131;
    public static final byte XOC_DIA_DATGAPDOI = (byte) 132;
    public static final byte XOC_DIA_DATLAI = (byte) 133;
    public static final byte CUOC_3CAY = (byte) 134;
    public static final byte NICK_CUOC = (byte) 135;
    public static final byte NICK_THEO = (byte) 136;
    public static final byte NICK_SKIP = (byte) 137;
    public static final byte CARD_FLIP = (byte) 138;
    public static final byte XEP_MAU_BINH = (byte) 139;

    /**
     * Every request leaves through this method, so callers must finish writing all fields into m
     * before calling it.
     */
    private static void send(Message m) {
        NetworkUtil.GI().connect(m);
    }

    /**
     * Used for commands with no arguments: the Message carries only its command byte.
     */
    private static void send(byte command) {
        send(new Message(command));
    }

    /**
     * Fields are username and password as writeUTF strings (a two-byte length, then modified
     * UTF-8), the type byte, then token. A null string makes writeUTF throw NullPointerException,
     * which the IOException catch does not handle, so the request is not sent.
     */
    public static void onLogin(String username, String password, byte type, String token) {
        Message m = new Message(LOGIN);
        try {
            DataOutputStream w = m.writer();
            w.writeUTF(username);
            w.writeUTF(password);
            w.writeByte(type);
            w.writeUTF(token);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Fields in order are username, password and imei as strings, then force as one byte (1 for
     * true, 0 for false).
     */
    public static void onRegister(String username, String password, String imei, boolean force) {
        Message m = new Message(REGISTER);
        try {
            DataOutputStream w = m.writer();
            w.writeUTF(username);
            w.writeUTF(password);
            w.writeUTF(imei);
            w.writeBoolean(force);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onLoginDuKhach(String imei) {
        Message m = new Message(LOGIN_DU_KHACH);
        try {
            m.writer().writeUTF(imei);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onGetPhoneCSKH() {
        send(GET_PHONE_CSKH);
    }

    public static void onSendSmsSyntax() {
        send(SEND_SMS_SYNTAX);
    }

    public static void onGetTopGame() {
        send(GET_TOP_GAME);
    }

    /**
     * telco goes out as a four-byte big-endian int, not as a byte.
     */
    public static void onSendSms9029(int telco) {
        Message m = new Message(SEND_SMS_9029);
        try {
            m.writer().writeInt(telco);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onSendFireBaseId(String id) {
        Message m = new Message(SEND_FIREBASE_ID);
        try {
            m.writer().writeUTF(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onUpdateVersionNew(byte type) {
        Message m = new Message(UPDATE_VERSION_NEW);
        try {
            m.writer().writeByte(type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Fields carry no tags, only position: phone, displayName, the gioitinh byte, email, then
     * idAvata as a four-byte int. Reordering these lines changes what each position holds.
     */
    public static void onLoginfirst(String phone, String displayName, byte gioitinh, String email, int idAvata) {
        Message m = new Message(LOGIN_FIRST);
        try {
            DataOutputStream w = m.writer();
            w.writeUTF(phone);
            w.writeUTF(displayName);
            w.writeByte(gioitinh);
            w.writeUTF(email);
            w.writeInt(idAvata);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * gameID takes one byte here, as it does in onAcceptInviteFriend.
     */
    public static void onSendGameID(byte gameID) {
        Message m = new Message(SEND_GAME_ID);
        try {
            m.writer().writeByte(gameID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * roomId is a four-byte int here, while onJoinRoomSlot sends its room id as a single byte.
     */
    public static void onJoinRoom(int roomId) {
        Message m = new Message(JOIN_ROOM);
        try {
            m.writer().writeInt(roomId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onAutoJoinTable() {
        send(AUTO_JOIN_TABLE);
    }

    public static void onChoiNgay() {
        send(CHOI_NGAY);
    }

    /**
     * The payload is 11 bytes: gameID (1), tableID as a big-endian short (2), then money as a long
     * (8).
     */
    public static void onAcceptInviteFriend(byte gameID, short tableID, long money) {
        Message m = new Message(ACCEPT_INVITE_FRIEND);
        try {
            DataOutputStream w = m.writer();
            w.writeByte(gameID);
            w.writeShort(tableID);
            w.writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * tableId is written in two bytes, so table ids sent this way are limited to the short range
     * -32768 to 32767.
     */
    public static void onJoinTable(short tableId) {
        Message m = new Message(JOIN_TABLE);
        try {
            m.writer().writeShort(tableId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onExitRoom() {
        send(EXIT_ROOM);
    }

    public static void onExitforView() {
        send(EXIT_FOR_VIEW);
    }

    public static void onOutTable() {
        send(OUT_TABLE);
    }

    /**
     * door is one byte, followed by money as an 8-byte long: 9 bytes of payload in all.
     */
    public static void onXocDiaDatCuoc(byte door, long money) {
        Message m = new Message(XOC_DIA_DATCUOC);
        try {
            DataOutputStream w = m.writer();
            w.writeByte(door);
            w.writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /** XOC_DIA_HUYCUOC, XOC_DIA_DATGAPDOI or XOC_DIA_DATLAI, or NICK_THEO or NICK_SKIP at a betting turn. */
    public static void onTableMove(byte command) {
        // Sends whatever command is passed with no payload. Nothing here checks that it is one of
        // the commands listed above.
        send(command);
    }

    /** CUOC_3CAY or NICK_CUOC with the amount. */
    public static void onCuoc(byte command, long money) {
        // The command is the caller's choice and is not checked; only the 8-byte amount follows
        // it.
        Message m = new Message(command);
        try {
            m.writer().writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * index is sent as a single byte.
     */
    public static void onCardFlip(byte index) {
        Message m = new Message(CARD_FLIP);
        try {
            m.writer().writeByte(index);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Same layout as sendCards: a count byte, then one byte per card. writeByte keeps only the low
     * 8 bits, so a card value of 300 goes out as 44, and 256 cards give a count of 0. A null array
     * throws NullPointerException at cards.length, outside the catch, so nothing is sent.
     */
    public static void onXepMauBinh(int[] cards) {
        Message m = new Message(XEP_MAU_BINH);
        try {
            DataOutputStream w = m.writer();
            w.writeByte(cards.length);
            for (int c : cards)
                w.writeByte(c);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onMuaLieng() {
        send(MUA_LIENG);
    }

    /**
     * id goes out as a four-byte int.
     */
    public static void onReadMessage(int id) {
        Message m = new Message(READ_MESSAGE);
        try {
            m.writer().writeInt(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * money is sent as an 8-byte long, the same width used for every amount in this class.
     */
    public static void onSendGetMoney(long money) {
        Message m = new Message(SEND_GET_MONEY);
        try {
            m.writer().writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onGetInfoGift() {
        send(GET_INFO_GIFT);
    }

    /**
     * The code is sent as a single writeUTF string.
     */
    public static void sendGiftCode(String code) {
        Message m = new Message(GIFT_CODE);
        try {
            m.writer().writeUTF(code);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Unlike onJoinRoom, the room id here is one byte.
     */
    public static void onJoinRoomSlot(byte roomId) {
        Message m = new Message(JOIN_ROOM_SLOT);
        try {
            m.writer().writeByte(roomId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * The selected line ids: a count, then one int each.
     */
    public static void startSlot(ArrayList<Integer> lines) {
        // The count is a four-byte int, so the payload size is 4 + 4 per line. For example, lines
        // [1, 5, 9] give a count of 3 then three ints: 16 bytes. Unboxing a null element throws
        // NullPointerException, which escapes the catch, so nothing is sent.
        Message m = new Message(START_SLOT);
        try {
            DataOutputStream w = m.writer();
            w.writeInt(lines.size());
            for (int line : lines)
                w.writeInt(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void sendExitRoomSlot() {
        send(EXIT_ROOM_SLOT);
    }

    public static void sendGameMiniCoTruyen() {
        send(GAME_MINI_CO_TRUYEN);
    }

    public static void sendSelectKBonus() {
        send(SELECT_K_BONUS);
    }

    public static void onJoinX2() {
        send(JOIN_X2);
    }

    public static void onSelectX2() {
        send(SELECT_X2);
    }

    public static void sendDaoVang() {
        send(DAO_VANG);
    }

    public static void sendLucky() {
        send(LUCKY);
    }

    public static void onJoinTaiXiu() {
        send(JOIN_TAI_XIU);
    }

    public static void onExitTaiXiu() {
        send(EXIT_TAI_XIU);
    }

    public static void onGetHistoryTaiXiu() {
        send(HISTORY_TAI_XIU);
    }

    /**
     * phien is written as a four-byte int.
     */
    public static void onGetInfoPhienTaiXiu(int phien) {
        Message m = new Message(INFO_PHIEN_TAI_XIU);
        try {
            m.writer().writeInt(phien);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onCuocTaiXiu(boolean tai, long money) {
        Message m = new Message(CUOC_TAI_XIU);
        try {
            // tai goes out as one byte (1 or 0) before the 8-byte money, each written through its
            // own m.writer() call.
            m.writer().writeBoolean(tai);
            m.writer().writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onJoinPokerMini() {
        send(JOIN_POKER_MINI);
    }

    public static void onExitPokerMini() {
        send(EXIT_POKER_MINI);
    }

    public static void onGetHistoryPokerMini() {
        send(HISTORY_POKER_MINI);
    }

    /**
     * index is an int, but writeByte sends only its low 8 bits, so 257 arrives as 1.
     */
    public static void onChooseBetPokerMini(int index) {
        Message m = new Message(CHOOSE_BET_POKER_MINI);
        try {
            m.writer().writeByte(index);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onStartPokerMini() {
        send(START_POKER_MINI);
    }

    public static void onJoinBauCua() {
        send(JOIN_BAU_CUA);
    }

    public static void onExitBauCua() {
        send(EXIT_BAU_CUA);
    }

    public static void onGetHistoryBauCua() {
        send(HISTORY_BAU_CUA);
    }

    public static void onCuocBauCua(int door, long money) {
        Message m = new Message(CUOC_BAU_CUA);
        try {
            // door is an int narrowed to one byte by writeByte (door 258 goes out as 2), followed
            // by the 8-byte money.
            m.writer().writeByte(door);
            m.writer().writeLong(money);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onJoinVongQuay() {
        send(JOIN_VONG_QUAY);
    }

    public static void onExitVongQuay() {
        send(EXIT_VONG_QUAY);
    }

    public static void onQuayVongQuay() {
        send(QUAY_VONG_QUAY);
    }

    /**
     * id is written as a four-byte int.
     */
    public static void onMuaVongQuay(int id) {
        Message m = new Message(MUA_VONG_QUAY);
        try {
            m.writer().writeInt(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Only the username string is sent with this command.
     */
    public static void onGetPass(String username) {
        Message m = new Message(GET_PASS);
        try {
            m.writer().writeUTF(username);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onReady() {
        send(READY);
    }

    public static void onStartGame() {
        send(START_GAME);
    }

    public static void onChangeName(String name) {
        Message m = new Message(CHANGE_NAME);
        try {
            m.writer().writeUTF(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * idAvata is a four-byte int, matching its width in onLoginfirst.
     */
    public static void onUpdateAvata(int idAvata) {
        Message m = new Message(UPDATE_AVATA);
        try {
            m.writer().writeInt(idAvata);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * XU_TO_CHIP or CHIP_TO_XU with the amount to exchange.
     */
    public static void onExchange(byte command, long amount) {
        // command is not checked; the amount follows as an 8-byte long.
        Message m = new Message(command);
        try {
            m.writer().writeLong(amount);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * The nick string comes first, then xu as an 8-byte long.
     */
    public static void onXuToNick(String nick, long xu) {
        Message m = new Message(XU_TO_NICK);
        try {
            DataOutputStream w = m.writer();
            w.writeUTF(nick);
            w.writeLong(xu);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onGetGift(int id) {
        Message m = new Message(GET_GIFT);
        try {
            m.writer().writeInt(id);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onHistoryGetGift() {
        send(HISTORY_GET_GIFT);
    }

    /**
     * Three strings are sent in order: telco, serial, pin. Here telco is text, while onSendSms9029
     * sends it as an int.
     */
    public static void onNapThe(String telco, String serial, String pin) {
        Message m = new Message(NAP_THE);
        try {
            DataOutputStream w = m.writer();
            w.writeUTF(telco);
            w.writeUTF(serial);
            w.writeUTF(pin);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    /**
     * Shared layout for CHAT, INVITE, DETAIL_USER, BUY_ITEM and CHANGE_BET_MONEY: one string, then
     * one long. Both fields are always written, so a caller with only one meaningful value fills
     * the other slot.
     */
    private static void send(byte command, String text, long value) {
        Message m = new Message(command);
        try {
            m.writer().writeUTF(text);
            m.writer().writeLong(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onChat(String text) {
        // The long slot has no value here and is set to 0.
        send(CHAT, text, 0);
    }

    public static void onListInvite() {
        send(LIST_INVITE);
    }

    public static void onInvite(String nick) {
        // Only the nick carries meaning; the long slot is 0.
        send(INVITE, nick, 0);
    }

    public static void onDetailUser(String nick) {
        send(DETAIL_USER, nick, 0);
    }

    public static void onBuyItem(String nick, int item) {
        // item is widened from int into the long slot, so item 7 goes out as the 8-byte value 7.
        send(BUY_ITEM, nick, item);
    }

    public static void onChangeBetMoney(long money) {
        // Only the amount carries meaning here; an empty string fills the text slot to keep the
        // shared layout.
        send(CHANGE_BET_MONEY, "", money);
    }

    /**
     * FIRE_CARD, DROP_PHOM and ATTACH_CARD all use the count-then-cards layout from sendCards.
     */
    public static void onFireCard(int[] cards) {
        sendCards(FIRE_CARD, cards);
    }

    public static void onDropPhom(int[] cards) {
        sendCards(DROP_PHOM, cards);
    }

    public static void onAttachCard(int[] cards) {
        sendCards(ATTACH_CARD, cards);
    }

    public static void onChanBoc() {
        send(CHAN_BOC);
    }

    /**
     * card is an int sent through writeByte, so only its low 8 bits go out.
     */
    public static void onChanAn(int card) {
        Message m = new Message(CHAN_AN);
        try {
            m.writer().writeByte(card);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onChanChiu() {
        send(CHAN_CHIU);
    }

    public static void onChanTraCua() {
        send(CHAN_TRA_CUA);
    }

    public static void onChanU() {
        send(CHAN_U);
    }

    public static void onGetCardNoc() {
        send(GET_CARD_NOC);
    }

    public static void onEatCard() {
        send(EAT_CARD);
    }

    /**
     * Writes a one-byte count, then one byte per card. As in onXepMauBinh, only the low 8 bits of
     * each are kept: a count of 260 is sent as 4, and a card of -1 as 255.
     */
    private static void sendCards(byte command, int[] cards) {
        Message m = new Message(command);
        try {
            DataOutputStream w = m.writer();
            w.writeByte(cards.length);
            for (int c : cards)
                w.writeByte(c);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }

    public static void onSkipTurn() {
        send(SKIP_TURN);
    }

    /**
     * yes is written as one byte, 1 for true and 0 for false.
     */
    public static void onBaoSam(boolean yes) {
        Message m = new Message(BAO_SAM);
        try {
            m.writer().writeBoolean(yes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        send(m);
    }
}
