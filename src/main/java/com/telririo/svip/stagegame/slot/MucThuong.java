/*
 * Builds one row of a prize table: a background picked by type (0 or any other value), the icon
 * for d scaled down, and three orange labels stacked to the right of the icon. setValue fills the
 * labels from top to bottom and hides the third when its text is empty; setImage swaps only the
 * icon picture.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.EffectIcon;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class MucThuong extends Group {
    private Image bg;
    private Image item;
    private Label lbl1;
    private Label lbl2;
    private Label lbl3;
    private EffectIcon effectIcon;

    public MucThuong(int d, int type) {
        String name_icon_set = "ic_d" + d;
        String bg_thuong = "";
        if (type == 0) {
            bg_thuong = "bg_bangthuong1";
        } else {
            bg_thuong = "bg_bangthuong2";
        }

        bg = new Image(ResourceManager.shared().atlasThuycung.findRegion(bg_thuong));
        setSize(bg.getWidth(), bg.getHeight());
        item = new Image(new TextureRegion(ResourceManager.shared().atlasThuycung.findRegion(name_icon_set)));
        item.setOrigin(0, 1);
        if (type == 0) {
            item.setSize(item.getWidth() * 0.8f, item.getHeight() * 0.8f);
        } else {
            item.setSize(item.getWidth() * 0.7f, item.getHeight() * 0.7f);
        }
        // Centres the icon vertically in the background, 2 px from the left edge; since bg sits at
        // (0, 0), its centre y is half its height.
        item.setPosition(2, bg.getY(Align.center) - item.getHeight() / 2);

        lbl1 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl1.setColor(Color.ORANGE);
        lbl2 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl2.setColor(Color.ORANGE);
        lbl3 = new Label("AAAAAAAAAAA", FontManager.getInstance().lblFontBold14);
        lbl3.setColor(Color.ORANGE);
        if (type == 0) {
            lbl3.setPosition(item.getX(Align.right) + 2, 25);
        } else {
            lbl3.setPosition(item.getX(Align.right) + 5, 15);
        }
        // lbl3 is the lowest label, and lbl2 and lbl1 sit 25 and 50 above it, so type 0 gives y
        // 25, 50, 75 and other types give 15, 40, 65.
        lbl2.setPosition(lbl3.getX(), lbl3.getY() + 25);
        lbl1.setPosition(lbl2.getX(), lbl2.getY() + 25);

        addActor(bg);
        addActor(item);

        addActor(lbl1);
        addActor(lbl2);
        addActor(lbl3);


    }

    public void setValue(String lbl1, String lbl2, String lbl3) {
        this.lbl1.setText(lbl1);
        this.lbl2.setText(lbl2);
        this.lbl3.setText(lbl3);
        // Only the third label can hide; an empty first or second text leaves a blank slot with
        // the same spacing.
        if (lbl3.length() < 1) {
            this.lbl3.setVisible(false);
        } else {
            this.lbl3.setVisible(true);
        }
    }

    public void setImage(TextureRegion textureRegion) {
        item.setDrawable(new TextureRegionDrawable(textureRegion));
    }

}
