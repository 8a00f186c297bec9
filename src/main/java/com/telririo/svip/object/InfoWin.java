package com.telririo.svip.object;

// SKELETON
public class InfoWin {
}
