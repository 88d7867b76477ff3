/*
 * Screen for the Regime52 program: onCreate loads a banner and an interstitial ad, then binds two
 * buttons and two week cards. The recipes button navigates with no ad, the program button starts
 * ImcActivity and then shows the interstitial if it is loaded, and the two cards are dispatched by
 * this class's own onClick to the week two and week three screens. Up and back navigation both
 * start a new OtherActivity rather than MenuActivity.
 */
package ma.aminewahid.regimedash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Regime52Activity  extends AppCompatActivity implements View.OnClickListener {
    private Button btn_reat;
    private Button btn_r168;

    /**
     * Only these two cards use the activity itself as click listener, matching the two cases in
     * onClick.
     */
    private CardView semaine2Card,semaine3Card;
    /* ############### Ads################### */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regime52);

        //######  Google adds  ########
        MobileAds.initialize(Regime52Activity.this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // interstitials
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loaded once per creation; only the btn_r168 listener checks it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        btn_r168 = findViewById(R.id.btn_r168);





        btn_reat = findViewById(R.id.btn_reat);
        btn_reat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openRecettesActivity();


            }
        });



        btn_r168.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation happens regardless of ad state; the ad is shown only when loaded,
                // otherwise a debug log is the only effect.
                openImcActivity();
                // les ads interstitials
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });





        //pour le retour home après click close.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //pour home
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Les différentes cards
        semaine2Card = findViewById(R.id.semaine2_card);
        semaine3Card = findViewById(R.id.semaine3_card);


        // Registered after the action bar setup; a card registered here without a matching case in
        // onClick would be ignored on click.
        semaine2Card.setOnClickListener(this);
        semaine3Card.setOnClickListener(this);

    }










    // ############ GO TO  Recettes Activity (Recette) ##############"
    public void openRecettesActivity() {
        Intent intent = new Intent(this, RecettesActivity.class);
        startActivity(intent);

    }
    // ############# GO TO  Programme Activity (Regime168)#####################"
    public void openImcActivity() {
        Intent intent = new Intent(this,ImcActivity.class);
        startActivity(intent);

    }




    // Fonction de navigation
    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the two week cards are registered with this listener, so no
        // other id reaches here.
        switch (v.getId()) {
            case R.id.semaine2_card:
                startActivity(new Intent (Regime52Activity.this, Semaine2Activity.class));
                break;
            case R.id.semaine3_card:
                startActivity(new Intent (Regime52Activity.this, Semaine3Activity.class));
                break;


        }
    }





    // Bouton retour vers OtherActivity
    private void Backhome() {
        // Goes to a fresh OtherActivity, one level up, instead of the main menu used by the other
        // screens' Backhome.
        Intent intent = new Intent(this,OtherActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        Backhome();
        return true;

    }
    @Override
    public void onBackPressed() {
        // The back key takes the same route as the up arrow; super is never called.
        Backhome();
    }





}
