package com.norletia.bgcutout;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

		final ImageActivity owner;

		ResetClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// Back to the source image with no history, then the sliders to their defaults.
			owner.eraseView.reset();
			owner.resetDefaults();
		}
	}
