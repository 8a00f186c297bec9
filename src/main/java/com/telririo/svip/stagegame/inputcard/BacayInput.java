package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.player.BacayPlayer5;

/**
 * The local hand lies under a row of backs (cardHand3Cay); a tap on a card takes its back away, so
 * the player turns the three cards one by one.
 */
public class BacayInput extends InputListener {
    private final Card back;

    public BacayInput(ArrayCard cardHand, Card card, ArrayCard cardHand3Cay, Card back, BacayPlayer5 player) {
        this.back = back;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        back.setVisible(false);
        return true;
    }
}
