package com.telririo.svip.dialog;

// SKELETON
public class DialogRutTien extends com.telririo.svip.dialog.BaseDialog {
    public DialogRutTien(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShow(long p0, long p1, int p2, int p3, int p4, int p5, long p6) {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
