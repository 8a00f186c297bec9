/*
 * Shows one icon tile that can swap its picture, carry an id, dim or pulse. The group takes the
 * size of the "ic1" region, with a hidden effect image of the same size on top. setValue replaces
 * the picture and id. setMo switches alpha between 0.4 and 1. runActionWin restores full alpha
 * before a scale pulse.
 */
package com.telririo.svip.stagegame.TetCoTruyenStage;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class TCTImage extends Group{
    private int id = 0;
    private TextureAtlas atlas = ResourceManager.shared().atlasTetCoTruyen;
    private Image image = new Image(atlas.findRegion("ic1"));
    private Image ef_special;

    public TCTImage(int index) {
        setSize(image.getWidth(),image.getHeight());
        // The centre origin makes the scale pulse grow from the middle of the icon.
        image.setOrigin(Align.center);
        addActor(image);

        ef_special = new Image(atlas.findRegion("ic1_ef"));
        ef_special.setSize(getWidth(),getHeight());
        ef_special.setVisible(false);
        addActor(ef_special);

        image.setY(getHeight()/2 - image.getHeight()/2);
        ef_special.setPosition(image.getX(),image.getY());
    }

    public void setValue(TextureRegion textureRegion, int id){
        // Wraps a new TextureRegion copied from the given one, so the caller's region object is
        // not shared.
        image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureRegion)));
        this.id = id;
    }
    public int getId(){
       return id;
    }
    public void runActionWin(){
        setMo(false);
        // Grows to 1.1 over 0.5 s and shrinks back over 0.5 s, one second in all.
        image.addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f),Actions.scaleTo(1f,1f,0.5f)));
    }

    public void setMo(boolean isMo){
        if(isMo)
        addAction(Actions.alpha(0.4f));
        else
            addAction(Actions.alpha(1f));
    }

}
