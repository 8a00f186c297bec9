package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Group;

import java.util.ArrayList;

/**
 * A row (or column) of cards laid out within a given width. It starts with a number of card slots,
 * all hidden; slots are filled by setArrCard/addCard and grow when more cards come. Type 0 lets the
 * cards overlap, type 1 keeps them apart while they fit. Only an active array takes touches.
 */
public class ArrayCard extends Group {
    private final ArrayList<Card> cards = new ArrayList<Card>();
    private final boolean isActive;
    private int type;
    private int width;
    private boolean isVertical;

    public ArrayCard(int type, int width, boolean isVertical, int size, boolean isUp, boolean isActive, MainGame game) {
        this.isActive = isActive;
        for (int i = 0; i < size; i++) {
            Card card = newCard();
            card.setUp(isUp);
        }
        setTypeCard(type, width, isVertical);
        setTouchable(isActive ? Touchable.childrenOnly : Touchable.disabled);
    }

    private Card newCard() {
        Card card = new Card();
        card.setVisible(false);
        card.setTouchable(isActive ? Touchable.enabled : Touchable.disabled);
        cards.add(card);
        addActor(card);
        return card;
    }

    public void setTypeCard(int type, int width, boolean isVertical) {
        this.type = type;
        this.width = width;
        this.isVertical = isVertical;
        layout();
    }

    private void layout() {
        float cardW = Math.min(60, width * 0.3f);
        float cardH = cardW * 1.4f;
        int n = getCountCard();
        float step = type == 0 ? cardW * 0.55f : cardW * 1.05f;
        if (n > 1)
            step = Math.min(step, ((isVertical ? width * 1.4f : width) - cardW) / (n - 1));
        int i = 0;
        for (Card card : cards) {
            card.setCardSize(cardW, cardH);
            if (card.isVisible()) {
                if (isVertical)
                    card.setPosition(0, (n - 1 - i) * step);
                else
                    card.setPosition(i * step, 0);
                card.toFront();
                i++;
            }
        }
        setSize(isVertical ? cardW : cardW + Math.max(0, n - 1) * step, isVertical ? cardH + Math.max(0, n - 1) * step : cardH);
    }

    /** Shows exactly these cards, in this order. */
    public void setArrCard(int[] ids) {
        while (cards.size() < ids.length)
            newCard();
        for (int i = 0; i < cards.size(); i++) {
            Card card = cards.get(i);
            if (i < ids.length) {
                card.setId(ids[i]);
                card.setVisible(true);
            } else {
                card.setVisible(false);
            }
        }
        layout();
    }

    /** Adds a card at the end; a face card already in the array is not added twice. */
    public void addCard(int id) {
        int[] now = getArrayCardAllTrue();
        for (int c : now)
            if (c == id && id >= 0 && id < 52)
                return;
        int[] next = new int[now.length + 1];
        System.arraycopy(now, 0, next, 0, now.length);
        next[now.length] = id;
        setArrCard(next);
    }

    /** Takes these cards out; for a hand of backs, takes out as many backs. */
    public void removeCards(int[] ids) {
        ArrayList<Integer> left = new ArrayList<Integer>();
        for (int c : getArrayCardAllTrue())
            left.add(c);
        for (int id : ids) {
            int at = left.indexOf(id);
            for (int i = left.size() - 1; at < 0 && i >= 0; i--)
                if (left.get(i) < 0 || left.get(i) >= 52)
                    at = i;
            if (at >= 0)
                left.remove(at);
        }
        int[] next = new int[left.size()];
        for (int i = 0; i < next.length; i++)
            next[i] = left.get(i);
        setArrCard(next);
    }

    /** The ids of the cards shown. */
    public int[] getArrayCardAllTrue() {
        int[] ids = new int[getCountCard()];
        int i = 0;
        for (Card card : cards)
            if (card.isVisible())
                ids[i++] = card.getId();
        return ids;
    }

    public int getCountCard() {
        int n = 0;
        for (Card card : cards)
            if (card.isVisible())
                n++;
        return n;
    }

    public Card getCardbyPos(int pos) {
        return cards.get(pos);
    }

    public int getSizeArrayCard() {
        return cards.size();
    }

    public void setAllMo(boolean mo) {
        for (Card card : cards)
            card.setMo(mo);
    }

    public void setAllUp(boolean up) {
        for (Card card : cards)
            card.setUp(up);
    }

    public void reset() {
        setArrCard(new int[0]);
    }
}
