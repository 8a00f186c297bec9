package com.telririo.svip.object;

import java.util.ArrayList;

/**
 * The stakes the server offers, filled by onListBetMoney.
 */
public class ListBetMoney {
    private static ListBetMoney instance;
    public ArrayList<BetMoney> listBetVip = new ArrayList<BetMoney>();

    public static ListBetMoney gI() {
        if (instance == null)
            instance = new ListBetMoney();
        return instance;
    }
}
