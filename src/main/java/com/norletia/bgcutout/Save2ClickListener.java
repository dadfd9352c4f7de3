package com.norletia.bgcutout;

// The second save button does the same as the first.
class Save2ClickListener extends SaveClickListener {

		Save2ClickListener(ImageActivity owner) {
			super(owner);
		}
	}
