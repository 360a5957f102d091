/*
 * Runs a long-division drill in which a random three-digit number is divided by a random two-digit
 * number, and the learner fills in the quotient, the working rows and the remainder. onCreate
 * calls init, which binds the views and chains text watchers that move focus from box to box, then
 * generateQuestion, which draws the numbers, computes the answer, lets displayNumber hide unneeded
 * boxes and installs the submit handler. On submit, combineRemainder reads the remainder boxes and
 * marks wrong digits red, and the result picks a correct, empty or wrong dialog. Both paths to a
 * new question first call disableEdittext, which clears and re-shows every box that displayNumber
 * may have hidden.
 */
package cbse.com.Design.Division;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class DivideThreeDigitByTwoDigit extends BaseActivity {

    EditText quotientInput;
    EditText[] remainderInputs;
    EditText[] layer1Inputs;
    EditText[] layer2Inputs;
    EditText[] layer3Inputs;
    TextView dividendLabel;
    TextView divisorLabel;
    LinearLayout mainLayout;
    LinearLayout portion1Layout;
    LinearLayout remainderLayout;
    ViewGroup layer1Container;
    ViewGroup layer2Container;
    ViewGroup layer3Container;
    ViewGroup remainderContainer;
    Random random;
    InputMethodManager inputMethodManager;
    Button submitButton;

    /**
     * Drawn from 10 to 98 by generateQuestion.
     */
    int divisor;
    /**
     * Drawn from 100 to 998 by generateQuestion.
     */
    int dividend;
    /**
     * The dividend without its ones digit, that is its first two digits. Example: 457 gives 45.
     */
    int partialDividend;
    int quotient;
    int remainder;
    /**
     * Digits of the dividend from the ones digit upward, filled by generateQuestion.
     */
    int[] dividendDigits;
    int remainingDividend;
    /**
     * Set to -1 when the quotient box is empty. That never equals quotient, which is at least 1
     * because 100 / 98 = 1.
     */
    int userQuotient;
    /**
     * Set to -1 when no remainder digits were entered. That never equals a real remainder, which
     * is never negative.
     */
    int userRemainder;
    Snackbar snackbar;
    public Dialog dialog;
    String enteredRemainder;
    String remainderText;
    int questionId;


    /**
     * Shows the second subtraction step only when the first two digits of the dividend hold the
     * divisor at least once, which means the quotient has two digits. Example: for 457 ÷ 23, 45 >=
     * 23, so portion1Layout is shown and the quotient is 19. For 457 ÷ 50, 45 < 50 and the
     * quotient is 9.
     */
    private void displayNumber() {
        if (partialDividend >= divisor) {
            portion1Layout.setVisibility(View.VISIBLE);
            // With a two-digit quotient, the first working row needs only two boxes. Its third box
            // stays visible for one-digit quotients, and the watchers rely on that.
            layer1Inputs[2].setVisibility(View.GONE);
            // A single-digit first partial remainder leaves the leftmost box of the bottom row and
            // of the remainder row unused. Example: for 457 ÷ 40, 45 % 40 = 5, so both boxes are
            // hidden.
            if ((partialDividend % divisor) < 10) {
                layer3Inputs[0].setVisibility(View.INVISIBLE);
                remainderInputs[0].setVisibility(View.INVISIBLE);
            }
            if (((dividend / 10) % divisor) < 10) {
                layer3Inputs[0].setVisibility(View.INVISIBLE);
                remainderInputs[0].setVisibility(View.INVISIBLE);
            }
        }

        divisorLabel.setText(String.valueOf(divisor));
        dividendLabel.setText(String.valueOf(dividend));
        // Each question starts with focus and the keyboard on the quotient box.
        quotientInput.requestFocus();
        showKeyboard(quotientInput);
    }

    /**
     * The result spans minimum to minimum + count - 1, because nextInt(count) yields 0 to
     * count - 1. Example: (10, 89) gives 10 to 98.
     */
    private int generateRandomNumber(int minimum, int count) {
        return random.nextInt(count) + minimum;
    }

    /**
     * Compares the right-most remainderText.length() remainder boxes with the digits of the
     * remainder, left to right, then reads the boxes to their left. It colours wrong boxes red,
     * colours the quotient red when it differs, and sets userRemainder.
     */
    public void combineRemainder() {
        enteredRemainder = new String();
        remainderText = String.valueOf(remainder);
        // The remainder is right-aligned in the row. Example: with three boxes and remainder 7,
        // child 2 is compared. With remainder 45, children 1 and 2 are compared.
        int startIndex = remainderContainer.getChildCount() - remainderText.length();
        // value starts at -1, so an empty box met before any filled one matches no digit and turns
        // red.
        int value = -1;
        int i = 0;
        int childCountRemainder = remainderContainer.getChildCount();
        for (int j = startIndex; j < childCountRemainder; j++) {
            View view = remainderContainer.getChildAt(j);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getVisibility() == View.VISIBLE) {
                    if (editText.getText().length() > 0) {
                        value = Integer.parseInt(String.valueOf(editText.getText()));
                    }
                    // i walks remainderText from its first digit and moves on only for visible
                    // EditText boxes.
                    int expectedDigit = Integer.parseInt(String.valueOf(remainderText.charAt(i++)));
                    if (value != expectedDigit) {
                        editText.setTextColor(Color.RED);
                    }
                    // An empty box adds nothing, so a missing digit shortens enteredRemainder.
                    enteredRemainder = enteredRemainder + editText.getText();
                }
            }
        }
        // The visible boxes left of these go in front of the remainder, right to left, once the
        // boxes above hold its width, so an extra digit makes it wrong and turns red, while a 0
        // passes as a leading zero. A shorter answer is wrong anyway and gets none, so no digit
        // slides into an empty box.
        for (int j = startIndex - 1; j >= 0; j--) {
            View view = remainderContainer.getChildAt(j);
            if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
                EditText editText = (EditText) view;
                if (editText.getText().length() > 0 && Integer.parseInt(String.valueOf(editText.getText())) != 0) {
                    editText.setTextColor(Color.RED);
                }
                if (enteredRemainder.length() >= remainderText.length()) {
                    enteredRemainder = editText.getText() + enteredRemainder;
                }
            }
        }
        // Marks the quotient the same way the submit handler does, and locks it.
        if (userQuotient != quotient) {
            quotientInput.setTextColor(Color.RED);
            quotientInput.setEnabled(false);
        }

        // With no remainder digits, -1 stands in as an answer that no remainder can equal.
        if (enteredRemainder.trim().length() != 0) {
            userRemainder = Integer.parseInt(enteredRemainder);
        } else {
            userRemainder = -1;
        }
    }

    /**
     * Resets the board for the next question. It clears the quotient and every box, makes each box
     * visible so displayNumber starts from the full layout, and restores the blue answer colour.
     */
    public void disableEdittext() {
        hideKeyboard(quotientInput);
        quotientInput.setText("");
        // Hidden here; displayNumber shows it again only for two-digit quotients.
        portion1Layout.setVisibility(View.GONE);
        quotientInput.setEnabled(true);
        // The quotient may have been turned red and disabled by a wrong answer.
        quotientInput.setTextColor(getResources().getColor(R.color.answer_blue));

        int childCountLayer1 = layer1Container.getChildCount();
        for (int i = 0; i < childCountLayer1; i++) {
            View view = layer1Container.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Clearing fires the box's watcher, but its focus moves need exactly one
                // character, so nothing moves.
                editText.setText("");
                editText.setVisibility(View.VISIBLE);
            }
        }

        int childCountLayer2 = layer2Container.getChildCount();
        for (int i = 0; i < childCountLayer2; i++) {
            View view = layer2Container.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
                editText.setVisibility(View.VISIBLE);
            }
        }

        int childCountLayer3 = layer3Container.getChildCount();
        for (int i = 0; i < childCountLayer3; i++) {
            View view = layer3Container.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
                editText.setVisibility(View.VISIBLE);
            }
        }

        // Only the remainder boxes are re-enabled and recoloured here, because the wrong-answer
        // path disables and reddens only them and the quotient.
        int childCountRemainder = remainderContainer.getChildCount();
        for (int i = 0; i < childCountRemainder; i++) {
            View view = remainderContainer.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must run before generateQuestion, since it creates random and binds every view that
     * displayNumber and the submit handler use.
     */
    void init() {
        layer1Inputs = new EditText[3];
        layer2Inputs = new EditText[3];
        layer3Inputs = new EditText[3];
        remainderInputs = new EditText[3];

        divisorLabel = findViewById(R.id.divideThreeDigitByTwoDigit_tv_divisor);
        dividendLabel = findViewById(R.id.divideThreeDigitByTwoDigit_tv_dividend);
        quotientInput = findViewById(R.id.divideThreeDigitByTwoDigit_et_quotient);

        layer1Inputs[0] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer1_number0);
        layer1Inputs[1] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer1_number1);
        layer1Inputs[2] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer1_number2);

        layer2Inputs[0] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer2_number0);
        layer2Inputs[1] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer2_number1);
        layer2Inputs[2] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer2_number2);

        layer3Inputs[0] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer3_number0);
        layer3Inputs[1] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer3_number1);
        layer3Inputs[2] = findViewById(R.id.divideThreeDigitByTwoDigit_et_layer3_number2);

        remainderInputs[0] = findViewById(R.id.divideThreeDigitByTwoDigit_et_remainder0);
        remainderInputs[1] = findViewById(R.id.divideThreeDigitByTwoDigit_et_remainder1);
        remainderInputs[2] = findViewById(R.id.divideThreeDigitByTwoDigit_et_remainder2);

        mainLayout = findViewById(R.id.divideThreeDigitByTwoDigit_ll_mainlayout);
        portion1Layout = findViewById(R.id.divideThreeDigitByTwoDigit_ll_portion1);
        remainderLayout = findViewById(R.id.divideThreeDigitByTwoDigit_ll_remainder);

        layer1Container = findViewById(R.id.divideThreeDigitByTwoDigit_ll_layer1);
        layer2Container = findViewById(R.id.divideThreeDigitByTwoDigit_ll_layer2);
        layer3Container = findViewById(R.id.divideThreeDigitByTwoDigit_ll_layer3);
        // Uses the same id as remainderLayout, so both fields refer to one view.
        remainderContainer = findViewById(R.id.divideThreeDigitByTwoDigit_ll_remainder);
        submitButton = findViewById(R.id.divideThreeDigitByTwoDigit_btn_submit);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();
        // Tapping the background hides the keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(quotientInput);
            }
        });

        quotientInput.addTextChangedListener(new TextWatcher() {
            // Length captured before each edit, so afterTextChanged can tell a deletion from an
            // entry.
            int previousLength;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = quotientInput.getText().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a deletion, focus stays on the quotient so the learner can retype.
                if (quotientInput.getText().length() < previousLength) {
                    quotientInput.requestFocus();
                } else {
                    // Once the first working box holds a digit and the second step is shown, a
                    // later quotient digit sends focus to the bottom row if its middle box is
                    // still empty. It starts at box 0 unless displayNumber hid that box.
                    if (layer1Inputs[0].getText().length() == 1) {
                        if (portion1Layout.getVisibility() == View.VISIBLE) {
                            if (layer3Inputs[1].getText().length() <= 0) {
                                if (layer3Inputs[0].getVisibility() == View.VISIBLE) {
                                    layer3Inputs[0].requestFocus();
                                } else {
                                    layer3Inputs[1].requestFocus();
                                }
                            }
                        }
                    }else {
                        // While the first working box is empty, a quotient digit sends focus there
                        // to begin the product row.
                        layer1Inputs[0].requestFocus();
                    }
                }
            }
        });
        layer1Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Inputs[0].getText().length() == 1) {
                    // Moves to box 1 of the first row. If that box is hidden, it moves to the
                    // second row, provided the second step is shown.
                    if (layer1Inputs[1].getVisibility() == View.VISIBLE) {
                    layer1Inputs[1].requestFocus();
                    } else if (layer2Inputs[0].getVisibility() == View.VISIBLE && portion1Layout.getVisibility() == View.VISIBLE) {
                        layer2Inputs[0].requestFocus();
                    }
                }
            }
        });
        layer1Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Inputs[1].getText().length() == 1) {
                    // Box 2 is visible only for one-digit quotients. For two-digit quotients,
                    // focus drops to the middle box of the second row.
                    if (layer1Inputs[2].getVisibility() == View.VISIBLE) {
                        layer1Inputs[2].requestFocus();
                    } else {
                        layer2Inputs[1].requestFocus();
                    }
                }
            }
        });

        layer1Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    if (layer1Inputs[2].getText().length() == 1) {
                        // One-digit quotient: after the full product, focus goes to the remainder
                        // row.
                        remainderInputs[2].requestFocus();
                    }
            }
        });
        layer2Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Inputs[0].getText().length() == 1) {
                    // The second row is entered in the order 1, 0, 2.
                    layer2Inputs[2].requestFocus();
                }
            }
        });

        layer2Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Inputs[1].getText().length() == 1) {
                    layer2Inputs[0].requestFocus();
                }
            }
        });
        layer2Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Inputs[2].getText().length() == 1) {
                    // After the second row, focus returns to the quotient box for its second
                    // digit. The quotient watcher then sends focus on to the bottom row.
                    quotientInput.requestFocus();
                }
            }
        });

        layer3Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bottom row is entered left to right, from box 0 to box 2, and then focus
                // moves to the remainder row.
                if (layer3Inputs[0].getText().length() == 1) {
                    layer3Inputs[1].requestFocus();
                }
            }
        });

        layer3Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer3Inputs[1].getText().length() == 1) {
                    layer3Inputs[2].requestFocus();
                }
            }
        });

        layer3Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer3Inputs[2].getText().length() == 1) {
                    remainderInputs[2].requestFocus();
                }
            }
        });

        remainderInputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remainderInputs[2].getText().length() == 1) {

                    // The remainder row is filled from index 2 down to 0. The keyboard closes when
                    // the next box is hidden, as displayNumber does for single-digit partial
                    // remainders.
                    if (remainderInputs[1].getVisibility() == View.VISIBLE) {
                        remainderInputs[1].requestFocus();
                    } else {
                        hideKeyboard(remainderInputs[2]);
                    }
                }
            }
        });

        remainderInputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remainderInputs[1].getText().length() == 1) {
                    if (remainderInputs[0].getVisibility() == View.VISIBLE) {
                        remainderInputs[0].requestFocus();
                    } else {
                        hideKeyboard(remainderInputs[1]);
                    }
                }
            }
        });

        remainderInputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remainderInputs[0].getText().length() == 1) {
                    // Last remainder box: the keyboard closes so the submit button is reachable.
                    hideKeyboard(remainderInputs[0]);
                }
            }
        });

    }

    /**
     * id is only handed on to the next generateQuestion call when a new question is started.
     */
    void generateQuestion(final int id) {
        quotientInput.requestFocus();
        // The divisor ranges from 10 to 98 and the dividend from 100 to 998.
        divisor = generateRandomNumber(10, 89);
        dividend = generateRandomNumber(100, 899);
        partialDividend = dividend / 10;
        dividendDigits = new int[4];
        remainingDividend = dividend;
        // Stores digits from the ones digit upward. Example: 457 gives [7, 5, 4, 0].
        for (int i = 0; i < dividendDigits.length; i++) {
            dividendDigits[i] = remainingDividend % 10;
            remainingDividend = remainingDividend / 10;
        }

        // The quotient ranges from 1 (100 / 98) to 99 (998 / 10).
        quotient = dividend / divisor;
        remainder = dividend % divisor;

        displayNumber();
        {
            // Setting the listener on every question replaces the earlier one, so one handler is
            // attached and it carries the current id.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard(remainderInputs[0]);

                    // combineRemainder runs only when a quotient was typed. Otherwise userQuotient
                    // becomes -1 and the empty-answer dialog follows.
                    if (quotientInput.getText().length() > 0) {
                        userQuotient = Integer.parseInt(String.valueOf(quotientInput.getText()));
                        combineRemainder();
                    } else {
                        userQuotient = -1;
                    }

                    dialog = new Dialog(DivideThreeDigitByTwoDigit.this);
                    dialog.setCancelable(false);
                    // A correct answer shows its dialog, and after 2000 ms the board is reset, a
                    // new question is drawn and the dialog is dismissed.
                    if ((quotient == userQuotient) && (remainder == userRemainder)) {
                        dialog.setContentView(R.layout.dialogbox_answer_true);
                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                disableEdittext();
                                generateQuestion(id);
                                dialog.dismiss();
                            }
                        },2000);

                    } else if(userQuotient==-1){
                        // An empty quotient shows this dialog for 2000 ms and leaves the board as
                        // it was, so the learner can keep answering.
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        },2000);
                    }else {
                        // A wrong answer freezes the board with its red marks. Only the snackbar's
                        // NEXT action starts a new question.
                        submitButton.setClickable(false);
                        if (userQuotient != quotient) {
                            quotientInput.setTextColor(Color.RED);
                        }
                        quotientInput.setEnabled(false);
                        int childCountRemainder = remainderContainer.getChildCount();
                        for (int i = 0; i < childCountRemainder; i++) {
                            View view1 = remainderContainer.getChildAt(i);
                            if (view1 instanceof EditText) {
                                EditText editText = (EditText) view1;
                                if (editText.getVisibility() == View.VISIBLE) {
                                    editText.setEnabled(false);
                                }
                            }
                        }

                        dialog.setContentView(R.layout.dialogbox_answer_false);
                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        },2000);

                        // LENGTH_INDEFINITE keeps the correct answer on screen until NEXT is
                        // pressed.
                        snackbar = Snackbar.make(mainLayout, "Quotient=" + quotient + "  Remainder=" + remainder, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                disableEdittext();
                                generateQuestion(id);
                            }
                        });
                        // snackbar_text and snackbar_action are the Material Snackbar's own
                        // message and action views, enlarged here for legibility.
                        TextView snackbarViewText = snackbar.getView().findViewById(R.id.snackbar_text);
                        snackbarViewText.setTextSize(18f);
                        TextView snackbarViewAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        snackbarViewAction.setTextSize(18f);
                        snackbarViewAction.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_three_digit_by_two_digit);
        init();
        Intent intent = getIntent();
        // The "id" extra from the launching intent is passed to generateQuestion.
        questionId = intent.getExtras().getInt("id");
        generateQuestion(questionId);
    }
}
