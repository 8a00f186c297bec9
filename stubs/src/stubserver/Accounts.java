package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The accounts, kept in memory while the server runs. A new account starts with the balance
 * given by the svip.stub.balance property (default 1,000,000).
 */
public class Accounts {
    public static class Account {
        public long userID;
        public String username, password, nick, displayName, phone = "";
        public int idAvata;
        public byte gioitinh;
        public long money;
        /** The wheel's spins left. */
        public int spins = MiniGames.WHEEL_FREE_SPINS;
        /**
         * The worth of the gifts redeemed.
         */
        public long gifts;
    }

    /**
     * The devices that have registered an account.
     */
    public final Set<String> devices = ConcurrentHashMap.newKeySet();

    private final ConcurrentHashMap<String, Account> byName = new ConcurrentHashMap<String, Account>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Account get(String username) {
        return byName.get(username);
    }

    /**
     * Null when the name is taken.
     */
    public Account create(String username, String password) {
        Account a = new Account();
        a.userID = ids.incrementAndGet();
        a.username = username;
        a.password = password;
        a.nick = username;
        a.displayName = username;
        a.money = Long.getLong("svip.stub.balance", 1000000L);
        return byName.putIfAbsent(username, a) == null ? a : null;
    }

    public List<Account> all() {
        return new ArrayList<Account>(byName.values());
    }
}
