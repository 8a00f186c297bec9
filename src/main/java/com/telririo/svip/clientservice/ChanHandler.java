/*
 * Maps fourteen command bytes to ListernerServer callbacks. A byte reaches this switch only after
 * ProcessHandler's own switch has no case for it and this instance is the handler set with
 * setSecondHandler. Nine commands pass the whole Message for the callback to parse, and five read
 * their strings and bytes here. A byte with no case here is ignored and no callback runs.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Game messages of Chắn (game 13), handed on by ProcessHandler while this is its second handler.
 */
public class ChanHandler extends GameHandler {
    /**
     * (byte) 219 wraps to -37, and each later constant also wraps, ending at -24 for 232. PHandler
     * gives these same bytes other meanings, so the handler passed to setSecondHandler decides
     * what a byte means.
     */
    public static final byte ON_CHAN_START = (byte) 219;
    public static final byte ON_CHON_BAI_NOC = (byte) 220;
    public static final byte ON_CHON_BAI_CAI = (byte) 221;
    public static final byte ON_CHAN_HOA_CA_LANG = (byte) 222;
    public static final byte ON_CHAN_U = (byte) 223;
    public static final byte ON_CHAN_GAME_OVER = (byte) 224;
    public static final byte ON_CHAN_ALL_CARD_FINISHED = (byte) 225;
    public static final byte ON_CHAN_CHIU = (byte) 226;
    public static final byte ON_CHAN_TRA_CUA = (byte) 227;
    public static final byte ON_EAT_CARD_CHAN = (byte) 228;
    public static final byte ON_CHAN_BI_BAO = (byte) 229;
    public static final byte ON_XUONG_CHAN = (byte) 230;
    public static final byte ON_CHAN_HUY_BAN_CHOI = (byte) 231;
    public static final byte ON_CHAN_WAITING_U = (byte) 232;

    private static ChanHandler instance;

    /**
     * Created on the first call; every later call gets the same object back.
     */
    public static ChanHandler getInstance() {
        if (instance == null)
            instance = new ChanHandler();
        return instance;
    }

    @Override
    void dispatch(Message msg, DataInputStream r) throws IOException {
        switch (msg.command) {
            case ON_CHAN_START:
                // listenner here is GameHandler's static ListernerServer, set with
                // GameHandler.setListenner, and is separate from the IChatListener that
                // ProcessHandler calls.
                listenner.onChanStart(msg);
                break;
            case ON_CHON_BAI_NOC:
                listenner.onChonBaiNoc(msg);
                break;
            case ON_CHON_BAI_CAI:
                listenner.onChonBaiCai(msg);
                break;
            case ON_CHAN_HOA_CA_LANG:
                listenner.onChanHoaCaLang(msg);
                break;
            case ON_CHAN_U:
                listenner.onChanU(msg);
                break;
            case ON_CHAN_GAME_OVER:
                listenner.onChanGameOver(msg);
                break;
            case ON_CHAN_ALL_CARD_FINISHED:
                listenner.onChanAllCardFinished(msg);
                break;
            case ON_CHAN_CHIU:
                listenner.onChanChiu(msg);
                break;
            case ON_CHAN_TRA_CUA:
                listenner.onChanTraCua(msg);
                break;
            case ON_EAT_CARD_CHAN:
                // Java evaluates arguments left to right, so the reads follow the wire order: two
                // signed bytes, then two strings. Each string is a two-byte length followed by
                // modified UTF-8.
                listenner.onEatCardChan(r.readByte(), r.readByte(), r.readUTF(), r.readUTF());
                break;
            case ON_CHAN_BI_BAO:
                // Two strings back to back; ON_XUONG_CHAN below uses the same layout.
                listenner.onChanBiBao(r.readUTF(), r.readUTF());
                break;
            case ON_XUONG_CHAN:
                listenner.onXuongChan(r.readUTF(), r.readUTF());
                break;
            case ON_CHAN_HUY_BAN_CHOI:
                listenner.onChanHuyBanChoi(r.readUTF());
                break;
            case ON_CHAN_WAITING_U:
                listenner.onChanWaitingU(r.readUTF());
                break;
        }
    }
}
