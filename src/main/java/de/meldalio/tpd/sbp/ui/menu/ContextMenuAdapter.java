/*
 * Adapter that turns a list of ContextMenuItem into text rows with a leading icon. Each row's
 * background depends on its place in the list, so the rows can form one joined menu. getView
 * reuses a passed-in TextView or inflates context_menu_item, then sets the title, icon and
 * background.
 */
package de.meldalio.tpd.sbp.ui.menu;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;

import java.util.List;

public final class ContextMenuAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<ContextMenuItem> items;

    ContextMenuAdapter(Context context, List<ContextMenuItem> items ) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @DrawableRes
    private int getBackgroundResId( int position ) {

        // Example: with one item, the single background is used. With three items, positions 0, 1
        // and 2 get the first, middle and last backgrounds.
        if ( getCount() < 2 ) {
            return R.drawable.context_menu_bg_single;
        } else if ( position == 0 ) {
            return R.drawable.context_menu_bg_first;
        } else if ( position == (getCount() - 1) ) {
            return R.drawable.context_menu_bg_last;
        } else {
            return R.drawable.context_menu_bg;
        }
    }

    public ContextMenuItem getMenuItem( int position ) {
        return items.get( position );
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem( int position ) {
        return getMenuItem( position );
    }

    @Override
    public long getItemId( int position ) {
        // Positions serve as ids, so an id only identifies an item while the list stays unchanged.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        TextView textView = (TextView) convertView;

        if ( textView == null ) {
            textView = (TextView) inflater.inflate( R.layout.context_menu_item, parent, false );
        }

        ContextMenuItem menuItem = getMenuItem( position );
        textView.setText( menuItem.getTitle() );
        // The icon goes on the left; the zeros leave the other three sides without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds( menuItem.getIconResId(), 0, 0, 0 );
        textView.setBackgroundResource( getBackgroundResId( position ) );

        return textView;
    }
}
