/*
 * Holds one row view from custom_row and its myimg image view, which RowAdapter.bindRow fills; the
 * adapter reference is kept alongside.
 */
package com.norletia.bgcutout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class RowHolder extends RecyclerView.ViewHolder {
	final RowAdapter adapter;	
	  ImageView thumbnail;
        public RowHolder(RowAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
           thumbnail = itemView.findViewById(R.id.myimg);
        }

}
