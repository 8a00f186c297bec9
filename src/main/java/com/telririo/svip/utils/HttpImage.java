package com.telririo.svip.utils;

import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.component.Image;

/**
 * Shows the picture at a link in an image; HttpImageNew does the loading and keeps the file cache.
 */
public class HttpImage {

    public HttpImage(Image image, String link) {
        new HttpImageNew().requestAvata(link, image, "");
    }
}
