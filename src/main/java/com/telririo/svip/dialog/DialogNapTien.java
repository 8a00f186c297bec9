package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Window;
import com.telririo.svip.dialog.naptien.GroupNapTien2;

/**
 * The top-up dialog, opened on one of GroupNapTien2's tabs.
 */
public class DialogNapTien extends BaseDialog {
    public DialogNapTien(Window.WindowStyle winstyle, MainGame mainGame) {
        super(winstyle, mainGame);
    }

    public void initGroup() {
        this.groupDialog = new GroupNapTien2(this.mainGame, this);
    }

    /**
     * Takes a tab index; it must stay an int overload, or onShow(4) would bind to
     * BaseDialog.onShow(float) and mean a show time.
     */
    public void onShow(final int tab) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((GroupNapTien2) groupDialog).setTab(tab);
            }
        });
        onShow();
    }
}
