// Stands in for ExoPlayer 2's ExoPlayer (com.google.android.exoplayer2), whose served build needs
// newer AndroidX than this build; its Builder makes a player that hands the work to Android's own
// MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
