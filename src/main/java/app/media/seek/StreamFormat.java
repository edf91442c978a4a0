package app.media.seek;

/**
 * The fixed-size frames that BitrateSeekMap seeks over: bytes per frame and frames per second.
 */
public final class StreamFormat {
    public final int frameSize;
    public final int sampleRate;

    public StreamFormat(int frameSize, int sampleRate) {
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
    }
}
