/*
 * Each onShow posts the text, the clickHide flag and the listener to the render thread, then shows
 * the dialog, with or without a timer. hide clears isShowing, hides the window, and then calls the
 * stored listener after setting the field to null. As a result, a second hide calls no one, and a
 * listener that opens a new notice keeps the listener it passed in.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ChildScrListener;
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
        // Default: a tap beside the notice may close it, and there is no listener.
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
        // The seconds go to BaseDialog.onShow(float), which shows the dialog with its timer.
        super.onShow(seconds);
    }

    private void set(final String text, final boolean clickHide, final ChildScrListener listener) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // clickHide is BaseDialog's field; it is written here together with the text and
                // the listener.
                DialogThongBao.this.clickHide = clickHide;
                DialogThongBao.this.listener = listener;
                ((Content) groupDialog).lblText.setText(text);
            }
        });
    }

    @Override
    public void hide() {
        isShowing = false;
        super.hide();
        // The listener is taken and the field cleared before the call, so it runs at most once per
        // show.
        ChildScrListener l = listener;
        listener = null;
        if (l != null)
            l.onChildScrDismiss();
    }

    static class Content extends GroupPanel {
        private ButtonSlot btnOk;

        Content(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "THÔNG BÁO");
        }

        @Override
        protected void build() {
            setPanelSize(560, 300);
            btnClose.setVisible(false);
            lblText.setAlignment(Align.center);

            btnOk = new ButtonSlot("btn_dialog_restangle", "ĐỒNG Ý") {
                @Override
                public void precessClicked() {
                    // OK hides the content and then the dialog, and the dialog's hide notifies the
                    // listener.
                    Content.this.hide();
                    dialog.hide();
                }
            };
            // Centered: half the panel width minus half the button width, 25 px up from the
            // bottom.
            btnOk.setPosition(getWidth() / 2 - btnOk.getWidth() / 2, 25);
            addActor(btnOk);
        }
    }
}
