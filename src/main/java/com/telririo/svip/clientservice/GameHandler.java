package com.telririo.svip.clientservice;

import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * What the per-game handlers share: the listener they call, and a switch over the game's own
 * commands that ProcessHandler hands on.
 */
public abstract class GameHandler implements MessageHandler {
    static ListernerServer listenner;

    public static void setListenner(ListernerServer listener) {
        listenner = listener;
    }

    @Override
    public void onConnectOk() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void processMessage(Message msg) {
        try {
            dispatch(msg, msg.reader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract void dispatch(Message msg, DataInputStream r) throws IOException;
}
