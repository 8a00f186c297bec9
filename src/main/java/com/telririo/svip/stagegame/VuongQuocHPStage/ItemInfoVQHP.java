package com.telririo.svip.stagegame.VuongQuocHPStage;

/**
 * One pay-table entry: the three texts of a symbol's row, info1 drawn highest and info3 lowest
 * (an empty info3 leaves the row with two lines).
 */
public class ItemInfoVQHP {
    private String info1;
    private String info2;
    private String info3;

    public ItemInfoVQHP(int money, String info1, String info2, String info3) {
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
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
}
