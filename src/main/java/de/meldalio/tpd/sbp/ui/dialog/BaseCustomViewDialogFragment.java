/*
 * Dialog fragment that places a custom view inside a fixed content container. onCreateView
 * inflates the container layout, asks createCustomView for a child, and adds it when the result is
 * not null. The default createCustomView inflates the layout id stored in the arguments under
 * "customViewLayoutId". putLayoutId writes that key into any bundle, and setLayoutId writes it
 * into this fragment's own arguments, which must already exist.
 */
package de.meldalio.tpd.sbp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;

public class BaseCustomViewDialogFragment extends StyledDialogFragment

{

public static void putLayoutId (Bundle args, int id)

{
args.putInt ("customViewLayoutId", id);
}

protected View createCustomView (LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)

{
// A missing key yields 0, which is not a valid layout id.
int layoutId = getArguments ().getInt ("customViewLayoutId");
// Not attached here; onCreateView adds the result to the container itself.
return inflater.inflate (layoutId, parent, false);
}

protected void setLayoutId (int layoutId)

{
BaseCustomViewDialogFragment.putLayoutId (getArguments (), layoutId);
}

protected void applyMaxWidth ()

{
// Relies on the inherited dialogLayout already being assigned when called.
dialogLayout.setMaxWidth (getResources ().getDimensionPixelSize (R.dimen.PDEDialogMaxWidth_hasMessage));
}

@Override
public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

{
View root = inflater.inflate (R.layout.dialogfragment_default_with_content_container, container, false);
ViewGroup contentContainer = (ViewGroup)ButterKnife.findById (root, R.id.dialog_fragment_default_contentContainer);
View customView = createCustomView (inflater, contentContainer, savedInstanceState);
// An override may return null to leave the container empty.
if (customView != null)
{
 contentContainer.addView (customView);
}
return root;
}
}
