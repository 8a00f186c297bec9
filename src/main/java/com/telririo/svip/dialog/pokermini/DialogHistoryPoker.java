package com.telririo.svip.dialog.pokermini;

// SKELETON
public class DialogHistoryPoker extends com.telririo.svip.dialog.BaseDialog {
    public DialogHistoryPoker(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void onShowHistory() {}
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
