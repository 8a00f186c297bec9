/*
 * Dialog built from the project's window style, passed to libGDX unchanged.
 */
package com.telririo.svip.component;

public class Dialog extends com.badlogic.gdx.scenes.scene2d.ui.Dialog {
    public Dialog(String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
    }
}
