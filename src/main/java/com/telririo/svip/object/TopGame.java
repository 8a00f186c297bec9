/*
 * Plain data holder with public fields for an entry's display name, id, avatar id and money.
 */
package com.telririo.svip.object;

public class TopGame {
    public String displayname;
    public int id;
    public int idAvata;
    public long money;
}
