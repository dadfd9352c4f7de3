/*
 * Reaches the ImageActivity through owner.owner, which is the menu-button listener's own owner.
 * Returning true marks a rate or share choice as consumed; any other id returns false.
 */
package com.norletia.bgcutout;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

		final MenuButtonListener owner;

		MenuItemListener(MenuButtonListener owner) {
			this.owner = owner;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Only rate and share are handled.
			switch (item.getItemId()) {
				case R.id.rate:
					owner.owner.rateApp();
					return true;
				case R.id.share:
					owner.owner.shareApp();
					return true;
				default:
					return false;
			}
		}
	}
