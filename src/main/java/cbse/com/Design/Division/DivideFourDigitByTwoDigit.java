/*
 * Runs a long-division drill in which a random four-digit number is divided by a random two-digit
 * number, and the learner types the quotient, the working rows and the remainder into single-digit
 * cells. onCreate calls init, which binds the cells and wires focus hopping between them, and then
 * calls generateProblem. generateProblem draws the numbers, lets displayNumber hide the cells the
 * working does not need, and installs the submit handler. On submit, combineRemainder reads the
 * remainder cells and marks wrong digits red, and the answer is judged against the computed
 * quotient and remainder. A right answer, or NEXT after a wrong one, clears every cell through
 * disableEdittext and then calls generateProblem again.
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
 * One problem is live at a time. Its numbers sit in the int fields, and the learner's parsed
 * answer goes into answerQuotient and answerRemainder, where -1 marks an empty entry.
 */
public class DivideFourDigitByTwoDigit extends BaseActivity {

    //Widgets
    TextView divisorView, dividendView;
    /**
     * Each layer array holds the digit cells of one working row; layer4Inputs has four cells and
     * every other array has three. Index 0 is the cell displayNumber hides first when a row needs
     * fewer digits.
     */
    EditText quotientInput, remainderInputs[], layer1Inputs[], layer2Inputs[], layer3Inputs[], layer4Inputs[], layer5Inputs[];
    LinearLayout mainLayout, portion1Layout, portion2Layout, remainderContainer;
    ViewGroup layer1Layout, layer2Layout, layer3Layout, layer4Layout, layer5Layout, remainderLayout;
    /**
     * Used by the keyboard helpers that init, displayNumber and the submit handler call.
     */
    InputMethodManager inputMethodManager;
    Random random;
    Button submitButton;
    Snackbar snackbar;
    /**
     * A new dialog is made on each submit and kept here so the delayed runnables can dismiss it.
     */
    public Dialog dialog;

    //Problem details
    int divisor, quotient, remainder, dividend, dividendHundreds, workingDividend;
    /**
     * answerQuotient and answerRemainder are -1 when the learner left them empty. A real quotient
     * lies between 10 and 999 and a real remainder is 0 or more, so -1 never matches either.
     */
    int dividendDigits[], answerQuotient, answerRemainder, problemId;
    /**
     * remainderInput is the learner's remainder as a digit string built by combineRemainder;
     * remainderText is the correct remainder in decimal.
     */
    String remainderInput, remainderText;


    /*---------------------------------------------------------------displayNumber-----------------------------------------------------------*/

    private void displayNumber() {

        // Hides the cells that this problem's working does not need, using only the first two and
        // first three digits of the dividend. The method never makes a cell visible again, so it
        // relies on the XML defaults or on disableEdittext having restored every cell. Example:
        // with dividend 4604 and divisor 23, 46 >= 23 shows portion1; 46 % 23 = 0 < 10 hides
        // layer3[0] and layer4[0]; 460 % 23 = 0 hides layer5[0..1] and remainder[0..1], leaving
        // only remainder[2] for the remainder 4.
        if (dividendHundreds >= divisor) {

            portion1Layout.setVisibility(View.VISIBLE);
            layer1Inputs[2].setVisibility(View.GONE);

            // A difference below 10 has one digit, so the leftmost cell of these rows is hidden
            // but still takes its space. Example: dividend 5010 with divisor 50 gives 50 % 50 = 0.
            if (dividendHundreds % divisor < 10) {

                layer3Inputs[0].setVisibility(View.INVISIBLE);
                layer4Inputs[0].setVisibility(View.INVISIBLE);
            }

        }

        // Applies whether or not portion1 is shown. Example: 4567 with divisor 23 gives 456 % 23 =
        // 19, so both remainder cells on the left stay visible.
        if ((dividend / 10) % divisor < 10) {

            layer5Inputs[0].setVisibility(View.INVISIBLE);

            remainderInputs[0].setVisibility(View.INVISIBLE);

        }

        // A zero here leaves one remainder cell visible. That cell is the rightmost, which is
        // where combineRemainder begins for a one-digit remainder.
        if ((dividend / 10) % divisor == 0) {

            layer5Inputs[0].setVisibility(View.INVISIBLE);
            layer5Inputs[1].setVisibility(View.INVISIBLE);

            remainderInputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[1].setVisibility(View.INVISIBLE);


        }


        divisorView.setText(String.valueOf(divisor));

        dividendView.setText(String.valueOf(dividend));

        // Typing starts in the quotient, whose watcher then sends focus into the working rows.
        quotientInput.requestFocus();

        showKeyboard(quotientInput);
    }


    /*--------------------------------------------------------generateRandomNumber---------------------------------------------------------*/

    private int generateRandomNumber(int min, int count) {

        // Returns min through min + count - 1, because nextInt(count) gives
        // 0..count-1. So (10, 89) yields 10..98 and (1000, 8999) yields 1000..9998.
        return random.nextInt(count) + min;

    }


    /*-----------------------------------------------------------combineRemainder----------------------------------------------------------*/

    public void combineRemainder() {

        int j = 0, digit = -1, startIndex;

        remainderInput = new String();

        remainderText = String.valueOf(remainder);

        // The rightmost cells are read first, as many as the correct remainder has digits. With
        // three cells and remainder 36 the scan starts at index 1. The range holds at most
        // remainderText.length() children, so j never runs past remainderText.
        startIndex = remainderLayout.getChildCount() - remainderText.length();

        // Example with three cells and correct remainder 13: startIndex is 1, so cell 1 is
        // compared with '1' and cell 2 with '3'.
        for (int i = startIndex; i < remainderLayout.getChildCount(); i++) {

            View v = remainderLayout.getChildAt(i);

            if (v instanceof EditText) {

                EditText e = (EditText) v;

                if (e.getVisibility() == View.VISIBLE) {

                    if (e.getText().length() > 0) {

                        digit = Integer.parseInt(String.valueOf(e.getText()));
                    }

                    // A cell turns red when its value differs from the matching digit of the
                    // correct remainder. An empty cell is compared using digit as the previous cell
                    // left it.
                    if (digit != Integer.parseInt(String.valueOf(remainderText.charAt(j)))) {

                        e.setTextColor(Color.RED);

                    }

                    // j moves on only for visible cells, so a hidden cell inside the range uses up
                    // no digit of remainderText.
                    j++;

                    // An empty cell adds nothing, so remainderInput can come out shorter than
                    // remainderText, and the left-hand loop then adds no more cells.
                    remainderInput = remainderInput + e.getText();

                }
            }
        }

        // The visible cells left of these go in front of the remainder, right to left, once the
        // cells above hold its width, so an extra digit makes it wrong and turns red, while a 0
        // passes as a leading zero. A shorter answer is wrong anyway and gets none, so no digit
        // slides into an empty cell.
        for (int i = startIndex - 1; i >= 0; i--) {

            View v = remainderLayout.getChildAt(i);

            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {

                EditText e = (EditText) v;

                if (e.getText().length() > 0 && Integer.parseInt(String.valueOf(e.getText())) != 0) {

                    e.setTextColor(Color.RED);

                }

                if (remainderInput.length() >= remainderText.length()) {

                    remainderInput = e.getText() + remainderInput;

                }
            }
        }

        // A wrong quotient is locked here, before the submit handler decides which dialog to show.
        if (answerQuotient != quotient) {

            quotientInput.setTextColor(Color.RED);

            quotientInput.setEnabled(false);

        }

        // Empty input gives -1, which can never equal a remainder, so the submit handler takes the
        // wrong-answer branch.
        if (remainderInput.trim().length() != 0) {

            answerRemainder = Integer.parseInt(remainderInput);

        } else answerRemainder = -1;

    }


    /*---------------------------------------------------------disableEdittext----------------------------------------------------------*/

    public void disableEdittext() {

        // Puts the grid back to its starting state before the next problem. The setText("") on the
        // quotient fires its watcher, which sees the text shrink and keeps focus on the quotient.
        // The cell watchers act only at length 1, so clearing the cells moves no focus.
        hideKeyboard(quotientInput);

        //quotientLayout
        quotientInput.setText("");
        // portion1 goes back to GONE, and every cell below is made visible again, so displayNumber
        // can apply the next problem's hiding from a known state.
        portion1Layout.setVisibility(View.GONE);
        // Undoes the lock and red colour that combineRemainder or the wrong-answer branch may have
        // applied.
        quotientInput.setEnabled(true);
        quotientInput.setTextColor(getResources().getColor(R.color.answer_blue));

        //layer1Layout
        for (int i = 0; i < layer1Layout.getChildCount(); i++) {

            View v = layer1Layout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                // Restored because displayNumber only ever hides cells.
                edit.setVisibility(View.VISIBLE);
            }
        }

        //layer2Layout
        for (int i = 0; i < layer2Layout.getChildCount(); i++) {

            View v = layer2Layout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                edit.setVisibility(View.VISIBLE);
            }
        }

        //layer3Layout
        for (int i = 0; i < layer3Layout.getChildCount(); i++) {

            View v = layer3Layout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                edit.setVisibility(View.VISIBLE);
            }
        }

        //layer4Layout
        for (int i = 0; i < layer4Layout.getChildCount(); i++) {

            View v = layer4Layout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                edit.setVisibility(View.VISIBLE);
            }
        }

        //layer5Layout
        for (int i = 0; i < layer5Layout.getChildCount(); i++) {

            View v = layer5Layout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                edit.setVisibility(View.VISIBLE);
            }
        }

        //remainderLayout
        for (int i = 0; i < remainderLayout.getChildCount(); i++) {

            View v = remainderLayout.getChildAt(i);

            if (v instanceof EditText) {

                EditText edit = (EditText) v;
                edit.setText("");
                // Only remainder cells are re-enabled and re-coloured, since they are the only
                // cells the evaluation code locks or reddens.
                edit.setEnabled(true);
                edit.setTextColor(getResources().getColor(R.color.answer_blue));
                edit.setVisibility(View.VISIBLE);
            }
        }

    }


    /*---------------------------------------------------------------init-----------------------------------------------------------*/

    void init() {

        //Componenets initialization
        layer1Inputs = new EditText[3];
        layer2Inputs = new EditText[3];
        layer3Inputs = new EditText[3];
        // Four cells, indices 0 to 3. Its watchers route focus 2, 1, 0 (if visible), then 3.
        layer4Inputs = new EditText[4];
        layer5Inputs = new EditText[3];
        remainderInputs = new EditText[3];


        // findViewById works only after setContentView, which is why onCreate calls init after it.
        divisorView = findViewById(R.id.divideFourDigitByTwoDigit_tv_divisor);
        dividendView = findViewById(R.id.divideFourDigitByTwoDigit_tv_dividend);

        quotientInput = findViewById(R.id.divideFourDigitByTwoDigit_et_quotient);

        layer1Inputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer1_number0);
        layer1Inputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer1_number1);
        layer1Inputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer1_number2);

        layer2Inputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer2_number0);
        layer2Inputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer2_number1);
        layer2Inputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer2_number2);

        layer3Inputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer3_number0);
        layer3Inputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer3_number1);
        layer3Inputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer3_number2);

        layer4Inputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer4_number0);
        layer4Inputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer4_number1);
        layer4Inputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer4_number2);
        layer4Inputs[3] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer4_number3);

        layer5Inputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer5_number0);
        layer5Inputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer5_number1);
        layer5Inputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_layer5_number2);

        remainderInputs[0] = findViewById(R.id.divideFourDigitByTwoDigit_et_remainder0);
        remainderInputs[1] = findViewById(R.id.divideFourDigitByTwoDigit_et_remainder1);
        remainderInputs[2] = findViewById(R.id.divideFourDigitByTwoDigit_et_remainder2);

        mainLayout = findViewById(R.id.divideFourDigitByTwoDigit_ll_mainlayout);
        portion1Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_portion1);
        portion2Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_portion2);
        remainderContainer = findViewById(R.id.divideFourDigitByTwoDigit_ll_remainder);

        layer1Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_layer1);
        layer2Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_layer2);
        layer3Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_layer3);
        layer4Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_layer4);
        layer5Layout = findViewById(R.id.divideFourDigitByTwoDigit_ll_layer5);
        // Found by the same id as remainderContainer, so both fields point to one view.
        // combineRemainder, the reset and the submit handler all scan its EditText children by
        // position.
        remainderLayout = findViewById(R.id.divideFourDigitByTwoDigit_ll_remainder);

        submitButton = findViewById(R.id.divideFourDigitByTwoDigit_btn_submit);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // One generator, made once, serves every call to generateRandomNumber.
        random = new Random();


        //Problem Functionality

        mainLayout.setOnClickListener(new View.OnClickListener() {
            // A tap on the background closes the keyboard.
            @Override
            public void onClick(View view) {

                hideKeyboard(quotientInput);
            }
        });

        // Decides where focus goes after each quotient edit. The learner's progress is read from
        // the cells already filled, not from a stored step counter.
        quotientInput.addTextChangedListener(new TextWatcher() {

            // Length before the edit, so afterTextChanged can tell a deletion from an insertion.
            int previousLength;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                previousLength = quotientInput.getText().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // When the text got shorter, focus stays on the quotient so more digits can be
                // deleted or retyped.
                if (quotientInput.getText().length() < previousLength) {

                    quotientInput.requestFocus();

                } else if (layer1Inputs[0].getText().length() == 1) {

                    // layer1[0] is already filled, so this quotient digit starts a later step:
                    // layer3 if portion1 is shown and its last cell is still empty, otherwise
                    // layer5. Focus goes to the leftmost visible cell of that row, since
                    // displayNumber may have hidden index 0 or 1.
                    if (portion1Layout.getVisibility() == View.VISIBLE && layer3Inputs[2].getText().length() <= 0) {

                        if (layer3Inputs[0].getVisibility() == View.VISIBLE) {

                            layer3Inputs[0].requestFocus();

                        } else if (layer3Inputs[1].getVisibility() == View.VISIBLE) {

                            layer3Inputs[1].requestFocus();

                        } else layer3Inputs[2].requestFocus();

                    } else
                        if (layer5Inputs[2].getText().length() <= 0) {

                            // If layer5's last cell is already filled, focus does not change.
                            if (layer5Inputs[0].getVisibility() == View.VISIBLE) {

                                layer5Inputs[0].requestFocus();

                            } else if (layer5Inputs[1].getVisibility() == View.VISIBLE) {

                                layer5Inputs[1].requestFocus();

                            } else layer5Inputs[2].requestFocus();

                        }

                } else layer1Inputs[0].requestFocus();


            }
        });

        // From here on, each cell watcher moves focus only when its cell holds exactly one
        // character. Clearing a cell to empty, or a longer entry, leaves focus where it is.
        layer1Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Goes to layer2[0] only when layer1[1] is hidden and portion1 is shown; in every
                // other case focus stays.
                if (layer1Inputs[0].getText().length() == 1) {

                    if (layer1Inputs[1].getVisibility() == View.VISIBLE)
                        layer1Inputs[1].requestFocus();

                    else if (layer2Inputs[0].getVisibility() == View.VISIBLE && portion1Layout.getVisibility() == View.VISIBLE)
                        layer2Inputs[0].requestFocus();


                }

            }
        });

        // When layer1[2] is hidden, which displayNumber does whenever portion1 is shown, focus
        // jumps to layer2[1].
        layer1Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                if (layer1Inputs[1].getText().length() == 1) {

                    if (layer1Inputs[2].getVisibility() == View.VISIBLE)
                        layer1Inputs[2].requestFocus();

                    else
                        layer2Inputs[1].requestFocus();
                }


            }
        });

        // If layer4[2] is hidden, focus stays here.
        layer1Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer1Inputs[2].getText().length() == 1) {

                    if (layer4Inputs[2].getVisibility() == View.VISIBLE)
                        layer4Inputs[2].requestFocus();

                }


            }
        });

        // layer2 is filled in the order 1, 0, 2 (see the layer2[1] watcher), and its last cell
        // hands focus back to the quotient for the next quotient digit.
        layer2Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Inputs[0].getText().length() == 1)
                    layer2Inputs[2].requestFocus();


            }
        });


        // Second cell of the layer2 order 1, 0, 2.
        layer2Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Inputs[1].getText().length() == 1)
                    layer2Inputs[0].requestFocus();


            }
        });

        // Returning to the quotient means the next digit typed there runs the quotient watcher's
        // layer3/layer5 routing.
        layer2Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer2Inputs[2].getText().length() == 1)
                    quotientInput.requestFocus();


            }
        });

        // layer3 runs left to right from whichever cell is leftmost and visible, then continues
        // into layer4 at index 2.
        layer3Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer3Inputs[0].getText().length() == 1)
                    layer3Inputs[1].requestFocus();


            }
        });

        layer3Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer3Inputs[1].getText().length() == 1)
                    layer3Inputs[2].requestFocus();


            }
        });

        // layer4[2] is the start of the 2, 1, 0, 3 order in layer4.
        layer3Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer3Inputs[2].getText().length() == 1)
                    layer4Inputs[2].requestFocus();

            }
        });

        // Only reachable when displayNumber left layer4[0] visible.
        layer4Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer4Inputs[0].getText().length() == 1)
                    layer4Inputs[3].requestFocus();


            }
        });

        // Skips layer4[0] when displayNumber has hidden it.
        layer4Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer4Inputs[1].getText().length() == 1) {

                    if (layer4Inputs[0].getVisibility() == View.VISIBLE)

                        layer4Inputs[0].requestFocus();
                    else
                        layer4Inputs[3].requestFocus();

                }


            }
        });

        layer4Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer4Inputs[2].getText().length() == 1)
                    layer4Inputs[1].requestFocus();


            }
        });

        // Last layer4 cell; focus returns to the quotient for its third digit, which the watcher
        // then sends to layer5.
        layer4Inputs[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer4Inputs[3].getText().length() == 1)
                    quotientInput.requestFocus();


            }
        });

        // layer5 runs left to right and then hands over to the rightmost remainder cell.
        layer5Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer5Inputs[0].getText().length() == 1)
                    layer5Inputs[1].requestFocus();


            }
        });

        layer5Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer5Inputs[1].getText().length() == 1)
                    layer5Inputs[2].requestFocus();


            }
        });

        layer5Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (layer5Inputs[2].getText().length() == 1)
                    remainderInputs[2].requestFocus();


            }
        });

        // Remainder cells are filled right to left. Whenever the next cell to the left is hidden,
        // the keyboard closes.
        remainderInputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (remainderInputs[2].getText().length() == 1) {

                    if (remainderInputs[1].getVisibility() == View.VISIBLE)
                        remainderInputs[1].requestFocus();
                    else
                        hideKeyboard(remainderInputs[2]);

                }


            }
        });

        remainderInputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (remainderInputs[1].getText().length() == 1) {

                    if (remainderInputs[0].getVisibility() == View.VISIBLE)
                        remainderInputs[0].requestFocus();
                    else
                        hideKeyboard(remainderInputs[1]);

                }


            }
        });

        // The leftmost cell ends entry, so only the keyboard is closed.
        remainderInputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (remainderInputs[0].getText().length() == 1)
                    hideKeyboard(remainderInputs[0]);

            }
        });


    }


    /*---------------------------------------------------------------generateProblem-----------------------------------------------------------*/

    void generateProblem(final int problemId) {

        // Called for the first problem and after every reset, so focus always starts on the
        // quotient.
        quotientInput.requestFocus();

        //Generate Problem
        divisor = generateRandomNumber(10, 89);

        // Dividend lies in 1000..9998 and divisor in 10..98, so the quotient falls between 10 and
        // 999.
        dividend = generateRandomNumber(1000, 8999);
        // The first two digits, e.g. 45 for 4567. displayNumber compares them with the divisor.
        dividendHundreds = dividend / 100;
        dividendDigits = new int[4];

        workingDividend = dividend;

        for (int i = 0; i < dividendDigits.length; i++) {

            dividendDigits[i] = workingDividend % 10;

            workingDividend = workingDividend / 10;

        }

        // Integer division. Example: 4567 / 23 gives quotient 198 and remainder 13, since 23 * 198
        // = 4554.
        quotient = dividend / divisor;
        remainder = dividend % divisor;


        //Display Problem
        displayNumber();

        //Evaluate Answer
        submitButton.setOnClickListener(new View.OnClickListener() {

            // Each problem installs a new listener, which replaces the previous one.
            // View.setOnClickListener also makes the view clickable again, so this undoes the
            // setClickable(false) of the wrong-answer branch.
            @Override
            public void onClick(View view) {

                hideKeyboard(remainderInputs[0]);

                // With an empty quotient, combineRemainder is skipped and answerRemainder keeps
                // its old value; the empty branch below is taken anyway, because -1 never equals
                // the quotient.
                if (quotientInput.getText().length() > 0) {

                    answerQuotient = Integer.parseInt(String.valueOf(quotientInput.getText()));

                    combineRemainder();

                } else answerQuotient = -1;

                dialog = new Dialog(DivideFourDigitByTwoDigit.this);

                // The dialog can't be dismissed by the learner; only the delayed runnables close
                // it.
                dialog.setCancelable(false);


                //Answer True
                if (quotient == answerQuotient && remainder == answerRemainder) {

                    dialog.setContentView(R.layout.dialogbox_answer_true);

                    dialog.show();

                    // After 2000 ms the grid is cleared before the next problem is drawn, because
                    // displayNumber depends on the restored visibility.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            disableEdittext();

                            generateProblem(problemId);

                            dialog.dismiss();
                        }
                    }, 2000);   //2 seconds

                }

                //Answer Empty
                else if (answerQuotient == -1) {

                    dialog.setContentView(R.layout.dialogbox_answer_empty);

                    dialog.show();

                    // No state changes, so the learner can fill in the quotient and submit again.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            dialog.dismiss();

                        }
                    }, 2000);   //2 seconds

                }

                //Answer False
                else {

                    // Blocks more submits until NEXT installs a new listener through
                    // generateProblem.
                    submitButton.setClickable(false);

                    // combineRemainder has already marked and locked a wrong quotient; a right
                    // one is only locked.
                    if (answerQuotient != quotient) {

                        quotientInput.setTextColor(Color.RED);

                    }

                    // The quotient is locked whether it is right or wrong, so the marked answer
                    // stays as submitted.
                    quotientInput.setEnabled(false);

                    // Visible remainder cells are locked too, and disableEdittext unlocks them.
                    for (int i = 0; i < remainderLayout.getChildCount(); i++) {

                        View v = remainderLayout.getChildAt(i);

                        if (v instanceof EditText) {

                            EditText e = (EditText) v;

                            if (e.getVisibility() == View.VISIBLE)
                                e.setEnabled(false);
                        }
                    }

                    // Show Dialog
                    dialog.setContentView(R.layout.dialogbox_answer_false);

                    dialog.show();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            dialog.dismiss();

                        }
                    }, 2000);   //2 seconds

                    // Snackbar Notification
                    snackbar = Snackbar.make(mainLayout, "Quotient=" + quotient + "  Remainder=" + remainder, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // NEXT resets the grid and starts a new problem with the same
                            // problemId. The snackbar is indefinite, so this action is the only
                            // way forward from a wrong answer.
                            disableEdittext();

                            generateProblem(problemId);
                        }
                    });

                    // These ids belong to the views inside the Material Snackbar layout; the text
                    // and the action are enlarged and the action is coloured red.
                    TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
                    text.setTextSize(18);

                    TextView actionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
                    actionTextView.setTextSize(18);
                    actionTextView.setTextColor(Color.RED);

                    snackbar.show();

                }
            }
        });

    }


    /*---------------------------------------------------------------onCreate-----------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view in it.
        setContentView(R.layout.activity_divide_four_digit_by_two_digit);

        init();

        // The launching intent is expected to carry an int extra "id"; it goes into problemId and
        // is passed unchanged to every call to generateProblem.
        Bundle b = getIntent().getExtras();
        problemId = b.getInt("id");

        // init has to run first, because generateProblem uses random, the cell arrays and
        // submitButton.
        generateProblem(problemId);

    }


}
