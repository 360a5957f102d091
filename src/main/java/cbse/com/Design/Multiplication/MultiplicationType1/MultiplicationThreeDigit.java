/*
 * Runs a long-multiplication drill. Each round picks two random numbers and works out the carries,
 * the partial-product rows and the column-addition carries. It then reveals only the input boxes
 * the learner needs for that working. onCreate reads the problem type from the launching intent,
 * and init binds the views and wires text watchers that move focus box to box as single digits are
 * typed. multiplicationThreeDigit generates the numbers, calls displayNumber to lay out the grid
 * and installs a submit handler that grades through combineAnswer. Each later round is preceded by
 * disableEdittext, because displayNumber only ever makes boxes visible and never hides them.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import android.app.Activity;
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

import cbse.com.cbse.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

/**
 * All per-round state lives in instance fields that multiplicationThreeDigit and displayNumber
 * overwrite at the start of each round, except carryAdditionStatus, which is static.
 */
public class MultiplicationThreeDigit extends AppCompatActivity {

    /**
     * Binds every view the drill uses and installs the focus-chaining watchers. It must run after
     * setContentView, because each findViewById looks in that layout, and before
     * multiplicationThreeDigit, which needs the arrays, imm and random set here.
     */
    private void init() {
        // The array sizes match the largest problem: a product of up to seven digits, a
        // hundreds-digit row of up to seven boxes, three carry boxes and six column-addition carry
        // boxes.
        answerFields = new EditText[7];
        layer1Fields = new EditText[7];
        layer2Fields = new EditText[6];
        layer3Fields = new EditText[5];
        carryFields = new EditText[3];
        carryAdditionFields = new EditText[6];

        // Answer boxes are addressed by index in the watchers, while combineAnswer and
        // disableEdittext walk the children of viewGroupAnswer in layout order instead.
        answerFields[0] = findViewById(R.id.multiplicationThreeDigit_et_answer0);
        answerFields[1] = findViewById(R.id.multiplicationThreeDigit_et_answer1);
        answerFields[2] = findViewById(R.id.multiplicationThreeDigit_et_answer2);
        answerFields[3] = findViewById(R.id.multiplicationThreeDigit_et_answer3);
        answerFields[4] = findViewById(R.id.multiplicationThreeDigit_et_answer4);
        answerFields[5] = findViewById(R.id.multiplicationThreeDigit_et_answer5);
        answerFields[6] = findViewById(R.id.multiplicationThreeDigit_et_answer6);


        // Judging by the carry checks in the watchers below, index i of this row pairs with
        // layer1Carries[i - 2], so indexes 0 and 1 are the two places the hundreds-digit row is
        // shifted by.
        layer1Fields[0] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number0);
        layer1Fields[1] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number1);
        layer1Fields[2] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number2);
        layer1Fields[3] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number3);
        layer1Fields[4] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number4);
        layer1Fields[5] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number5);
        layer1Fields[6] = findViewById(R.id.multiplicationThreeDigit_et_layer1_number6);

        // Index i of this row pairs with layer2Carries[i - 1], one shifted place for the
        // tens-digit row.
        layer2Fields[0] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number0);
        layer2Fields[1] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number1);
        layer2Fields[2] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number2);
        layer2Fields[3] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number3);
        layer2Fields[4] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number4);
        layer2Fields[5] = findViewById(R.id.multiplicationThreeDigit_et_layer2_number5);



        // Index i of this row pairs with layer3Carries[i], because the units-digit row is not
        // shifted.
        layer3Fields[0] = findViewById(R.id.multiplicationThreeDigit_et_layer3_number0);
        layer3Fields[1] = findViewById(R.id.multiplicationThreeDigit_et_layer3_number1);
        layer3Fields[2] = findViewById(R.id.multiplicationThreeDigit_et_layer3_number2);
        layer3Fields[3] = findViewById(R.id.multiplicationThreeDigit_et_layer3_number3);
        layer3Fields[4] = findViewById(R.id.multiplicationThreeDigit_et_layer3_number4);


        // Only three carry boxes exist, and all three partial-product rows reuse them; the
        // watchers on layer2Fields[0] and layer3Fields[0] wipe them when a new row begins.
        carryFields[0] = findViewById(R.id.multiplicationThreeDigit_et_carry1);
        carryFields[1] = findViewById(R.id.multiplicationThreeDigit_et_carry2);
        carryFields[2] = findViewById(R.id.multiplicationThreeDigit_et_carry3);

        // Box i is shown only when column i of the final addition produces a carry, as decided at
        // the end of displayNumber.
        carryAdditionFields[0] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition1);
        carryAdditionFields[1] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition2);
        carryAdditionFields[2] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition3);
        carryAdditionFields[3] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition4);
        carryAdditionFields[4] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition5);
        carryAdditionFields[5] = findViewById(R.id.multiplicationThreeDigit_et_carryAddition6);

        portion2Layout = findViewById(R.id.multiplicationTable_ll_portion2);
        layer1Layout = findViewById(R.id.multiplicationThreeDigit_ll_layer1);
        layer2Layout = findViewById(R.id.multiplicationThreeDigit_ll_layer2);
        layer3Layout = findViewById(R.id.multiplicationThreeDigit_ll_layer3);


        mainLayout = findViewById(R.id.multiplicationThreeDigit_ll_mainlayout);
        carryLayout = findViewById(R.id.multiplicationThreeDigit_ll_carry);
        answerLayout = findViewById(R.id.multiplicationThreeDigit_ll_answer);
        carryAdditionLayout = findViewById(R.id.multiplicationThreeDigit_ll_carryAddition);



        number1View = findViewById(R.id.multiplicationThreeDigit_tv_number1);
        number2View = findViewById(R.id.multiplicationThreeDigit_tv_number2);

        // These reuse the ids of answerLayout, carryLayout and the layer layouts, so each pair
        // refers to the same view, typed as ViewGroup for the child loops.
        viewGroupAnswer = findViewById(R.id.multiplicationThreeDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.multiplicationThreeDigit_ll_carry);
        viewGroupLayer1 = findViewById(R.id.multiplicationThreeDigit_ll_layer1);
        viewGroupLayer2 = findViewById(R.id.multiplicationThreeDigit_ll_layer2);
        viewGroupLayer3 = findViewById(R.id.multiplicationThreeDigit_ll_layer3);
        viewGroupCarryAddition = findViewById(R.id.multiplicationThreeDigit_ll_carryAddition);



        submitButton = findViewById(R.id.multiplicationThreeDigit_btn_submit);
        // Kept so the submit handler, the reset and the background tap can all show or hide the
        // soft keyboard.
        imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        random = new Random();

        mainLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // hideSoftInputFromWindow acts on the whole window, so the token of
                // answerFields[0] hides the keyboard whichever box has focus.
                imm.hideSoftInputFromWindow(answerFields[0].getWindowToken(), 0);
            }
        });

        // Each watcher in this chain moves focus only when its box holds exactly one character, so
        // clearing a box (length 0) never moves focus.
        layer1Fields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[0].getText().length() == 1)
                    layer1Fields[1].requestFocus();
            }
        });


        layer1Fields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[1].getText().length() == 1)
                    layer1Fields[2].requestFocus();
            }
        });


        layer1Fields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[2].getText().length()==1)

                {
                    // After the units-product digit of the hundreds row, focus goes to carry box 0
                    // only if layer1Carries[0] is positive; otherwise it goes to the next visible
                    // box in the row, or on to row 2 when the row has ended.
                    if (layer1Carries[0] > 0)
                        carryFields[0].requestFocus();
                    else if (layer1Fields[3].getVisibility() == View.VISIBLE)
                        layer1Fields[3].requestFocus();
                    else
                        layer2Fields[0].requestFocus();
                }
            }
        });


        layer1Fields[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[3].getText().length() == 1)
                {
                    // Same routing for the next place: carry box 1 when layer1Carries[1] is
                    // positive. For example, with 347 × 125 all row-1 carries are 0, so focus runs
                    // [3] to [4] and then, with [5] hidden, to layer2Fields[0].
                    if (layer1Carries[1] > 0)
                        carryFields[1].requestFocus();
                    else if (layer1Fields[4].getVisibility() == View.VISIBLE)
                        layer1Fields[4].requestFocus();
                    else
                        layer2Fields[0].requestFocus();
                }
            }
        });


        layer1Fields[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[4].getText().length() == 1)
                {

                    if (layer1Carries[2] > 0)
                        carryFields[2].requestFocus();
                    else if (layer1Fields[5].getVisibility() == View.VISIBLE)
                        layer1Fields[5].requestFocus();
                    else
                        layer2Fields[0].requestFocus();
                }
            }
        });


        layer1Fields[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[5].getText().length()==1)

                {
                    // No carry box follows this place, since only three carry boxes exist, so
                    // focus goes straight to the next visible box or to row 2.
                    if (layer1Fields[6].getVisibility() == View.VISIBLE)
                        layer1Fields[6].requestFocus();
                    else
                        layer2Fields[0].requestFocus();
                }
            }
        });

        layer1Fields[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer1Fields[6].getText().length() == 1)
                    layer2Fields[0].requestFocus();
            }
        });


        carryFields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A carry box is shared by all rows, so the watcher infers the current row from
                // which boxes are filled. If layer1Fields[3] is empty, row 1 is in progress. If
                // layer2Fields[2] is empty, row 2 is in progress. Otherwise row 3 is, and focus
                // goes to layer3Fields[1].
                if (carryFields[0].getText().length() == 1) {
                    if (layer1Fields[3].getText().length() == 1 && layer2Fields[2].getText().length() == 1)
                        layer3Fields[1].requestFocus();
                    else if (layer1Fields[3].getText().length() == 1)
                        layer2Fields[2].requestFocus();
                    else layer1Fields[3].requestFocus();
                }
            }
        });


        carryFields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryFields[1].getText().length() == 1)
                {
                    // Same inference for carry box 1, checking the next place of each row:
                    // layer1Fields[4], then layer2Fields[3], else layer3Fields[2].
                    if (layer1Fields[4].getText().length() == 1 && layer2Fields[3].getText().length() == 1)
                        layer3Fields[2].requestFocus();
                    else if (layer1Fields[4].getText().length() == 1)
                        layer2Fields[3].requestFocus();
                    else layer1Fields[4].requestFocus();
                }
            }
        });


        carryFields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryFields[2].getText().length() == 1)
                {
                    // Same inference for carry box 2, checking layer1Fields[5], then
                    // layer2Fields[4], else layer3Fields[3].
                    if (layer1Fields[5].getText().length() == 1 && layer2Fields[4].getText().length() == 1)
                        layer3Fields[3].requestFocus();
                    else if (layer1Fields[5].getText().length() == 1)
                        layer2Fields[4].requestFocus();
                    else layer1Fields[5].requestFocus();
                }
            }
        });

        layer2Fields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit at the start of row 2 wipes the carries written for row 1. The
                // resulting empty text triggers the carry watchers, but their one-character check
                // keeps focus where it is.
                carryFields[0].setText("");
                carryFields[1].setText("");
                carryFields[2].setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer2Fields[0].getText().length() == 1)
                    layer2Fields[1].requestFocus();
            }
        });


        layer2Fields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Fields[1].getText().length() == 1)
                {
                    // Example 347 × 125: layer2Carries[0] = 1, so after this box focus jumps to
                    // carry box 0. That watcher sees layer1Fields[3] filled and layer2Fields[2]
                    // empty and returns focus to layer2Fields[2].
                    if (layer2Carries[0] > 0)
                        carryFields[0].requestFocus();
                    else if (layer2Fields[2].getVisibility() == View.VISIBLE)
                        layer2Fields[2].requestFocus();
                    else
                        layer3Fields[0].requestFocus();
                }

            }
        });


        layer2Fields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Fields[2].getText().length() == 1)
                {
                    if (layer2Carries[1] > 0)
                        carryFields[1].requestFocus();
                    else if (layer2Fields[3].getVisibility() == View.VISIBLE)
                        layer2Fields[3].requestFocus();
                    else
                        layer3Fields[0].requestFocus();
                }

            }
        });


        layer2Fields[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Fields[3].getText().length() == 1)
                {
                    if (layer2Carries[2] > 0)
                        carryFields[2].requestFocus();
                    else if (layer2Fields[4].getVisibility() == View.VISIBLE)
                        layer2Fields[4].requestFocus();
                    else
                        layer3Fields[0].requestFocus();
                }

            }
        });


        layer2Fields[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Fields[4].getText().length() == 1)
                {
                    if (layer2Fields[5].getVisibility() == View.VISIBLE)
                        layer2Fields[5].requestFocus();
                    else
                        layer3Fields[0].requestFocus();
                }

            }
        });


        layer2Fields[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Fields[5].getText().length()==1)

                    layer3Fields[0].requestFocus();
            }
        });

        layer3Fields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Starting row 3 likewise wipes the carries left from row 2 before the learner
                // writes row 3's own.
                carryFields[0].setText("");
                carryFields[1].setText("");
                carryFields[2].setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer3Fields[0].getText().length() == 1) {
                    // When row 3's units digit is entered, a positive layer3Carries[0] sends focus
                    // to carry box 0. With row 1 and row 2 boxes filled, that watcher then sends
                    // focus on to layer3Fields[1]. The last row hands focus to the answer row
                    // rather than to another partial-product row.
                    if (layer3Carries[0] > 0)
                        carryFields[0].requestFocus();
                    else if (layer3Fields[1].getVisibility() == View.VISIBLE)
                        layer3Fields[1].requestFocus();
                    else {
                        answerFields[0].requestFocus();
                    }
                }
            }
        });


        layer3Fields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer3Fields[1].getText().length() == 1) {
                    if (layer3Carries[1] > 0)
                        carryFields[1].requestFocus();
                    else if (layer3Fields[2].getVisibility() == View.VISIBLE)
                        layer3Fields[2].requestFocus();
                    else {
                        answerFields[0].requestFocus();
                    }
                }
            }
        });


        layer3Fields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer3Fields[2].getText().length() == 1) {
                    if (layer3Carries[2] > 0)
                        carryFields[2].requestFocus();
                    else if (layer3Fields[3].getVisibility() == View.VISIBLE)
                        layer3Fields[3].requestFocus();
                    else {
                        answerFields[0].requestFocus();
                    }
                }
            }
        });


        layer3Fields[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The fourth box of row 3 has no carry box after it, so it goes straight to the
                // fifth box when shown, or to the answer row.
                if (layer3Fields[3].getText().length() == 1)

                    if (layer3Fields[4].getVisibility() == View.VISIBLE)
                        layer3Fields[4].requestFocus();
                    else {
                        answerFields[0].requestFocus();
                    }
            }
        });


        layer3Fields[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (layer3Fields[4].getText().length() == 1)

                        answerFields[0].requestFocus();

            }
        });


        answerFields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The carry-addition row appears only once the learner starts the answer row, and
                // only if displayNumber found a column carry. This runs on every edit of this box,
                // including when it is cleared.
                if (carryAdditionStatus)
                    carryAdditionLayout.setVisibility(View.VISIBLE);
                if (answerFields[0].getText().length() == 1) {
                    // Answer box i is followed by carry-addition box i when that column carries,
                    // otherwise by answer box i + 1. answerFields[6] has no watcher because it is
                    // the last box.
                    if (carryAdditionFields[0].getVisibility() == View.VISIBLE)
                        carryAdditionFields[0].requestFocus();
                    else
                        answerFields[1].requestFocus();
                }
            }
        });


        answerFields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerFields[1].getText().length() == 1) {
                    if (carryAdditionFields[1].getVisibility() == View.VISIBLE)
                        carryAdditionFields[1].requestFocus();
                    else
                        answerFields[2].requestFocus();
                }
            }
        });


        answerFields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerFields[2].getText().length() == 1) {
                    if (carryAdditionFields[2].getVisibility() == View.VISIBLE)
                        carryAdditionFields[2].requestFocus();
                    else
                        answerFields[3].requestFocus();
                }
            }
        });


        answerFields[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerFields[3].getText().length() == 1) {
                    if (carryAdditionFields[3].getVisibility() == View.VISIBLE)
                        carryAdditionFields[3].requestFocus();
                    else
                        answerFields[4].requestFocus();
                }
            }
        });


        answerFields[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerFields[4].getText().length() == 1) {
                    if (carryAdditionFields[4].getVisibility() == View.VISIBLE)
                        carryAdditionFields[4].requestFocus();
                    else
                        answerFields[5].requestFocus();
                }
            }
        });


        answerFields[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerFields[5].getText().length()==1)
                {
                    if (carryAdditionFields[5].getVisibility() == View.VISIBLE)
                        carryAdditionFields[5].requestFocus();
                    else
                        answerFields[6].requestFocus();
                }
            }
        });

        carryAdditionFields[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each carry-addition box hands focus to the answer box one place further along,
                // for example box 2 to answerFields[3].
                if (carryAdditionFields[0].getText().length() == 1)
                    answerFields[1].requestFocus();
            }
        });


        carryAdditionFields[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionFields[1].getText().length() == 1)
                    answerFields[2].requestFocus();
            }
        });


        carryAdditionFields[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionFields[2].getText().length() == 1)
                    answerFields[3].requestFocus();
            }
        });


        carryAdditionFields[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionFields[3].getText().length() == 1)
                    answerFields[4].requestFocus();
            }
        });


        carryAdditionFields[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionFields[4].getText().length() == 1)
                    answerFields[5].requestFocus();
            }
        });


        carryAdditionFields[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryAdditionFields[5].getText().length() == 1)
                    answerFields[6].requestFocus();
            }
        });

    }

    /**
     * Starts one round. type is final so the submit and NEXT listeners can capture it and replay
     * the same kind of problem. displayNumber reads the field type instead, so both must hold the
     * same value, as onCreate ensures.
     */
    final void multiplicationThreeDigit(final int type) {
        // This focus is temporary: displayNumber ends by moving focus to layer1Fields[0].
        answerFields[0].requestFocus();
        imm.showSoftInput(answerFields[0], InputMethodManager.SHOW_IMPLICIT);

        // Type 32 gives number1 in 100..998 (three digits), and type 33 gives 1000..9998 (four
        // digits). Any other value leaves number1 as it was.
        if (type == MULTIPLICATION_THREE_DIGIT_BY_TWO_DIGIT)
            number1 = generateRandomNumber(100, 899);
        else if (type == MULTIPLICATION_THREE_DIGIT_BY_THREE_DIGIT)
            number1 = generateRandomNumber(1000, 8999);

        // number2 is always three digits, 100..998, so its hundreds digit is never 0 and
        // partialProduct1 is never 0.
        number2 = generateRandomNumber(100, 899);

        // Four places cover the longest number1; number2 always leaves digits2[3] as 0.
        digits1 = new int[4];
        digits2 = new int[4];

        workingNumber1 = number1;
        workingNumber2 = number2;


        for (int place = 0; place < 4; place++) {
            // Digits are stored least significant first. For example, 347 becomes {7, 4, 3, 0} and
            // 125 becomes {5, 2, 1, 0}.
            digits1[place] = workingNumber1 % 10;
            digits2[place] = workingNumber2 % 10;

            workingNumber1 /= 10;
            workingNumber2 /= 10;
        }
        // The largest product is 9998 × 998 = 9,978,004, seven digits, which fits an int and the
        // seven answer boxes.
        product = number1 * number2;

        // It must run after digits1, digits2 and product are set, because it derives every carry
        // and box count from them.
        displayNumber();


        // Each round installs a fresh listener that replaces the previous one. setOnClickListener
        // also makes the button clickable again, which undoes the setClickable(false) from the last
        // answer.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                imm.hideSoftInputFromWindow(answerFields[0].getWindowToken(), 0);
                // Sets userAnswer and colours wrong answer digits red before the comparison below
                // uses userAnswer.
                combineAnswer();

                if (product == userAnswer) {

                    // This message is not stored in snackbar, so the styling at the end of the
                    // else branch does not apply to it.
                    Snackbar.make(mainLayout, "RIGHT", Snackbar.LENGTH_LONG).show();
                    // One tap queues one next problem.
                    submitButton.setClickable(false);
                    // The Handler is created on the UI thread inside onClick and uses that
                    // thread's looper. The next round therefore starts there after a 1000 ms
                    // pause, with the reset first so old boxes are hidden before displayNumber
                    // shows new ones.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            multiplicationThreeDigit(type);
                        }
                    }, 1000);
                } else {
                    // -1 means every visible answer box was empty. Only a prompt is shown: the
                    // button stays clickable and no box is locked, so the learner can still fill
                    // in an answer.
                    if (userAnswer == -1)
                        snackbar = Snackbar.make(mainLayout, "Please Enter Some Value", Snackbar.LENGTH_SHORT);
                    else {
                        // For a wrong answer, the button is locked, and so are the visible carry
                        // and answer boxes, so the red digits stay as marked; the partial-product
                        // rows stay editable. disableEdittext re-enables exactly these boxes.
                        submitButton.setClickable(false);
                        int childCount;
                        childCount = viewGroupCarry.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View v = viewGroupCarry.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText editText = (EditText) v;
                                if (editText.getVisibility() == View.VISIBLE)
                                    editText.setEnabled(false);
                            }
                        }

                        childCount = viewGroupAnswer.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View v = viewGroupAnswer.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText editText = (EditText) v;
                                if (editText.getVisibility() == View.VISIBLE)
                                    editText.setEnabled(false);
                            }
                        }

                        // LENGTH_INDEFINITE keeps the correct answer on screen until NEXT is
                        // tapped, which resets the grid and starts a round of the same type.
                        snackbar = Snackbar.make(mainLayout, "Answer=" + product, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                disableEdittext();
                                multiplicationThreeDigit(type);
                            }
                        });
                    }

                    // Both branches above assign snackbar, so the styling here always acts on the
                    // message just built.
                    View snackBarView = snackbar.getView();
                    TextView tv = snackBarView.findViewById(R.id.snackbar_text);
                    tv.setTextSize(16);
                    snackbar.setActionTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
    }

    /**
     * Returns a value from lowerLimit up to lowerLimit + count - 1; count is the number of
     * possible values, not an upper bound.
     */
    private int generateRandomNumber(int lowerLimit, int count) {
        // nextInt(count) returns a value in [0, count), so the result lies in
        // [lowerLimit, lowerLimit + count - 1]. For example, (100, 899) gives 100..998 and
        // (1000, 8999) gives 1000..9998.
        return random.nextInt(count) + lowerLimit;
    }

    /**
     * Reads the learner's answer from the visible boxes in layout order, marks each digit that
     * differs from product, and leaves the parsed number in userAnswer, or -1 when nothing was
     * typed.
     */
    public void combineAnswer() {
        expectedAnswer = String.valueOf(product);
        answerString = new String();

        int childCount = viewGroupAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                // Empty boxes add nothing, so an answer with a gap yields fewer digits. For
                // example, 43375 with the middle box empty gives "4375", which cannot equal the
                // product.
                if (editText.getVisibility() == View.VISIBLE)
                    answerString += editText.getText();
            }
        }
        // When every visible box is empty, nothing is graded or coloured.
        if (answerString.trim().length() != 0) {

            int len = 0;
            int currentValue = -1;
            childCount = viewGroupAnswer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroupAnswer.getChildAt(i);
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    if (editText.getVisibility() == View.VISIBLE) {
                        // An empty field counts as -1, which matches no digit, so it turns red.
                        if (editText.getText().length() > 0)
                            currentValue = Integer.parseInt(String.valueOf(editText.getText()));
                        else
                            currentValue = -1;
                        // len counts only visible boxes, and displayNumber shows exactly as many
                        // as product has digits. So len indexes expectedAnswer left to right. For
                        // 43375, a typed 4, 3, 3, 8, 5 turns only the fourth box red.
                        if (currentValue != Integer.parseInt(String.valueOf(expectedAnswer.charAt(len))))
                            editText.setTextColor(Color.RED);
                        len++;
                    }
                }
            }
            // Parsed from the concatenated digits; the submit handler compares this with product.
            userAnswer = Integer.parseInt(answerString);
        } else
            userAnswer = -1;


    }

    /**
     * Despite its name, it resets the whole grid for the next round. It clears every box,
     * re-enables and recolours the answer and carry boxes locked after a wrong answer, and hides
     * everything.
     */
    public void disableEdittext() {
        imm.hideSoftInputFromWindow(answerFields[0].getWindowToken(), 0);
        int childCount = viewGroupAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                // Clearing the text fires the watchers. Boxes left empty never move focus, while
                // the row-start watchers clear the carry boxes again.
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                // INVISIBLE rather than GONE, so hidden boxes keep their place in the layout and
                // the visible ones stay aligned in columns.
                editText.setVisibility(View.INVISIBLE);
            }
        }
        childCount = viewGroupCarry.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupCarry.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.INVISIBLE);
            }
        }
        // Layer boxes are never disabled or recoloured elsewhere, so only their text and
        // visibility are reset.
        childCount = viewGroupLayer1.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupLayer1.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }
        childCount = viewGroupLayer2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupLayer2.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }
        childCount = viewGroupLayer3.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupLayer3.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }

        childCount = viewGroupCarryAddition.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupCarryAddition.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }
        // This runs after answerFields[0] has been cleared. That clear fires its watcher, which
        // re-shows this layout while carryAdditionStatus is still true. Hiding it and resetting
        // the flag last leaves the row hidden for the next round.
        carryAdditionLayout.setVisibility(View.GONE);
        carryAdditionStatus = false;
    }

    /**
     * Shows the two numbers and works out the carries for each partial-product row. It then
     * reveals the answer, carry and row boxes needed, and finds which columns of the final
     * addition carry. The grid must already be reset, because boxes are only ever made visible
     * here.
     */
    public void displayNumber() {
        number1View.setText(String.valueOf(number1));
        number2View.setText(String.valueOf(number2));

        // Fresh arrays start every carry at 0, so carries past maxLoopCount read as 0 in the
        // visibility checks and watchers.
        layer1Carries = new int[3];
        layer2Carries = new int[3];
        layer3Carries = new int[3];
        // Type 32 has a three-digit number1, so only its first two places produce a carry box;
        // type 33 uses three.
        int maxLoopCount = type == MULTIPLICATION_THREE_DIGIT_BY_TWO_DIGIT ? 2 : 3;

        // Carries for each partial-product row, one row per digit of the second number
        for (int i = 0; i < maxLoopCount; i++) {
            // Row 1 multiplies by the hundreds digit digits2[2]. Each carry is (this product plus
            // the previous carry) / 10. For 347 × 125, digits2[2] = 1, so the carries are {0, 0}.
            workingNumber1 = digits1[i] * digits2[2];
            layer1Carries[i] = workingNumber1 / 10;
            if (i != 0)
                layer1Carries[i] = (workingNumber1 + layer1Carries[i - 1]) / 10;
        }

        for (int i = 0; i < maxLoopCount; i++) {
            // Row 2 uses the tens digit. For 347 × 125: 7 × 2 = 14 gives carry 1, then (4 × 2 + 1)
            // / 10 = 0, so the carries are {1, 0}.
            workingNumber1 = digits1[i] * digits2[1];

            layer2Carries[i] = workingNumber1 / 10;
            if (i != 0)
                layer2Carries[i] = (workingNumber1 + layer2Carries[i - 1]) / 10;
        }

        for (int i = 0; i < maxLoopCount; i++) {
            // Row 3 uses the units digit. For 347 × 125: 7 × 5 = 35 gives 3, then (4 × 5 + 3) / 10
            // = 2, so the carries are {3, 2}.
            workingNumber1 = digits1[i] * digits2[0];

            layer3Carries[i] = workingNumber1 / 10;
            if (i != 0)
                layer3Carries[i] = (workingNumber1 + layer3Carries[i - 1]) / 10;
        }

        // One answer box per product digit; 43375 shows boxes 0 to 4.
        for (int i = 0; i < String.valueOf(product).length(); i++)
            answerFields[i].setVisibility(View.VISIBLE);

        // A carry box is shown if any row needs it at that place. For 347 × 125, 7 × 5 = 35 needs
        // box 0, and 4 × 5 + 3 = 23 needs box 1.
        if (digits1[0] * digits2[0] > 9 || digits1[0] * digits2[1] > 9 || digits1[0] * digits2[2] > 9)
            carryFields[0].setVisibility(View.VISIBLE);
        if (digits1[1] * digits2[0] + layer3Carries[0] > 9 || digits1[1] * digits2[1] + layer2Carries[0] > 9
                || digits1[1] * digits2[2] + layer1Carries[0] > 9)
            carryFields[1].setVisibility(View.VISIBLE);

        // The third carry box is considered only for type 33.
        if (type == MULTIPLICATION_THREE_DIGIT_BY_THREE_DIGIT) {
            if (digits1[2] * digits2[0] + layer3Carries[1] > 9 || digits1[2] * digits2[1] + layer2Carries[1] > 9
                    || digits1[2] * digits2[2] + layer1Carries[1] > 9)
                carryFields[2].setVisibility(View.VISIBLE);
        }


        portion2Layout.setVisibility(View.VISIBLE);

        // Row 1 is the hundreds-digit product, row 2 the tens and row 3 the units. For 347 × 125
        // these are 347, 694 and 1735.
        partialProduct1 = number1 * digits2[2];
        partialProduct2 = number1 * digits2[1];
        partialProduct3 = number1 * digits2[0];

        // Shows the product's digits plus the two shifted places. 347 shows boxes 0 to 4, and the
        // largest, 89982 (9998 × 9), shows all seven.
        for (int i = 0; i <= String.valueOf(partialProduct1).length() + 1; i++)
            layer1Fields[i].setVisibility(View.VISIBLE);

        // Shows the digits plus one shifted place. A tens digit of 0 makes the product 0, so the
        // width of number1 is used instead, giving len(number1) + 1 boxes. 694 shows four boxes.
        for (int i = 0; partialProduct2 == 0 ? i <= String.valueOf(number1).length() : i <= String.valueOf(partialProduct2).length(); i++)
            layer2Fields[i].setVisibility(View.VISIBLE);

        // Shows the digits only, or len(number1) boxes when the units digit is 0. 1735 shows four
        // boxes.
        for (int i = 0; partialProduct3 == 0 ? i < String.valueOf(number1).length() : i < String.valueOf(partialProduct3).length(); i++)
            layer3Fields[i].setVisibility(View.VISIBLE);

        // Shift the partial products to their place values before adding them up
        partialProduct1 = Integer.parseInt(String.valueOf(partialProduct1) + "00");
        partialProduct2 = Integer.parseInt(String.valueOf(partialProduct2) + "0");

        // Width of the shifted row-1 product, which bounds the addition columns checked below.
        // 34700 gives 5.
        digitCount = String.valueOf(partialProduct1).length();

        // digits1 and digits2 are reused here, so from now on they hold digits of the shifted
        // partial products rather than of number1 and number2.
        digits1 = new int[7];
        digits2 = new int[7];
        digits3 = new int[7];
        additionCarries = new int[7];

        additionCarries[0] = 0;

        // Example: 34700 becomes {0,0,7,4,3,0,0}, 6940 becomes {0,4,9,6,0,0,0} and 1735 becomes
        // {5,3,7,1,0,0,0}.
        for (int i = 0; i < 7; i++) {
            digits1[i] = partialProduct1 % 10;
            digits2[i] = partialProduct2 % 10;
            digits3[i] = partialProduct3 % 10;

            partialProduct1 /= 10;
            partialProduct2 /= 10;
            partialProduct3 /= 10;
        }

        // Checks columns 0 to digitCount - 2. A carry out of the top column would only lengthen
        // the answer, which already has its own box.
        for (int i = 0; i < digitCount - 1; i++) {

            // For the example, column 2 sums 7 + 9 + 7 = 23 and column 3 sums 4 + 6 + 1 + 2 = 13.
            // Carry-addition boxes 2 and 3 are shown, and the total 34700 + 6940 + 1735 = 43375
            // matches the product.
            if ((digits1[i] + digits2[i] + digits3[i] + additionCarries[i]) > 9) {
                carryAdditionStatus = true;
                carryAdditionFields[i].setVisibility(View.VISIBLE);
            }
            // The guard keeps i + 1 inside the seven-slot array; with at most seven columns the
            // loop stops at i = 5 anyway.
            if (i != 6)
                additionCarries[i + 1] = (digits1[i] + digits2[i] + digits3[i] + additionCarries[i]) / 10;
        }

        // Work begins with the row-1 boxes, overriding the focus set on answerFields[0] at the
        // start of the round.
        layer1Fields[0].requestFocus();

    }

    /**
     * Compared with the intent extra "id": 33 gives a four-digit first number and three carry
     * places, and 32 gives a three-digit first number and two.
     */
    private static final int MULTIPLICATION_THREE_DIGIT_BY_THREE_DIGIT = 33;
    private static final int MULTIPLICATION_THREE_DIGIT_BY_TWO_DIGIT = 32;

    /**
     * Set by displayNumber from the shifted row-1 product.
     */
    int digitCount;

    public Random random;
    public InputMethodManager imm;
    public ViewGroup viewGroupCarry, viewGroupAnswer, viewGroupLayer1, viewGroupLayer2,
            viewGroupLayer3, viewGroupCarryAddition;
    /**
     * workingNumber1 is scratch space shared by the digit split and the carry loops. userAnswer is
     * -1 when no answer was typed. type holds the problem code for displayNumber.
     */
    int product, number1, number2, workingNumber1, workingNumber2, userAnswer,
            partialProduct1, partialProduct2, partialProduct3, type;
    EditText[] answerFields;

    EditText[] layer1Fields;

    EditText[] layer2Fields;
    EditText[] layer3Fields;
    EditText[] carryFields;
    EditText[] carryAdditionFields;
    LinearLayout portion2Layout;
    /**
     * digits1 and digits2 hold the digits of number1 and number2 until displayNumber reuses them
     * for the partial products; digits3 only ever holds row 3.
     */
    int[] digits1, digits2, digits3, layer1Carries, layer2Carries, layer3Carries, additionCarries;
    LinearLayout layer1Layout, layer2Layout, layer3Layout;
    TextView number1View, number2View;

    LinearLayout mainLayout, carryLayout, answerLayout, carryAdditionLayout;
    String answerString, expectedAnswer;

    /**
     * Static, so it is shared by every instance of this activity. displayNumber sets it, the
     * answerFields[0] watcher reads it, and disableEdittext clears it.
     */
    public static boolean carryAdditionStatus;
    Snackbar snackbar;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, whose findViewById calls search it.
        setContentView(R.layout.activity_multiplication_three_digit);
        init();
        // The field type is set before the first round because displayNumber reads the field, not
        // the method parameter.
        type = getIntent().getExtras().getInt("id");
        // The first round skips disableEdittext, so the boxes start in whatever visibility the
        // layout gives them.
        multiplicationThreeDigit(type);

    }
}
