/*
 * Holder for a text field style; the outer class has no members of its own.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MyTextFieldTextArea {
    public static class TextFieldStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle {
        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
            super(font, fontColor, cursor, selection, background);
        }

        /**
         * Delegates to the five-argument form, then sets messageFontColor, the colour libGDX uses
         * for the hint text shown while the field is empty.
         */
        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background, Color messageFontColor) {
            this(font, fontColor, cursor, selection, background);
            this.messageFontColor = messageFontColor;
        }
    }
}
