/*
 * Gives random integers in an inclusive range from one shared Random instance.
 */
package com.brabevel.magicapplication.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random mRandom = new Random();

    /**
     * A random integer; both min and max can come out, e.g. (1, 3) gives 1, 2 or 3.
     */
    public static int getRandomNum(int min, int max) {
        // nextInt needs a positive bound, so max must be at least min.
        return min + mRandom.nextInt(max - min + 1);
    }
}
