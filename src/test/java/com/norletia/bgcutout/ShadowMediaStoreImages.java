/*
 * A Robolectric shadow for MediaStore.Images.Media that replaces getBitmap with a decode of the
 * content resolver's stream, so an image picked or captured in a test yields a real bitmap.
 */
package com.norletia.bgcutout;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** Plays the phone's media store: getBitmap decodes the image that the Uri names. */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreImages {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // try-with-resources closes the stream even if decoding fails; decodeStream returns null
        // for data it cannot decode.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
