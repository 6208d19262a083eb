/*
 * Wraps a decoded bitmap as an Image; only this package builds one, and AndroidGraphics reads the
 * bitmap back to draw it.
 */
package com.mivadex.spacebridge.framework.implementation;

import android.graphics.Bitmap;

import com.mivadex.spacebridge.framework.Image;

public class AndroidImage implements Image {
    final Bitmap bitmap;

    AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
