/*
 * Runs a long-division drill in which a dividend from 10 to 98 is divided by a divisor from 1 to
 * 9, with fields for the working steps, the quotient and the remainder. onCreate binds the views
 * through init, reads the question mode from the intent and calls newQuestion. newQuestion draws
 * the numbers, computes the expected quotient and remainder, lets displayNumber show or hide
 * working fields and installs the submit handler. On submit the typed quotient is parsed,
 * combineRemainder rebuilds the typed remainder from the visible remainder fields, and a dialog
 * reports a right, empty or wrong answer. disableEdittext must run before each later newQuestion,
 * because displayNumber never makes a field it hid visible again.
 */
package cbse.com.Design.Division;

import android.app.Activity;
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

/**
 * Fields below hold the state of the current question, shared by newQuestion, the submit handler,
 * combineRemainder and displayNumber.
 */
public class DivideTwoDigitBySingleDigit extends BaseActivity {
    /**
     * Question mode from the intent; newQuestion keeps its own copy as questionMode, so this field
     * is only read in onCreate.
     */
    int mode;
    /**
     * dividendDigits holds the units at index 0 and the tens at index 1, so 73 gives {3, 7};
     * dividendRemaining is the working copy that is divided down while the digits are split off.
     */
    int divisor, dividend, dividendRemaining, dividendDigits[];
    TextView tvDivisor, tvDividend;
    EditText etQuotient, etLayer1[], etLayer2[], etLayer3[], etRemainder[];
    LinearLayout mainLayout, portion1Layout, layer1Layout, layer2Layout, layer3Layout, remainderLayout;
    ViewGroup layer1Container, layer2Container, layer3Container, remainderContainer;
    Button submitButton;
    Snackbar snackbar;
    /**
     * userQuotient is -1 for an empty quotient field and userRemainder is -1 when no remainder
     * digit was typed; the correct quotient is at least 1 and the remainder at least 0, so -1
     * never counts as right.
     */
    int correctQuotient, correctRemainder, userQuotient, userRemainder;
    /**
     * remainderText is the correct remainder as text; userRemainderText is the user's remainder as
     * assembled by combineRemainder.
     */
    String remainderText, userRemainderText;
    InputMethodManager imm;
    Random random;
    /**
     * Shared by the submit handler and its delayed runnables, which dismiss whatever dialog this
     * field holds when they run.
     */
    public Dialog dialog;
    /**
     * Binds views and installs the watchers that move focus from field to field; it must run after
     * setContentView, since findViewById searches the inflated layout.
     */
    void init() {
        etLayer1 = new EditText[2];
        etLayer2 = new EditText[2];
        etLayer3 = new EditText[2];
        etRemainder = new EditText[2];
        tvDivisor = findViewById(R.id.divideTwoDigitBySingleDigit_tv_divisor);
        tvDividend = findViewById(R.id.divideTwoDigitBySingleDigit_tv_dividend);
        etQuotient = findViewById(R.id.divideTwoDigitBySingleDigit_et_quotient);
        etLayer1[0] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer1_number0);
        etLayer1[1] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer1_number1);
        etLayer2[0] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer2_number0);
        etLayer2[1] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer2_number1);
        etLayer3[0] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer3_number0);
        etLayer3[1] = findViewById(R.id.divideTwoDigitBySingleDigit_et_layer3_number1);
        etRemainder[0] = findViewById(R.id.divideTwoDigitBySingleDigit_et_remainder0);
        etRemainder[1] = findViewById(R.id.divideTwoDigitBySingleDigit_et_remainder1);
        mainLayout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_mainlayout);
        portion1Layout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_portion1);
        layer1Layout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer1);
        layer2Layout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer2);
        layer3Layout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer3);
        remainderLayout = findViewById(R.id.divideTwoDigitBySingleDigit_ll_remainder);
        // Each container names the same view as the matching layout field above; the reset and
        // remainder loops walk these as ViewGroups.
        layer1Container = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer1);
        layer2Container = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer2);
        layer3Container = findViewById(R.id.divideTwoDigitBySingleDigit_ll_layer3);
        remainderContainer = findViewById(R.id.divideTwoDigitBySingleDigit_ll_remainder);
        submitButton = findViewById(R.id.divideTwoDigitBySingleDigit_btn_submit);
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        random = new Random();
        /* code for hide keyboard when user touches any other view */
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(etQuotient);
            }
        });
        // Moves focus from the quotient to the first working field once a digit is typed: layer 1
        // if its first field is still empty, otherwise layer 3.
        etQuotient.addTextChangedListener(new TextWatcher() {
            int length;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                length = etQuotient.getText().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A text shorter than the length recorded in beforeTextChanged means a deletion,
                // so focus stays on the quotient for further corrections.
                if (etQuotient.getText().length() < length) {
                    etQuotient.requestFocus();
                } else if (etLayer1[0].getText().length() == 1) {
                    // The first layer-3 field is invisible when the tens digit divides exactly, so
                    // focus then goes straight to the second.
                    if (etLayer3[0].getVisibility() == View.VISIBLE) {
                        etLayer3[0].requestFocus();
                    } else {
                        etLayer3[1].requestFocus();
                    }
                } else {
                    etLayer1[0].requestFocus();
                }
            }
        });
        /* if 1st layer 1st edittext value length=1 than request focus to 1st layer 2nd edittext,
        else if 1st layer 2nd edittext is not visible then check for 2nd layer 1st edittext visibility*/
        etLayer1[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher and the ones below act only when a field reaches exactly one
                // character, so clearing a field moves nothing; if neither target here is visible,
                // focus stays put.
                if (etLayer1[0].getText().length() == 1) {
                    if (etLayer1[1].getVisibility() == View.VISIBLE) {
                        etLayer1[1].requestFocus();
                    } else if (etLayer2[0].getVisibility() == View.VISIBLE && portion1Layout.getVisibility() == View.VISIBLE) {
                        etLayer2[0].requestFocus();
                    }
                }
            }
        });
        /*  if 1st layer 2nd edittext value length=1 than request focus to 2nd layer 1st edittext
        if it is visible, else request focus to remainder1 */
        etLayer1[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etLayer1[1].getText().length() == 1) {
                    // Without a visible layer 2, focus skips layer 3 and goes to the second
                    // remainder field.
                    if (etLayer2[0].getVisibility() == View.VISIBLE && portion1Layout.getVisibility() == View.VISIBLE) {
                        etLayer2[0].requestFocus();
                    } else {
                        etRemainder[1].requestFocus();
                    }
                }
            }
        });
        //if 2nd layer 1st digit value length=1 than request focus to 2nd layer 2nd digits
        etLayer2[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etLayer2[0].getText().length() == 1) {
                    etLayer2[1].requestFocus();
                }
            }
        });
        /*if 2nd layer 2nd edittext value length=1 than request focus to quotient*/
        etLayer2[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etLayer2[1].getText().length() == 1) {
                    // The next digit typed in the quotient then sends focus on to layer 3, because
                    // layer 1 is already filled.
                    etQuotient.requestFocus();
                }
            }
        });
        //if 3rd layer 1st digit value length=1 than request focus to 3rd layer 2nd digits
        etLayer3[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etLayer3[0].getText().length() == 1) {
                    etLayer3[1].requestFocus();
                }
            }
        });
        /*if 3rd layer 2nd edittext value length=1 than request focus to remainder1*/
        etLayer3[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etLayer3[1].getText().length() == 1) {
                    etRemainder[1].requestFocus();
                }
            }
        });
        /*if remainder 0 is visible,then request focus to remainder0 else close keyboard */
        etRemainder[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etRemainder[1].getText().length() == 1) {
                    if (etRemainder[0].getVisibility() == View.VISIBLE) {
                        etRemainder[0].requestFocus();
                    } else {
                        hideKeyboard(etRemainder[1]);
                    }
                }
            }
        });
        /*as remainder0 is last edittext so close keyboard if length==1 */
        etRemainder[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etRemainder[0].getText().length() == 1) {
                    hideKeyboard(etRemainder[0]);
                }
            }
        });
    }

    private int generateRandomNumber(int lowest, int count) {
        // Returns a value from lowest to lowest + count - 1, so the second argument is a count of
        // values, not an upper bound. For example, (10, 89) yields 10..98 and (1, 9) yields 1..9.
        return random.nextInt(count) + lowest;
    }

    /**
     * Draws a question and, in mode 3 or 4, retries by recursion until the dividend divides
     * exactly (3) or leaves a remainder (4); any other mode accepts the first draw. The submit
     * handler is installed again on each call and captures questionMode for the next round.
     */
    void newQuestion(final int questionMode) {
        etQuotient.requestFocus();
        divisor = generateRandomNumber(1, 9);
        dividend = generateRandomNumber(10, 89);
        if (questionMode == 3 && dividend % divisor != 0) {
            newQuestion(questionMode);
            return;
        }
        if (questionMode == 4 && dividend % divisor == 0) {
            newQuestion(questionMode);
            return;
        }
        // For 47 the loop stores 7, then 4, so dividendDigits[1] is the tens digit that
        // displayNumber tests.
        dividendDigits = new int[2];
        dividendRemaining = dividend;
        for (int i = 0; i < dividendDigits.length; i++) {
            dividendDigits[i] = dividendRemaining % 10;
            dividendRemaining = dividendRemaining / 10;
        }
        // With dividend 47 and divisor 5 this gives quotient 9 and remainder 2; the remainder is
        // below a divisor of at most 9, so it always has one digit.
        correctQuotient = dividend / divisor;
        correctRemainder = dividend % divisor;
        displayNumber();
        // setOnClickListener replaces the previous question's handler and makes the button
        // clickable again after the wrong-answer branch turned that off.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(etRemainder[0]);
                // combineRemainder runs only for a typed quotient; with an empty one userRemainder
                // keeps its old value, but the -1 quotient already rules out the right-answer
                // branch.
                if (etQuotient.getText().length() > 0) {
                    userQuotient = Integer.parseInt(String.valueOf(etQuotient.getText()));
                    combineRemainder();
                } else {
                    userQuotient = -1;
                }
                /*result dialog box*/
                dialog = new Dialog(DivideTwoDigitBySingleDigit.this);
                dialog.setCancelable(false);
                // Three outcomes: both parts right, an empty quotient, or anything else, which
                // counts as wrong.
                if (correctQuotient == userQuotient && correctRemainder == userRemainder) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    /*display dialogbox for 2 seconds and then display next question*/
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The reset runs first, so the hiding in displayNumber and the focus
                            // request in newQuestion act on freshly cleared fields.
                            disableEdittext();
                            newQuestion(questionMode);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else if (userQuotient == -1) {
                    // An empty quotient only shows a notice for 2 seconds; nothing is locked and
                    // the same question stays.
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    // The answer stays locked until NEXT on the snackbar starts a new question. A
                    // wrong quotient is marked red, a right one is only locked.
                    submitButton.setClickable(false);
                    if (userQuotient != correctQuotient) {
                        etQuotient.setTextColor(Color.RED);
                    }
                    etQuotient.setEnabled(false);
                    // Only visible remainder fields are locked; hidden ones keep the state
                    // displayNumber gave them.
                    for (int i = 0, count = remainderContainer.getChildCount(); i < count; i++) {
                        final View child = remainderContainer.getChildAt(i);
                        if (child instanceof EditText) {
                            EditText etRemainder = (EditText) child;
                            if (etRemainder.getVisibility() == View.VISIBLE)
                                etRemainder.setEnabled(false);
                        }
                    }
                    /*display false dialogbox for 2 seconds and show correct answer with next button*/
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                    /*show snackbar*/
                    snackbar = Snackbar.make(mainLayout, "Quotient=" + correctQuotient + "  Remainder=" + correctRemainder, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableEdittext();
                            newQuestion(questionMode);
                        }
                    });
                    // snackbar_text and snackbar_action are the Material library's ids for the
                    // message and action views, restyled here before show.
                    TextView snackBarText = snackbar.getView().findViewById(R.id.snackbar_text);
                    snackBarText.setTextSize(18);
                    TextView snackBarButton = snackbar.getView().findViewById(R.id.snackbar_action);
                    snackBarButton.setTextSize(18);
                    snackBarButton.setTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });
    }

    //method for combine the visible remainder digits into the user's remainder, marking wrong digits red
    public void combineRemainder() {
        // digit starts at -1, so an empty visible field never equals a correct digit and is marked
        // red.
        int digit = -1;
        userRemainderText = new String();
        // A remainder is at most 8, so remainderText has one character and the first loop below
        // reads only the last child of the container.
        remainderText = String.valueOf(correctRemainder);
        // The last N children are compared first, where N is the number of digits in the correct
        // remainder. With 4 children and a remainder of 3, index is 3 and only the last child is
        // compared.
        int index = remainderContainer.getChildCount() - remainderText.length(), remainderDigitIndex = 0;
        for (int i = index, count = remainderContainer.getChildCount(); i < count; i++) {
            View v = remainderContainer.getChildAt(i);
            if (v instanceof EditText) {
                EditText childEditText = (EditText) v;
                if (childEditText.getVisibility() == View.VISIBLE) {
                    if (childEditText.getText().length() > 0) {
                        digit = Integer.parseInt(String.valueOf(childEditText.getText()));
                    }
                    // Each visible field is compared with the correct remainder's digit at the
                    // same position.
                    if (digit != Integer.parseInt(String.valueOf(remainderText.charAt(remainderDigitIndex)))) {
                        childEditText.setTextColor(Color.RED);
                    }
                    remainderDigitIndex = remainderDigitIndex + 1;
                    // An empty field appends nothing, so the assembled text can stay empty and
                    // leads to -1 below.
                    userRemainderText = userRemainderText + childEditText.getText();
                }
            }
        }
        // The visible fields left of these go in front of the remainder, right to left, once the
        // fields above hold its width, so an extra digit makes it wrong and turns red, while a 0
        // passes as a leading zero. A shorter answer is wrong anyway and gets none, so no digit
        // slides into an empty field.
        for (int i = index - 1; i >= 0; i--) {
            View v = remainderContainer.getChildAt(i);
            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {
                EditText childEditText = (EditText) v;
                // With a correct remainder of 3, typing 3 in the last field and 1 to its left
                // gives "13", which parses to 13 and is wrong; a 0 there gives "03", which parses
                // to 3 and is accepted.
                if (childEditText.getText().length() > 0 && Integer.parseInt(String.valueOf(childEditText.getText())) != 0) {
                    childEditText.setTextColor(Color.RED);
                }
                if (userRemainderText.length() >= remainderText.length()) {
                    userRemainderText = childEditText.getText() + userRemainderText;
                }
            }
        }
        // Marks and locks a wrong quotient before the submit handler picks its dialog.
        if (userQuotient != correctQuotient) {
            etQuotient.setTextColor(Color.RED);
            etQuotient.setEnabled(false);
        }
        if (userRemainderText.trim().length() != 0) {
            userRemainder = Integer.parseInt(userRemainderText);
        } else {
            userRemainder = -1;
        }
    }

    /**
     * Returns every field to its starting state: text cleared, all layer and remainder fields
     * visible, remainder fields enabled and blue, the quotient enabled and blue, and
     * portion1Layout hidden so displayNumber can decide afresh whether to show it. Layer fields
     * are only cleared and shown again, since nothing in this class disables or recolours them.
     */
    public void disableEdittext() {
        hideKeyboard(etQuotient);
        // Clearing fields fires their watchers; newQuestion and displayNumber later request focus
        // on the quotient, which overrides any focus move made during this reset.
        etQuotient.setText("");
        portion1Layout.setVisibility(View.GONE);
        etQuotient.setEnabled(true);
        etQuotient.setTextColor(getResources().getColor(R.color.answer_blue));
        for (int i = 0, count = layer1Container.getChildCount(); i < count; i++) {
            View v = layer1Container.getChildAt(i);
            if (v instanceof EditText) {
                EditText etLayer1 = (EditText) v;
                etLayer1.setText("");
                etLayer1.setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0, count = layer2Container.getChildCount(); i < count; i++) {
            View v = layer2Container.getChildAt(i);
            if (v instanceof EditText) {
                EditText etLayer2 = (EditText) v;
                etLayer2.setText("");
                etLayer2.setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0, count = layer3Container.getChildCount(); i < count; i++) {
            View v = layer3Container.getChildAt(i);
            if (v instanceof EditText) {
                EditText etLayer3 = (EditText) v;
                etLayer3.setText("");
                etLayer3.setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0, count = remainderContainer.getChildCount(); i < count; i++) {
            View v = remainderContainer.getChildAt(i);
            if (v instanceof EditText) {
                EditText etRemainder = (EditText) v;
                etRemainder.setText("");
                etRemainder.setEnabled(true);
                etRemainder.setTextColor(getResources().getColor(R.color.answer_blue));
                etRemainder.setVisibility(View.VISIBLE);
            }
        }
    }

    //method for display randomly generate question
    private void displayNumber() {
        // The working block is shown only when the tens digit alone can be divided, as in 84 ÷ 4
        // with tens digit 8, and then layer 1 needs a single field. For 35 ÷ 7 the tens digit 3 is
        // below 7, so no field is changed here.
        if (dividendDigits[1] >= divisor) {
            portion1Layout.setVisibility(View.VISIBLE);
            etLayer1[1].setVisibility(View.GONE);
            // The tens digit is never negative, so this holds only for an exact division, such as
            // 8 % 4 = 0; INVISIBLE rather than GONE keeps the space of these fields, so the
            // remaining fields stay in their columns.
            if (dividendDigits[1] % divisor <= 0) {
                etLayer3[0].setVisibility(View.INVISIBLE);
                etRemainder[0].setVisibility(View.INVISIBLE);
            }
        }
        tvDivisor.setText(String.valueOf(divisor));
        tvDividend.setText(String.valueOf(dividend));
        /*focus quotient and display keyboard*/
        etQuotient.requestFocus();
        // showKeyboard is called after the focus request so the keyboard opens on the quotient
        // field.
        showKeyboard(etQuotient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_two_digit_by_single_digit);
        init();
        // The launching intent must carry an int extra "id"; it is the question mode passed to
        // newQuestion, where only 3 and 4 add a constraint.
        mode = getIntent().getExtras().getInt("id");
        newQuestion(mode);
    }
}
