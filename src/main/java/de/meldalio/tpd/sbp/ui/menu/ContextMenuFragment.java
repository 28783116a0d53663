/*
 * Dialog that lists menu items passed in the arguments bundle under menu_items and reports the
 * tapped one to its target fragment. The items and listener read in onCreate must be set before
 * createCustomView builds the rows from them. Rows come from ContextMenuAdapter but are added
 * directly to a LinearLayout, with a divider between consecutive rows.
 */
package de.meldalio.tpd.sbp.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;

import java.util.ArrayList;

/**
 * Allows to display dialog with custom menu
 */
public class ContextMenuFragment extends BaseCustomViewDialogFragment {

    protected ArrayList<ContextMenuItem> menuItems;
    protected OnContextMenuItemSelectedListener listener;

    public static interface OnContextMenuItemSelectedListener {
        void onContextMenuItemSelected( ContextMenuItem menuItem );
    }

    @Override
    protected View createCustomView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = super.createCustomView( inflater, container, savedInstanceState );
        LinearLayout listView = ButterKnife.findById( view, android.R.id.list );
        ContextMenuAdapter adapter = new ContextMenuAdapter( getActivity(), menuItems );

        for ( int i = 0; i < adapter.getCount(); i++ ) {
            // Dividers go only between rows, so three items give two dividers and a single item
            // gets none.
            if ( i > 0 ) {
                inflater.inflate( R.layout.context_menu_divider, listView );
            }

            final int position = i;
            View menuItemView = adapter.getView( position, null, listView );
            menuItemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    // The dialog is dismissed first; then the listener gets the item at the
                    // position captured for this row.
                    dismiss();
                    listener.onContextMenuItemSelected( menuItems.get( position ) );
                }
            } );

            listView.addView( menuItemView );
        }

        return view;
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        menuItems = getArguments().getParcelableArrayList( "menu_items" );
        // The target fragment must implement the listener, otherwise this cast throws
        // ClassCastException.
        listener = (OnContextMenuItemSelectedListener) getTargetFragment();
    }
}
