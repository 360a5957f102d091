/*
 * Runs a column-addition drill in which each round draws random operands, works out the sum and
 * the carry each column makes, and shows one-digit answer and carry fields for the learner to
 * fill. The launch extra picks the variant: 20 adds three numbers from 1 to 9999, 18 and 19 add
 * three or four numbers from 1000 to 9998, and any other value adds two. additionFourDigit builds
 * a round and calls displayNumber to reveal the fields it needs. The submit handler then runs
 * combineAnswer and checkAnswer, which pass results through shared fields such as userSum,
 * userCarry, carryStatus and answerStatus. A correct answer starts the next round after a
 * two-second dialog, while a wrong one marks digits red, locks the fields and waits for the
 * snackbar's NEXT action; disableEdittext runs before every new round to reset the fields.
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

public class AdditionOfFourDigit extends BaseActivity {

    /**
     * Operand displays. All four get text every round, but the third and fourth are seen only once
     * their rows are made visible.
     */
    TextView numberView1;
    TextView numberView2;
    TextView numberView3;
    TextView numberView4;

    /**
     * One-digit answer fields. answerEdit5 is shown only when the sum needs a fifth digit.
     */
    EditText answerEdit1;
    EditText answerEdit2;
    EditText answerEdit3;
    EditText answerEdit4;
    EditText answerEdit5;

    /**
     * Carry fields for the units, tens and hundreds columns in turn. displayNumber shows each one
     * only when its column sum exceeds 9.
     */
    EditText carryEdit1;
    EditText carryEdit2;
    EditText carryEdit3;

    LinearLayout rowNumber3;
    LinearLayout rowNumber4;

    Button submitButton;

    /**
     * Only the visible EditText children of these groups are read, cleared or locked, so
     * visibility is how the code tells which fields belong to the current round.
     */
    public ViewGroup viewGroupAnswer;
    public ViewGroup viewGroupCarry;

    public Dialog dialog;

    public Snackbar snackbar;

    LinearLayout mainLayout;

    public Random random;

    /**
     * True when at least one of the first three columns carries. It is set by displayNumber and
     * read by combineAnswer, checkAnswer and the submit handler.
     */
    public boolean carryStatus;

    /**
     * Result of checkAnswer, read by the submit handler right after it is called.
     */
    public boolean answerStatus;

    int operand1,operand2,operand3,operand4;

    /**
     * Copies that the column loop divides by 10 once per pass, leaving the shown operands
     * untouched.
     */
    int workingOperand1,workingOperand2,workingOperand3,workingOperand4;

    String correctSumText,correctCarryText,userAnswerText,userCarryText;

    /**
     * correctCarry holds the carries of the carrying columns, highest column first, read as one
     * number. For 4567 + 3858 it is 111.
     */
    int correctSum,correctCarry;

    /**
     * Each is -1 when its fields are all blank, and userSum == -1 is how the submit handler spots
     * an empty answer.
     */
    int userSum,userCarry;

    /**
     * Each column sum includes the carry coming in from the column to its right, so its tens digit
     * is the carry it passes on.
     */
    int column1Sum,column2Sum,column3Sum;

    /**
     * The variant code from the launching intent, passed on as type.
     */
    int mode;

    /**
     * Binds the views and wires keyboard focus. It must run after setContentView and before the
     * first round, because every other method uses these views.
     */
    private void init(){
        numberView1 = findViewById(R.id.additionFourDigit_tv_number1);
        numberView2 = findViewById(R.id.additionFourDigit_tv_number2);
        numberView3 = findViewById(R.id.additionFourDigit_tv_number3);
        numberView4 = findViewById(R.id.additionFourDigit_tv_number4);

        answerEdit1 = findViewById(R.id.additionFourDigit_et_answer1);
        answerEdit2 = findViewById(R.id.additionFourDigit_et_answer2);
        answerEdit3 = findViewById(R.id.additionFourDigit_et_answer3);
        answerEdit4 = findViewById(R.id.additionFourDigit_et_answer4);
        answerEdit5 = findViewById(R.id.additionFourDigit_et_answer5);

        carryEdit1 = findViewById(R.id.additionFourDigit_et_carry1);
        carryEdit2 = findViewById(R.id.additionFourDigit_et_carry2);
        carryEdit3 = findViewById(R.id.additionFourDigit_et_carry3);

        rowNumber3 = findViewById(R.id.additionFourDigit_ll_number3);
        rowNumber4 = findViewById(R.id.additionFourDigit_ll_number4);

        mainLayout = findViewById(R.id.additionFourDigit_ll_mainlayout);

        submitButton = findViewById(R.id.additionFourDigit_btn_submit);

        viewGroupAnswer = findViewById(R.id.additionFourDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.additionFourDigit_ll_carry);

        random = new Random();

        answerEdit1.requestFocus();

        // Tapping the background closes the keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerEdit1);
            }
        });

        // The watchers form a chain that moves focus once a field holds exactly one character.
        // Clearing a field with setText("") leaves it empty, so the reset in disableEdittext does
        // not move focus.
        answerEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (answerEdit1.getText().length() == 1) {
                    // The carry field is skipped when hidden, because that column has no carry to
                    // enter.
                    if(carryEdit1.getVisibility() == View.VISIBLE){
                        carryEdit1.requestFocus();
                    }else{
                        answerEdit2.requestFocus();
                    }
                }
            }
        });

        carryEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (carryEdit1.getText().length() == 1) {
                    answerEdit2.requestFocus();
                }
            }
        });

        answerEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (answerEdit2.getText().length() == 1) {
                    if(carryEdit2.getVisibility() == View.VISIBLE){
                        carryEdit2.requestFocus();
                    }else{
                        answerEdit3.requestFocus();
                    }
                }
            }
        });

        carryEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (carryEdit2.getText().length() == 1) {
                    answerEdit3.requestFocus();
                }
            }
        });

        answerEdit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (answerEdit3.getText().length() == 1) {
                    if(carryEdit3.getVisibility() == View.VISIBLE){
                        carryEdit3.requestFocus();
                    }else{
                        answerEdit4.requestFocus();
                    }
                }
            }
        });

        carryEdit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (carryEdit3.getText().length() == 1) {
                    answerEdit4.requestFocus();
                }
            }
        });

        answerEdit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (answerEdit4.getText().length() == 1) {
                    // answerEdit4 ends the chain unless a fifth digit is shown, in which case
                    // focus goes to answerEdit5.
                    if(answerEdit5.getVisibility() == View.VISIBLE){
                        answerEdit5.requestFocus();
                    }else{
                        hideKeyboard(answerEdit4);
                    }
                }
            }
        });

        answerEdit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (answerEdit5.getText().length() == 1) {
                    hideKeyboard(answerEdit5);
                }
            }
        });

    }

    /**
     * Starts one round: it draws operands, works out the sum and column sums, shows the fields,
     * and then installs the submit handler for this round.
     */
    public void additionFourDigit(final int type){

        // These draws run for every type. Type 20 then replaces the first three, and operand4
        // counts only for type 19.
        operand1 = generateRandomNumber(1000,8999);
        operand2 = generateRandomNumber(1000,8999);
        operand3 = generateRandomNumber(1000,8999);
        operand4 = generateRandomNumber(1000,8999);

        correctSum = operand1+operand2;

        // Type 20 draws smaller operands, so its sum can have fewer than four digits. It is the
        // only type that builds correctSum here; types 18 and 19 add their extra operands after
        // the loop.
        if(type == 20){
            operand1 = generateRandomNumber(1,9999);
            operand2 = generateRandomNumber(1,9999);
            operand3 = generateRandomNumber(1,9999);
            correctSum = operand1+operand2+operand3;
            rowNumber3.setVisibility(View.VISIBLE);
        }

        workingOperand1 = operand1;
        workingOperand2 = operand2;
        workingOperand3 = operand3;
        workingOperand4 = operand4;

        // Four slots are filled, but only the first three feed the carry logic, because there are
        // three carry fields.
        int[] columnSum = new int[4];

        // Each pass adds the last digit of every operand that counts for this type, then drops
        // that digit. For 4567 + 3858 the slots become 15, 11, 13, 7.
        for (int i = 0; i < columnSum.length; i++) {
            columnSum[i] = workingOperand1 % 10;
            columnSum[i] += workingOperand2 % 10;
            if(type == 18 || type == 19 || type == 20) {
                columnSum[i] += workingOperand3 % 10;
            }
            if(type == 19) {
                columnSum[i] += workingOperand4 % 10;
            }
            workingOperand1 = workingOperand1 / 10;
            workingOperand2 = workingOperand2 / 10;
            workingOperand3 = workingOperand3 / 10;
            workingOperand4 = workingOperand4 / 10;
        }

        // Carries ripple leftward. Continuing the example, column1Sum = 15, column2Sum = 11 + 1 =
        // 12 and column3Sum = 13 + 1 = 14.
        column1Sum = columnSum[0];
        column2Sum = columnSum[1] + column1Sum / 10;
        column3Sum = columnSum[2] + column2Sum / 10;

        if(type == 18){
            correctSum += operand3;
            rowNumber3.setVisibility(View.VISIBLE);
        }
        if(type == 19){
            correctSum += operand3+operand4;
            rowNumber3.setVisibility(View.VISIBLE);
            rowNumber4.setVisibility(View.VISIBLE);
        }

        // This must come after the column sums and correctSum are final, because displayNumber
        // decides which fields to show from them.
        displayNumber();
        // The listener is replaced every round so that it captures the current type. Setting it
        // also makes the button clickable again, because View.setOnClickListener does that, which
        // undoes the lock applied after a wrong answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerEdit1);
                combineAnswer();
                checkAnswer(userSum,correctSum);
                // A fresh dialog is created on each submit. Since it cannot be cancelled, only the
                // delayed runnables below close it.
                dialog = new Dialog(AdditionOfFourDigit.this);
                dialog.setCancelable(false);
                if(answerStatus){
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();

                    // The fields are cleared before the next round is generated, because the new
                    // round's visibility settings would otherwise hide stale input from the reset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            additionFourDigit(type);
                            dialog.dismiss();
                        }
                    },2000);

                }else{
                    // userSum is -1 only when every visible answer field is blank. The fields stay
                    // editable so the learner can try again.
                    if(userSum == -1){
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        },2000);

                    }else{
                        // This stops another submit from being made while the correct answer is on
                        // screen.
                        submitButton.setClickable(false);

                        // The fields are locked so the red marks from combineAnswer stay as they
                        // are until NEXT is tapped.
                        int childCount = viewGroupCarry.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = viewGroupCarry.getChildAt(i);
                            if (child instanceof EditText) {
                                EditText edittext = (EditText) child;
                                if(edittext.getVisibility() == View.VISIBLE){
                                    edittext.setEnabled(false);
                                }
                            }
                        }

                        childCount = viewGroupAnswer.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = viewGroupAnswer.getChildAt(i);
                            if (child instanceof EditText) {
                                EditText edittext = (EditText) child;
                                if(edittext.getVisibility() == View.VISIBLE){
                                    edittext.setEnabled(false);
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
                        },2000);

                        // The carry is shown only when the round had any carries, matching what
                        // checkAnswer compared.
                        if(carryStatus) {
                            snackbar = Snackbar.make(mainLayout,"Correct Answer is\nAnswer="+correctSum+"  Carry="+correctCarry, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    disableEdittext();
                                    additionFourDigit(type);
                                }
                            });

                        }else{
                            snackbar = Snackbar.make(mainLayout,"Correct Answer is\nAnswer="+correctSum, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    disableEdittext();
                                    additionFourDigit(type);
                                }
                            });

                        }

                        // snackbar_text and snackbar_action are the Material library's ids for the
                        // snackbar's message and action views.
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextSize(18);

                        TextView textView1 = snackbarView.findViewById(R.id.snackbar_action);
                        textView1.setTextSize(18);
                        textView1.setTextColor(Color.RED);
                        snackbar.show();

                    }
                }
            }
        });
    }

    /**
     * The answer counts as right only when the sum matches and, in rounds with carries, the
     * carries read as one number also match. The parameters shadow the fields of the same name.
     */
    public void checkAnswer(int userSum,int correctSum){
        if(userSum == correctSum){
            if(carryStatus){
                if(correctCarry == userCarry){
                    answerStatus = true;
                }else{
                    answerStatus = false;
                }
            }else{
                answerStatus = true;
            }
        }else{
            answerStatus = false;
        }
    }

    /**
     * Reads the visible fields into userSum and userCarry, and paints each wrong digit red. It
     * must run before checkAnswer, which reads the values it sets.
     */
    public void combineAnswer(){
        // These texts are rebuilt on each call, because correctSum and correctCarry change every
        // round.
        correctSumText = String.valueOf(correctSum);
        correctCarryText = String.valueOf(correctCarry);
        userAnswerText = new String();
        userCarryText = new String();
        int k=0;
        int visibleFields=0;
        int childCount = viewGroupAnswer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = viewGroupAnswer.getChildAt(i);
            if (child instanceof EditText) {
                EditText edittext = (EditText) child;
                if(edittext.getVisibility() == View.VISIBLE){
                    // Empty fields add nothing here, so the digits that were entered close up into
                    // one shorter number.
                    userAnswerText += edittext.getText();
                    visibleFields++;
                }
            }
        }

        // the digit read from the current field, -1 for an empty one
        int enteredDigit=-1;
        // Carry fields are read only in rounds that have carries, so userCarry keeps its old value
        // otherwise. checkAnswer ignores it in that case.
        if(carryStatus){
            childCount = viewGroupCarry.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroupCarry.getChildAt(i);
                if (child instanceof EditText) {
                    EditText edittext = (EditText) child;
                    if(edittext.getVisibility() == View.VISIBLE){
                        userCarryText += edittext.getText();
                    }
                }
            }
            // If every carry field is blank, userCarry becomes -1, which no real carry equals.
            if (userCarryText.trim().length() != 0) {
                userCarry = Integer.parseInt(userCarryText);
            }else{
                userCarry = -1;
            }
        }

        // A blank answer skips both the colouring and the parsing, and is reported as -1 below.
        if (userAnswerText.trim().length() != 0) {
            k = correctSumText.length() - visibleFields;
            childCount = viewGroupAnswer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroupAnswer.getChildAt(i);
                if (child instanceof EditText) {
                    EditText edittext = (EditText) child;
                    if(edittext.getVisibility() == View.VISIBLE){
                        if(edittext.getText().length() > 0){
                            enteredDigit = Integer.parseInt(String.valueOf(edittext.getText()));
                        }else{
                            enteredDigit = -1;
                        }
                        // Field k is compared with character k of correctSumText. The visible
                        // answer fields, in child order, end at the units, so k starts below 0 by
                        // as many fields as the sum has fewer digits (type 20 can sum below 1000);
                        // such a leading field is wrong only with a digit other than 0 in it.
                        if(k < 0 ? enteredDigit > 0 : enteredDigit != Integer.parseInt(String.valueOf(correctSumText.charAt(k)))){
                            edittext.setTextColor(Color.RED);
                        }
                        k++;
                    }
                }
            }

            // This is parsed from the concatenation, so leading zeros typed into extra leading
            // fields drop out of the value.
            userSum = Integer.parseInt(userAnswerText);

            if(carryStatus){
                k=0;
                childCount = viewGroupCarry.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = viewGroupCarry.getChildAt(i);
                    if (child instanceof EditText) {
                        EditText edittext = (EditText) child;
                        if(edittext.getVisibility() == View.VISIBLE){
                            if(edittext.getText().length() > 0){
                                enteredDigit = Integer.parseInt(String.valueOf(edittext.getText()));
                            }else{
                                enteredDigit = -1;
                            }
                            // The k-th visible carry field is compared with character k of
                            // correctCarryText, which lists carries from the highest column down.
                            // An empty field gives -1, which never matches, so it is marked red.
                            if(enteredDigit != Integer.parseInt(String.valueOf(correctCarryText.charAt(k)))){
                                edittext.setTextColor(Color.RED);
                            }
                            k++;
                        }
                    }
                }
            }
        }else{
            userSum = -1;
        }

    }

    /**
     * Resets the fields for the next round: it empties, re-enables and recolours them. Only
     * visible fields are touched, so this must run before the next round changes which fields are
     * visible.
     */
    public void disableEdittext(){
        hideKeyboard(answerEdit1);
        int childCount = viewGroupAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroupAnswer.getChildAt(i);
            if (child instanceof EditText) {
                EditText edittext = (EditText) child;
                if(edittext.getVisibility() == View.VISIBLE){
                    edittext.setText("");
                    edittext.setEnabled(true);
                    edittext.setTextColor(getResources().getColor(R.color.answer_blue));
                }
            }
        }
        // answerEdit5 is hidden only after the loop, so a visible fifth field is cleared before it
        // disappears.
        answerEdit5.setVisibility(View.INVISIBLE);
        childCount = viewGroupCarry.getChildCount();
        for (int i = 0; i <= childCount; i++) {
            View child = viewGroupCarry.getChildAt(i);
            if (child instanceof EditText) {
                EditText edittext = (EditText) child;
                if(edittext.getVisibility() == View.VISIBLE){
                    edittext.setText("");
                    edittext.setEnabled(true);
                    edittext.setTextColor(getResources().getColor(R.color.answer_blue));
                    // Every carry field ends hidden. displayNumber then shows again only those
                    // that the new round needs.
                    edittext.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Shows the operands and reveals the fifth answer digit and the carry fields the round needs,
     * deriving carryStatus and correctCarry from the column sums.
     */
    public void displayNumber(){
        carryStatus = false;
        correctCarryText = new String();
        correctCarry = 0;

        numberView1.setText(String.valueOf(operand1));
        numberView2.setText(String.valueOf(operand2));
        numberView3.setText(String.valueOf(operand3));
        numberView4.setText(String.valueOf(operand4));

        // Two operands can reach 9998 + 9998 = 19996, which needs a fifth answer field.
        if(correctSum > 9999){
            answerEdit5.setVisibility(View.VISIBLE);
        }

        // Each carry digit is column sum / 10. With three or four operands a column can reach the
        // 20s or 30s, giving a carry of 2 or 3.
        if(column1Sum > 9) {
            carryStatus = true;
            carryEdit1.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(column1Sum / 10);
        }
        if(column2Sum > 9) {
            carryStatus = true;
            carryEdit2.setVisibility(View.VISIBLE);
            // Prepending puts the highest column first. For 1204 + 3907 the units and hundreds
            // carry but the tens do not, so correctCarryText is "11" and correctCarry is 11.
            correctCarryText = String.valueOf(column2Sum / 10) + correctCarryText;
        }
        if(column3Sum > 9) {
            carryStatus = true;
            carryEdit3.setVisibility(View.VISIBLE);
            correctCarryText = String.valueOf(column3Sum / 10) + correctCarryText;
        }

        // This is parsed only when some column carried, because an empty correctCarryText would
        // not parse.
        if(carryStatus) {
            correctCarry = Integer.parseInt(correctCarryText);
        }

        // The keyboard opens on the first answer field so the learner can start typing.
        showKeyboard(answerEdit1);

    }

    public int generateRandomNumber(int min,int count) {
        // Returns values from min to min+count-1. So (1000,8999) yields 1000..9998 and (1,9999)
        // yields 1..9999.
        return random.nextInt(count)+min;
    }

    /**
     * Sets the layout, binds the views and starts the first round with the variant from the
     * launching intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_of_four_digit);
        init();
        // The intent must carry extras, since getExtras() is used without a check. A missing "id"
        // reads as 0, which selects the two-operand variant.
        mode = getIntent().getExtras().getInt("id");
        additionFourDigit(mode);
    }
}
