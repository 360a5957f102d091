/*
 * Runs a long-multiplication drill screen: each round picks two random numbers by problem id,
 * shows them, and reveals only the digit boxes the written method needs: two partial-product rows,
 * a carry row they share, the addition carries and the answer. init wires the views once and
 * attaches text watchers that move focus to the next box as soon as one digit is typed, choosing
 * the route from the carries1/carries2 arrays and the box visibility that displayNumber sets.
 * twoDigitWithTwoDigit starts a round, and the submit button reads the answer boxes through
 * combineAnswer. After either outcome, disableEdittext clears and hides every box before the next
 * round. Fields such as digits1, digits2 and tempNumber1 are reused across steps, so calls must
 * keep the order onCreate sets: init, then twoDigitWithTwoDigit, which calls displayNumber.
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

public class MultiplicationTwoDigitFor_2_to_4 extends AppCompatActivity {

    public InputMethodManager imm;
    TextView number1Text, number2Text;
    Button submitButton;
    /**
     * In every box array, index 0 is the lowest place-value column and indexes rise leftward, as
     * combineAnswer and the focus watchers assume. carryBoxes are reused: first for the layer1
     * row, then cleared and refilled for the layer2 row.
     */
    EditText[] answerBoxes, layer1Boxes, layer2Boxes, carryBoxes,carryAdditionBoxes;
    public Random random;
    /**
     * Copied from the launching intent in onCreate; displayNumber reads it to decide how many
     * carry columns to check.
     */
    int problemId;
    LinearLayout mainLayout, carryLayout, layer1Layout, layer2Layout, answerLayout,carryAdditionLayout,portion2Layout;
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupLayer1, viewGroupLayer2 ,viewGroupCarryAddition;
    /**
     * enteredAnswer is -1 when no answer digit was typed, so it can never equal the positive
     * product in correctAnswer.
     */
    int number1, number2, correctAnswer, enteredAnswer, partialProduct1, partialProduct2;
    /**
     * tempNumber1 and tempNumber2 are scratch values, overwritten by both the digit split and the
     * carry loops.
     */
    int tempNumber1, tempNumber2, productDigitCount;
    /**
     * Digits are stored lowest first. They hold the operands (4 slots) until displayNumber
     * replaces them with the digits of the two partial products (6 slots).
     */
    int[] digits1, digits2;
    String answerText;
    /**
     * Set by displayNumber when any column of the final addition overflows, read by the
     * answerBoxes[0] watcher and cleared by disableEdittext. Because it is static, every instance
     * of this activity shares it.
     */
    public static boolean carryAdditionStatus;
    /**
     * carries1 holds the carries for the row built from number2's tens digit, carries2 for the row
     * built from its units digit, and additionCarries for the column-by-column sum of the two
     * rows.
     */
    int[] carries1, carries2,additionCarries;
    /**
     * Returns a value from lowest to lowest + count - 1. For example, (10, 89) gives 10 to 98, and
     * (1000, 8999) gives 1000 to 9998.
     */
    private int generateRandomNumber(int lowest, int count) {
        return random.nextInt(count) + lowest;
    }

    /**
     * Must run after setContentView, because every lookup goes by id in that layout. The arrays
     * are sized for the largest problem: 9998 × 98 = 979804 needs six answer boxes.
     */
    private void init() {
        answerBoxes = new EditText[6];
        layer1Boxes = new EditText[6];
        layer2Boxes = new EditText[5];
        carryBoxes = new EditText[3];
        carryAdditionBoxes = new EditText[5];
        answerBoxes[0] = findViewById(R.id.multiplicationTwoDigit_et_answer0);
        answerBoxes[1] = findViewById(R.id.multiplicationTwoDigit_et_answer1);
        answerBoxes[2] = findViewById(R.id.multiplicationTwoDigit_et_answer2);
        answerBoxes[3] = findViewById(R.id.multiplicationTwoDigit_et_answer3);
        answerBoxes[4] = findViewById(R.id.multiplicationTwoDigit_et_answer4);
        answerBoxes[5] = findViewById(R.id.multiplicationTwoDigit_et_answer5);
        layer1Boxes[0] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number0);
        layer1Boxes[1] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number1);
        layer1Boxes[2] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number2);
        layer1Boxes[3] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number3);
        layer1Boxes[4] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number4);
        layer1Boxes[5] = findViewById(R.id.multiplicationTwoDigit_et_layer1_number5);
        layer2Boxes[0] = findViewById(R.id.multiplicationTwoDigit_et_layer2_number0);
        layer2Boxes[1] = findViewById(R.id.multiplicationTwoDigit_et_layer2_number1);
        layer2Boxes[2] = findViewById(R.id.multiplicationTwoDigit_et_layer2_number2);
        layer2Boxes[3] = findViewById(R.id.multiplicationTwoDigit_et_layer2_number3);
        layer2Boxes[4] = findViewById(R.id.multiplicationTwoDigit_et_layer2_number4);
        carryBoxes[0] = findViewById(R.id.multiplicationTwoDigit_et_carry1);
        carryBoxes[1] = findViewById(R.id.multiplicationTwoDigit_et_carry2);
        carryBoxes[2] = findViewById(R.id.multiplicationTwoDigit_et_carry3);
        carryAdditionBoxes[0] = findViewById(R.id.multiplicationTwoDigit_et_carryAddition1);
        carryAdditionBoxes[1] = findViewById(R.id.multiplicationTwoDigit_et_carryAddition2);
        carryAdditionBoxes[2] = findViewById(R.id.multiplicationTwoDigit_et_carryAddition3);
        carryAdditionBoxes[3] = findViewById(R.id.multiplicationTwoDigit_et_carryAddition4);
        carryAdditionBoxes[4] = findViewById(R.id.multiplicationTwoDigit_et_carryAddition5);
        portion2Layout = findViewById(R.id.multiplicationTable_ll_portion2);
        layer1Layout = findViewById(R.id.multiplicationTwoDigit_ll_layer1);
        layer2Layout = findViewById(R.id.multiplicationTwoDigit_ll_layer2);
        mainLayout = findViewById(R.id.multiplicationTwoDigit_ll_mainlayout);
        carryLayout = findViewById(R.id.multiplicationTwoDigit_ll_carry);
        answerLayout = findViewById(R.id.multiplicationTwoDigit_ll_answer);
        carryAdditionLayout = findViewById(R.id.multiplicationTwoDigit_ll_carryAddition);
        number1Text = findViewById(R.id.multiplicationTwoDigit_tv_number1);
        number2Text = findViewById(R.id.multiplicationTwoDigit_tv_number2);
        viewGroupAnswer = findViewById(R.id.multiplicationTwoDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.multiplicationTwoDigit_ll_carry);
        viewGroupLayer1 = findViewById(R.id.multiplicationTwoDigit_ll_layer1);
        viewGroupLayer2 = findViewById(R.id.multiplicationTwoDigit_ll_layer2);
        viewGroupCarryAddition = findViewById(R.id.multiplicationTwoDigit_ll_carryAddition);
        submitButton = findViewById(R.id.multiplicationTwoDigit_btn_submit);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();

        // Tapping the background hides the keyboard; the window token of answerBoxes[0] serves for
        // any box in the same window.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
            }
        });

        // Each watcher acts only when its box holds exactly one character. Clearing a box, as
        // disableEdittext does, or deleting a digit therefore never moves focus.
        layer1Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[0].getText().length() == 1) {
                     layer1Boxes[1].requestFocus();
                }

            }
        });

        layer1Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[1].getText().length() == 1) {
                    // carries1[0] is above zero exactly when the units-column product in this row
                    // reaches 10, which is also when displayNumber shows carryBoxes[0]. The user
                    // writes that carry before the next product digit.
                    if (carries1[0]>0){
                        carryBoxes[0].requestFocus();
                    }else{
                        layer1Boxes[2].requestFocus();
                    }


                }

            }
        });
        carryBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same carry box serves both rows, so the watcher tells them apart by whether
                // layer1Boxes[2] is filled. During the first row it is still empty, so focus goes
                // there. During the second row it was filled earlier, so focus goes on to
                // layer2Boxes[1].
                if (carryBoxes[0].getText().length() == 1) {
                    if (layer1Boxes[2].getText().length()==1){
                        layer2Boxes[1].requestFocus();
                    }
                    else {
                        layer1Boxes[2].requestFocus();
                    }
                }

            }
        });
        layer1Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[2].getText().length() == 1) {
                    if (carries1[1]>0){
                        carryBoxes[1].requestFocus();
                    }else{
                        // A hidden next box means this row's digits are used up, so entry jumps to
                        // the start of the second row.
                        if (layer1Boxes[3].getVisibility()==View.VISIBLE){
                            layer1Boxes[3].requestFocus();
                        }else
                            layer2Boxes[0].requestFocus();
                    }

                }

            }
        });
        carryBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryBoxes[1].getText().length() == 1) {
                    // Same test as for carryBoxes[0], one column further left: a filled
                    // layer1Boxes[3] means the second row is being written.
                    if (layer1Boxes[3].getText().length()==1){
                        layer2Boxes[2].requestFocus();
                    }else{
                        layer1Boxes[3].requestFocus();
                    }

                }

            }
        });
        layer1Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[3].getText().length() == 1) {
                    if (carries1[2]>0){
                        carryBoxes[2].requestFocus();
                    }else {
                        // With no carry to record, entry continues along the row if layer1Boxes[4]
                        // is shown, otherwise it moves to the second row.
                        if (layer1Boxes[4].getVisibility()==View.VISIBLE){
                            layer1Boxes[4].requestFocus();
                        }else
                            layer2Boxes[0].requestFocus();
                    }

                }

            }
        });
        carryBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryBoxes[2].getText().length() == 1) {
                    // A filled layer1Boxes[4] means the second row is in progress, so focus goes
                    // to its next column, layer2Boxes[3].
                    if (layer1Boxes[4].getText().length()==1){
                        layer2Boxes[3].requestFocus();
                    }else{
                        layer1Boxes[4].requestFocus();
                    }


                }

            }

        });
        layer1Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[4].getText().length() == 1) {
                    // layer1Boxes[5] is shown only for the widest partial products. Otherwise this
                    // box ends the first row.
                    if (layer1Boxes[5].getVisibility()==View.VISIBLE){
                        layer1Boxes[5].requestFocus();
                    }else
                        layer2Boxes[0].requestFocus();
                }

            }
        });
        layer1Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Boxes[5].getText().length() == 1) {
                    layer2Boxes[0].requestFocus();

                }

            }
        });
        layer2Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Starting the second row empties the shared carry boxes so first-row carries do
                // not mix with second-row ones. This runs on every edit of this box, including
                // deletions, and the cleared boxes' own watchers see empty text and leave focus
                // alone.
                carryBoxes[0].setText("");
                carryBoxes[1].setText("");
                carryBoxes[2].setText("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Boxes[0].getText().length() == 1) {
                    // carries2 holds the carries of this row, so a carry out of the units column
                    // sends focus up to carryBoxes[0] before the next column.
                    if (carries2[0]>0){
                        carryBoxes[0].requestFocus();
                    }else{
                        if (layer2Boxes[1].getVisibility()==View.VISIBLE){
                            layer2Boxes[1].requestFocus();
                        }else
                            answerBoxes[0].requestFocus();
                    }

                }

            }
        });
        layer2Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Boxes[1].getText().length() == 1) {
                    if (carries2[1]>0){
                        carryBoxes[1].requestFocus();
                    }else {
                        if (layer2Boxes[2].getVisibility()==View.VISIBLE){
                            layer2Boxes[2].requestFocus();
                        }else
                            answerBoxes[0].requestFocus();
                    }

                }

            }
        });
        layer2Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Boxes[2].getText().length() == 1) {
                    if (carries2[2]>0){
                        carryBoxes[2].requestFocus();
                    }else{
                        if (layer2Boxes[3].getVisibility()==View.VISIBLE){
                            layer2Boxes[3].requestFocus();
                        }else
                            answerBoxes[0].requestFocus();
                    }

                }

            }
        });
        layer2Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Boxes[3].getText().length() == 1) {
                    // The last shown box of the second row hands focus to the units box of the
                    // answer.
                    if (layer2Boxes[4].getVisibility()==View.VISIBLE){
                        layer2Boxes[4].requestFocus();
                    }else
                        answerBoxes[0].requestFocus();
                }

            }
        });
        layer2Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Boxes[4].getText().length() == 1) {
                    answerBoxes[0].requestFocus();
                }

            }
        });

        answerBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The addition-carry row stays hidden until the first answer digit is typed. It is
                // shown only when displayNumber found a column sum above 9.
                if(carryAdditionStatus){
                    carryAdditionLayout.setVisibility(View.VISIBLE);
                }
                if (answerBoxes[0].getText().length() == 1) {
                    // A visible carry-addition box in the same column receives the carry before
                    // the next answer column. displayNumber shows only the boxes whose column
                    // overflows.
                    if (carryAdditionBoxes[0].getVisibility()==View.VISIBLE){
                        carryAdditionBoxes[0].requestFocus();
                    }else
                    answerBoxes[1].requestFocus();
                }

            }
        });
        answerBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerBoxes[1].getText().length() == 1) {
                    if (carryAdditionBoxes[1].getVisibility()==View.VISIBLE){
                        carryAdditionBoxes[1].requestFocus();
                    }else
                    answerBoxes[2].requestFocus();
                }

            }
        });
        answerBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerBoxes[2].getText().length() == 1) {
                    if (carryAdditionBoxes[2].getVisibility()==View.VISIBLE){
                        carryAdditionBoxes[2].requestFocus();
                    }else
                    answerBoxes[3].requestFocus();
                }

            }
        });
        answerBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerBoxes[3].getText().length() == 1) {
                    if (carryAdditionBoxes[3].getVisibility()==View.VISIBLE){
                        carryAdditionBoxes[3].requestFocus();
                    }else
                    answerBoxes[4].requestFocus();
                }

            }
        });
        answerBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerBoxes[4].getText().length() == 1) {
                    if (carryAdditionBoxes[4].getVisibility()==View.VISIBLE){
                        carryAdditionBoxes[4].requestFocus();
                    }else
                    answerBoxes[5].requestFocus();
                }

            }
        });

        carryAdditionBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After the carry is written, entry returns to the answer row one column to the
                // left. The other carry-addition boxes below follow the same pattern.
                if (carryAdditionBoxes[0].getText().length() == 1) {
                    answerBoxes[1].requestFocus();
                }

            }
        });

        carryAdditionBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionBoxes[1].getText().length() == 1) {
                    answerBoxes[2].requestFocus();
                }

            }
        });
        carryAdditionBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionBoxes[2].getText().length() == 1) {
                    answerBoxes[3].requestFocus();
                }

            }
        });
        carryAdditionBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionBoxes[3].getText().length() == 1) {
                    answerBoxes[4].requestFocus();
                }

            }
        });
        carryAdditionBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionBoxes[4].getText().length() == 1) {
                    answerBoxes[5].requestFocus();
                }

            }
        });

    }

    /**
     * Starts one round: picks operands for the given id, splits them into digits, stores their
     * product, lays out the boxes through displayNumber and installs a submit handler. The handler
     * calls this method again with the same id after a right answer or after NEXT.
     */
    final void twoDigitWithTwoDigit(final int id) {
        answerBoxes[0].requestFocus();
        // displayNumber later moves focus to layer1Boxes[0], so entry begins with the first
        // partial product rather than this box.
        imm.showSoftInput(answerBoxes[0], InputMethodManager.SHOW_IMPLICIT);
        // Ranges: 10–98 by default, 100–998 for id 28 and 1000–9998 for id 29. number2 is always
        // 10–98 except for id 15.
        number1 = generateRandomNumber(10, 89);
        if (id == 28) {
            number1 = generateRandomNumber(100, 899);
        } else if (id == 29)
            number1 = generateRandomNumber(1000, 8999);
        number2 = generateRandomNumber(10, 89);
        if (id == 15) {
            // generateRandomNumber(1, 9) gives 1–9, so id 15 uses multiples of ten from 10 to 90
            // for both numbers, replacing the values drawn above.
            number1 = generateRandomNumber(1, 9) * 10;
            number2 = generateRandomNumber(1, 9) * 10;
        }
        digits1 = new int[4];
        digits2 = new int[4];

        tempNumber1 = number1;
        tempNumber2 = number2;
        // Splits both operands into four digits, lowest first; for example, 347 gives {7, 4, 3,
        // 0}. Four places hold the largest operand, 9998.
        for (int i = 0; i < 4; i++) {
            digits1[i] = tempNumber1 % 10;
            digits2[i] = tempNumber2 % 10;
            tempNumber1 = tempNumber1 / 10;
            tempNumber2 = tempNumber2 / 10;
        }
        correctAnswer = number1 * number2;
        displayNumber();

        // A new listener replaces the old one each round and captures id, so every following round
        // repeats the same kind of problem.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
                combineAnswer();
                // combineAnswer must run first, because it refreshes enteredAnswer from the boxes.
                if (correctAnswer == enteredAnswer) {
                    Snackbar.make(mainLayout, "RIGHT", Snackbar.LENGTH_LONG).show();
                    // One tap queues one next problem; the next round's setOnClickListener makes
                    // the button clickable again.
                    submitButton.setClickable(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            twoDigitWithTwoDigit(id);
                        }
                    }, 1000);
                } else {
                    // On a wrong answer, the correct product stays on screen until NEXT is tapped.
                    // That tap resets the boxes and starts a new round at once, with no delay.
                    Snackbar snackbar = Snackbar.make(mainLayout, "Answer=" + correctAnswer, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    disableEdittext();
                                    twoDigitWithTwoDigit(id);
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Builds the number from as many answer boxes as the correct product has digits, prepending
     * each box so that index 0 ends up last. For example, with 1302 and boxes "2", "0", "3", "1",
     * the text grows to "2", "02", "302", "1302".
     */
    public void combineAnswer() {
        answerText = new String();
        for (int i = 0; i < String.valueOf(correctAnswer).length(); i++) {
            answerText = answerBoxes[i].getText() + answerText;
        }
        // When all read boxes are empty, -1 is stored instead of parsing, and it never matches a
        // product.
        if (answerText.trim().length() != 0) {
            enteredAnswer = Integer.parseInt(answerText);
        } else {
            enteredAnswer = -1;
        }

    }

    /**
     * Resets the screen between rounds by clearing and hiding every EditText in the five box
     * containers. This is needed because displayNumber only turns boxes visible, so boxes from a
     * larger earlier problem would otherwise stay shown.
     */
    public void disableEdittext() {
        imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
        int count = viewGroupAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
                v.setVisibility(View.INVISIBLE);
            }
        }
        count = viewGroupCarry.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupCarry.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
                v.setVisibility(View.INVISIBLE);
            }
        }
        count = viewGroupLayer1.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupLayer1.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
                v.setVisibility(View.INVISIBLE);
            }
        }

        count = viewGroupLayer2.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupLayer2.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
                v.setVisibility(View.INVISIBLE);
            }
        }

        count = viewGroupCarryAddition.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupCarryAddition.getChildAt(i);
            if (v instanceof EditText) {
                ((EditText) v).setText("");
                v.setVisibility(View.INVISIBLE);
            }
        }
        // The whole addition-carry row is removed from layout again until the answerBoxes[0]
        // watcher reveals it in the next round.
        carryAdditionLayout.setVisibility(View.GONE);
        carryAdditionStatus = false;
    }

    /**
     * Shows the operands and works out which boxes the written method needs. It must run after
     * digits1, digits2 and correctAnswer are set, and it replaces digits1 and digits2 with the
     * partial-product digits.
     */
    public void displayNumber() {
        number1Text.setText(String.valueOf(number1));
        number2Text.setText(String.valueOf(number2));
        carries1 = new int[3];
        carries2 = new int[3];
        int carryColumns;
        // Counts the columns whose multiplication carries are computed: 1 for ids 27 and 15, 2 for
        // id 28, and 3 otherwise. The carry arrays have three slots, matching the largest count.
        if (problemId == 27 || problemId == 15)
            carryColumns = 1;
        else if (problemId == 28)
            carryColumns = 2;
        else
            carryColumns = 3;
        int i = 0;
        // Carries for the row multiplied by the tens digit. For 47 × 36 (digits {7, 4} and {6,
        // 3}), column 0 gives 7 × 3 = 21, so carries1[0] = 2.
        while (i < carryColumns) {
            tempNumber1 = digits1[i] * digits2[1];
            carries1[i] = tempNumber1 / 10;
            if (i != 0) {
                // From the second column on, the previous column's carry is added before dividing.
                // For example, 4 × 3 + 2 = 14 gives a carry of 1.
                carries1[i] = (tempNumber1 + carries1[i - 1]) / 10;
            }
            i++;
        }
        int j = 0;
        while (j < carryColumns) {
            // Same carry chain, using the units digit. For 47 × 36, 7 × 6 = 42 gives carries2[0] =
            // 4.
            tempNumber1 = digits1[j] * digits2[0];
            carries2[j] = tempNumber1 / 10;
            if (j != 0) {
                carries2[j] = (tempNumber1 + carries2[j - 1]) / 10;
            }
            j++;
        }
        // Shows one answer box per digit of the product. For example, 1692 shows boxes 0–3.
        for (int k = 0; k < String.valueOf(correctAnswer).length(); k++) {
            answerBoxes[k].setVisibility(View.VISIBLE);
        }

        // carryBoxes[0] is needed if either row's units-column product reaches 10, because the box
        // is shared by both rows.
        if (digits1[0] * digits2[0] > 9 || digits1[0] * digits2[1] > 9) {
            carryBoxes[0].setVisibility(View.VISIBLE);
        }
        if (problemId == 28 || problemId == 29) {
            // For the wider problems, the second column's carry check includes the carry coming in
            // from the first column in each row.
            if (digits1[1] * digits2[0] + carries2[0] > 9 || digits1[1] * digits2[1] + carries1[0] > 9) {
                carryBoxes[1].setVisibility(View.VISIBLE);
            }
        }
        if (problemId == 29) {
            if (digits1[2] * digits2[0] + carries2[1] > 9 || digits1[2] * digits2[1] + carries1[1] > 9) {
                carryBoxes[2].setVisibility(View.VISIBLE);
            }
        }
        portion2Layout.setVisibility(View.VISIBLE);
        // The row built from the tens digit is partialProduct1. For 47 × 36, it is 47 × 3 = 141,
        // and partialProduct2 is 47 × 6 = 282.
        partialProduct1 = number1 * digits2[1];
        partialProduct2 = number1 * digits2[0];
        // Uses <= so the first row shows one box more than its product has digits, the extra
        // column for the shift by one place. For 141, four boxes are shown.
        for (int k = 0; k <= String.valueOf(partialProduct1).length(); k++) {
            layer1Boxes[k].setVisibility(View.VISIBLE);
        }
        // The second row shows exactly one box per digit, three for 282.
        for (int k = 0; k < String.valueOf(partialProduct2).length(); k++) {
            layer2Boxes[k].setVisibility(View.VISIBLE);
        }

        // Appending "0" multiplies by ten, giving the shifted row, for example 1410. Its length
        // then sets how many addition columns are checked.
        partialProduct1 = Integer.parseInt(String.valueOf(partialProduct1) + "0");
        productDigitCount = String.valueOf(partialProduct1).length();
        digits1 = new int[6];
        digits2 = new int[6];
        additionCarries = new int[6];
        additionCarries[0]=0;
        // Splits both rows into six digits, lowest first. Six is enough for the widest shifted
        // row, 9998 × 9 × 10 = 899820.
        for (int i1 = 0; i1 < 6; i1++) {
            digits1[i1] = partialProduct1 % 10;
            digits2[i1] = partialProduct2 % 10;
            partialProduct1 = partialProduct1 / 10;
            partialProduct2 = partialProduct2 / 10;
        }
        // Adds the rows column by column with carries and shows a carry-addition box wherever a
        // column sum exceeds 9. The top column is not checked, so a carry out of it gets no box.
        // For 99 × 99, the rows are 8910 and 891: column 1 gives 1 + 9 = 10, so box 1 is shown
        // with carry 1, and column 2 gives 9 + 8 + 1 = 18, so box 2 is shown.
        for (int i1 = 0; i1 < productDigitCount-1; i1++) {
            if(digits1[i1]+digits2[i1]+additionCarries[i1]>9){
                carryAdditionStatus = true;
                carryAdditionBoxes[i1].setVisibility(View.VISIBLE);
            }
            if(i1!=5){
                additionCarries[i1+1]=(digits1[i1]+digits2[i1]+additionCarries[i1])/10;
            }
        }

        // Entry starts at the lowest box of the first row. This overrides the focus set on
        // answerBoxes[0] at the start of the round.
        layer1Boxes[0].requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_two_digit);
        init();
        // The same id is kept in problemId for displayNumber and passed on here, and the submit
        // handler passes it again, so later rounds keep the same problem kind.
        problemId = getIntent().getExtras().getInt("id");
        twoDigitWithTwoDigit(problemId);
    }
}
