package com.telririo.svip.stagegame.daphu;

// SKELETON
public class DapHuStage extends com.telririo.svip.stagegame.base.GameStage {
    public DapHuStage(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
}
