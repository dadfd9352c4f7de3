/*
 * Click listener bound to one list position, which it hands to MainActivity.openLink.
 */
package com.norletia.bgcutout;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final PhotoAdapter adapter;
    final int position;
    ItemClickListener(PhotoAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view)
    {
        // Any other kind of context makes the click do nothing.
        if(adapter.context instanceof MainActivity)
        {
            ((MainActivity) adapter.context).openLink(position);
        }
    }
}
