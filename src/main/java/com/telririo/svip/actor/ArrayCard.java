package com.telririo.svip.actor;

// SKELETON
public class ArrayCard extends com.telririo.svip.component.Group {
    public ArrayCard(int p0, int p1, boolean p2, int p3, boolean p4, boolean p5, com.telririo.svip.MainGame p6) {}
    public int[] getArrayCardAllTrue() { return null; }
    public com.telririo.svip.actor.Card getCardbyPos(int p0) { return null; }
    public int getSizeArrayCard() { return (int) 0; }
    public void setAllMo(boolean p0) {}
    public void setTypeCard(int p0, int p1, boolean p2) {}
}
