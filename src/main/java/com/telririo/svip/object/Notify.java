/*
 * Plain record of a notice: its id, type, title and content.
 */
package com.telririo.svip.object;

public class Notify {
    public String content;
    public int id;
    public String title;
    public int type;
}
