/*
 * Routes touchDown to an overload that takes the project's InputEvent, converted with
 * InputEvent.of.
 */
package com.telririo.svip.component;

public class InputListener extends com.badlogic.gdx.scenes.scene2d.InputListener {

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // super avoids resolving back to this overload.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(InputEvent.of(event), x, y, pointer, button);
    }
}
