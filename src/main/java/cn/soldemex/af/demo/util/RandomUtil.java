/*
 * Builds random strings of a given length from digits and upper and lower case letters.
 */
package cn.soldemex.af.demo.util;

import java.util.Random;

/**
 * 随机工具
 */
public class RandomUtil {
    private static final String NUMBERS_AND_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new Random();

    /**
     * 由数字和大小写字母组成的随机串
     */
    public static String getRandomNumbersAndLetters(int length) {
        // A length of 0 gives an empty string; a negative length throws from the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 characters of the table.
            sb.append(NUMBERS_AND_LETTERS.charAt(RANDOM.nextInt(NUMBERS_AND_LETTERS.length())));
        }
        return sb.toString();
    }
}
