package com.telririo.svip.stagegame.chan;

// SKELETON
public class ChanStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public ChanStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
