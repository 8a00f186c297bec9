/*
 * Callbacks of a connection: a successful connect, a disconnect, and each received Message.
 */
package com.telririo.svip.network;

public interface MessageHandler {
    public void onConnectOk();

    public void onDisconnected();

    public void processMessage(Message message);
}
