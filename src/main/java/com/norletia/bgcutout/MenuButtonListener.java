package com.norletia.bgcutout;

import android.view.View;
import android.widget.PopupMenu;

class MenuButtonListener implements View.OnClickListener {

		final ImageActivity owner;

		MenuButtonListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// A fresh menu1 popup anchored to menuButton; choices go to MenuItemListener.
			PopupMenu menu = new PopupMenu(owner, owner.menuButton);
			menu.getMenuInflater().inflate(R.menu.menu1, menu.getMenu());
			menu.setOnMenuItemClickListener(new MenuItemListener(this));
			menu.show();
		}
	}
