/*
 * Opens a popup anchored on MainActivity's menu button, filled from the same menu1 resource as the
 * options menu, and hands item taps to OverflowItemListener.
 */
package com.norletia.bgcutout;

import android.view.View;
import android.widget.PopupMenu;

class OverflowMenuListener implements View.OnClickListener {

		final MainActivity owner;

		OverflowMenuListener(MainActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {

			PopupMenu menu = new PopupMenu(owner, owner.menuButton);
			menu.getMenuInflater().inflate(R.menu.menu1, menu.getMenu());
			menu.setOnMenuItemClickListener(new OverflowItemListener(this));
			menu.show();
		}
	}
