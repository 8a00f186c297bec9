package com.telririo.svip.stagegame.casino;

// SKELETON
public class PhomStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public PhomStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
