// Part of the stand-in server: register, log in, guest play, password recovery and the after-login requests.
package stubserver;

import com.telririo.svip.clientservice.ProcessHandler;
import com.telririo.svip.clientservice.SendData;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToLongFunction;

/**
 * Register, log in, guest play, and the requests the client sends right after logging in. A second
 * registration from a device is warned unless forced. Settings: svip.stub.update
 * ("TYPE|LINK|MESSAGE") sends an update notice on connecting; after login svip.stub.alert sends the
 * ticker's text and svip.stub.active ("NOTICE|SMS|NUMBER") offers activation.
 */
public class Login {
    static final String LINK = "http://127.0.0.1/";

    static void register(StubServer server) {
        server.on(SendData.REGISTER, (s, in) -> {
            String username = in.readUTF();
            String password = in.readUTF();
            String device = in.readUTF();
            boolean force = in.readBoolean();
            if (!force && server.accounts.devices.contains(device) && server.accounts.get(username) == null)
                s.send(ProcessHandler.ON_REG_WARNING, w -> w.writeUTF(
                        "Thiết bị này đã đăng ký một tài khoản. Bạn vẫn muốn đăng ký thêm tài khoản?"));
            else if (server.accounts.create(username, password) == null)
                s.send(ProcessHandler.ON_REG_FAIL, w -> w.writeUTF("Tên đăng nhập đã tồn tại!"));
            else {
                server.accounts.devices.add(device);
                s.send(ProcessHandler.ON_REG_SUCCESS, w -> {
                });
            }
        });
        server.on(SendData.LOGIN, (s, in) -> {
            Accounts.Account a = server.accounts.get(in.readUTF());
            String password = in.readUTF();
            if (a == null || !a.password.equals(password)) {
                s.send(ProcessHandler.ON_LOGIN_FAIL, w -> {
                    w.writeInt(0);
                    w.writeUTF("Tài khoản hoặc mật khẩu không đúng");
                });
                return;
            }
            loggedIn(s, a);
        });
        server.on(SendData.LOGIN_DU_KHACH, (s, in) -> {
            String name = "guest" + Integer.toHexString(in.readUTF().hashCode());
            server.accounts.create(name, "");
            loggedIn(s, server.accounts.get(name));
        });
        server.on(SendData.GET_PASS, (s, in) -> {
            Accounts.Account a = server.accounts.get(in.readUTF());
            if (a == null)
                s.send(ProcessHandler.ON_MESSAGE_SERVER, w -> w.writeUTF("Tên đăng nhập không tồn tại!"));
            else
                s.send(ProcessHandler.ON_GET_PASS, w -> {
                    w.writeUTF("MK " + a.nick);
                    w.writeUTF("8077");
                });
        });
        server.on(SendData.GET_PHONE_CSKH, (s, in) -> {
            s.send(ProcessHandler.ON_GET_PHONE_CSKH, w -> {
                w.writeUTF("0900000000,0900000001,support@mail.example,support@mail.example," + LINK + ",0");
                w.writeUTF(LINK);
                w.writeByte(1);
                w.writeUTF(LINK);
            });
            String[] update = setting("svip.stub.update");
            if (update != null)
                s.send(ProcessHandler.ON_UPDATE_VERSION, w -> {
                    w.writeByte(Byte.parseByte(update[0].trim()));
                    w.writeUTF(update[1]);
                    w.writeUTF(update[2]);
                });
        });
        server.on(SendData.SEND_SMS_SYNTAX, (s, in) -> s.send(ProcessHandler.ON_INFO_SMS, w -> {
            w.writeByte(1);
            w.writeUTF("Viettel");
            w.writeUTF("NAP " + s.account.nick);
            w.writeShort(8677);
            w.writeUTF("Viettel");
            w.writeUTF("NAP " + s.account.nick);
            w.writeShort(8777);
            w.writeUTF("");
            w.writeInt(0);
        }));
        server.on(SendData.SEND_SMS_9029, (s, in) -> {
            in.readInt();
            s.send(ProcessHandler.ON_SMS9029, w -> {
                for (String telco : new String[]{"VT", "MB", "VN"}) {
                    w.writeByte(2);
                    for (int k = 1; k <= 2; k++) {
                        w.writeUTF(k * 10000 + "");
                        w.writeUTF(telco + " NAP" + k + " " + s.account.nick);
                        w.writeShort(9029);
                        w.writeLong(k * 10000L);
                    }
                }
            });
        });
        server.on(SendData.SEND_FIREBASE_ID, (s, in) -> in.readUTF());
        server.on(SendData.GET_TOP_GAME, (s, in) -> {
            s.send(ProcessHandler.ON_TOP, w -> writeTop(server, w, a -> a.money));
            s.send(ProcessHandler.ON_TOP_GIFT, w -> writeTop(server, w, a -> a.gifts));
        });
        server.on(SendData.UPDATE_VERSION_NEW, (s, in) -> {
            in.readByte();
            s.send(ProcessHandler.ON_UPDATE_VERSION_NEW, w -> w.writeUTF(LINK));
        });
    }

    /**
     * The accounts with the most of a figure (the balance, or the worth of the gifts redeemed), at
     * most ten: name, avatar, figure.
     */
    static void writeTop(StubServer server, DataOutputStream w, ToLongFunction<Accounts.Account> figure)
            throws IOException {
        List<Accounts.Account> all = server.accounts.all();
        all.sort(Comparator.comparingLong(figure).reversed());
        int n = Math.min(10, all.size());
        w.writeByte(n);
        for (int i = 0; i < n; i++) {
            w.writeUTF(all.get(i).displayName);
            w.writeInt(all.get(i).idAvata);
            w.writeLong(figure.applyAsLong(all.get(i)));
        }
    }

    /**
     * The three '|'-separated fields of a setting, or null when it is not given.
     */
    static String[] setting(String name) {
        String[] f = System.getProperty(name, "").split("\\|", 3);
        return f.length == 3 ? f : null;
    }

    static void loggedIn(Session s, Accounts.Account a) throws IOException {
        s.account = a;
        Account.mailbox(s);
        s.send(ProcessHandler.ON_LOGIN_SUCCESS, w -> {
            w.writeUTF(LINK);
            w.writeUTF("MK " + a.nick);
            w.writeUTF("8077");
            w.writeByte(1);
        });
        sendProfile(s);
        Account.loggedIn(s);
        String alert = System.getProperty("svip.stub.alert");
        if (alert != null)
            s.send(ProcessHandler.ON_GET_ALERT_LINK, w -> w.writeUTF(alert));
        String[] active = setting("svip.stub.active");
        if (active != null)
            s.send(ProcessHandler.ON_ACTIVE, w -> {
                for (String field : active)
                    w.writeUTF(field);
            });
    }

    static void sendProfile(Session s) throws IOException {
        Accounts.Account a = s.account;
        s.send(ProcessHandler.ON_PROFILE, w -> {
            w.writeUTF(a.nick);
            w.writeLong(a.userID);
            w.writeLong(a.money);
            w.writeUTF(a.displayName);
            w.writeUTF("");
            w.writeInt(a.idAvata);
            w.writeLong(0);
            w.writeLong(0);
            w.writeLong(0);
            w.writeLong(0);
            w.writeUTF(Account.played(a, 0));
            w.writeUTF(Account.played(a, 1));
            w.writeLong(Account.maxMoney(a));
            w.writeInt(0);
            w.writeUTF(java.time.LocalDateTime.now().withNano(0).toString());
            w.writeByte(a.gioitinh);
            w.writeUTF(a.phone);
            w.writeByte(0);
            w.writeUTF(java.time.LocalDate.now().toString());
            w.writeUTF("127.0.0.1");
            w.writeUTF("");
        });
    }
}
