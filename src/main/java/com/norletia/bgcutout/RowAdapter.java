/*
 * Lists ImageResources.ROW_IMAGES as rows. Each row is inflated from custom_row into a RowHolder,
 * its ROW_IMAGES entry and thumbnail are passed to the h_2 call chain, and a RowClickListener
 * carrying the index is set on the whole row.
 */
package com.norletia.bgcutout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.h_2;

public class RowAdapter extends RecyclerView.Adapter {
        public Context context;
        public RowAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getItemCount() {
            return ImageResources.ROW_IMAGES.length;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
            return createRowHolder(viewGroup, i);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because createRowHolder is the only holder factory here, so every
            // holder is a RowHolder.
            bindRow((RowHolder) viewHolder, i);
        }
        public void bindRow(RowHolder holder, int index) {
            h_2.b(context)
                .a(ImageResources.ROW_IMAGES[index])
                .h()
                .a(holder.thumbnail);
            // A new listener on each bind replaces the one from the holder's earlier position, so
            // taps report the current index.
            holder.itemView.setOnClickListener(new RowClickListener(this, index));
        }
        public RowHolder createRowHolder(ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View rowListRow = layoutInflater.inflate(R.layout.custom_row, viewGroup, false);
            return new RowHolder(this, rowListRow);
        }
       }
