package com.telririo.svip.dialog;

// SKELETON
public class DialogMoiBan extends com.telririo.svip.dialog.BaseDialog {
    public DialogMoiBan(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShow(java.util.ArrayList<com.telririo.svip.object.InProfile> p0) {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
