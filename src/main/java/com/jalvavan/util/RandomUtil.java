package com.jalvavan.util;

import java.util.Random;

/**
 * 随机数
 */
public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /**
     * 返回[min, max]之间的整数
     */
    public static int randomInt(int max, int min) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
