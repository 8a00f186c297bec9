/*
 * Text button in the project package.
 */
package com.telririo.svip.component;

public class TextButton extends com.badlogic.gdx.scenes.scene2d.ui.TextButton {
    public TextButton(String text, TextButtonStyle style) {
        super(text, style);
    }

    /**
     * It has no constructor of its own, so its fields are set after creation.
     */
    public static class TextButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle {
    }
}
