/*
 * Runs a multiplication drill: it picks random operands by a table id taken from the launching
 * intent, fills them into number fields and checks the typed answer when submit is tapped.
 * onCreate must call init before multiplicationTable, because the latter uses the views, the
 * Random and the InputMethodManager that init sets up. Each question stores its operands and
 * expectedAnswer in fields that the submit listener reads later. A correct answer shows a dialog
 * and after two seconds clears the fields and asks a new question. A wrong answer shows the
 * correct value in a snackbar whose NEXT action moves on.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cbse.com.Design.BaseActivity;
import cbse.com.cbse.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class MultiplicationTables extends BaseActivity {

    /**
     * operand3 is only set by table 4, so other tables show its default or last value; userAnswer
     * uses -1 to mean the answer field was empty.
     */
    int operand1, operand2, operand3, expectedAnswer, userAnswer, selectedTableId;
    Snackbar resultSnackbar;
    Random random;
    ViewGroup displayNumberContainer;
    Button submitButton;
    EditText number1Field, number2Field, number3Field, answerField;
    LinearLayout displayNumberLayout, mainLayout, number3Layout;
    InputMethodManager inputMethodManager;
    public Dialog dialog;

    private void displayNumber() {
        number1Field.setText(String.valueOf(operand1));
        number2Field.setText(String.valueOf(operand2));
        number3Field.setText(String.valueOf(operand3));
        showKeyboard(answerField);

    }

    /**
     * Returns a value from startNum up to endNum - 1, e.g. (6, 11) gives 6 to 10. endNum must be
     * greater than startNum, or nextInt throws IllegalArgumentException.
     */
    private int generateRandomNumber(int startNum, int endNum){
        return (random.nextInt(endNum - startNum)) + startNum;
    }

     private void init() {
            number1Field = findViewById(R.id.multiplicationTable_et_number1);
            number2Field = findViewById(R.id.multiplicationTable_et_number2);
            number3Field = findViewById(R.id.multiplicationTable_et_number3);
            answerField = findViewById(R.id.multiplicationTable_et_answer);
            submitButton = findViewById(R.id.multiplicationTable_btn_submit);
            displayNumberContainer = findViewById(R.id.multiplicationTable_ll_displayNumber);
            displayNumberLayout = findViewById(R.id.multiplicationTable_ll_displayNumber);
            mainLayout = findViewById(R.id.multiplicationTable_ll_main);
         number3Layout = findViewById(R.id.multiplicationTable_ll_number3);
        //Keyboard
         inputMethodManager =
                 (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        random = new Random();

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerField);
            }
        });

        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hide the keyboard once as many digits as the answer has are typed
                if (answerField.getText().length() == (String.valueOf(expectedAnswer).length()))
                {
                    // For an expected answer of 42, this runs on the second typed character.
                    hideKeyboard(answerField);
                }
            }
        });

    }

     /**
      * Table ranges for operand1: 1 gives 0–5, 2 gives 6–10, 5 gives 2–12, and 6 gives 0–10. Ids 3
      * and 4 set operand1 further down. Any other id leaves operand1 at its previous value, which
      * starts at 0.
      */
     final void multiplicationTable(final int tableId) {
        if(tableId == 1) {
            operand1 = generateRandomNumber(0, 6);
        }
        else if(tableId == 2) {
            operand1 = generateRandomNumber(6, 11);
        }
        else if(tableId == 5) {
            operand1 = generateRandomNumber(2, 13);
        }
        else if(tableId == 6) {
            operand1 = generateRandomNumber(0, 11);
        }
        // operand2 is drawn for every table, from 1 to 10, before the special cases below
        // overwrite it.
        operand2 = generateRandomNumber(1, 11);
        if(tableId == 3) {
            // Both operands take the same value, so table 3 asks for squares of 1 to 10.
            operand2 = operand1  = generateRandomNumber(1, 11);
        }
        expectedAnswer = operand1 * operand2;
        // Table 4 replaces the two-operand question with three operands from 1 to 9 each, e.g. 3,
        // 4 and 5 give 60.
        if(tableId == 4) {
            number3Layout.setVisibility(View.VISIBLE);
            operand1 = generateRandomNumber(1, 10);
            operand2 = generateRandomNumber(1, 10);
            operand3 = generateRandomNumber(1, 10);
            expectedAnswer = operand1 * operand2 * operand3;
        }
        displayNumber();
        // Each call installs a new listener that replaces the old one, so tableId stays the same
        // for every following question. setOnClickListener also makes the button clickable again
        // after a wrong answer disabled it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(answerField.getWindowToken(), 0);
                // An empty field maps to -1, which can never equal expectedAnswer because every
                // operand is non-negative.
                if (answerField.getText().length() > 0) userAnswer = Integer.parseInt(String.valueOf(answerField.getText()));
                else userAnswer = -1;
                dialog = new Dialog(MultiplicationTables.this);
                dialog.setCancelable(false);
                if (userAnswer == expectedAnswer) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    final Handler handler  = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            clearEditText();
                            // The field reset and the next question run two seconds after the
                            // dialog appears, while the non-cancelable dialog is still shown.
                            multiplicationTable(tableId);
                            dialog.dismiss();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }
                else if(userAnswer == -1){
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    final Handler handler  = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }
                else {
                    // Clicks on submit stay off until NEXT on the snackbar starts a new question.
                    submitButton.setClickable(false); //disable Button
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();
                    final Handler handler  = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                    // LENGTH_INDEFINITE keeps the snackbar up until the user acts on it. Its text
                    // shows the expected answer of the question that was just missed.
                    resultSnackbar = Snackbar.make(mainLayout , "Correct Answer is" + "\n" + "Answer=" + expectedAnswer, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearEditText();
                            multiplicationTable(tableId);
                        }
                    });
                    TextView  textView = resultSnackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextSize(18);

                    TextView textView2 = resultSnackbar.getView().findViewById(R.id.snackbar_action);
                    textView2.setTextSize(18);
                    textView2.setTextColor(Color.RED);

                    resultSnackbar.show();
                }
            }
        });
    }

    /**
     * Only EditText views that are direct children of the display container are emptied. The
     * answer field is then enabled again and given its normal blue text color.
     */
    public void  clearEditText(){
         inputMethodManager.hideSoftInputFromWindow(answerField.getWindowToken(), 0);
         int childCount = displayNumberContainer.getChildCount();
         for(int x = 0; x < childCount; x++){
             View view = displayNumberContainer.getChildAt(x);
             if( view instanceof  EditText){
                 ((EditText) view).setText("");
             }
         }
         answerField.setEnabled(true);
         answerField.setTextColor(getResources().getColor(R.color.answer_blue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_tables);
        init();
        //Get Reference Data from Opener Activity
       selectedTableId = getIntent().getExtras().getInt("id");
        multiplicationTable(selectedTableId);
    }
}
