package com.telririo.svip.stagegame.inputcard;

// SKELETON
public class LiengInput extends com.telririo.svip.component.InputListener {
    public LiengInput(com.telririo.svip.player.LiengPlayer5 p0, com.telririo.svip.actor.ArrayCard p1, com.telririo.svip.actor.Card p2) {}
}
