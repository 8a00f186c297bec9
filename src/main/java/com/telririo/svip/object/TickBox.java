package com.telririo.svip.object;

// SKELETON
public class TickBox extends com.telririo.svip.component.Group {
    public boolean isCheck;
    public TickBox(boolean p0, String p1) {}
    public void onClickLabel() {}
}
