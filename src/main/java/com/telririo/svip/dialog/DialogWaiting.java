/*
 * Animates a spinner by stepping through the waiting frames of ResourceManager, driven by the time
 * that act accumulates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;

/**
 * The spinner shown while a request is under way.
 */
public class DialogWaiting extends BaseDialog {
    public DialogWaiting(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new BaseGroup(mainGame, this) {
            private Image spinner;
            private float time;
            private int frame;

            @Override
            public void initGroup() {
                spinner = new Image(ResourceManager.shared().waiting[0]);
                spinner.setSize(80, 80);
                // The group takes the spinner's size, so the centred origin falls on the spinner's
                // middle.
                setSize(spinner.getWidth(), spinner.getHeight());
                setOrigin(Align.center);
                addActor(spinner);
            }

            @Override
            public void act(float delta) {
                super.act(delta);
                time += delta;
                // The frame advances twelve times a second and wraps: with 8 frames, 0.5 s gives
                // frame 6 and 1.0 s gives 12 % 8 = 4.
                int f = (int) (time * 12) % ResourceManager.shared().waiting.length;
                // A new drawable is made only when the frame index changes, not on every act call.
                if (f != frame) {
                    frame = f;
                    spinner.setDrawable(new TextureRegionDrawable(ResourceManager.shared().waiting[frame]));
                }
            }
        };
    }

    @Override
    public void hide() {
        // The flag is cleared before the base hide, so isShowing is already false while that hide
        // runs.
        isShowing = false;
        super.hide();
    }
}
