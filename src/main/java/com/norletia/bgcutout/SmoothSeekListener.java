/*
 * Feeds the smoothing slider to the erase view while the slider moves. setEraseSmooth gives the
 * erase and repair paints the same blur, so both stroke edges soften together.
 */
package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class SmoothSeekListener implements BubbleSeekBar.OnProgressChangedListener {
		final ImageActivity owner;

		SmoothSeekListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(BubbleSeekBar bubbleseekbar, int i, float f) {
			// Edge blur radius is the slider value; 0 gives a hard edge.
			owner.eraseView.setEraseSmooth(i);
		}

		@Override
		public void getProgressOnActionUp(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void getProgressOnFinally(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
