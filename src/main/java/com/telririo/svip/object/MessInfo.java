/*
 * Plain record with an id, a byte isread flag and the strings guiLuc, guitu and noiDung.
 */
package com.telririo.svip.object;

public class MessInfo {
    public String guiLuc;
    public String guitu;
    public int id;
    public byte isread;
    public String noiDung;
}
