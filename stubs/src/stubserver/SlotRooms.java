package stubserver;

/**
 * The four rooms of each slot game (21 and 22): a stake per line and a jackpot that grows with
 * every spin and falls back to its seed when won.
 */
public class SlotRooms {
    public static final long[] STAKES = {100, 1000, 5000, 10000};
    public static final String[][] NAMES = {
            {"Phòng 100", "Phòng 1K", "Phòng 5K", "Phòng 10K"},
            {"Cua Biển", "Cá Heo", "Cá Mập", "Cá Tiên"}};
    private final long[][] jackpots = new long[2][4];

    public SlotRooms() {
        for (int g = 0; g < 2; g++)
            for (int r = 0; r < 4; r++)
                jackpots[g][r] = seed(r + 1);
    }

    static int index(int game) {
        return game == 21 ? 0 : 1;
    }

    public static long stake(int room) {
        return STAKES[room - 1];
    }

    public static String name(int game, int room) {
        return NAMES[index(game)][room - 1];
    }

    /** The room within a line of text: "phòng 1K", "phòng Cua Biển". */
    public static String inText(int game, int room) {
        return "phòng " + name(game, room).replaceFirst("^Phòng ", "");
    }

    public static long seed(int room) {
        return stake(room) * 5000;
    }

    public synchronized long jackpot(int game, int room) {
        return jackpots[index(game)][room - 1];
    }

    public synchronized long add(int game, int room, long amount) {
        return jackpots[index(game)][room - 1] += amount;
    }

    /**
     * Pays the jackpot out and seeds it again; returns what was paid.
     */
    public synchronized long win(int game, int room) {
        long paid = jackpots[index(game)][room - 1];
        jackpots[index(game)][room - 1] = seed(room);
        return paid;
    }
}
