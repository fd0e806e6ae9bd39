// Stand-in for Fresco's MemoryTrimType: the kind of memory pressure a trim answers (no kind is named by the app).
package com.facebook.common.memory;

public enum MemoryTrimType {
}
