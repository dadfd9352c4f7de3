/*
 * Stand-in for the BubbleSeekBar library's seek bar. Hands on to android.widget.SeekBar and
 * reports its changes to a k.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(final k listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(BubbleSeekBar.this, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b(BubbleSeekBar.this, getProgress(), getProgress());
                listener.c(BubbleSeekBar.this, getProgress(), getProgress());
            }
        });
    }
}
