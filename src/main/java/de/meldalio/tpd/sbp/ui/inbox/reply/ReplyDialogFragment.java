/*
 * Shows a dialog that lists a voicemail sender's contact methods, one cell per method, for a
 * single reply action. show() packs the action, the methods and the voicemail into the builder's
 * arguments. onAttach injects the presenter and ReplyUtil, and onCreate reads the arguments back,
 * so the view code below depends on both having run. Tapping a cell passes that cell's address and
 * the stored action to ReplyUtil.replyToSingleNumber, then closes the dialog.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.model.ContactMethod;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReplyDialogFragment extends BaseCustomViewDialogFragment {

    @Inject
    ReplyUtil util;

    @Inject
    VoicemailPresenter presenter;

    ReplyAction action;
    private ArrayList items;
    private Voicemail voicemail;

    /**
     * The argument keys written here must match the ones read in onCreate. The items must be
     * Parcelable ContactMethod objects, because createContactView casts each one back.
     */
    public static void show(Context context, FragmentManager fragmentManager, ReplyAction action,
                            ArrayList items, Voicemail voicemail) {
        SbpDialogBuilder builder = SbpDialogBuilder.create(context);
        builder.getArguments().putSerializable("action", action);
        builder.getArguments().putParcelableArrayList("items", items);
        builder.getArguments().putParcelable("voicemail", voicemail);
        putLayoutId(builder.getArguments(), R.layout.dialog_reply);
        builder.setTitle(getActionTitleRes(action));
        builder.setTag("ReplyDialogFragment");
        builder.show(fragmentManager, new ReplyDialogFragment());
    }

    /**
     * The default branch throws, so a new ReplyAction constant with no case here fails as soon as
     * show() is called with it; for example, SMS maps to R.string.contact_text.
     */
    private static int getActionTitleRes(ReplyAction action) {
        switch (action) {
            case CALL:
                return R.string.contact_talk;
            case EMAIL:
                return R.string.contact_email;
            case SMS:
                return R.string.contact_text;
            default:
                throw new IllegalStateException("Unknown title for action: " + action);
        }
    }

    @Override
    protected View createCustomView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View root = super.createCustomView(inflater, container, args);
        LinearLayout itemList = ButterKnife.findById(root, R.id.item_list);
        // Cells are built in list order, so each cell's position is also its item's index in
        // items.
        for (int i = 0; i < items.size(); i++) {
            inflater.inflate(R.layout.view_list_item, itemList);
            View cellView = createContactView(inflater, itemList, i);
            itemList.addView(cellView);
        }

        return root;
    }

    private View createContactView(LayoutInflater inflater, ViewGroup itemList, int position) {
        View cellView = inflater.inflate(R.layout.view_reply_cell, itemList, false);
        final ContactMethod contactMethod = (ContactMethod) items.get(position);

        TextView number = ButterKnife.findById(cellView, R.id.number);
        TextView phoneType = (TextView) cellView.findViewById(R.id.phone_type);
        TextView showPeerDate = (TextView) cellView.findViewById(R.id.show_peer_date);

        number.setText(contactMethod.getAddress());
        phoneType.setText(contactMethod.getLabel());

        // PhoneNumberUtils.compare compares the two values as phone numbers rather than as exact
        // strings, and only a matching cell shows the voicemail's relative date.
        boolean isNumberMatchingVoicemailSender =
                PhoneNumberUtils.compare(voicemail.getSender(), contactMethod.getAddress());
        showPeerDate.setVisibility(isNumberMatchingVoicemailSender ? View.VISIBLE : View.GONE);
        showPeerDate.setText(presenter.getRelativeDate(voicemail));

        // The last entry gets the background with the rounded bottom edge
        boolean isLastItem = position == items.size() - 1;
        // With three items, only position 2 gets the bottom selector, while positions 0 and 1 get
        // the middle one.
        cellView.setBackgroundResource(isLastItem ? R.drawable.dialog_button_bottom_selector : R.drawable.dialog_button_middle_selector);
        cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read from the captured method at click time. The dialog is
                // dismissed after replyToSingleNumber returns, either once the intent has started
                // or after its error toast.
                String address = contactMethod.getAddress();
                util.replyToSingleNumber(getActivity(), action, address);
                getDialog().dismiss();
            }
        });

        return cellView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must happen here, before onCreate, because onCreate already calls the
        // presenter.
        SbpInjector.from(activity).appComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = (ReplyAction) getArguments().getSerializable("action");
        voicemail = getArguments().getParcelable("voicemail");
        items = getArguments().getParcelableArrayList("items");
        // Sets the config title to the voicemail's display name as resolved through the injected
        // presenter.
        config.setTitle(presenter.getDisplayName(voicemail));
    }
}
