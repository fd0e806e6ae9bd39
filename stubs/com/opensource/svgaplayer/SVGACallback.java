// Stand-in for the svgaplayer library's SVGACallback: a() when the animation has finished, b() on a
// repeat, onStep per frame.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void a();

    void b();

    void onStep(int frame, double percentage);
}
