// Part of the stand-in server: gift codes, the mailbox and events, the profile forms, the exchange, gifts and account pushes.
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
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The account side: gift codes, the mailbox and events, the phone-and-name form, the display
 * name and avatar, coins to chips and back and to another nick, the gifts redeemed, the card
 * top-up (answered unpaid, as billing is), the wins and losses per game and the highest balance,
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
        long chip, maxMoney;
        /** Wins and losses per game. */
        final Map<Integer, int[]> played = new TreeMap<Integer, int[]>();
        /** The gifts redeemed: time, gift, state. */
        final List<String[]> gifts = new ArrayList<String[]>();
    }

    static class Gift {
        int id, type;
        String name, telco;
        long price;
    }

    static final List<Gift> GIFTS = new ArrayList<Gift>();
    /** Coins a redemption must leave, as the exchange rules say. */
    static final long KEEP = 50000;
    static final int XU_CHIP = 1000, CHIP_XU = 1000;

    static {
        for (String telco : new String[]{"Viettel", "Mobifone", "Vinaphone"})
            for (long price : new long[]{50000, 100000})
                gift(1, "Thẻ " + price / 1000 + "K", telco, price);
        gift(2, "Tai nghe", "", 500000);
        gift(2, "Điện thoại", "", 5000000);
    }

    static void gift(int type, String name, String telco, long price) {
        Gift g = new Gift();
        g.id = GIFTS.size() + 1;
        g.type = type;
        g.name = name;
        g.telco = telco;
        g.price = price;
        GIFTS.add(g);
    }

    private static final Map<Accounts.Account, State> states = new WeakHashMap<Accounts.Account, State>();
    private static int mailIds = 1;

    /**
     * A new account's mailbox holds the welcome letter, unread.
     */
    public static synchronized State of(Accounts.Account a) {
        State st = states.get(a);
        if (st == null) {
            st = new State();
            states.put(a, st);
            mail(st, "Admin", "Chào mừng " + a.displayName + " đến với trò chơi!");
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
                    maxMoney(s.account);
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
            w.writeInt(GIFTS.size());
            for (Gift g : GIFTS) {
                w.writeInt(g.id);
                w.writeInt(g.type);
                w.writeUTF(g.name);
                w.writeLong(g.price * 12 / 10);
                w.writeUTF(g.telco);
                w.writeLong(g.price);
                w.writeLong(1 + server.random.nextInt(g.type == 1 ? 50 : 5));
                w.writeUTF(g.type == 1 ? "Thẻ cào " + g.telco + " mệnh giá " + g.price : g.name);
                w.writeUTF("");
            }
            w.writeUTF("Đổi thưởng cần giữ lại ít nhất 50.000 xu trong tài khoản.");
        }));
        server.on(SendData.GET_GIFT, (s, in) -> {
            int id = in.readInt();
            State st = of(s.account);
            String text;
            synchronized (st) {
                Gift g = id >= 1 && id <= GIFTS.size() ? GIFTS.get(id - 1) : null;
                if (g == null)
                    text = "Phần quà không tồn tại!";
                else if (s.account.money - g.price * 12 / 10 < KEEP)
                    text = "Bạn không đủ xu để đổi " + g.name + "!";
                else {
                    s.account.money -= g.price * 12 / 10;
                    s.account.gifts += g.price;
                    String[] h = {LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                            g.name + (g.telco.isEmpty() ? "" : " " + g.telco), "Đang xử lý"};
                    st.gifts.add(h);
                    s.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
                        w.writeUTF(s.account.nick);
                        w.writeLong(s.account.money);
                    });
                    sendGifts(s, st, List.<String[]>of(h));
                    text = "Đổi " + h[1] + " thành công!";
                }
            }
            s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF(text));
        });
        server.on(SendData.HISTORY_GET_GIFT, (s, in) -> {
            State st = of(s.account);
            synchronized (st) {
                sendGifts(s, st, st.gifts);
            }
        });
        server.on(SendData.NAP_THE, (s, in) -> {
            String telco = in.readUTF();
            in.readUTF();
            in.readUTF();
            s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Thẻ " + telco + ": giao dịch chưa được thanh toán."));
        });
        server.on(SendData.CHANGE_NAME, (s, in) -> {
            String name = in.readUTF();
            boolean ok;
            synchronized (server.accounts) {
                ok = true;
                for (Accounts.Account o : server.accounts.all())
                    if (o != s.account && o.displayName.equalsIgnoreCase(name))
                        ok = false;
                if (ok)
                    s.account.displayName = name;
            }
            boolean changed = ok;
            s.send(ProcessHandler.ON_CHANGE_NAME, w -> {
                w.writeByte(changed ? 1 : 0);
                w.writeUTF(changed ? "Đổi tên thành công!" : "Tên " + name + " đã có người dùng!");
                if (changed)
                    w.writeUTF(name);
            });
        });
        server.on(SendData.UPDATE_AVATA, (s, in) -> {
            s.account.idAvata = in.readInt();
            s.send(ProcessHandler.ON_UPDATA_AVATA, w -> {
                w.writeByte(1);
                w.writeUTF("Đổi ảnh đại diện thành công!");
            });
        });
        server.on(SendData.XU_TO_CHIP, (s, in) -> {
            long xu = in.readLong();
            State st = of(s.account);
            synchronized (st) {
                boolean ok = xu > 0 && xu <= s.account.money;
                if (ok) {
                    s.account.money -= xu;
                    st.chip += xu * XU_CHIP;
                }
                s.send(ProcessHandler.ON_XU_TO_CHIP, w -> {
                    w.writeByte(ok ? 1 : 0);
                    if (ok) {
                        w.writeLong(xu);
                        w.writeLong(xu * XU_CHIP);
                    }
                    w.writeUTF(ok ? "Đổi " + xu + " xu được " + xu * XU_CHIP + " chip, bạn có " + st.chip + " chip." : "Bạn không đủ xu để đổi!");
                });
            }
        });
        server.on(SendData.CHIP_TO_XU, (s, in) -> {
            long chip = in.readLong();
            long xu = chip / CHIP_XU;
            State st = of(s.account);
            synchronized (st) {
                boolean ok = xu > 0 && chip <= st.chip;
                if (ok) {
                    st.chip -= xu * CHIP_XU;
                    s.account.money += xu;
                    maxMoney(s.account);
                }
                s.send(ProcessHandler.ON_CHIP_TO_XU, w -> {
                    w.writeByte(ok ? 1 : 0);
                    if (ok) {
                        w.writeLong(xu);
                        w.writeLong(xu * CHIP_XU);
                    }
                    w.writeUTF(ok ? "Đổi " + xu * CHIP_XU + " chip được " + xu + " xu, bạn còn " + st.chip + " chip." : "Bạn không đủ chip để đổi!");
                });
            }
        });
        server.on(SendData.XU_TO_NICK, (s, in) -> {
            String nick = in.readUTF();
            long xu = in.readLong();
            Accounts.Account to = server.accounts.get(nick);
            String text;
            synchronized (server.accounts) {
                if (to == null || to == s.account)
                    text = "Không tìm thấy người chơi " + nick + "!";
                else if (xu <= 0 || xu > s.account.money)
                    text = "Bạn không đủ xu để chuyển!";
                else {
                    s.account.money -= xu;
                    to.money += xu;
                    maxMoney(to);
                    text = null;
                }
            }
            s.send(ProcessHandler.ON_XU_TO_NICK, w -> {
                w.writeByte(text == null ? 1 : 0);
                if (text == null)
                    w.writeLong(-xu);
                w.writeUTF(text == null ? "Đã chuyển " + xu + " xu cho " + nick + "." : text);
            });
            if (text == null)
                for (Session o : server.sessions)
                    if (o.account == to)
                        o.send(ProcessHandler.ON_UPDATE_MONEY_MESSAGE, w -> {
                            w.writeUTF(to.nick);
                            w.writeLong(to.money);
                        });
        });
    }

    /**
     * Gifts redeemed, then the card the account is waiting for: the last one redeemed.
     */
    static void sendGifts(Session s, State st, List<String[]> gifts) throws IOException {
        s.send(ProcessHandler.ON_HISTORY_GET_GIFT, w -> {
            w.writeInt(gifts.size());
            for (String[] h : gifts)
                for (String f : h)
                    w.writeUTF(f);
            w.writeUTF(st.gifts.isEmpty() ? "Chưa có" : st.gifts.get(st.gifts.size() - 1)[1]);
        });
    }

    /**
     * A card-table hand the account finished: a win when it gained, a loss when it paid.
     */
    public static void played(Accounts.Account a, int game, long change) {
        State st = of(a);
        synchronized (st) {
            if (change != 0)
                st.played.computeIfAbsent(game, g -> new int[2])[change > 0 ? 0 : 1]++;
        }
        maxMoney(a);
    }

    /**
     * "game-count" pairs of the wins (k 0) or losses (k 1), as onProfile's readers sum them.
     */
    static String played(Accounts.Account a, int k) {
        State st = of(a);
        StringBuilder b = new StringBuilder();
        synchronized (st) {
            for (Map.Entry<Integer, int[]> e : st.played.entrySet())
                b.append(b.length() > 0 ? "," : "").append(e.getKey()).append('-').append(e.getValue()[k]);
        }
        return b.length() > 0 ? b.toString() : "0-0";
    }

    /**
     * The highest balance the account has held, counting the one it holds now.
     */
    static long maxMoney(Accounts.Account a) {
        State st = of(a);
        synchronized (st) {
            return st.maxMoney = Math.max(st.maxMoney, a.money);
        }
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
     * The unread count and the inbox, sent before the login's success so that its offer to open
     * the mailbox sees the count.
     */
    static void mailbox(Session s) throws IOException {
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
    }

    /**
     * The pushes after a login, once the client has its profile.
     */
    static void loggedIn(Session s) throws IOException {
        StubServer server = s.server;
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
            w.writeInt(XU_CHIP);
            w.writeInt(CHIP_XU);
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
