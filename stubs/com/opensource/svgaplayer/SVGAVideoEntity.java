// Stand-in for the svgaplayer library's SVGAVideoEntity: the parsed animation (the renderer plays nothing,
// so only its source and size in bytes are kept).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final int size;

    public SVGAVideoEntity(String source, int size) {
        this.source = source;
        this.size = size;
    }
}
