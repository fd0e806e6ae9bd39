/*
 * Keeps a copy-on-write list of Fresco memory-trimmable objects and forwards each trim call to all
 * of them in registration order.
 */
package com.jalvavan.imageloader;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.jalvavan.util.EmptyUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * 内存销毁时的监听
 * </p>
 */
public class MyMemoryTrimmableRegistry implements MemoryTrimmableRegistry {

    public CopyOnWriteArrayList<MemoryTrimmable> trimmables = new CopyOnWriteArrayList<>();

    /**
     * 当内存销毁时可以在这里进行处理
     */
    public void trimMemory(MemoryTrimType trimType) {
        if (EmptyUtils.isEmpty(this.trimmables)) {
            return;
        }

        MemoryTrimmable trimmable;
        // The iterator walks a snapshot of the list, so registering or unregistering during a trim
        // neither alters this loop nor throws ConcurrentModificationException.
        Iterator<MemoryTrimmable> iterator = trimmables.iterator();
        for (; iterator.hasNext(); ) {
            trimmable = iterator.next();
            trimmable.trim(trimType);
        }
    }

    /**
     * 注册在这里，调用trimMemory方法时会被通知
     */
    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        // Duplicates are not filtered: an object registered twice is trimmed twice, and one
        // unregister call removes only one entry.
        this.trimmables.add(trimmable);
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        this.trimmables.remove(trimmable);
    }
}
