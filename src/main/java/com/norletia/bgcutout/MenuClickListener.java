package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class MenuClickListener implements com.xw.repo.k {
		final ImageActivity owner;

		MenuClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void a(BubbleSeekBar bubbleseekbar, int i, float f) {
			// Edge blur radius is the slider value; 0 gives a hard edge.
			owner.eraseView.setEraseSmooth(i);
		}

		@Override
		public void b(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void c(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
