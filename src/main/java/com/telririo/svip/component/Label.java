/*
 * Label and its style in the project package; both constructors pass their arguments to libGDX
 * unchanged.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.scenes.scene2d.ui.Label {
    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /**
     * Nested so this style is also a libGDX LabelStyle.
     */
    public static class LabelStyle extends com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle {
        public LabelStyle(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }
}
