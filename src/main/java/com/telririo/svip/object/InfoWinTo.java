/*
 * One seat's ranked result as onInfoWinPlayer reads it: name, card bytes, card kind, rank and
 * money.
 */
package com.telririo.svip.object;

public class InfoWinTo {
    public byte[] arrCard;
    public long money;
    public String name;
    public int rank;
    public byte type;
    public byte typeCard;
}
