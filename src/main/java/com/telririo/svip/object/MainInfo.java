/*
 * Plain profile fields of a player, with numeric counters and string fields. The strings start
 * empty rather than null, so they can be shown or compared before anything fills them.
 */
package com.telririo.svip.object;

public class MainInfo {
    public String create_at = "";
    public String dangnhapgannhat = "";
    public String displayname = "";
    public String email_address = "";
    public long exp;
    public byte gioitinh;
    public int idAvata;
    public String ip_address = "";
    public byte level_vip;
    public String link_Avatar = "";
    public long money;
    public String nick = "";
    public String phoneNumber = "";
    public long score_vip;
    public int soGDThanhCong;
    public String soLanThang = "";
    public String soLanThua = "";
    public long soTienMax;
    public int tongvanthang;
    public int tongvanthua;
    public long total_money_charging;
    public long total_time_play;
    public long userID;
    /**
     * Static, so it is one setting shared by the whole app rather than one per profile;
     * setAutoOutTable only stores the value.
     */
    public static boolean isAutoOutTable;

    public static void setAutoOutTable(boolean autoOut) {
        isAutoOutTable = autoOut;
    }
}
