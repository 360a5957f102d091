/*
 * Runs a drill where the learner adds two, three or four random five-digit numbers by typing the
 * sum one digit per tile and the carries in separate tiles. onCreate binds the views through init,
 * then additionFiveDigit draws the numbers, works out per-column totals and the expected sum, and
 * hands off to displayNumber. displayNumber shows the operands, reveals the carry tiles and the
 * sixth answer tile that this sum needs, and builds the expected carry number. On submit,
 * combineAnswer reads the visible tiles and paints wrong digits red, checkAnswer sets
 * answerStatus, and a dialog or snackbar reports the result. A new round runs disableEdittext
 * before additionFiveDigit, so the previous tiles are cleared and hidden before the new ones are
 * revealed.
 */
package cbse.com.Design.Addition;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cbse.com.Design.BaseActivity;
import cbse.com.cbse.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

/**
 * Holds all round state in fields shared by its methods: additionFiveDigit writes the numbers and
 * column totals, displayNumber derives carryStatus and correctCarry from them, and combineAnswer
 * and checkAnswer compare the tiles against those values.
 */
public class AdditionOfFiveDigit extends BaseActivity {

    TextView numberLabel1, numberLabel2, numberLabel3, numberLabel4; // Number Labels to set number
    EditText answerField1, answerField2, answerField3, answerField4, answerField5, answerField6; // Answer tiles, one per digit
    EditText carryField1, carryField2, carryField3, carryField4; // Carry tiles for 4 columns
    public ViewGroup viewGroupAnswer, viewGroupCarry; // View group for Answer/Carry Edittext
    Button submitButton; // Submit Button to process user answer
    LinearLayout numberRow3, numberRow4; // layouts for 3rd and 4th number to set as visible/invisible
    LinearLayout mainLayout; // main layout to hide keyboard on click
    /**
     * All four are drawn every round; number3 joins the sum only for operation 22 or 23, and
     * number4 only for 23.
     */
    int number1, number2, number3, number4; // Can populate 3 or 4 numbers to perform addition operation
    /**
     * Working copies that the column loop divides by 10 on each pass, so number1 to number4 keep
     * their values for display.
     */
    int shiftedNumber1, shiftedNumber2, shiftedNumber3, shiftedNumber4; // Assign for operating individual digits from right to left
    /**
     * Each total already includes the carry from the column to its right, so total / 10 is the
     * carry into the next column; columnTotal1 is the units column.
     */
    int columnTotal1, columnTotal2, columnTotal3, columnTotal4; // store 4 column sum of operation to identify carry requirement
    /**
     * correctCarryText lists carry digits with the leftmost carrying column first; answerDigits
     * and carryDigits hold tile text joined in child order.
     */
    String correctAnswerText, correctCarryText, answerDigits, carryDigits; // Define variables to store text
    /**
     * userAnswer and userCarry are -1 when the matching tiles were all empty; correctCarry is the
     * carry digits read as one number, for example 111.
     */
    int correctAnswer, userAnswer, correctCarry, userCarry; // store correct answer, user answer, correct carry and user carry
    /**
     * 22 adds number3, 23 adds number3 and number4, and any other value sums only number1 and
     * number2.
     */
    int operation; // operation id selecting 2, 3 or 4 numbers
    public Dialog dialog; // Dialog box is displayed on answering
    public Random random; // Define to random generate numbers
    public boolean answerStatus, carryStatus; // Whether the user's answer is correct / whether a carry is required
    public Snackbar snackbar;

    /**
     * Binds the views and wires tile auto-advance: once an answer tile holds one character, focus
     * goes to the carry tile with the same number if it is visible, otherwise to the next answer
     * tile, and a filled carry tile hands on to the next answer tile. Must run before
     * additionFiveDigit, which uses these views.
     */
    private void init() {
        numberLabel1 = findViewById(R.id.additionFiveDigit_tv_number1);
        numberLabel2 = findViewById(R.id.additionFiveDigit_tv_number2);
        numberLabel3 = findViewById(R.id.additionFiveDigit_tv_number3);
        numberLabel4 = findViewById(R.id.additionFiveDigit_tv_number4);
        answerField1 = findViewById(R.id.additionFiveDigit_et_answer1);
        answerField2 = findViewById(R.id.additionFiveDigit_et_answer2);
        answerField3 = findViewById(R.id.additionFiveDigit_et_answer3);
        answerField4 = findViewById(R.id.additionFiveDigit_et_answer4);
        answerField5 = findViewById(R.id.additionFiveDigit_et_answer5);
        answerField6 = findViewById(R.id.additionFiveDigit_et_answer6);
        carryField1 = findViewById(R.id.additionFiveDigit_et_carry1);
        carryField2 = findViewById(R.id.additionFiveDigit_et_carry2);
        carryField3 = findViewById(R.id.additionFiveDigit_et_carry3);
        carryField4 = findViewById(R.id.additionFiveDigit_et_carry4);
        numberRow3 = findViewById(R.id.additionFiveDigit_ll_number3);
        numberRow4 = findViewById(R.id.additionFiveDigit_ll_number4);
        mainLayout = findViewById(R.id.additionFiveDigit_ll_mainlayout);
        submitButton = findViewById(R.id.additionFiveDigit_btn_submit);
        // combineAnswer and disableEdittext scan these two groups child by child, so their child
        // order sets the digit order used for comparing and concatenating.
        viewGroupAnswer = findViewById(R.id.additionFiveDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.additionFiveDigit_ll_carry);
        mainLayout.setBackgroundResource(R.drawable.image_operation_background1);
        // Created once and reused by generateRandomNumber for every round.
        random = new Random();
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(answerField1);
            }
        });
        answerField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checking for exactly one character also keeps focus still when disableEdittext
                // clears the tile with setText(""), which fires this watcher with empty text.
                if (answerField1.getText().length() == 1) {
                    // Carry tile 1 is shown only when the units column total exceeds 9, so focus
                    // skips it when no carry is expected there.
                    if (carryField1.getVisibility() == View.VISIBLE) {
                        carryField1.requestFocus();
                    } else {
                        answerField2.requestFocus();
                    }
                }
            }
        });

        carryField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryField1.getText().length() == 1) {
                    answerField2.requestFocus();
                }
            }
        });

        answerField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerField2.getText().length() == 1) {
                    if (carryField2.getVisibility() == View.VISIBLE) {
                        carryField2.requestFocus();
                    } else {
                        answerField3.requestFocus();
                    }
                }
            }
        });

        carryField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryField2.getText().length() == 1) {
                    answerField3.requestFocus();
                }
            }
        });

        answerField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerField3.getText().length() == 1) {
                    if (carryField3.getVisibility() == View.VISIBLE) {
                        carryField3.requestFocus();
                    } else {
                        answerField4.requestFocus();
                    }
                }
            }
        });

        carryField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryField3.getText().length() == 1) {
                    answerField4.requestFocus();
                }
            }
        });

        answerField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerField4.getText().length() == 1) {
                    if (carryField4.getVisibility() == View.VISIBLE) {
                        carryField4.requestFocus();
                    } else {
                        answerField5.requestFocus();
                    }
                }
            }
        });

        carryField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (carryField4.getText().length() == 1) {
                    answerField5.requestFocus();
                }
            }
        });

        answerField5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (answerField5.getText().length() == 1) {
                    // The sixth tile is shown only when the sum exceeds 99999; otherwise this is
                    // the last tile and the keyboard closes.
                    if (answerField6.getVisibility() == View.VISIBLE) {
                        answerField6.requestFocus();
                    } else {
                        hideKeyboard(answerField5);
                    }
                }
            }
        });

        answerField6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No tile follows this one, so filling it ends input.
                if (answerField6.getText().length() == 1) {
                    hideKeyboard(answerField6);
                }
            }
        });
    }

    // additionFiveDigit is to perform Addition Operation for 5 Digit Number from right to left
    public void additionFiveDigit(final int operationId) {
        // Each value lies in 10000..99998, so two of them sum to at most 199996 and four to at
        // most 399992, never more than the six answer tiles can hold.
        number1 = generateRandomNumber(10000, 89999); // Generate Random Number for Num1
        number2 = generateRandomNumber(10000, 89999); // Generate Random Number for Num2
        number3 = generateRandomNumber(10000, 89999); // Generate Random Number for Num3
        number4 = generateRandomNumber(10000, 89999); // Generate Random Number for Num4

        // Starts as the two-number sum; the operation checks below add number3 and number4 when
        // needed.
        correctAnswer = number1 + number2;
        shiftedNumber1 = number1;
        shiftedNumber2 = number2;
        shiftedNumber3 = number3;
        shiftedNumber4 = number4;
        int[] columns = new int[5];
        // Each pass adds the lowest remaining digit of every operand in play, then drops that
        // digit by dividing by 10; columns[0] is the units column. For 45678 + 23456 the columns
        // become 14, 12, 10, 8 and 6.
        for (int i = 0; i < columns.length; ++i) {
            columns[i] = shiftedNumber1 % 10;
            columns[i] += shiftedNumber2 % 10;
            if (operationId == 22 || operationId == 23) columns[i] += shiftedNumber3 % 10;
            if (operationId == 23) columns[i] += shiftedNumber4 % 10;
            shiftedNumber1 = shiftedNumber1 / 10;
            shiftedNumber2 = shiftedNumber2 / 10;
            shiftedNumber3 = shiftedNumber3 / 10;
            shiftedNumber4 = shiftedNumber4 / 10;
        }
        // Carries are propagated by adding the previous total's tens part. Continuing the example,
        // the totals are 14, 12+1=13, 10+1=11 and 8+1=9, so only the first three columns carry.
        columnTotal1 = columns[0];
        columnTotal2 = columns[1] + columnTotal1 / 10;
        columnTotal3 = columns[2] + columnTotal2 / 10;
        columnTotal4 = columns[3] + columnTotal3 / 10;
        if (operationId == 22) {
            correctAnswer = correctAnswer + number3;
            numberRow3.setVisibility(View.VISIBLE);
        }
        if (operationId == 23) {
            correctAnswer = correctAnswer + number3 + number4;
            numberRow3.setVisibility(View.VISIBLE);
            numberRow4.setVisibility(View.VISIBLE);
        }

        // displayNumber reads correctAnswer and the column totals set above, so it must come after
        // them.
        displayNumber(); // display numbers to the view

        // Form Validation to process on clicking submit button
        submitButton.setOnClickListener(new View.OnClickListener() {
            // Registered again each round, replacing the previous listener;
            // View.setOnClickListener also makes the button clickable again, which undoes the
            // setClickable(false) applied after a wrong answer.
            @Override
            public void onClick(View view) {
                // combineAnswer has to run first because it fills userAnswer and userCarry, which
                // checkAnswer then compares.
                hideKeyboard(answerField1);
                combineAnswer(); // Combined individual character's to display user's number
                checkAnswer(userAnswer, correctAnswer); // check user answer against correct answer

                // Create the result dialog
                dialog = new Dialog(AdditionOfFiveDigit.this);
                // Each outcome dismisses the dialog itself after 2000 ms, so back-press cancelling
                // is turned off.
                dialog.setCancelable(false);

                if (answerStatus) { // Check that user entered correct answer
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After two seconds the tiles are reset first and only then is a new round
                    // drawn with the same operation id, so carry tiles hidden by disableEdittext
                    // can be revealed again by displayNumber.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            disableEdittext();
                            additionFiveDigit(operationId);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    // combineAnswer yields -1 only when every visible answer tile is empty; the
                    // tiles stay editable here so the user can fill them and submit again.
                    if (userAnswer == -1) { // Check whether user left the answer empty
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    } else {
                        // A wrong answer locks the round: the button stops responding and every
                        // visible tile is disabled until NEXT starts a new round.
                        submitButton.setClickable(false);
                        for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                            View v = viewGroupCarry.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText et = (EditText) v;
                                if (et.getVisibility() == View.VISIBLE) {
                                    et.setEnabled(false);
                                }
                            }
                        }
                        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
                            View v = viewGroupAnswer.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText et = (EditText) v;
                                if (et.getVisibility() == View.VISIBLE) {
                                    et.setEnabled(false);
                                }
                            }
                        }
                        dialog.setContentView(R.layout.dialogbox_answer_false);
                        dialog.setCancelable(false);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        // The carry appears in the message only when this sum has one, for example
                        // Answer=69134  Carry=111 for 45678 + 23456.
                        if (carryStatus) {
                            snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + correctAnswer + "  Carry=" + correctCarry, Snackbar.LENGTH_INDEFINITE)
                                    .setAction("NEXT", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same reset-then-regenerate order as after a correct
                                            // answer.
                                            disableEdittext();
                                            additionFiveDigit(operationId);
                                        }
                                    });
                        } else {
                            snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + correctAnswer, Snackbar.LENGTH_INDEFINITE)
                                    .setAction("NEXT", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            disableEdittext();
                                            additionFiveDigit(operationId);
                                        }
                                    });
                        }
                        // The Material Snackbar's own text and action views are looked up by id to
                        // enlarge both and colour the action red.
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        textView.setTextSize(18);
                        TextView action = snackbar.getView().findViewById(R.id.snackbar_action);
                        action.setTextSize(18);
                        action.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }

    /**
     * answerStatus is true only when the sum matches and, for a round with carries, the carry
     * number matches as well. An empty carry entry (userCarry -1) never matches, since
     * correctCarry is at least 1 whenever carryStatus is true.
     */
    public void checkAnswer(int userAns, int correctAns) {
        if (userAns == correctAns) {
            if (carryStatus) {
                if (correctCarry == userCarry) answerStatus = true;
                else answerStatus = false;
            } else answerStatus = true;
        } else answerStatus = false;
    }

    /**
     * Joins the visible answer tiles into userAnswer and, when carries exist, the visible carry
     * tiles into userCarry, and paints each tile whose digit differs from the expected one red.
     * Empty tiles add nothing to the joined text, so a partly filled answer parses to a shorter
     * number.
     */
    public void combineAnswer() {
        correctAnswerText = String.valueOf(correctAnswer);
        correctCarryText = String.valueOf(correctCarry);
        answerDigits = new String();
        carryDigits = new String();

        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                if (et.getVisibility() == View.VISIBLE) {
                    answerDigits = answerDigits + et.getText();
                }
            }
        }

        if (carryStatus) {
            for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                View v = viewGroupCarry.getChildAt(i);
                if (v instanceof EditText) {
                    EditText et = (EditText) v;
                    if (et.getVisibility() == View.VISIBLE) {
                        carryDigits = carryDigits + et.getText();
                    }
                }
            }
            // No carry typed gives -1, which checkAnswer treats as a mismatch.
            if (carryDigits.trim().length() != 0) {
                userCarry = Integer.parseInt(carryDigits);
            } else {
                userCarry = -1;
            }
        }
        // Colouring happens only when at least one answer tile has text; an all-empty answer
        // leaves the tiles untouched and sets userAnswer to -1.
        if (answerDigits.trim().length() != 0) {
            int intEnteredData = -1;
            // There are exactly as many visible answer tiles as digits in correctAnswer, five or
            // six, so answerDigitIndex stays within correctAnswerText.
            int answerDigitIndex = 0; // index of the current digit in the correct answer
            // looping each items in viewGroupAnswer
            for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
                View v = viewGroupAnswer.getChildAt(i);

                // checking if viewgroup contains an editText instance
                if (v instanceof EditText) {
                    EditText et = (EditText) v;
                    // The n-th visible tile is compared with the n-th character of
                    // correctAnswerText, most significant digit first, so the tiles must be laid
                    // out in that same order.
                    if (et.getVisibility() == View.VISIBLE) { // For displayable items in viewgroup
                        // checking whether user have entered any value
                        if (et.getText().length() > 0) {
                            intEnteredData = Integer.parseInt(String.valueOf(et.getText()));
                        } else {
                            // An empty tile becomes -1, which no digit equals, so it is painted
                            // red.
                            intEnteredData = -1;
                        }
                        // Comparison of user data with correct data for color change
                        if (intEnteredData == Integer.parseInt(String.valueOf(correctAnswerText.charAt(answerDigitIndex)))) {

                        } else {
                            et.setTextColor(Color.RED);
                        }
                        // Increasing answerDigitIndex to move on each digit from correct answer
                        answerDigitIndex++;
                    }
                }
            }
            // Parses the joined text; with an empty tile in the middle the other digits close up,
            // so tiles 6, empty, 1, 3, 4 give 6134.
            userAnswer = Integer.parseInt(answerDigits);
            if (carryStatus) {
                // Only columns with a carry show a tile, and each adds exactly one digit to
                // correctCarryText, so carryDigitIndex stays within it.
                int carryDigitIndex = 0;
                // Visible carry tiles are paired with correctCarryText in the order displayNumber
                // built it, leftmost carrying column first.
                for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                    View v = viewGroupCarry.getChildAt(i);
                    if (v instanceof EditText) {
                        EditText et = (EditText) v;
                        if (et.getVisibility() == View.VISIBLE) {
                            // checking whether user have entered any value
                            if (et.getText().length() > 0) {
                                intEnteredData = Integer.parseInt(String.valueOf(et.getText()));
                            } else {
                                // As with the answer, an empty carry tile becomes -1 and is marked
                                // red.
                                intEnteredData = -1;
                            }
                            // Comparison of user data with correct data for color change
                            if (intEnteredData == Integer.parseInt(String.valueOf(correctCarryText.charAt(carryDigitIndex)))) {

                            } else {
                                et.setTextColor(Color.RED);
                            }
                            // Increasing carryDigitIndex to move on each digit from correct carry
                            carryDigitIndex++;
                        }
                    }
                }
            }
        } else {
            userAnswer = -1;
        }

    }

    // Reset answer and carry tiles for the next iteration
    public void disableEdittext() {
        hideKeyboard(answerField1); // Hide the keyboard
        int i1;
        // Only visible answer tiles are reset; this also re-enables the tiles disabled after a
        // wrong answer.
        for (i1 = 0; i1 < viewGroupAnswer.getChildCount(); i1++) {
            View v = viewGroupAnswer.getChildAt(i1);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                if (et.getVisibility() == View.VISIBLE) {
                    et.setText("");
                    et.setEnabled(true);
                    et.setTextColor(getResources().getColor(R.color.answer_blue));
                }
            }
        }
        // The sixth tile is hidden every time; displayNumber shows it again only if the next sum
        // exceeds 99999, and INVISIBLE keeps its layout space.
        answerField6.setVisibility(View.INVISIBLE);
        for (i1 = 0; i1 <= viewGroupCarry.getChildCount(); i1++) {
            View v = viewGroupCarry.getChildAt(i1);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                if (et.getVisibility() == View.VISIBLE) {
                    et.setText("");
                    et.setEnabled(true);
                    et.setTextColor(getResources().getColor(R.color.answer_blue));
                    // Carry tiles are hidden as well as cleared, since displayNumber only ever
                    // makes carry tiles visible and relies on this reset to hide the ones the next
                    // sum does not need.
                    et.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    // Display number to Number label
    public void displayNumber() {
        // The previous round's carry values are still in the fields, so they are reset before
        // being recomputed.
        carryStatus = false; // false = no carry required / true = carry required
        correctCarryText = new String();
        correctCarry = 0;
        numberLabel1.setText(String.valueOf(number1));
        numberLabel2.setText(String.valueOf(number2));
        // Labels 3 and 4 are filled even for two-number rounds; their rows stay hidden unless
        // additionFiveDigit showed them.
        numberLabel3.setText(String.valueOf(number3));
        numberLabel4.setText(String.valueOf(number4));

        // To check carry required for operation and make it visible
        if (correctAnswer > 99999) {
            answerField6.setVisibility(View.VISIBLE);
        }
        // Each carrying column prepends its carry digit, so correctCarryText reads from the
        // leftmost carrying column; totals 14, 13, 11, 9 give "111".
        if (columnTotal1 > 9) {
            carryStatus = true;
            carryField1.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(columnTotal1 / 10);
        }
        if (columnTotal2 > 9) {
            carryStatus = true;
            carryField2.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(columnTotal2 / 10) + correctCarryText;
        }
        if (columnTotal3 > 9) {
            carryStatus = true;
            carryField3.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(columnTotal3 / 10) + correctCarryText;
        }
        if (columnTotal4 > 9) {
            carryStatus = true;
            carryField4.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(columnTotal4 / 10) + correctCarryText;
        }
        if (carryStatus) {
            // Each carry digit is at least 1, being a total above 9 divided by 10, so parsing
            // drops no leading zero; with four operands a column total is at most 39, so every
            // carry is a single digit.
            correctCarry = Integer.parseInt(correctCarryText);
        }
        // Input starts on answerField1, where the auto-advance chain set up in init begins.
        showKeyboard(answerField1);
    }

    // Function to return randomly generated number
    public int generateRandomNumber(int minValue, int count) {
        // The result lies in minValue..minValue+count-1. The callers'
        // arguments rely on this to stay within five digits.
        return random.nextInt(count) + minValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_of_five_digit);
        init(); // Call to establish connection to Views from XML

        // The launching intent must carry extras; getExtras returns null without any. A missing id
        // key makes getInt return 0, which runs the two-number sum.
        Bundle extras = getIntent().getExtras();
        operation = extras.getInt("id"); // To get operation ID from the launching intent
        additionFiveDigit(operation); // initial call to function to start addition operation of 5 digit
    }
}
