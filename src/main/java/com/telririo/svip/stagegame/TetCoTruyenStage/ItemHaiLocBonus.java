/*
 * Draws one bonus pick card that starts closed, with its amount and spinning glow hidden. setMoney
 * writes the multiplier text. For type 1 it also turns the card open, shows the glow and reports a
 * loss through BaseInfo when the amount is zero. Other types only show the text on the closed
 * card. reset returns the card to its closed state with the text and glow hidden.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class ItemHaiLocBonus extends Group {
    private TextureRegion txt_open;
    private TextureRegion txt_closed;
    private com.telririo.svip.component.Image image;
    private com.telririo.svip.component.Image img_ef;
    private Label money;
    /**
     * Last amount given to setMoney; reset leaves it as it was.
     */
    private int moneyset = 0 ;

    public ItemHaiLocBonus() {
        txt_open = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi1");
        txt_closed = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi2");
        image = new com.telririo.svip.component.Image(txt_closed);
        setSize(image.getWidth(), image.getHeight());
        img_ef = new com.telririo.svip.component.Image(ResourceManager.shared().atlasTetCoTruyen.findRegion("xoay2"));
        // Centers the glow horizontally, with its top 5 px below the card's top.
        img_ef.setPosition(image.getX(Align.center) - img_ef.getWidth()/2,image.getY(Align.top) - img_ef.getHeight() - 5) ;
        img_ef.setOrigin(Align.center);
        // -3600 degrees over 10 s is ten turns, one per second, repeated without end.
        img_ef.addAction(Actions.forever(Actions.rotateBy(-3600, 10)));
        img_ef.setVisible(false);
        addActor(image);
        addActor(img_ef);

        money = new Label("20", ResourceManager.shared().lbl_tct);
        money.setSize(80, 20);
        money.setAlignment(Align.center);
        // Centers the label on the card, then raises it 30 px.
        money.setPosition(image.getX(Align.center) - money.getWidth()/2, image.getY(Align.center) - money.getHeight()/2 + 30);
        addActor(money);
        money.setVisible(false);
    }

    public void setMoney(final int moneyset, int type) {
        this.moneyset = moneyset;
        money.setText("X" + BaseInfo.formatmoneyNoChar(moneyset));
        if (type == 1) {
            image.setDrawable(new TextureRegionDrawable(txt_open));
            if (this.moneyset == 0) {
                BaseInfo.gI().lose();
            }
            money.setVisible(true);
            img_ef.setVisible(true);
        } else {
            money.setVisible(true);
        }
    }

    public void reset() {
        // Clears only this group's own actions. The glow's rotation belongs to img_ef and keeps
        // going.
        clearActions();
        image.setDrawable(new TextureRegionDrawable(txt_closed));
        money.setVisible(false);
        img_ef.setVisible(false);
    }
}
