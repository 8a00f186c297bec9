/*
 * Bridges drag callbacks the way ClickListener does. Each library-signature method wraps its event
 * with InputEvent.of and calls the overload that takes the project's event. dragStart, drag and
 * dragStop do nothing until a subclass overrides them.
 */
package com.telririo.svip.component;

public class DragListener extends com.badlogic.gdx.scenes.scene2d.utils.DragListener {

    public void dragStart(InputEvent event, float x, float y, int pointer) {
    }

    public void drag(InputEvent event, float x, float y, int pointer) {
    }

    public void dragStop(InputEvent event, float x, float y, int pointer) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        // super reaches the library's drag tracking; an unqualified call would select this
        // overload again and never return.
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void dragStart(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        dragStart(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public void drag(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        drag(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public void dragStop(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        dragStop(InputEvent.of(event), x, y, pointer);
    }

    @Override
    public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        touchDragged(InputEvent.of(event), x, y, pointer);
    }
}
