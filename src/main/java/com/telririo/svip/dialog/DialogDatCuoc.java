package com.telririo.svip.dialog;

// SKELETON
public class DialogDatCuoc extends com.telririo.svip.dialog.BaseDialog {
    public DialogDatCuoc(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
