package com.telririo.svip.object;

/**
 * A won hand kept in BaseInfo.infoWin.
 */
public class InfoWin {
}
