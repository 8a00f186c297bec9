package com.telririo.svip.object;

// SKELETON
public class InProfile {
    public InProfile(String p0, String p1, String p2, int p3, boolean p4) {}
}
