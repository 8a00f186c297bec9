package com.telririo.svip.object;

/**
 * Read-only record of one history entry: round id, stake, winnings, room, bet amount, time text
 * and type. All values are fixed in the constructor, whose argument order (type first, time last)
 * differs from the field order.
 */
public class LichSuInfo {
	private String phien;
	private int moneycuoc;
	private int moneywin;
	private byte roomID;
	private int bet_money;
	private String time;
	private int type;
	public LichSuInfo(int type, String phien, int moneycuoc, int moneywin, byte roomID, int bet_money,String time) {
		this.type = type;
		this.phien = phien;
		this.moneycuoc = moneycuoc;
		this.moneywin = moneywin;
		this.roomID = roomID;
		this.bet_money=bet_money;
		this.time = time;
	}
	
	public String getPhien() {
		return phien;
	}
	
	public int getMoneycuoc() {
		return moneycuoc;
	}
	
	public int getMoneywin() {
		return moneywin;
	}
	
	public byte getRoomID() {
		return roomID;
	}
	
	public int getBet_money() {
		return bet_money;
	}
	
	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}
}
