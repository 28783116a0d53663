/*
 * Shows the recommendation feed as a list and opens the chosen app or its link. onAttach injects
 * the controller. onViewCreated then binds the views, creates the adapter and subscribes to the
 * controller's loading state and items, and each emitted item list replaces what the adapter
 * shows. Tapping an item launches the app whose package name is the item's guid if it is
 * installed, and otherwise views the item's link. The reload button asks the controller to fetch
 * again.
 */
package de.meldalio.tpd.sbp.taita;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;
import de.meldalio.tpd.sbp.widget.LoadingStateWrapperLayout;

import java.util.List;

import rx.functions.Action1;

public class TaitaFragment extends BaseFragment {

  LoadingStateWrapperLayout loadingStateWrapper;
  ListView listView;

  private TaitaAdapter adapter;

  TaitaController controller;

  @Override
  public CharSequence getTitle() {
    return getText(R.string.fragment_title_taita);
  }

  /**
   * Clearing first makes each emitted list replace the shown items rather than be appended to
   * them.
   */
  private void showItems(List<TaitaItem> items) {
    adapter.clear();
    for (TaitaItem item : items) {
      adapter.add(item);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * The guid is tried as an installed package first, since getLaunchIntentForPackage returns null
   * when no launchable activity exists for it. Only in that case is fallbackUri opened with
   * ACTION_VIEW.
   */
  Intent createOpenIntent(String packageName, String fallbackUri) {
    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      // The launch intent gets FLAG_ACTIVITY_NEW_TASK so the target app starts in its own task,
      // while the fallback view intent gets no extra flags.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } else {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUri));
    }

    return intent;
  }

  void onReloadClicked() {
    controller.refresh();
  }

  public void onListItemClick(int position) {
    // The click position indexes straight into the adapter, which holds the last list passed to
    // showItems.
    TaitaItem item = (TaitaItem) adapter.getItem(position);
    startActivity(createOpenIntent(item.getGuid(), item.getLink()));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Injection sets controller here, before onViewCreated uses it.
    SbpInjector.from(activity).appComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    LoadingStateWrapperLayout rootView = LoadingStateWrapperLayout.inflate(inflater, container, false);
    rootView.inflateContent(inflater, R.layout.fragment_taita);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be bound first, because listView and loadingStateWrapper are used right below.
    ButterKnife.inject(this, view);
    adapter = new TaitaAdapter(getActivity());
    listView.setAdapter(adapter);

    // The controller's loading state subject starts at NOT_LOADED, so the wrapper receives a state
    // as soon as it subscribes, before any fetch finishes.
    controller.getLoadingState()
            .compose(getTransformer())
            .subscribe(loadingStateWrapper.getStateListener());
    // getItems starts a fetch only on the controller's first use. Because its items subject
    // replays the latest list, a view recreated with the same controller shows the previous items
    // at once.
    controller.getItems()
            .compose(getTransformer())
            .subscribe(new Action1<List<TaitaItem>>() {
              @Override
              public void call(final List<TaitaItem> gmailItemModels) {
                TaitaFragment.this.showItems(gmailItemModels);
              }
            });
  }

  /**
   * Provides ArrayAdapter for TaitaFragment to show the list of items
   */
  public static class TaitaAdapter extends ArrayAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    public TaitaAdapter(Context context) {
      super(context, 0);
      this.context = context;
      this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Recycled rows are reused and only a missing row is inflated, so every field below is set
      // on each call to overwrite the previous item's data.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.taita_list_item, parent, false);
      }

      final TaitaItem item = (TaitaItem) getItem(position);

      final TextView title = (TextView) convertView.findViewById(R.id.taita_item_title);
      title.setText(item.getTitle());

      final TextView contentText = (TextView) convertView.findViewById(R.id.taita_item_content_text);
      contentText.setText(item.getDescription());

      final ImageView imageView = (ImageView) convertView.findViewById(R.id.taita_item_image);
      // Picasso loads the thumbnail asynchronously into the row's image view.
      Picasso.with(context)
              .load(item.getThumbnailUrl()).into(imageView);

      return convertView;
    }
  }
}
