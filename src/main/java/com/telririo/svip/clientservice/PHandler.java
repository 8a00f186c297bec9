/*
 * Maps thirteen command bytes to ListernerServer callbacks; this switch sees a byte only when
 * ProcessHandler's switch has no case for it and this handler was set as the second one. Most
 * cases read their arguments here, and card lists go through ProcessHandler.readCards. Only
 * ON_PHOMHA hands on the Message itself. The four failure commands read nothing and call
 * no-argument callbacks.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Game messages of Phỏm (game 0), handed on by ProcessHandler while this is its second handler.
 */
public class PHandler extends GameHandler {
    /**
     * These values reuse ChanHandler's bytes from 219 upward; which meaning applies depends on the
     * handler passed to setSecondHandler.
     */
    public static final byte ON_FIRE_CARD = (byte) 219;
    public static final byte ON_FIRE_CARD_FAIL = (byte) 220;
    public static final byte ON_GET_CARD_NOC_SUCCESS = (byte) 221;
    public static final byte ON_GET_CARD_NOC_FAIL = (byte) 222;
    public static final byte ON_EAT_CARD_SUCCESS = (byte) 223;
    public static final byte ON_EAT_CARD_FAIL = (byte) 224;
    public static final byte ON_BALANCE_CARD = (byte) 225;
    public static final byte ON_ATTACH_CARD = (byte) 226;
    public static final byte ON_DROP_PHOM_SUCCESS = (byte) 227;
    public static final byte ON_DROP_PHOM_FAIL = (byte) 228;
    public static final byte ON_PHOMHA = (byte) 229;
    public static final byte ON_GET_CARD = (byte) 230;
    public static final byte ON_EAT_CARD = (byte) 231;

    private static PHandler instance;

    public static PHandler getInstance() {
        if (instance == null)
            instance = new PHandler();
        return instance;
    }

    @Override
    void dispatch(Message msg, DataInputStream r) throws IOException {
        switch (msg.command) {
            case ON_FIRE_CARD:
                // Two strings, then a card list: one signed count byte and one signed byte per
                // card.
                listenner.onFireCard(r.readUTF(), r.readUTF(), ProcessHandler.readCards(r));
                break;
            case ON_FIRE_CARD_FAIL:
                listenner.onFireCardFail();
                break;
            case ON_GET_CARD_NOC_SUCCESS:
                listenner.onGetCardNocSuccess(r.readUTF(), r.readInt());
                break;
            case ON_GET_CARD_NOC_FAIL:
                listenner.onGetCardNocFail();
                break;
            case ON_EAT_CARD_SUCCESS:
                listenner.onEatCardSuccess(r.readUTF(), r.readUTF(), r.readInt());
                break;
            case ON_EAT_CARD_FAIL:
                listenner.onEatCardFail();
                break;
            case ON_BALANCE_CARD:
                listenner.onBalanceCard(r.readUTF(), r.readUTF(), r.readInt());
                break;
            case ON_ATTACH_CARD:
                // Two card lists back to back. Arguments evaluate left to right, so the first
                // readCards consumes its count and values before the second reads its own count.
                listenner.onAttachCard(r.readUTF(), r.readUTF(), ProcessHandler.readCards(r), ProcessHandler.readCards(r));
                break;
            case ON_DROP_PHOM_SUCCESS:
                listenner.onDropPhomSuccess(r.readUTF(), ProcessHandler.readCards(r));
                break;
            case ON_DROP_PHOM_FAIL:
                listenner.onDropPhomFail();
                break;
            case ON_PHOMHA:
                listenner.onPhomha(msg);
                break;
            case ON_GET_CARD:
                // A single four-byte big-endian int; ON_EAT_CARD below reads the same layout.
                listenner.onGetCard(r.readInt());
                break;
            case ON_EAT_CARD:
                listenner.onEatCard(r.readInt());
                break;
        }
    }
}
