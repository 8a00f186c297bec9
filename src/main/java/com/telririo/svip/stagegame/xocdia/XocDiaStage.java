package com.telririo.svip.stagegame.xocdia;

// SKELETON
public class XocDiaStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public boolean DAYCUNGBAT;
    public XocDiaStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
