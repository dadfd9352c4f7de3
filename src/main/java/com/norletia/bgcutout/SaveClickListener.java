package com.norletia.bgcutout;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SaveClickListener implements View.OnClickListener {

		final ImageActivity owner;

		SaveClickListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// Saves the edited image and opens CheckActivity on it, unless the save failed.
			Uri uri = owner.saveBitmap(owner, owner.eraseView.getBitmap());
			if (uri == null) return;
			Intent intent = new Intent(owner, CheckActivity.class);
			intent.putExtra("BitmapImage", uri);
			owner.startActivity(intent);
		}
	}
