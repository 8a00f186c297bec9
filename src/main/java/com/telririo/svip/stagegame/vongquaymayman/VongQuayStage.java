package com.telririo.svip.stagegame.vongquaymayman;

// SKELETON
public class VongQuayStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.telririo.svip.component.Group group = new com.telririo.svip.component.Group();
    public VongQuayStage(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
    public void omMuaVongQuay(int p0, long p1) {}
    public void onExit() {}
    public void onGameOver(com.telririo.svip.network.Message p0) {}
    public void onJoinVongQuay(com.telririo.svip.network.Message p0) {}
    public void setGift() {}
}
