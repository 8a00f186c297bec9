/*
 * Decodes one set of game commands. dispatch matches the message's command against the constants
 * below and reads any fixed fields from the stream in the order they were written. It then calls
 * the shared listener with those fields, the raw message, or nothing. One instance is made lazily
 * and then reused.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Game messages of Tiến lên, Sâm and Ba cây (games 1, 4, 6, 11), handed on by ProcessHandler while this is its second handler.
 */
public class TLMNHandler extends GameHandler {
    /**
     * These codes reuse the byte values 219 to 225 that XiToHandler also uses, so the meaning of a
     * command depends on which handler receives it.
     */
    public static final byte ON_FIRE_CARD = (byte) 219;
    public static final byte ON_FIRE_CARD_FAIL = (byte) 220;
    public static final byte ON_FINISH_TURN_TLMN = (byte) 221;
    public static final byte ON_CHANGE_RULE_TBL = (byte) 222;
    public static final byte ON_BAOSAM = (byte) 223;
    public static final byte ON_PASS = (byte) 224;
    public static final byte ON_FIRE_CT = (byte) 225;

    private static TLMNHandler instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TLMNHandler getInstance() {
        if (instance == null)
            instance = new TLMNHandler();
        return instance;
    }

    @Override
    void dispatch(Message msg, DataInputStream r) throws IOException {
        // A command not listed matches no case and is ignored, and its payload is left unread.
        switch (msg.command) {
            case ON_FIRE_CARD:
                // Java evaluates arguments left to right, so both strings and then the cards are
                // read in stream order; reordering the arguments would misread the payload.
                listenner.onFireCard(r.readUTF(), r.readUTF(), ProcessHandler.readCards(r));
                break;
            case ON_FIRE_CARD_FAIL:
                listenner.onFireCardFail();
                break;
            case ON_FINISH_TURN_TLMN:
                // Only the message is passed, so the listener parses this payload itself.
                listenner.onFinishTurnTLMN(msg);
                break;
            case ON_CHANGE_RULE_TBL:
                listenner.onChangeRuleTbl(r.readByte());
                break;
            case ON_BAOSAM:
                listenner.onBaosam(msg);
                break;
            case ON_PASS:
                listenner.onPass();
                break;
            case ON_FIRE_CT:
                // One string, then the cards, read in argument order.
                listenner.onFireCT(r.readUTF(), ProcessHandler.readCards(r));
                break;
        }
    }
}
