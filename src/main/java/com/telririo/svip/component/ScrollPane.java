/*
 * Scroll pane in the project package that wraps the given widget.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    public ScrollPane(Actor widget) {
        super(widget);
    }
}
