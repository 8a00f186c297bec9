/*
 * Empty subclass, so libGDX's static action factories are reachable through this name.
 */
package com.telririo.svip.component;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
