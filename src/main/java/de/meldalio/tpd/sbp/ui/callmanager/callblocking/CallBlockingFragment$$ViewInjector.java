/*
 * Binds the call blocking screen's views from a layout source to the fragment's fields, wires
 * their click handling, and clears the fields again on reset. inject first lets the parent
 * injector bind the inherited fields. It then looks up each required view by id, casts it where
 * the field has a specific type, and stores it. The edit button and the setup view both route
 * clicks to the fragment's onEditClick through debouncing listeners. reset nulls the same fields
 * after the parent reset has run.
 */
package de.meldalio.tpd.sbp.ui.callmanager.callblocking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnykov.fab.FloatingActionButton;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.ui.callmanager.AbstractCallManagerFragment$$ViewInjector;
import de.meldalio.tpd.sbp.ui.callmanager.dialblocking.DialBlockingField;

public class CallBlockingFragment$$ViewInjector<T extends CallBlockingFragment> extends AbstractCallManagerFragment$$ViewInjector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source)
	{
		// Inherited fields are bound first, so this class only handles the views declared on
		// CallBlockingFragment.
		super.inject(finder, target, source);
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted description
		// names the field in that failure message.
		view = finder.findRequiredView(source, R.id.call_blocking_icon, "field 'callBlockingIcon'");
		// castView converts the found view to the field's declared type and reports the field name
		// if the types do not match.
		view = finder.castView(view, R.id.call_blocking_icon, "field 'callBlockingIcon'");
		target.callBlockingIcon = (ImageView) view;
		view = finder.findRequiredView(source, R.id.call_blocking_title, "field 'callBlockingTitle'");
		view = finder.castView(view, R.id.call_blocking_title, "field 'callBlockingTitle'");
		target.callBlockingTitle = (TextView) view;
		// editButtonArea and rulesList are plain View fields, so they need no cast step.
		view = finder.findRequiredView(source, R.id.edit_button_area, "field 'editButtonArea'");
		target.editButtonArea = view;
		view = finder.findRequiredView(source, R.id.rules_list, "field 'rulesList'");
		target.rulesList = view;
		view = finder.findRequiredView(source, R.id.call_blocking_all, "field 'callBlockingAll'");
		view = finder.castView(view, R.id.call_blocking_all, "field 'callBlockingAll'");
		target.callBlockingAll = (DialBlockingField) view;
		view = finder.findRequiredView(source, R.id.call_blocking_forwarded, "field 'callBlockingForwarded'");
		view = finder.castView(view, R.id.call_blocking_forwarded, "field 'callBlockingForwarded'");
		target.callBlockingForwarded = (DialBlockingField) view;
		view = finder.findRequiredView(source, R.id.call_blocking_anonymous, "field 'callBlockingAnonymous'");
		view = finder.castView(view, R.id.call_blocking_anonymous, "field 'callBlockingAnonymous'");
		target.callBlockingAnonymous = (DialBlockingField) view;
		view = finder.findRequiredView(source, R.id.call_blocking_blacklist_virtual, "field 'callBlockingBlacklistVirtual'");
		view = finder.castView(view, R.id.call_blocking_blacklist_virtual, "field 'callBlockingBlacklistVirtual'");
		target.callBlockingBlacklistVirtual = (DialBlockingField) view;
		view = finder.findRequiredView(source, R.id.call_blocking_blacklist_standard, "field 'callBlockingBlacklistStandard'");
		view = finder.castView(view, R.id.call_blocking_blacklist_standard, "field 'callBlockingBlacklistStandard'");
		target.callBlockingBlacklistStandard = (DialBlockingField) view;
		view = finder.findRequiredView(source, R.id.call_blocking_whitelist, "field 'callBlockingWhitelist'");
		view = finder.castView(view, R.id.call_blocking_whitelist, "field 'callBlockingWhitelist'");
		target.callBlockingWhitelist = (DialBlockingField) view;
		// The description mentions both the field and the method because this one view fills a
		// field and also receives the click binding.
		view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'onEditClick'");
		view = finder.castView(view, R.id.edit_button, "field 'editButton'");
		target.editButton = (FloatingActionButton) view;
		// DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so
		// a quick double tap does not open the editor twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onEditClick();
			}
		});
		// call_blocking_setup has no field and only gets a click binding, to the same onEditClick
		// as the edit button, so both views open the same editor.
		view = finder.findRequiredView(source, R.id.call_blocking_setup, "method 'onEditClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onEditClick();

			}
		});
	}

	@Override
	public void reset(T target)
	{
		// The parent reset runs first, then exactly the fields set in inject are nulled, so the
		// fragment keeps no references to these views after it is unbound.
		super.reset(target);
		target.callBlockingIcon = null;
		target.callBlockingTitle = null;
		target.editButtonArea = null;
		target.rulesList = null;
		target.callBlockingAll = null;
		target.callBlockingForwarded = null;
		target.callBlockingAnonymous = null;
		target.callBlockingBlacklistVirtual = null;
		target.callBlockingBlacklistStandard = null;
		target.callBlockingWhitelist = null;
		target.editButton = null;
	}
}
