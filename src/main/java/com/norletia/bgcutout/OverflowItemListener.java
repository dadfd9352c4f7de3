package com.norletia.bgcutout;

import android.support.v7.widget.dv;
import android.view.MenuItem;

class OverflowItemListener implements dv {

		final OverflowMenuListener owner;

		OverflowItemListener(OverflowMenuListener owner) {
			this.owner = owner;
		}

		@Override
		public boolean a(MenuItem item) {
			// Returns true only for rate and share, matching MainActivity.onOptionsItemSelected.
			// Any other item is reported as unhandled.
			boolean status = true;
			item.getItemId();

			switch (item.getItemId()) {
				case R.id.rate: {
					owner.owner.rateApp();
					break;
				}
				case R.id.share: {
					owner.owner.shareApp();
					break;
				}
				default:
					status = false;
			}
			return status;
		}
	}
