/*
 * Decodes a second set of game commands that shares its byte values with TLMNHandler. Each case
 * reads the leading fixed fields in stream order, since Java evaluates arguments left to right. It
 * then calls the shared listener with them, often with the message as well so the listener can
 * read the rest. There is one lazily made instance.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Game messages of Xì tố, Liêng and Poker (games 2, 5, 8), handed on by ProcessHandler while this is its second handler.
 */
public class XiToHandler extends GameHandler {
    /**
     * The values 219 to 229 overlap TLMNHandler's codes, so the active handler decides what a
     * command means.
     */
    public static final byte ON_NICK_CUOC = (byte) 219;
    public static final byte ON_NICK_CUOC_FAIL = (byte) 220;
    public static final byte ON_NICK_THEO = (byte) 221;
    public static final byte ON_NICK_SKIP = (byte) 222;
    public static final byte ON_NICK_SKIP_CARD = (byte) 223;
    public static final byte ON_INFO_POCKER_TBALE = (byte) 224;
    public static final byte ON_ADD_CARD_TBL = (byte) 225;
    public static final byte ON_START_FLIP = (byte) 226;
    public static final byte ON_CARD_FLIP = (byte) 227;
    public static final byte ON_MUA_LIENG = (byte) 228;
    public static final byte ON_ADD_MORE_MONEY = (byte) 229;

    private static XiToHandler instance;

    public static XiToHandler getInstance() {
        if (instance == null)
            instance = new XiToHandler();
        return instance;
    }

    @Override
    void dispatch(Message msg, DataInputStream r) throws IOException {
        // Unknown commands fall through silently without consuming the stream.
        switch (msg.command) {
            case ON_NICK_CUOC:
                // Three longs and then a string, read in that order; the message goes along so the
                // listener can read any fields that remain.
                listenner.onNickCuoc(r.readLong(), r.readLong(), r.readLong(), r.readUTF(), msg);
                break;
            case ON_NICK_CUOC_FAIL:
                listenner.onNickCuocFail();
                break;
            case ON_NICK_THEO:
                listenner.onNickTheo(r.readLong(), r.readUTF(), msg);
                break;
            case ON_NICK_SKIP:
                listenner.onNickSkip(r.readUTF(), msg);
                break;
            case ON_NICK_SKIP_CARD:
                // Unlike ON_NICK_SKIP, this reads two strings and calls the two-string onNickSkip
                // overload, without the message.
                listenner.onNickSkip(r.readUTF(), r.readUTF());
                break;
            case ON_INFO_POCKER_TBALE:
                // These table and card-flip commands pass only the message, and the listener
                // parses their layout.
                listenner.onInfoPockerTbale(msg);
                break;
            case ON_ADD_CARD_TBL:
                listenner.onAddCardTbl(msg);
                break;
            case ON_START_FLIP:
                listenner.startFlip(msg);
                break;
            case ON_CARD_FLIP:
                listenner.onCardFlip(msg);
                break;
            case ON_MUA_LIENG:
                listenner.onMuaLieng(r.readUTF());
                break;
            case ON_ADD_MORE_MONEY:
                // Reads a string and then two longs, in argument order.
                listenner.onAddMoreMoney(r.readUTF(), r.readLong(), r.readLong());
                break;
        }
    }
}
