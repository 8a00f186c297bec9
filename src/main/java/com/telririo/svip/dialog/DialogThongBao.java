package com.telririo.svip.dialog;

// SKELETON
public class DialogThongBao extends com.telririo.svip.dialog.BaseDialog {
    public DialogThongBao(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShow(String p0) {}
    public void onShow(String p0, com.telririo.svip.controller.ChildScrListener p1) {}
    public void onShow(String p0, boolean p1, com.telririo.svip.controller.ChildScrListener p2) {}
    public void onShow(String p0, float p1, com.telririo.svip.controller.ChildScrListener p2) {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
