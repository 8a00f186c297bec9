package com.telririo.svip.stagegame.inputcard;

// SKELETON
public class BacayInput extends com.telririo.svip.component.InputListener {
    public BacayInput(com.telririo.svip.actor.ArrayCard p0, com.telririo.svip.actor.Card p1, com.telririo.svip.actor.ArrayCard p2, com.telririo.svip.actor.Card p3, com.telririo.svip.player.BacayPlayer5 p4) {}
}
