package com.telririo.svip.object;

/**
 * One scratch-card rate from onRateScratchCard: the card's face value, the coins it gives and
 * the promotion on top, in percent.
 */
public class TyGia {
    private int menhGia;
    private int xu;
    private int khuyenmai;

    public TyGia(int menhGia, int xu) {
        this.menhGia = menhGia;
        this.xu = xu;
    }

    public int getMenhGia() {
        return menhGia;
    }

    public int getXu() {
        return xu;
    }

    public int getKhuyenmai() {
        return khuyenmai;
    }

    public void setKhuyenmai(int khuyenmai) {
        this.khuyenmai = khuyenmai;
    }
}
