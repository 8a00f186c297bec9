package com.telririo.svip.stagegame.VuongQuocHPStage;

// SKELETON
public class ItemInfoVQHP {
    public ItemInfoVQHP(int p0, String p1, String p2, String p3) {}
    public String getInfo1() { return null; }
    public String getInfo2() { return null; }
    public String getInfo3() { return null; }
}
