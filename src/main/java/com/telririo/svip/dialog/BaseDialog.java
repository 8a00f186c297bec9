/*
 * Base for full-screen modal dialogs. The constructor builds a 960x540 dialog over a dimmed
 * backdrop, then has the subclass create `groupDialog` in `initGroup`, centres that group and adds
 * it on top. `onShow` and `onHide` do their work inside `Gdx.app.postRunnable`, so the stage, the
 * `isShowing` flag and the keyboard only change on the render thread after the call has returned.
 * Subclasses fill their group with data first and then rely on that posted show.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.component.ClickListener;
import com.telririo.svip.component.Dialog;
import com.telririo.svip.component.Group;
import com.telririo.svip.component.Image;
import com.telririo.svip.component.InputEvent;
import com.telririo.svip.component.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

public abstract class BaseDialog extends Dialog {
    protected MainGame mainGame;
    public BaseGroup groupDialog;
    public boolean isShowing = false;
    protected boolean clickHide = true;

    public BaseDialog(Window.WindowStyle winstyle, MainGame mainGame) {
        super("", winstyle);
        this.mainGame = mainGame;
        setSize(960.0f, 540.0f);
        this.clickHide = true;
        Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
        // The backdrop is 100px wider and taller than the dialog. Centred on (480, 270), it starts
        // at (480 - 530, 270 - 320) = (-50, -50), so it hangs 50px past every edge.
        img.setSize(1060.0f, 640.0f);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        img.setPosition(480.0f - (img.getWidth() / 2.0f), 270.0f - (img.getHeight() / 2.0f));
        img.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (BaseDialog.this.clickHide) {
                    // The dialog does not hide if `dialogThongBao` is showing while
                    // `BaseInfo.isUpdate` is set. If either one is false, the click hides it.
                    if (!BaseDialog.this.mainGame.mainScreen.dialogThongBao.isShowing || !BaseInfo.gI().isUpdate) {
                        BaseDialog.this.onHide();
                    }
                    // This check runs even when the hide above was skipped. Clearing `isShowEvent`
                    // opens the event mailbox only once per flag.
                    if (BaseInfo.gI().isShowEvent) {
                        BaseDialog.this.mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().events, 1);
                        BaseInfo.gI().isShowEvent = false;
                        Res.IS_ACTIVE = true;
                    }
                }
            }
        });
        Group g = new Group();
        g.setSize(960.0f, 540.0f);
        g.addActor(img);
        add(g);
        // `initGroup` must assign `groupDialog`, because the next line reads its size. It runs
        // inside this constructor, so any subclass field initialisers have not run yet.
        initGroup();
        // This centres the group in the 960x540 dialog. For example, a 600x400 group ends up at
        // (180, 70).
        this.groupDialog.setPosition((getWidth() / 2.0f) - (this.groupDialog.getWidth() / 2.0f), (getHeight() / 2.0f) - (this.groupDialog.getHeight() / 2.0f));
        addActor(this.groupDialog);
    }

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                BaseDialog.this.groupDialog.show();
                // `isShowing` only becomes true when this runnable executes. Reading it right
                // after `onShow` returns still gives the old value.
                BaseDialog.this.isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onShow(final float timeShow) {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                // This is the same as `onShow()`, except that `timeShow` is passed to the group's
                // `show`.
                BaseDialog.this.groupDialog.show(timeShow);
                BaseDialog.this.isShowing = true;
                mainGame.mainScreen.keyboard.onHide();
                BaseDialog.this.show(mainGame.mainScreen.stageDialog);
            }
        });
    }

    public void onHide() {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                // While the on-screen keyboard is showing, the whole hide is skipped and the
                // dialog stays up.
                if (!mainGame.mainScreen.keyboard.isShow()) {
                    try {
                        BaseDialog.this.groupDialog.hide();
                    } catch (Exception e) {
                        // An exception from the group's hide is printed and swallowed, so the
                        // dialog itself is still hidden below.
                        e.printStackTrace();
                    }
                    BaseDialog.this.hide();
                    mainGame.mainScreen.keyboard.onHide();
                }
            }
        });
    }

    public abstract void initGroup();
}
