package com.telririo.svip.stagegame.taixiu;

// SKELETON
public class DialogHuongDanTaiXiu extends com.telririo.svip.dialog.BaseDialog {
    public DialogHuongDanTaiXiu(com.telririo.svip.component.Window.WindowStyle p0, com.telririo.svip.MainGame p1) { super(p0, p1); }
    public void initGroup() { this.groupDialog = new com.telririo.svip.dialog.BaseGroup(mainGame, this) { public void initGroup() {} }; }
}
