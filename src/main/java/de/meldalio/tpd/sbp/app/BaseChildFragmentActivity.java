/*
 * Base for child screens whose Up button closes the screen.
 */
package de.meldalio.tpd.sbp.app;

import android.os.Bundle;
import android.view.MenuItem;

public abstract class BaseChildFragmentActivity extends BaseFragmentActivity
{


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home (Up) item finishes this activity instead of moving through a parent hierarchy;
		// other items go to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

}
