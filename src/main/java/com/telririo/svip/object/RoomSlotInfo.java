/*
 * Publicly writable holder for a room's name, id, and two amounts, money and moneyHu.
 */
package com.telririo.svip.object;

public class RoomSlotInfo {
	public String name;
	public byte Id;
	public long money;
	public long moneyHu;
	
	
	public RoomSlotInfo(String name , byte id , long money, long moneyHu){
		this.name	= name;
		this.Id   	= id;
		this.money	= money;
		this.moneyHu = moneyHu;
	}
}
