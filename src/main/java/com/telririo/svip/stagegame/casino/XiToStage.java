package com.telririo.svip.stagegame.casino;

// SKELETON
public class XiToStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public XiToStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
