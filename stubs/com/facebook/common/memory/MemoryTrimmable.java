// Stand-in for Fresco's MemoryTrimmable: something that can free memory when asked.
package com.facebook.common.memory;

public interface MemoryTrimmable {
    void trim(MemoryTrimType trimType);
}
