/*
 * Applies the magic slider. The label shows the reported value, and the view's threshold is set
 * from the bar's own progress. The matching magic pass reruns only in MODE_MAGIC or
 * MODE_MAGIC_REFINE, and the view is refreshed in every mode.
 */
package com.norletia.bgcutout;

import com.xw.repo.BubbleSeekBar;

class MagicSeekListener implements BubbleSeekBar.OnProgressChangedListener {
		final ImageActivity owner;

		MagicSeekListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(BubbleSeekBar bubbleseekbar, int i, float f) {
			owner.magicText.setText(String.valueOf(i));
			owner.eraseView.setMagicThreshold(bubbleseekbar.getProgress());

			if (owner.eraseView.getMode() == EraseView.MODE_MAGIC) {
				owner.eraseView.runMagic();
			} else if (owner.eraseView.getMode() == EraseView.MODE_MAGIC_REFINE) {
				owner.eraseView.runMagicRefine();
			}
			owner.eraseView.refreshView();
		}

		@Override
		public void getProgressOnActionUp(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

		@Override
		public void getProgressOnFinally(BubbleSeekBar bubbleseekbar, int i, float f) {

		}

	}
