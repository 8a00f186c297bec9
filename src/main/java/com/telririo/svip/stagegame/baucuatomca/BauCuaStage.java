package com.telririo.svip.stagegame.baucuatomca;

// SKELETON
public class BauCuaStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.telririo.svip.component.Group group = new com.telririo.svip.component.Group();
    public BauCuaStage(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
    public void onCuocBauCua(com.telririo.svip.network.Message p0) {}
    public void onGameOver(com.telririo.svip.network.Message p0) {}
    public void onGetHistoryAll(java.util.ArrayList<com.telririo.svip.dialog.baucua.object.HistoryBauCua> p0) {}
    public void onJoinGame(com.telririo.svip.network.Message p0) {}
    public void onUpdateMoney(com.telririo.svip.network.Message p0) {}
    public void setMoneyBetOdd(int[] p0) {}
    public void setTimeCountDown(byte p0) {}
}
