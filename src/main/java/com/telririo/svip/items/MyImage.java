/*
 * An Image that can also loop a frame animation. The frame-array constructor shows the first frame
 * and builds the animation. start switches playback on or off, and act advances it on each stage
 * tick by swapping in the current frame. Every other constructor only forwards to the parent
 * Image.
 */
package com.telririo.svip.items;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class MyImage extends Image{
    TextureRegion curFrame;

    private boolean isStart;
    Animation<TextureRegion> animation;
    float dura;
    /**
     * frames must hold at least one region, because the first one becomes the still drawable. The
     * origin is centred so that rotation and scaling pivot on the middle.
     */
    public MyImage(TextureRegion[] frames, float frameDuration) {
        super(frames[0]);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        isStart = false;
        animation = new Animation<TextureRegion>(frameDuration, frames);
        dura = 0;
    }
    public MyImage(String regionName) {
        super(ResourceManager.shared().atlasSvip.findRegion(regionName));
    }
    public MyImage () {
    }

    public MyImage(NinePatch patch) {
        super(patch);
    }

    public MyImage(TextureRegion region) {
        super(region);
    }

    public MyImage(Texture texture) {
        super(texture);
    }

    public MyImage(Skin skin, String drawableName) {
        super(skin, drawableName);
    }

    public MyImage(Drawable drawable) {
        super(drawable);
    }

    public MyImage(Drawable drawable, Scaling scaling) {
        super(drawable, scaling);
    }

    public MyImage(Drawable drawable, Scaling scaling, int align) {
        super(drawable, scaling, align);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isStart) {
            dura += delta;
            // A looping key frame uses index (int)(dura / frameDuration) modulo the frame count.
            // With 0.1 s frames and four regions, dura 0.45 gives index 4 mod 4 = 0, the first
            // frame again.
            curFrame = animation.getKeyFrame(dura, true);
            setDrawable(new TextureRegionDrawable(curFrame));
        } else {
            // Resetting the clock while stopped makes the next start begin from the first frame.
            if (dura != 0)  dura = 0;
        }
    }

    /**
     * start(true) relies on the animation, which only the frame-array constructor creates.
     */
    public void start (boolean start) {
        this.isStart = start;
    }
}
