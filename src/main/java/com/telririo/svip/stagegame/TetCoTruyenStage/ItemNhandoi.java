/*
 * Draws one closed card in a NhanDoiGroup that reveals a plus-signed amount when setMoney is
 * called. setMoney locks the card against further touches. For type 1 it also flips the card open
 * and, 2 s later, reads the group's isWin. On a win it switches the group to state 2; otherwise it
 * switches to state 3 and reports a loss. reset enables touch again, closes the card, hides the
 * amount and cancels a switch still waiting.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

public class ItemNhandoi extends Group {
    private TextureRegion txt_closed;
    private TextureRegion txt_open;
    private Image image;
    private Label money;
    private NhanDoiGroup nhanDoiGroup;

    public ItemNhandoi(final NhanDoiGroup group) {
        this.nhanDoiGroup = group;
        txt_closed = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi2");
        txt_open = ResourceManager.shared().atlasTetCoTruyen.findRegion("condoi1");
        image = new Image(txt_closed);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        money = new Label("200000", ResourceManager.shared().lbl_tct);

        money.setSize(image.getWidth(), 50);
        money.setOrigin(Align.center);
        money.setFontScale(0.7f);
        money.setAlignment(Align.center);
        money.setColor(Color.YELLOW);
        money.setPosition(image.getX(Align.center) - money.getWidth() / 2, image.getY(Align.center) - money.getHeight() / 2 - 10);
        // This replaces the centered y from the line above, so the amount's bottom sits at y 60.
        money.setY(60);
        addActor(money);
        money.setVisible(false);
    }

    public void reset() {
        // Removes the delayed group switch if it has not fired yet.
        clearActions();
        setTouchable(Touchable.enabled);
        image.setDrawable(new TextureRegionDrawable(txt_closed));
        money.setVisible(false);
    }

    public void setMoney(long money, int type) {
        // Disabled first so the card cannot be picked again while its amount shows.
        setTouchable(Touchable.disabled);

        this.money.setVisible(true);
        this.money.setText("+" + BaseInfo.formatmoneyNoChar(money));
        if (type == 1) {
            System.out.println("nhanDoiGroup = "+nhanDoiGroup.isWin);
            image.setDrawable(new TextureRegionDrawable(txt_open));
                // isWin is read when the 2 s delay ends, not when setMoney runs, so the group's
                // state at that moment decides between states 2 and 3.
                addAction(Actions.delay(2, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (nhanDoiGroup.isWin) {
                            nhanDoiGroup.setGroup(2);
                        } else {
                            nhanDoiGroup.setGroup(3);
                            BaseInfo.gI().lose();
                        }
                    }
                })));
        }
    }
}
