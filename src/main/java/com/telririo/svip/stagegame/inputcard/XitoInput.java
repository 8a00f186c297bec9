package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.player.XitoPlayer;
import com.telririo.svip.stagegame.casino.XiToStage;

/**
 * A tap on one of the local player's cards picks it, a second tap puts it back; only one card of
 * the hand is picked at a time.
 */
public class XitoInput extends InputListener {
    private final ArrayCard arrayCard;
    private final Card card;

    public XitoInput(XitoPlayer player, XiToStage stage, ArrayCard arrayCard, Card card) {
        this.arrayCard = arrayCard;
        this.card = card;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean select = !card.isSelected;
        for (int i = 0; i < arrayCard.getSizeArrayCard(); i++)
            arrayCard.getCardbyPos(i).setSelected(false);
        card.setSelected(select);
        return true;
    }
}
