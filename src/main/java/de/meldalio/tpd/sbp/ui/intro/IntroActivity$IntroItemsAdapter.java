package de.meldalio.tpd.sbp.ui.intro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Three fixed pages. The array order is the page order and must match the indicator children.
 */
final class IntroActivity$IntroItemsAdapter extends FragmentPagerAdapter {
  private final IntroFragment$IntroFragmentItem[] fragmentItems = { new IntroFragment$IntroFragmentItem(2131231264, 2131231265, 2130837673), new IntroFragment$IntroFragmentItem(2131231266, 2131231267, 2130837674), new IntroFragment$IntroFragmentItem(2131231268, 2131231269, 2130837675) };
  
  public IntroActivity$IntroItemsAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }
  
  @Override
  public Fragment getItem(int position) {
    // Builds a new fragment for each call; FragmentPagerAdapter keeps the created fragments in the
    // FragmentManager.
    return IntroFragment.newInstance(fragmentItems[position]);
  }
  
  @Override
  public int getCount() {
    // Page count is taken from the array, so adding an item adds a page, but an indicator child
    // has to be added too.
    return fragmentItems.length;
  }
}
