/*
 * Runs a long-multiplication drill in which a five- or six-digit number is multiplied by a
 * two-digit number. onCreate reads a mode from the launching intent, and multiplyWithTwoDigit
 * draws the numbers, splits them into digits and calls displayNumber, which reveals only the boxes
 * this problem needs. The user fills in two partial-product rows, their carries and the final sum
 * with carry-addition digits, while the TextWatchers set up in init move focus from box to box
 * using the carry arrays and box visibility that displayNumber left behind. Submitting runs
 * combineAnswer, which joins the visible answer digits, marks wrong ones red and sets userAnswer
 * for comparison with product. Before a new problem is drawn, disableEdittext must reset and hide
 * the boxes, because displayNumber only ever turns boxes on.
 */
package cbse.com.Design.Multiplication.MultiplicationType2;

import android.app.Dialog;
import android.content.Context;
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
 * Keeps the state of the current problem in fields shared by the watchers, the submit handler and
 * displayNumber; each new problem overwrites these fields in place.
 */
public class MultiplicationTwoDigitFor_5_6_Type2 extends BaseActivity {

    /**
     * Box rows, bound in init from fixed layout ids. Index i of layer1Boxes and carryBoxes matches
     * column i of the multiplicand counted from the ones place, which is how the watchers pair a
     * first-row box with partialCarries1[i].
     */
    EditText[] layer1Boxes, layer2Boxes, carryBoxes, carryAdditionBoxes, answerBoxes;
    int multiplicand;
    int multiplier;
    /**
     * Scratch values: multiplyWithTwoDigit divides them down to zero while splitting digits, and
     * displayNumber reuses remainingMultiplicand to hold each column's product.
     */
    int remainingMultiplicand;
    int remainingMultiplier;
    /**
     * Digit count of the second partial product after its trailing zero is appended; it bounds the
     * addition-carry loop in displayNumber.
     */
    int partialProductDigits;
    /**
     * Least-significant digit first. multiplyWithTwoDigit fills them with the multiplicand and
     * multiplier digits, but displayNumber then replaces both with eight-digit arrays of the two
     * partial products, so they hold the inputs' digits only until that point.
     */
    int[] multiplicandDigits, multiplierDigits;
    int product;
    /**
     * Set by combineAnswer: the typed digits read as one number, or -1 when every visible answer
     * box is blank. Because product is always positive, -1 can never be mistaken for a correct
     * answer.
     */
    int userAnswer;
    /**
     * Computed in displayNumber and then divided down to zero while their digits are taken, so
     * once it returns these fields no longer hold the products.
     */
    int partialProductOne;
    int partialProductTwo;
    /**
     * 30 selects a five-digit multiplicand and 31 a six-digit one. It is read from the intent in
     * onCreate, and displayNumber uses it to size its carry loops.
     */
    int mode;
    TextView multiplicandView, multiplierView;
    public Dialog dialog;
    Button submitButton;
    LinearLayout mainLayout, portion2Layout;
    LinearLayout layer1Layout, layer2Layout, carryLayout, carryAdditionLayout;
    Snackbar snackbar;
    LinearLayout answerLayout;
    String answerText, correctAnswerText;
    public Random random;
    /**
     * partialCarries1[i] and partialCarries2[i] are the carries out of column i when the
     * multiplicand is multiplied by the ones and the tens digit of the multiplier.
     * additionCarries[i] is the carry into column i when the two partial products are added.
     */
    int[] partialCarries1, partialCarries2, additionCarries;
    /**
     * These are the same containers as answerLayout, carryLayout, layer1Layout, layer2Layout and
     * carryAdditionLayout, found by the same ids; they are used wherever the code loops over child
     * views.
     */
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupLayer1, viewGroupLayer2, viewGroupCarryAddition;
    public InputMethodManager imm;
    /**
     * Static, so it is shared by every instance of this activity. displayNumber sets it when the
     * final addition carries, the answerBoxes[0] watcher reads it to reveal the carry-addition
     * row, and disableEdittext clears it.
     */
    public static boolean carryAdditionStatus;

    /**
     * The result lies in [min, min + count - 1]. For example,
     * (10, 89) yields 10 to 98. count must be positive, or nextInt throws.
     */
    private int generateRandomNumber(int min, int count) {
        return random.nextInt(count) + min;
    }

    /**
     * Binds every box and container, then chains TextWatchers so that typing one character moves
     * focus to the next box a written long multiplication would use. It must run after
     * setContentView and before multiplyWithTwoDigit, which needs imm, random and the boxes. The
     * watchers read partialCarries1 and partialCarries2, which exist only after displayNumber;
     * they touch them only once a box holds exactly one character.
     */
    private void init() {
        // Eight answer boxes fit the longest product, 999998 × 98 = 97999804. Five carry boxes
        // cover columns 0 to 4, the columns whose carry is passed on to a higher multiplicand
        // digit.
        answerBoxes = new EditText[8];
        layer1Boxes = new EditText[8];
        layer2Boxes = new EditText[8];
        carryBoxes = new EditText[5];
        carryAdditionBoxes = new EditText[7];

        answerBoxes[0] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer0);
        answerBoxes[1] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer1);
        answerBoxes[2] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer2);
        answerBoxes[3] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer3);
        answerBoxes[4] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer4);
        answerBoxes[5] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer5);
        answerBoxes[6] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer6);
        answerBoxes[7] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_answer7);
        layer1Boxes[0] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number0);
        layer1Boxes[1] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number1);
        layer1Boxes[2] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number2);
        layer1Boxes[3] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number3);
        layer1Boxes[4] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number4);
        layer1Boxes[5] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number5);
        layer1Boxes[6] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer1_number6);
        layer2Boxes[0] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number0);
        layer2Boxes[1] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number1);
        layer2Boxes[2] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number2);
        layer2Boxes[3] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number3);
        layer2Boxes[4] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number4);
        layer2Boxes[5] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number5);
        layer2Boxes[6] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number6);
        layer2Boxes[7] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_layer2_number7);
        carryBoxes[0] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carry1);
        carryBoxes[1] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carry2);
        carryBoxes[2] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carry3);
        carryBoxes[3] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carry4);
        carryBoxes[4] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carry5);
        carryAdditionBoxes[0] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition1);
        carryAdditionBoxes[1] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition2);
        carryAdditionBoxes[2] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition3);
        carryAdditionBoxes[3] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition4);
        carryAdditionBoxes[4] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition5);
        carryAdditionBoxes[5] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition6);
        carryAdditionBoxes[6] = findViewById(R.id.multiplicationTwoDigitfor56_type2_et_carryAddition7);
        portion2Layout = findViewById(R.id.multiplicationTable_ll_portion2);
        layer1Layout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_layer1);
        layer2Layout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_layer2);
        mainLayout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_mainlayout);
        carryLayout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_carry);
        answerLayout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_answer);
        carryAdditionLayout = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_carryAddition);
        multiplicandView = findViewById(R.id.multiplicationTwoDigitfor56_type2_tv_number1);
        multiplierView = findViewById(R.id.multiplicationTwoDigitfor56_type2_tv_number2);
        viewGroupAnswer = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_answer);
        viewGroupCarry = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_carry);
        viewGroupLayer1 = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_layer1);
        viewGroupLayer2 = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_layer2);
        viewGroupCarryAddition = findViewById(R.id.multiplicationTwoDigitfor56_type2_ll_carryAddition);
        submitButton = findViewById(R.id.multiplicationTwoDigitfor56_type2_btn_submit);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();

        // Tapping the background closes the soft keyboard. Any window token from this activity
        // serves for that, so the token of answerBoxes[0] is used.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
            }
        });

        // Focus chain for the first partial-product row. After a digit in column i, focus goes to
        // carryBoxes[i] when that column carries, otherwise to the next first-row box if it is
        // shown, and otherwise to the start of the second row. Example: 12345 × 67 gives
        // partialCarries1[0] = 35 / 10 = 3, so the ones digit 5 is followed by carry box 0.
        layer1Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly one character is required, so clearing the box, as disableEdittext does
                // with setText(""), leaves focus where it is.
                if (layer1Boxes[0].getText().length() == 1) {
                    if (partialCarries1[0] > 0) {
                        carryBoxes[0].requestFocus();
                    } else {
                        layer1Boxes[1].requestFocus();
                    }
                }
            }
        });

        // Same rule for column 1. The next box's visibility shows whether the first partial
        // product has a digit there, because displayNumber reveals only as many first-row boxes as
        // that product has digits.
        layer1Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[1].getText().length() == 1) {
                    if (partialCarries1[1] > 0) {
                        carryBoxes[1].requestFocus();
                    } else if (layer1Boxes[2].getVisibility() == View.VISIBLE) {
                        layer1Boxes[2].requestFocus();
                    } else {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });

        // The carry row is shared by both partial products, so this watcher tells them apart by
        // whether layer1Boxes[1] is already filled. If it is, the user is on the second row, and
        // focus goes to layer2Boxes[2], the box after the layer2Boxes[1] whose carry led here;
        // otherwise focus returns to layer1Boxes[1].
        carryBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBoxes[0].getText().length() == 1) {
                    if (layer1Boxes[1].getText().length() == 1) {
                        layer2Boxes[2].requestFocus();
                    } else {
                        layer1Boxes[1].requestFocus();
                    }
                }
            }
        });

        // Column 2 of the first row; it follows the same carry-then-next-box rule as column 1.
        layer1Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[2].getText().length() == 1) {
                    if (partialCarries1[2] > 0) {
                        carryBoxes[2].requestFocus();
                    } else if (layer1Boxes[3].getVisibility() == View.VISIBLE) {
                        layer1Boxes[3].requestFocus();
                    } else {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });

        // Same row test as carry box 0, one column further on: the second row resumes at
        // layer2Boxes[3] and the first at layer1Boxes[2].
        carryBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBoxes[1].getText().length() == 1) {
                    if (layer1Boxes[2].getText().length() == 1) {
                        layer2Boxes[3].requestFocus();
                    } else {
                        layer1Boxes[2].requestFocus();
                    }
                }
            }
        });


        // Column 3 of the first row; a carry sends focus to carryBoxes[3].
        layer1Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[3].getText().length() == 1) {
                    if (partialCarries1[3] > 0) {
                        carryBoxes[3].requestFocus();
                    } else if (layer1Boxes[4].getVisibility() == View.VISIBLE) {
                        layer1Boxes[4].requestFocus();
                    } else {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });


        // When the first row is already complete up to column 3, the user is on the second row,
        // which resumes at layer2Boxes[4].
        carryBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBoxes[2].getText().length() == 1) {
                    if (layer1Boxes[3].getText().length() == 1) {
                        layer2Boxes[4].requestFocus();
                    } else {
                        layer1Boxes[3].requestFocus();
                    }
                }
            }
        });

        // Column 4 of the first row, the highest column with a carry box; carryBoxes[4] is shown
        // only in six-digit problems.
        layer1Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[4].getText().length() == 1) {
                    if (partialCarries1[4] > 0) {
                        carryBoxes[4].requestFocus();
                    } else if (layer1Boxes[5].getVisibility() == View.VISIBLE) {
                        layer1Boxes[5].requestFocus();
                    } else {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });


        // The second row resumes at layer2Boxes[5] once first-row column 4 is filled.
        carryBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBoxes[3].getText().length() == 1) {
                    if (layer1Boxes[4].getText().length() == 1) {
                        layer2Boxes[5].requestFocus();
                    } else {
                        layer1Boxes[4].requestFocus();
                    }
                }
            }
        });

        // No carry check here: partialCarries1 has five entries, and in a six-digit problem column
        // 5 is the top digit, whose carry becomes layer1Boxes[6] instead of going into a carry
        // box.
        layer1Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[5].getText().length() == 1) {
                    if (layer1Boxes[6].getVisibility() == View.VISIBLE) {
                        layer1Boxes[6].requestFocus();
                    } else {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });


        // The second row resumes at layer2Boxes[6] once first-row column 5 is filled.
        carryBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBoxes[4].getText().length() == 1) {
                    if (layer1Boxes[5].getText().length() == 1) {
                        layer2Boxes[6].requestFocus();
                    } else {
                        layer1Boxes[5].requestFocus();
                    }
                }
            }
        });

        // Seven boxes fit the largest first partial product (999998 × 9 = 8999982), so this box
        // hands focus straight to the second row.
        layer1Boxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer1Boxes[6].getText().length() == 1) {
                    layer2Boxes[0].requestFocus();
                }
            }
        });

        // layer2Boxes[7] is the highest second-row box, so filling it starts the answer.
        layer2Boxes[7].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[7].getText().length() == 1) {
                    answerBoxes[0].requestFocus();
                }
            }
        });

        // layer2Boxes[0] is the placeholder column of the second row: displayNumber shows one more
        // second-row box than the digits of multiplicand × tens digit, to allow for the shift by
        // one place. Any change here first wipes every carry box, so carries from the first row
        // are gone before the second row reuses the same boxes.
        layer2Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                carryBoxes[0].setText("");
                carryBoxes[1].setText("");
                carryBoxes[2].setText("");
                carryBoxes[3].setText("");
                carryBoxes[4].setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[0].getText().length() == 1) {
                    layer2Boxes[1].requestFocus();
                }
            }
        });

        // The second row lags the carry arrays by one: layer2Boxes[j] holds column j − 1 of
        // multiplicand × tens digit. So this box checks partialCarries2[0] and may send focus to
        // carryBoxes[0]. Example: 12345 × 67 has tens digit 6, and 5 × 6 = 30 gives a carry of 3.
        layer2Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[1].getText().length() == 1) {
                    if (partialCarries2[0] > 0) {
                        carryBoxes[0].requestFocus();
                    } else if (layer2Boxes[2].getVisibility() == View.VISIBLE) {
                        layer2Boxes[2].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        // Column 1 of the tens-digit product; a carry sends focus to carryBoxes[1], and a hidden
        // next box means the row is complete.
        layer2Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[2].getText().length() == 1) {
                    if (partialCarries2[1] > 0) {
                        carryBoxes[1].requestFocus();
                    } else if (layer2Boxes[3].getVisibility() == View.VISIBLE) {
                        layer2Boxes[3].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        // Column 2 of the tens-digit product, paired with partialCarries2[2] and carryBoxes[2].
        layer2Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[3].getText().length() == 1) {
                    if (partialCarries2[2] > 0) {
                        carryBoxes[2].requestFocus();
                    } else if (layer2Boxes[4].getVisibility() == View.VISIBLE) {
                        layer2Boxes[4].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        // Column 3 of the tens-digit product, paired with partialCarries2[3] and carryBoxes[3].
        layer2Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[4].getText().length() == 1) {
                    if (partialCarries2[3] > 0) {
                        carryBoxes[3].requestFocus();
                    } else if (layer2Boxes[5].getVisibility() == View.VISIBLE) {
                        layer2Boxes[5].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        // Column 4 of the tens-digit product, the last column with a carry box.
        layer2Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[5].getText().length() == 1) {
                    if (partialCarries2[4] > 0) {
                        carryBoxes[4].requestFocus();
                    } else if (layer2Boxes[6].getVisibility() == View.VISIBLE) {
                        layer2Boxes[6].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });
        // No carry check: column 5 of the tens-digit product is the top digit of a six-digit
        // multiplicand, and its carry fills layer2Boxes[7].
        layer2Boxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[6].getText().length() == 1) {
                    if (layer2Boxes[7].getVisibility() == View.VISIBLE) {
                        layer2Boxes[7].requestFocus();
                    } else {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });
        layer2Boxes[7].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer2Boxes[7].getText().length() == 1) {
                    answerBoxes[0].requestFocus();
                }
            }
        });
        // The carry-addition row stays GONE until the answer is started. Any change to this box,
        // clearing included, reveals it when displayNumber found a carry in the final addition.
        // Then, as in every answer watcher, focus goes to the carry-addition box with the same
        // index if it is shown, or else to the next answer box.
        answerBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check runs before the one-character test, so deleting text also reveals the
                // row.
                if (carryAdditionStatus) {
                    carryAdditionLayout.setVisibility(View.VISIBLE);
                }
                if (answerBoxes[0].getText().length() == 1) {

                    if (carryAdditionBoxes[0].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[0].requestFocus();
                    } else {
                        answerBoxes[1].requestFocus();
                    }
                }
            }
        });
        // Index 1: the carry-addition box 1 comes first when shown, then answer box 2.
        answerBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[1].getText().length() == 1) {
                    if (carryAdditionBoxes[1].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[1].requestFocus();
                    } else {
                        answerBoxes[2].requestFocus();
                    }
                }
            }
        });

        // Index 2: the same pairing with carryAdditionBoxes[2].
        answerBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[2].getText().length() == 1) {
                    if (carryAdditionBoxes[2].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[2].requestFocus();
                    } else {
                        answerBoxes[3].requestFocus();
                    }
                }
            }
        });

        // Index 3: the same pairing with carryAdditionBoxes[3].
        answerBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[3].getText().length() == 1) {
                    if (carryAdditionBoxes[3].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[3].requestFocus();
                    } else {
                        answerBoxes[4].requestFocus();
                    }
                }
            }
        });

        // Index 4: the same pairing with carryAdditionBoxes[4].
        answerBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[4].getText().length() == 1) {
                    if (carryAdditionBoxes[4].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[4].requestFocus();
                    } else {
                        answerBoxes[5].requestFocus();
                    }
                }
            }
        });

        // answerBoxes[5] and [6] may be the last answer box, since displayNumber shows only as
        // many answer boxes as product has digits: six for 10000 × 10 = 100000, seven for 99998 ×
        // 98 = 9799804. When the next box is hidden, the keyboard is closed.
        answerBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[5].getText().length() == 1) {
                    if (carryAdditionBoxes[5].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[5].requestFocus();
                    } else {
                        if (answerBoxes[6].getVisibility() == View.VISIBLE)
                            answerBoxes[6].requestFocus();
                        else {
                            hideKeyboard(answerBoxes[5]);
                        }
                    }
                }

            }
        });
        // The same ending rule one index further on, for seven-digit products.
        answerBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[6].getText().length() == 1) {
                    if (carryAdditionBoxes[6].getVisibility() == View.VISIBLE) {
                        carryAdditionBoxes[6].requestFocus();
                    } else {
                        if (answerBoxes[7].getVisibility() == View.VISIBLE)
                            answerBoxes[7].requestFocus();
                        else {
                            hideKeyboard(answerBoxes[6]);
                        }
                    }
                }

            }
        });
        // The eighth box serves only eight-digit products, so filling it always closes the
        // keyboard.
        answerBoxes[7].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBoxes[7].getText().length() == 1) {
                    hideKeyboard(answerBoxes[7]);
                }
            }
        });
        // Each carry-addition box hands focus to the answer box one index higher, so the user
        // alternates between a sum digit and the carry it produces.
        carryAdditionBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[0].getText().length() == 1) {
                    answerBoxes[1].requestFocus();
                }
            }
        });

        carryAdditionBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[1].getText().length() == 1) {
                    answerBoxes[2].requestFocus();
                }
            }
        });

        // Carry-addition box 2 leads to answer box 3, keeping the index-plus-one pattern.
        carryAdditionBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[2].getText().length() == 1) {
                    answerBoxes[3].requestFocus();
                }
            }
        });

        carryAdditionBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[3].getText().length() == 1) {
                    answerBoxes[4].requestFocus();
                }
            }
        });

        carryAdditionBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[4].getText().length() == 1) {
                    answerBoxes[5].requestFocus();
                }
            }
        });

        carryAdditionBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[5].getText().length() == 1) {
                    answerBoxes[6].requestFocus();
                }
            }
        });

        // The highest carry-addition index, 6, leads to the eighth answer box.
        carryAdditionBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryAdditionBoxes[6].getText().length() == 1) {
                    answerBoxes[7].requestFocus();
                }
            }
        });
    }

    /**
     * Starts a problem: it draws the numbers, splits them into digits, computes product, lets
     * displayNumber reveal the boxes and installs the submit handler. When a previous problem is
     * still on screen, disableEdittext must run first; the correct-answer timer and the NEXT
     * action both do so.
     */
    final void multiplyWithTwoDigit(final int mode) {
        answerBoxes[0].requestFocus();
        imm.showSoftInput(answerBoxes[0], InputMethodManager.SHOW_IMPLICIT);
        // Mode 30 draws 10000 to 99998 and mode 31 draws 100000 to 999998 (see
        // generateRandomNumber); any other mode keeps the previous multiplicand.
        if (mode == 30) {
            multiplicand = generateRandomNumber(10000, 89999);
        } else if (mode == 31) {
            multiplicand = generateRandomNumber(100000, 899999);
        }
        // The multiplier lies in 10 to 98, so its tens digit is never zero and the second partial
        // product is never 0.
        multiplier = generateRandomNumber(10, 89);
        // Six places hold every multiplicand digit, with unused higher places left as 0. Example:
        // 12345 gives [5,4,3,2,1,0] and 67 gives [7,6,0,0,0,0].
        multiplicandDigits = new int[6];
        multiplierDigits = new int[6];

        remainingMultiplicand = multiplicand;
        remainingMultiplier = multiplier;

        for (int i = 0; i < 6; i++) {
            multiplicandDigits[i] = remainingMultiplicand % 10;
            multiplierDigits[i] = remainingMultiplier % 10;
            remainingMultiplicand /= 10;
            remainingMultiplier /= 10;
        }

        // This fits in an int, since the largest possible product is 999998 × 98 = 97999804.
        product = multiplicand * multiplier;
        displayNumber();
        // The listener is set again for every problem, and setOnClickListener also makes a
        // non-clickable view clickable, which undoes the setClickable(false) applied after a wrong
        // answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
                // combineAnswer must come first, because it sets userAnswer and colours wrong
                // digits red.
                combineAnswer();
                dialog = new Dialog(MultiplicationTwoDigitFor_5_6_Type2.this);
                dialog.setCancelable(false);
                // Correct: after 2 seconds the board is reset, a new problem is drawn and the
                // dialog closes. disableEdittext has to precede multiplyWithTwoDigit, because
                // displayNumber never hides the previous problem's boxes.
                if (userAnswer == product) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            multiplyWithTwoDigit(mode);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else if (userAnswer == -1) {
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    // Wrong: the button and the visible carry and answer boxes are locked so the
                    // answer can't be edited, and an indefinite snackbar shows the correct
                    // product. Only its NEXT action moves on, and the button becomes clickable
                    // again when multiplyWithTwoDigit sets its listener.
                    submitButton.setClickable(false);
                    int count = viewGroupCarry.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = viewGroupCarry.getChildAt(i);
                        if (view instanceof EditText) {
                            EditText et = (EditText) view;
                            if (et.getVisibility() == View.VISIBLE) {
                                et.setEnabled(false);
                            }
                        }
                    }
                    count = viewGroupAnswer.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = viewGroupAnswer.getChildAt(i);
                        if (view instanceof EditText) {
                            EditText et = (EditText) view;
                            if (et.getVisibility() == View.VISIBLE) {
                                et.setEnabled(false);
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
                    snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + product, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    disableEdittext();
                                    multiplyWithTwoDigit(mode);
                                }
                            });
                    ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextSize(18);
                    // Looks up the snackbar's own action view by id to enlarge it and colour it
                    // red.
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_action);
                    textView.setTextSize(18);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Reads the answer from the visible EditTexts in answerLayout, in layout order. If any of them
     * holds text, each visible box is compared with the digit at the same position of product's
     * decimal string and turns red on a mismatch, and userAnswer becomes the joined digits as a
     * number; otherwise userAnswer is -1.
     */
    public void combineAnswer() {
        correctAnswerText = String.valueOf(product);
        answerText = new String();
        int count = answerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = answerLayout.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                if (et.getVisibility() == View.VISIBLE)
                    answerText = answerText + et.getText();
            }
        }
        // Blank boxes add nothing to answerText, so a partly filled answer parses as a number with
        // fewer digits.
        if (answerText.trim().length() != 0) {
            count = answerLayout.getChildCount();
            int counter = 0, tempNumber = -1;
            for (int i = 0; i < count; i++) {
                View view = answerLayout.getChildAt(i);
                if (view instanceof EditText) {
                    EditText et = (EditText) view;
                    if (et.getVisibility() == View.VISIBLE) {
                        if (et.getText().length() > 0) {
                            // An empty box is scored as -1, so it never matches a digit and counts
                            // as a mismatch.
                            tempNumber = Integer.parseInt(String.valueOf(et.getText()));
                        } else {
                            tempNumber = -1;
                        }
                        // counter advances only on visible boxes, so the n-th shown box is checked
                        // against the n-th digit of product from the left. Example: product 827115
                        // typed as 827125 turns the fifth shown box red.
                        if (tempNumber != Integer.parseInt(String.valueOf(correctAnswerText.charAt(counter)))) {
                            et.setTextColor(Color.RED);
                        }
                        counter++;
                    }
                }
            }
            userAnswer = Integer.parseInt(answerText);
        } else {
            userAnswer = -1;
        }
    }

    /**
     * Resets the board for the next question by clearing text and restoring colour and enabled
     * state. Every box is hidden with INVISIBLE, which keeps its layout space. This must run
     * before multiplyWithTwoDigit, because displayNumber never hides a box. Clearing text fires
     * the focus watchers, whose one-character checks keep them idle.
     */
    public void disableEdittext() {

        imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);

        int count = viewGroupAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
                et.setEnabled(true);
            }
        }

        count = viewGroupCarry.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroupCarry.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }

        // The partial-product and carry-addition rows are never disabled or recoloured by the
        // submit handler, so only their text and visibility need resetting.
        count = viewGroupLayer1.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroupLayer1.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }

        count = viewGroupLayer2.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroupLayer2.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }

        count = viewGroupCarryAddition.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroupCarryAddition.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }
        // This must come after the answer loop: clearing answerBoxes[0] fires its watcher, which
        // shows this row again while carryAdditionStatus is still true from the last problem.
        carryAdditionLayout.setVisibility(View.GONE);
        carryAdditionStatus = false;
    }

    /**
     * Shows the two numbers and works out, column by column, which answer, partial-product, carry
     * and carry-addition boxes this problem needs, filling the carry arrays on the way. It only
     * sets boxes VISIBLE, relying on disableEdittext to have hidden the last problem's boxes. It
     * reads the mode field rather than multiplyWithTwoDigit's parameter; onCreate makes the two
     * equal.
     */
    public void displayNumber() {

        multiplicandView.setText(String.valueOf(multiplicand));
        multiplierView.setText(String.valueOf(multiplier));
        partialCarries1 = new int[5];
        partialCarries2 = new int[5];
        // Carry out of column i = (digit × ones digit + carry in) / 10. Mode 30 computes four
        // carries and mode 31 five, one fewer than the multiplicand's digit count, because the top
        // column's carry needs no carry box. Example, 12345 × 7: 35→3, 28+3=31→3, 21+3=24→2,
        // 14+2=16→1, giving [3,3,2,1,0].
        for (int i = 0; mode == 30 ? i < 4 : i < 5; i++) {
            remainingMultiplicand = (multiplicandDigits[i] * multiplierDigits[0]);
            partialCarries1[i] = remainingMultiplicand / 10;
            // Column 0 has no carry coming in, so its first assignment stands; every later column
            // overwrites it with the carried sum.
            if (i != 0) {
                partialCarries1[i] = (remainingMultiplicand + partialCarries1[i - 1]) / 10;
            }
        }
        // The same for the tens digit. Example, 12345 × 6: 30→3, 24+3=27→2, 18+2=20→2, 12+2=14→1.
        for (int i = 0; mode == 30 ? i < 4 : i < 5; i++) {
            remainingMultiplicand = (multiplicandDigits[i] * multiplierDigits[1]);
            partialCarries2[i] = remainingMultiplicand / 10;
            if (i != 0) {
                partialCarries2[i] = (remainingMultiplicand + partialCarries2[i - 1]) / 10;
            }
        }
        // One answer box per digit of product, from index 0 upward.
        for (int i = 0; i < String.valueOf(product).length(); i++) {
            answerBoxes[i].setVisibility(View.VISIBLE);
        }
        // A carry box is shown when either partial-product row carries out of that column, because
        // both rows share it. Each test equals partialCarries1[i] > 0 or partialCarries2[i] > 0.
        if ((multiplierDigits[0] * multiplicandDigits[0]) > 9 || (multiplicandDigits[0] * multiplierDigits[1]) > 9) {
            carryBoxes[0].setVisibility(View.VISIBLE);
        }
        if ((multiplierDigits[0] * multiplicandDigits[1]) + partialCarries1[0] > 9 || (multiplicandDigits[1] * multiplierDigits[1]) + partialCarries2[0] > 9) {
            carryBoxes[1].setVisibility(View.VISIBLE);
        }
        if ((multiplierDigits[0] * multiplicandDigits[2]) + partialCarries1[1] > 9 || (multiplicandDigits[2] * multiplierDigits[1]) + partialCarries2[1] > 9) {
            carryBoxes[2].setVisibility(View.VISIBLE);
        }
        if ((multiplierDigits[0] * multiplicandDigits[3]) + partialCarries1[2] > 9 || (multiplicandDigits[3] * multiplierDigits[1]) + partialCarries2[2] > 9) {
            carryBoxes[3].setVisibility(View.VISIBLE);
        }
        // Only six-digit problems have a fifth column that passes a carry on.
        if (mode == 31) {
            if ((multiplierDigits[0] * multiplicandDigits[4]) + partialCarries1[3] > 9 || (multiplicandDigits[4] * multiplierDigits[1]) + partialCarries2[3] > 9) {
                carryBoxes[4].setVisibility(View.VISIBLE);
            }
        }
        portion2Layout.setVisibility(View.VISIBLE);

        // The multiplicand times the ones digit, and times the tens digit before the shift by one
        // place.
        partialProductOne = multiplierDigits[0] * multiplicand;
        partialProductTwo = multiplicand * multiplierDigits[1];

        int count = 0;
        // When the ones digit is 0, the first row is all zeros, so it gets one box per
        // multiplicand digit instead of a single box. Example: 12345 × 60 shows five boxes.
        if (partialProductOne == 0) {
            count = String.valueOf(multiplicand).length();
        } else {
            count = String.valueOf(partialProductOne).length();
        }
        for (int i = 0; i < count; i++) {
            layer1Boxes[i].setVisibility(View.VISIBLE);
        }
        // <= shows one box more than the second product has digits, the placeholder column for the
        // shift. Example: 12345 × 6 = 74070 shows six boxes, layer2Boxes[0] to [5].
        for (int i = 0; i <= String.valueOf(partialProductTwo).length(); i++) {
            layer2Boxes[i].setVisibility(View.VISIBLE);
        }
        // Appending "0" multiplies by ten and puts the second row at its true place value: 74070
        // becomes 740700.
        partialProductTwo = Integer.parseInt(partialProductTwo + "0");
        partialProductDigits = String.valueOf(partialProductTwo).length();
        // The digit arrays are reused for the final addition: multiplicandDigits now holds the
        // first partial product and multiplierDigits the shifted second one, least-significant
        // first. The division loop below leaves both partial-product fields at 0.
        multiplicandDigits = new int[8];
        multiplierDigits = new int[8];
        additionCarries = new int[8];
        additionCarries[0] = 0;
        for (int i = 0; i < 8; i++) {
            multiplicandDigits[i] = partialProductOne % 10;
            multiplierDigits[i] = partialProductTwo % 10;
            partialProductOne /= 10;
            partialProductTwo /= 10;
        }
        // Checks every column except the top one of the shifted second product; a carry sets
        // carryAdditionStatus and shows the box with that column's index. Example, 86415 + 740700:
        // column 2 gives 4+7 = 11 and column 4 gives 8+4 = 12, so boxes 2 and 4 appear, and the
        // sum is 827115 = 12345 × 67.
        for (int i = 0; i < partialProductDigits - 1; i++) {
            if ((multiplicandDigits[i] + multiplierDigits[i] + additionCarries[i]) > 9) {
                carryAdditionStatus = true;
                carryAdditionBoxes[i].setVisibility(View.VISIBLE);
            }
            if (i != 7)
                additionCarries[i + 1] = (multiplicandDigits[i] + multiplierDigits[i] + additionCarries[i]) / 10;
        }
        // Passes layer1Boxes[0] to the base class's showKeyboard, so work starts on the first
        // partial-product row even though multiplyWithTwoDigit first focused answerBoxes[0].
        showKeyboard(layer1Boxes[0]);
    }

    /**
     * Order matters here: the layout must be set before init looks up views, and init must finish
     * before multiplyWithTwoDigit uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_two_digit_for_5_6__type2);
        init();
        // The intent's "id" extra becomes the mode, which the branches in multiplyWithTwoDigit
        // expect to be 30 or 31. It is stored in the field before the first problem, because
        // displayNumber reads the field.
        mode = getIntent().getExtras().getInt("id");
        multiplyWithTwoDigit(mode);
    }
}
