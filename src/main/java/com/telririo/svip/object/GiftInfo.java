/*
 * Plain record of a gift: ids, prices, balance, cost, description, links, name, telco and type.
 */
package com.telririo.svip.object;

public class GiftInfo {
    public long balance;
    public long cost;
    public String des;
    public int id;
    public String links;
    public String name;
    public long price;
    public String telco;
    public int type;
}
