package com.telririo.svip.object;

/**
 * Element type of BaseInfo.msgAlert; nothing fills or reads that list.
 */
public class AlertMess {
}
