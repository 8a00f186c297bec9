/*
 * A clipped 480x30 strip that scrolls one label from right to left forever at 60 pixels per
 * second; setText replaces the text and restarts the run from the right edge.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.GameStage;

/**
 * A news ticker: the text runs from right to left across a 480x30 strip, over and over.
 */
public class TextNoti extends Group {
    private Label text;

    public TextNoti(GameStage stage) {
        setSize(480, 30);
        setTouchable(Touchable.disabled);
        text = new Label("", ResourceManager.shared().lblStyleTahoma16);
        addActor(text);
    }

    public void setText(String noti) {
        text.setText(noti);
        text.pack();
        text.clearActions();
        text.setPosition(getWidth(), (getHeight() - text.getHeight()) / 2);
        // The text travels from x = 480 to x = minus its width, so a 120-wide text covers 600 and
        // takes 600 / 60 = 10 seconds before jumping back.
        float distance = getWidth() + text.getWidth();
        text.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(-text.getWidth(), text.getY(), distance / 60f),
                Actions.moveTo(getWidth(), text.getY()))));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Flushes before clipping so earlier batched draws are not cut, and again before clipEnd
        // so the label is drawn inside the clip; nothing is drawn when clipBegin returns false.
        batch.flush();
        if (clipBegin()) {
            super.draw(batch, parentAlpha);
            batch.flush();
            clipEnd();
        }
    }
}
