/*
 * Renders one intro page: newInstance stores an IntroFragment$IntroFragmentItem under the key
 * "item" in the arguments, and onCreateView reads it back to set the image, title and text
 * resources on the inflated layout.
 */
package de.meldalio.tpd.sbp.ui.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.meldalio.tpd.sbp.R;

/**
 * One intro page: image, title and text.
 */
public final class IntroFragment extends Fragment {

  public static Fragment newInstance(IntroFragment$IntroFragmentItem item) {
    IntroFragment fragment = new IntroFragment();
    Bundle args = new Bundle();
    args.putParcelable("item", item);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments survive recreation, so the page is rebuilt from them; a fragment made without
    // newInstance has no arguments and fails here.
    IntroFragment$IntroFragmentItem item = getArguments().getParcelable("item");
    View view = inflater.inflate(R.layout.intro_fragment, container, false);
    ((ImageView) view.findViewById(R.id.intro_image)).setImageResource(item.imageRes);
    ((TextView) view.findViewById(R.id.intro_title)).setText(item.titleRes);
    ((TextView) view.findViewById(R.id.intro_text)).setText(item.textRes);
    return view;
  }
}
