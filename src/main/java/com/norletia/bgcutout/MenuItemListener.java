package com.norletia.bgcutout;

import android.support.v7.widget.dv;
import android.view.MenuItem;

class MenuItemListener implements dv {

		final MenuButtonListener owner;

		MenuItemListener(MenuButtonListener owner) {
			this.owner = owner;
		}

		@Override
		public boolean a(MenuItem item) {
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
