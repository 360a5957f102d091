/*
 * Runs a division drill in which each round draws a dividend and a divisor that divide evenly,
 * shows them, and waits for the learner to type the quotient. onCreate must call init before
 * divisonFacts, because divisonFacts writes straight into the views that init looks up. The
 * quotient lives in a field shared with the submit listener, and that listener is replaced every
 * round. A correct answer moves on after a two-second dialog. A wrong one locks the answer field
 * until the learner taps the snackbar's NEXT action.
 */
package cbse.com.Design.Division;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class DivisonFacts extends BaseActivity {
    EditText firstNumberView, secondNumberView, thirdNumberView, answerField;
    Button submitButton;
    ViewGroup displayGroup;
    Random random;
    InputMethodManager inputMethodManager;
    public Dialog dialog;
    Snackbar snackbar;
    LinearLayout mainLayout, displayLayout, number3Layout;
    /**
     * userAnswer is -1 when the field is empty; the quotients drawn for types 1, 2, 8 and 9 are
     * all positive, so -1 never matches a real answer.
     */
    int userAnswer, factType;
    int quotient, dividend, divisor;

    private void displayNumber() {
        firstNumberView.setText(String.valueOf(dividend));
        secondNumberView.setText(String.valueOf(divisor));
        answerField.requestFocus();
        showKeyboard(answerField);

    }

    /**
     * Draws by rejection: a pair that leaves a remainder is thrown away and the method calls
     * itself for a fresh pair. For example, with type 1 the pair 43 and 3 leaves remainder 1 and
     * is redrawn, while 42 and 3 goes on to give quotient 14.
     */
    final void divisonFacts(final int type) {
        if (type == 1) {
            // generateRandomNumber excludes its upper bound, so type 1 uses dividends 10 to 88 and
            // divisors 2 to 4.
            dividend = generateRandomNumber(10, 89);
            divisor = generateRandomNumber(2, 5);
            if (dividend % divisor != 0) {
                divisonFacts(type);
                return;
            }
        } else if (type == 2) {
            dividend = generateRandomNumber(10, 89);
            divisor = generateRandomNumber(6, 10);
            if (dividend % divisor != 0) {
                divisonFacts(type);
                return;
            }
        } else if (type == 8) {
            // Type 8 scales both numbers by ten: dividends run from 100 to 9880 in steps of ten,
            // and divisors from 10 to 80.
            dividend = generateRandomNumber(10, 989) * 10;
            divisor = generateRandomNumber(1, 9) * 10;
            if (dividend % divisor != 0) {
                divisonFacts(type);
                return;
            }
        } else if (type == 9) {
            // Type 9 scales by a hundred: dividends run from 1000 to 8800 and divisors from 100 to
            // 800.
            dividend = generateRandomNumber(10, 89) * 100;
            divisor = generateRandomNumber(1, 9) * 100;
            if (dividend % divisor != 0) {
                divisonFacts(type);
                return;
            }
        }
        quotient = dividend / divisor;
        displayNumber();
        // Setting a listener here replaces the previous round's listener, and Android's View makes
        // the button clickable again, which undoes the lock left by a wrong answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(answerField);
                // An empty field becomes -1 instead of being parsed, which sends it into the else
                // branch; the length check there tells it apart from a wrong answer.
                if (answerField.getText().length() > 0) {
                    userAnswer = Integer.parseInt(String.valueOf(answerField.getText()));
                } else {
                    userAnswer = -1;
                }
                // The dialog cannot be cancelled by the user; each variant closes itself after
                // 2000 ms through a Handler on the current thread's looper.
                dialog = new Dialog(DivisonFacts.this);
                dialog.setCancelable(false);
                if (quotient == userAnswer) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fields are cleared and the next pair is drawn before the dialog
                            // closes, so the new numbers are already showing when it goes away.
                            clearEditText();
                            divisonFacts(type);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    if (answerField.getText().length() == 0) {
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    } else {
                        // A wrong answer freezes the round: the button stops responding and the
                        // field turns red and disabled until NEXT starts a new round.
                        submitButton.setClickable(false);
                        answerField.setTextColor(Color.RED);
                        answerField.setEnabled(false);

                        dialog.setContentView(R.layout.dialogbox_answer_false);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        // LENGTH_INDEFINITE keeps the correct quotient on screen until NEXT is
                        // tapped.
                        snackbar = Snackbar.make(mainLayout, "Correct Answer is\n" + "Answer=" + quotient, Snackbar.LENGTH_INDEFINITE).
                                setAction("NEXT", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        clearEditText();
                                        divisonFacts(type);
                                    }

                                });
                        TextView textViewSnackbar = snackbar.getView().findViewById(R.id.snackbar_text);
                        textViewSnackbar.setTextSize(18);
                        TextView textViewSnackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        textViewSnackbarAction.setTextSize(18);
                        textViewSnackbarAction.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }

    /**
     * Returns a value from minValue to maxValue minus one; for example, (2, 5) gives 2, 3 or 4.
     */
    private int generateRandomNumber(int minValue, int maxValue) {
        return (random.nextInt(maxValue - minValue) + minValue);
    }

    private void init() {
        firstNumberView = findViewById(R.id.divisonFacts_et_number1);
        secondNumberView = findViewById(R.id.divisonFacts_et_number2);
        thirdNumberView = findViewById(R.id.divisonFacts_et_number3);

        answerField = findViewById(R.id.divisonFacts_et_answer);
        submitButton = findViewById(R.id.divisonFacts_btn_submit);
        displayGroup = findViewById(R.id.divisonFacts_ll_displayNumber);
        displayLayout= findViewById(R.id.divisonFacts_ll_displayNumber);
        mainLayout = findViewById(R.id.divisonFacts_ll_main);
        number3Layout = findViewById(R.id.divisonFacts_ll_number3);
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);


        random = new Random();
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(answerField);
            }
        });
    }

    public void clearEditText() {
        hideKeyboard(answerField);
        // Only the direct children of the display group are visited.
        int count = displayGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            View childAt = displayGroup.getChildAt(i);

            if (childAt instanceof EditText) {
                ((EditText) childAt).setText("");
            }
        }
        // Restores the answer field from the disabled red state that a wrong answer leaves.
        answerField.setEnabled(true);
        answerField.setTextColor(getResources().getColor(R.color.answer_blue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divison_facts);
        init();
        factType = getIntent().getExtras().getInt("id");
        divisonFacts(factType);
    }
}
