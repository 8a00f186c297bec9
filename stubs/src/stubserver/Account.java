// Part of the stand-in server: gift codes, the mailbox and events, the phone-and-name form, gifts and account pushes.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account side: gift codes, the mailbox and events, the phone-and-name form, the gift list,
 * and the pushes that follow a login (unread count, inbox, events, scratch-card rates, store
 * products, and free coins for an empty balance).
 *
 * Gift codes come from the svip.stub.giftcode property, "CODE:AMOUNT[,CODE:AMOUNT...]"; each
 * credits its amount once per account. The svip.stub.events property (default 0) is how many
 * events the server announces; the client opens its mailbox on them after login. Each event's
 * banner image is drawn here and served over HTTP on the stand-in's host, on the port of the
 * svip.stub.imagePort property (default: a free one).
 */
public class Account {
    public static class Mail {
        public int id;
        public String from, at, content;
        public boolean read;
    }

    /**
     * What the server keeps per account across its sessions.
     */
    public static class State {
        public final List<Mail> mail = new ArrayList<Mail>();
        final Set<String> usedCodes = new HashSet<String>();
    }

    private static final Map<Accounts.Account, State> states = new WeakHashMap<Accounts.Account, State>();
    private static int mailIds = 1;

    /**
     * A new account's mailbox holds the welcome letter, already read.
     */
    public static synchronized State of(Accounts.Account a) {
        State st = states.get(a);
        if (st == null) {
            st = new State();
            states.put(a, st);
            Mail m = mail(st, "Admin", "Chào mừng " + a.displayName + " đến với trò chơi!");
            m.read = true;
        }
        return st;
    }

    public static synchronized Mail mail(State st, String from, String content) {
        Mail m = new Mail();
        m.id = mailIds++;
        m.from = from;
        m.at = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        m.content = content;
        st.mail.add(m);
        return m;
    }

    static void register(StubServer server) {
        server.on(SendData.GIFT_CODE, (s, in) -> {
            String code = in.readUTF();
            long amount = giftCode(code);
            State st = of(s.account);
            String text;
            synchronized (st) {
                if (amount <= 0)
                    text = "Mã giftcode không đúng hoặc đã hết hạn!";
                else if (!st.usedCodes.add(code))
                    text = "Bạn đã sử dụng giftcode này rồi!";
                else {
                    s.account.money += amount;
                    text = "Nhập giftcode thành công! Bạn được cộng " + amount + " xu.";
                    s.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
                        w.writeUTF(s.account.nick);
                        w.writeLong(s.account.money);
                    });
                }
            }
            s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(text));
        });
        server.on(SendData.LOGIN_FIRST, (s, in) -> {
            Accounts.Account a = s.account;
            a.phone = in.readUTF();
            a.displayName = in.readUTF();
            a.gioitinh = in.readByte();
            in.readUTF();
            a.idAvata = in.readInt();
            s.send(ProcessHandler.ON_LOGINFIRST, w -> {
                w.writeByte(1);
                w.writeInt(a.idAvata);
                w.writeUTF(a.displayName);
                w.writeByte(a.gioitinh);
                w.writeUTF(a.phone);
            });
        });
        server.on(SendData.READ_MESSAGE, (s, in) -> {
            int id = in.readInt();
            State st = of(s.account);
            synchronized (st) {
                for (Mail m : st.mail)
                    if (m.id == id && !m.read) {
                        m.read = true;
                        s.send(ProcessHandler.ON_READ_MESSAGE, w -> {
                        });
                    }
            }
        });
        server.on(SendData.GET_INFO_GIFT, (s, in) -> s.send(ProcessHandler.ON_INFO_GIFT2, w -> {
            String[] telcos = {"Viettel", "Mobifone", "Vinaphone"};
            long[] cards = {50000, 100000};
            String[] items = {"Tai nghe", "Điện thoại"};
            long[] itemPrices = {500000, 5000000};
            w.writeInt(telcos.length * cards.length + items.length);
            int id = 1;
            for (String telco : telcos)
                for (long price : cards) {
                    w.writeInt(id++);
                    w.writeInt(1);
                    w.writeUTF("Thẻ " + price / 1000 + "K");
                    w.writeLong(price * 12 / 10);
                    w.writeUTF(telco);
                    w.writeLong(price);
                    w.writeLong(1 + server.random.nextInt(50));
                    w.writeUTF("Thẻ cào " + telco + " mệnh giá " + price);
                    w.writeUTF("");
                }
            for (int i = 0; i < items.length; i++) {
                w.writeInt(id++);
                w.writeInt(2);
                w.writeUTF(items[i]);
                w.writeLong(itemPrices[i] * 12 / 10);
                w.writeUTF("");
                w.writeLong(itemPrices[i]);
                w.writeLong(1 + server.random.nextInt(5));
                w.writeUTF(items[i]);
                w.writeUTF("");
            }
            w.writeUTF("Đổi thưởng cần giữ lại ít nhất 50.000 xu trong tài khoản.");
        }));
    }

    /**
     * The amount of the code in svip.stub.giftcode, or 0 when it is not there.
     */
    static long giftCode(String code) {
        for (String entry : System.getProperty("svip.stub.giftcode", "").split(",")) {
            int colon = entry.lastIndexOf(':');
            if (colon > 0 && entry.substring(0, colon).trim().equalsIgnoreCase(code))
                return Long.parseLong(entry.substring(colon + 1).trim());
        }
        return 0;
    }

    /**
     * The address of the banner images, starting their HTTP server on first use.
     */
    static String images(StubServer server) throws IOException {
        synchronized (server) {
            if (server.images == null) {
                server.images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        Integer.getInteger("svip.stub.imagePort", 0)), 0);
                server.images.createContext("/", Account::image);
                server.images.start();
            }
        }
        InetSocketAddress a = server.images.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /**
     * /event<i>.png: a flat PNG in a colour of its own per event.
     */
    static void image(HttpExchange x) throws IOException {
        Matcher m = Pattern.compile("/event(\\d+)\\.png").matcher(x.getRequestURI().getPath());
        if (!m.matches()) {
            x.sendResponseHeaders(404, -1);
            x.close();
            return;
        }
        BufferedImage img = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Integer.parseInt(m.group(1)) * 0.15f, 0.6f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int i = 0; i < img.getWidth(); i++)
                img.setRGB(i, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(200, png.size());
        x.getResponseBody().write(png.toByteArray());
        x.close();
    }

    /**
     * The pushes after a login, once the client has its profile.
     */
    static void loggedIn(Session s) throws IOException {
        StubServer server = s.server;
        State st = of(s.account);
        synchronized (st) {
            int unread = 0;
            for (Mail m : st.mail)
                if (!m.read)
                    unread++;
            final int n = unread;
            s.send(ProcessHandler.ON_UN_READ_MESSAGE, w -> w.writeInt(n));
            s.send(ProcessHandler.ON_INBOX_MESSAGE, w -> {
                w.writeInt(st.mail.size());
                for (Mail m : st.mail) {
                    w.writeInt(m.id);
                    w.writeUTF(m.from);
                    w.writeUTF(m.at);
                    w.writeUTF(m.content);
                    w.writeByte(m.read ? 1 : 0);
                }
            });
        }
        int events = Integer.getInteger("svip.stub.events", 0);
        String images = events > 0 ? images(server) : "";
        s.send(ProcessHandler.ON_LIST_EVENT_NEW, w -> {
            w.writeInt(events);
            for (int i = 1; i <= events; i++) {
                w.writeInt(i);
                w.writeUTF("Sự kiện " + i);
                w.writeUTF("Nạp thẻ trong ngày được tặng thêm " + (10 * (1 + server.random.nextInt(5))) + "% xu.");
                w.writeBoolean(true);
                w.writeUTF(images + "/event" + i + ".png");
                w.writeUTF("");
            }
        });
        s.send(ProcessHandler.ON_RATE_SCRATCH_CARD, w -> {
            int[] faces = {10000, 20000, 50000, 100000, 200000, 500000};
            w.writeInt(faces.length);
            for (int f : faces) {
                w.writeInt(f);
                w.writeInt(f);
            }
            w.writeInt(8000);
            w.writeInt(12000);
            w.writeInt(1000);
            w.writeInt(1000);
            w.writeInt(faces.length);
            for (int f : faces) {
                w.writeInt(f);
                w.writeInt(10 * server.random.nextInt(3));
            }
        });
        s.send(ProcessHandler.ON_LIST_PRODUCT, w -> {
            int[] prices = {22000, 109000, 219000};
            w.writeInt(prices.length);
            for (int i = 0; i < prices.length; i++) {
                w.writeUTF("xu" + (i + 1));
                w.writeInt(prices[i]);
                w.writeInt(prices[i] * 10);
            }
        });
        if (s.account.money <= 0) {
            long free = 1000L * (1 + server.random.nextInt(10));
            s.account.money += free;
            s.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
                w.writeUTF(s.account.nick);
                w.writeLong(s.account.money);
            });
            s.send(ProcessHandler.ON_MONEY_FREE, w -> {
                w.writeLong(free);
                w.writeByte(s.game < 0 ? 0 : s.game);
            });
        }
    }
}
