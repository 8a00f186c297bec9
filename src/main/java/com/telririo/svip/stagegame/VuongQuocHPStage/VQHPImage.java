/*
 * Shows one reel symbol from the atlas chosen by type, together with the symbol id that VQHPTable
 * compares to score paylines. Touching it pulses its scale, and runActionWin pulses it longer at
 * full opacity. setMo dims it or restores it.
 */
package com.telririo.svip.stagegame.VuongQuocHPStage;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.InputListener;
import com.telririo.svip.controller.ResourceManager;

public class VQHPImage extends Group {
    private Image image;
    private int id = 0;
    private TextureAtlas atlas;

    /**
     * type must be 1 or 2, the only values that pick an atlas; setValue later replaces the
     * starting region.
     */
    public VQHPImage(int type) {
        if (type == 1) atlas = ResourceManager.shared().atlasHup;
        else if (type == 2) atlas = ResourceManager.shared().atlasThuycung;
        image = new Image(atlas.findRegion("ic_a1"));
        image.setSize(123, 125);
        addActor(image);
        setSize(140, 125);
        // Centers the 123x125 image vertically in the 140x125 group; with equal heights this gives
        // y 0.
        image.setY(getHeight() / 2 - image.getHeight() / 2);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f),Actions.scaleTo(1.0f, 1.0f, 0.2f)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

    }
    public void setValue(TextureRegion textureRegion, int id) {
        // Wraps a new TextureRegion built from the given one, and stores id, which getId returns
        // for line scoring.
        image.setDrawable(new TextureRegionDrawable(new TextureRegion(textureRegion)));
        this.id = id;
    }
    public int getId() {
        return id;
    }
    public void runActionWin() {
        // Undoes any dimming from setMo(true) before the one-second pulse.
        setMo(false);
        addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1.0f, 1.0f, 0.5f)));
    }
    public void setMo(boolean isMo){
        if(isMo){
            addAction(Actions.alpha(0.4f));
        }else {
            addAction(Actions.alpha(1.0f));
        }
    }
}
