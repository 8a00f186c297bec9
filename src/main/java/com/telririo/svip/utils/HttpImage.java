package com.telririo.svip.utils;

// SKELETON
public class HttpImage {
    public HttpImage(com.telririo.svip.component.Image p0, String p1) {}
}
