package com.telririo.svip.object;

// SKELETON
public class TopButton extends com.telririo.svip.component.Group {
    public TopButton(com.telririo.svip.screens.MainScreen p0) {}
}
