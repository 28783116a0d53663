/*
 * Supplies one zoomable image per fax page to a pager. The constructor injects the controller and
 * fixes the page count from getDurationInt; instantiateItem loads that page's screen thumbnail
 * into a new TouchImageView and adds it, destroyItem removes it, and setPrimaryItem passes the
 * current view to the gallery pager.
 */
package de.meldalio.tpd.sbp.ui.fax;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.controller.VoicemailController;
import de.meldalio.tpd.sbp.model.Voicemail;

import javax.inject.Inject;

import ru.truba.touchgallery.GalleryViewPager;
import ru.truba.touchgallery.TouchImageView;

public final class FaxOverviewAdapter extends PagerAdapter {

    @Inject
    VoicemailController voicemailController;

    private final Voicemail voicemail;
    private Context context;
    private final int pageCount;

    public FaxOverviewAdapter(Context context, Voicemail voicemail) {
        this.context = context;
        // Runs before any page is built, since instantiateItem needs voicemailController.
        SbpInjector.from(context).appComponent().inject(this);
        this.voicemail = voicemail;
        this.pageCount = voicemail.getDurationInt();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        TouchImageView view = new TouchImageView(context);

        // fax pages are numbered from 1
        Bitmap thumbnail = voicemailController.loadThumbnailForScreen(voicemail.getId(), position + 1);
        view.setImageBitmap(thumbnail);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so a page matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * The casts require the pager in use to be a GalleryViewPager showing TouchImageView pages.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ((GalleryViewPager) container).setCurrentView((TouchImageView) object);
    }
}
