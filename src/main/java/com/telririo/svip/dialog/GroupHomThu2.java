package com.telririo.svip.dialog;

// SKELETON
public class GroupHomThu2 extends com.telririo.svip.dialog.BaseGroup {
    public GroupHomThu2(com.telririo.svip.MainGame p0, com.telririo.svip.dialog.DialogHomThu p1) { super(p0, p1); }
    public void show2(java.util.ArrayList<com.telririo.svip.object.MessInfo> p0, java.util.ArrayList<com.telririo.svip.object.InfoEvent> p1, int p2) {}
    public void initGroup() {}
}
