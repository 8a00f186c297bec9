package com.telririo.svip.actor;

import com.telririo.svip.MainGame;

/**
 * The keyboard with digits only.
 */
public class Keyboard2 extends Keyboard {
    public Keyboard2(MainGame game) {
        super(game, new String[]{"123", "456", "789", "0"});
    }
}
