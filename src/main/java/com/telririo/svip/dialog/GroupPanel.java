package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * The frame the account dialogs share: a background, a title, a close button and a text
 * block. Subclasses add their own widgets in build, which runs at the end of initGroup.
 */
public class GroupPanel extends BaseGroup {
    protected Image bkg;
    protected Label lblTitle, lblText;
    protected ButtonSlot btnClose;

    public GroupPanel(MainGame mainGame, BaseDialog dialog, String title) {
        super(mainGame, dialog);
        setTitle(title);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
        bkg.setSize(660, 420);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);
        addActor(bkg);

        lblTitle = new Label("", FontManager.getInstance().lblFontBold22);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        lblTitle.setSize(getWidth(), 40);
        lblTitle.setPosition(0, getHeight() - 55);
        addActor(lblTitle);

        lblText = new Label("", FontManager.getInstance().lblFont18);
        lblText.setWrap(true);
        lblText.setAlignment(Align.topLeft);
        lblText.setSize(getWidth() - 80, getHeight() - 150);
        lblText.setPosition(40, 80);
        addActor(lblText);

        btnClose = new ButtonSlot("btn_dialog_menu_close") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnClose.setPosition(getWidth() - btnClose.getWidth() / 2 - 15, getHeight() - btnClose.getHeight() / 2 - 15);
        build();
        addActor(btnClose);
    }

    protected void build() {
    }

    /**
     * Title and text may be set from the network thread, so they change on the render thread,
     * in order with the dialog's queued show.
     */
    public void setTitle(final String title) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblTitle.setText(title);
            }
        });
    }

    public void setText(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblText.setText(text);
            }
        });
    }

    /**
     * A text button of the dialogs, placed with its bottom-left corner at x, y.
     */
    protected MyButton button(String text, float x, float y, final Runnable action) {
        MyButton b = new MyButton(text, ResourceManager.shared().button_xanh, FontManager.getInstance().font18_bold, Color.WHITE) {
            @Override
            public void precessClicked() {
                action.run();
            }
        };
        b.setPosition(x, y);
        addActor(b);
        return b;
    }
}
