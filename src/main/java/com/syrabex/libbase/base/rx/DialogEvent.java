package com.syrabex.libbase.base.rx;

/**
 * Lifecycle events of a dialog.
 */
public enum DialogEvent {
    CREATE,
    START,
    STOP,
    DESTROY
}
