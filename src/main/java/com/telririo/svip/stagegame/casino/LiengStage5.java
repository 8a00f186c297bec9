package com.telririo.svip.stagegame.casino;

import com.telririo.svip.base.ABSUser;
import com.telririo.svip.player.LiengPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.BetStage;

import java.util.Arrays;

/**
 * Liêng (game 5): nine LiengPlayer5 seats.
 */
public class LiengStage5 extends BetStage {

    public LiengStage5(MainScreen screen) {
        super(screen, 9);
    }

    @Override
    protected ABSUser createPlayer(int i) {
        return new LiengPlayer5(i, this);
    }

    /**
     * The score of a three-card hand; a higher score beats a lower one. Three of a kind (sáp) gives
     * 400 plus its rank, a run of three (liêng, A-2-3 lowest, Q-K-A highest) 300 plus its top card,
     * three face cards J/Q/K (ảnh) 200, anything else its points: A is 1, 2 to 9 count their value,
     * 10 and the face cards 0, the sum taken mod 10. Ranks count the ace highest (2 = 1 .. A = 13).
     * A hand that is not three known cards scores 0.
     */
    public static int tinhDiem(int[] cards) {
        if (cards == null || cards.length != 3)
            return 0;
        int[] r = new int[3];
        for (int i = 0; i < 3; i++) {
            if (cards[i] < 0 || cards[i] >= 52)
                return 0;
            r[i] = cards[i] % 13;
        }
        Arrays.sort(r);
        if (r[0] == r[2])
            return 400 + (r[0] == 0 ? 13 : r[0]);
        if (r[0] == 0 && r[1] == 11 && r[2] == 12)
            return 300 + 13;
        if (r[1] == r[0] + 1 && r[2] == r[1] + 1)
            return 300 + r[2];
        if (r[0] >= 10)
            return 200;
        int points = 0;
        for (int x : r)
            points += x <= 8 ? x + 1 : 0;
        return points % 10;
    }
}
