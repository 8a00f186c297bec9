package com.telririo.svip.base;

// SKELETON
public class ABSUser extends com.telririo.svip.component.Group {
    public com.badlogic.gdx.scenes.scene2d.Actor ani_thang = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor bkg_sobai = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.telririo.svip.actor.ArrayCard cardHand;
    public com.telririo.svip.actor.ArrayCard cardHand3Cay;
    public com.telririo.svip.stagegame.base.CasinoStage casinoStage;
    public com.telririo.svip.actor.ChipBay chip;
    public Object diemLieng;
    public com.badlogic.gdx.scenes.scene2d.Actor img_Avatar = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor img_Ready = new com.badlogic.gdx.scenes.scene2d.Actor();
    public com.badlogic.gdx.scenes.scene2d.Actor img_Xoay = new com.badlogic.gdx.scenes.scene2d.Actor();
    public boolean isReady;
    public com.badlogic.gdx.scenes.scene2d.Actor lbl_SoBai = new com.badlogic.gdx.scenes.scene2d.Actor();
    public int pos;
    public Object serverPos;
    public com.telririo.svip.component.Image sp_typeCard;
    public float xChip;
    public float yChip;
    public ABSUser(int p0, com.telririo.svip.stagegame.base.CasinoStage p1) {}
    public void CreateInfoPlayer(com.telririo.svip.object.PlayerInfo p0) {}
    public void addToCard(com.telririo.svip.actor.ArrayCard p0, int p1, boolean p2, boolean p3, boolean p4) {}
    public void addToCardHand(int p0, boolean p1) {}
    protected void initPlayer() {}
    public void resetData() {}
    public void resetData(float p0) {}
    public void setCardHandInFinishGame(int[] p0) {}
    public void setExit() {}
    public void setInfo(boolean p0, boolean p1, boolean p2, int p3) {}
    public void setLoaiBai(int p0) {}
    public void setPosition(int p0) {}
    public void setReady(boolean p0) {}
    public void setVisibleRank(boolean p0) {}
    public void flyMoney_Thang(long p0, com.telririo.svip.stagegame.base.CasinoStage p1) {}
    protected void initCardHand() {}
    public void setRank(int p0) {}
}
