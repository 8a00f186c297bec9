package com.telririo.svip.stagegame.vongquaymayman;

// SKELETON
public class VongQuaySlot {
    public VongQuaySlot(int p0, long p1) {}
}
