/*
 * Receives taps and long presses on an inbox row, given that row's view holder.
 */
package de.meldalio.tpd.sbp.ui.inbox;

public interface MessageItemClickListener {

    void onItemClick(MessageListItemViewHolder holder);

    boolean onItemLongClick(MessageListItemViewHolder holder);
}
