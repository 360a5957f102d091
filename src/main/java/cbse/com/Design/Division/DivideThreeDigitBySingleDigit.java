/*
 * Runs a long-division drill: each problem picks a divisor of 1..9 and a dividend of 100..998,
 * shows them, and offers rows of one-digit boxes for the working, plus a quotient box and
 * remainder boxes. newProblem draws the numbers, splits the dividend into digits and calls
 * displayNumber, which hides the working boxes this problem does not need. TextWatchers installed
 * once in init move focus from box to box as digits are typed. On submit the typed quotient is
 * parsed, combineRemainder assembles and colours the remainder, and a dialog reports the result. A
 * correct answer, or the Snackbar's NEXT action after a wrong one, calls disableEdittext to reset
 * every box before the next newProblem; the intent extra "id" picks the mode, where 5 asks only
 * for exact divisions and 6 only for ones leaving a remainder.
 */
package cbse.com.Design.Division;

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
 * Extends BaseActivity, which supplies the showKeyboard and hideKeyboard calls used here.
 */
public class DivideThreeDigitBySingleDigit extends BaseActivity {

    /**
     * Working boxes of the long division, one array per row, each filled in init from fixed view
     * ids; layer4Inputs is the only row with three boxes.
     */
    EditText[] layer1Inputs;
    EditText[] layer2Inputs;
    EditText[] layer3Inputs;
    EditText[] layer4Inputs;
    EditText[] layer5Inputs;
    /**
     * Index 1 is the first remainder box focus reaches; index 0 can be hidden by displayNumber and
     * is made visible again by disableEdittext.
     */
    EditText[] remainderInputs;

    EditText quotientInput;
    
    TextView divisorView;
    TextView dividendView;

    LinearLayout mainLayout;
    LinearLayout portion1Layout;
    LinearLayout portion2Layout;
    LinearLayout remainderContainer;
    /**
     * Row containers walked by disableEdittext, which resets each direct EditText child rather
     * than going through the arrays above.
     */
    ViewGroup layer1;
    ViewGroup layer2;
    ViewGroup layer3;
    ViewGroup layer4;
    ViewGroup layer5;
    /**
     * Found with the same id as remainderContainer, so both fields refer to one view;
     * combineRemainder reads its children by position.
     */
    ViewGroup remainderLayer;

    Random random;

    InputMethodManager inputMethodManager;

    Button submitButton;

    /**
     * Dividend digits with the units at index 0, so 472 is stored as [2, 7, 4] and index 2 holds
     * the hundreds digit.
     */
    int[] dividendDigits;
    int divisor;
    int dividend;
    /**
     * Scratch copy that the digit split in newProblem divides down to 0.
     */
    int workingDividend;
    int quotient;
    int remainder;
    /**
     * Parsed quotient, or -1 when the box is empty; the real quotient is at least 100 / 9 = 11, so
     * -1 never matches it.
     */
    int userQuotient;
    /**
     * Remainder assembled by combineRemainder, or -1 when the remainder boxes gave no digits.
     */
    int userRemainder;
    /**
     * Remainder text gathered from the boxes before it is parsed into userRemainder.
     */
    String remainderInput;
    String remainderDigits;
    /**
     * Problem type from the intent; only 5 and 6 change how newProblem draws numbers.
     */
    int mode;

    /**
     * Reassigned on every submit; the delayed runnables read this field when they fire.
     */
    public Dialog dialog;
    /**
     * Indefinite bar shown after a wrong answer; it stays up until its NEXT action is pressed or
     * it is dismissed.
     */
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_divide_three_digit_by_single_digit);

        // Must come before newProblem, which uses the views, the Random and the focus watchers set
        // up in init.
        init();

        // A missing "id" key makes getInt return 0, which is neither 5 nor 6, so numbers are drawn
        // with no remainder rule.
        mode = getIntent().getExtras().getInt("id");

        newProblem(mode);
    }

    /**
     * Binds every view, creates the Random and installs one TextWatcher per box that moves focus
     * onward once the box holds a digit; the watchers are attached only here, so they last for the
     * whole activity.
     */
    void init() {

        layer1Inputs = new EditText[2];
        layer2Inputs = new EditText[2];
        layer3Inputs = new EditText[2];
        layer4Inputs = new EditText[3];
        layer5Inputs = new EditText[2];
        remainderInputs = new EditText[2];

        divisorView = findViewById(R.id.divideThreeDigitBySingleDigit_tv_divisor);
        dividendView = findViewById(R.id.divideThreeDigitBySingleDigit_tv_dividend);

        quotientInput = findViewById(R.id.divideThreeDigitBySingleDigit_et_quotient);

        layer1Inputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer1_number0);
        layer1Inputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer1_number1);

        layer2Inputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer2_number0);
        layer2Inputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer2_number1);

        layer3Inputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer3_number0);
        layer3Inputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer3_number1);

        layer4Inputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer4_number0);
        layer4Inputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer4_number1);
        layer4Inputs[2] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer4_number2);

        layer5Inputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer5_number0);
        layer5Inputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_layer5_number1);

        remainderInputs[0] = findViewById(R.id.divideThreeDigitBySingleDigit_et_remainder0);
        remainderInputs[1] = findViewById(R.id.divideThreeDigitBySingleDigit_et_remainder1);

        mainLayout = findViewById(R.id.divideThreeDigitBySingleDigit_ll_mainlayout);
        portion1Layout = findViewById(R.id.divideThreeDigitBySingleDigit_ll_portion1);
        portion2Layout = findViewById(R.id.divideThreeDigitBySingleDigit_ll_portion2);

        remainderContainer = findViewById(R.id.divideThreeDigitBySingleDigit_ll_remainder);

        layer1 = findViewById(R.id.divideThreeDigitBySingleDigit_ll_layer1);
        layer2 = findViewById(R.id.divideThreeDigitBySingleDigit_ll_layer2);
        layer3 = findViewById(R.id.divideThreeDigitBySingleDigit_ll_layer3);
        layer4 = findViewById(R.id.divideThreeDigitBySingleDigit_ll_layer4);
        layer5 = findViewById(R.id.divideThreeDigitBySingleDigit_ll_layer5);
        
        remainderLayer = findViewById(R.id.divideThreeDigitBySingleDigit_ll_remainder);

        submitButton = findViewById(R.id.divideThreeDigitBySingleDigit_btn_submit);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        random = new Random();

        // Hide keyboard when user clicks anywhere on the screen apart from keyboard
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(quotientInput);

            }
        });

        // After each quotient edit: a deletion keeps focus on the quotient; otherwise focus goes
        // to layer1Inputs[0] until it holds a digit, and after that to the next row still to fill.
        quotientInput.addTextChangedListener(new TextWatcher() {
            // Length before the edit, so afterTextChanged can tell a deletion from an insertion.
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
                // Going from 2 characters to 1, for example, counts as a deletion and focus stays
                // on the quotient.
                if (quotientInput.getText().length() < previousLength) {
                    quotientInput.requestFocus();
                } else if (layer1Inputs[0].getText().length() == 1) {

                    // With the hundreds step shown and layer3Inputs[1] still empty, layer 3 comes
                    // next; its left box is skipped when displayNumber made it INVISIBLE, since
                    // only VISIBLE passes the check.
                    if ( (portion1Layout.getVisibility() == View.VISIBLE) && layer3Inputs[1].getText().length() <= 0   ) {

                        if ( layer3Inputs[0].getVisibility() == View.VISIBLE ) {

                            layer3Inputs[0].requestFocus();

                        } else {

                            layer3Inputs[1].requestFocus();

                        }
                    } else {

                        // Otherwise the last row, layer 5, comes next, starting at its right box
                        // when the left one is hidden.
                        if ( layer5Inputs[0].getVisibility() == View.VISIBLE ) {

                            layer5Inputs[0].requestFocus();

                        } else {

                            layer5Inputs[1].requestFocus();

                        }
                    }
                } else {

                    layer1Inputs[0].requestFocus();

                }
            }
        });

        // Once this box has a digit, focus goes to layer1Inputs[1] if shown, or to layer 2 when
        // the hundreds step is active; if neither holds, focus stays put.
        layer1Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is for exactly one character, so clearing a box to "" in
                // disableEdittext fires the watcher without moving focus; the other watchers work
                // the same way.
                if (layer1Inputs[0].getText().length() == 1) {

                    if (layer1Inputs[1].getVisibility() == View.VISIBLE) {

                        layer1Inputs[1].requestFocus();

                    } else if ((layer2Inputs[0].getVisibility() == View.VISIBLE)
                            && (portion1Layout.getVisibility() == View.VISIBLE)) {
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

                    // Skips layers 2 and 3, which belong to the hundreds step, and jumps to the
                    // middle box of layer 4.
                    layer4Inputs[1].requestFocus();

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

                    layer2Inputs[1].requestFocus();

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

                    // Back to the quotient for its next digit; the quotient watcher then routes on
                    // to layer 3 or layer 5.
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

                    // From layer 3 to the middle box of layer 4, the same target as from
                    // layer1Inputs[1].
                    layer4Inputs[1].requestFocus();

                }
            }
        });

        layer4Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer4Inputs[1].getText().length() == 1) {

                    // Layer 4 is filled from the middle: the left box only when it is visible and
                    // still empty, otherwise the right box. For 639 / 3 the left box is INVISIBLE,
                    // so focus goes straight to layer4Inputs[2].
                    if ( (layer4Inputs[0].getVisibility() == View.VISIBLE) && layer4Inputs[0].getText().length() <= 0 ) {

                        layer4Inputs[0].requestFocus();

                    } else {

                        layer4Inputs[2].requestFocus();

                    }
                }
            }
        });

        layer4Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer4Inputs[0].getText().length() == 1) {

                    layer4Inputs[2].requestFocus();
                }
            }
        });

        layer4Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer4Inputs[2].getText().length() == 1) {

                    quotientInput.requestFocus();

                }
            }
        });

        layer5Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer5Inputs[0].getText().length() == 1) {

                    layer5Inputs[1].requestFocus();

                }
            }
        });

        layer5Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer5Inputs[1].getText().length() == 1) {

                    // From layer 5 focus moves to remainderInputs[1], the first remainder box to
                    // be filled.
                    remainderInputs[1].requestFocus();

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

                    // Moves left to remainderInputs[0] only when displayNumber left it VISIBLE;
                    // otherwise input is complete and the keyboard is closed.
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

                    hideKeyboard(remainderInputs[0]);

                }
            }
        });

    }

    /**
     * Draws a problem, retrying for modes 5 and 6, stores its digits, quotient and remainder, lays
     * out the boxes and installs a fresh submit listener bound to problemType. It relies on
     * disableEdittext having reset the boxes, since displayNumber only shows the first-step rows
     * or hides boxes.
     */
    void newProblem(final int problemType) {

        quotientInput.requestFocus();

        // Divisor 1..9, so the remainder is always 0..8.
        divisor = generateRandomNumber(1, 9);
        // 100..998 per generateRandomNumber, so the dividend always has exactly three digits.
        dividend = generateRandomNumber(100, 899);

        // For an option, it generates numbers such that no remainder is left
        if (problemType == 5 && dividend % divisor != 0) {

            // Retries by recursion until the pair divides exactly; the return stops this call from
            // going on with the rejected numbers.
            newProblem(problemType);
            return;

        }

        // For an option, it generates numbers such that remainder always exists
        if (problemType == 6 && dividend % divisor == 0) {

            // With divisor 1 every dividend divides exactly, so such draws are always retried
            // here.
            newProblem(problemType);
            return;

        }

        // Storing the dividend in an array
        dividendDigits = new int[3];
        workingDividend = dividend;
        // Peels digits from the right: 472 gives 2, then 7, then 4, leaving workingDividend at 0.
        for (int i = 0; i < dividendDigits.length; i++) {

            dividendDigits[i] = workingDividend% 10;
            workingDividend/= 10;

        }

        // For 472 / 3 this gives quotient 157 and remainder 1.
        quotient = dividend / divisor;
        remainder = dividend % divisor;

        displayNumber();

        // Setting a listener also makes the button clickable again, undoing setClickable(false)
        // from a wrong answer; problemType is captured so the next problem keeps the same mode.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard(remainderInputs[0]);

                if (quotientInput.getText().length() > 0) {

                    // userQuotient has to be set before combineRemainder, which compares it with
                    // quotient.
                    userQuotient = Integer.parseInt(String.valueOf(quotientInput.getText()));

                    combineRemainder();

                } else {

                    // An empty quotient skips combineRemainder, so userRemainder keeps its value
                    // from the last submit, but the -1 quotient already fails the check below.
                    userQuotient = -1;

                }

                dialog = new Dialog(DivideThreeDigitBySingleDigit.this);
                dialog.setCancelable(false);
                // Both values must match; for 472 / 3 that is 157 and 1.
                if ((quotient == userQuotient) && (remainder == userRemainder)) {

                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After 2000 ms the boxes are reset and the next problem is drawn, then the
                    // dialog is closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            newProblem(problemType);
                            dialog.dismiss();
                        }
                    }, 2000);

                } else {
                    // An empty quotient only shows a notice and leaves every box editable for
                    // another try.
                    if (userQuotient == -1) {

                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dialog.dismiss();

                            }
                        }, 2000);

                    } else {

                        // A wrong answer freezes the submit button, the quotient box (red only when wrong) and the
                        // visible remainder boxes. Only the Snackbar's NEXT action moves on.
                        submitButton.setClickable(false);
                        if (userQuotient != quotient) {
                            quotientInput.setTextColor(Color.RED);
                        }
                        quotientInput.setEnabled(false);

                        // Only visible remainder boxes are disabled; disableEdittext re-enables
                        // them all for the next problem.
                        int count = remainderLayer.getChildCount();

                        for (int i = 0; i < count; ++i) {
                            View child = remainderLayer.getChildAt(i);

                            if (child instanceof EditText) {

                                EditText ET = (EditText) child;

                                if (ET.getVisibility() == View.VISIBLE) {

                                    ET.setEnabled(false);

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
                        }, 2000);

                        // The bar shows the correct values; NEXT resets the boxes and draws the
                        // next problem of the same mode.
                        snackbar = Snackbar
                                .make(mainLayout, "Quotient=" + quotient + "  Remainder=" + remainder, Snackbar.LENGTH_INDEFINITE)
                                .setAction("NEXT", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                        disableEdittext();

                                        newProblem(problemType);

                                    }
                                });

                        // snackbar_text and snackbar_action are the Material Snackbar's own views,
                        // enlarged here to 18 with a red action label.
                        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
                        snackbarText.setTextSize(18);
                        TextView snackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        snackbarAction.setTextSize(18);
                        snackbarAction.setTextColor(Color.RED);

                        snackbar.show();


                    }
                }
            }
        });
    }

    // Make answer boxes blank and enabled
    public void disableEdittext() {

        // Resets every box for a new problem; despite the name it re-enables the quotient and
        // remainder boxes. Clearing the quotient fires its watcher, and newProblem then requests
        // quotient focus again.
        hideKeyboard(quotientInput);
        quotientInput.setText("");
        // portion1Layout goes back to GONE and every working box to VISIBLE, the state
        // displayNumber starts from.
        portion1Layout.setVisibility(View.GONE);
        quotientInput.setEnabled(true);
        quotientInput.setTextColor(getResources().getColor(R.color.answer_blue));

        // Only direct EditText children are reset; row boxes are cleared and shown, but their
        // enabled state and colour are left unchanged, as the wrong-answer path alters only the
        // quotient and remainder boxes.
        int count = layer1.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = layer1.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setVisibility(View.VISIBLE);

            }
        }

        count = layer2.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = layer2.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setVisibility(View.VISIBLE);

            }
        }

        count = layer3.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = layer3.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setVisibility(View.VISIBLE);

            }
        }

        count = layer4.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = layer4.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setVisibility(View.VISIBLE);

            }
        }

        count = layer5.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = layer5.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setVisibility(View.VISIBLE);

            }
        }

        // Remainder boxes are also enabled and set back to blue, undoing the red, disabled state a
        // wrong answer leaves.
        count = remainderLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = remainderLayer.getChildAt(i);

            if (v instanceof EditText) {

                EditText ET = (EditText) v;
                ET.setText("");
                ET.setEnabled(true);
                ET.setTextColor(getResources().getColor(R.color.answer_blue));
                ET.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Reads the remainder boxes right to left into a string, colours wrong digits red and parses
     * the result into userRemainder; it also marks and locks a wrong quotient. For remainder 1,
     * boxes reading 0 and 1 give "01" and userRemainder 1, while 2 and 1 give "21", 21, and the
     * left box turns red.
     */
    public void combineRemainder() {

        remainderInput = new String();
        remainderDigits = String.valueOf(remainder);

        // The last remainderDigits.length() children are read first. The remainder is one digit,
        // so this is just the last child of remainderLayer.
        int start = remainderLayer.getChildCount() - remainderDigits.length();
        int end = remainderLayer.getChildCount();
        int i = 0;
        // Last digit parsed, -1 before any, compared against the expected digit.
        int prev = -1;

        for (;start < end; ++start) {

            View v = remainderLayer.getChildAt(start);

            if (v instanceof EditText) {

                EditText remainderBox = (EditText) v;
                
                if (remainderBox.getVisibility() == View.VISIBLE) {

                    if (remainderBox.getText().length() > 0) {

                        // An empty box leaves prev unchanged, so a blank box is compared using
                        // the digit before it, or -1.
                        prev = Integer.parseInt(String.valueOf(remainderBox.getText()));

                    }

                    // Check each edit text for entered remainder.
                    if (prev != Integer.parseInt(String.valueOf(remainderDigits.charAt(i)))) {

                        // For remainder 1 with the last box holding 4, prev is 4 and the box turns
                        // red.
                        remainderBox.setTextColor(Color.RED);

                    }

                    i++;
                    // Empty text appends nothing, so a blank last box leaves remainderInput empty.
                    remainderInput += remainderBox.getText();

                }
            }
        }

        // The visible boxes left of these go in front of the remainder, right to left, once the
        // boxes above hold its width, so an extra digit makes it wrong and turns red, while a 0
        // passes as a leading zero. A shorter answer is wrong anyway and gets none, so no digit
        // slides into an empty box.
        for (int j = end - remainderDigits.length() - 1; j >= 0; --j) {

            View v = remainderLayer.getChildAt(j);

            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {

                EditText remainderBox = (EditText) v;

                if (remainderBox.getText().length() > 0 && Integer.parseInt(String.valueOf(remainderBox.getText())) != 0) {

                    remainderBox.setTextColor(Color.RED);

                }

                if (remainderInput.length() >= remainderDigits.length()) {

                    remainderInput = remainderBox.getText() + remainderInput;

                }
            }
        }

        // Marks and locks a wrong quotient here as well; the submit listener does the same on its
        // wrong-answer path.
        if (userQuotient != quotient) {

            quotientInput.setTextColor(Color.RED);
            quotientInput.setEnabled(false);

        }

        // All boxes blank gives -1, which never equals a remainder of 0..8, so the answer is
        // judged wrong.
        if (remainderInput.trim().length() != 0) {

            userRemainder = Integer.parseInt(remainderInput);

        } else {

            userRemainder = -1;

        }
    }


    /**
     * Returns start .. start + count - 1, because nextInt(count) gives 0 .. count - 1. For example,
     * (100, 899) gives 100..998.
     */
    private int generateRandomNumber(int start, int count) {

        return random.nextInt(count) + start;

    }

    private void displayNumber() {

        // The hundreds digit alone can be divided only when it is at least the divisor, as 4 >= 3
        // for 472 / 3; the first-step rows are then shown and layer1Inputs[1] is removed.
        if(dividendDigits[2] >= divisor){

            portion1Layout.setVisibility(View.VISIBLE);
            layer1Inputs[1].setVisibility(View.GONE);
            // The remainder is never negative, so this means the hundreds step divides exactly, as
            // 6 % 3 = 0 for 639 / 3; the left boxes of layers 3 and 4 are hidden, and INVISIBLE
            // keeps their space in the row.
            if(dividendDigits[2] % divisor <= 0){

                layer3Inputs[0].setVisibility(View.INVISIBLE);
                layer4Inputs[0].setVisibility(View.INVISIBLE);

            }
        }

        // dividend / 10 is the first two digits; when they divide exactly, as 63 for 639 / 3, the
        // left boxes of layer 5 and of the remainder are hidden. For 472 / 3, 47 % 3 is 2, so they
        // stay.
        if((dividend / 10) % divisor == 0){

            layer5Inputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[0].setVisibility(View.INVISIBLE);

        }

        // Set Divisor, Dividend and keyboard showing up
        divisorView.setText(String.valueOf(divisor));
        dividendView.setText(String.valueOf(dividend));
        quotientInput.requestFocus();
        // Focus and keyboard start on the quotient, where the quotient watcher begins routing
        // focus.
        showKeyboard(quotientInput);

    }
}
