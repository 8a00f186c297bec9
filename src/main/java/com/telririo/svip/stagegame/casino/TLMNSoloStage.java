package com.telririo.svip.stagegame.casino;

// SKELETON
public class TLMNSoloStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public TLMNSoloStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
