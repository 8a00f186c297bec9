package com.telririo.svip.object;

// SKELETON
public class TyGia {
    public TyGia(int p0, int p1) {}
    public void setKhuyenmai(int p0) {}
}
