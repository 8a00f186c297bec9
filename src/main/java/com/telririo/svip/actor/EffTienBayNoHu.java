package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.ResourceManager;

/**
 * Full-screen looping animation drawn at this actor's position.
 */
public class EffTienBayNoHu extends Group {
    private Animation<TextureRegion> animation;
    float stateTime;

    public EffTienBayNoHu() {
        TextureRegion f1 = ResourceManager.shared().atlasThuycung.findRegion("tienchay0");
        TextureRegion f2 = ResourceManager.shared().atlasThuycung.findRegion("tienchay1");
        TextureRegion f3 = ResourceManager.shared().atlasThuycung.findRegion("tienchay2");
        TextureRegion f4 = ResourceManager.shared().atlasThuycung.findRegion("tienchay3");
        TextureRegion f5 = ResourceManager.shared().atlasThuycung.findRegion("tienchay4");
        TextureRegion f6 = ResourceManager.shared().atlasThuycung.findRegion("tienchay5");

        TextureRegion[] frames2 = {f1, f2,f3,f4,f5,f6};
        // Six frames at 0.1 s each, so one loop lasts 0.6 s.
        animation = new Animation(0.1f, frames2);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        // Matches the 960x540 draw size below, so the bounds and the drawn area agree.
        setSize(960, 540);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Time only advances on frames where this actor is drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), 960f, 540f);
    }

    public void start() {
        stateTime = 0;
    }
}
