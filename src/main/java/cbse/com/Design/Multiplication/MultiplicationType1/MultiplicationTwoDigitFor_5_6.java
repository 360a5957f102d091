/*
 * Runs a long-multiplication drill. A random 5- or 6-digit number, chosen by the int "id" extra
 * (30 or 31), is multiplied by a random two-digit number. The learner fills in both partial
 * products, their carries, the carries of the final addition and the answer. onCreate calls init
 * to bind the box arrays and wire text watchers that move focus; multiplyWithTwoDigit builds a
 * problem, and displayNumber computes the carries the watchers read and reveals only the boxes
 * that problem needs. Submitting parses the answer boxes, and a right answer or the NEXT action
 * clears and hides every box through disableEdittext before the next problem is built.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import cbse.com.cbse.R;

import java.util.Random;

/**
 * Problem setup and the text watchers share state through these fields: the watchers read the
 * carry arrays and box visibility that displayNumber leaves behind, so each problem must be fully
 * set up before the learner types.
 */
public class MultiplicationTwoDigitFor_5_6 extends AppCompatActivity {
    /**
     * Either 30 (5-digit multiplicand) or 31 (6-digit), read from the launching intent.
     * displayNumber reads this field, not the argument passed to multiplyWithTwoDigit, so it must
     * be set before the first problem is built.
     */
    int problemType;
    int multiplicand;
    /**
     * multiplicand times twoDigitMultiplier. It is at most 999,998 × 98 = 97,999,804, which has
     * eight digits, fits an int and matches the eight answer boxes.
     */
    int product;
    int twoDigitMultiplier;
    /**
     * Scratch value. multiplyWithTwoDigit uses it to peel the multiplicand into digits, and
     * displayNumber reuses it for each single-digit product while deriving carries.
     */
    int remainingMultiplicand;
    int remainingMultiplier;
    /**
     * Digit count of the tens-row partial product after it is shifted left by one place; it bounds
     * the columns checked for carries in the final addition.
     */
    int productDigitCount;
    /**
     * Parsed from the answer boxes by combineAnswer; -1 when they are blank.
     */
    int userAnswer;
    /**
     * These hold the digits of the multiplicand and the multiplier, units first, until
     * displayNumber reuses both fields for the digits of the two partial products.
     */
    int[] multiplicandDigits;
    int[] multiplierDigits;
    /**
     * partialProduct1 is the multiplicand times the tens digit and is later multiplied by ten;
     * partialProduct2 is the multiplicand times the units digit. displayNumber divides both down
     * to zero while splitting them into digits.
     */
    int partialProduct1;
    int partialProduct2;
    /**
     * Carry out of each column of the tens-digit row, with index 0 as the multiplicand's units
     * column; layer2Carries does the same for the units-digit row. The partial-product watchers
     * detour into a carry box only where these values are positive.
     */
    int[] layer1Carries;
    int[] layer2Carries;
    /**
     * Carry into each column when the two partial products are added, so index 0 is always zero.
     */
    int[] carryAdditionCarries;
    public ViewGroup viewGroupAnswer;
    public ViewGroup viewGroupCarry;
    public ViewGroup viewGroupLayer1;
    public ViewGroup viewGroupLayer2;
    public ViewGroup viewGroupCarryAddition;
    public Random random;
    public InputMethodManager inputMethodManager;
    String answerText;
    /**
     * displayNumber sets this when any carry-addition box is shown, and the first answer box's
     * watcher reads it to reveal that row. Because it is static, one value is shared by every
     * instance of this activity.
     */
    public static boolean carryAdditionStatus;
    Button submitButton;
    LinearLayout portion2Layout;
    LinearLayout answerLayout;
    LinearLayout carryLayout;
    LinearLayout layer1Layout;
    LinearLayout layer2Layout;
    LinearLayout mainLayout;
    LinearLayout carryAdditionLayout;

    /**
     * Every box array is indexed from the least significant column. layer1Boxes[0] is the extra
     * box for the zero that ends the shifted tens row, so layer1Boxes[i + 1] and layer2Boxes[i]
     * both belong to multiplicand column i and share carryBoxes[i].
     */
    EditText[] layer1Boxes;
    EditText[] layer2Boxes;
    EditText[] carryBoxes;
    EditText[] carryAdditionBoxes;
    EditText[] answerBoxes;
    TextView multiplicandView;
    TextView multiplierView;

    /**
     * Returns a value from minNumber to minNumber + count - 1, because nextInt excludes its
     * bound: (10, 89) yields 10 to 98.
     * count must be positive or nextInt throws IllegalArgumentException.
     */
    private int generateRandomNumber(int minNumber, int count) {
        return minNumber + random.nextInt(count);
    }

    private void init() {

        // Sizes fit the largest 6-digit case. The product has up to 8 digits (97,999,804), and
        // each partial product has up to 7 (999,998 × 9 = 8,999,982); the tens row needs one extra
        // box for its shifted zero. There are five carries for multiplicand columns 0 to 4, and
        // carry-addition boxes for columns 0 to 6.
        answerBoxes     = new EditText[8];
        layer1Boxes     = new EditText[8];
        layer2Boxes     = new EditText[7];
        carryBoxes      = new EditText[5];
        carryAdditionBoxes = new EditText[7];

        answerBoxes[0]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer0);
        answerBoxes[1]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer1);
        answerBoxes[2]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer2);
        answerBoxes[3]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer3);
        answerBoxes[4]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer4);
        answerBoxes[5]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer5);
        answerBoxes[6]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer6);
        answerBoxes[7]          = findViewById(R.id.multiplicationTwoDigitfor56_et_answer7);
        layer1Boxes[0]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number0);
        layer1Boxes[1]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number1);
        layer1Boxes[2]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number2);
        layer1Boxes[3]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number3);
        layer1Boxes[4]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number4);
        layer1Boxes[5]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number5);
        layer1Boxes[6]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number6);
        layer1Boxes[7]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer1_number7);
        layer2Boxes[0]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number0);
        layer2Boxes[1]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number1);
        layer2Boxes[2]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number2);
        layer2Boxes[3]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number3);
        layer2Boxes[4]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number4);
        layer2Boxes[5]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number5);
        layer2Boxes[6]          = findViewById(R.id.multiplicationTwoDigitfor56_et_layer2_number6);
        carryBoxes[0]           = findViewById(R.id.multiplicationTwoDigitfor56_et_carry1);
        carryBoxes[1]           = findViewById(R.id.multiplicationTwoDigitfor56_et_carry2);
        carryBoxes[2]           = findViewById(R.id.multiplicationTwoDigitfor56_et_carry3);
        carryBoxes[3]           = findViewById(R.id.multiplicationTwoDigitfor56_et_carry4);
        carryBoxes[4]           = findViewById(R.id.multiplicationTwoDigitfor56_et_carry5);
        carryAdditionBoxes[0]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition1);
        carryAdditionBoxes[1]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition2);
        carryAdditionBoxes[2]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition3);
        carryAdditionBoxes[3]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition4);
        carryAdditionBoxes[4]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition5);
        carryAdditionBoxes[5]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition6);
        carryAdditionBoxes[6]   = findViewById(R.id.multiplicationTwoDigitfor56_et_carryAddition7);

        portion2Layout          = findViewById(R.id.multiplicationTable_ll_portion2);
        layer1Layout            = findViewById(R.id.multiplicationTwoDigitfor56_ll_layer1);
        layer2Layout            = findViewById(R.id.multiplicationTwoDigitfor56_ll_layer2);
        mainLayout              = findViewById(R.id.multiplicationTwoDigitfor56_ll_mainlayout);
        carryLayout             = findViewById(R.id.multiplicationTwoDigitfor56_ll_carry);
        answerLayout            = findViewById(R.id.multiplicationTwoDigitfor56_ll_answer);
        carryAdditionLayout     = findViewById(R.id.multiplicationTwoDigitfor56_ll_carryAddition);

        multiplicandView        = findViewById(R.id.multiplicationTwoDigitfor56_tv_number1);
        multiplierView          = findViewById(R.id.multiplicationTwoDigitfor56_tv_number2);
        // These five groups look up the same ids as answerLayout, carryLayout, layer1Layout,
        // layer2Layout and carryAdditionLayout, so both names refer to the same views.
        viewGroupAnswer         = findViewById(R.id.multiplicationTwoDigitfor56_ll_answer);
        viewGroupCarry          = findViewById(R.id.multiplicationTwoDigitfor56_ll_carry);
        viewGroupLayer1         = findViewById(R.id.multiplicationTwoDigitfor56_ll_layer1);
        viewGroupLayer2         = findViewById(R.id.multiplicationTwoDigitfor56_ll_layer2);
        viewGroupCarryAddition  = findViewById(R.id.multiplicationTwoDigitfor56_ll_carryAddition);
        submitButton            = findViewById(R.id.multiplicationTwoDigitfor56_btn_submit);

        inputMethodManager      = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random                  = new Random();

        // Tapping the background dismisses the keyboard. answerBoxes[0] only supplies the window
        // token, which every view in the window shares.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
            }
        });
        // Each watcher below moves focus only when its box holds exactly one character, so
        // deleting text does not move it. Focus runs right to left through a row and detours into
        // a carry box where needed. The zero column of the tens row never carries, so this box
        // always hands over to the next one.
        layer1Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[0].getText().length()==1)
                    layer1Boxes[1].requestFocus();
            }
        });
        // layer1Carries is filled by displayNumber before the learner can type. A positive carry
        // and a visible carryBoxes[0] come from the same test (digit product above 9), so this
        // detour always lands on a box that is shown.
        layer1Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[1].getText().length()==1)
                    if(layer1Carries[0]>0)
                        carryBoxes[0].requestFocus();
                    else
                        layer1Boxes[2].requestFocus();
            }
        });

        // Both rows share the carry boxes, so this watcher infers which row the carry belongs to.
        // If the next tens-row box is already filled, the learner is on the units row and returns
        // to layer2Boxes[1]; otherwise the tens row continues at layer1Boxes[2].
        carryBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[0].getText().length()==1) {
                    if (layer1Boxes[2].getText().length() == 1)
                        layer2Boxes[1].requestFocus();
                    else
                        layer1Boxes[2].requestFocus();
                }
            }
        });

        // With no carry, a row ends where the next box is invisible, and focus then jumps to the
        // start of the units row at layer2Boxes[0].
        layer1Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[2].getText().length()==1) {
                    if (layer1Carries[1] > 0)
                        carryBoxes[1].requestFocus();
                    else
                        if(layer1Boxes[3].getVisibility()==View.VISIBLE)
                            layer1Boxes[3].requestFocus();
                        else
                            layer2Boxes[0].requestFocus();
                }
            }
        });

        // Same row inference as carryBoxes[0], one column to the left: a filled layer1Boxes[3]
        // means the carry came from the units row.
        carryBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[1].getText().length()==1) {
                    if (layer1Boxes[3].getText().length() == 1)
                        layer2Boxes[2].requestFocus();
                    else
                        layer1Boxes[3].requestFocus();
                }
            }
        });

        // For a 5-digit multiplicand, the tens-row product has at most six digits, so this box or
        // the next is usually the row's last visible one.
        layer1Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[3].getText().length()==1) {
                    if (layer1Carries[2] > 0)
                        carryBoxes[2].requestFocus();
                    else
                        if(layer1Boxes[4].getVisibility()==View.VISIBLE)
                            layer1Boxes[4].requestFocus();
                        else
                            layer2Boxes[0].requestFocus();
                }
            }
        });

        // Same row inference as the other carry boxes, for multiplicand column 2.
        carryBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[2].getText().length()==1) {
                    if (layer1Boxes[4].getText().length() == 1)
                        layer2Boxes[3].requestFocus();
                    else
                        layer1Boxes[4].requestFocus();
                }
            }
        });

        // layer1Carries[3] is computed for both problem types, so this detour also applies to
        // 5-digit multiplicands.
        layer1Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[4].getText().length()==1) {
                    if (layer1Carries[3] > 0)
                        carryBoxes[3].requestFocus();
                    else
                        if(layer1Boxes[5].getVisibility()==View.VISIBLE)
                            layer1Boxes[5].requestFocus();
                        else
                            layer2Boxes[0].requestFocus();
                }
            }
        });

        carryBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[3].getText().length()==1) {
                    if (layer1Boxes[5].getText().length() == 1)
                        layer2Boxes[4].requestFocus();
                    else
                        layer1Boxes[5].requestFocus();
                }
            }
        });

        // layer1Carries[4] stays zero for problemType 30 because the carry loop stops at column 3,
        // so for 5-digit problems this box never detours into carryBoxes[4].
        layer1Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[5].getText().length()==1) {
                    if (layer1Carries[4] > 0)
                        carryBoxes[4].requestFocus();
                    else
                        if(layer1Boxes[6].getVisibility()==View.VISIBLE)
                            layer1Boxes[6].requestFocus();
                        else
                            layer2Boxes[0].requestFocus();
                }
            }
        });

        // Last shared carry box; it returns to layer2Boxes[5] once the tens row is done, otherwise
        // to layer1Boxes[6].
        carryBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[4].getText().length()==1) {
                    if (layer1Boxes[6].getText().length() == 1)
                        layer2Boxes[5].requestFocus();
                    else
                        layer1Boxes[6].requestFocus();
                }
            }
        });

        // layer1Carries has only five slots, so from index 6 on the watchers skip the carry check
        // and only look for the row's end.
        layer1Boxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[6].getText().length()==1)
                    if(layer1Boxes[7].getVisibility()==View.VISIBLE)
                        layer1Boxes[7].requestFocus();
                    else
                        layer2Boxes[0].requestFocus();
            }
        });

        // The last tens-row box always hands over to the units row.
        layer1Boxes[7].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[7].getText().length()==1)
                    layer2Boxes[0].requestFocus();
            }
        });

        layer2Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Changing the units row's first box wipes the carries written for the tens row,
                // so the shared carry boxes can take the units row's carries. This runs before
                // every change, so retyping that digit wipes them again. Emptying a carry box
                // fires its watcher with zero length, which moves no focus.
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
                // When the units row ends, focus passes to the answer's units box.
                if(layer2Boxes[0].getText().length()==1)
                    if(layer2Carries[0]>0)
                        carryBoxes[0].requestFocus();
                    else
                        if(layer2Boxes[1].getVisibility()==View.VISIBLE)
                            layer2Boxes[1].requestFocus();
                        else
                            answerBoxes[0].requestFocus();
            }
        });

        layer2Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as layer2Boxes[0]: carry detour first, otherwise the next visible
                // box, otherwise the answer.
                if(layer2Boxes[1].getText().length()==1)
                    if(layer2Carries[1]>0)
                        carryBoxes[1].requestFocus();
                    else
                        if(layer2Boxes[2].getVisibility()==View.VISIBLE)
                            layer2Boxes[2].requestFocus();
                        else
                            answerBoxes[0].requestFocus();
            }
        });

        layer2Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[2].getText().length()==1)
                    if(layer2Carries[2]>0)
                        carryBoxes[2].requestFocus();
                    else
                        if(layer2Boxes[3].getVisibility()==View.VISIBLE)
                            layer2Boxes[3].requestFocus();
                        else
                            answerBoxes[0].requestFocus();
            }
        });
        layer2Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[3].getText().length()==1)
                    if(layer2Carries[3]>0)
                        carryBoxes[3].requestFocus();
                    else
                        if(layer2Boxes[4].getVisibility()==View.VISIBLE)
                            layer2Boxes[4].requestFocus();
                        else
                            answerBoxes[0].requestFocus();
            }
        });

        layer2Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[4].getText().length()==1)
                    if(layer2Carries[4]>0)
                        carryBoxes[4].requestFocus();
                    else
                        if(layer2Boxes[5].getVisibility()==View.VISIBLE)
                            layer2Boxes[5].requestFocus();
                        else
                            answerBoxes[0].requestFocus();
            }
        });

        layer2Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // layer2Carries has five slots, so the last two units-row boxes only check for the
                // row's end.
                if(layer2Boxes[5].getText().length()==1)
                    if(layer2Boxes[6].getVisibility()==View.VISIBLE)
                        layer2Boxes[6].requestFocus();
                    else
                        answerBoxes[0].requestFocus();
            }
        });

        layer2Boxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[6].getText().length()==1)
                    answerBoxes[0].requestFocus();
            }
        });

        answerBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After disableEdittext the carry-addition row stays GONE and is revealed only
                // here, on a change to the answer's units box, and only if displayNumber found a
                // carry in the addition.
                if(carryAdditionStatus)
                    carryAdditionLayout.setVisibility(View.VISIBLE);
                // A visible carryAdditionBoxes[i] means column i of the addition carried, so the
                // learner writes that carry before moving on to answerBoxes[i + 1].
                if(answerBoxes[0].getText().length()==1)
                    if(carryAdditionBoxes[0].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[0].requestFocus();
                    else
                        answerBoxes[1].requestFocus();
            }
        });

        answerBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[1].getText().length()==1)
                    if(carryAdditionBoxes[1].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[1].requestFocus();
                    else
                        answerBoxes[2].requestFocus();
            }
        });

        answerBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[2].getText().length()==1)
                    if(carryAdditionBoxes[2].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[2].requestFocus();
                    else
                        answerBoxes[3].requestFocus();
            }
        });

        answerBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[3].getText().length()==1)
                    if(carryAdditionBoxes[3].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[3].requestFocus();
                    else
                        answerBoxes[4].requestFocus();
            }
        });

        answerBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[4].getText().length()==1)
                    if(carryAdditionBoxes[4].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[4].requestFocus();
                    else
                        answerBoxes[5].requestFocus();

            }
        });

        answerBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[5].getText().length()==1)
                    if(carryAdditionBoxes[5].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[5].requestFocus();
                    else
                        answerBoxes[6].requestFocus();
            }
        });

        answerBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The chain ends at answerBoxes[7], which has no watcher.
                if(answerBoxes[6].getText().length()==1)
                    if(carryAdditionBoxes[6].getVisibility()==View.VISIBLE)
                        carryAdditionBoxes[6].requestFocus();
                    else
                        answerBoxes[7].requestFocus();
            }
        });

        // Once a carry is entered, focus returns to the answer box of the next column to the left.
        carryAdditionBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[0].getText().length()==1)
                    answerBoxes[1].requestFocus();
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
                if(carryAdditionBoxes[1].getText().length()==1)
                    answerBoxes[2].requestFocus();
            }
        });

        carryAdditionBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[2].getText().length()==1)
                    answerBoxes[3].requestFocus();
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
                if(carryAdditionBoxes[3].getText().length()==1)
                    answerBoxes[4].requestFocus();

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
                if(carryAdditionBoxes[4].getText().length()==1)
                    answerBoxes[5].requestFocus();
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
                if(carryAdditionBoxes[5].getText().length()==1)
                    answerBoxes[6].requestFocus();
            }
        });

        carryAdditionBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[6].getText().length()==1)
                    answerBoxes[7].requestFocus();
            }
        });

    }

    /**
     * Builds one problem for problemId and re-arms the submit button. It runs again for every new
     * problem, and each call replaces the previous click listener rather than adding another.
     */
    final void multiplyWithTwoDigit(int problemId) {
        // Focus and keyboard first go to answerBoxes[0]; displayNumber later moves focus to
        // layer1Boxes[0].
        answerBoxes[0].requestFocus();
        inputMethodManager.showSoftInput(answerBoxes[0], InputMethodManager.SHOW_IMPLICIT);
        // Id 30 gives a multiplicand from 10,000 to 99,998, and 31 gives one from 100,000 to
        // 999,998; for any other id the multiplicand keeps its previous value.
        if (problemId == 30)
            multiplicand = generateRandomNumber(10000, 89999);
        else if (problemId == 31)
            multiplicand = generateRandomNumber(100000, 899999);

        // The multiplier runs from 10 to 98, so its tens digit is never zero and the tens-row
        // partial product is never zero.
        twoDigitMultiplier = generateRandomNumber(10, 89);
        multiplicandDigits = new int[6];
        multiplierDigits = new int[6];
        remainingMultiplicand = multiplicand;
        remainingMultiplier = twoDigitMultiplier;

        // Splits both numbers into six digits with units at index 0; places beyond a number's
        // length become zero, so 67 gives 7, 6, 0, 0, 0, 0.
        for (int place = 0; place < 6; ++place) {
            multiplicandDigits[place] = remainingMultiplicand % 10;
            multiplierDigits[place] = remainingMultiplier % 10;
            remainingMultiplicand /= 10;
            remainingMultiplier /= 10;
        }
        // The product is computed before displayNumber, which uses its digit count to decide how
        // many answer boxes to show.
        product = multiplicand * twoDigitMultiplier;
        displayNumber();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
                // The comparison below needs userAnswer from the current box contents, so
                // combineAnswer must run first.
                combineAnswer();
                if (product == userAnswer) {
                    Snackbar.make(mainLayout, "RIGHT", Snackbar.LENGTH_LONG).show();
                    // One tap queues one next problem; the next round's setOnClickListener makes
                    // the button clickable again.
                    submitButton.setClickable(false);
                    // After one second every box is cleared and hidden, and a new problem is built
                    // with the same id.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            multiplyWithTwoDigit(problemId);
                        }
                    }, 1000);
                } else {
                    // A wrong answer shows the correct product in a snackbar that stays until its
                    // NEXT action, which starts the next problem the same way a right answer does.
                    // The submit button stays clickable, so the learner can still change boxes and
                    // submit again.
                    final Snackbar snackbar = Snackbar.make(mainLayout, "Answer=" + product, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    multiplyWithTwoDigit(problemId);
                                }
                            });

                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Empties every EditText that is a direct child of the five row groups but, unlike
     * disableEdittext, leaves each box's visibility as it is; EditTexts nested deeper are not
     * reached.
     */
    public void clearEdittext() {

        int childCount = viewGroupAnswer.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupAnswer.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }

        childCount = viewGroupCarry.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupCarry.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }

        childCount = viewGroupLayer1.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupLayer1.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }

        childCount = viewGroupLayer2.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupLayer2.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }

        childCount = viewGroupCarryAddition.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupCarryAddition.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }
    }

    /**
     * Reads only as many answer boxes as the product has digits, prepending each so box 0 becomes
     * the units digit. For 827115, boxes 0 to 5 holding 5, 1, 1, 7, 2, 8 give "827115". An empty
     * box adds nothing, so a skipped digit shortens the number instead of inserting a zero.
     */
    public void combineAnswer() {
        answerText = new String();
        int digitCount = String.valueOf(product).length();
        // answer boxes hold the digits from the least significant one upwards
        for (int j = 0; j < digitCount; j++) {
            answerText = answerBoxes[j].getText() + answerText;
        }
        // All-blank or whitespace-only input gives -1, which cannot match the positive product of
        // ids 30 and 31. Text that Integer.parseInt rejects throws NumberFormatException.
        if (answerText.trim().length() != 0)
            userAnswer = Integer.parseInt(answerText);
        else
            userAnswer = -1;
    }

    /**
     * Resets the screen between problems. It clears and hides every EditText directly inside the
     * five row groups so displayNumber can reveal only what the next problem needs, then hides the
     * carry-addition row and clears the shared flag.
     */
    public void disableEdittext() {
        inputMethodManager.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
        int childCount = viewGroupAnswer.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupAnswer.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                // INVISIBLE, unlike GONE, keeps each box's space in its row.
                et.setVisibility(View.INVISIBLE);
            }
        }

        childCount = viewGroupCarry.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupCarry.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }

        childCount = viewGroupLayer1.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupLayer1.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }

        childCount = viewGroupLayer2.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupLayer2.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }

        childCount = viewGroupCarryAddition.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroupCarryAddition.getChildAt(j);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.INVISIBLE);
            }
        }
        carryAdditionLayout.setVisibility(View.GONE);
        carryAdditionStatus = false;
    }

    /**
     * Shows both numbers, computes the carries of both partial-product rows, and reveals the
     * answer, carry, partial-product and carry-addition boxes the problem needs before moving
     * focus to layer1Boxes[0]. It expects multiplicandDigits and multiplierDigits to hold the
     * digits split by multiplyWithTwoDigit, and it overwrites both fields with the digits of the
     * partial products.
     */
    public void displayNumber() {
        multiplicandView.setText(String.valueOf(multiplicand));
        multiplierView.setText(String.valueOf(twoDigitMultiplier));
        layer1Carries = new int[5];
        layer2Carries = new int[5];

        // Carry out of each column of the tens row: type 30 covers columns 0 to 3 and type 31
        // covers 0 to 4. For 12345 × 67 (tens digit 6): 5×6 = 30 carries 3, 4×6+3 = 27 carries 2,
        // 3×6+2 = 20 carries 2, 2×6+2 = 14 carries 1.
        for (int i = 0; problemType == 30 ? i < 4 : i < 5; ++i) {
            remainingMultiplicand = multiplicandDigits[i] * multiplierDigits[1];
            layer1Carries[i] = remainingMultiplicand / 10;
            if (i != 0)
                layer1Carries[i] = (remainingMultiplicand + layer1Carries[i - 1]) / 10;
        }

        // Same for the units row of 12345 × 67: 5×7 = 35 carries 3, 4×7+3 = 31 carries 3, 3×7+3 =
        // 24 carries 2, 2×7+2 = 16 carries 1.
        for (int i = 0; problemType == 30 ? i < 4 : i < 5; ++i) {
            remainingMultiplicand = multiplicandDigits[i] * multiplierDigits[0];
            layer2Carries[i] = remainingMultiplicand / 10;
            if (i != 0)
                layer2Carries[i] = (remainingMultiplicand + layer2Carries[i - 1]) / 10;
        }
        // 827115 has six digits, so answerBoxes 0 to 5 are shown.
        int digitCount = String.valueOf(product).length();
        for (int j = 0; j < digitCount; j++)
            answerBoxes[j].setVisibility(View.VISIBLE);

        // A carry box is shared by column i of both rows and is shown if either row carries there.
        // In the example, column 0 gives 35 and 30, so carryBoxes[0] appears; column 1 gives 31
        // and 27, so carryBoxes[1] appears too.
        if (multiplicandDigits[0] * multiplierDigits[0] > 9 || multiplicandDigits[0] * multiplierDigits[1] > 9)
            carryBoxes[0].setVisibility(View.VISIBLE);
        if (multiplicandDigits[1] * multiplierDigits[0] + layer2Carries[0] > 9 || multiplicandDigits[1] * multiplierDigits[1] + layer1Carries[0] > 9)
            carryBoxes[1].setVisibility(View.VISIBLE);
        if (multiplicandDigits[2] * multiplierDigits[0] + layer2Carries[1] > 9 || multiplicandDigits[2] * multiplierDigits[1] + layer1Carries[1] > 9)
            carryBoxes[2].setVisibility(View.VISIBLE);
        if (multiplicandDigits[3] * multiplierDigits[0] + layer2Carries[2] > 9 || multiplicandDigits[3] * multiplierDigits[1] + layer1Carries[2] > 9)
            carryBoxes[3].setVisibility(View.VISIBLE);
        // The fifth carry box is considered only for 6-digit multiplicands.
        if (problemType == 31)
            if (multiplicandDigits[4] * multiplierDigits[0] + layer2Carries[3] > 9 || multiplicandDigits[4] * multiplierDigits[1] + layer1Carries[3] > 9)
                carryBoxes[4].setVisibility(View.VISIBLE);

        portion2Layout.setVisibility(View.VISIBLE);
        // For 12345 × 67 these are 12345 × 6 = 74070 and 12345 × 7 = 86415.
        partialProduct1 = multiplicand * multiplierDigits[1];
        partialProduct2 = multiplicand * multiplierDigits[0];

        // Shows one box more than the tens row has digits: 74070 has five, so layer1Boxes 0 to 5
        // are shown, the extra one for the shifted zero.
        digitCount = String.valueOf(partialProduct1).length();
        for (int j = 0; j <= digitCount; j++)
            layer1Boxes[j].setVisibility(View.VISIBLE);

        // 86415 shows layer2Boxes 0 to 4. A units digit of 0 makes partialProduct2 zero, and "0"
        // still shows one box.
        digitCount = String.valueOf(partialProduct2).length();
        for (int j = 0; j < digitCount; j++)
            layer2Boxes[j].setVisibility(View.VISIBLE);

        // the tens-digit partial product is shifted one place to the left
        partialProduct1 = Integer.parseInt(String.valueOf(partialProduct1) + "0");

        // 74070 becomes 740700, six digits. The tens digit is at least 1, so the shifted value is
        // at least ten times the multiplicand and never has fewer digits than partialProduct2.
        productDigitCount = String.valueOf(partialProduct1).length();
        // The digit fields are reused for the addition: multiplicandDigits takes the shifted tens
        // row and multiplierDigits the units row, eight places each with units first; both partial
        // products end at zero.
        multiplicandDigits = new int[8];
        multiplierDigits = new int[8];
        carryAdditionCarries = new int[8];

        carryAdditionCarries[0] = 0;
        for (int i = 0; i < 8; ++i) {
            multiplicandDigits[i] = partialProduct1 % 10;
            multiplierDigits[i] = partialProduct2 % 10;
            partialProduct1 /= 10;
            partialProduct2 /= 10;
        }

        // show a carry box wherever adding the two partial products carries over
        for (int i = 0; i < productDigitCount - 1; ++i) {
            // Checks columns 0 to productDigitCount-2. For 740700 + 86415, column 2 gives 7+4 = 11
            // and column 4 gives 4+8 = 12, so carryAdditionBoxes 2 and 4 are shown, and the sum is
            // 827115.
            if (multiplicandDigits[i] + multiplierDigits[i] + carryAdditionCarries[i] > 9) {
                carryAdditionStatus = true;
                carryAdditionBoxes[i].setVisibility(View.VISIBLE);
            }
            // The guard keeps i + 1 inside the eight-slot array.
            if (i != 7)
                carryAdditionCarries[i + 1] = ((multiplicandDigits[i] + multiplierDigits[i]) + carryAdditionCarries[i]) / 10;
        }
        // Focus lands on the tens row's first box, where the watcher chain starts.
        layer1Boxes[0].requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up its views.
        setContentView(R.layout.activity_multiplication_two_digit_for_5_6);
        init();
        // The launching intent has to carry extras with an int "id"; getExtras() returns null when
        // there are none. problemType is stored before the call below because displayNumber reads
        // this field.
        problemType = getIntent().getExtras().getInt("id");
        multiplyWithTwoDigit(problemType);
    }
}
