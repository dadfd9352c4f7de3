/*
 * Row holder for RecentPhotoAdapter that finds the myimg1 image view once, when it is created, so
 * each bind can load into it directly.
 */
package com.norletia.bgcutout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewHolder extends RecyclerView.ViewHolder
{
    ImageView imageView;
    final RecentPhotoAdapter adapter;
    public PhotoViewHolder( RecentPhotoAdapter adapter,View itemView)
    {
        super(itemView);
        this.adapter=adapter;
        imageView = itemView.findViewById(R.id.myimg1);
    }
}
