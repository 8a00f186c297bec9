/*
 * Declares SlotStage, a class with no fields, constructors or methods.
 */
package com.telririo.svip.stagegame.slot;

public class SlotStage{
}
