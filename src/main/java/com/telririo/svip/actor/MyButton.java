package com.telririo.svip.actor;

// SKELETON
public class MyButton extends com.telririo.svip.component.Group {
    public MyButton(com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion p0) {}
    public MyButton(String p0, com.badlogic.gdx.graphics.g2d.TextureRegion p1, com.badlogic.gdx.graphics.Color p2) {}
    public MyButton(String p0) {}
    public MyButton(String p0, com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion p1, com.badlogic.gdx.graphics.g2d.BitmapFont p2, com.badlogic.gdx.graphics.Color p3) {}
    public void changeImage(com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion p0) {}
    public boolean getdisable() { return false; }
    public void precessClicked() {}
    public void setDisabled(boolean p0) {}
    public void setDisabled(boolean p0, boolean p1) {}
    public void setImgDisable(com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable p0) {}
}
