/*
 * Empty subclass of libGDX's Group in the project package.
 */
package com.telririo.svip.component;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
