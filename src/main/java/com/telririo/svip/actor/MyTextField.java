/*
 * A libGDX TextField with two public fields for forms: index, which Keyboard's action key adds one
 * to when it looks for the next field, and form, the list of fields it belongs to, set only by the
 * three-argument constructor. getStyle returns this class's own style type.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

/**
 * A text field that knows its place (index) in the form it belongs to.
 */
public class MyTextField extends TextField {
    public int index;
    public ArrayList<MyTextField> form;

    public MyTextField(String text, TextFieldStyle style) {
        super(text, style);
    }

    public MyTextField(String text, TextFieldStyle style, ArrayList<MyTextField> form) {
        this(text, style);
        this.form = form;
    }

    @Override
    public TextFieldStyle getStyle() {
        return (TextFieldStyle) super.getStyle();
    }

    public static class TextFieldStyle extends TextField.TextFieldStyle {
        public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
            super(font, fontColor, cursor, selection, background);
        }
    }
}
