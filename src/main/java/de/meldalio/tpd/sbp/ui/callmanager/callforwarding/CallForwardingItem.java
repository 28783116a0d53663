/*
 * A switchable row for one forwarding rule. On construction it inflates its layout, binds its
 * views, receives the contacts cache and image loader, and applies text, subtext and icon from XML
 * attributes. bind stores a rule and timeout, sets the switch without firing callbacks, and fills
 * the source and target text from contacts where a match is found. Switch changes and row taps
 * reach the listener as onRuleToggled and onRuleClicked, so setListener must be called before the
 * user interacts with the row.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callforwarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.phonebook.ContactsCache;
import de.meldalio.tpd.sbp.phonebook.model.Contact;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule;
import de.meldalio.tpd.sbp.tcs.settings.forwarding.CallForwardingRule.Type;

public class CallForwardingItem extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ImageView icon;
    TextView text;
    TextView subtext;
    SwitchCompat toggle;
    View overlay;
    View layout;

    /**
     * Injected in the constructor only outside the layout editor's edit mode; bindSource and
     * bindTarget use it to look up numbers.
     */
    ContactsCache contactsCache;
    Picasso picasso;

    private CallForwardingRule rule;
    private CallForwardingRuleListener listener;
    /**
     * Used only to format the no-answer text for all-caller rules.
     */
    private int timeout;

    public CallForwardingItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        View contentView = inflate(context, R.layout.view_callforwarding_item, this);
        // Views are injected before applyAttributes and the click listener setup, because both use
        // them.
        ButterKnife.inject(this, contentView);
        if (!contentView.isInEditMode()) {
            SbpInjector.from(context).callManagerComponent().inject(this);
        }
        applyAttributes(context, attrs);

        layout.setOnClickListener(this);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Reads the CallBlockingItem styleable, using index 0 for the text, 1 for the subtext and
        // 2 for the icon resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CallBlockingItem);
        CharSequence text = ta.getString(0);
        if (!TextUtils.isEmpty(text)) {
            this.text.setText(text.toString());
        }
        CharSequence subtext = ta.getString(1);
        if (!TextUtils.isEmpty(subtext)) {
            this.subtext.setText(subtext.toString());
        }
        // A missing or zero icon resource hides the icon; for example, rows created in code with
        // null attributes start without an icon.
        int imageResId = ta.getResourceId(2, 0);
        if (imageResId != 0) {
            this.icon.setImageResource(imageResId);
        } else {
            this.icon.setVisibility(GONE);
        }
        ta.recycle();
    }

    void updateToggle() {
        setToggleState(rule.enabled());
    }

    public void bind(CallForwardingRule rule, int timeout) {
        this.rule = rule;
        this.timeout = timeout;
        updateToggle();
        bindSource();
        bindTarget();
    }

    void setToggleState(boolean active) {
        // The row's own enabled state follows the switch, so an off rule also gets
        // setEnabled(false).
        setEnabled(active);
        // Detach the listener so the programmatic change is not reported as a user toggle
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(active);
        toggle.setOnCheckedChangeListener(this);
        // The switch also gets this class as its click listener; onClick ignores clicks that come
        // from the toggle id.
        toggle.setOnClickListener(this);
    }

    void setEditable(boolean editable) {
        // A non-editable row shows the overlay and stops the switch from taking clicks.
        overlay.setVisibility(editable ? GONE : VISIBLE);
        toggle.setClickable(editable);
    }

    boolean isRuleEnabled() {
        return rule.enabled();
    }

    void bindSource() {
        // For per-caller rules the source number is looked up in contacts. A found contact shows
        // its name and, if there is one, its type label on a second line; for example, a name with
        // the label Mobile shows as two lines.
        if (!rule.isSourceAll()) {
            String source = rule.source();
            Optional<Contact> contact = contactsCache.getContact(source);
            icon.setVisibility(VISIBLE);
            if (contact.isPresent()) {
                String title = contact.get().getName();
                CharSequence type = contact.get().getTypeLabel();
                if (!TextUtils.isEmpty(type)) {
                    title += "\n" + type;
                }
                text.setText(title);

                Uri imageUri = contact.get().getId();
                // The contact id serves as the image URI; the placeholder covers both loading and
                // failure, cropped into a square of the avatar dimension.
                picasso.load(imageUri).placeholder(R.drawable.contact_placeholder).error(R.drawable.contact_placeholder).centerCrop()
                        .resizeDimen(R.dimen.avatar_dimen, R.dimen.avatar_dimen).into(icon);
            } else {
                text.setText(source);
                icon.setImageResource(R.drawable.contact_placeholder);
            }
        } else {
            // For all-caller rules only NOANSWER changes the text, showing the timeout in a
            // formatted string; other types keep the text from their attributes.
            if (rule.type() == Type.NOANSWER) {
                String timeout = getContext().getString(R.string.callforwarding_noanswer_text, this.timeout);
                text.setText(timeout);
            }
        }
    }

    void bindTarget() {
        // Voicebox targets show a fixed string; other targets show the contact name and label, or
        // the raw number, and an empty target leaves the subtext unchanged.
        if (!rule.isTargetSprachbox()) {
            String target = rule.target();
            if (!TextUtils.isEmpty(target)) {
                Optional<Contact> contact = contactsCache.getContact(target);
                if (contact.isPresent()) {
                    String title = contact.get().getName();
                    CharSequence type = contact.get().getTypeLabel();
                    if (!TextUtils.isEmpty(type)) {
                        title += "\n" + type;
                    }
                    subtext.setText(title);
                } else {
                    subtext.setText(target);
                }
            }
        } else {
            subtext.setText(R.string.callforwarding_target_voicebox);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires only for user changes, because setToggleState detaches this listener while it sets
        // the switch.
        listener.onRuleToggled(rule, isChecked);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the switch are ignored so that a toggle is not also handled as a tap that
        // opens the editor.
        if (v.getId() != R.id.toggle) {
            listener.onRuleClicked(rule);
        }
    }

    public void setListener(CallForwardingRuleListener listener) {
        this.listener = listener;
    }
}
