/*
 * Puts the editor into move-and-zoom mode with the same steps as ImageActivity.showZoomMode: the
 * magic panel is shown with its slider disabled, the erase panel is hidden, and the view's mode
 * and static EraseView.currentMode are set to MODE_ZOOM.
 */
package com.norletia.bgcutout;

import android.view.View;

class ZoomModeClickListener implements View.OnClickListener {

		final ImageActivity owner;

		ZoomModeClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.magicTitle.setText("Move and Zoom Your Image");
			owner.magicSeek.setEnabled(false);
			owner.eraseLayout.setVisibility(View.GONE);
			owner.magicLayout.setVisibility(View.VISIBLE);
			owner.headText.setText("Zoom & Move");
			owner.eraseView.setMode(EraseView.MODE_ZOOM);
			EraseView.currentMode = EraseView.MODE_ZOOM;

		}
	}
