package com.telririo.svip.object;

// SKELETON
public class AlertMess {
}
