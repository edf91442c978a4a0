package output;

import java.util.List;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * The subtitle a decoder hands back: one list of cues that stays on screen from time zero.
 * kind tells which decoder made it (2: PGS).
 */
public final class SubtitleOutput implements Subtitle {
    public final List<Cue> cues;
    public final int kind;

    public SubtitleOutput(List<Cue> cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return C.INDEX_UNSET;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
