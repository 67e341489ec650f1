package zenrovan.pokeguide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;

/**
 * Home fragment; each time its view is created it requests one interstitial ad and shows it as
 * soon as it has loaded.
 */
public class Accueil extends Fragment {

    private static final String LANGUE = "LANGUE";



    private InterstitialAd interstitialAd;

    public Accueil() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_accueil, container, false);
        rootView.findViewById(R.id.boutonFr).setOnClickListener(new ChangerLangueFr(this, rootView));
        rootView.findViewById(R.id.boutonEn).setOnClickListener(new ChangerLangueEn(this, rootView));


        //Lade eine Amazon interstitial-Werbeanzeige
        interstitialAd = new InterstitialAd(getActivity());
        //Erstelle MyCustomAdListener, um
        //Aktion bei auftreten von Werbeanzeigen Ereignisse zu definieren
        interstitialAd.setListener(new MyCustomAdListener());
        //Lade die Anzeige an
        interstitialAd.loadAd();

        return rootView;   }

    /**
     * Stores the language code ("FR" or "EN") that MainActivity reads at its next start.
     */
    public void changerLangue(Context context, String langue) {
        context.getSharedPreferences(LANGUE, Context.MODE_PRIVATE).edit().putString(LANGUE, langue).commit();
    }

    class MyCustomAdListener extends DefaultAdListener {
        //Wenn die Anzeige geladen wurde, zeige sie an.
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            // Only show the ad this fragment loaded last; a callback for an older, replaced ad
            // object is ignored.
            if (ad == interstitialAd) {
                interstitialAd.showAd();
            }
        }
        /**
         * Dismissal and load failure are deliberately no-ops: the screen works without the ad.
         */
        @Override
        public void onAdDismissed(Ad ad) {

        }
        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {

        }
    }


    }
