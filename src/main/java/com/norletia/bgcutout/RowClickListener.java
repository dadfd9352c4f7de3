/*
 * Sends a row tap to CheckActivity.showImage with the position fixed when the listener was made;
 * in any other context a tap does nothing.
 */
package com.norletia.bgcutout;

import android.view.View;

class RowClickListener implements View.OnClickListener {
	final RowAdapter adapter;
	final int position;
	 RowClickListener(RowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
	@Override
	public void onClick(View v) {
	        if (adapter.context instanceof CheckActivity) {
	            ((CheckActivity) adapter.context).showImage(position);
	        }
	}

}
