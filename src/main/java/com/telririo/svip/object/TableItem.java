/*
 * One table row as RoomStage shows it: its id, stake, minimum and maximum money, seats taken out
 * of maxUser, lock and status.
 */
package com.telririo.svip.object;

public class TableItem {
    public short id;
    public byte lock;
    public long maxMoney;
    public byte maxUser;
    public long money;
    public byte nUser;
    public long needMoney;
    public byte status;
}
