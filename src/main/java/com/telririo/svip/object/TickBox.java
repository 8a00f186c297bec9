/*
 * A Group laid out as a 26x26 box, a tick image drawn over it, and a label to the right. setCheck
 * keeps isCheck and the tick's visibility in step. A tap on the box goes through setCheck, while a
 * tap on the label only calls the overridable onClickLabel hook.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ResourceManager;

/**
 * A tick box with a text beside it. A tap on the box ticks or unticks it; a tap on the text calls
 * onClickLabel.
 */
public class TickBox extends Group {
    public boolean isCheck;
    private Image box, tick;

    public TickBox(boolean isCheck, String text) {
        box = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_edittext1"));
        box.setSize(26, 26);
        tick = new Image(ResourceManager.shared().atlasSvip.findRegion("check"));
        tick.setSize(26, 26);
        Label label = new Label(text, ResourceManager.shared().lblFontNew14);
        // The label sits 8 to the right of the box and is centred on the box's height.
        label.setPosition(box.getWidth() + 8, box.getHeight() / 2 - label.getPrefHeight() / 2);
        // The group ends at the label's right edge and is as tall as the box, so taps beyond the
        // label fall outside it.
        setSize(label.getX() + label.getPrefWidth(), box.getHeight());
        addActor(box);
        addActor(tick);
        addActor(label);
        // Applying the constructor's value through setCheck makes the tick's visibility match it
        // from the start.
        setCheck(isCheck);
        // The tick covers the box. Without this line it would catch taps on a ticked box, and the
        // box's listener below would never untick it.
        tick.setTouchable(Touchable.disabled);
        box.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setCheck(!TickBox.this.isCheck);
            }
        });
        label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClickLabel();
            }
        });
    }

    /**
     * isCheck is public, but writing it directly leaves the tick image as it was; only this method
     * keeps the two in step.
     */
    private void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        tick.setVisible(isCheck);
    }

    /**
     * An empty hook for subclasses to override. A tap on the label never changes the tick.
     */
    public void onClickLabel() {
    }
}
