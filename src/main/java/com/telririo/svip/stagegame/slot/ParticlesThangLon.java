/*
 * Shows a pulsing centred image on top of a ParticlesSlot that runs for the same time. start
 * launches both, and after time + 0.5 seconds it releases the particles and hides the image. The
 * inner ParticlesSlot already releases its own effect and backdrop at time seconds, so the image
 * stays half a second longer.
 */
package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;

public class ParticlesThangLon extends Group {
    Image image;
    ParticlesSlot particlesSlot;
    private int time;

    public ParticlesThangLon(String path, int time) {
        this.time = time;
        particlesSlot = new ParticlesSlot(path, time);
        Texture texture = new Texture(Gdx.files.internal("particle/imgThanglon.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        image = new Image(texture);

        addActor(particlesSlot);
        addActor(image);
        image.setPosition(480 - image.getWidth() / 2, 270 - image.getHeight() / 2);

        // Pulses between scale 1 and 1.12, taking 1.2 seconds each way; the centre origin set
        // below keeps it growing around its middle.
        image.addAction(com.telririo.svip.component.Actions.forever(com.telririo.svip.component.Actions.sequence(com.telririo.svip.component.Actions.scaleTo(1.12f, 1.12f, 1.2f), com.telririo.svip.component.Actions.scaleTo(1, 1, 1.2f))));
        image.setVisible(false);
        image.setOrigin(Align.center);
    }

    public void start() {
        particlesSlot.start();
        image.setVisible(true);
        this.addAction(com.telririo.svip.component.Actions.delay(time + 0.5f, com.telririo.svip.component.Actions.run(new Runnable() {
            @Override
            public void run() {
                allowCompletion();
            }
        })));
    }

    public void allowCompletion() {
        particlesSlot.allowCompletion();
        image.setVisible(false);
    }
}
