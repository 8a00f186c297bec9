/*
 * Plain data holder with public fields for an amount of money, a name, a port and a syntax string.
 */
package com.telririo.svip.object;

public class SMS9029 {
    public long money;
    public String name;
    public short port;
    public String syntax;
}
