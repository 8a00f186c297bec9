/*
 * Stage whose class initializer replaces libGDX's pool for InputEvent, so pooled events are the
 * project's InputEvent subclass.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {
    static {
        // This runs once at class initialization, so the pool is in place before the first of
        // these stages is built.
        Pools.set(com.badlogic.gdx.scenes.scene2d.InputEvent.class, new Pool<com.badlogic.gdx.scenes.scene2d.InputEvent>() {
            @Override
            protected com.badlogic.gdx.scenes.scene2d.InputEvent newObject() {
                return new InputEvent();
            }
        });
    }

    public Stage(Viewport viewport) {
        super(viewport);
    }
}
