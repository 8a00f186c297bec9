/*
 * Builds a generic notification popup: a dimmed, oversized backdrop, a centred frame, a yellow
 * title, a wrapped yellow message and an OK button. show replaces the message on the rendering
 * thread. The OK button calls the optional clickOK callback and then hides the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.ScrollPane;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

public class GroupSpinFree extends BaseGroup {
    /**
     * Optional callback set by the owner; it is called when OK is pressed, before the dialog
     * hides.
     */
    public ChildScrListener clickOK;
    private Label lblTitle, lblConttent;
    private ButtonSlot btnOK;
    private ScrollPane scrollPane;
    Image bkg;

    public GroupSpinFree(MainGame game, BaseDialog dialog) {
        super(game, dialog);

    }

    /**
     * Gdx.app.postRunnable runs the update on the rendering thread at a later frame, not
     * immediately. The title is then re-placed 10 below the frame top, 20 higher than the 30 used
     * in initGroup.
     */
    public void show(final String text) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblConttent.setText(text);
                lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 10);
            }
        });

    }

    @Override
    public void initGroup() {
        Image img = new Image(ResourceManager.shared().atlasHup.findRegion("bkgwaiting"));
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        // The 1060x640 backdrop is centred on (480, 270), so it starts at (-50, -50) and overhangs
        // the 960x540 group by 50 on every side.
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        // swallows clicks on the dimmed backdrop
        img.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        addActor(img);
        bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setOrigin(Align.center);
        bkg.setWidth(bkg.getWidth());
        addActor(bkg);
        // setSize must come before the title setup, because the title takes its width from
        // getWidth(), which is then 960.
        setSize(960, 540);
        bkg.setPosition(480 - bkg.getWidth() / 2, 270 - bkg.getHeight() / 2);
        setOrigin(getWidth() / 2f, getHeight() / 2f);
        lblTitle = new Label("THÔNG BÁO ", ResourceManager.shared().lbldialog);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 30);
        lblTitle.setAlignment(Align.center);
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setWrap(true);
        addActor(lblTitle);
        lblConttent = new Label("Thông báo asda de awmdew dwrd w3e dew dewqd3wq red3 wqed 3qwed 3q ed3qwedq23w", FontManager.getInstance().lblFontBold18);
        lblConttent.setWidth(bkg.getWidth() - 150);
        lblConttent.setColor(Color.YELLOW);
        // The message is 150 narrower than the frame, leaving 75 on each side, and its y is set to
        // the frame's vertical centre.
        lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth() / 2, bkg.getY(Align.center));
        lblConttent.setAlignment(Align.center, Align.topLeft);
        lblConttent.setWrap(true);
        addActor(lblConttent);
        btnOK = new ButtonSlot("OK", "btn_dialog", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {

                // The callback runs first, then onHide; when clickOK is null, only the dialog
                // hides.
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();

            }
        };
        // The button is centred horizontally, 30 above the frame's bottom edge.
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() / 2, bkg.getY() + 30);
        addActor(btnOK);
    }
}
