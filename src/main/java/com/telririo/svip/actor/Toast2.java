/*
 * A self-fading toast: a background image under a centred label, both sized to the text plus
 * padding; it stays hidden and untouchable until showToast runs.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A short message near the bottom of the screen that fades out by itself. It takes no touches.
 */
public class Toast2 extends Group {
    private Image bkg;
    private Label label;

    public Toast2() {
        bkg = new Image(ResourceManager.shared().chan_toast);
        label = new Label("", FontManager.getInstance().lblFont20);
        label.setAlignment(Align.center);
        addActor(bkg);
        addActor(label);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    /**
     * Shows text for the given number of seconds; callable from any thread.
     */
    public void showToast(final String text, final int seconds) {
        // The work is posted to the render thread, so callers on other threads never touch the
        // actors directly.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                label.setText(text);
                // Pads the text by 60 across and 24 down; the background and the group take the
                // same size.
                label.setSize(label.getPrefWidth() + 60, label.getPrefHeight() + 24);
                bkg.setSize(label.getWidth(), label.getHeight());
                setSize(label.getWidth(), label.getHeight());
                // Centred on x 480, 70 above the bottom.
                setPosition(480 - getWidth() / 2, 70);
                // Clearing actions and resetting alpha restarts a toast still fading from an
                // earlier call, so the old fade cannot hide the new text.
                clearActions();
                getColor().a = 1;
                setVisible(true);
                toFront();
                // Stays for the given seconds, fades over half a second, then hides.
                addAction(Actions.sequence(Actions.delay(seconds), Actions.fadeOut(0.5f), Actions.visible(false)));
            }
        });
    }
}
