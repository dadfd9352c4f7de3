/*
 * Stand-in for the BubbleSeekBar library's progress listener: a() on each change, b() then c()
 * when the finger lifts.
 */
package com.xw.repo;

public interface k {
    void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

    void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

    void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
}
