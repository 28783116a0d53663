/*
 * Supplies the intro pager's pages. A fixed array of three items, each pairing a title, a text and
 * an image resource, sets the page count. getItem builds a fresh IntroFragment for the item at the
 * requested position.
 */
package de.meldalio.tpd.sbp.ui.intro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import de.meldalio.tpd.sbp.R;

final class IntroActivity$IntroItemsAdapter extends FragmentPagerAdapter {
  private final IntroFragment$IntroFragmentItem[] fragmentItems = { new IntroFragment$IntroFragmentItem(R.string.intro_title_1, R.string.intro_text_1, R.drawable.intro_image_1), new IntroFragment$IntroFragmentItem(R.string.intro_title_2, R.string.intro_text_2, R.drawable.intro_image_2), new IntroFragment$IntroFragmentItem(R.string.intro_title_3, R.string.intro_text_3, R.drawable.intro_image_3) };
  
  public IntroActivity$IntroItemsAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
  
  @Override
  public Fragment getItem(int position) {
    // The pager only asks for positions below getCount, so the array index stays in range.
    return IntroFragment.newInstance(fragmentItems[position]);
  }
  
  @Override
  public int getCount() {
    return fragmentItems.length;
  }
}
