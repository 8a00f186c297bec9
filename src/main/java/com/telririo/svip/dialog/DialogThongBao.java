package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.Label;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ButtonSlot;

/**
 * A notice with an OK button. The listener, if any, is told once when the notice goes away, by
 * OK, by a tap beside it, by its timer or when it is hidden.
 */
public class DialogThongBao extends BaseDialog {
    private ChildScrListener listener;

    public DialogThongBao(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Content(mainGame, this);
    }

    public void onShow(String text) {
        onShow(text, true, null);
    }

    public void onShow(String text, ChildScrListener listener) {
        onShow(text, true, listener);
    }

    /**
     * clickHide false: only OK closes it.
     */
    public void onShow(String text, boolean clickHide, ChildScrListener listener) {
        set(text, clickHide, listener);
        super.onShow();
    }

    /**
     * Closes by itself after the given seconds.
     */
    public void onShow(String text, float seconds, ChildScrListener listener) {
        set(text, true, listener);
        super.onShow(seconds);
    }

    private void set(final String text, final boolean clickHide, final ChildScrListener listener) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DialogThongBao.this.clickHide = clickHide;
                DialogThongBao.this.listener = listener;
                ((Content) groupDialog).setText(text);
            }
        });
    }

    @Override
    public void hide() {
        isShowing = false;
        super.hide();
        ChildScrListener l = listener;
        listener = null;
        if (l != null)
            l.onChildScrDismiss();
    }

    static class Content extends BaseGroup {
        private Label lblText;
        private ButtonSlot btnOk;

        Content(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog);
        }

        @Override
        public void initGroup() {
            Image bkg = new Image(ResourceManager.shared().atlasHup.findRegion("bkg_setting"));
            bkg.setSize(560, 300);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(Align.center);
            addActor(bkg);

            Label lblTitle = new Label("THÔNG BÁO", FontManager.getInstance().lblFontBold22);
            lblTitle.setColor(Color.YELLOW);
            lblTitle.setSize(getWidth(), 40);
            lblTitle.setAlignment(Align.center);
            lblTitle.setPosition(0, getHeight() - 55);
            addActor(lblTitle);

            lblText = new Label("", FontManager.getInstance().lblFont20);
            lblText.setWrap(true);
            lblText.setAlignment(Align.center);
            lblText.setSize(getWidth() - 60, 140);
            lblText.setPosition(30, 85);
            addActor(lblText);

            btnOk = new ButtonSlot("btn_dialog_restangle", "ĐỒNG Ý") {
                @Override
                public void precessClicked() {
                    Content.this.hide();
                    dialog.hide();
                }
            };
            btnOk.setPosition(getWidth() / 2 - btnOk.getWidth() / 2, 25);
            addActor(btnOk);
        }

        void setText(String text) {
            lblText.setText(text);
        }
    }
}
