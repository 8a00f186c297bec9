package com.telririo.svip.stagegame.pokermini;

// SKELETON
public class PokerMiniStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.telririo.svip.component.Group group = new com.telririo.svip.component.Group();
    public PokerMiniStage(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
    public void onJoinPokerMini(long p0) {}
    public void onResult(int[] p0, int p1) {}
    public void resetPokerMini() {}
    public void setMoneyBetOdds(int p0, int p1, int p2) {}
    public void updateMoneyHu(long p0) {}
    public void updatePlayerMoney(long p0, long p1) {}
}
