package com.telririo.svip.actor;

// SKELETON
public class MyButtonHp extends com.telririo.svip.component.Group {
    public MyButtonHp(String p0) {}
    public MyButtonHp(String p0, String p1, com.badlogic.gdx.graphics.g2d.BitmapFont p2) {}
    public MyButtonHp(String p0, String p1) {}
    public com.telririo.svip.component.Image getImage() { return null; }
    public void precessClicked() {}
    public void setColorText(com.badlogic.gdx.graphics.Color p0) {}
    public void setDisabled(boolean p0) {}
    public void setImgDisable(com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable p0) {}
}
