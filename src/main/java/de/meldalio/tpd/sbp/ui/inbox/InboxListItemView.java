/*
 * A single inbox row that shows one voicemail, emergency-call or fax message. It displays the
 * caller name, relative time, contact initials or photo, an unread marker and a detail line, plus
 * an expandable frame that holds a player for audio messages. The constructor inflates a detached
 * VoicemailPlayerView and injects contactsController, voicemailPresenter and picasso.
 * onFinishInflate then binds the child views and builds three height animators, so bind and
 * animateSelection rely on both steps having run. bind fills the row from a Voicemail, and
 * animateSelection opens or closes the frame and its shadows while toggling the selected state.
 */
package de.meldalio.tpd.sbp.ui.inbox;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.VoicemailPresenter;
import de.meldalio.tpd.sbp.model.Voicemail;
import de.meldalio.tpd.sbp.phonebook.ContactsController;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.ui.inbox.util.ExpandHeightAnimatorHelper;
import de.meldalio.tpd.sbp.util.InitialUtils;
import de.meldalio.tpd.vvm.commons.pde.TeleFontUtils;
import de.meldalio.tpd.vvm.commons.utils.Views;

public final class InboxListItemView extends LinearLayout {

    LinearLayout foregroundContainer;

    View infoArea;

    FrameLayout expandableFrame;

    ImageView photoView;

    TextView initialsView;

    TextView callerView;

    TextView callTimeView;

    View newMessageIndicator;

    TextView detailView;

    View shadowTop;

    View shadowBottom;

    /**
     * One player per row, created once and reused across binds; bind moves it into expandableFrame
     * for voicemail and ECC messages.
     */
    private final VoicemailPlayerView playerView;

    ContactsController contactsController;

    VoicemailPresenter voicemailPresenter;

    Picasso picasso;

    /**
     * These three helpers are null until onFinishInflate runs.
     */
    private ExpandHeightAnimatorHelper expandableFrameHelper;
    private ExpandHeightAnimatorHelper shadowTopHelper;
    private ExpandHeightAnimatorHelper shadowBottomHelper;

    public InboxListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null root so the player starts without a parent; bind attaches it to
        // expandableFrame.
        playerView = (VoicemailPlayerView) inflate(context, R.layout.voicemail_player_element, null);

        // In the layout editor injection is skipped, so the controller, presenter and Picasso
        // fields stay null there.
        if (isInEditMode()) {
            return;
        }

        SbpInjector.from(context).appComponent().inject(this);
    }

    /**
     * The three animators are built before the animated check. With animated false the method
     * returns null and nothing is combined, so callers must handle a null result.
     */
    public Animator animateSelection(boolean show, boolean animated) {
        Animator expandHeightAnimator = expandableFrameHelper.createAnimator(show, animated);
        Animator topShadowAnimator = shadowTopHelper.createAnimator(show, animated);
        Animator bottomShadowAnimator = shadowBottomHelper.createAnimator(show, animated);

        setSelected(show);
        photoView.setSelected(show);
        detailView.setSelected(show);
        callerView.setSelected(show);
        callTimeView.setSelected(show);
        initialsView.setSelected(show);

        AnimatorSet result = null;
        if (animated) {
            result = new AnimatorSet();
            result.playTogether(expandHeightAnimator, topShadowAnimator, bottomShadowAnimator);
        }
        return result;
    }

    public void hidePlayer() {
        if (this.playerView != null) {
            this.playerView.setPlayerShown(false);
        }
    }

    /**
     * When a contact matches, initials are shown and the photo is made INVISIBLE, keeping its
     * space, until an image loads. Without a contact, the photo view shows the default picture and
     * the initials are GONE.
     */
    public void bind(Voicemail voicemail) {
        Optional<Contact> optionalContact = contactsController.findContactForVoicemail(voicemail);

        callerView.setText(voicemailPresenter.getDisplayName(voicemail));
        callTimeView.setText(voicemailPresenter.getRelativeDate(voicemail));
        if (optionalContact.isPresent()) {
            initialsView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
            initialsView.setText(InitialUtils.getInitials(optionalContact.get().getName()));
        } else {
            initialsView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            photoView.setImageResource(R.drawable.ic_contact_picture_76px);
        }

        // The image is keyed by the contact id and resized to contact_photo_diameter square, then
        // center-cropped. On success the photo replaces the initials. On error the default
        // drawable is set but visibility is untouched: for a contact without a picture, the
        // initials stay visible and the photo stays invisible.
        picasso.load(optionalContact.isPresent() ? optionalContact.get().getId() : null).placeholder(R.drawable.ic_contact_picture_76px).error(R.drawable.ic_contact_picture_76px).resizeDimen(R.dimen.contact_photo_diameter, R.dimen.contact_photo_diameter).centerCrop().into
                (photoView, new Callback() {
            @Override
            public void onSuccess() {
                initialsView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
            }
        });

        // The unread flag drives both the marker, which is INVISIBLE rather than GONE so the
        // layout does not shift, and the font chosen for the name and time.
        final boolean unread = voicemail.isNotRead();
        newMessageIndicator.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        TeleFontUtils.applyFont(getContext(), unread, callerView, callTimeView);

        switch (voicemail.getType()) {
            case VOICEMAIL -> {
                String duration = voicemailPresenter.getDuration(voicemail);
                detailView.setText(duration);

                playerView.setVoicemail(voicemail);
                // removeAllViews runs before addView because the shared player may still sit in
                // this frame from an earlier bind. Android refuses to add a child that already has
                // a parent.
                expandableFrame.removeAllViews();
                expandableFrame.addView(playerView);
            }
            case ECC -> {
                detailView.setText(R.string.caller_detail_emergency_call);

                playerView.setVoicemail(voicemail);
                expandableFrame.removeAllViews();
                expandableFrame.addView(playerView);
            }
            case FAX -> {
                // The duration field serves as the fax page count. It both selects the plural form
                // and fills the format argument, so 1 and 3 yield differently worded strings.
                int count = voicemail.getDurationInt();
                String pagesText = getContext().getResources()
                        .getQuantityString(R.plurals.fax_count, count, count);
                detailView.setText(pagesText);

                // Fax rows keep an empty frame, so expanding them reveals no player.
                expandableFrame.removeAllViews();
            }
        }
    }

    VoicemailPlayerView getPlayerView() {
        return this.playerView;
    }

    /**
     * Views must be bound before the helpers are created, because each helper wraps one of the
     * bound views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);

        this.expandableFrameHelper = new ExpandHeightAnimatorHelper(expandableFrame);
        this.shadowTopHelper = new ExpandHeightAnimatorHelper(shadowTop);
        this.shadowBottomHelper = new ExpandHeightAnimatorHelper(shadowBottom);
    }

    /**
     * Translation is reset to 0 so a foreground that was swiped sideways comes back in place when
     * shown again.
     */
    void setForegroundVisible(boolean visible) {
        Views.setVisible(visible, foregroundContainer);
        foregroundContainer.setTranslationX(0);
    }
}
