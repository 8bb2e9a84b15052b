package io.agora.rtc2;

import java.util.Objects;

/**
 * Stand-in for Agora's RtcConnection: one channel joined as one local uid.
 */
public class RtcConnection {

    public String channelId;
    public int localUid;

    public RtcConnection() {
    }

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RtcConnection)) {
            return false;
        }
        RtcConnection that = (RtcConnection) o;
        return localUid == that.localUid && Objects.equals(channelId, that.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, localUid);
    }
}
