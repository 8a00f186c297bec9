package com.telririo.svip.actor;

// SKELETON
public class Toast extends com.telririo.svip.component.Group {
    public Toast(com.telririo.svip.screens.MainScreen p0) {}
}
