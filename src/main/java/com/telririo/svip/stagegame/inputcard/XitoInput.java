package com.telririo.svip.stagegame.inputcard;

// SKELETON
public class XitoInput extends com.telririo.svip.component.InputListener {
    public XitoInput(com.telririo.svip.player.XitoPlayer p0, com.telririo.svip.stagegame.casino.XiToStage p1, com.telririo.svip.actor.ArrayCard p2, com.telririo.svip.actor.Card p3) {}
}
