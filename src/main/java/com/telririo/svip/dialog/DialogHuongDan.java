/*
 * Builds its content straight on BaseGroup rather than on GroupPanel. It holds a 640 by 420
 * background, a centered title, a close button in the top right corner and the fixed help text in
 * a scroll pane that moves only vertically. All of it is built once in initGroup; later shows
 * reuse the same actors.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * How to play in the lobby, as a scrolling text.
 */
public class DialogHuongDan extends BaseDialog {

    /**
     * Fixed help text; the newlines and leading dashes form the list, and the label wraps it to
     * the pane's width.
     */
    private static final String TEXT = "Chọn một trò chơi ở sảnh để vào phòng, rồi chạm vào một bàn để ngồi chơi. "
            + "Mỗi bàn ghi mức cược, số xu tối thiểu để vào bàn và số người đang ngồi.\n"
            + "- Chơi ngay: tìm giúp bạn một bàn còn chỗ.\n"
            + "- Nạp xu: nạp thêm xu vào tài khoản.\n"
            + "- Đổi thưởng: đổi xu lấy thẻ cào hoặc quà.\n"
            + "- Hai trò quay hũ có bốn phòng theo mức cược; quỹ hũ của mỗi phòng hiện trên biểu tượng trò chơi.";

    public DialogHuongDan(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        this.groupDialog = new BaseGroup(mainGame, this) {
            @Override
            public void initGroup() {
                Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
                bkg.setSize(640, 420);
                addActor(bkg);
                // The group takes the background's size, and a centered origin makes
                // BaseGroup.show's scale-up grow from the middle.
                setSize(bkg.getWidth(), bkg.getHeight());
                setOrigin(Align.center);

                Label lblTitle = new Label("HƯỚNG DẪN", FontManager.getInstance().lblFontBold24);
                // A label as wide as the group with centered alignment puts the title in the
                // middle.
                lblTitle.setWidth(getWidth());
                lblTitle.setAlignment(Align.center);
                lblTitle.setPosition(0, getHeight() - 50);
                addActor(lblTitle);

                ButtonSlot btn_close = new ButtonSlot("btn_dialog_menu_close") {
                    @Override
                    public void precessClicked() {
                        dialog.onHide();
                    }
                };
                // Inset 5 px from the top and right edges.
                btn_close.setPosition(getWidth() - btn_close.getWidth() - 5, getHeight() - btn_close.getHeight() - 5);
                addActor(btn_close);

                Label lblText = new Label(TEXT, FontManager.getInstance().lblFont18);
                lblText.setWrap(true);
                lblText.setAlignment(Align.topLeft);
                ScrollPane pane = new ScrollPane(lblText);
                // Horizontal scrolling is off and vertical is on, so the wrapped text runs
                // downward only.
                pane.setScrollingDisabled(true, false);
                // 580 px wide from x = 30 leaves 30 px on each side of the 640 px background; 320
                // px high from y = 25.
                pane.setSize(580, 320);
                pane.setPosition(30, 25);
                addActor(pane);
            }
        };
    }

    /**
     * Shows the dialog from the top of the text.
     */
    public void onShow1() {
        onShow();
    }
}
