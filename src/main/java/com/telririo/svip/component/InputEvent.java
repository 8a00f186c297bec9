package com.telririo.svip.component;

/**
 * The input event the project's listeners receive. component.Stage makes libGDX's event pool
 * hand out this class, so every event a stage fires is one of these.
 */
public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {

    static InputEvent of(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
        if (event instanceof InputEvent)
            return (InputEvent) event;
        InputEvent copy = new InputEvent();
        copy.setType(event.getType());
        copy.setStage(event.getStage());
        copy.setTarget(event.getTarget());
        copy.setListenerActor(event.getListenerActor());
        copy.setStageX(event.getStageX());
        copy.setStageY(event.getStageY());
        copy.setPointer(event.getPointer());
        copy.setButton(event.getButton());
        copy.setKeyCode(event.getKeyCode());
        copy.setCharacter(event.getCharacter());
        copy.setScrollAmountX(event.getScrollAmountX());
        copy.setScrollAmountY(event.getScrollAmountY());
        copy.setRelatedActor(event.getRelatedActor());
        return copy;
    }
}
