/*
 * Plays a six-frame looping animation from the atlasThuycung atlas, drawn over a fixed 960 by 540
 * area at the group's position after the group's own drawing. The clock moves forward by the frame
 * delta only when draw runs, so the animation is paused while the actor is not drawn, and start
 * rewinds it to the first frame.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.ResourceManager;

public class EffTienBayNoHu extends Group {
    private Animation<TextureRegion> animation;
    float stateTime;

    public EffTienBayNoHu() {
        TextureRegion frame0 = ResourceManager.shared().atlasThuycung.findRegion("tienchay0");
        TextureRegion frame1 = ResourceManager.shared().atlasThuycung.findRegion("tienchay1");
        TextureRegion frame2 = ResourceManager.shared().atlasThuycung.findRegion("tienchay2");
        TextureRegion frame3 = ResourceManager.shared().atlasThuycung.findRegion("tienchay3");
        TextureRegion frame4 = ResourceManager.shared().atlasThuycung.findRegion("tienchay4");
        TextureRegion frame5 = ResourceManager.shared().atlasThuycung.findRegion("tienchay5");

        TextureRegion[] frames = {frame0, frame1,frame2,frame3,frame4,frame5};
        // At 0.1 seconds a frame the six frames cycle every 0.6 seconds; in LOOP mode a stateTime
        // of 0.65 gives index 6, which wraps to frame0.
        animation = new Animation(0.1f, frames);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        setSize(960, 540);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.getDeltaTime();
        // The size is fixed at 960 by 540 here, so changing the actor's size does not change what
        // is drawn.
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 960f, 540f);
    }

    public void start() {
        // Only rewinds the clock; it does not add, show or reposition the actor.
        stateTime = 0;
    }
}
