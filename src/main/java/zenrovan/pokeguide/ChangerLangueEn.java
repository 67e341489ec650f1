/*
 * Button click handler that saves the language code "EN" through Accueil.changerLangue, which
 * writes it to the "LANGUE" shared preferences, and then shows a toast asking the user to reload
 * the app.
 */
package zenrovan.pokeguide;

import android.view.View;
import android.widget.Toast;

class ChangerLangueEn implements View.OnClickListener {
    ChangerLangueEn(Accueil accueil, View view)
    {
        this.accueil = accueil;
        rootView = view;
    }

    public void onClick(View v)
    {
        accueil.changerLangue(rootView.getContext(), "EN");
        Toast.makeText(rootView.getContext(),"Reload application to change language", Toast.LENGTH_LONG).show();

    }

    final Accueil accueil;
    final View rootView;
}
