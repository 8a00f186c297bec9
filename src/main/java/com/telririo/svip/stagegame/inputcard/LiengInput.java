package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.player.LiengPlayer5;

/**
 * A tap turns one of the local player's cards over, face down or face up again.
 */
public class LiengInput extends InputListener {
    private final Card card;

    public LiengInput(LiengPlayer5 player, ArrayCard arrayCard, Card card) {
        this.card = card;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        card.setUp(!card.isUp());
        return true;
    }
}
