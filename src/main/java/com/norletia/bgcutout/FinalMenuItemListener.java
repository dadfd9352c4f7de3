/*
 * Handles picks from the popup menu built by FinalMenuClickListener. It reaches the screen through
 * that listener's activity field.
 */
package com.norletia.bgcutout;

import android.view.MenuItem;
import android.widget.PopupMenu;

class FinalMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final FinalMenuClickListener owner;
    FinalMenuItemListener(FinalMenuClickListener owner)
    {
        this.owner=owner;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.rate :
                
                owner.activity.openStorePage();
                return true;
            case R.id.share :
                
                owner.activity.shareApp();
                return true;

        }
        // Any other item returns false and is left unhandled, so the menu framework may pass it
        // on.
        return false;
    }

}
