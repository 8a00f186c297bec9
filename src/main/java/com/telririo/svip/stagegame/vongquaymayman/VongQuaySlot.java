package com.telririo.svip.stagegame.vongquaymayman;

/**
 * A slot of the wheel: its id and the coins it gives.
 */
public class VongQuaySlot {
    public int id;
    public long money;

    public VongQuaySlot(int id, long money) {
        this.id = id;
        this.money = money;
    }
}
