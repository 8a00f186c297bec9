package com.telririo.svip.stagegame.casino;

// SKELETON
public class TLMNStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public TLMNStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
