package cn.soldemex.af.util;

import java.nio.charset.Charset;
import java.util.Random;

/**
 * Random values for local sample data.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();
    private static final Charset GBK = Charset.forName("GBK");

    private RandomUtils() {
    }

    /**
     * @return 0 (inclusive) to max (exclusive)
     */
    public static int genInt(int max) {
        return RANDOM.nextInt(max);
    }

    /**
     * @return min to max, both inclusive
     */
    public static int genInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * Chinese text of minLen to maxLen characters, drawn from the common hanzi of GBK (rows
     * 0xB0-0xD7, cells 0xA1-0xFE).
     */
    public static String genGBK(int minLen, int maxLen) {
        int len = genInt(minLen, maxLen);
        byte[] b = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            b[i * 2] = (byte) genInt(0xB0, 0xD7);
            b[i * 2 + 1] = (byte) genInt(0xA1, 0xFE);
        }
        return new String(b, GBK);
    }
}
