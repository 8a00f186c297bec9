package com.telririo.svip.stagegame;

// SKELETON
public class RoomStage extends com.telririo.svip.stagegame.base.GameStage {
    public com.badlogic.gdx.scenes.scene2d.Actor btn_charger = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor btn_claimGift = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.telririo.svip.actor.TextNoti textNoti = new com.telririo.svip.actor.TextNoti(this);
    public RoomStage(com.telririo.svip.screens.MainScreen p0) { super(p0); }
    public void createScollPane(java.util.List<com.telririo.svip.object.TableItem> p0) {}
    public void initInfoPlayer() {}
}
