/*
 * Plays a particle effect over a translucent full-screen backdrop. Each frame, act moves the
 * effect to this group's centre in stage coordinates and advances it, and draw paints it after the
 * children so it sits above the backdrop. start launches the effect, shows the backdrop when isbkg
 * is set, and after time seconds calls allowCompletion, which lets the emitters finish their live
 * particles and hides the backdrop.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

public class ParticlesSlot extends Group {
    private float time;

    private ParticleEffect particleEffect;
    private Image img;
    private boolean isbkg = true;
    Vector2 acc = new Vector2();

    public ParticlesSlot(String path, int time) {
        this.time = time;
        img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);

        // The 1060 x 640 backdrop centred on (480, 270) lands at (-50, -50), overhanging the 960 x
        // 540 area by 50 on every side.
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        addActor(img);
        particleEffect = new ParticleEffect();
        particleEffect.load(Gdx.files.internal("particle/" + path), Gdx.files.internal("particle/"));
        particleEffect.getEmitters().first().setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        setSize(960, 540);

        // With touch disabled, taps reach the actors under the effect.
        setTouchable(Touchable.disabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        particleEffect.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // acc is reused each frame rather than allocating a new vector; this position replaces the
        // screen-centre position set on the first emitter in the constructor.
        acc.set(this.getWidth() / 2, this.getHeight() / 2);
        localToStageCoordinates(acc);
        particleEffect.setPosition(acc.x, acc.y);
        particleEffect.update(delta);
    }

    public void start() {
        particleEffect.start();
        if (isbkg)
            img.setVisible(true);

        this.addAction(com.telririo.svip.component.Actions.delay(time, com.telririo.svip.component.Actions.run(new Runnable() {
            @Override
            public void run() {
                allowCompletion();
            }
        })));
    }

    public void allowCompletion() {
        particleEffect.allowCompletion();
        img.setVisible(false);
    }

    /**
     * The flag is only read in start, so it must be set before start to take effect.
     */
    public void setIsbkg(boolean isbkg) {
        this.isbkg = isbkg;
    }
}
