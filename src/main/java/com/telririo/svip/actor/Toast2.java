package com.telririo.svip.actor;

// SKELETON
public class Toast2 extends com.telririo.svip.component.Group {
    public Toast2() {}
    public void showToast(String p0, int p1) {}
}
