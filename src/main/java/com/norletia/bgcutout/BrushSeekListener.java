/*
 * Maps the brush slider to the erase view's stroke width while the slider moves. setBrushSize sets
 * the erase and repair paints together, so both modes use the same width. The two release
 * callbacks are left empty.
 */
package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class BrushSeekListener implements BubbleSeekBar.OnProgressChangedListener {
		final ImageActivity owner;

		BrushSeekListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(BubbleSeekBar bubbleseekbar, int i, float f) {
			// Brush width is twice the slider value: 30 gives 60.
			owner.eraseView.setBrushSize(i * 2);
		}

		@Override
		public void getProgressOnActionUp(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void getProgressOnFinally(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
