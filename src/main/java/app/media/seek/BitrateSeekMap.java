/*
 * Converts between time and byte positions for frames that start at dataStart. The constructor
 * counts whole frames and derives the duration from that count. getSeekPoints turns a time into a
 * frame index, clamps the index to the frame range and returns that frame's byte position. It also
 * returns the following frame when the first one starts before the requested time.
 */
package app.media.seek;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

/**
 * A linear seek map over data made of fixed-size frames.
 */
public final class BitrateSeekMap implements SeekMap {

    public final StreamFormat format;
    public final int bitrate;
    public final long dataStart;
    public final long frameCount;
    public final long durationUs;

    public BitrateSeekMap(
            StreamFormat format,
            int bitrate,
            long dataStart,
            long dataEnd
    ) {
        this.format = format;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial frame: with dataStart 44, dataEnd 3300 and
        // frameSize 320, 3256 / 320 gives 10 frames.
        this.frameCount = (dataEnd - dataStart) / format.frameSize;
        this.durationUs = frameToTimeUs(frameCount);
    }

    public final long frameToTimeUs(long frame) {
        // Time is frame times bitrate, scaled by one million over sampleRate. With bitrate 160 and
        // sampleRate 8000, frame 10 gives 1600 × 1000000 / 8000 = 200000 microseconds.
        return Util.scaleLargeTimestamp(frame * bitrate, 1000000L, format.sampleRate);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // This is the truncated inverse of frameToTimeUs. At 30000 microseconds, with sampleRate
        // 8000 and bitrate 160, 8000 × 30000 / 160000000 gives frame 1, at byte 44 + 320 = 364.
        // The divisor is computed as a long.
        long frame = format.sampleRate * timeUs / (bitrate * 1000000L);
        frame = Util.constrainValue(frame, 0L, frameCount - 1L);
        long seekPosition = dataStart + (format.frameSize * frame);
        long foundTimeUs = frameToTimeUs(frame);
        SeekPoint result = new SeekPoint(foundTimeUs, seekPosition);
        // Continuing the example, frame 1 starts at 20000, before 30000, so frame 2 at byte 684
        // and time 40000 is returned as the second point. The last frame has no successor and is
        // returned as both points.
        if (foundTimeUs >= timeUs || frame == frameCount - 1) {
            return new SeekMap.SeekPoints(result, result);
        } else {
            long nextFrame = frame + 1;
            long nextSeekPosition = dataStart + (format.frameSize * nextFrame);
            long nextFrameTimeUs = frameToTimeUs(nextFrame);
            SeekPoint next = new SeekPoint(nextFrameTimeUs, nextSeekPosition);
            return new SeekMap.SeekPoints(result, next);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
