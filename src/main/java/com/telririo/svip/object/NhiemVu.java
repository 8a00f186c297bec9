/*
 * Plain record with id, des, giftcode, xuBonus and a check flag; it has no behaviour.
 */
package com.telririo.svip.object;

public class NhiemVu {
    public boolean check;
    public String des;
    public String giftcode;
    public byte id;
    public int xuBonus;
}
