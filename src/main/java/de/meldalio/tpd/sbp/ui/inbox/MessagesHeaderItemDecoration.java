/*
 * Draws section headers above inbox list rows in a RecyclerView. getItemOffsets reserves
 * headerPadding of top space, doubled for MAIN_AND_STORED, above each InboxListItemView whose
 * layout position the adapter maps to a Header. onDraw fills that space: it takes the cached
 * holder for that Header or creates one, then binds, measures and draws it at the row's decorated
 * top. Both methods use the same padding rule, so the drawn header and the reserved gap have the
 * same height.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.helpers.PDETypeface;
import de.meldalio.tpd.sbp.R;

import java.util.HashMap;
import java.util.Map;

public class MessagesHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private MessagesAdapter adapter;
    /**
     * One holder per Header, filled lazily by createHolder and reused on every draw.
     */
    private Map<Header, HeaderViewHolder> holders;
    /**
     * Pixel height of one header, used both as the top offset and as the exact measured height.
     */
    private int headerPadding;

    public MessagesHeaderItemDecoration(Context context, MessagesAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.headerPadding = context.getResources().getDimensionPixelSize(
                R.dimen.message_header_padding);
        holders = new HashMap<>();
    }

    /**
     * Inflates a header view for the given type and caches it; for MAIN_AND_STORED the recursive
     * calls also store MAIN and STORED entries in holders.
     */
    private HeaderViewHolder createHolder(Header viewType,
            RecyclerView parent) {
        HeaderViewHolder holder = null;
        switch (viewType) {
            case STORED: {
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.message_header, parent, false));
                // STORED gets its fixed text and hidden count here once, because bindHolder never
                // updates STORED.
                holder.countView.setVisibility(View.GONE);
                holder.textView.setText(viewType.getTextResId());
                break;
            }
            case MAIN: {
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.message_header, parent, false));
                // MAIN only gets its count typeface here; its count and text are set in
                // bindHolder.
                holder.countView.setTypeface(PDETypeface.createByName("Roboto-Thin.ttf").getTypeface());
                break;
            }
            case MAIN_AND_STORED: {
                // Stacks both headers; the views are bound through the main header part.
                HeaderViewHolder holder1 = createHolder(Header.MAIN, parent);
                HeaderViewHolder holder2 = createHolder(Header.STORED, parent);
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.VERTICAL);
                container.addView(holder1.itemView, 0);
                container.addView(holder2.itemView, 1);
                // Index 0 and 1 place the main header above the stored one, matching the doubled
                // height in measureHolder.
                holder = new HeaderViewHolder(container, holder1.itemView);
                break;
            }
        }
        holders.put(viewType, holder);
        return holder;
    }

    private void bindHolder(Header viewType, HeaderViewHolder holder) {
        // Read on each bind, so a changed message count shows on the next draw.
        int count = adapter.getMessageCount();
        switch (viewType) {
            case MAIN: {
                // Converted to a String so setText does not treat the number as a resource id; a
                // count of 3 shows "3" and selects the plural text for quantity 3.
                holder.countView.setText("" + count);
                holder.textView.setText(context.getResources()
                        .getQuantityText(viewType.getTextResId(), count));
                break;
            }
            case MAIN_AND_STORED: {
                bindHolder(Header.MAIN, holder);
                break;
            }
        }
    }

    /**
     * Measures with EXACTLY specs, so the header takes the full list width and a fixed height;
     * with 48 px padding, MAIN_AND_STORED is 96 px high.
     */
    private void measureHolder(HeaderViewHolder holder, Header viewType,
            RecyclerView parent) {
        int height = headerPadding;
        if (viewType == Header.MAIN_AND_STORED) {
            height *= 2;
        }

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);

        holder.itemView.measure(widthSpec, heightSpec);
        // Lays out at the origin so drawing starts at 0,0, and onDraw positions it by translating
        // the canvas.
        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        for (int i = count - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);

            // Only these rows get headers, the same filter that getItemOffsets applies.
            if (!(child instanceof InboxListItemView)) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // Removed or invalidated rows are skipped, since their layout position may no longer
            // match the adapter.
            if (params.isItemRemoved() || params.isViewInvalid()) {
                continue;
            }

            int position = holder.getLayoutPosition();
            Header viewType = adapter.getHeader(position);
            if (viewType != null) {

                HeaderViewHolder headerHolder = holders.get(viewType);
                // Measured after each bind, so a new count or list width is laid out.
                if (headerHolder == null) {
                    headerHolder = createHolder(viewType, parent);
                }
                bindHolder(viewType, headerHolder);
                measureHolder(headerHolder, viewType, parent);

                // Saving and restoring keeps the translation from shifting anything drawn after
                // this header.
                c.save();

                // The decorated top includes the offset from getItemOffsets, so the header lands
                // in the reserved gap; adding translationY makes it follow the row during
                // animations.
                float top = layoutManager.getDecoratedTop(child);

                c.translate(0, top + ViewCompat.getTranslationY(child));

                headerHolder.itemView.draw(c);

                c.restore();
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        // Views other than inbox rows leave outRect unchanged and get no header space.
        if (!(view instanceof InboxListItemView)) {
            return;
        }
        int position =  parent.getChildViewHolder(view).getLayoutPosition();

        Header viewType = adapter.getHeader(position);
        if (viewType != null) {
            int padding = headerPadding;
            if (viewType == Header.MAIN_AND_STORED) {
                padding *= 2;
            }

            // Only the top inset is set; with 48 px padding, MAIN_AND_STORED rows are pushed down
            // 96 px.
            outRect.set(0, padding, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * MAIN uses a plurals resource and STORED a plain string. MAIN_AND_STORED keeps textResId at 0
     * and its text is never read, since its views are built and bound through MAIN and STORED.
     */
    public enum Header {
        MAIN (R.plurals.main_messages), STORED (R.string.stored_messages), MAIN_AND_STORED;

        private int textResId;

        Header() {;}

        Header(int textResId) {
            this.textResId = textResId;
        }

        public int getTextResId() {
            return textResId;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView countView;
        TextView textView;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * Fields are injected from the anchor while the container becomes itemView, so measuring
         * and drawing cover the whole container.
         */
        public HeaderViewHolder(View container, View anchor) {
            super(container);
            ButterKnife.inject(this, anchor);
        }
    }
}
