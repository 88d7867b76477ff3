/*
 * Recipe list screen: onCreate loads a banner and an interstitial ad, then binds fifteen buttons,
 * each to an open method that starts the matching numbered recipe activity. Only the fifteenth
 * button also shows the interstitial, and only when it has finished loading; the other fourteen
 * navigate without ads. The up arrow and the back key both route through Backhome, which starts a
 * new MenuActivity instead of finishing this one.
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

public class RecettesActivity extends AppCompatActivity {

    /**
     * Buttons one to fifteen; each is bound to the id of the same number in activity_recettes and
     * to the open method of the same number, so adding a recipe means a new field, binding, method
     * and target activity.
     */
    private Button  btn_recette1,btn_recette2,btn_recette3,btn_recette4,btn_recette5,btn_recette6
            ,btn_recette7,btn_recette8,btn_recette9, btn_recette10,btn_recette11,btn_recette12, btn_recette13,btn_recette14
            ,btn_recette15;


    /* ############### Ads################### */
    private AdView mAdView;
    /**
     * Created and loaded in onCreate; read only by the fifteenth button's listener.
     */
    private InterstitialAd mInterstitialAd;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every lookup below returns null.
        setContentView(R.layout.activity_recettes);

        //######  Google adds  ########
        MobileAds.initialize(RecettesActivity.this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // interstitials
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loaded once; if it is not ready when the fifteenth button is pressed, nothing is retried
        // here and only a debug log is written.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());




        // Each button is looked up and given its own anonymous listener; if an id is absent from
        // the layout, findViewById returns null and the setOnClickListener call on it throws.
        btn_recette1 = findViewById(R.id.btn_recette1);
        btn_recette1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the numbered open method rather than starting the intent inline,
                // keeping the button-to-recipe mapping in the method list below.
                openRecette1Activity();

            }
        });

        // Buttons two to fourteen follow the same pattern with no ad; only the number changes.
        btn_recette2 = findViewById(R.id.btn_recette2);
        btn_recette2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette2Activity();

            }
        });

        btn_recette3 = findViewById(R.id.btn_recette3);
        btn_recette3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette3Activity();

            }
        });

        btn_recette4 = findViewById(R.id.btn_recette4);
        btn_recette4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette4Activity();

            }
        });

        btn_recette5 = findViewById(R.id.btn_recette5);
        btn_recette5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette5Activity();

            }
        });

        btn_recette6 = findViewById(R.id.btn_recette6);
        btn_recette6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette6Activity();

            }
        });

        btn_recette7 = findViewById(R.id.btn_recette7);
        btn_recette7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette7Activity();

            }
        });

        btn_recette8 = findViewById(R.id.btn_recette8);
        btn_recette8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette8Activity();

            }
        });

        btn_recette9 = findViewById(R.id.btn_recette9);
        btn_recette9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette9Activity();

            }
        });

        btn_recette10 = findViewById(R.id.btn_recette10);
        btn_recette10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette10Activity();

            }
        });

        btn_recette11 = findViewById(R.id.btn_recette11);
        btn_recette11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette11Activity();

            }
        });

        btn_recette12 = findViewById(R.id.btn_recette12);
        btn_recette12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette12Activity();

            }
        });

        btn_recette13 = findViewById(R.id.btn_recette13);
        btn_recette13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette13Activity();

            }
        });

        btn_recette14 = findViewById(R.id.btn_recette14);
        btn_recette14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecette14Activity();

            }
        });

        btn_recette15 = findViewById(R.id.btn_recette15);
        btn_recette15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens first, then the interstitial check; when no ad is loaded the
                // recipe still opens and only a debug line is logged.
                openRecette15Activity();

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





    //###############################
    //   Go to recettes
    //###############################

    public void openRecette1Activity() {
        // Each open method builds an explicit intent to one recipe activity from this activity's
        // context; the new screen stacks on top and this list stays below it in the back stack.
        Intent intent = new Intent(this, Recette1Activity.class);
        startActivity(intent);
    }
    public void openRecette2Activity() {
        Intent intent = new Intent(this, Recette2Activity.class);
        startActivity(intent);
    }
    public void openRecette3Activity() {
        Intent intent = new Intent(this, Recette3Activity.class);
        startActivity(intent);
    }
    public void openRecette4Activity() {
        Intent intent = new Intent(this, Recette4Activity.class);
        startActivity(intent);
    }

    public void openRecette5Activity() {
        Intent intent = new Intent(this, Recette5Activity.class);
        startActivity(intent);
    }

    public void openRecette6Activity() {
        Intent intent = new Intent(this, Recette6Activity.class);
        startActivity(intent);
    }

    public void openRecette7Activity() {
        Intent intent = new Intent(this, Recette7Activity.class);
        startActivity(intent);
    }

    public void openRecette8Activity() {
        Intent intent = new Intent(this, Recette8Activity.class);
        startActivity(intent);
    }

    public void openRecette9Activity() {
        Intent intent = new Intent(this, Recette9Activity.class);
        startActivity(intent);
    }

    public void openRecette10Activity() {
        Intent intent = new Intent(this, Recette10Activity.class);
        startActivity(intent);
    }

    public void openRecette11Activity() {
        Intent intent = new Intent(this, Recette11Activity.class);
        startActivity(intent);
    }

    public void openRecette12Activity() {
        Intent intent = new Intent(this, Recette12Activity.class);
        startActivity(intent);
    }

    public void openRecette13Activity() {
        Intent intent = new Intent(this, Recette13Activity.class);
        startActivity(intent);
    }

    public void openRecette14Activity() {
        Intent intent = new Intent(this, Recette14Activity.class);
        startActivity(intent);
    }
    /**
     * The only recipe reached from a button that also triggers an interstitial.
     */
    public void openRecette15Activity() {
        Intent intent = new Intent(this, Recette15Activity.class);
        startActivity(intent);
    }

    // Bouton retour home
    private void Backhome() {
        // Starts a new MenuActivity rather than finishing, so this list stays in the back stack
        // under the new menu.
        Intent intent = new Intent(this,MenuActivity.class);
        startActivity(intent);
    }
    @Override
    public boolean onSupportNavigateUp() {
        Backhome();
        // Returning true marks up navigation as handled so the default parent navigation does not
        // also run.
        return true;

    }
    @Override
    public void onBackPressed() {
        // Replaces default back handling; super.onBackPressed is never called, so the back key
        // always leads to the menu.
        Backhome();
    }





}
