/*
 * Empty subclass of libGDX's Table.
 */
package com.telririo.svip.component;

public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}
