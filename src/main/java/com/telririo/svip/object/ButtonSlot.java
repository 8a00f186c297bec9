package com.telririo.svip.object;

// SKELETON
public class ButtonSlot extends com.telririo.svip.component.Group {
    public ButtonSlot(String p0) {}
    public ButtonSlot(String p0, String p1, com.badlogic.gdx.graphics.g2d.BitmapFont p2) {}
    public ButtonSlot(com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion p0, String p1) {}
    public ButtonSlot(String p0, String p1) {}
    public com.telririo.svip.component.Image getImage() { return null; }
    public void setColorText(com.badlogic.gdx.graphics.Color p0) {}
    public void setDisabled(boolean p0) {}
    public void setImgDisable(com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable p0) {}
    public void precessClicked() {}
}
