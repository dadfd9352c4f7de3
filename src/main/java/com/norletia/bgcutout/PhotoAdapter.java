/*
 * Lists a fixed set of entries on MainActivity. The item count comes from ImageResources.LINKS,
 * and each item is inflated from custom_photo into a ThumbViewHolder. Binding passes the
 * PHOTO_IMAGES entry and the holder's image view to the h_2 call chain and sets an
 * ItemClickListener carrying the index.
 */
package com.norletia.bgcutout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.h_2;

public class PhotoAdapter extends RecyclerView.Adapter{
   public Context context;
        public PhotoAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getItemCount() {
            // Binding indexes PHOTO_IMAGES with positions counted from LINKS, so PHOTO_IMAGES must
            // be at least as long as LINKS.
            return ImageResources.LINKS.length;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
            return createPhotoHolder(viewGroup, i);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
            int i) {
            bindPhoto((ThumbViewHolder) viewHolder, i);
        }
        public void bindPhoto(ThumbViewHolder holder,
            int index) {
           h_2.b(context).a(ImageResources.PHOTO_IMAGES[index]).h().a(holder.imageView);
            holder.imageView.setOnClickListener(new ItemClickListener(this, index));
        }
        public ThumbViewHolder createPhotoHolder(ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View photoListRow = layoutInflater.inflate(R.layout.custom_photo, viewGroup, false);
            return new ThumbViewHolder(this, photoListRow);
        }

}
