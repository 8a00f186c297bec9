package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.telririo.svip.MainGame;
import com.telririo.svip.component.Actions;
import com.telririo.svip.component.Group;

/**
 * The content of a BaseDialog. The constructor calls initGroup, where the subclass builds it;
 * show pops it in from its origin, show(time) also closes the dialog after that many seconds.
 */
public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        initGroup();
    }

    public abstract void initGroup();

    public void show() {
        clearActions();
        setVisible(true);
        setScale(0.6f);
        addAction(Actions.scaleTo(1, 1, 0.25f, Interpolation.swingOut));
    }

    public void show(float timeShow) {
        show();
        addAction(Actions.delay(timeShow, Actions.run(new Runnable() {
            @Override
            public void run() {
                dialog.onHide();
            }
        })));
    }

    public void hide() {
        clearActions();
        setVisible(false);
    }
}
