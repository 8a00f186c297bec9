package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.GiftInfo;

import java.util.ArrayList;

/**
 * The gifts of InfoGift2: scratch cards on one tab, other prizes on the other, each with its
 * price in coins, and the exchange rules.
 */
public class DialogDoiThuong extends BaseDialog {
    public DialogDoiThuong(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(this.mainGame, this, "ĐỔI THƯỞNG") {
            @Override
            protected void build() {
                button("Thẻ cào", 60, getHeight() - 120, new Runnable() {
                    @Override
                    public void run() {
                        showGifts(BaseInfo.gI().giftTheCao);
                    }
                });
                button("Phần quà", 250, getHeight() - 120, new Runnable() {
                    @Override
                    public void run() {
                        showGifts(BaseInfo.gI().giftPhanQua);
                    }
                });
                lblText.setHeight(getHeight() - 210);
            }
        };
    }

    public void onShow() {
        showGifts(BaseInfo.gI().giftTheCao);
        super.onShow();
    }

    private void showGifts(ArrayList<GiftInfo> gifts) {
        StringBuilder s = new StringBuilder();
        for (GiftInfo g : gifts)
            s.append(g.name).append(g.telco.isEmpty() ? "" : " (" + g.telco + ")").append(": ")
                    .append(BaseInfo.formatMoney(g.cost)).append(" xu\n");
        if (BaseInfo.gI().txtLuatDoiThuong != null)
            s.append('\n').append(BaseInfo.gI().txtLuatDoiThuong);
        ((GroupPanel) groupDialog).setText(s.toString());
    }
}
