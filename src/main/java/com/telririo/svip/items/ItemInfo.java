/*
 * Plain record of an item's id, name and integer price, with no behaviour.
 */
package com.telririo.svip.items;

public class ItemInfo {
    public int id;
    public String name;
    public int price;
}
