package com.telririo.svip.dialog;

// SKELETON
public class DialogConfirm extends com.telririo.svip.dialog.BaseDialog {
    public DialogConfirm(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShow(String p0, String p1, com.telririo.svip.controller.ChildScrListener p2) {}
    public void onShow(String p0, String p1, com.telririo.svip.controller.ChildScrListener p2, com.telririo.svip.controller.ChildScrListener p3) {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
