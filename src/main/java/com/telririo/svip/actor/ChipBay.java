package com.telririo.svip.actor;

// SKELETON
public class ChipBay extends com.telririo.svip.component.Group {
    public com.badlogic.gdx.scenes.scene2d.Actor bgTien = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor lb_sochip = new com.badlogic.gdx.scenes.scene2d.Actor();
    public ChipBay() {}
    public void setMoneyChip(long p0) {}
    public void setPoslblMoney() {}
}
