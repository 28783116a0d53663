/*
 * The RecyclerView adapter for the inbox list, showing voicemails along with their selection,
 * multi-select and swipe-delete state. setVoicemails replaces the list, compares old and new to
 * send removal, insertion, move and change notifications, and recomputes where the saved section
 * starts. getMessageCount and getHeader read that index, the latter to place section headers. Each
 * bind asks the three controllers for the voicemail's state and wires the undo button to cancel a
 * pending delete.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.controller.SwipeDeleteUndoController;
import de.meldalio.tpd.sbp.model.Voicemail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

final class MessagesAdapter extends RecyclerView.Adapter<MessageListItemViewHolder> {

    /**
     * Index of the first saved voicemail, or -1 if there is none. It holds 0 until setVoicemails
     * first runs.
     */
    private int storedStartIndex;

    private final MultiselectController multiselectController;
    private final SelectVoicemailController selectVoicemailController;

    final SwipeDeleteUndoController swipeDeleteUndoController;
    MessageItemClickListener clickListener;

    private List<Voicemail> voicemails = new ArrayList<>();

    public MessagesAdapter(MultiselectController multiselectController, SelectVoicemailController
            selectVoicemailController, SwipeDeleteUndoController swipeDeleteUndoController) {
        this.multiselectController = multiselectController;
        this.selectVoicemailController = selectVoicemailController;
        this.swipeDeleteUndoController = swipeDeleteUndoController;
    }

    @Override
    public int getItemCount() {
        return voicemails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the message type's code, so views are recycled only within one type,
        // though onCreateViewHolder inflates the same layout for every type.
        return getVoicemail(position).getType().getCode();
    }

    @Override
    public void onBindViewHolder(final MessageListItemViewHolder holder, int position) {
        final Voicemail voicemail = getVoicemail(position);
        // A null entry is logged and not bound, but it is still passed to the controllers below.
        if (voicemail != null) {
            holder.bind(voicemail);
        } else {
            Timber.e("null getVoicemail(%d)", position);
        }

        selectVoicemailController.bindItem(holder.itemView, voicemail);

        final boolean activated = multiselectController.isSelected(voicemail);
        holder.setActivated(activated);

        final boolean pendingDelete = swipeDeleteUndoController.isPendingDelete(voicemail);
        holder.itemView.setForegroundVisible(!pendingDelete);

        // The listener is replaced on every bind so it captures the current voicemail. It reads
        // the holder's position at click time because the row may have moved since binding.
        holder.itemView.findViewById(R.id.undo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeDeleteUndoController.undoDelete(voicemail);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.setClickListener(clickListener);
    }

    /**
     * The new list is stored before notifying, so RecyclerView sees the new size when it processes
     * the notifications.
     */
    public void setVoicemails(List<Voicemail> voicemails) {
        List<Voicemail> oldList = this.voicemails;
        this.voicemails = voicemails;

        // Removals are reported from the highest old index downward, so lower indices still refer
        // to the same items. For old [a,b,c] and new [a,c], b is removed at 1.
        for (int i = oldList.size() - 1; i >= 0; i--) {
            if (!voicemails.contains(oldList.get(i))) {
                notifyItemRemoved(i);
            }
        }

        // Insertions are reported at their new index in ascending order; for old [a,b,c] and new
        // [a,d,c], d is inserted at 1.
        for (int i = 0; i < voicemails.size(); i++) {
            if (!oldList.contains(voicemails.get(i))) {
                notifyItemInserted(i);
            }
        }

        // check for moved items
        if (oldList.size() == voicemails.size()) {
            // Moves are checked only when both lists have the same size, and oldList is swapped in
            // step to track positions. For old [a,b,c] and new [c,a,b], c moves 2→0 giving
            // [c,b,a], then a moves 2→1 giving [c,a,b], then b is already in place.
            for (int i = 0; i < voicemails.size(); i++) {
                int indexInOldList = oldList.indexOf(voicemails.get(i));
                if (indexInOldList >= 0 && indexInOldList != i) {
                    notifyItemMoved(indexInOldList, i);
                    Collections.swap(oldList, indexInOldList, i);
                }
            }
        }

        // update all items
        notifyItemRangeChanged(0, voicemails.size());

        // The saved section starts at the first saved message; -1 when there is none.
        storedStartIndex = -1;
        // For example, types [inbox, inbox, saved, saved] give 2.
        for (int i = 0; i < voicemails.size(); i++) {
            if (voicemails.get(i).isSaved()) {
                storedStartIndex = i;
                break;
            }
        }
    }

    /**
     * Number of messages in the main section, before the stored ones.
     */
    public int getMessageCount() {
        // With storedStartIndex 2 this returns 2; with -1 and five items it returns 5.
        return storedStartIndex >= 0 ? storedStartIndex : voicemails.size();
    }

    @Override
    public MessageListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of list_item_inbox must be an InboxListItemView for the cast to succeed. Any
        // inflation failure is logged and then rethrown.
        try {
            InboxListItemView itemView = (InboxListItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inbox, parent, false);
            return new MessageListItemViewHolder(itemView);
        } catch (Exception e) {
            Timber.e(e, "inflate error");
            throw e;
        }
    }

    /**
     * Returns the selected voicemails in list order; the list is empty when nothing is selected.
     */
    public List<Voicemail> getSelectedVoicemails() {
        List<Voicemail> ret = new ArrayList<Voicemail>();
        for (Voicemail voicemail : voicemails) {
            if (multiselectController.isSelected(voicemail)) {
                ret.add(voicemail);
            }
        }
        return ret;
    }

    Voicemail getVoicemail(int position) {
        return voicemails.get(position);
    }

    /**
     * With storedStartIndex 0, position 0 gets MAIN_AND_STORED. With 3, position 0 gets MAIN and
     * position 3 gets STORED. With -1, only position 0 gets a header. Every other position gets
     * null.
     */
    public MessagesHeaderItemDecoration.Header getHeader(int position) {
        if (position == 0) {
            if (storedStartIndex == 0) {
                return MessagesHeaderItemDecoration.Header.MAIN_AND_STORED;
            } else {
                return MessagesHeaderItemDecoration.Header.MAIN;
            }
        } else if (position == storedStartIndex) {
            return MessagesHeaderItemDecoration.Header.STORED;
        } else {
            return null;
        }
    }
}
