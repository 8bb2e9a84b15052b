// Stands in for VideoProcessor's VideoProgressListener (com.hw.videoprocessor.util, minified k_2),
// which no registry serves.
package com.hw.videoprocessor.util;

public interface k_2 {
    /**
     * @param progress from 0 to 1; 1 means the output is complete
     */
    void onProgress(float progress);
}
