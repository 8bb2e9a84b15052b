// Stands in for VideoProcessor (com.hw.videoprocessor.VideoProcessor, minified h_2), which no
// registry serves and whose MediaCodec transcoding cannot run on a JVM. Its Processor copies the
// input video to the output path in chunks, reporting the fraction written, and ends with 1; the
// requested bitrate is kept but no re-encoding happens.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.k_2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class h_2 {

    /** processor(Context) */
    public static Processor f(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private String input;
        private String output;
        private Integer bitrate;
        private k_2 listener;

        Processor(Context context) {
            this.context = context;
        }

        /** input(String) */
        public Processor x(String input) {
            this.input = input;
            return this;
        }

        /** output(String) */
        public Processor A(String output) {
            this.output = output;
            return this;
        }

        /** bitrate(int) */
        public Processor p(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** progressListener(VideoProgressListener) */
        public Processor C(k_2 listener) {
            this.listener = listener;
            return this;
        }

        /** process() */
        public void B() throws IOException {
            if (input == null || output == null) {
                throw new IllegalStateException("input and output must be set");
            }
            java.io.File in = new java.io.File(input);
            long total = in.length();
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                int n;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    written += n;
                    if (listener != null && total > 0 && written < total) {
                        listener.onProgress((float) written / total);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
