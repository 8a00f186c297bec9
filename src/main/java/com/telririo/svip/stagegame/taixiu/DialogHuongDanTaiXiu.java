/*
 * Shows a fixed help text for Tài xỉu in a 600 by 380 panel, built when initGroup runs.
 */
package com.telririo.svip.stagegame.taixiu;

import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.GroupPanel;

/**
 * How Tài xỉu is played.
 */
public class DialogHuongDanTaiXiu extends BaseDialog {
    public DialogHuongDanTaiXiu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupPanel(mainGame, this, "HƯỚNG DẪN TÀI XỈU") {
            @Override
            protected void build() {
                setPanelSize(600, 380);
                // The ranges here, 11 to 18 for Tài and 3 to 10 for Xỉu, are the same sum > 10
                // test that TaiXiuStage and the history dialogs use.
                lblText.setText("Mỗi phiên, người chơi đặt cửa Tài hoặc Xỉu trong thời gian đếm ngược.\n"
                        + "Hết giờ, ba viên xúc xắc được tung.\n"
                        + "Tổng từ 11 đến 18 là Tài, từ 3 đến 10 là Xỉu.\n"
                        + "Đặt đúng cửa được trả tiền thắng, đặt sai mất tiền cược.\n"
                        + "Bảng lịch sử ghi lại các phiên; chọn một phiên để xem các lượt đặt.");
            }
        };
    }
}
