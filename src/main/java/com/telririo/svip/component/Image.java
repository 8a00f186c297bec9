/*
 * Image subclass whose constructors each pass their arguments straight to the matching libGDX
 * constructor. An image can be built from a nine-patch, region, texture, skin drawable name or
 * drawable. The drawable forms can also take a scaling and an alignment.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class Image extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    /**
     * Starts with no drawable; one can be set later.
     */
    public Image() {
        super();
    }

    public Image(NinePatch patch) {
        super(patch);
    }

    public Image(TextureRegion region) {
        super(region);
    }

    public Image(Texture texture) {
        super(texture);
    }

    public Image(Skin skin, String drawableName) {
        super(skin, drawableName);
    }

    public Image(Drawable drawable) {
        super(drawable);
    }

    public Image(Drawable drawable, Scaling scaling) {
        super(drawable, scaling);
    }

    public Image(Drawable drawable, Scaling scaling, int align) {
        super(drawable, scaling, align);
    }
}
