/*
 * Collects text and click listeners for up to three dialog buttons through chained setters, then
 * layoutButtons creates the buttons inside the dialog's button container once the view exists.
 * Colours, fonts and haptic style come from the owning fragment's config, and a button with empty
 * or null text is not created. Buttons are added in the order primary, tertiary, secondary, with a
 * separator between neighbours. The stacked flag decides the layout params of each new button, so
 * layoutButtons computes it before calling createButton.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import de.meldalio.pde.codelibrary.ui.PDEConstants;
import de.meldalio.pde.codelibrary.ui.buildingunits.PDEBuildingUnits;
import de.meldalio.pde.codelibrary.ui.components.buttons.PDEButton;
import de.meldalio.pde.codelibrary.ui.helpers.PDETypeface;
import de.meldalio.tpd.sbp.R;

public class BaseSbpDialogFragment$ButtonsBuilder

{
final BaseSbpDialogFragment fragment;
protected PDEButton secondaryButton;
protected PDEButton primaryButton;
protected PDEButton tertiaryButton;
protected View.OnClickListener secondaryClickListener;
protected View.OnClickListener primaryClickListener;
private View.OnClickListener tertiaryClickListener;
private CharSequence secondaryText;
private CharSequence primaryText;
private CharSequence tertiaryText;
protected LinearLayout buttonContainer;
protected boolean stacked;
protected int buttonHeight;
protected int separatorWidth;
Context context;

 BaseSbpDialogFragment$ButtonsBuilder (BaseSbpDialogFragment fragment, Context context)
{
super();
this.fragment = fragment;
this.context = context;
// Sizes come from building units: the separator is half a unit wide and each button three units
// high.
separatorWidth = PDEBuildingUnits.pixelFromBU (0.5F);
stacked = false;
buttonHeight = PDEBuildingUnits.pixelFromBU (3.0F);
}

final void layoutButtons (View view)

{
 // Counts buttons with non-empty text; for example primary and secondary set gives 2.
 int visibleButtons = 0;
visibleButtons += (TextUtils.isEmpty (secondaryText) ? 0 : 1);
visibleButtons += (TextUtils.isEmpty (primaryText) ? 0 : 1);
visibleButtons += (TextUtils.isEmpty (tertiaryText) ? 0 : 1);
// With no buttons the container is hidden; the later steps then add nothing to it.
if (visibleButtons == 0)
{
 View buttonArea = view.findViewById (R.id.dialog_button_container);
buttonArea.setVisibility (View.GONE);
}
// More than one button makes each new button stretch with weight 1 to share the space; a lone
// button wraps its content.
stacked = (visibleButtons > 1);
buttonContainer = (LinearLayout)view.findViewById (R.id.dialog_button_container);
if (!TextUtils.isEmpty (primaryText))
{
primaryButton = createButton ();
 // Concatenation flattens the CharSequence to a plain String, so styling spans in the text are not
 // kept.
 primaryButton.setText ("" + primaryText);
primaryButton.setOnClickListener (primaryClickListener);
// A null colour keeps the button's own default background.
if (fragment.config.getButton1BackgroundColor () != null)
{
primaryButton.setColorWithInt (fragment.config.getButton1BackgroundColor ().intValue ());
}
// The font is only replaced when the configured name differs from the default font name.
if (!TextUtils.equals (fragment.config.getTypefaceNameButton1 (), PDEConstants.sPDEDefaultFontName))
{
primaryButton.setFont (PDETypeface.createByName (fragment.config.getTypefaceNameButton1 ()));
}
}
if (!TextUtils.isEmpty (tertiaryText))
{
tertiaryButton = createButton ();
 tertiaryButton.setText ("" + tertiaryText);
tertiaryButton.setOnClickListener (tertiaryClickListener);
// The tertiary button takes the same colour and typeface settings as the primary one.
if (fragment.config.getButton1BackgroundColor () != null)
{
tertiaryButton.setColorWithInt (fragment.config.getButton1BackgroundColor ().intValue ());
}
if (!TextUtils.equals (fragment.config.getTypefaceNameButton1 (), PDEConstants.sPDEDefaultFontName))
{
tertiaryButton.setFont (PDETypeface.createByName (fragment.config.getTypefaceNameButton1 ()));
}
}
if (!TextUtils.isEmpty (secondaryText))
{
secondaryButton = createButton ();
 secondaryButton.setText ("" + secondaryText);
secondaryButton.setOnClickListener (secondaryClickListener);
if (fragment.config.getButton2BackgroundColor () != null)
{
// A custom secondary background also forces white text on that button.
secondaryButton.setTextColorWithInt (context.getResources ().getColor (R.color.pde_white));
secondaryButton.setColorWithInt (fragment.config.getButton2BackgroundColor ().intValue ());
}
if (!TextUtils.equals (fragment.config.getTypefaceNameButton2 (), PDEConstants.sPDEDefaultFontName))
{
secondaryButton.setFont (PDETypeface.createByName (fragment.config.getTypefaceNameButton2 ()));
}
}
 // The haptic background is applied to primary and secondary only; the tertiary button keeps its
 // layer.
 if (fragment.config.getStyle () == PDEConstants.PDEContentStyle.PDEContentStyleHaptic)
{
 if (primaryButton != null)
{
primaryButton.setButtonBackgroundLayerWithLayerType (PDEButton.PDEButtonLayerType.BackgroundHaptic);
}
 if (secondaryButton != null)
{
secondaryButton.setButtonBackgroundLayerWithLayerType (PDEButton.PDEButtonLayerType.BackgroundHaptic);
}
}
if (primaryButton != null)
{
buttonContainer.addView (primaryButton);
}
// A separator follows primary only when another button comes after it; with all three the order is
// primary, separator, tertiary, separator, secondary.
if ((primaryButton != null) && ((tertiaryButton != null) || (secondaryButton != null)))
{
buttonContainer.addView (createSeparator ());
}
if (tertiaryButton != null)
{
buttonContainer.addView (tertiaryButton);
}
// With only primary and secondary set, this is skipped and the earlier separator alone sits
// between them.
if ((tertiaryButton != null) && (secondaryButton != null))
{
buttonContainer.addView (createSeparator ());
}
if (secondaryButton != null)
{
buttonContainer.addView (secondaryButton);
}
}

public BaseSbpDialogFragment$ButtonsBuilder applyDefaultSecondaryColor ()

{
// Writes into the shared fragment config, so it only affects the buttons if called before
// layoutButtons reads that config.
fragment.config.setButton2BackgroundColor (fragment.getResources ().getColor (R.color.PDEDialogInteractionColor));
return this;
}

/**
 * Setters only store values; buttons are built later in layoutButtons.
 */
public BaseSbpDialogFragment$ButtonsBuilder setSecondaryButton (CharSequence text, View.OnClickListener listener)

{
secondaryText = text;
secondaryClickListener = listener;
return this;
}

protected PDEButton createButton ()

{
PDEButton button = new PDEButton (context);
LinearLayout.LayoutParams params;
// Reads stacked, which layoutButtons sets before any button is created.
if (stacked)
{
params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
params.weight = 1.0F;
 } else {
params = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight);
}
params.gravity = Gravity.CENTER;
button.setLayoutParams (params);
if (stacked)
{
// Stretched buttons get one building unit of horizontal padding.
button.setHorizontalPadding (PDEBuildingUnits.pixelFromBU (1.0F));
}
return button;
}

public BaseSbpDialogFragment$ButtonsBuilder setPrimaryButton (CharSequence text, View.OnClickListener listener)

{
primaryText = text;
primaryClickListener = listener;
return this;
}

protected View createSeparator ()

{
View separator = new View (context);
// No background is set, so the separator is a transparent spacer of separatorWidth pixels by one
// pixel.
LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (separatorWidth, 1);
separator.setLayoutParams (params);
return separator;
}

public BaseSbpDialogFragment$ButtonsBuilder setTertiaryButton (CharSequence text, View.OnClickListener listener)

{
tertiaryText = text;
tertiaryClickListener = listener;
return this;
}
}
