/*
 * A seat's player as join fills it. pos starts as posServer, and setPlayerInfo or
 * setPlayerInfoView then rewrites it to the screen seat.
 */
package com.telririo.svip.object;

public class PlayerInfo {
    public String displayname;
    public long folowMoney;
    public int idAvata;
    public String link_avatar;
    public long money;
    public String nick;
    public byte pos;
    public byte posServer;
}
