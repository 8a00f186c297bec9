package com.telririo.svip.stagegame;

// SKELETON
public class MenuStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.badlogic.gdx.scenes.scene2d.Actor btn_claimGift = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor btn_playNow = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor btn_voteGame = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.telririo.svip.actor.TextNoti textNoti = new com.telririo.svip.actor.TextNoti(this);
    public MenuStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
    public void initInfoPlayer() {}
}
