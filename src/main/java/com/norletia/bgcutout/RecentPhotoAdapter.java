/*
 * Feeds a RecyclerView from a database cursor, with one item per cursor row. The cursor's position
 * is shared by all rows, and each bind moves it before reading the path in column 2 and passing it
 * to h_2.
 */
package com.norletia.bgcutout;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.h_2;

public class RecentPhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    Cursor cursor;


    public RecentPhotoAdapter(Context context, Cursor cursor) {
        this.context=context;
        this.cursor=cursor;

        // Binding moves the cursor itself with moveToPosition, so it does not rely on this
        // starting row.
        cursor.moveToFirst();
    }


    @Override
    public int getItemCount() {
        // The count follows the cursor, so an empty cursor gives an empty list.
        return cursor.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createPhotoHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The cast holds because createPhotoHolder only ever builds PhotoViewHolder.
        loadImage((PhotoViewHolder) holder,position);


    }

    public void loadImage( PhotoViewHolder photoViewHolder,int position) {

        // Every row uses the same cursor, so it has to be moved to this position before it is
        // read.
        cursor.moveToPosition(position);

        // column 2 holds the image path
        h_2.b(context).a(cursor.getString(2)).h().a(photoViewHolder.imageView);

    }

    public PhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        // Passing false for attach means RecyclerView adds the row itself, and parent only
        // supplies its layout params.
        View mainHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_photo, parent, false);
        return new PhotoViewHolder(this,mainHolderView);
    }
}
