package com.telririo.svip.stagegame.vongquaymayman;

// SKELETON
public class VongQuayMuaLuotInfo {
    public VongQuayMuaLuotInfo(int p0, int p1) {}
}
