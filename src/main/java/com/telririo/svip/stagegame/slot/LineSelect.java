package com.telririo.svip.stagegame.slot;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.controller.ResourceManager;

/**
 * One of the 20 selectable paylines. While isChoose is true the margin overlay is hidden.
 */
public class LineSelect extends Group {
    private Image bg;
    private Image margin;
    public boolean isChoose = false;

    public LineSelect(int index) {
        String name_sub = "line" + index;
        bg = new Image(new TextureRegion(ResourceManager.shared().atlasThuycung.findRegion(name_sub)));
        margin = new Image(new TextureRegion(ResourceManager.shared().atlasThuycung.findRegion("margin_line")));
        margin.setSize(bg.getWidth(), bg.getHeight());
        // Line 1 gets a margin 13 px wider than its image. Lines 10 and up get one 5 px narrower.
        if (index == 1) {
            margin.setWidth(bg.getWidth() + 13);
        }
        if (index >= 10) {
            margin.setWidth(bg.getWidth() - 5);
        }
        // A fixed 130x70 cell keeps the table grid even, whatever the image size.
        setSize(130, 70);
        addActor(bg);
        addActor(margin);
        margin.setX(bg.getX());
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        margin.setVisible(!isChoose);
    }
}
