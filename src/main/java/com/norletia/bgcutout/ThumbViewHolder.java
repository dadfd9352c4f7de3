/*
 * Row holder for PhotoAdapter that looks up the myimg1 image once, when built, and keeps the
 * adapter so row clicks can reach it.
 */
package com.norletia.bgcutout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ThumbViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    final PhotoAdapter adapter;

    public ThumbViewHolder( PhotoAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        imageView = itemView.findViewById(R.id.myimg1);

    }
}
