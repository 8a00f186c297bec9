package com.telririo.svip.stagegame.base;

// SKELETON
public class ChatTable {
    public boolean isShow;
    public void onHide() {}
    public void resetChat() {}
}
