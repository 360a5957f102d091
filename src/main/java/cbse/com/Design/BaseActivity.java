/*
 * Wraps the platform InputMethodManager so subclasses can close or open the soft keyboard for a
 * given EditText.
 */
package cbse.com.Design;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drill screens extend this activity for its keyboard helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Hides through the window token of the box, passing no flags.
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Puts the cursor in the box and opens the keyboard for it. */
    public void showKeyboard(EditText editText) {
        // Focus comes first because the input method opens only for the view that has focus;
        // SHOW_IMPLICIT lets the system decline the request.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
