/*
 * Builds a gift-code entry panel whose elements are each positioned relative to the background or
 * to a sibling. Tapping the text field hands it to the main screen's on-screen keyboard. Tapping
 * the send button passes the field's text, upper-cased, to SendData.sendGiftCode, and the close
 * button hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.ButtonSlot;

public class GroupDialogGiftCode extends BaseGroup {
    private MyImage bkg;
    private Image img_line_info;
    private ButtonSlot btnClose, btnSendCode;
    private Label lblTitle, lblNote;
    private MyTextField tf_gift;

    public GroupDialogGiftCode(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new MyImage(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
        // Sizing the group to the background and centering its origin makes any scale or rotation
        // pivot about the panel's middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);

        lblTitle = new Label("NHẬP GIFTCODE", ResourceManager.shared().lbldialog);
        lblTitle.setColor(Color.YELLOW);
        // Centers the title horizontally on the background and places it 60 units below the
        // background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 60);

        img_line_info = new Image(ResourceManager.shared().atlasHup.findRegion("img_line_title"));
        // The divider is centered under the title, and its vertical middle sits on the title's
        // bottom edge.
        img_line_info.setPosition(lblTitle.getX(Align.center) - img_line_info.getWidth() / 2, lblTitle.getY() - img_line_info.getHeight() / 2);

        btnClose = new ButtonSlot("btn_dialog_menu_close") {
            @Override
            public void precessClicked() {
                dialog.hide();
            }
        };
        // Subtracting half the button's size puts its center 15 units inside the top-right corner,
        // so part of the button overhangs the panel edge.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2 - 15, bkg.getY(Align.top) - btnClose.getHeight() / 2 - 15);
        tf_gift = new MyTextField("", ResourceManager.shared().txtStyleGiftCode);
        tf_gift.setMessageText("Nhập mã giftcode");
        tf_gift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is added, bound to tf_gift, then shown with this group passed in.
                // The dismiss callback is empty, so closing the keyboard triggers nothing further
                // here.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(tf_gift, false, "Nhập mã Giftcode");
                mainGame.mainScreen.keyboard.onShow("Xong", false, GroupDialogGiftCode.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        // Width grows by half, so a 200-wide field becomes 300; the height is fixed at 41.
        tf_gift.setSize(tf_gift.getWidth() + tf_gift.getWidth() / 2, 41);
        // The shift is measured from the field's own starting position: a quarter of the
        // background width to the right, and half its height plus 20 upward.
        tf_gift.setPosition(tf_gift.getX() + bkg.getWidth() / 4, tf_gift.getY() + bkg.getHeight() / 2 + 20);

        btnSendCode = new ButtonSlot("btn_dialog_restangle", "GỬI MÃ") {
            @Override
            public void precessClicked() {
                // The text is upper-cased before sending, so "abc12" is sent as "ABC12".
                SendData.sendGiftCode(tf_gift.getText().toUpperCase());
            }
        };
        // The send button sits 20 units below the field and is shifted right by a third of its own
        // width.
        btnSendCode.setPosition(tf_gift.getX() + btnSendCode.getWidth() / 3, tf_gift.getY() - btnSendCode.getHeight() - 20);
        btnSendCode.setColorText(Color.BLACK);

        lblNote = new Label("Điền Giftcode vào khung và nhấn gửi mã", FontManager.getInstance().lblFont18);
        lblNote.setColor(Color.WHITE);
        // The note hangs below the send button and starts half a button width plus 10 to its left.
        lblNote.setPosition(btnSendCode.getX() - btnSendCode.getWidth() / 2 - 10, btnSendCode.getY() - btnSendCode.getHeight() - 10);

        // Actors draw in the order they are added, so the background goes first and everything
        // else renders on top of it.
        addActor(bkg);
        addActor(lblTitle);
        addActor(img_line_info);
        addActor(btnClose);
        addActor(tf_gift);
        addActor(btnSendCode);
        addActor(lblNote);
    }
}
