package com.telririo.svip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame of the protocol: a command byte and its payload. A message built from a command is
 * written through writer(); one built from received bytes is read through reader().
 */
public class Message {
    public byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;
    private byte[] data;

    public Message(byte command) {
        this.command = command;
        os = new ByteArrayOutputStream();
        dos = new DataOutputStream(os);
    }

    public Message(byte command, byte[] data) {
        this.command = command;
        this.data = data;
        dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataInputStream reader() {
        return dis;
    }

    public DataOutputStream writer() {
        return dos;
    }

    /**
     * The whole frame: command, big-endian u16 length, payload.
     */
    public byte[] toByteArray() {
        byte[] payload = os != null ? os.toByteArray() : data;
        byte[] frame = new byte[payload.length + 3];
        frame[0] = command;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        return frame;
    }
}
