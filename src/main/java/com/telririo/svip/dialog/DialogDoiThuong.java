/*
 * Three buttons swap the contents of one scrolling table: two fill it from BaseInfo's gift lists
 * through showGifts, the third from the stored history. onShow empties the history and asks the
 * server for it, then shows the card list. The history button lists whatever has reached
 * arrayGiftHistory by the time it is tapped.
 */
package com.telririo.svip.dialog;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Window;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;

import java.util.ArrayList;

/**
 * The gifts of InfoGift2: scratch cards on one tab, other prizes on the other, each with its
 * price in coins, and the exchange rules; a tapped gift is redeemed. The third tab lists the
 * gifts redeemed (onHistoryGetGift), asked for again each time the dialog opens.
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
                button("Lịch sử", 440, getHeight() - 120, new Runnable() {
                    @Override
                    public void run() {
                        // Removes the current rows before listing the history.
                        table.clearChildren();
                        for (HistoryGift h : BaseInfo.gI().arrayGiftHistory)
                            row(h.time + "  " + h.gift + "  " + h.status, null);
                        // An empty history gets one placeholder row, which is also what shows
                        // while the request is still unanswered.
                        if (BaseInfo.gI().arrayGiftHistory.isEmpty())
                            row("Bạn chưa đổi thưởng lần nào.", null);
                    }
                });
                scrolledTable(40, 40, getWidth() - 80, getHeight() - 190).left();
            }
        };
    }

    public void onShow() {
        // Cleared before the request so old entries do not mix with the new answer.
        BaseInfo.gI().arrayGiftHistory.clear();
        SendData.onHistoryGetGift();
        showGifts(BaseInfo.gI().giftTheCao);
        super.onShow();
    }

    private void showGifts(ArrayList<GiftInfo> gifts) {
        GroupPanel g = (GroupPanel) groupDialog;
        g.table.clearChildren();
        // Each row reads the name, the telco in brackets when it is not empty, then the formatted
        // cost. For example, name "Card", telco "X", cost 50000 gives "Card (X): " +
        // formatMoney(50000) + " xu".
        for (final GiftInfo gift : gifts)
            g.row(gift.name + (gift.telco.isEmpty() ? "" : " (" + gift.telco + ")") + ": "
                    + BaseInfo.formatMoney(gift.cost) + " xu", new Runnable() {
                @Override
                public void run() {
                    SendData.onGetGift(gift.id);
                }
            });
        // The rules text goes last, as a row with no click action, and only when BaseInfo has it.
        if (BaseInfo.gI().txtLuatDoiThuong != null)
            g.row(BaseInfo.gI().txtLuatDoiThuong, null);
    }
}
