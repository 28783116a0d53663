package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessagesHeaderItemDecoration$HeaderViewHolder extends RecyclerView$ViewHolder {

    TextView countView;
    TextView textView;

    public MessagesHeaderItemDecoration$HeaderViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    /**
     * Binds fields from the anchor while the container is the drawn view, letting a composite
     * header expose one part's text views.
     */
    public MessagesHeaderItemDecoration$HeaderViewHolder(View container, View anchor) {
        super(container);
        ButterKnife.inject(this, anchor);
    }
}
