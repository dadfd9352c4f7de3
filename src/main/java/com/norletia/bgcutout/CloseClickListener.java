package com.norletia.bgcutout;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

		final ImageActivity owner;

		CloseClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// Same exit prompt as the back key.
			owner.onBackPressed();
		}
	}
