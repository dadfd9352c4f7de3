package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class BrushSeekListener implements com.xw.repo.k {
		final ImageActivity owner;

		BrushSeekListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void a(BubbleSeekBar bubbleseekbar, int i, float f) {
			// Brush width is twice the slider value: 30 gives 60.
			owner.eraseView.setEraseOffset(i * 2);
		}

		@Override
		public void b(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void c(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
