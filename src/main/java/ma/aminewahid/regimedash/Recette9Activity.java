/*
 * A static recipe screen: onCreate only inflates activity_recette9 as its content view, with no
 * state or logic.
 */
package ma.aminewahid.regimedash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Recette9Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recette9);
    }
}
