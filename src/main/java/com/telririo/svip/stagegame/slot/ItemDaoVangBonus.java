/*
 * Builds a tappable bonus item from a button image, a rotating glow behind it and a hidden amount
 * label, all inside an inner group that sits offset within this actor. A tap sends one lucky
 * request and disables the sibling items. setMoney then shows an amount in one of two styles: type
 * 1 keeps the normal image, turns the glow on and slides the label in, while any other type shows
 * the disabled image with the glow off. resetData hides the amount and the glow, restores the
 * normal image and re-enables touch on this item alone.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * A tappable bonus item. One tap sends a lucky request and disables touch on every gem of the
 * panel until resetData runs. setMoney then shows the returned amount.
 */
public class ItemDaoVangBonus extends Group {
    private Image bg;
    private Image ef;
    private Label lblMoney;
    private Image btn_item;
    private Group group;
    private int heso = 0;

    public ItemDaoVangBonus() {
        group = new Group();

        bg = new Image(ResourceManager.shared().atlasThuycung.findRegion("bg_item_daovang2"));
        btn_item = new Image(ResourceManager.shared().atlasThuycung.findRegion("item_daovang2"));

        btn_item.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.sendLucky();
                // Touch is disabled on every gem of the panel, so further taps send no more
                // requests before the reply. Only resetData turns touch back on.
                for (Actor gem : getParent().getChildren())
                    if (gem instanceof ItemDaoVangBonus) gem.setTouchable(Touchable.disabled);
            }
        });
        ef = new Image(ResourceManager.shared().atlasThuycung.findRegion("ef_bonus"));
        ef.setOrigin(Align.center);
        // Centres the glow on the button: btn_item sits at (0, 0), so its centre is half its size,
        // and subtracting half the glow's size lines the two centres up.
        ef.setPosition(btn_item.getX(Align.center) - ef.getWidth() / 2, btn_item.getY(Align.center) - ef.getHeight() / 2);
        // A turn of -3600 degrees over 10 seconds is -360 degrees per second, one full clockwise
        // turn each second, repeated forever; it is only seen while the glow is visible.
        ef.addAction(com.telririo.svip.component.Actions.forever(com.telririo.svip.component.Actions.rotateBy(-3600f, 10f)));
        ef.setVisible(false);

        // The glow is added before the button so it draws behind it; lblMoney, added last further
        // down, draws on top of both.
        group.addActor(ef);
        group.addActor(btn_item);

        lblMoney = new Label("+4000", ResourceManager.shared().lbldialog_tct);
        lblMoney.setColor(Color.YELLOW);
        // Giving the label the button's width with centred alignment keeps the amount centred over
        // the item whatever its digit count.
        lblMoney.setWidth(btn_item.getWidth());
        lblMoney.setOrigin(Align.center);
        lblMoney.setAlignment(Align.center);
        lblMoney.setFontScale(0.8f);
        lblMoney.setY(7);
        lblMoney.setVisible(false);

        addActor(group);
        setSize(btn_item.getWidth(), btn_item.getHeight());

        group.addActor(lblMoney);
        group.setSize(btn_item.getWidth(), btn_item.getHeight());

        // The group has the same size as this actor, so the centring terms cancel and the group
        // lands at (5, 10).
        group.setPosition(getWidth() / 2 - group.getWidth() / 2 + 5, getHeight() / 2 - group.getHeight() / 2 + 10);
    }

    /**
     * Đặt tiền dào bonus
     */
    public void setMoney(long money, int type) {
        if (type == 1) {
            lblMoney.setVisible(true);
            lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(money));
            lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(money));
            // Starts the label 25 below its resting height and slides it to (0, -5) in 0.3
            // seconds; the moveTo also sets x to 0.
            lblMoney.setY(-30);
            lblMoney.addAction(com.telririo.svip.component.Actions.moveTo(0, -5, 0.3f));

            lblMoney.setColor(Color.WHITE);
            btn_item.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("item_daovang2")));
            ef.setVisible(true);
        } else {
            lblMoney.setText("+" + BaseInfo.formatmoneyNoChar(money));
            lblMoney.setVisible(true);
            lblMoney.setColor(Color.WHITE);
            lblMoney.setY(-5);
            btn_item.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("item_daovang2_dis")));
            ef.setVisible(false);
        }

    }

    public void resetData() {
        setTouchable(Touchable.enabled);
        lblMoney.setVisible(false);
        ef.setVisible(false);
        btn_item.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasThuycung.findRegion("item_daovang2")));
    }


    public void setHeso(int heso) {
        this.heso = heso;
    }


}
