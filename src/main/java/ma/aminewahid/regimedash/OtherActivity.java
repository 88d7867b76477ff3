/*
 * Sub-menu screen that loads a banner and an interstitial ad in onCreate and wires three buttons
 * to further screens. The recipes and program buttons start their activity and then show the
 * interstitial if it has finished loading, otherwise only logging; the Regime52 button navigates
 * without any ad. Both the toolbar up arrow and the back key start a new MenuActivity rather than
 * returning to the previous screen.
 */
package ma.aminewahid.regimedash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class OtherActivity  extends AppCompatActivity {
    private Button btn_reat;
    private Button btn_r168,btn_r52;
    /* ############### Ads################### */
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        //######  Google adds  ########
        MobileAds.initialize(OtherActivity.this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // interstitials
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loaded once per activity creation; clicks made before loading completes only write a
        // debug log and show no ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        btn_r168 = findViewById(R.id.btn_r168);
        btn_r52 = findViewById(R.id.btn_r52);


        btn_reat = findViewById(R.id.btn_reat);
        btn_reat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next activity is started before the ad check, so navigation happens whether
                // or not an ad is ready.
                openRecettesActivity();
                // les ads interstitials
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        btn_r52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No interstitial on this path, unlike the two other buttons.
                openRegime52Activity();

            }
        });

        btn_r168.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

    // ############# GO TO  Regime52 Activity #####################"
    public void openRegime52Activity() {
        Intent intent = new Intent(this, Regime52Activity.class);
        startActivity(intent);
    }





    // Bouton retour home
    private void Backhome() {
        // Starts a fresh MenuActivity on top of the stack instead of finishing, so this screen
        // remains below it in the back stack.
        Intent intent = new Intent(this,MenuActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        Backhome();
        // Returning true tells the framework the up navigation was handled here.
        return true;

    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour entirely; super is never called, so the back key
        // never simply closes this screen.
        Backhome();
    }





}
