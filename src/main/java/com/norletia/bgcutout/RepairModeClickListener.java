/*
 * Switches the editor to repairing: the erase controls are shown, the magic controls hidden, and
 * the view's mode and static EraseView.currentMode are both set to MODE_REPAIR.
 */
package com.norletia.bgcutout;

import android.view.View;

class RepairModeClickListener implements View.OnClickListener {

		final ImageActivity owner;

		RepairModeClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.eraseLayout.setVisibility(View.VISIBLE);
			owner.magicLayout.setVisibility(View.GONE);
			owner.eraseView.setMode(EraseView.MODE_REPAIR);
			owner.headText.setText("Repair Mode");
			EraseView.currentMode = EraseView.MODE_REPAIR;
			
		}
	}
