/*
 * Button click handler that saves the language code "FR" through Accueil.changerLangue, which
 * writes it to the "LANGUE" shared preferences, and then shows a toast asking the user to restart
 * the app.
 */
package zenrovan.pokeguide;

import android.view.View;
import android.widget.Toast;

class ChangerLangueFr implements View.OnClickListener {
    ChangerLangueFr(Accueil accueil, View view)
    {
        this.accueil = accueil;
        rootView = view;
    }

    public void onClick(View v)
    {
        accueil.changerLangue(rootView.getContext(), "FR");
        Toast.makeText(rootView.getContext(), "Veuillez redemarrer pour changer tout les changements de langues", Toast.LENGTH_LONG).show();

    }

    final Accueil accueil;
    final View rootView;
}
