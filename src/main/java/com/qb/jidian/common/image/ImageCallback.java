/*
 * Listener that the image loader calls when a load succeeds or fails. Neither method receives the
 * image or the error.
 */
package com.qb.jidian.common.image;

public interface ImageCallback {

    void onSuccess();

    void onError();
}
