/*
 * Shows the privacy text. Dependencies come from the activity's app component in onAttach. After
 * the layout is inflated and its views are bound, the privacy.html asset is read line by line into
 * one string, rendered as HTML in privacyText, and its links are made clickable. The toolbar title
 * is set again on each onStart.
 */
package de.meldalio.tpd.sbp.ui.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.meldalio.tpd.sbp.R;
import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.BaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class PrivacyFragment extends BaseFragment {

    TextView privacyText;

    @Override
    public void onAttach( Activity activity ) {
        super.onAttach( activity );
        SbpInjector.from( activity ).appComponent().inject( this );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState ) {
        return inflater.inflate( R.layout.fragment_privacy, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // Binding must come before showPrivacyText, which writes to privacyText.
        ButterKnife.inject( this, view );
        showPrivacyText();
    }

    @Override
    public void onStart() {
        super.onStart();
        setTitleRes( R.string.label_privacy_label );
    }

    private void showPrivacyText(){
        StringBuilder buffer = new StringBuilder();
        try {
            InputStream is = getActivity().getAssets().open("privacy.html" );
            BufferedReader reader = new BufferedReader( new InputStreamReader( is, "UTF-8" ) );
            String str;
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
            }
            reader.close();
        } catch (IOException e) {
        }

        // If reading fails, the IOException is swallowed and whatever was appended before it,
        // possibly nothing, is still shown.
        privacyText.setText( Html.fromHtml( buffer.toString() ) );
        // LinkMovementMethod lets taps on links in the rendered HTML be followed.
        privacyText.setMovementMethod( LinkMovementMethod.getInstance());
    }
}
