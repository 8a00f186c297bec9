package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A MyButton of the ocean kingdom slot, its images taken by name from that game's atlas.
 */
public class MyButtonHp extends MyButton {
    public MyButtonHp(String regionName) {
        super(ResourceManager.shared().atlasThuycung.findRegion(regionName));
    }

    public MyButtonHp(String text, String regionName, BitmapFont font) {
        super(text, ResourceManager.shared().atlasThuycung.findRegion(regionName), font, Color.WHITE);
    }

    public MyButtonHp(String regionName, String text) {
        this(text, regionName, FontManager.getInstance().font20_bold);
    }
}
