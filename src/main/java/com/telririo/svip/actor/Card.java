package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

/**
 * One playing card. The id is suit * 13 + rank (0..51); any other id shows the back. The card type
 * tells how a rank index reads: type 0 counts from the ace (A, 2 .. K), type 1 from the two (2 .. K, A).
 */
public class Card extends Group {
    private static int cardType;

    private final Image image;
    private int id = -1;
    private boolean isUp = true;
    public boolean isSelected;

    public Card() {
        image = new Image(ResourceManager.shared().card[52]);
        addActor(image);
        setCardSize(50, 70);
    }

    public static void setCardType(int type) {
        cardType = type;
    }

    public void setCardSize(float width, float height) {
        setSize(width, height);
        image.setSize(width, height);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        isUp = true;
        setSelected(false);
        setMo(false);
        show();
    }

    /** Face up shows the card's face, face down its back. */
    public void setUp(boolean up) {
        isUp = up;
        show();
    }

    public boolean isUp() {
        return isUp && id >= 0 && id < 52;
    }

    /** A selected card stands a little higher than the others. */
    public void setSelected(boolean selected) {
        if (selected != isSelected)
            image.setY(selected ? getHeight() / 4 : 0);
        isSelected = selected;
    }

    /** A dimmed card is out of the play. */
    public void setMo(boolean mo) {
        image.setColor(mo ? Color.GRAY : Color.WHITE);
    }

    private void show() {
        image.setDrawable(new TextureRegionDrawable(ResourceManager.shared().card[isUp() ? id : 52]));
        image.setSize(getWidth(), getHeight());
    }
}
