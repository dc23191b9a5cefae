package com.ralbetec.jalnoren.autolayout.helper;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The stretchable ranges of a nine-patch image: xDivs across the width, yDivs down the height,
 * each from start (inclusive) to stop (exclusive) in bitmap pixels.
 */
public class NinePatchChunk {

    /** Size of the serialized chunk header (Res_png_9patch) before the div arrays. */
    private static final int HEADER_SIZE = 32;

    public static class Div {
        public int start;
        public int stop;

        public Div(int start, int stop) {
            this.start = start;
            this.stop = stop;
        }
    }

    public ArrayList<Div> xDivs = new ArrayList<>();
    public ArrayList<Div> yDivs = new ArrayList<>();

    /**
     * Reads the chunk a decoded nine-patch bitmap carries (a compiled .9.png); null for a bitmap
     * without one.
     */
    public static NinePatchChunk createChunkFromBitmap(Bitmap bitmap) {
        byte[] data = bitmap.getNinePatchChunk();
        if (data == null || data.length < HEADER_SIZE) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        buffer.get();
        int numXDivs = buffer.get() & 0xff;
        int numYDivs = buffer.get() & 0xff;
        if (data.length < HEADER_SIZE + 4 * (numXDivs + numYDivs)) {
            return null;
        }
        buffer.position(HEADER_SIZE);
        NinePatchChunk chunk = new NinePatchChunk();
        readDivs(buffer, numXDivs, chunk.xDivs);
        readDivs(buffer, numYDivs, chunk.yDivs);
        return chunk;
    }

    private static void readDivs(ByteBuffer buffer, int count, ArrayList<Div> out) {
        for (int i = 0; i + 1 < count; i += 2) {
            out.add(new Div(buffer.getInt(), buffer.getInt()));
        }
        if (count % 2 == 1) {
            buffer.getInt();
        }
    }
}
