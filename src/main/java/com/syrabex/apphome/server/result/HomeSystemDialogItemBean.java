package com.syrabex.apphome.server.result;

/**
 * An activity pop-up of the home screen, as the server lists it.
 */
public class HomeSystemDialogItemBean {
}
