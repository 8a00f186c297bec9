package com.telririo.svip.object;

// SKELETON
public class InfoEvent {
    public InfoEvent(int p0, String p1, String p2, boolean p3, String p4, String p5) {}
    public String getImagelink() { return null; }
    public String getLinkEvent() { return null; }
}
