package com.telririo.svip.stagegame.casino;

// SKELETON
public class LiengStage5 extends com.telririo.svip.stagegame.base.CasinoStage {
    public LiengStage5(com.telririo.svip.screens.MainScreen p0) { super(p0); }
    public static Object tinhDiem(int[] p0) { return null; }
}
