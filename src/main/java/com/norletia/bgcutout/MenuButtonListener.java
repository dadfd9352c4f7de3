package com.norletia.bgcutout;

import android.support.v7.widget.dr;
import android.view.View;

class MenuButtonListener implements View.OnClickListener {

		final ImageActivity owner;

		MenuButtonListener(ImageActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// A fresh menu1 popup anchored to menuButton; choices go to MenuItemListener.
			dr menu = new dr(owner, owner.menuButton);
			menu.b().inflate(R.menu.menu1, menu.a());
			menu.a(new MenuItemListener(this));
			menu.c();
		}
	}
