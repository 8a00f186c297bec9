package com.telririo.svip.stagegame.TetCoTruyenStage;

// SKELETON
public class ItemInfoTCT {
    public ItemInfoTCT(int p0, String p1, String p2, String p3, String p4) {}
    public String getInfo1() { return null; }
    public String getInfo2() { return null; }
    public String getInfo3() { return null; }
    public String getInfo4() { return null; }
}
