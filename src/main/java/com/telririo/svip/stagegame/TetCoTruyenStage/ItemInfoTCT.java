package com.telririo.svip.stagegame.TetCoTruyenStage;

/**
 * One pay-table entry: the four texts of a symbol's item, info1 drawn lowest and info4 highest.
 */
public class ItemInfoTCT {
    private String info1;
    private String info2;
    private String info3;
    private String info4;

    public ItemInfoTCT(int money, String info1, String info2, String info3, String info4) {
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public String getInfo3() {
        return info3;
    }

    public String getInfo4() {
        return info4;
    }
}
