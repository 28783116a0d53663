/*
 * Offers a choice between SMS and email when the sender has both phone numbers and email
 * addresses. show() stores both lists and the voicemail as arguments, onAttach injects the
 * presenter and ReplyUtil, and onCreate restores the arguments. Each button hands its own list to
 * ReplyUtil.replyWith, which replies at once for a single entry or opens ReplyDialogFragment for
 * several.
 */
package de.meldalio.tpd.sbp.ui.inbox.reply;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.OnClick;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.ui.dialog.BaseCustomViewDialogFragment;
import de.meldalio.tpd.sbp.ui.dialog.SbpDialogBuilder;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReplyViaMessageDialogFragment extends BaseCustomViewDialogFragment {

    @Inject
    ReplyUtil util;

    @Inject
    VoicemailPresenter presenter;

    private ArrayList numbers;
    private ArrayList emails;
    private Voicemail voicemail;

    public static void show(Context context, FragmentManager fragmentManager, ArrayList numbers,
                            ArrayList emails, Voicemail voicemail) {
        SbpDialogBuilder builder = SbpDialogBuilder.create(context);
        builder.setTitle(R.string.chat_with);
        builder.getArguments().putParcelableArrayList("numbers", numbers);
        builder.getArguments().putParcelableArrayList("emails", emails);
        builder.getArguments().putParcelable("voicemail", voicemail);
        putLayoutId(builder.getArguments(), R.layout.dialog_reply_via_message);
        builder.setTag("ReplyViaMessageDialogFragment");
        builder.show(fragmentManager, new ReplyViaMessageDialogFragment());
    }

    @OnClick(R.id.button_reply_via_sms)
    void replyViaSms() {
        // The fragment's own FragmentManager is passed on, so any follow-up list dialog opens from
        // that manager. This dialog is not dismissed here.
        util.replyWith(getActivity(), getFragmentManager(), ReplyAction.SMS, numbers, voicemail);
    }

    @OnClick(R.id.button_reply_via_email)
    void replyViaEmail() {
        util.replyWith(getActivity(), getFragmentManager(), ReplyAction.EMAIL, emails, voicemail);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        SbpInjector.from(activity).appComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        numbers = getArguments().getParcelableArrayList("numbers");
        emails = getArguments().getParcelableArrayList("emails");
        voicemail = getArguments().getParcelable("voicemail");
        // The presenter is used here, so it must already be injected, which onAttach ensures.
        config.setTitle(presenter.getDisplayName(voicemail));
    }
}
