package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class CircleSpaceSeekListener implements BubbleSeekBar.OnProgressChangedListener {
		final ImageActivity owner;

		CircleSpaceSeekListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(BubbleSeekBar bubbleseekbar, int i, float f) {
			// Spacing is twice the slider value: 5 gives 10. It is applied only when the view's
			// mode is MODE_ERASE or MODE_REPAIR.
			if (owner.eraseView.getMode() == EraseView.MODE_ERASE ||
					EraseView.MODE_REPAIR == owner.eraseView.getMode()) {
				owner.eraseView.setCircleSpace(i * 2);
			}
		}

		@Override
		public void getProgressOnActionUp(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void getProgressOnFinally(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
