/*
 * Shows one fragment chosen by class name in the launching intent: createIntent stores the name,
 * and onCreate sets up the toolbar with Up enabled and instantiates that fragment into the
 * container, passing all the intent's extras, the class name included, as its arguments.
 */
package de.meldalio.tpd.sbp.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import de.meldalio.tpd.sbp.R;

/**
 * Hosts one fragment, named in the intent, below a toolbar whose Up button closes the activity.
 */
public class SingleChildFragmentActivity extends BaseChildFragmentActivity {

    private static final String EXTRA_FRAGMENT_CLASS = "fragment_class";

    public static Intent createIntent(Context context, Class<? extends Fragment> fragmentClass) {
        return new Intent(context, SingleChildFragmentActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_child_fragment);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation; otherwise two copies would stack.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
