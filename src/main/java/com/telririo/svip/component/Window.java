/*
 * Window and window style passed to libGDX unchanged; component.Dialog takes this style.
 */
package com.telririo.svip.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Window extends com.badlogic.gdx.scenes.scene2d.ui.Window {
    public Window(String title, WindowStyle style) {
        super(title, style);
    }

    /**
     * Sets the title font, the title font's colour and the background.
     */
    public static class WindowStyle extends com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle {
        public WindowStyle(BitmapFont titleFont, Color titleFontColor, Drawable background) {
            super(titleFont, titleFontColor, background);
        }
    }
}
