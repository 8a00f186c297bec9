package com.telririo.svip.stagegame.slot;

/**
 * One jackpot of the honour board: who won it, in which room, when and how much.
 */
public class HistoryJackPotInfo {
    private String nick;
    private int roomId;
    private String time;
    private long money;

    public HistoryJackPotInfo(String nick, int roomId, String time, int money) {
        this.nick = nick;
        this.roomId = roomId;
        this.time = time;
        this.money = money;
    }

    public long getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getTime() {
        return time;
    }
}
