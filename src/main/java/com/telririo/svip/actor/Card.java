package com.telririo.svip.actor;

// SKELETON
public class Card extends com.telririo.svip.component.Group {
    public static void setCardType(int p0) {}
}
