package com.psd.tracker.interfaces;

/**
 * Stand-in for the psd tracker's ITrack: what a page tells the tracker about itself.
 */
public interface ITrack {

    String getTrackExt();

    String getTrackName();

    String getTrackTabName();

    String getTrackTitle();

    boolean isNeedTrackHead();

    boolean isTrack();
}
