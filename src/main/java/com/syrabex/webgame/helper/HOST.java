package com.syrabex.webgame.helper;

/**
 * The kinds of host a web game page is shown in (a page config's pageType is one's name).
 */
public enum HOST {
    DIALOG
}
