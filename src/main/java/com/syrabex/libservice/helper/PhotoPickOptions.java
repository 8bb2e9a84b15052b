package com.syrabex.libservice.helper;

/**
 * The pick options under the name PhotoProcessor and PhotoSelectHelper use; the same thing as
 * PhotoPicker, which the screens configure.
 */
public class PhotoPickOptions extends PhotoPicker {
}
