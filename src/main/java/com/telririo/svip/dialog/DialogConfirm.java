/*
 * Shows centered text above two buttons, and every way of closing goes through close(ok). onShow
 * posts the listeners and the text to the render thread and shows the dialog at once. close picks
 * a listener by outcome, then clears both listener fields and the showing flag. It hides the
 * content and the window, and only after that calls the listener. Because of that order, a
 * listener can open the dialog again without its new listeners being wiped.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.object.ButtonSlot;
import com.telririo.svip.statics.Res;

/**
 * A question with OK and Cancel. On the way out it sets Res.onClickOk (true only for OK) and tells
 * the listener; with two listeners the first hears OK and the second everything else (Cancel, a
 * tap beside it, or being hidden).
 */
public class DialogConfirm extends BaseDialog {
    /**
     * Written only inside the posted runnable and cleared in close; null means there is no one to
     * tell.
     */
    private ChildScrListener okListener, cancelListener;

    public DialogConfirm(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Content(mainGame, this);
    }

    public void onShow(String text, String title, ChildScrListener listener) {
        // Passes one listener for both outcomes; that listener reads Res.onClickOk to tell OK from
        // the rest.
        onShow(text, title, listener, listener);
    }

    public void onShow(final String text, final String title, final ChildScrListener okListener,
                       final ChildScrListener cancelListener) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Stored on the render thread together with the text, after super.onShow below has
                // already started showing the dialog.
                DialogConfirm.this.okListener = okListener;
                DialogConfirm.this.cancelListener = cancelListener;
                ((Content) groupDialog).setText(title.isEmpty() ? "XÁC NHẬN" : title, text);
            }
        });
        super.onShow();
    }

    @Override
    public void hide() {
        // Any hide coming from outside the buttons counts as a cancel.
        close(false);
    }

    private void close(boolean ok) {
        ChildScrListener l = ok ? okListener : cancelListener;
        // Read before the flag is cleared. A close on a dialog that is already hidden leaves
        // Res.onClickOk as it was, and the listener it finds is null after a first close.
        boolean wasShowing = isShowing;
        okListener = null;
        cancelListener = null;
        isShowing = false;
        groupDialog.hide();
        super.hide();
        if (wasShowing)
            Res.onClickOk = ok;
        if (l != null)
            l.onChildScrDismiss();
    }

    static class Content extends GroupPanel {
        private ButtonSlot btnOk, btnCancel;

        Content(MainGame mainGame, BaseDialog dialog) {
            super(mainGame, dialog, "");
        }

        @Override
        protected void build() {
            setPanelSize(560, 300);
            // The corner close button is hidden, so the only buttons on the panel are OK and
            // Cancel.
            btnClose.setVisible(false);
            lblText.setAlignment(Align.center);

            btnOk = new ButtonSlot("btn_dialog_restangle", "ĐỒNG Ý") {
                @Override
                public void precessClicked() {
                    ((DialogConfirm) dialog).close(true);
                }
            };
            btnCancel = new ButtonSlot("btn_dialog_restangle", "HỦY") {
                @Override
                public void precessClicked() {
                    ((DialogConfirm) dialog).close(false);
                }
            };
            // Both buttons sit 25 px up, each 30 px to one side of the panel's vertical center
            // line.
            btnOk.setPosition(getWidth() / 2 - btnOk.getWidth() - 30, 25);
            btnCancel.setPosition(getWidth() / 2 + 30, 25);
            addActor(btnOk);
            addActor(btnCancel);
        }

        void setText(String title, String text) {
            lblTitle.setText(title);
            lblText.setText(text);
        }
    }
}
