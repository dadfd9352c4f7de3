/*
 * Redo button: reapplies the last undone step in the erase view, and has no effect when there is
 * none.
 */
package com.norletia.bgcutout;

import android.view.View;

class RedoClickListener implements View.OnClickListener {

		final ImageActivity owner;

		RedoClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.eraseView.redo();
		}
	}
