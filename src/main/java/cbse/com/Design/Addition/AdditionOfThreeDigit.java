/*
 * Sets up and checks three-digit addition drills, where each digit of the answer and each carry is
 * typed into its own box. onCreate reads an integer question kind from the launching intent and
 * passes it to additionThreeDigit. That method picks the addends, computes the sum and the column
 * sums, and calls displayNumber, which shows the numbers and reveals the fourth answer box and the
 * carry boxes only when needed. On submit, combineAnswer joins the visible boxes into numbers and
 * colours wrong boxes red, checkAnswer sets answerStatus, and a dialog or snackbar leads to
 * disableEdittext, which clears the boxes for the next question.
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
 * Question state lives in fields shared by the generator, displayNumber, combineAnswer and
 * checkAnswer, so these must run in that order for each question.
 */
public class AdditionOfThreeDigit extends BaseActivity {
    LinearLayout mainLayout, row3Layout, row4Layout;
    TextView numberView1, numberView2, numberView3, numberView4;
    EditText answerField1, answerField2, answerField3, answerField4;
    EditText carryField1, carryField2;
    /**
     * correctCarry is the visible carry digits read as one number, tens carry before units carry;
     * userCarry is -1 when every visible carry box is blank.
     */
    int number1, number2, number3, number4, correctSum, userAnswer, correctCarry, userCarry;
    /**
     * remaining1 to remaining4 are reused as digit draws for kind 12 and then as shrinking copies
     * of the addends in the column loop; units is the units-column sum and tensColumn the
     * tens-column sum plus the carry out of units.
     */
    int remaining1, remaining2, remaining3, remaining4, units, tensColumn;
    String correctSumText, userAnswerText, firstAddendDigits, secondAddendDigits;
    String correctCarryText, userCarryText;
    Button submitButton;
    public Dialog dialog;
    /**
     * answerStatus is written by checkAnswer; carryStatus is reset and set by displayNumber and
     * tells combineAnswer and checkAnswer whether carries are graded at all.
     */
    public boolean answerStatus, carryStatus;
    public ViewGroup viewGroupAnswer;
    public ViewGroup viewGroupCarry;
    public Random random;
    public Snackbar snackbar;
    int operationType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_of_three_digit);

        // init must run first because additionThreeDigit and displayNumber write straight into the
        // views it looks up.
        init();
		Bundle bundle = getIntent().getExtras();
        //here operationType variable contains information that which question need to be displayed.
		operationType = bundle.getInt("id");
        additionThreeDigit(operationType);
    }

    /**
     * Looks up the views once, creates the shared Random, and wires the auto-advance of focus
     * between boxes; it sets no question state.
     */
    private void init() {
        numberView1 = findViewById(R.id.additionThreeDigit_tv_number1);
        numberView2 = findViewById(R.id.additionThreeDigit_tv_number2);
        numberView3 = findViewById(R.id.additionThreeDigit_tv_number3);
        numberView4 = findViewById(R.id.additionThreeDigit_tv_number4);
        answerField1 = findViewById(R.id.additionThreeDigit_et_answer1);
        answerField2 = findViewById(R.id.additionThreeDigit_et_answer2);
        answerField3 = findViewById(R.id.additionThreeDigit_et_answer3);
        answerField4 = findViewById(R.id.additionThreeDigit_et_answer4);
        carryField1 = findViewById(R.id.additionThreeDigit_et_carry1);
        carryField2 = findViewById(R.id.additionThreeDigit_et_carry2);
        row3Layout = findViewById(R.id.additionThreeDigit_ll_number3);
        row4Layout = findViewById(R.id.additionThreeDigit_ll_number4);
        mainLayout = findViewById(R.id.additionThreeDigit_ll_mainlayout);
        submitButton = findViewById(R.id.additionThreeDigit_btn_submit);
        viewGroupAnswer = findViewById(R.id.additionThreeDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.additionThreeDigit_ll_carry);
        random = new Random();
        // Tapping the background closes the soft keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerField1);
            }
        });
        answerField1.requestFocus();
        // Each box moves focus on after one character. carryField1 holds the units carry (see
        // displayNumber), so the order is answer box 1, its carry, answer box 2, the tens carry,
        // then answer box 3 and box 4.
        answerField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerField1.getText().length() == 1) {
                    // Carry boxes are visible only when displayNumber found that column carries,
                    // so with no carry focus skips straight to the next answer box.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryField1.getText().length() == 1) {
                    answerField2.requestFocus();
                }
            }
        });
        answerField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryField2.getText().length() == 1) {
                    answerField3.requestFocus();
                }
            }
        });
        answerField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerField3.getText().length() == 1) {
                    // answerField4 is shown only for sums above 999; otherwise the third box is
                    // the last one and the keyboard is closed.
                    if (answerField4.getVisibility() == View.VISIBLE) {
                        answerField4.requestFocus();
                    } else {
                        hideKeyboard(answerField3);
                    }
                }
            }
        });
        answerField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerField4.getText().length() == 1) {
                    hideKeyboard(answerField4);
                }
            }
        });
    }

    /**
     * Builds one question of the given kind into the fields, shows it and installs the submit
     * handler; it is called again with the same kind for every next question.
     */
    public void additionThreeDigit(final int operation) {
        // generateRandomNumber(100, 899) returns 100 to 998, because nextInt(899) yields 0 to 898.
        number1 = generateRandomNumber(100, 899);
        number2 = generateRandomNumber(100, 899);
        number3 = generateRandomNumber(100, 899);
        number4 = generateRandomNumber(100, 899);
        // A default two-addend sum, replaced by kinds 11, 12 and 14 and extended by kinds 15 and
        // 16 further down.
        correctSum = number1 + number2;
        if (operation == 11) {
            // Multiples of 100 from 100 to 900, e.g. 300 + 800 = 1100, so only the hundreds column
            // is non-zero.
            number1 = generateRandomNumber(1, 9) * 100;
            number2 = generateRandomNumber(1, 9) * 100;
            correctSum = number1 + number2;
        } else if (operation == 12) {
            firstAddendDigits = new String();
            secondAddendDigits = new String();
            // Draws a digit pair per column and keeps it only when the pair sums below 10, e.g. 7
            // and 5 are rejected, 3 and 4 accepted; three kept pairs such as 342 + 415 give 757
            // with no carry. Digits run 1 to 9, so neither addend has a leading zero.
            while (firstAddendDigits.length() != 3) {
                remaining1 = generateRandomNumber(1, 9);
                remaining2 = generateRandomNumber(1, 9);
                if (remaining1 + remaining2 < 10) {
                    firstAddendDigits = firstAddendDigits + String.valueOf(remaining1);
                    secondAddendDigits = secondAddendDigits + String.valueOf(remaining2);
                }
            }
            number1 = Integer.parseInt(firstAddendDigits);
            number2 = Integer.parseInt(secondAddendDigits);
            correctSum = number1 + number2;
        } else if (operation == 14) {
            // Addends may have fewer than three digits here, so the sum can be under 100; the
            // existing comment in combineAnswer handles that case.
            number1 = generateRandomNumber(1, 999);
            number2 = generateRandomNumber(1, 999);
            number3 = generateRandomNumber(1, 999);
            correctSum = number1 + number2 + number3;
            row3Layout.setVisibility(View.VISIBLE);
        }
        remaining1 = number1;
        remaining2 = number2;
        remaining3 = number3;
        remaining4 = number4;
        // Adds each column right to left. For 478 + 365, columnSum is 13, 13 and 7, so units is 13
        // and tensColumn 13 + 1 = 14.
        int[] columnSum = new int[3];
        for (int i = 0; i < columnSum.length; i++) {
            columnSum[i] = (remaining1 % 10);
            columnSum[i] = columnSum[i] + (remaining2 % 10);
            // number3 and number4 are always generated, but they enter the columns only for the
            // kinds that show them.
            if (operation == 14 || operation == 15 || operation == 16)
                columnSum[i] = columnSum[i] + (remaining3 % 10);
            if (operation == 16)
                columnSum[i] = columnSum[i] + (remaining4 % 10);
            remaining1 = remaining1 / 10;
            remaining2 = remaining2 / 10;
            remaining3 = remaining3 / 10;
            remaining4 = remaining4 / 10;
        }
        units = columnSum[0];
        // Only the units carry is folded in here; the hundreds column carry is not tracked,
        // because it appears as the fourth answer digit instead.
        tensColumn = columnSum[1] + (units / 10);
        if (operation == 13) {
            // No carry at all, e.g. 123 + 456 = 579 with units 9 and tens 7, so a fresh pair is
            // drawn by calling this method again with the same kind.
            if (correctSum < 1000 && units < 10 && tensColumn < 10) {
                additionThreeDigit(operation);
            }
        } else if (operation == 15) {
            // number3 is already in the column sums above; only the total and the third row need
            // updating here.
            correctSum = correctSum + number3;
            row3Layout.setVisibility(View.VISIBLE);
        }
        if (operation == 16) {
            correctSum = correctSum + number3 + number4;
            row3Layout.setVisibility(View.VISIBLE);
            row4Layout.setVisibility(View.VISIBLE);
        }
        // displayNumber reads units, tensColumn and correctSum set above to decide which boxes to
        // reveal.
        displayNumber();

        // A new listener is set for each question. Setting a click listener also makes the view
        // clickable again, which undoes the setClickable(false) of a wrong answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerField1);
                combineAnswer();
                checkAnswer(userAnswer, correctSum);
                dialog = new Dialog(AdditionOfThreeDigit.this);
                dialog.setCancelable(false);
                if (answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After two seconds the boxes are reset, the next question of the same kind is
                    // built, and the dialog closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            additionThreeDigit(operation);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    // combineAnswer sets -1 when every answer box is blank; the boxes stay
                    // editable so the learner can still answer.
                    if (userAnswer == -1) {
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    } else {
                        // A wrong answer locks the button and every visible box until NEXT is
                        // pressed on the snackbar.
                        submitButton.setClickable(false);
                        for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                            View nextChildCarry = viewGroupCarry.getChildAt(i);
                            if (nextChildCarry instanceof EditText) {
                                EditText editTextCarry = (EditText) nextChildCarry;
                                if (editTextCarry.getVisibility() == View.VISIBLE) {
                                    editTextCarry.setEnabled(false);
                                }
                            }
                        }
                        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
                            View nextChildAnswer = viewGroupAnswer.getChildAt(i);
                            if (nextChildAnswer instanceof EditText) {
                                EditText editTextAnswer = (EditText) nextChildAnswer;
                                if (editTextAnswer.getVisibility() == View.VISIBLE) {
                                    editTextAnswer.setEnabled(false);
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
                        // The correct carry is shown only for questions that have one; the
                        // snackbar stays until NEXT is tapped.
                        if (carryStatus) {
                            snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + correctSum + "  Carry=" + correctCarry, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    additionThreeDigit(operation);
                                }
                            });
                        } else {
                            snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + correctSum, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    additionThreeDigit(operation);
                                }
                            });
                        }
                        // The snackbar's built-in message and action views are enlarged, and the
                        // action is coloured red.
                        TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                        snackbarTextView.setTextSize(18);
                        TextView snackbarActionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
                        snackbarActionTextView.setTextSize(18);
                        snackbarActionTextView.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }

    /**
     * Reads the visible boxes in child order. It joins answer and carry digits into userAnswer and
     * userCarry and colours each box red whose digit differs from the matching digit of the
     * correct text.
     */
    public void combineAnswer() {
        correctSumText = String.valueOf(correctSum);
        correctCarryText = String.valueOf(correctCarry);
        userAnswerText = new String();
        userCarryText = new String();
        int visibleBoxes = 0;
        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
            View nextChildAnswer = viewGroupAnswer.getChildAt(i);
            if (nextChildAnswer instanceof EditText) {
                EditText editTextAnswer = (EditText) nextChildAnswer;
                if (editTextAnswer.getVisibility() == View.VISIBLE) {
                    // Blank boxes add nothing, so boxes holding 8, blank and 3 join to "83".
                    userAnswerText = userAnswerText + editTextAnswer.getText();
                    visibleBoxes++;
                }
            }
        }
        if (carryStatus) {
            for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                View nextChildCarry = viewGroupCarry.getChildAt(i);
                if (nextChildCarry instanceof EditText) {
                    EditText editTextCarry = (EditText) nextChildCarry;
                    if (editTextCarry.getVisibility() == View.VISIBLE) {
                        userCarryText = userCarryText + editTextCarry.getText();
                    }
                }
            }
            // -1 marks no carry entered, so checkAnswer sees it as differing from any real carry.
            if (userCarryText.trim().length() != 0) {
                userCarry = Integer.parseInt(userCarryText);
            } else {
                userCarry = -1;
            }
        }
        if (userAnswerText.trim().length() != 0) {
            // userNumber is -1 for a blank box, so a blank box never matches a digit and is marked
            // red.
            int userNumber = -1, i = correctSumText.length() - visibleBoxes;
            for (int j = 0; j < viewGroupAnswer.getChildCount(); j++) {
                View nextChildAnswer = viewGroupAnswer.getChildAt(j);
                if (nextChildAnswer instanceof EditText) {
                    EditText editTextAnswer = (EditText) nextChildAnswer;
                    if (editTextAnswer.getVisibility() == View.VISIBLE) {
                        if (editTextAnswer.getText().length() > 0) {
                            userNumber = Integer.parseInt(String.valueOf(editTextAnswer.getText()));
                        } else {
                            userNumber = -1;
                        }
                        // Position i counts only visible boxes, so the k-th visible box is checked
                        // against the k-th digit of the correct text. The boxes end at the units,
                        // so i starts below 0 by as many boxes as the sum has fewer digits (kind 14
                        // can sum below 100); such a leading box is wrong only with a digit other
                        // than 0 in it.
                        if (i < 0 ? userNumber > 0 : userNumber != Integer.parseInt(String.valueOf(correctSumText.charAt(i)))) {
                            editTextAnswer.setTextColor(Color.RED);
                        }
                        i++;
                    }
                }
            }
            // e.g. boxes 8, 4 and 3 give 843, which checkAnswer compares with correctSum.
            userAnswer = Integer.parseInt(userAnswerText);
            if (carryStatus) {
                // Carry boxes are compared left to right with correctCarryText, e.g. "11" for 478
                // + 365.
                i = 0;
                for (int j = 0; j < viewGroupCarry.getChildCount(); j++) {
                    View nextChildCarry = viewGroupCarry.getChildAt(j);
                    if (nextChildCarry instanceof EditText) {
                        EditText editTextCarry = (EditText) nextChildCarry;
                        if (editTextCarry.getVisibility() == View.VISIBLE) {
                            if (editTextCarry.getText().length() > 0) {
                                userNumber = Integer.parseInt(String.valueOf(editTextCarry.getText()));
                            } else {
                                userNumber = -1;
                            }
                            if (userNumber != Integer.parseInt(String.valueOf(correctCarryText.charAt(i)))) {
                                editTextCarry.setTextColor(Color.RED);
                            }
                            i++;
                        }
                    }
                }
            }
        } else {
            // -1 marks an empty answer; the submit handler shows the empty-answer dialog for it.
            userAnswer = -1;
        }
    }

    /**
     * Passes only when the sums match and, for questions with a carry, the joined carry digits
     * match too; e.g. 843 with carry 10 against 11 fails.
     */
    public void checkAnswer(int userAnswer, int CorrectAnswer) {
        if (userAnswer == CorrectAnswer) {
            if (carryStatus) {
                if (correctCarry == userCarry) {
                    answerStatus = true;
                } else {
                    answerStatus = false;
                }
            } else {
                answerStatus = true;
            }
        } else {
            answerStatus = false;
        }
    }

    /**
     * Clears, re-enables and recolours every visible answer box and every visible carry box, then
     * hides the carry boxes. It prepares the boxes for the next question rather than disabling
     * them.
     */
    public void disableEdittext() {
        EditText tempEditText;
        hideKeyboard(answerField1);
        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
            View nextChildAnswer = viewGroupAnswer.getChildAt(i);
            if (nextChildAnswer instanceof EditText) {
                tempEditText = (EditText) nextChildAnswer;
                if (tempEditText.getVisibility() == View.VISIBLE) {
                    tempEditText.setText("");
                    tempEditText.setEnabled(true);
                    tempEditText.setTextColor(getResources().getColor(R.color.answer_blue));
                }
            }
        }
        // Box 4 is hidden here so that displayNumber reveals it again only for sums above 999.
        answerField4.setVisibility(View.INVISIBLE);
        for (int i = 0; i <= viewGroupCarry.getChildCount(); i++) {
            View nextChildCarry = viewGroupCarry.getChildAt(i);
            if (nextChildCarry instanceof EditText) {
                tempEditText = (EditText) nextChildCarry;
                if (tempEditText.getVisibility() == View.VISIBLE) {
                    tempEditText.setText("");
                    tempEditText.setEnabled(true);
                    tempEditText.setTextColor(getResources().getColor(R.color.answer_blue));
                    // Carries are hidden so that displayNumber shows only the columns that carry
                    // in the next question.
                    tempEditText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Resets the carry state, writes all four addends, and reveals answer box 4 and carry boxes
     * from correctSum, units and tensColumn; the keyboard opens on the first answer box.
     */
    public void displayNumber() {
        carryStatus = false;
        correctCarryText = new String();
        correctCarry = 0;
        numberView1.setText(String.valueOf(number1));
        numberView2.setText(String.valueOf(number2));
        numberView3.setText(String.valueOf(number3));
        numberView4.setText(String.valueOf(number4));
        if (correctSum > 999)
            answerField4.setVisibility(View.VISIBLE);
        if (units > 9) {
            carryStatus = true;
            carryField1.setVisibility(View.VISIBLE);
            // With units 13 the carry text is "1"; four addends can give units up to 36 and a
            // carry of 3.
            correctCarryText = String.valueOf(units / 10);
        }
        if (tensColumn > 9) {
            carryStatus = true;
            carryField2.setVisibility(View.VISIBLE);
            // The tens carry is put in front, so units 13 and tensColumn 14 give "11"; with only a
            // tens carry the text is just that digit.
            correctCarryText = String.valueOf(tensColumn / 10) + correctCarryText;
        }
        if (carryStatus)
            correctCarry = Integer.parseInt(correctCarryText);
        showKeyboard(answerField1);
    }

    /**
     * Returns minimum to minimum + count - 1, e.g. (1, 9) gives 1 to 9; count must be positive for
     * nextInt.
     */
    public int generateRandomNumber(int minimum, int count) {
        return random.nextInt(count) + minimum;
    }
}
