/*
 * Loops three frames from atlasHup at 0.2 seconds each, drawn 140 by 125 at the group's position
 * after the group's own drawing.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.ResourceManager;

public class EffectIcon extends Group {
    private Animation<TextureRegion> animation;
    float stateTime;

    public EffectIcon() {
        TextureRegion frame1 = ResourceManager.shared().atlasHup.findRegion("ef_ic1");
        TextureRegion frame2 = ResourceManager.shared().atlasHup.findRegion("ef_ic2");
        TextureRegion frame3 = ResourceManager.shared().atlasHup.findRegion("ef_ic3");
        TextureRegion[] frames = {frame1, frame2,frame3};
        animation = new Animation(0.2f, frames);
        animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // stateTime is never reset, so the cycle keeps running from the first draw: 0.45 seconds
        // picks ef_ic3 (index 2), and 0.65 gives index 3, which wraps to ef_ic1.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 140, 125);
    }
}
