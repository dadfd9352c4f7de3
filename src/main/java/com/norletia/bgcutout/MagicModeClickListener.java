package com.norletia.bgcutout;

import android.view.View;

class MagicModeClickListener implements View.OnClickListener {

		final ImageActivity owner;

		MagicModeClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// A second click while in magic mode switches to refine, and a third back to magic.
			owner.magicTitle.setText("Tap The Colour To Remove");
			owner.magicSeek.setEnabled(true);
			owner.eraseLayout.setVisibility(View.GONE);
			owner.magicLayout.setVisibility(View.VISIBLE);
			owner.headText.setText("Magic Mode");
			if (owner.eraseView.getMode() == EraseView.MODE_MAGIC) {
				owner.eraseView.setMode(EraseView.MODE_MAGIC_REFINE);
			} else {
				owner.eraseView.setMode(EraseView.MODE_MAGIC);
			}
			owner.resetMagic();
			EraseView.currentMode = EraseView.MODE_MAGIC;
		}
	}
