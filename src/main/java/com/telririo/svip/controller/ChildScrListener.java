/*
 * Callback interface whose only method is onChildScrDismiss.
 */
package com.telririo.svip.controller;

public interface ChildScrListener {
    public void onChildScrDismiss();
}
