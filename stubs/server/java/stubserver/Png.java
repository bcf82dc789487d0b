// Part of the local stand-in server: a minimal PNG writer for the placeholder images it serves.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    interface Pixels {
        /** ARGB colour of the pixel. */
        int at(int x, int y);
    }

    static byte[] encode(int width, int height, Pixels pixels) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 4];
                for (int y = 0; y < height; y++) {
                    row[0] = 0; // filter: none
                    for (int x = 0; x < width; x++) {
                        int argb = pixels.at(x, y);
                        row[1 + x * 4] = (byte) (argb >> 16);
                        row[2 + x * 4] = (byte) (argb >> 8);
                        row[3 + x * 4] = (byte) argb;
                        row[4 + x * 4] = (byte) (argb >>> 24);
                    }
                    deflate.write(row);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.writeByte(8); // bit depth
            ihdr.writeByte(6); // colour type RGBA
            ihdr.writeByte(0);
            ihdr.writeByte(0);
            ihdr.writeByte(0);

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /** A picture filled with one colour. */
    static byte[] solid(int width, int height, int argb) {
        return encode(width, height, (x, y) -> argb);
    }

    /** A filled circle on a transparent square. */
    static byte[] disc(int size, int argb) {
        final double r = size / 2.0;
        return encode(size, size, (x, y) -> {
            double dx = x + 0.5 - r;
            double dy = y + 0.5 - r;
            return dx * dx + dy * dy <= r * r * 0.9 ? argb : 0;
        });
    }

    /** A light colour picked from the name, so different names look different. */
    static int colourFor(String name) {
        float hue = Math.floorMod(name.hashCode(), 360);
        float s = 0.45f;
        float v = 0.85f;
        float c = v * s;
        float hp = hue / 60f;
        float x = c * (1 - Math.abs(hp % 2 - 1));
        float r = 0;
        float g = 0;
        float b = 0;
        switch ((int) hp) {
            case 0: r = c; g = x; break;
            case 1: r = x; g = c; break;
            case 2: g = c; b = x; break;
            case 3: g = x; b = c; break;
            case 4: r = x; b = c; break;
            default: r = c; b = x; break;
        }
        float m = v - c;
        return 0xff000000 | Math.round((r + m) * 255) << 16 | Math.round((g + m) * 255) << 8 | Math.round((b + m) * 255);
    }
}
