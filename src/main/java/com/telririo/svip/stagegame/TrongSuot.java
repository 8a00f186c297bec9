package com.telririo.svip.stagegame;

// SKELETON
public class TrongSuot extends com.telririo.svip.stagegame.base.GameStage {
    public TrongSuot(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
