/*
 * One room's name, id, money, needMoney, user count and level. The object is made with the
 * no-argument constructor and then filled field by field through the setters.
 */
package com.telririo.svip.object;

/**
 * One room of a card game, as the room list sends it.
 */
public class RoomInfo {
    private String name;
    /**
     * The id is a byte, so only values from -128 to 127 fit.
     */
    private byte id;
    private long money;
    private long needMoney;
    /**
     * The user count is a short, so it holds at most 32767.
     */
    private short nUser;
    private byte level;

    public RoomInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setNeedMoney(long needMoney) {
        this.needMoney = needMoney;
    }

    public void setnUser(short nUser) {
        this.nUser = nUser;
    }

    public void setLevel(byte level) {
        this.level = level;
    }
}
