/*
 * Builds MyButton instances for the slot dialogs. Each constructor that takes a region name looks
 * it up in atlasHup, while the TextureRegion constructor uses the region it is given. Every
 * constructor that takes text draws it in white, and the fontless ones use font20_bold.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A MyButton of the slot dialogs, its images taken by name from the shared slot atlas.
 */
public class ButtonSlot extends MyButton {
    public ButtonSlot(String regionName) {
        super(ResourceManager.shared().atlasHup.findRegion(regionName));
    }

    public ButtonSlot(String text, String regionName, BitmapFont font) {
        super(text, ResourceManager.shared().atlasHup.findRegion(regionName), font, Color.WHITE);
    }

    /**
     * Takes a region that is already loaded rather than a name, so atlasHup is not searched.
     */
    public ButtonSlot(TextureRegion region, String text) {
        super(text, region, FontManager.getInstance().font20_bold, Color.WHITE);
    }

    /**
     * The order is region name first and then text, the reverse of the three-argument constructor.
     * GameMiniSelect calls it as ("btn_dialog", "Mini").
     */
    public ButtonSlot(String regionName, String text) {
        this(text, regionName, FontManager.getInstance().font20_bold);
    }
}
