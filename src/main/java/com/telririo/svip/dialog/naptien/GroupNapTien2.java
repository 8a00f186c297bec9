package com.telririo.svip.dialog.naptien;

// SKELETON
public class GroupNapTien2 {
    public static int TAB_IAP;
    public static int TAB_NAPTHE;
}
