package com.telririo.svip.actor;

// SKELETON
public class Keyboard {
    public Keyboard(com.telririo.svip.MainGame p0) {}
    public boolean isShow() { return false; }
    public void onAddKeyBoard() {}
    public void onHide() {}
    public void onSetTextField(com.telririo.svip.actor.MyTextField p0, boolean p1, String p2) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.dialog.GroupNhapSDT p2, com.telririo.svip.controller.ChildScrListener p3) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.dialog.GroupNhapSDT p2, com.telririo.svip.controller.ChildScrListener p3, java.util.ArrayList<com.telririo.svip.actor.MyTextField> p4) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.dialog.GroupDialogGiftCode p2, boolean p3, com.telririo.svip.controller.ChildScrListener p4) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.dialog.GroupNhapSDT p2, int p3, com.telririo.svip.controller.ChildScrListener p4, java.util.ArrayList<com.telririo.svip.actor.MyTextField> p5) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.component.Group p2, boolean p3, com.telririo.svip.controller.ChildScrListener p4, java.util.ArrayList<com.telririo.svip.actor.MyTextField> p5) {}
}
