/*
 * Lets subclasses handle clicks with the project's InputEvent. Each library-signature callback
 * converts its event with InputEvent.of and forwards it to the same-named overload, which is the
 * one to override.
 */
package com.telririo.svip.component;

public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    /**
     * Empty by default; override this overload, not the library one.
     */
    public void clicked(InputEvent event, float x, float y) {
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Calling through super reaches the library's handler; an unqualified call would resolve
        // to this same overload and recurse without end.
        return super.touchDown(event, x, y, pointer, button);
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        clicked(InputEvent.of(event), x, y);
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(InputEvent.of(event), x, y, pointer, button);
    }

    @Override
    public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        touchUp(InputEvent.of(event), x, y, pointer, button);
    }
}
