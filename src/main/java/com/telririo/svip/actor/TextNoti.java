package com.telririo.svip.actor;

// SKELETON
public class TextNoti extends com.telririo.svip.component.Group {
    public TextNoti(com.telririo.svip.stagegame.base.GameStage p0) {}
    public void setText(String p0) {}
}
