package com.telririo.svip.stagegame.casino;

// SKELETON
public class XamStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public XamStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
