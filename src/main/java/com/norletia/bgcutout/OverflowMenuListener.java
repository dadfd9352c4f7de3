package com.norletia.bgcutout;

import android.support.v7.widget.dr;
import android.view.MenuInflater;
import android.view.View;

class OverflowMenuListener implements View.OnClickListener {

		final MainActivity owner;

		OverflowMenuListener(MainActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {

			// A fresh menu is built from menu1 and anchored to menuButton on every click. Choices
			// go to OverflowItemListener.
			dr menu = new dr(owner, owner.menuButton);
			MenuInflater menuInflater = menu.b();
			menuInflater.inflate(R.menu.menu1, menu.a());
			menu.a(new OverflowItemListener(this));
			menu.c();
		}
	}
