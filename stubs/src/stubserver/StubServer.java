package stubserver;

import com.sun.net.httpserver.HttpServer;
import com.telririo.svip.clientservice.ProcessHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the game server, which is not part of this project: a small server on this
 * machine that lets the client be tried and tested. It accepts clients on the port given by the
 * svip.port property (default 3468), answers the ping, and answers each request with the
 * callbacks the client's handlers read, in their field order. Results come from random draws and
 * from the requests; accounts live as long as the process.
 */
public class StubServer {
    public interface Handler {
        void handle(Session s, DataInputStream in) throws IOException;
    }

    final Map<Byte, Handler> handlers = new HashMap<Byte, Handler>();
    public final Accounts accounts = new Accounts();
    public final SlotRooms slotRooms = new SlotRooms();
    public final Random random = new Random();
    public final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    /** The card tables in play, by game * 100000 + table id. */
    public final Map<Integer, Tables.Table> tables = new java.util.concurrent.ConcurrentHashMap<Integer, Tables.Table>();
    public final ScheduledExecutorService timer = Executors.newScheduledThreadPool(1, r -> {
        Thread t = new Thread(r, "stub-timer");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket server;
    HttpServer images;

    public StubServer() {
        Login.register(this);
        MiniGames.register(this);
        Account.register(this);
        Lobby.register(this);
        Tables.register(this);
        TienLen.register(this);
        Phom.register(this);
        Chan.register(this);
        XocDia.register(this);
        BaCay.register(this);
        Poker.register(this);
        MauBinh.register(this);
        Slot21.register(this);
        Slot22.register(this);
    }

    public void on(byte command, Handler handler) {
        handlers.put(command, handler);
    }

    void dispatch(Session s, byte command, DataInputStream in) throws IOException {
        if (command == ProcessHandler.PING) {
            s.send(ProcessHandler.PING, w -> {
            });
            return;
        }
        Handler h = handlers.get(command);
        if (h == null)
            System.out.println("stub: no handler for request " + command);
        else
            h.handle(s, in);
    }

    /**
     * Listens on the loopback address; port 0 takes a free one. Returns the port.
     */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Session s = new Session(this, socket);
                    sessions.add(s);
                    new Thread(s, "stub-session").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-accept");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        if (images != null)
            images.stop(0);
        for (Session s : sessions)
            s.close();
        timer.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("svip.port", 3468);
        new StubServer().start(port);
        System.out.println("stub game server on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
