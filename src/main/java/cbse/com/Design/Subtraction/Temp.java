/*
 * Activity that only inflates the activity_temp layout when created; it holds no state and handles
 * no input.
 */
package cbse.com.Design.Subtraction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cbse.com.cbse.R;

public class Temp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
    }
}
