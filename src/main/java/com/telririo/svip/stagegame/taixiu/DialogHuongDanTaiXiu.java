package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.object.ButtonSlot;

/**
 * How Tài xỉu is played.
 */
public class DialogHuongDanTaiXiu extends BaseDialog {
    public DialogHuongDanTaiXiu(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new BaseGroup(mainGame, this) {
            @Override
            public void initGroup() {
                Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
                bkg.setSize(600, 380);
                setSize(bkg.getWidth(), bkg.getHeight());
                setOrigin(Align.center);
                addActor(bkg);
                Label title = new Label("HƯỚNG DẪN TÀI XỈU", FontManager.getInstance().lblFontBold24);
                title.setPosition(getWidth() / 2 - title.getWidth() / 2, 335);
                addActor(title);
                Label text = new Label("Mỗi phiên, người chơi đặt cửa Tài hoặc Xỉu trong thời gian đếm ngược.\n"
                        + "Hết giờ, ba viên xúc xắc được tung.\n"
                        + "Tổng từ 11 đến 18 là Tài, từ 3 đến 10 là Xỉu.\n"
                        + "Đặt đúng cửa được trả tiền thắng, đặt sai mất tiền cược.\n"
                        + "Bảng lịch sử ghi lại các phiên; chọn một phiên để xem các lượt đặt.",
                        FontManager.getInstance().lblFontBold18);
                text.setWrap(true);
                text.setAlignment(Align.topLeft);
                text.setBounds(30, 30, 540, 280);
                addActor(text);
                ButtonSlot btnClose = new ButtonSlot("btn_dialog_menu_close", "X") {
                    @Override
                    public void precessClicked() {
                        dialog.onHide();
                    }
                };
                btnClose.setPosition(getWidth() - btnClose.getWidth() + 10, getHeight() - btnClose.getHeight() + 10);
                addActor(btnClose);
            }
        };
    }
}
