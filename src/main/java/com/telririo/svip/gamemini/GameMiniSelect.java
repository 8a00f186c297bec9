package com.telririo.svip.gamemini;

// SKELETON
public class GameMiniSelect extends com.telririo.svip.stagegame.base.GameStage {
    public GameMiniSelect(com.telririo.svip.screens.MainScreen p0, com.badlogic.gdx.utils.viewport.Viewport p1) { super(p0, p1); }
    public void setVisible(boolean p0) {}
}
