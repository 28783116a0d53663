/*
 * Frameless dialog fragment whose look is driven by a PDEDialogConfig read from its arguments.
 * Lifecycle order matters: onAttach creates the ButtonsBuilder, onCreate sets the no-frame style
 * and reads the config, onCreateView picks a layout by whether a message is present, and
 * onViewCreated binds views, paints background and divider, fills title and message, then lets the
 * builder add buttons. Button setters therefore go through buttonsBuilder between onAttach and
 * onViewCreated, and the created buttons can be read after that.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import de.meldalio.pde.codelibrary.ui.PDEConstants;
import de.meldalio.pde.codelibrary.ui.buildingunits.PDEBuildingUnits;
import de.meldalio.pde.codelibrary.ui.color.PDEColor;
import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.pde.codelibrary.ui.components.dialog.PDEDialog;
import de.meldalio.pde.codelibrary.ui.components.dialog.PDEDialogConfig;
import de.meldalio.pde.codelibrary.ui.components.elementwrappers.PDETextView;
import de.meldalio.pde.codelibrary.ui.elements.boxes.PDEDrawableRoundedBox;
import de.meldalio.pde.codelibrary.ui.elements.common.PDEDrawableDelimiter;
import de.meldalio.pde.codelibrary.ui.helpers.PDEString;
import de.meldalio.pde.codelibrary.ui.helpers.PDETypeface;
import de.meldalio.pde.codelibrary.ui.helpers.PDEUtils;
import de.meldalio.pde.codelibrary.ui.layout.PDEBoundedRelativeLayout;
import de.meldalio.tpd.sbp.R;

@SuppressLint (value="Registered")
public class BaseSbpDialogFragment extends DialogFragment

{
// Assigned once in the static initializer when the class loads.
protected static final PDETypeface DEFAULT_FONT;
protected BaseSbpDialogFragment$ButtonsBuilder buttonsBuilder;
protected PDEDialogConfig config;
protected PDEBoundedRelativeLayout dialogLayout;
protected PDEDrawableRoundedBox backgroundBox;
protected PDETextView titleView;
protected PDETextView messageView;

public BaseSbpDialogFragment ()

{
}

private boolean hasTitle ()

{
return !PDEString.isEmpty (config.getTitle ());
}

// The same test picks the with-message layout and gates the divider and message setup, so those
// steps run only when that layout was chosen.
protected boolean hasMessage ()

{
return !PDEString.isEmpty (config.getMessage ());
}

protected void setupBackground (View view)

{
backgroundBox = new PDEDrawableRoundedBox ();
// Null colours leave the rounded box with its own defaults.
if (config.getDialogBackgroundColor () != null)
{
backgroundBox.setElementBackgroundColor (PDEColor.valueOf (config.getDialogBackgroundColor ().intValue ()));
}
if (config.getDialogOutlineColor () != null)
{
backgroundBox.setElementBorderColor (PDEColor.valueOf (config.getDialogOutlineColor ().intValue ()));
}
PDEUtils.setViewBackgroundDrawable (view.findViewById (R.id.dialog_mainlayout), backgroundBox);
if (hasMessage ())
{
 PDEDrawableDelimiter itemDelimiter = new PDEDrawableDelimiter ();
if (config.getSeparatorOutlineColor () != null)
{
itemDelimiter.setElementBackgroundColor (PDEColor.valueOf (config.getSeparatorOutlineColor ().intValue ()));
}
PDEUtils.setViewBackgroundDrawable (view.findViewById (R.id.dialog_area_divider), itemDelimiter);
}
// dialogLayout is first assigned here, during onViewCreated.
dialogLayout = (PDEBoundedRelativeLayout)view.findViewById (R.id.dialog_mainlayout);
dialogLayout.setMaxWidth (getResources ().getDimensionPixelSize (R.dimen.PDEDialogMaxWidth));
RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)dialogLayout.getLayoutParams ();
// Params can be null when the view has none; then the two-unit side margins are skipped.
if (params != null)
{
params.leftMargin = PDEBuildingUnits.pixelFromBU (2.0F);
params.rightMargin = PDEBuildingUnits.pixelFromBU (2.0F);
dialogLayout.setLayoutParams (params);
}
}

protected void setupTexts (View view)

{
if (hasTitle ())
{
titleView = (PDETextView)view.findViewById (R.id.dialog_custom_text_title);
// The default font name maps to the cached DEFAULT_FONT; any other name builds a typeface by name.
if (TextUtils.equals (config.getTypefaceNameTitle (), PDEConstants.sPDEDefaultFontName))
{
titleView.setTypeface (BaseSbpDialogFragment.DEFAULT_FONT);
}
else {
titleView.setTypeface (PDETypeface.createByName (config.getTypefaceNameTitle ()));
}
 // A negative size means unset and falls back to the large size; zero counts as set.
 if (config.getTitleFontSize () >= 0.0F)
{
titleView.setTextSize (config.getTitleFontSize ());
 } else {
titleView.setTextSize (PDEDialog.FONTSIZE_LARGE);
}
if (config.getTitleTextColor () != null)
{
titleView.setTextColor (config.getTitleTextColor ().intValue ());
}
 else {
titleView.setTextColor (PDEDialog.PDE_DIALOG_TITLE_TEXT_DEFAULT_COLOR);
}
titleView.setText (config.getTitle ());
 } else {
 // Without a title, the spacer view is hidden when the layout has one.
 View tenBU = view.findViewById (R.id.dialog_custom_text_title_10BU);
 if (tenBU != null)
{
tenBU.setVisibility (View.GONE);
}
}
if (hasMessage ())
{
messageView = (PDETextView)view.findViewById (R.id.dialog_custom_text_message);
if (TextUtils.equals (config.getTypefaceNameMessage (), PDEConstants.sPDEDefaultFontName))
{
messageView.setTypeface (BaseSbpDialogFragment.DEFAULT_FONT);
}
else {
messageView.setTypeface (PDETypeface.createByName (config.getTypefaceNameMessage ()));
}
messageView.setTextSize (config.getMessageFontSize ());
 // A negative size means unset and falls back to the default size.
 if (config.getMessageFontSize () >= 0.0F)
{
messageView.setTextSize (config.getMessageFontSize ());
 } else {
messageView.setTextSize (PDEDialog.FONTSIZE_DEFAULT);
}
if (config.getMessageTextColor () != null)
{
messageView.setTextColor (config.getMessageTextColor ().intValue ());
}
 else {
messageView.setTextColor (PDEDialog.PDE_DIALOG_MESSAGE_TEXT_DEFAULT_COLOR);
}
messageView.setText (config.getMessage ());
}
}

protected void readConfig ()

{
 // config is only assigned when arguments exist; without the config key a default PDEDialogConfig
 // is used.
 Bundle args = getArguments ();
if (args != null)
{
if (args.containsKey ("PDEDialogConfig"))
{
config = (PDEDialogConfig)args.getParcelable ("PDEDialogConfig");
}
else {
config = new PDEDialogConfig ();
}
}
}

// Returns null before layoutButtons has run, or when that button's text was empty.
protected PDEButton getSecondaryButton ()

{
return buttonsBuilder.secondaryButton;
}

protected PDEButton getPrimaryButton ()

{
return buttonsBuilder.primaryButton;
}

@Override
public void onAttach (Activity activity)

{
super.onAttach (activity);
// The builder takes the activity as its Context and is rebuilt on each attach, so settings made on
// an earlier builder are dropped.
buttonsBuilder = new BaseSbpDialogFragment$ButtonsBuilder (this, activity);
}

@Override
public void onCreate (Bundle savedInstanceState)

{
super.onCreate (savedInstanceState);
// No frame is drawn by the dialog; the layout paints its own rounded background box.
setStyle (DialogFragment.STYLE_NO_FRAME, R.style.PDEDialog);
readConfig ();
}

@Override
public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

{
 int layoutId;
if (!hasMessage ())
{
layoutId = R.layout.dialogfragment_default;
 }
else {
layoutId = R.layout.dialogfragment_default_with_message;
 }
// Not attached here; the fragment machinery adds the returned view.
return inflater.inflate (layoutId, container, false);
}

@Override
public void onViewCreated (View view, Bundle savedInstanceState)

{
super.onViewCreated (view, savedInstanceState);
ButterKnife.inject (this, view);
setupBackground (view);
setupTexts (view);
// Runs last, after the title and message are set, and needs the builder created in onAttach.
buttonsBuilder.layoutButtons (view);
}
static 
{
DEFAULT_FONT = PDETypeface.sDefaultFont;
}
}
