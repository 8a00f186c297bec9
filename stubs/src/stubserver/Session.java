/*
 * Reads framed commands (a byte, an unsigned-short length, the body), dispatching each under the
 * session's lock; a read failure closes the session, removing it from the server and notifying
 * Tables, MiniGames and Slot22.
 */
package stubserver;

import com.telririo.svip.network.Message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One connected client: its account, the game, room and table it is in, and the state each part
 * of the server keeps for it.
 */
public class Session implements Runnable {
    public interface Writer {
        void write(DataOutputStream w) throws IOException;
    }

    public final StubServer server;
    private final Socket socket;
    private final OutputStream out;
    public Accounts.Account account;
    public int game = -1;
    public int room;
    public int table = -1;
    private final Map<Class<?>, Object> states = new HashMap<Class<?>, Object>();

    Session(StubServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type, Supplier<T> make) {
        Object st = states.get(type);
        if (st == null) {
            st = make.get();
            states.put(type, st);
        }
        return (T) st;
    }

    public void send(byte command, Writer writer) throws IOException {
        Message m = new Message(command);
        writer.write(m.writer());
        synchronized (out) {
            out.write(m.toByteArray());
            out.flush();
        }
    }

    @Override
    public void run() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte command = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                synchronized (this) {
                    server.dispatch(this, command, new DataInputStream(new ByteArrayInputStream(data)));
                }
            }
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        server.sessions.remove(this);
        Tables.closed(this);
        MiniGames.closed(this);
        Slot22.closed(this);
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}
