/*
 * Switches the editor to erasing: the erase controls are shown, the magic ones hidden, and the
 * view's mode and static EraseView.currentMode are both set.
 */
package com.norletia.bgcutout;

import android.view.View;

class EraseModeClickListener implements View.OnClickListener {

		final ImageActivity owner;

		EraseModeClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.eraseLayout.setVisibility(View.VISIBLE);
			owner.magicLayout.setVisibility(View.GONE);
			owner.eraseView.setMode(EraseView.MODE_ERASE);
			owner.headText.setText("Erase Mode");
			EraseView.currentMode = EraseView.MODE_ERASE;
			
		}
	}
