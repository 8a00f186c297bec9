package com.telririo.svip.stagegame.casino;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.player.XitoPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.BetStage;

/**
 * Xì tố (game 2): five XitoPlayer seats; before the betting each player shows one of the first two cards.
 */
public class XiToStage extends BetStage {

    public MyButton btn_lat;

    public XiToStage(MainScreen screen) {
        super(screen, 5);
        // the pot line goes above the badge of the user's hand kind, which rises over the cards
        lbl_pot.setY(240);
        btn_lat = tableButton("Lật", 285, 190, () -> {
            for (int i = 0; i < players[0].cardHand.getCountCard(); i++)
                if (players[0].cardHand.getCardbyPos(i).isSelected)
                    SendData.onCardFlip((byte) i);
        });
    }

    /** The player picks one of the first two cards with XitoInput and shows it with Lật. */
    @Override
    public void startFlip(byte seconds, long time) {
        super.startFlip(seconds, time);
        post(() -> btn_lat.setVisible(!BaseInfo.gI().isView));
    }

    @Override
    public void onCardFlip(byte index) {
        super.onCardFlip(index);
        post(() -> btn_lat.setVisible(false));
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_lat.setVisible(false);
    }

    @Override
    protected ABSUser createPlayer(int i) {
        return new XitoPlayer(i, this);
    }
}
