/*
 * Decodes PGS bitmap subtitle samples into Cues. decode optionally inflates the sample, then reads
 * it as a run of sections, each with a 1-byte type and a 2-byte length. Palette, bitmap and
 * identifier sections fill one shared SubtitleState, and an end section turns that state into a
 * bitmap Cue and clears it. The state is reset at the start of each sample, so sections never
 * carry over between samples. The buffers, the inflater and the state are instance fields reused
 * by every decode call.
 */
package subtitle;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import output.SubtitleOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;


public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {
    /**
     * Holds the sample being parsed; after a successful inflation it points at inflatedBuffer's
     * data instead.
     */
    public final ParsableByteArray rawBuffer = new ParsableByteArray();
    public final ParsableByteArray inflatedBuffer = new ParsableByteArray();
    public final SubtitleState state = new SubtitleState();
    /**
     * Created on the first compressed sample and reused afterwards.
     */
    public Inflater inflater;

    public PgsSubtitleDecoder() {
        super("PgsSubtitleDecoder");
    }

    @Override
    public final Subtitle decode(byte[] bytes, int size, boolean reset) {
        this.rawBuffer.reset(bytes, size);
        ParsableByteArray rawBuffer = this.rawBuffer;
        // compressed input (first byte 0x78) is inflated before parsing
        if (rawBuffer.limit() - rawBuffer.getPosition() > 0 && rawBuffer.peekUnsignedByte() == 120) {
            if (inflater == null)
                this.inflater = new Inflater();
            // If inflation fails, the original bytes are parsed unchanged.
            if (Util.inflate(rawBuffer, inflatedBuffer, inflater))
                rawBuffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
        }
        // Drops anything left over from a previous sample that had no end section.
        state.reset();
        ArrayList<Cue> cues = new ArrayList<>();
        // Three bytes is the size of a section header, so a shorter tail is ignored.
        while (rawBuffer.limit() - rawBuffer.getPosition() >= 3) {
            Cue cue = readNextSection(rawBuffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        // The list is empty when the sample had no valid end section.
        return new SubtitleOutput(Collections.unmodifiableList(cues), 2);
    }


    /**
     * Reads one section header and body, dispatches on its type, and always leaves the buffer at
     * the start of the next section no matter how much the parser consumed. It returns a Cue only
     * for a valid end section.
     */
    private static Cue readNextSection(ParsableByteArray buffer, SubtitleState state) {
        int limit = buffer.limit();
        int type = buffer.readUnsignedByte();
        int sectionLength = buffer.readUnsignedShort();
        int nextSectionPosition = buffer.getPosition() + sectionLength;
        Cue cue = null;
        // A section that claims more bytes than remain moves the buffer to its end, so decode's
        // loop stops.
        if (nextSectionPosition > limit) {
            buffer.setPosition(limit);
        } else {
            switch (type) {
                case 20:
                    state.parsePaletteSection(buffer, sectionLength);
                break;
                case 21:
                    state.parseBitmapSection(buffer, sectionLength);
                break;
                case 22:
                    state.parseIdentifierSection(buffer, sectionLength);
                break;
                case 128:
                    // end of the section set: build the cue from the collected state
                    ParsableByteArray pixels = state.pixels;
                    // No cue unless all of these hold: the identifier gave a nonzero plane size, a
                    // bitmap header gave a nonzero size, every pixel byte announced in that header
                    // arrived (position equals limit), and a palette was read.
                    if (state.planeWidth == 0 || state.planeHeight == 0 || state.bitmapWidth == 0 || state.bitmapHeight == 0 || pixels.limit() == 0 || pixels.getPosition() != pixels.limit() || !state.hasPalette) {
                        cue = null;
                    } else {
                        // Rewinds the collected pixel data so it can be read.
                        pixels.setPosition(0);
                        int width = state.bitmapWidth;
                        int height = state.bitmapHeight;
                        int[] pixelColors = new int[height * width];
                        int x = 0;
                        // run-length encoded palette indices
                        while (x < pixelColors.length) {
                            // A nonzero byte is one pixel of that palette colour; a zero byte
                            // starts an escape whose next byte, switchBits, holds flags and a run
                            // length.
                            int colorIndex = pixels.readUnsignedByte();
                            int dstEnd;
                            if (colorIndex != 0) {
                                dstEnd = x + 1;
                                pixelColors[x] = state.palette[colorIndex];
                            } else {
                                int switchBits = pixels.readUnsignedByte();
                                // 0 followed by 0 marks the end of a line; no pixels are written
                                // and x stays put, because lines are laid end to end in the array.
                                if (switchBits == 0) {
                                    continue;
                                }
                                // With bit 64 set the length has 14 bits, the low six bits
                                // followed by the next byte: for example, switchBits 0xC1 then
                                // 0x02 gives (1 << 8) | 2 = 258. Without bit 64 the low six bits
                                // alone are the length.
                                int runLength = (switchBits & 64) == 0 ? switchBits & 63 : ((switchBits & 63) << 8) | pixels.readUnsignedByte();
                                // With bit 128 set, a palette index follows for the run (0xC1 has
                                // it, so the byte after 0x02 is the index); without it the run is
                                // 0, fully transparent.
                                int color = (switchBits & 128) == 0 ? 0 : state.palette[pixels.readUnsignedByte()];
                                // Runs are cut at the array end, so a long final run cannot
                                // overflow it.
                                dstEnd = Math.min(x + runLength, pixelColors.length);
                                Arrays.fill(pixelColors, x, dstEnd, color);
                            }
                            x = dstEnd;
                        }
                        int bitmapWidth = state.bitmapWidth;
                        int bitmapHeight = state.bitmapHeight;
                        Bitmap bitmap = Bitmap.createBitmap(pixelColors, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        float left = state.windowX;
                        float top = state.windowY;
                        int x1 = state.planeWidth;
                        int y1 = state.planeHeight;
                        float xChunkSize = (float) state.bitmapWidth;
                        float x3 = state.planeWidth;
                        float yChunkSize = (float) state.bitmapHeight;
                        cue = new Cue.Builder()
                                .setBitmap(bitmap)
                                .setLine(top / y1, Cue.LINE_TYPE_FRACTION)
                                .setLineAnchor(Cue.ANCHOR_TYPE_START)
                                .setPosition(left / x1)
                                .setPositionAnchor(Cue.ANCHOR_TYPE_START)
                                .setSize(xChunkSize / x3)
                                .setBitmapHeight(yChunkSize / ((float) state.planeHeight))
                                .build();
                    }
                    // Cleared after every end section, valid or not, so the next display set
                    // starts fresh.
                    state.reset();
                break;
                default:
                break;
            }
            // Also skips unknown types and any bytes a parser left unread.
            buffer.setPosition(nextSectionPosition);
        }
        return cue;
    }

    /**
     * Accumulates one display set: plane size and window position from the identifier section,
     * bitmap size and pixel data from bitmap sections, and the palette.
     */
    public static final class SubtitleState {
        public int bitmapHeight;
        public int bitmapWidth;
        /**
         * 256 ARGB entries, one for each possible unsigned-byte index.
         */
        public final int[] palette;
        public int planeHeight;
        public int planeWidth;
        /**
         * Its limit is the announced pixel data size, and its position counts the bytes received
         * so far.
         */
        public final ParsableByteArray pixels;
        public int windowX;
        public int windowY;
        public boolean hasPalette;

        public SubtitleState() {
            this.pixels = new ParsableByteArray();
            this.palette = new int[256];
        }

        /**
         * Palette entries are kept; only hasPalette is cleared, so a cue still needs a fresh
         * palette section.
         */
        public final void reset() {
            this.planeWidth = 0;
            this.planeHeight = 0;
            this.windowX = 0;
            this.windowY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            this.pixels.reset(0);
            this.hasPalette = false;
        }


        /**
         * Needs 19 bytes: plane width and height (4), 11 skipped, then window x and y (4). A
         * shorter section is ignored here and skipped by readNextSection.
         */
        public final void parseIdentifierSection(ParsableByteArray buffer, int sectionLength) {
            if (sectionLength >= 19) {
                this.planeWidth = buffer.readUnsignedShort();
                this.planeHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                this.windowX = buffer.readUnsignedShort();
                this.windowY = buffer.readUnsignedShort();
            }
        }



        public final void parseBitmapSection(ParsableByteArray buffer, int sectionLength) {
            if (sectionLength >= 4) {
                buffer.skipBytes(3);
                // Bit 128 of the flag byte marks the first fragment, which also carries a 3-byte
                // total length plus width and height, 7 bytes in all.
                boolean isFirstInSequence = (buffer.readUnsignedByte() & 128) != 0;
                sectionLength -= 4;
                if (isFirstInSequence) {
                    if (sectionLength < 7) {
                        return;
                    }
                    int totalLength = buffer.readUnsignedInt24();
                    if (totalLength < 4) {
                        return;
                    }
                    this.bitmapWidth = buffer.readUnsignedShort();
                    this.bitmapHeight = buffer.readUnsignedShort();
                    // The total length counts the 4 bytes of width and height, so the pixel buffer
                    // gets the rest; reset also rewinds its position to 0.
                    this.pixels.reset(totalLength - 4);
                    sectionLength -= 7;
                }
                int position = this.pixels.getPosition();
                int limit = this.pixels.limit();
                // Fragments append at the current position, capped at the space left. For example,
                // a total length of 1004 gives 1000 pixel bytes; a 504-byte first section copies
                // 504 - 4 - 7 = 493, and a 511-byte follow-up copies 507, which fills it.
                if (position < limit && sectionLength > 0) {
                    int bytesToRead = Math.min(sectionLength, limit - position);
                    buffer.readBytes(this.pixels.getData(), position, bytesToRead);
                    this.pixels.setPosition(bytesToRead + position);
                }
            }
        }

        public final void parsePaletteSection(ParsableByteArray buffer, int sectionLength) {
            // A 2-byte header plus 5-byte entries, so the length mod 5 must be 2; for example, 12
            // gives 12 / 5 = 2 entries.
            if (sectionLength % 5 == 2) {
                buffer.skipBytes(2);
                // Colours not listed in this section become 0, transparent black.
                Arrays.fill(this.palette, 0);
                int entryCount = sectionLength / 5;
                for (int i = 0; i < entryCount; i++) {
                    int colorId = buffer.readUnsignedByte();
                    int y = buffer.readUnsignedByte();
                    int cr = buffer.readUnsignedByte();
                    int cb = buffer.readUnsignedByte();
                    int a = buffer.readUnsignedByte();
                    double dY = (double) y;
                    double dCr = (double) (cr - 128);
                    double dCb = (double) (cb - 128);
                    int[] palette = this.palette;
                    // BT.601 YCbCr to RGB with each channel clamped to 0..255; y = cr = cb = 128
                    // with alpha 255 gives grey 0xFF808080.
                    int r = Util.constrainValue((int) ((1.402d * dCr) + dY), 0, 255);
                    int g = Util.constrainValue((int) (dY - 0.34414d * dCb - dCr * 0.71414d), 0, 255);
                    int b = Util.constrainValue((int) ((dCb * 1.772d) + dY), 0, 255);
                    // colorId is an unsigned byte, so it always indexes within the 256 entries.
                    palette[colorId] = (a << 24) | (r << 16) | (g << 8) | b;
                }
                this.hasPalette = true;
            }
        }
    }
}
