package com.cpiz.android.bubbleview;

/**
 * Part of the replacement for cpiz's BubbleView library, which can't be had here: the side of a
 * bubble its arrow stands on. Up: the arrow points up, and the bubble shows below its anchor.
 */
public interface BubbleStyle {
    enum ArrowDirection {
        Up
    }
}
