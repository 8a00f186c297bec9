package com.telririo.svip.stagegame.casino;

// SKELETON
public class BaCayStage5 extends com.telririo.svip.stagegame.base.CasinoStage {
    public com.badlogic.gdx.scenes.scene2d.Actor chip_tong = new com.badlogic.gdx.scenes.scene2d.Actor();
    public BaCayStage5(com.telririo.svip.screens.MainScreen p0) { super(p0); }
}
