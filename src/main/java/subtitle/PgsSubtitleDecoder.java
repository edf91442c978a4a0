package subtitle;

import android.graphics.Bitmap;

import text.Subtitle;
import text.SubtitleDecoder;
import text.TextConfig;

import output.SubtitleOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import util.ByteReader;
import util.Util;

public final class PgsSubtitleDecoder extends SubtitleDecoder {
    public final ByteReader rawBuffer = new ByteReader();
    public final ByteReader inflatedBuffer = new ByteReader();
    public final SubtitleState state = new SubtitleState();
    public Inflater inflater;

    @Override
    public final Subtitle decode(byte[] bytes, int size, boolean reset) {
        this.rawBuffer.reset(bytes, size);
        ByteReader rawBuffer = this.rawBuffer;
        // compressed input (first byte 0x78) is inflated before parsing
        if (rawBuffer.limit - rawBuffer.position > 0 && rawBuffer.peekUnsignedByte() == 120) {
            if (inflater == null)
                this.inflater = new Inflater();
            if (Util.inflate(rawBuffer, inflatedBuffer, inflater))
                rawBuffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
        }
        state.reset();
        ArrayList<TextConfig> cues = new ArrayList<>();
        while (rawBuffer.limit - rawBuffer.position >= 3) {
            TextConfig cue = readNextSection(rawBuffer, state);
            if (cue != null) {
                cues.add(cue);
            }
        }
        return new SubtitleOutput(Collections.unmodifiableList(cues), 2);
    }


    private static TextConfig readNextSection(ByteReader buffer, SubtitleState state) {
        int limit = buffer.limit;
        int type = buffer.readUnsignedByte();
        int sectionLength = buffer.readUnsignedShort();
        int nextSectionPosition = buffer.position + sectionLength;
        TextConfig cue = null;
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
                    ByteReader pixels = state.pixels;
                    if (state.planeWidth == 0 || state.planeHeight == 0 || state.bitmapWidth == 0 || state.bitmapHeight == 0 || pixels.limit == 0 || pixels.position != pixels.limit || !state.hasPalette) {
                        cue = null;
                    } else {
                        pixels.setPosition(0);
                        int width = state.bitmapWidth;
                        int height = state.bitmapHeight;
                        int[] pixelColors = new int[height * width];
                        int x = 0;
                        // run-length encoded palette indices
                        while (x < pixelColors.length) {
                            int colorIndex = pixels.readUnsignedByte();
                            int dstEnd;
                            if (colorIndex != 0) {
                                dstEnd = x + 1;
                                pixelColors[x] = state.palette[colorIndex];
                            } else {
                                int switchBits = pixels.readUnsignedByte();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 64) == 0 ? switchBits & 63 : ((switchBits & 63) << 8) | pixels.readUnsignedByte();
                                int color = (switchBits & 128) == 0 ? 0 : state.palette[pixels.readUnsignedByte()];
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
                        cue = new TextConfig(null, null, null, bitmap, top / y1, 0, 0, left / x1, 0, Integer.MIN_VALUE, -3.4028235E38f, xChunkSize / x3, yChunkSize / ((float) state.planeHeight), false, -16777216, Integer.MIN_VALUE, 0.0f);
                    }
                    state.reset();
                break;
                default:
                break;
            }
            buffer.setPosition(nextSectionPosition);
        }
        return cue;
    }

    public static final class SubtitleState {
        public int bitmapHeight;
        public int bitmapWidth;
        public final int[] palette;
        public int planeHeight;
        public int planeWidth;
        public final ByteReader pixels;
        public int windowX;
        public int windowY;
        public boolean hasPalette;

        public SubtitleState() {
            this.pixels = new ByteReader();
            this.palette = new int[256];
        }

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


        public final void parseIdentifierSection(ByteReader buffer, int sectionLength) {
            if (sectionLength >= 19) {
                this.planeWidth = buffer.readUnsignedShort();
                this.planeHeight = buffer.readUnsignedShort();
                buffer.skipBytes(11);
                this.windowX = buffer.readUnsignedShort();
                this.windowY = buffer.readUnsignedShort();
            }
        }



        public final void parseBitmapSection(ByteReader buffer, int sectionLength) {
            if (sectionLength >= 4) {
                buffer.skipBytes(3);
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
                    this.pixels.reset(totalLength - 4);
                    sectionLength -= 7;
                }
                int position = this.pixels.position;
                int limit = this.pixels.limit;
                if (position < limit && sectionLength > 0) {
                    int bytesToRead = Math.min(sectionLength, limit - position);
                    buffer.readBytes(this.pixels.data, position, bytesToRead);
                    this.pixels.setPosition(bytesToRead + position);
                }
            }
        }

        public final void parsePaletteSection(ByteReader buffer, int sectionLength) {
            if (sectionLength % 5 == 2) {
                buffer.skipBytes(2);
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
                    int r = Util.clamp((int) ((1.402d * dCr) + dY), 0, 255);
                    int g = Util.clamp((int) (dY - 0.34414d * dCb - dCr * 0.71414d), 0, 255);
                    int b = Util.clamp((int) ((dCb * 1.772d) + dY), 0, 255);
                    palette[colorId] = (a << 24) | (r << 16) | (g << 8) | b;
                }
                this.hasPalette = true;
            }
        }
    }
}
