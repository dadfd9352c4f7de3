package com.norletia.bgcutout;

import android.view.View;

class BackClickListener implements View.OnClickListener {

		final ImageActivity owner;

		BackClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// goback leads to the exit prompt in onBackPressed.
			owner.goback(v);
		}
	}
