package com.jalvavan.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘键值缓存，每个缓存名一个目录，每个键一个文件
 */
public final class CacheUtils {
    private static final Map<String, CacheUtils> INSTANCES = new HashMap<>();
    private final File dir;

    private CacheUtils(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized CacheUtils getInstance(String cacheName) {
        CacheUtils cache = INSTANCES.get(cacheName);
        if (cache == null) {
            cache = new CacheUtils(new File(ContextUtils.getContext().getCacheDir(), cacheName));
            INSTANCES.put(cacheName, cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public byte[] getBytes(String key) {
        File file = file(key);
        try {
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, byte[] value) {
        try {
            Files.write(file(key).toPath(), value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
