package com.telririo.svip.dialog;

// SKELETON
public class DialogThongTin extends com.telririo.svip.dialog.BaseDialog {
    public DialogThongTin(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShow(com.telririo.svip.object.MainInfo p0) {}
    public void setTextTheDuKien(String p0) {}
    public void showActive(boolean p0) {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
