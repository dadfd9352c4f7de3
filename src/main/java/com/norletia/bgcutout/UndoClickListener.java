/*
 * Undo button: brings back the image from before the last step, and has no effect when the history
 * is empty.
 */
package com.norletia.bgcutout;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

		final ImageActivity owner;

		UndoClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.eraseView.undo();
		}
	}
