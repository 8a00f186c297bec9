package com.telririo.svip.stagegame.taixiu;

// SKELETON
public class TaiXiuStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.telririo.svip.component.Group group = new com.telririo.svip.component.Group();
    public TaiXiuStage(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
    public void onAutostartTaixiu(com.telririo.svip.network.Message p0) {}
    public void onCuocTaiXiu(com.telririo.svip.network.Message p0) {}
    public void onGameoverTaixiu(com.telririo.svip.network.Message p0) {}
    public void onTimestartTaixiu(com.telririo.svip.network.Message p0) {}
    public void oninfoLSTheoPhienTaiXiu(com.telririo.svip.network.Message p0) {}
    public void oninfoTaiXiu(com.telririo.svip.network.Message p0) {}
    public void onjoinTaiXiu(com.telririo.svip.network.Message p0) {}
    public void onupdatemoneyTaiXiu(com.telririo.svip.network.Message p0) {}
}
