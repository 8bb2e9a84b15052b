// Stands in for VideoProcessor's VideoProgressListener (com.hw.videoprocessor.util),
// which no registry serves.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    /**
     * @param progress from 0 to 1; 1 means the output is complete
     */
    void onProgress(float progress);
}
