/*
 * Runs rate or share on the MainActivity reached through the popup's listener, owner.owner.
 */
package com.norletia.bgcutout;

import android.view.MenuItem;
import android.widget.PopupMenu;

class OverflowItemListener implements PopupMenu.OnMenuItemClickListener {

		final OverflowMenuListener owner;

		OverflowItemListener(OverflowMenuListener owner) {
			this.owner = owner;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			boolean status = true;
			item.getItemId();

			// Returning false for other items tells PopupMenu the tap was not handled.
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
