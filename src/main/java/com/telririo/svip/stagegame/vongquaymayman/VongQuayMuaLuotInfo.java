package com.telririo.svip.stagegame.vongquaymayman;

/**
 * A way to buy spins of the wheel: how many spins, for how many coins.
 */
public class VongQuayMuaLuotInfo {
    public int soLuot;
    public int gia;

    public VongQuayMuaLuotInfo(int soLuot, int gia) {
        this.soLuot = soLuot;
        this.gia = gia;
    }
}
