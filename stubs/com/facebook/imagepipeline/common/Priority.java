// Stand-in for Fresco's Priority: how urgent a fetch is.
package com.facebook.imagepipeline.common;

public enum Priority {
    LOW
}
