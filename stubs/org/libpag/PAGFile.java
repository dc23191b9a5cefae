/*
 * Stand-in for libpag's PAGFile (org.libpag; its decoder and renderer are native and can't load on
 * the JVM). Load reads the PAG header and the main composition's attributes (the last vector
 * composition block at the top level: width, height, duration in frames, frame rate); the layers
 * are not decoded and nothing is rendered. As the real library does, Load gives null for a file that
 * is missing or is not a PAG file. A file whose main composition is not a vector one loads with
 * size 0. LoadAsync reads local paths only (no download) and answers on a background thread.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private static final int TAG_END = 0;
    private static final int TAG_VECTOR_COMPOSITION_BLOCK = 2;
    private static final int TAG_COMPOSITION_ATTRIBUTES = 3;

    private final long durationFrames;

    private PAGFile(int width, int height, long durationFrames, float frameRate) {
        super(width, height);
        this.durationFrames = durationFrames;
        this.frameRate = frameRate;
    }

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    public static PAGFile Load(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return Load(readAll(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        try (InputStream in = manager.open(path)) {
            return Load(readAll(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(byte[] bytes) {
        if (bytes == null || bytes.length < 9 || bytes[0] != 'P' || bytes[1] != 'A' || bytes[2] != 'G') {
            return null;
        }
        Reader reader = new Reader(bytes, 9);
        int[] size = new int[2];
        long[] duration = new long[1];
        float[] frameRate = {30f};
        try {
            while (reader.pos < bytes.length) {
                int header = reader.uint16();
                int code = header >> 6;
                long length = header & 0x3f;
                if (length == 0x3f) {
                    length = reader.uint32();
                }
                if (code == TAG_END) {
                    break;
                }
                int end = (int) (reader.pos + length);
                if (code == TAG_VECTOR_COMPOSITION_BLOCK) {
                    readComposition(new Reader(bytes, reader.pos), end, size, duration, frameRate);
                }
                reader.pos = end;
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        return new PAGFile(size[0], size[1], duration[0], frameRate[0]);
    }

    private static void readComposition(Reader reader, int end, int[] size, long[] duration, float[] frameRate) {
        reader.encodedUint(); // composition id
        while (reader.pos < end) {
            int header = reader.uint16();
            int code = header >> 6;
            long length = header & 0x3f;
            if (length == 0x3f) {
                length = reader.uint32();
            }
            if (code == TAG_END) {
                return;
            }
            int next = (int) (reader.pos + length);
            if (code == TAG_COMPOSITION_ATTRIBUTES) {
                size[0] = reader.encodedInt();
                size[1] = reader.encodedInt();
                duration[0] = reader.encodedUint();
                frameRate[0] = Float.intBitsToFloat((int) reader.uint32());
            }
            reader.pos = next;
        }
    }

    public static void LoadAsync(String path, LoadListener listener) {
        new Thread(() -> listener.onLoad(Load(path)), "PAGFile-LoadAsync").start();
    }

    public PAGFile copyOriginal() {
        return new PAGFile(width(), height(), durationFrames, frameRate);
    }

    @Override
    long durationMicros() {
        return frameRate > 0 ? (long) (durationFrames * 1_000_000L / frameRate) : 0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Little-endian reader of the PAG encoding (variable-length integers, 7 bits a byte). */
    private static final class Reader {
        private final byte[] bytes;
        int pos;

        Reader(byte[] bytes, int pos) {
            this.bytes = bytes;
            this.pos = pos;
        }

        int uint16() {
            return (bytes[pos++] & 0xff) | (bytes[pos++] & 0xff) << 8;
        }

        long uint32() {
            return (uint16() | (long) uint16() << 16) & 0xffffffffL;
        }

        long encodedUint() {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = bytes[pos++] & 0xff;
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            return value;
        }

        int encodedInt() {
            long data = encodedUint();
            int value = (int) (data >> 1);
            return (data & 1) != 0 ? -value : value;
        }
    }
}
