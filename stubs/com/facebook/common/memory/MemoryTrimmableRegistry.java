// Stand-in for Fresco's MemoryTrimmableRegistry: keeps the MemoryTrimmables to ask under memory pressure.
package com.facebook.common.memory;

public interface MemoryTrimmableRegistry {
    void registerMemoryTrimmable(MemoryTrimmable trimmable);

    void unregisterMemoryTrimmable(MemoryTrimmable trimmable);
}
