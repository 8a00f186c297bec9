package com.telririo.svip.stagegame.casino;

// SKELETON
public class MauBinhStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public MauBinhStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
