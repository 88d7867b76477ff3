/*
 * Main menu screen of the app: on creation it loads a banner ad and an interstitial, wires eleven
 * cards to destinations, checks network connectivity, and sets up the toolbar with a left
 * navigation drawer. Nine cards go through the shared onClick switch to in-app activities, while
 * two cards and several drawer and toolbar items open store or web pages through ACTION_VIEW
 * intents. The reusable rateApp intent is shared by the options menu, the drawer and the dialog
 * listeners, so it must exist before any of them run and gets its data set just before each start.
 * Back presses follow a two-step exit: a confirmation dialog first, then a real exit if pressed
 * again within TIME_DELAY.
 */
package ma.aminewahid.regimedash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MenuActivity  extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Time in milliseconds of the last back press; it is static, so it is shared by every
     * MenuActivity instance in the process and starts at zero, which makes the very first press in
     * a process always show the exit dialog.
     */
    private static long back_pressed;
    /**
     * Window in milliseconds within which a second back press leaves the activity instead of
     * showing the exit dialog.
     */
    private static final int TIME_DELAY = 2000;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Single ACTION_VIEW intent reused for every store or web link; each caller overwrites its
     * data URI right before starting it, so the previous link is replaced each time.
     */
    Intent rateApp;
    // Les associtaions des cards avec les branches
    private CardView coursCard,imcCard, examCard,recetteCard, questionsCard,desserCard,
            linksCard,otherCard,resultatCard, cetoCard,intermittentCard;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Ads
        MobileAds.initialize(MenuActivity.this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Les differentes cards
        coursCard = findViewById(R.id.cours_card);
        examCard = findViewById(R.id.exam_card);
        desserCard = findViewById(R.id.desser_card);

        linksCard = findViewById(R.id.links_card);
        otherCard = findViewById(R.id.other_card);
        resultatCard = findViewById(R.id.resultat_card);
        questionsCard = findViewById(R.id.questions_card);
        recetteCard = findViewById(R.id.recette_card);
       intermittentCard= findViewById(R.id.intermittent_card);
        imcCard = findViewById(R.id.imc_card);

        cetoCard = findViewById(R.id.ceto_card);

        // Quand click sur les differents cards on fait appelle à onClick(View)
        coursCard.setOnClickListener(this);
        // These nine cards share this activity as listener, so onClick below needs a case for each
        // id registered here; the ceto and intermittent cards get their own listeners and have no
        // case in that switch.
        examCard.setOnClickListener(this);
        desserCard.setOnClickListener(this);
        linksCard.setOnClickListener(this);
        otherCard.setOnClickListener(this);
        resultatCard.setOnClickListener(this);
        questionsCard.setOnClickListener(this);
        imcCard.setOnClickListener(this);
        recetteCard.setOnClickListener(this);


        // ces deux cards ouvrent d'autres applications sur le store
        cetoCard.setOnClickListener(new View.OnClickListener() {

            // Opens a store page through ACTION_VIEW, letting the system pick a browser or store
            // app to handle the URI.
            public void onClick(View v) {

                //go to browser and open this link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.ketoregime"));
                startActivity(browserIntent);

            }
        });

        intermittentCard.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                //go to browser and open this link
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cretois"));
                startActivity(browserIntent);

            }
        });





        // vérifier connexion available
        if(isConnected()) {
            Toast.makeText(getApplicationContext(),"Veuillez patienter", Toast.LENGTH_SHORT).show();
        }
        else {
            // Offline case: the positive button, labelled Non, runs OkOnClickListener and finishes
            // the activity, while the negative button, labelled Oui, opens the store rating page
            // and then finishes; because the dialog is cancellable, dismissing it leaves the menu
            // open.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Merci de vérifier votre connexion internet");
            builder.setCancelable(true);

            builder.setPositiveButton("Non", new OkOnClickListener());
            builder.setNegativeButton("Oui", new CancelOnClickListener());
            AlertDialog dialog = builder.create();
            dialog.show();
            // The toast is shown in addition to the dialog, so the message still appears if the
            // dialog is dismissed at once.
            Toast.makeText(getApplicationContext(),"Merci de vérifier votre connexion internet", Toast.LENGTH_SHORT).show();

        }



        //Navigation drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // pour le draw à gauche
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // ActionBarDrawerToggle links the toolbar's navigation icon to the drawer; syncState comes
        // after the listener is added so the icon matches the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Created last in onCreate; every handler that calls startActivity(rateApp) relies on it
        // being non-null, which holds once onCreate has finished.
        rateApp = new Intent(Intent.ACTION_VIEW);




    }



    // Fonction de navigation
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case starts nothing. Each case pushes
        // a new activity on top of the menu, which stays below it in the back stack.
        switch (v.getId()) {
            case R.id.cours_card:
                startActivity(new Intent (MenuActivity.this, CoursActivity.class));
                break;
            case R.id.exam_card:
                startActivity(new Intent (MenuActivity.this, ExamActivity.class));
                break;
            case R.id.desser_card:
                startActivity(new Intent (MenuActivity.this, DesserActivity.class));
                break;

            case R.id.links_card:
                startActivity(new Intent (MenuActivity.this,LinksActivity.class));
                break;
            case R.id.other_card:
                startActivity(new Intent (MenuActivity.this, OtherActivity.class));
                break;
            case R.id.resultat_card:
                startActivity(new Intent (MenuActivity.this, ResultatActivity.class));
                break;
            case R.id.questions_card:
                startActivity(new Intent (MenuActivity.this,QuestionsActivity.class));
                break;
            case R.id.imc_card:
                startActivity(new Intent (MenuActivity.this,ImcActivity.class));
                break;
            case R.id.recette_card:
                startActivity(new Intent (MenuActivity.this,RecettesActivity.class));
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer; only with the drawer shut does the two-press
        // exit logic apply.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Exit if the previous press was less than TIME_DELAY ago: a press at 10000 ms then
            // one at 11500 ms gives 10000 + 2000 = 12000 > 11500, so the activity is left; a
            // second press at 12500 ms would show the dialog again instead.
            if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                // Both buttons leave the menu: Oui runs OkOnClickListener and finishes, while the
                // other button opens the rating page and then finishes.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Êtes vous sûr de vouloir quitter");
                builder.setCancelable(true);
                builder.setPositiveButton("Oui", new OkOnClickListener());
                builder.setNegativeButton("notez moi  <3  ", new CancelOnClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
        // Recorded on every press, including one that only closed the drawer, so a back press
        // within two seconds after closing the drawer exits without the dialog.
        back_pressed = System.currentTimeMillis();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.others_app) {

            //go to browser and open this link
            rateApp.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
            // For others_app the store page opens but the method then falls through to the
            // superclass result rather than returning true as the rate item does.
            startActivity(rateApp);

        }
        else if (id == R.id.nav_rateme) {

            //go to browser and open this link
            rateApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.regimedash"));
            startActivity(rateApp);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // In-app destinations are handled by this switch; the send, share and privacy items have
        // no case here and are handled by the if chain below.
        switch(id) {
            case  R.id.nav_avantage:
                startActivity(new Intent (MenuActivity.this,OtherActivity.class));
                break;
            case R.id.nav_inconv:
                startActivity(new Intent (MenuActivity.this,RecettesActivity.class));
                break;
            case  R.id.nav_programme:
                startActivity(new Intent (MenuActivity.this,ImcActivity.class));
                break;
            case  R.id.nav_regime:
                startActivity(new Intent (MenuActivity.this,CoursActivity.class));
                break;
            case  R.id.nav_resultat:
                startActivity(new Intent (MenuActivity.this,ResultatActivity.class));
                break;
        }


        if (id == R.id.nav_send) {
            // envoyer un mail

            Intent emailIntent = new Intent(Intent.ACTION_VIEW);
            // Builds a mailto URI by plain concatenation: an empty recipient before the query, a
            // subject, a body starting with four newlines, and the address passed as a to
            // parameter.
            String uriText = "mailto:?subject=" + "Le Régime DASH " + "&body=" + "\n" + "\n" + "\n" + "\n" + "Merci de votre compréhension ... " + "&to=" + "contact@mail.example";

            Uri mailUri = Uri.parse(uriText);
            emailIntent.setData(mailUri);

            // Wrapped in a chooser so the user picks the mail app each time.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        }
        else if (id == R.id.nav_share) {

            // ACTION_SEND with text/plain lets any sharing app receive the subject and the store
            // link as plain text.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Le Régime DASH  ");
            String shareMessage= "Le Régime DASH  :\n https://play.google.com/store/apps/details?id=com.example.regimedash" ;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Partager"));


        }
        else if(id == R.id.nav_Privacy)
        {
            //go to browser and open this link
            rateApp.setData(Uri.parse("https://regimedash.example/accueil"));
            startActivity(rateApp);
        }





        // Every selection, whether handled above or not, closes the drawer and returns true,
        // marking the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    // Fonction pour vérifier la connexion internet
    public boolean isConnected( ) {
        try {
            // Returns true only when an active network exists and reports itself both available
            // and connected; a null active network gives false.
            ConnectivityManager cm = (ConnectivityManager)
                    getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null &&
                    activeNetwork.isAvailable() &&
                    activeNetwork.isConnected();
        } catch (Exception e) {
            // Any exception is logged and treated as offline through the false returned below.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    // pour fermer la fenetre
    private final class OkOnClickListener implements
            DialogInterface.OnClickListener {

        /**
         * Closes the menu activity whatever button triggered it; both the offline dialog and the
         * exit dialog use this listener.
         */
        public void onClick(DialogInterface dialog, int which) {
            MenuActivity.this.finish();

        }
    }


    // noter l'application puis fermer la fenetre
    private final class CancelOnClickListener implements
            DialogInterface.OnClickListener {
        /**
         * Opens the store rating page through the shared rateApp intent, then finishes, so the
         * menu is gone when the user comes back from the store.
         */
        public void onClick(DialogInterface dialog, int which) {

            // pour redirect to store to post rating
            rateApp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.regimedash"));
            startActivity(rateApp);

            MenuActivity.this.finish();
        }
    }





}
