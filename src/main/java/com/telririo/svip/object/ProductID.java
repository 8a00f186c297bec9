/*
 * Plain record pairing a productid string with a price and an xu amount.
 */
package com.telririo.svip.object;

public class ProductID {
    public int price;
    public String productid;
    public int xu;
}
