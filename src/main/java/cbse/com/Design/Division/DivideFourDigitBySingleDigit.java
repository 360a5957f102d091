/*
 * Runs a long-division drill: a random four-digit dividend is divided by a random one-digit
 * divisor, and the learner types the quotient, the working rows and the remainder into input
 * fields. onCreate builds the views through init, reads a mode from the launching intent and calls
 * generateProblem. generateProblem draws a pair that fits the mode, splits the dividend into
 * digits and lets displayNumber hide the fields this problem does not need. TextWatchers installed
 * by init move focus from field to field as digits arrive, returning to the quotient after each
 * working row. The submit listener reads the quotient and has combineRemainder grade and assemble
 * the remainder, then shows a result dialog. A right answer, or the snackbar's NEXT action, clears
 * the board with disableEdittext before the next generateProblem.
 */
package cbse.com.Design.Division;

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
 * Every method shares the current problem through int fields. generateProblem writes divisor,
 * dividend, dividendDigits, quotient and remainder. The submit listener and combineRemainder then
 * write enteredQuotient, enteredRemainder and answerDigits and compare them with those values.
 */
public class DivideFourDigitBySingleDigit extends BaseActivity {

    /**
     * portion1Layout is the only one of these whose visibility the code changes: displayNumber
     * shows it and disableEdittext sets it GONE. mainLayout also anchors the answer snackbar and
     * catches background taps that close the keyboard.
     */
    LinearLayout mainLayout,portion1Layout, portion2Layout,portion3Layout, remainderPortionLayout;
    /**
     * Row containers whose children disableEdittext walks to clear and re-show every EditText.
     * combineRemainder and the submit listener also scan remainderLayout by child index, so both
     * depend on its children running left to right in digit order.
     */
    ViewGroup layer1Layout,layer2Layout,layer3Layout, layer4Layout,layer5Layout, layer6Layout, layer7Layout,
    remainderLayout;
    /**
     * Show the current divisor and dividend; displayNumber sets their text.
     */
    TextView divisorView, dividendView;
    /**
     * One field holds the whole quotient; its watcher sends focus out to the working rows after
     * each new digit.
     */
    EditText quotientInput;
    /**
     * Each array holds one row's fields by index, sized in init to 2 or 3. For rows 3 to 7 and the
     * remainder, index 0 is the field displayNumber hides when a leading part of the dividend
     * divides exactly. In row 1 it hides index 1 instead.
     */
    EditText[] layer1Inputs, layer2Inputs, layer3Inputs, layer4Inputs, layer5Inputs, layer6Inputs, layer7Inputs,
            remainderInputs;
    /**
     * Its click listener is replaced on every generateProblem call, which also makes the button
     * clickable again.
     */
    Button submitButton;

    /**
     * enteredQuotient and enteredRemainder use -1 for an empty answer. The quotient is at least
     * 111 (1000 / 9) and the remainder at least 0, so that marker never equals a real answer.
     * questionId holds the mode read from the intent, and dividendRemaining is scratch for the
     * digit split.
     */
    int divisor, dividend, dividendRemaining, quotient,enteredQuotient, remainder,enteredRemainder, questionId;
    /**
     * Digits of dividend, least significant first: for 4837 it holds {7, 3, 8, 4}, so index 3 is
     * the leading digit.
     */
    int[] dividendDigits;
    /**
     * remainderText is the expected remainder as a string, for digit-by-digit checks. answerDigits
     * is the remainder as assembled from the visible fields in combineRemainder.
     */
    String remainderText, answerDigits;
    /**
     * Created once in init and used for every divisor and dividend draw.
     */
    Random random;


    /**
     * Replaced with a new Dialog on each submit; the delayed runnables dismiss whatever this field
     * holds at the moment they run.
     */
    public Dialog dialog;
    /**
     * Built after a wrong answer to show the correct values. It uses LENGTH_INDEFINITE, so it
     * stays up until its NEXT action is tapped, which dismisses it.
     */
    Snackbar answerSnackbar;
    /**
     * Obtained in init from the input method system service; the background tap uses it to close
     * the soft keyboard.
     */
    InputMethodManager inputMethodManager;

    /**
     * Shapes the working for the current problem from the leading parts of the dividend, then
     * shows the numbers. It must run after generateProblem fills dividendDigits, divisor and
     * dividend. It only ever hides fields, so hiding left over from a previous problem is undone
     * only by disableEdittext. Example, 4837 ÷ 4: the leading digit 4 ≥ 4, so portion1 shows and
     * layer1Inputs[1] goes. 4 % 4 == 0 hides index 0 of rows 3 and 4. 48 % 4 == 0 hides index 0 of
     * rows 5 and 6. 483 % 4 == 3 keeps row 7's and the remainder's first field.
     */
    private void displayNumber() {

        //Display number of layers based on condition
        if(dividendDigits[3] >=divisor){
            //make portion1Layout visible only when the first digit is at least the divisor
            portion1Layout.setVisibility(View.VISIBLE);
            // GONE, unlike INVISIBLE, takes no space, and it makes layer1Inputs[0]'s watcher pass
            // focus to layer2Inputs[0] instead of to this field.
            layer1Inputs[1].setVisibility(View.GONE);
            // The digit is never negative, so <= 0 holds only for an exact division. The quotient
            // watcher then starts row 3 at layer3Inputs[1], because index 0 is no longer VISIBLE.
            if(dividendDigits[3] %divisor<=0){
                //make 3[0], 4[0] invisible when the first digit is completely divisible
                layer3Inputs[0].setVisibility(View.INVISIBLE);
                layer4Inputs[0].setVisibility(View.INVISIBLE);
            }
            }

        // dividend / 100 is the first two digits (4837 gives 48). INVISIBLE, unlike GONE, keeps
        // the field's space in its row.
        if((dividend/100)%divisor==0){
            //make 5[0], 6[0] invisible when the first two digits are completely divisible
            layer5Inputs[0].setVisibility(View.INVISIBLE);
            layer6Inputs[0].setVisibility(View.INVISIBLE);
        }
        // dividend / 10 is the first three digits (4837 gives 483). Hiding remainderInputs[0] also
        // leaves it out of combineRemainder's scan, which reads only VISIBLE fields, and makes the
        // remainderInputs[1] watcher close the keyboard instead of moving on.
        if((dividend/10)%divisor==0){
            //make 7[0], remainder[0] invisible when the first three digits are completely divisible
            layer7Inputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[0].setVisibility(View.INVISIBLE);
        }

        //set view values
        divisorView.setText(String.valueOf(divisor));
        dividendView.setText(String.valueOf(dividend));

        //first enable focus on a quotient field
        quotientInput.requestFocus();

        //and show the keyboard for it
        showKeyboard(quotientInput);
    }

    /**
     * Returns a value from startingFrom to startingFrom + count - 1. count must be positive or
     * nextInt throws IllegalArgumentException.
     */
    private int generateRandomNumber(int startingFrom,int count){

        // generateProblem calls this with (1, 9) for the divisor, giving 1..9, and with (1000,
        // 8999) for the dividend, giving 1000..9998.
        return random.nextInt(count)+ startingFrom;
    }

    /**
     * Grades the remainder fields, builds enteredRemainder from them and also marks a wrong
     * quotient. It reads enteredQuotient, so the submit listener parses that first; it is only
     * called when the quotient field is not empty. Example with remainder 3 and the last visible
     * field holding 3: a blank field to its left yields "3", a 0 yields "03" and still parses to
     * 3, and a 1 turns red and yields 13.
     */
    public void combineRemainder() {
        //Variables
        int difference, last = -1;

        //combine remainder into single string
        answerDigits = new String();
        //get string value of remainder
        remainderText = String.valueOf(remainder);
        //get first child index depending on remainder value
        int childIndex = remainderLayout.getChildCount() - remainderText.length();
        // childIndex right-aligns the comparison: the last remainderText.length() children are
        // matched to the digits from left to right. With a divisor of at most 9 the remainder is
        // one digit, so only the last child is matched.
        int remainderTextIndex = 0;

        //navigate remainder layout
        for (int i = childIndex, len = remainderLayout.getChildCount(); i < len; i++) {
            //Get each children
            View child = remainderLayout.getChildAt(i);
            // Children that are not EditTexts are skipped and do not advance remainderTextIndex.
            if (child instanceof EditText) {
                //if editText visible
                EditText foreachEditText = (EditText) child;
                if (foreachEditText.getVisibility() == View.VISIBLE) {

                    // A blank field leaves last at its earlier value, -1 if nothing was read yet.
                    // -1 minus any expected digit 0..9 is nonzero, so a blank is marked red.
                    if (foreachEditText.getText().length() > 0)
                        last = Integer.parseInt(String.valueOf(foreachEditText.getText()));

                    //check whether digits entered are correct or not
                    difference = last - Integer.parseInt(String.valueOf(remainderText.charAt(remainderTextIndex)));

                    //if incorrect then set color to red
                    if (difference != 0) {
                        // Only wrong digits are recoloured here; disableEdittext restores
                        // answer_blue for the next problem.
                        foreachEditText.setTextColor(Color.RED);
                    }

                    //and increment index
                    remainderTextIndex++;

                    //and finally add numbers in a single string
                    answerDigits += foreachEditText.getText();
                }
            }
        }
        // The visible fields left of these go in front of the remainder, right to left, once the
        // fields above hold its width, so an extra digit makes it wrong and turns red, while a 0
        // passes as a leading zero. A shorter answer is wrong anyway and gets none, so no digit
        // slides into an empty field.
        for (int i = childIndex - 1; i >= 0; i--) {
            // Walks leftwards from the field just left of the matched ones, so each prefix is
            // prepended in reading order.
            View child = remainderLayout.getChildAt(i);
            if (child instanceof EditText && child.getVisibility() == View.VISIBLE) {
                EditText foreachEditText = (EditText) child;
                if (foreachEditText.getText().length() > 0 && Integer.parseInt(String.valueOf(foreachEditText.getText())) != 0)
                    foreachEditText.setTextColor(Color.RED);
                if (answerDigits.length() >= remainderText.length())
                    answerDigits = foreachEditText.getText() + answerDigits;
            }
        }
        //check whether quotient is correct or not
        if (enteredQuotient != quotient) {
            //if its not correct then disable editing and make it red
            quotientInput.setTextColor(Color.RED);
            // The quotient stays disabled until disableEdittext re-enables it for the next
            // problem.
            quotientInput.setEnabled(false);
        }

        //if remainder is empty then set it to -1
        if (answerDigits.trim().length() != 0)
            enteredRemainder = Integer.parseInt(answerDigits);
        else
            enteredRemainder = -1;
    }


    /**
     * Returns the board to its blank state between problems. It clears and re-shows every EditText
     * in the seven rows and the remainder row, re-enables the quotient and remainder fields,
     * restores their answer_blue colour and hides portion1Layout. It must run before
     * generateProblem, so that displayNumber starts with every field VISIBLE. The submit button is
     * not touched here; it becomes clickable again when generateProblem sets its listener.
     */
    public void disableEdittext() {

        //hide the keyboard
        hideKeyboard(quotientInput);

        //reset all value
        quotientInput.setText("");
        // Clearing the quotient just above fires its watcher with shorter text, which only keeps
        // focus on the quotient. Both callers reach this with a non-empty quotient.
        portion1Layout.setVisibility(View.GONE);
        //enable all edittext field
        quotientInput.setEnabled(true);
        quotientInput.setTextColor(getResources().getColor(R.color.answer_blue));


        //layer1
        int childCount = layer1Layout.getChildCount();
        // Row fields are never recoloured or disabled anywhere, so only their text and visibility
        // are reset. Clearing the text fires their watchers, but at length 0 none of them moves
        // focus.
        for (int i = 0; i < childCount; i++) {
            View v = layer1Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }



        //layer2
        int childCountLayer2 = layer2Layout.getChildCount();
        for (int i = 0; i < childCountLayer2; i++) {
            View v = layer2Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }

        //layer3
        int childCountLayer3 = layer3Layout.getChildCount();
        for (int i = 0; i < childCountLayer3; i++) {
            View v = layer3Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }

        //layer4
        int childCountLayer4 = layer4Layout.getChildCount();
        for (int i = 0; i < childCountLayer4; i++) {
            View v = layer4Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }

        //layer5
        int childCountLayer5 = layer5Layout.getChildCount();
        for (int i = 0; i < childCountLayer5; i++) {
            View v = layer5Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }

        //layer6
        int childCountLayer6 = layer6Layout.getChildCount();
        for (int i = 0; i < childCountLayer6; i++) {
            View v = layer6Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }

        //layer7
        int childCountLayer7 = layer7Layout.getChildCount();
        for (int i = 0; i < childCountLayer7; i++) {
            View v = layer7Layout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }


        //remainder layout
        int remainderChildCount = remainderLayout.getChildCount();
        // Unlike the row fields, remainder fields are disabled by a wrong submission and may be
        // turned red by combineRemainder, so they also get their enabled state and colour back.
        for (int i = 0; i < remainderChildCount; i++) {
            View v = remainderLayout.getChildAt(i);
            if (v instanceof EditText) {
                EditText foreachEditText = (EditText) v;

                //turn edittext field into normal state
                foreachEditText.setText("");
                foreachEditText.setEnabled(true);
                foreachEditText.setTextColor(getResources().getColor(R.color.answer_blue));
                foreachEditText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds every view by id, sizes the per-row field arrays and installs the focus-chaining
     * TextWatchers. It must run once, after setContentView and before generateProblem, because
     * displayNumber and all the listeners dereference these fields. remainderLayout and
     * remainderPortionLayout are looked up by the same id, so they refer to the same view.
     */
    void init() {

        //Array of Edittext
        layer1Inputs = new EditText[2];
        layer2Inputs = new EditText[2];
        layer3Inputs = new EditText[2];
        layer4Inputs = new EditText[3];
        layer5Inputs = new EditText[2];
        layer6Inputs = new EditText[3];
        layer7Inputs = new EditText[2];

        remainderInputs = new EditText[2];

        //Id intialisation
        divisorView = findViewById(R.id.divideFourDigitBySingleDigit_tv_divisor);
        dividendView = findViewById(R.id.divideFourDigitBySingleDigit_tv_dividend);

        quotientInput = findViewById(R.id.divideFourDigitBySingleDigit_et_quotient);
        layer1Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer1_number0);
        layer1Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer1_number1);

        layer2Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer2_number0);
        layer2Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer2_number1);

        layer3Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer3_number0);
        layer3Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer3_number1);


        layer4Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer4_number0);
        layer4Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer4_number1);
        layer4Inputs[2] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer4_number2);

        layer5Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer5_number0);
        layer5Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer5_number1);

        layer6Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer6_number0);
        layer6Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer6_number1);
        layer6Inputs[2] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer6_number2);

        layer7Inputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer7_number0);
        layer7Inputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_layer7_number1);


        remainderInputs[0] = findViewById(R.id.divideFourDigitBySingleDigit_et_remainder0);
        remainderInputs[1] = findViewById(R.id.divideFourDigitBySingleDigit_et_remainder1);


        mainLayout = findViewById(R.id.divideFourDigitBySingleDigit_ll_mainlayout);

        portion1Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_portion1);
        portion2Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_portion2);
        portion3Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_portion3);

        remainderPortionLayout = findViewById(R.id.divideFourDigitBySingleDigit_ll_remainder);

        layer1Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer1);
        layer2Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer2);
        layer3Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer3);
        layer4Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer4);
        layer5Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer5);
        layer6Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer6);
        layer7Layout = findViewById(R.id.divideFourDigitBySingleDigit_ll_layer7);
        remainderLayout = findViewById(R.id.divideFourDigitBySingleDigit_ll_remainder);

        submitButton = findViewById(R.id.divideFourDigitBySingleDigit_btn_submit);


        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //random object for generating random numbers
        random = new Random();


        // A tap on the background closes the keyboard. The quotient's window token works for any
        // field, since they all sit in this activity's window.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(quotientInput.getWindowToken(), 0);
            }
        });

        /*
         * ---------------------------------------Quotient-------------------------------------------------------
         */

        // Auto focus next EditText
        quotientInput.addTextChangedListener(new TextWatcher() {

            // Length before each edit, captured in beforeTextChanged, so afterTextChanged can tell
            // a deletion from an insertion.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                previousLength = quotientInput.getText().length();

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // After a deletion, focus stays on the quotient so the learner can keep correcting
                // it.
                if (quotientInput.getText().length() < previousLength) {
                    quotientInput.requestFocus();
                } else {

                    // After a new quotient digit, focus goes to the next empty working row. That
                    // is row 1 while layer1Inputs[0] is blank, otherwise row 3 (only while
                    // portion1Layout shows and layer3Inputs[1] is blank), then row 5, then row 7.
                    // Each row is entered at index 0 when VISIBLE, or at index 1 when
                    // displayNumber hid index 0. Example: 4837 ÷ 4 with row 1 filled goes to
                    // layer3Inputs[1], since layer3Inputs[0] is hidden.
                    if(layer1Inputs[0].getText().length()==1) {
                        if ((portion1Layout.getVisibility() == View.VISIBLE) && (layer3Inputs[1].getText().length() <= 0)) {
                            if (layer3Inputs[0].getVisibility() == View.VISIBLE)
                                layer3Inputs[0].requestFocus();
                            else
                                layer3Inputs[1].requestFocus();
                        } else if (layer5Inputs[1].getText().length() <= 0) {
                            // Reached when portion1Layout is hidden or row 3 is done; row 5 is
                            // chosen until its index 1 holds a digit.
                            if (layer5Inputs[0].getVisibility() == View.VISIBLE)
                                layer5Inputs[0].requestFocus();
                            else
                                layer5Inputs[1].requestFocus();
                        } else {
                            // Once rows 3 and 5 are done, the working for the next quotient digit
                            // goes in row 7.
                            if (layer7Inputs[0].getVisibility() == View.VISIBLE)
                                layer7Inputs[0].requestFocus();
                            else
                                layer7Inputs[1].requestFocus();
                        }
                    }else{
                        // While the first product is blank, any quotient digit sends focus there,
                        // so the working always starts in row 1.
                        layer1Inputs[0].requestFocus();
                    }

                }
            }


        });

        /*
         * ---------------------------------------Quotient-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer1-------------------------------------------------------
         */
        // Auto focus next EditText
        layer1Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // layer1Inputs[1] is shown only when the leading digit is smaller than the
                // divisor, making row 1 two digits long. Otherwise row 1 is one digit, and focus
                // moves to layer2Inputs[0], provided portion1Layout is visible.
                if (layer1Inputs[0].getText().length() == 1) {
                    if(layer1Inputs[1].getVisibility()==View.VISIBLE)
                    layer1Inputs[1].requestFocus();
                    else if((layer2Inputs[0].getVisibility()==View.VISIBLE)&&(portion1Layout.getVisibility()==View.VISIBLE)) {
                        layer2Inputs[0].requestFocus();
                    }

                }
            }

        });
        layer1Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer1Inputs[1].getText().length() == 1) {
                    // After a two-digit first product, focus skips rows 2 and 3 and continues at
                    // layer4Inputs[1].
                    layer4Inputs[1].requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer1-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer2-------------------------------------------------------
         */
        // Auto focus next EditText
        layer2Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Row 2 is filled left to right.
                if (layer2Inputs[0].getText().length() == 1) {
                    layer2Inputs[1].requestFocus();
                }
            }

        });
        layer2Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Row 2 ends by sending focus back to the quotient for its next digit.
                if (layer2Inputs[1].getText().length() == 1) {
                    quotientInput.requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer2-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer3-------------------------------------------------------
         */
        // Auto focus next EditText
        layer3Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer3Inputs[0].getText().length() == 1) {
                    // Row 3 is filled left to right and then leads into row 4.
                    layer3Inputs[1].requestFocus();
                }
            }

        });
        layer3Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer3Inputs[1].getText().length() == 1) {
                    // Row 4 is entered at its middle field, not at index 0.
                    layer4Inputs[1].requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer3-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer4-------------------------------------------------------
         */
        layer4Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Row 4 fills index 1 first, then index 0 if displayNumber left it visible and it
                // is still blank, then index 2.
                if (layer4Inputs[1].getText().length() == 1) {
                    if((layer4Inputs[0].getVisibility()==View.VISIBLE)&&(layer4Inputs[0].getText().length()<=0))
                    layer4Inputs[0].requestFocus();
                    else
                        layer4Inputs[2].requestFocus();
                }
            }

        });
        layer4Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Index 0 is reached from index 1, so it hands focus on to index 2.
                if (layer4Inputs[0].getText().length() == 1) {
                    layer4Inputs[2].requestFocus();
                }
            }

        });
        layer4Inputs[2].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer4Inputs[2].getText().length() == 1) {
                        // Index 2 closes row 4 and returns focus to the quotient.
                        quotientInput.requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer4-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer5-------------------------------------------------------
         */
        // Auto focus next EditText
        layer5Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Row 5 is filled left to right and then leads into row 6 at its middle field, as
                // rows 3 and 4 do.
                if (layer5Inputs[0].getText().length() == 1) {
                    layer5Inputs[1].requestFocus();
                }
            }

        });
        layer5Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer5Inputs[1].getText().length() == 1) {
                        layer6Inputs[1].requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer5-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer6-------------------------------------------------------
         */
        layer6Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer6Inputs[0].getText().length() == 1) {
                    // Index 0 is reached from index 1, so it hands focus on to index 2.
                    layer6Inputs[2].requestFocus();
                }
            }

        });

        layer6Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer6Inputs[1].getText().length() == 1) {
                    // Same order as row 4: index 1, then index 0 if VISIBLE and blank, then index
                    // 2.
                    if((layer6Inputs[0].getVisibility()==View.VISIBLE)&&(layer6Inputs[0].getText().length()<=0))
                        layer6Inputs[0].requestFocus();
                    else
                        layer6Inputs[2].requestFocus();
                }
            }

        });

        layer6Inputs[2].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer6Inputs[2].getText().length() == 1) {
                    // Index 2 closes row 6 and returns focus to the quotient.
                    quotientInput.requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer6-------------------------------------------------------
         */

        /*
         * ---------------------------------------Layer7-------------------------------------------------------
         */
        // Auto focus next EditText
        layer7Inputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Row 7 is filled left to right.
                if (layer7Inputs[0].getText().length() == 1) {
                    layer7Inputs[1].requestFocus();
                }
            }

        });
        layer7Inputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer7Inputs[1].getText().length() == 1) {
                    // Row 7 leads straight to the remainder, entered at its right-hand field.
                    remainderInputs[1].requestFocus();
                }
            }

        });

        /*
         * ---------------------------------------Layer7-------------------------------------------------------
         */



        /*
         * ---------------------------------------Remainder-------------------------------------------------------
         */
        remainderInputs[1].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The remainder is typed right to left. Index 1 comes first, then index 0 if
                // displayNumber left it visible; otherwise there is nothing more to type and the
                // keyboard closes.
                if (remainderInputs[1].getText().length() == 1) {
                    if(remainderInputs[0].getVisibility()==View.VISIBLE)
                    remainderInputs[0].requestFocus();
                    else
                        hideKeyboard(remainderInputs[1]);
                }
            }

        });

        remainderInputs[0].addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (remainderInputs[0].getText().length() == 1) {
                        // Index 0 is the last field in the chain, so the keyboard closes after it.
                        hideKeyboard(remainderInputs[0]);
                }
            }

        });

        /*
         * ---------------------------------------Remainder-------------------------------------------------------
         */


    }


    /**
     * Draws a divisor and dividend that fit the mode, derives the correct answer, lays out the
     * board and rebinds the submit listener. The listener captures mode, so its correct-answer and
     * NEXT paths call back with the same mode. Mode 71 accepts only exact divisions, mode 7 only
     * divisions with a remainder, and any other value accepts any pair. Setting the listener also
     * makes the button clickable again after a wrong answer turned it off.
     */
    void generateProblem(final int mode){

        // request focus for quotient
        quotientInput.requestFocus();

        //generating random divisor and dividend
        divisor = generateRandomNumber(1,9);

        // nextInt(8999) + 1000 gives 1000..9998. That is always four digits, which the four-slot
        // digit array and displayNumber depend on.
        dividend=generateRandomNumber(1000,8999);

        //if mode is divisible (71) and random dividend is not divisible
        if((mode ==71)
        &&((dividend%divisor) !=0)){
            // A rejected pair is redrawn in full, divisor included, by a recursive call, and each
            // rejection adds a stack frame. In mode 71 a divisor of 1 always passes.
            generateProblem(mode);
            return;
        }

        //if mode is not divisible (7) and random dividend is divisible
        if((mode ==7)
                &&((dividend%divisor) ==0)){
            // In mode 7 a divisor of 1 never leaves a remainder, so those draws are always
            // retried. For example, 2345 with divisor 5 leaves 0 and is redrawn.
            generateProblem(mode);
            return;
        }

        //Get individual digits of dividend
        dividendDigits =new int[4];
        // Peels off one digit per pass, ones first: 4837 yields 7, 3, 8, 4 and leaves
        // dividendRemaining at 0.
        dividendRemaining=dividend;
        for(int i=0;i<dividendDigits.length;i++){
            dividendDigits[i]=dividendRemaining%10;
            dividendRemaining=dividendRemaining/10;
        }

        //actual quotient and remainder
        quotient=dividend/divisor;
        // Integer division and modulo: 4837 / 4 = 1209 with remainder 1, and 1209 * 4 + 1 = 4837.
        remainder=dividend%divisor;

        //display positions to display number
        displayNumber();

        // Replaces the previous problem's listener, so only the current values and mode are
        // graded.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //Hide keyboard
                hideKeyboard(remainderInputs[0]);

                //get entered quotient
                if (quotientInput.getText().length() > 0) {

                    // enteredQuotient is parsed before combineRemainder because that method
                    // compares it. With an empty quotient, combineRemainder is skipped and
                    // enteredRemainder keeps its old value, but the -1 quotient fails the first
                    // check and leads to the empty-answer dialog.
                    enteredQuotient = Integer.parseInt(String.valueOf(quotientInput.getText()));
                    combineRemainder();
                } else
                    enteredQuotient=-1;

                // custom dialog
                dialog = new Dialog(DivideFourDigitBySingleDigit.this);

                //dialog can't be cancelled
                dialog.setCancelable(false);

                //Confirm Answers
                //if both correct then give success message for moving to next number
                if ((quotient == enteredQuotient) && (remainder == enteredRemainder)) {

                    // Both parts are right. After 2000 ms, on the looper of the clicking thread,
                    // the board is reset, the next problem is drawn in the same mode and the
                    // dialog is dismissed.
                    dialog.setContentView(R.layout.dialogbox_answer_true);

                    dialog.show();

                    //After 2 second move to next number
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            //Reset variables
                            disableEdittext();

                            //generate a new problem
                            generateProblem(mode);

                            //and dismiss the dialog
                            dialog.dismiss();
                        }
                    }, 2000);

                }
                else if (enteredQuotient == -1) {
                    //if quotient is empty then show error message
                    dialog.setContentView(R.layout.dialogbox_answer_empty);

                    // Nothing is locked or reset here, so the learner can enter a quotient and
                    // submit again once the dialog closes.
                    dialog.show();
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };

                    //after 2 seconds dismiss it
                    handler.postDelayed(runnable, 2000);
                }
                //if answers are wrong then show wrong message
                else {
                    //make submit button unclickable
                    submitButton.setClickable(false);

                    //make the quotient edittext red only when it is wrong, and disable it
                    if (enteredQuotient != quotient) {
                        quotientInput.setTextColor(Color.RED);
                    }
                    // The quotient is disabled whether or not it was right; only disableEdittext
                    // re-enables it.
                    quotientInput.setEnabled(false);

                    int remainderChildCount = remainderLayout.getChildCount();

                    // Visible remainder fields are locked too; disableEdittext later re-enables
                    // all of them, hidden ones included.
                    for (int i = 0; i < remainderChildCount; i++) {
                        View child = remainderLayout.getChildAt(i);
                        if (child instanceof EditText) {
                            EditText foreachEditText = (EditText) child;

                            if (foreachEditText.getVisibility() == View.VISIBLE)
                                foreachEditText.setEnabled(false);
                        }
                    }
                    //finally put up dialog box for wrong answer
                    dialog.setContentView(R.layout.dialogbox_answer_false);

                    dialog.show();
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };

                    // Only the dialog goes after 2000 ms; the snackbar created next stays on
                    // screen.
                    handler.postDelayed(runnable, 2000);
                    //create snakebar and set the actual answer
                    answerSnackbar = Snackbar
                            .make(mainLayout,
                                    "Quotient=" + quotient + "  Remainder=" + remainder, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // NEXT is the only way on after a wrong answer, since the
                                    // submit button stays unclickable until generateProblem sets
                                    // its listener again.
                                    disableEdittext();

                                    generateProblem(mode);
                                }
                            });

                    // Changing message text size
                    TextView snackbarText = answerSnackbar.getView().findViewById(R.id.snackbar_text);
                    // R.id.snackbar_text and R.id.snackbar_action are the Material Snackbar's own
                    // views; their size and colour are changed before it is shown.
                    snackbarText.setTextSize(18);

                    // Changing message button size and color
                    TextView snackbarAction = answerSnackbar.getView().findViewById(R.id.snackbar_action);
                    snackbarAction.setTextSize(18);
                    snackbarAction.setTextColor(Color.RED);

                    //at last show the created snackbar
                    answerSnackbar.show();

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // Must come before init, because findViewById there searches the view hierarchy set here.
        setContentView(R.layout.activity_divide_four_digit_by_single_digit);

        //intialise variables;
        init();

        //get the problem mode passed in the intent and generate a problem for it
        questionId=getIntent().getExtras().getInt("id");

        // The mode selects exact divisions (71) or divisions with a remainder (7). Bundle.getInt
        // gives 0 for a missing key, and generateProblem accepts any pair for 0.
        generateProblem(questionId);

    }


}
