package com.telririo.svip.stagegame.base;

// SKELETON
public class HasMasterStage extends com.telririo.svip.stagegame.base.CasinoStage {
    public HasMasterStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
    public com.badlogic.gdx.scenes.scene2d.Actor btn_batdau = new com.badlogic.gdx.scenes.scene2d.Actor();
}
