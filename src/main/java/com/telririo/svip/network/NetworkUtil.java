/*
 * Keeps one shared TCP connection to the game server and moves framed messages over it. connect
 * starts a NetworkInit thread that tries the server until a socket opens. doConnect then builds
 * the streams, raises the volatile connected flag and starts two threads: a MessageCollector that
 * reads frames and passes each to the registered MessageHandler, and a SendMsg loop that sends
 * pings. Both loops run only while connected is true, so cleanNetwork, which clears the flag and
 * closes the streams and socket, ends them. Register a handler before connect, as the init and
 * reader threads call it.
 */
package com.telririo.svip.network;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtil {
    private Socket socket;
    private  OutputStream outputStream;
    private  DataInputStream inputStream;
    private  MessageCollector messageCollector;
    private  SendMsg sendMsg;
    private  MessageHandler messageHandler;
    /**
     * The network threads and the caller both write this flag; it is volatile so that each loop
     * sees a cleared flag on its next check.
     */
    public volatile boolean connected = false;
    private NetworkInit networkInit;
    protected static NetworkUtil instance;
    private Message msgPing = new Message(ProcessHandler.PING);
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static NetworkUtil GI() {
        if(instance == null)
            instance = new NetworkUtil();
        return instance;
    }
    public boolean isConnected() {
        return connected;
    }
    public void registerHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
    /**
     * When not connected, any attempt still running is cancelled before a new one starts on its
     * own thread, and message is held until the socket opens. When connected, message is sent at
     * once, and a null message does nothing.
     */
    public void connect(final Message message) {
        if (!connected) {
            try {
                if(networkInit != null)
                    networkInit.cancel();
                // Both host slots read the svip.host system property with the same default. The
                // port comes from svip.port, or Res.PORT when that property is unset.
                networkInit = new NetworkInit(System.getProperty("svip.host", "play.host.example"), System.getProperty("svip.host", "play.host.example"), Integer.getInteger("svip.port", Res.PORT), message);
                new Thread(networkInit).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (message != null)
                sendMessage(message);
        }}
    /**
     * Writes the bytes from toByteArray and flushes. Any failure, including a null stream before
     * the first connection, is swallowed after a second flush try, so callers never see an error.
     */
    public void sendMessage(Message message) {
        try {
            if (message.command != ProcessHandler.PING)
                System.out.println("send "+message.command);
            byte[] data = message.toByteArray();
            outputStream.write(data);
            outputStream.flush();
        } catch (Exception e) {
            try {
                outputStream.flush();
            } catch (Exception ex) {
            }
        }
    }
    private int timePing = 0;
    // Sends a keep-alive message on every sixth tick of the sender loop
    private void ping() {
        if(timePing>5) {
            sendMessage(msgPing);
            timePing = 0;
        }
        timePing++;
    }

    public void close() {
        cleanNetwork();
    }
    /**
     * Unlike close, this notifies the handler before tearing the connection down.
     */
    public void disconnect() {
        if (messageHandler != null) {
            System.out.println("=====vao disconnect");
            messageHandler.onDisconnected();
        }
        cleanNetwork();
    }
    public  void cleanNetwork() {
        try {
            // The flag drops first so that the reader and sender loops stop. The reader's
            // exception from the closed stream then finds the flag false and does not report a
            // second disconnect.
            connected = false;
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
            System.gc();
            Thread.sleep(100);
        } catch (Exception ex) {
        }
    }

    class MessageCollector implements Runnable {
        /**
         * A frame is one command byte, then a big-endian unsigned 16-bit length from 0 to 65535,
         * then that many payload bytes. readFully blocks until all the bytes arrive, or throws at
         * end of stream.
         */
        private Message readMessage() throws IOException {
            byte command = inputStream.readByte();
            if(command!=ProcessHandler.PING&&command!=ProcessHandler.UPDATE_MONEY_HU)
                System.out.println("Read "+command);
            int size = inputStream.readUnsignedShort();
            byte[] data = new byte[size];
            inputStream.readFully(data);
            return new Message(command, data);
        }
        @Override
        public void run() {
            try {
                while (isConnected()) {
                    Message message = readMessage();
                    messageHandler.processMessage(message);
                }
            } catch (Exception e) {
                if (connected) {
                    if (messageHandler != null) {
                        System.out.println("=====vao disconnect");
                        messageHandler.onDisconnected();
                        cleanNetwork();
                    }else {
                        cleanNetwork();
                    }
                }
            } finally {
                // Reports the disconnect if the thread leaves while the flag is still set, for
                // example on an Error, which the catch above does not take.
                if (connected){
                    if (messageHandler != null) {
                        System.out.println("=====vao disconnect");
                        messageHandler.onDisconnected();
                        cleanNetwork();
                    }
                    else
                        cleanNetwork();
                }
            }
        }
    }
    private class SendMsg implements Runnable{

        @Override
        public void run() {
            while (isConnected()) {
                try {
                    ping();
                    Thread.sleep(200);
                } catch (Exception e) {
                }
            }
        }
    }

    class NetworkInit implements Runnable {
        private final String host ;
        private final String host2;
        private final int port;
        /**
         * Counts attempts: odd values try host and even values try host2. The run loop stops at
         * 18, and cancel pushes the count to 20, a value no attempt reaches on its own.
         */
        private volatile int maxretry = 1;
        private Message message;
        NetworkInit(String host, String host2, int port,Message message) {
            connected = false;
            this.host = host;
            this.host2 = host2;
            this.port = port;
            this.message = message;
        }
        // Pushes the retry counter past the limit so a running attempt stops
        private void cancel() {
            maxretry = 20;
        }
        public void doConnect(String host, int port,Message message) throws Exception {
            Socket socket = new Socket();
            socket.setReuseAddress(true);
            socket.connect(new InetSocketAddress(host, port));
            // An attempt cancelled while it was connecting leaves the connection to the one that
            // replaced it.
            if (maxretry >= 20) {
                socket.close();
                throw new IOException("cancelled");
            }
            NetworkUtil.this.socket = socket;
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());
            // connected must be true before the threads start, because both loops exit at once on
            // a false flag.
            connected = true;
            messageCollector = new MessageCollector();
            sendMsg = new SendMsg();
            new Thread(messageCollector).start();
            new Thread(sendMsg).start();
            // The message given to connect goes out only after both threads are running.
            if(message != null)
                sendMessage(message);
        }
        public void run() {
            // Alternates between the two hosts until connected or out of retries
            while (maxretry < 18 && !connected) {
                try {
                    // maxretry starts at 1, so attempts run with values 1 to 17. That gives nine
                    // tries on host and eight on host2, with one second between them.
                    if (maxretry % 2 == 1) {
                        doConnect(host, port,message);
                        messageHandler.onConnectOk();
                    } else {
                        doConnect(host2, port,message);
                        messageHandler.onConnectOk();
                    }
                } catch (Exception e) {
                    maxretry++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                    }
                    continue;
                }
                break;
            }
            // A cancelled run (maxretry 20) skips close, so it cannot tear down the connection of
            // the attempt that replaced it. A run that simply used up its retries cleans up.
            if (!connected&& maxretry < 20)
                close();
        }
    }
}
