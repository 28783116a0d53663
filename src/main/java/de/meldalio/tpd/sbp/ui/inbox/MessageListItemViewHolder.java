/*
 * Holds one InboxListItemView and the voicemail it shows, and turns touches on the row's info area
 * into click and long-click callbacks. A GestureDetectorCompat, fed by the info area's touch
 * listener, reports to InboxItemGestureListener. That listener forwards to whichever
 * MessageItemClickListener the adapter last set. bind records the voicemail and fills the view.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.meldalio.tpd.sbp.model.Voicemail;

import timber.log.Timber;

public final class MessageListItemViewHolder extends RecyclerView.ViewHolder {

    MessageItemClickListener clickListener;

    final InboxListItemView itemView;

    private Voicemail voicemail;

    public MessageListItemViewHolder(InboxListItemView itemView) {
        super(itemView);

        this.itemView = itemView;

        // Long-press detection is switched on explicitly so onLongPress can fire.
        final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(itemView.getContext(), new InboxItemGestureListener(this));
        gestureDetectorCompat.setIsLongpressEnabled(true);

        // Only the info area feeds the detector, and the detector's result decides whether the
        // touch is consumed.
        this.itemView.infoArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetectorCompat.onTouchEvent(motionEvent);
            }
        });
    }

    public void bind(Voicemail voicemail) {
        this.voicemail = voicemail;
        itemView.bind(voicemail);
    }

    public void setClickListener(MessageItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setActivated(boolean isActive) {
        itemView.setActivated(isActive);
    }

    public Voicemail getVoicemail() {
        return voicemail;
    }

    /**
     * This gesture listener deals with the user tapping on an InboxListItemView in the RecyclerView.
     * This will forward a click on this view to the corresponding click listener that is set up in the
     * ViewHolder
     */
    static class InboxItemGestureListener extends GestureDetector.SimpleOnGestureListener {
        final MessageListItemViewHolder holder;

        InboxItemGestureListener(MessageListItemViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Timber.d("onDown ");
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Timber.d("onLongPress ");
            // clickListener must be set before the first touch, and the boolean from
            // onItemLongClick is ignored.
            holder.clickListener.onItemLongClick(holder);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Timber.d("onSingleTapUp ");
            // The click is forwarded before returning; the false result only affects whether the
            // detector reports the up event as consumed.
            holder.clickListener.onItemClick(holder);
            return false;
        }
    }
}
