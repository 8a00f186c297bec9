package com.telririo.svip.stagegame.casino;

// SKELETON
public class PokerStage5 extends com.telririo.svip.stagegame.base.CasinoStage {
    public PokerStage5(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
