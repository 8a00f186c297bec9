package com.telririo.svip.actor;

// SKELETON
public class Keyboard2 {
    public Keyboard2(com.telririo.svip.MainGame p0) {}
}
