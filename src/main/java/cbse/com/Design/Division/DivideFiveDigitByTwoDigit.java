/*
 * Runs a long-division drill: it picks a random five-digit dividend and a two-digit divisor, shows
 * them, and checks the quotient and remainder the user types, with rows of one-digit cells for the
 * working steps. onCreate calls init, which binds the views and puts a TextWatcher on each cell to
 * move focus along the working. It then calls generateProblem, which must come after init because
 * it needs the Random and the bound views. generateProblem computes the answer into fields, lets
 * displayNumber hide the cells this problem doesn't need, and installs the submit handler. That
 * handler reads the remainder through combineRemainder and calls disableEdittext to reset every
 * cell before the next problem.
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
 * Keeps the current problem (divisor, dividend, quotient, remainder) and the user's parsed answer
 * in fields, so the submit handler, displayNumber and combineRemainder share them without passing
 * arguments.
 */
public class DivideFiveDigitByTwoDigit extends BaseActivity {

    /**
     * Cells are grouped by working row. layer4Inputs and layer6Inputs hold four cells and the
     * other rows three, matching the sizes init allocates. Focus moves go through these arrays,
     * while reading and resetting go through the container views below.
     */
    EditText quotientInput,layer1Inputs[],layer2Inputs[],layer3Inputs[],layer4Inputs[],
            layer5Inputs[],layer6Inputs[],layer7Inputs[],remainderInputs[];
    LinearLayout portion1Layout, portion2Layout, portion3Layout, mainLayout, subMainLayout,remainderLayout;
    TextView divisorView, dividendView;
    Button submitButton;
    /**
     * Both are rebuilt by combineRemainder on each submit: remainderString is the correct
     * remainder in decimal, and answerString holds the digits the user typed.
     */
    String answerString,remainderString;
    InputMethodManager inputMethodManager;

    Random random;
    /**
     * userQuotient is -1 when the quotient field is empty, and userRemainder is -1 when no visible
     * remainder cell holds text. Neither real value can be -1, so -1 never matches. problemId
     * comes from the launching intent's "id" extra.
     */
    int divisor, dividend, quotient,remainder, userQuotient, userRemainder,problemId;
    /**
     * Filled units digit first, so 45678 becomes [8,7,6,5,4].
     */
    int[] dividendDigits;

    /**
     * The dividend's first two digits, e.g. 45 for 45678. displayNumber compares this with the
     * divisor to decide whether the first division step takes two digits.
     */
    int partialDividend;
    int dividendRemaining;

    /**
     * Parents of each row of cells. Loops over their children pick out EditText views by type, so
     * other child views are skipped. remainderContainer is bound to the same view ID as
     * remainderLayout.
     */
    ViewGroup layer1Container,layer2Container,layer3Container,layer4Container,layer5Container,
            layer6Container,layer7Container,remainderContainer;

    Snackbar snackbar;
    /**
     * Replaced on every submit. The delayed runnables read this field when they run, so each
     * dismisses whichever dialog is current at that moment.
     */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divide_five_digit_by_two_digit);

        init();

        // getExtras() has to return a bundle here, or the call chain throws; Bundle.getInt gives 0
        // when the "id" key is absent.
        problemId = getIntent().getExtras().getInt("id");

        // Must follow init, because generateProblem reads random and the bound views.
        generateProblem(problemId);
    }

    /*=====================================================
                      GENERATE PROBLEM
      ====================================================*/

    void generateProblem(final int id) {

        // Builds a new problem and re-registers the submit handler. id is only carried on to the
        // next generateProblem call. Focus goes to the quotient field first, and displayNumber
        // requests it again after hiding cells.
        quotientInput.requestFocus();

        divisor = generateRandomNumber(10, 89);

        dividend = generateRandomNumber(10000, 89999);
        // Integer division drops the last three digits, so 45678 gives 45.
        partialDividend = dividend/1000;
        //Using the fact that dividend is a five digit number decomposing dividend into array of integers representing its digits
        dividendDigits = new int[5];
        dividendRemaining = dividend;
        // Peels digits off the right with % 10 and / 10. For 45678 the loop stores 8, 7, 6, 5, 4
        // in that order.
        for (int i = 0; i < dividendDigits.length; i++) {
            dividendDigits[i] = dividendRemaining % 10;
            dividendRemaining = dividendRemaining / 10;
        }
        // Both operands are positive, so Java's truncating division gives the usual quotient and
        // remainder. For example, 12345 / 41 gives 301 remainder 4, since 41 × 301 = 12341.
        quotient = dividend / divisor;
        remainder = dividend % divisor;

        // On later problems disableEdittext runs first and makes every cell visible again, so
        // hiding starts from a full grid rather than adding to the last problem's hidden cells.
        displayNumber();


//================================================================================================
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each generateProblem call replaces this listener. setOnClickListener also makes
                // the button clickable again, which undoes the setClickable(false) of a wrong
                // answer once NEXT leads back here.
                hideKeyboard(remainderInputs[0]);

                //Collecting the value entered by user
                if(quotientInput.getText().length() > 0){
                    // The remainder is only read when a quotient was typed. With an empty
                    // quotient, userRemainder keeps its value from the previous submit, and the
                    // empty-answer branch is taken regardless.
                    userQuotient = Integer.parseInt(String.valueOf(quotientInput.getText()));
                    combineRemainder();
                }
                else{
                    userQuotient = -1;
                }

                dialog = new Dialog(DivideFiveDigitByTwoDigit.this);
                dialog.setCancelable(false);
                // Both parts must match. With an empty quotient, userQuotient is -1, which can't
                // equal a quotient of at least 102 (10000 / 98). So the empty case falls through
                // to the next branch.
                if (quotient == userQuotient && remainder == userRemainder) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After 2000 ms the grid is reset and a new problem is generated before the
                    // dialog closes. The dialog is not cancelable, so it stays up for the whole
                    // delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            generateProblem(id);
                            dialog.dismiss();
                        }
                    }, 2000);
                }

                else if(userQuotient == -1){
                    // Nothing is disabled or coloured on this path, so the user can fill in the
                    // quotient and submit again.
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                }

                else {
                    // Freezes the button, the quotient field (red only when wrong) and the visible
                    // remainder cells.
                    // disableEdittext later re-enables the quotient and remainder cells.
                    submitButton.setClickable(false);

                    // Only a wrong quotient turns red. A right quotient with a wrong remainder
                    // keeps its normal colour, while combineRemainder has already coloured the
                    // wrong remainder digits red.
                    if(userQuotient != quotient){
                        quotientInput.setTextColor(Color.RED);
                    }
                    quotientInput.setEnabled(false);

                    // Only visible cells are frozen; cells hidden by displayNumber are left as
                    // they were.
                    int remainderCount = remainderContainer.getChildCount();
                    for(int i=0;i<remainderCount;i++){
                        View view = remainderContainer.getChildAt(i);
                        if(view instanceof EditText){
                            EditText e=(EditText) view;
                            if(e.getVisibility() == View.VISIBLE){
                                e.setEnabled(false);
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

                    // LENGTH_INDEFINITE keeps the correct answer on screen until NEXT is tapped.
                    // NEXT resets the grid and generates the next problem.
                    snackbar = Snackbar.make(mainLayout, "Quotient=" + quotient + "  Remainder=" + remainder, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Tapping a Snackbar action also dismisses the bar, so it
                                    // closes as the next problem appears.
                                    disableEdittext();
                                    generateProblem(id);
                                }
                            });

                    // snackbar_text and snackbar_action are the Material library's IDs for the
                    // bar's message and action views. setTextSize with one argument sets the size
                    // in sp.
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextSize(18);
                    TextView snackAction = snackbar.getView().findViewById(R.id.snackbar_action);
                    snackAction.setTextSize(18);
                    snackAction.setTextColor(Color.RED);
                    snackbar.show();

                }
            }
        });
    }

    /*=====================================================================================
                                  DISPLAYING NUMBER TO USER
       ==================================================================================*/
    private void displayNumber() {
        // When the first two digits are at least the divisor (e.g. 45 against 23), portion1Layout
        // is shown and layer1Inputs[2] is set to GONE, which removes its space. Otherwise
        // portion1Layout keeps its current visibility, which is GONE after disableEdittext.
        if(partialDividend >= divisor){
            portion1Layout.setVisibility(View.VISIBLE);
            layer1Inputs[2].setVisibility(View.GONE);
        }
        // Each check below takes a prefix of the dividend modulo the divisor, which is the running
        // remainder of the long division after that many digits: two here, three at /100, four at
        // /10. A one-digit remainder needs one fewer cell, so the leading one is made INVISIBLE,
        // which keeps its space.
        if((dividend/1000)%divisor < 10){
            layer3Inputs[0].setVisibility(View.INVISIBLE);
            layer4Inputs[0].setVisibility(View.INVISIBLE);
        }
        // A zero remainder also passes the check above, so both blocks run. This block hides a
        // wider set, covering the two leading cells of rows 3 and 4 and the first cells of rows 5
        // and 6.
        if((dividend/1000)%divisor == 0){
            layer3Inputs[0].setVisibility(View.INVISIBLE);
            layer3Inputs[1].setVisibility(View.INVISIBLE);
            layer4Inputs[0].setVisibility(View.INVISIBLE);
            layer4Inputs[1].setVisibility(View.INVISIBLE);
            layer5Inputs[0].setVisibility(View.INVISIBLE);
            layer6Inputs[0].setVisibility(View.INVISIBLE);
        }
        if((dividend/100)%divisor < 10){
            layer5Inputs[0].setVisibility(View.INVISIBLE);
            layer6Inputs[0].setVisibility(View.INVISIBLE);
        }
        // For 12345 / 41, 123 % 41 is 0 (41 × 3 = 123). This block then hides the two leading
        // cells of rows 5 and 6 and the first cell of row 7 and of the remainder row.
        if((dividend/100)%divisor == 0){
            layer5Inputs[0].setVisibility(View.INVISIBLE);
            layer5Inputs[1].setVisibility(View.INVISIBLE);
            layer6Inputs[0].setVisibility(View.INVISIBLE);
            layer6Inputs[1].setVisibility(View.INVISIBLE);
            layer7Inputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[0].setVisibility(View.INVISIBLE);
        }
        // For 12345 / 41, 1234 % 41 is 4, a one-digit remainder, so the leading cells of row 7 and
        // of the remainder row are hidden.
        if((dividend/10)%divisor < 10){
            layer7Inputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[0].setVisibility(View.INVISIBLE);
        }
        // A zero here also hides the second cells of row 7 and of the remainder row, leaving only
        // index 2 visible in those rows.
        if((dividend/10)%divisor == 0){
            layer7Inputs[0].setVisibility(View.INVISIBLE);
            layer7Inputs[1].setVisibility(View.INVISIBLE);
            remainderInputs[0].setVisibility(View.INVISIBLE);
            remainderInputs[1].setVisibility(View.INVISIBLE);
        }
        // The numbers are shown only after the layout is adjusted, and then focus and the keyboard
        // go to the quotient field.
        divisorView.setText(String.valueOf(divisor));
        dividendView.setText(String.valueOf(dividend));
        quotientInput.requestFocus();
        showKeyboard(quotientInput);
    }


    /*=========================================================================================
                                      GENERATING RANDOM NUMBER
       ======================================================================================*/
    private int generateRandomNumber(int start, int count) {
        // Returns start to start+count-1, because nextInt(count) gives 0..count-1. So
        // (10, 89) yields 10..98 and (10000, 89999) yields 10000..99998, which keeps the divisor
        // two digits and the dividend five digits.
        return (random.nextInt(count) + start);
    }


    /*=========================================================================================
                                      COMBINING REMAINDER
       =======================================================================================*/
    public void combineRemainder(){
        // Reads the visible remainder cells into answerString, colours each wrong digit red, and
        // leaves the parsed result in userRemainder. The remainder is below the divisor, so at
        // most 98 and never more than two digits. The first loop matches the rightmost
        // remainderString.length() children digit by digit: j walks remainderString left to right
        // while i walks the children. With three children and remainder 47, for example, children
        // 1 and 2 are checked against 4 and 7.
        answerString = new String();
        // Starts at -1, which matches no digit, so an empty cell read before any filled one is
        // coloured red.
        int rem=-1;
        remainderString = String.valueOf(remainder);
        for(int i=remainderContainer.getChildCount()-remainderString.length(),j=0; i<remainderContainer.getChildCount(); i++){
            View view = remainderContainer.getChildAt(i);
            if(view instanceof EditText) {
                EditText e=(EditText) view;
                if(e.getVisibility() == View.VISIBLE) {
                    if(e.getText().length() > 0)
                        rem= Integer.parseInt(String.valueOf(e.getText()));
                    // charAt(j) is one decimal digit of the correct remainder; parsing it lets it
                    // be compared with the number in the cell.
                    if(rem != Integer.parseInt(String.valueOf(remainderString.charAt(j)))){
                        e.setTextColor(Color.RED);
                    }
                    j++;
                    // Empty cells add nothing, so "4" followed by an empty cell reads as 4.
                    answerString = answerString + e.getText();
                }
            }
        }
        // Goes right to left over the cells to the left of the remainder's width. Any nonzero
        // digit there turns red, while zeros pass as leading zeros. Once the cells above hold the
        // remainder's width, these digits go in front of it, so an extra digit makes it wrong; a
        // shorter answer is wrong anyway and gets none, so no digit slides into an empty cell.
        for(int i=remainderContainer.getChildCount()-(remainderString.length()+1); i>=0; i--){
            View view = remainderContainer.getChildAt(i);
            if(view instanceof EditText) {
                EditText e=(EditText) view;
                if(e.getVisibility() == View.VISIBLE) {
                    if(e.getText().length() > 0)
                        rem= Integer.parseInt(String.valueOf(e.getText()));
                    if(rem != 0)
                        e.setTextColor(Color.RED);
                    if(answerString.length() >= remainderString.length())
                        answerString = e.getText() + answerString;
                }
            }
        }
        // An empty answerString means no visible cell held text, and -1 then marks the remainder
        // as unanswered. Leading zeros parse away, so "07" counts as 7, matching a remainder of 7.
        if(answerString.trim().length() != 0)
            userRemainder =  Integer.parseInt(answerString);
        else
            userRemainder = -1;
    }

    /*============================================================================================
                                        RESET ALL EDIT TEXT
      ===========================================================================================*/
    public void disableEdittext() {

        // Returns the grid to its blank state before each new problem. It clears and shows every
        // EditText child of every row container, hides portion1Layout again and restores the
        // quotient field. displayNumber then re-hides what the next problem doesn't need.
        hideKeyboard(quotientInput);
        quotientInput.setText("");
        portion1Layout.setVisibility(View.GONE);
        quotientInput.setEnabled(true);
        // Restores the normal answer colour after a wrong quotient turned it red.
        quotientInput.setTextColor(getResources().getColor(R.color.answer_blue));

        // Each row loop only touches EditText children. Setting a cell's text to empty fires its
        // watcher, whose length-one check then fails, so clearing the rows doesn't move focus.
        int layer1Count = layer1Container.getChildCount();
        for(int i=0;i<layer1Count;i++){
            View view = layer1Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer2Count = layer2Container.getChildCount();
        for(int i=0;i<layer2Count;i++){
            View view = layer2Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer3Count = layer3Container.getChildCount();
        for(int i=0;i<layer3Count;i++){
            View view = layer3Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer4Count = layer4Container.getChildCount();
        for(int i=0;i<layer4Count;i++){
            View view = layer4Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer5Count = layer5Container.getChildCount();
        for(int i=0;i<layer5Count;i++){
            View view = layer5Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer6Count = layer6Container.getChildCount();
        for(int i=0;i<layer6Count;i++){
            View view = layer6Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int layer7Count = layer7Container.getChildCount();
        for(int i=0;i<layer7Count;i++){
            View view = layer7Container.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                e.setVisibility(View.VISIBLE);
            }
        }

        int remainderCount = remainderContainer.getChildCount();
        for(int i=0;i<remainderCount;i++){
            View view = remainderContainer.getChildAt(i);
            if(view instanceof EditText){
                EditText e=(EditText) view;
                e.setText("");
                // Only remainder cells are re-enabled and recoloured, because among the rows the
                // submit path only disables and colours those.
                e.setEnabled(true);
                e.setTextColor(getResources().getColor(R.color.answer_blue));
                e.setVisibility(View.VISIBLE);
            }
        }
    }


    /*===========================================================================================
                                                  INIT
     ===========================================================================================*/
    void init() {

        //Defining the EditTexts of each layer
        layer1Inputs = new EditText[3];
        layer2Inputs = new EditText[3];
        layer3Inputs = new EditText[3];
        // Rows 4 and 6 get a fourth cell at index 3, which their watchers use as the last cell of
        // the row before focus returns to the quotient.
        layer4Inputs = new EditText[4];
        layer5Inputs = new EditText[3];
        layer6Inputs = new EditText[4];
        layer7Inputs = new EditText[3];
        remainderInputs = new EditText[3];

        divisorView = findViewById(R.id.divideFiveDigitByTwoDigit_tv_divisor);
        dividendView = findViewById(R.id.divideFiveDigitByTwoDigit_tv_dividend);
        quotientInput = findViewById(R.id.divideFiveDigitByTwoDigit_et_quotient);

        layer1Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer1_number0);
        layer1Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer1_number1);
        layer1Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer1_number2);

        layer2Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer2_number0);
        layer2Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer2_number1);
        layer2Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer2_number2);

        layer3Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer3_number0);
        layer3Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer3_number1);
        layer3Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer3_number2);

        layer4Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer4_number0);
        layer4Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer4_number1);
        layer4Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer4_number2);
        layer4Inputs[3] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer4_number3);

        layer5Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer5_number0);
        layer5Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer5_number1);
        layer5Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer5_number2);

        layer6Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer6_number0);
        layer6Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer6_number1);
        layer6Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer6_number2);
        layer6Inputs[3] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer6_number3);

        layer7Inputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer7_number0);
        layer7Inputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer7_number1);
        layer7Inputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_layer7_number2);

        // Entry into this row starts at remainderInputs[2] and moves toward index 0.
        remainderInputs[0] = findViewById(R.id.divideFiveDigitByTwoDigit_et_remainder0);
        remainderInputs[1] = findViewById(R.id.divideFiveDigitByTwoDigit_et_remainder1);
        remainderInputs[2] = findViewById(R.id.divideFiveDigitByTwoDigit_et_remainder2);


        subMainLayout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_subMain);
        mainLayout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_mainlayout);
        portion1Layout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_portion1);
        portion2Layout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_portion2);
        portion3Layout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_portion3);
        remainderLayout = findViewById(R.id.divideFiveDigitByTwoDigit_ll_remainder);

        layer1Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer1);
        layer2Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer2);
        layer3Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer3);
        layer4Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer4);
        layer5Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer5);
        layer6Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer6);
        layer7Container =findViewById(R.id.divideFiveDigitByTwoDigit_ll_layer7);
        // Same ID as remainderLayout, so both fields refer to one view.
        remainderContainer =findViewById(R.id.divideFiveDigitByTwoDigit_ll_remainder);

        submitButton = findViewById(R.id.divideFiveDigitByTwoDigit_btn_submit);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        random = new Random();

        // Tapping the background closes the keyboard.
        subMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(quotientInput);
            }
        });

        // After each quotient edit, focus moves to the working for the next step. previousLength
        // is captured before the edit, so a deletion is detected and focus stays on the quotient
        // field. If the first cell of row 1 is empty, focus goes there. If it is filled, focus
        // goes to the first visible cell of the earliest unfinished step: row 3 (when
        // portion1Layout shows and layer3Inputs[2] is empty), else row 5 (while layer5Inputs[2] is
        // empty), else row 7.
        quotientInput.addTextChangedListener(new TextWatcher() {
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
                if(quotientInput.getText().length() < previousLength){
                    quotientInput.requestFocus();
                }
                else if(layer1Inputs[0].getText().length() == 1) {
                    if(portion1Layout.getVisibility() == View.VISIBLE && layer3Inputs[2].getText().length() <= 0) {
                        // Visibility is checked left to right, so a leading cell hidden by
                        // displayNumber is skipped. The last cell is the fallback and is not
                        // checked.
                        if(layer3Inputs[0].getVisibility() == View.VISIBLE)
                            layer3Inputs[0].requestFocus();
                        else if(layer3Inputs[1].getVisibility() == View.VISIBLE)
                            layer3Inputs[1].requestFocus();
                        else
                            layer3Inputs[2].requestFocus();
                    }
                    else if(layer5Inputs[2].getText().length() <= 0) {
                        if(layer5Inputs[0].getVisibility() == View.VISIBLE)
                            layer5Inputs[0].requestFocus();
                        else if(layer5Inputs[1].getVisibility() == View.VISIBLE)
                            layer5Inputs[1].requestFocus();
                        else
                            layer5Inputs[2].requestFocus();
                    }
                    else {
                        if(layer7Inputs[0].getVisibility() == View.VISIBLE)
                            layer7Inputs[0].requestFocus();
                        else if(layer7Inputs[1].getVisibility() == View.VISIBLE)
                            layer7Inputs[1].requestFocus();
                        else
                            layer7Inputs[2].requestFocus();
                    }
                }
                else
                    layer1Inputs[0].requestFocus();
            }
        });
//============================================================================================================LAYER 1
        layer1Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 1 runs left to right. When layer1Inputs[1] is hidden, focus jumps to
                // layer2Inputs[0], but only while portion1Layout shows.
                if (layer1Inputs[0].getText().length() == 1) {
                    if(layer1Inputs[1].getVisibility() == View.VISIBLE)
                        layer1Inputs[1].requestFocus();
                    else if(layer2Inputs[0].getVisibility() == View.VISIBLE && portion1Layout.getVisibility() == View.VISIBLE)
                        layer2Inputs[0].requestFocus();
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
                    // layer1Inputs[2] is GONE whenever portion1Layout was shown, and in that case
                    // focus goes to layer2Inputs[1].
                    if(layer1Inputs[2].getVisibility() == View.VISIBLE)
                        layer1Inputs[2].requestFocus();
                    else
                        layer2Inputs[1].requestFocus();
                }
            }
        });

        layer1Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Focus moves only when layer4Inputs[2] is visible; otherwise it stays on this
                // cell.
                if (layer1Inputs[2].getText().length() == 1 && layer4Inputs[2].getVisibility() == View.VISIBLE) {
                    layer4Inputs[2].requestFocus();
                }
            }
        });

//==========================================================================================================LAYER 2
        layer2Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 2 is entered in the order [1], [0], [2]. The last of these hands focus back
                // to the quotient field for its next digit.
                if (layer2Inputs[0].getText().length() == 1) {
                        layer2Inputs[2].requestFocus();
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
                        layer2Inputs[0].requestFocus();
                }
            }
        });

        layer2Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer2Inputs[2].getText().length() == 1) {
                        quotientInput.requestFocus();
                }
            }
        });

//===========================================================================================================LAYER 3
        layer3Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 3 runs left to right and then hands over to row 4 at index 2.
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
                        layer3Inputs[2].requestFocus();
                }
            }
        });

        layer3Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer3Inputs[2].getText().length() == 1) {
                    layer4Inputs[2].requestFocus();
                }
            }
        });

//===============================================================================================================LAYER 4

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
                    layer4Inputs[3].requestFocus();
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
                    if(layer4Inputs[0].getVisibility() == View.VISIBLE)
                        layer4Inputs[0].requestFocus();
                    else
                        layer4Inputs[3].requestFocus();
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

                // Row 4 is entered from index 2 leftward, skipping any leading cell displayNumber
                // hid, and ends at index 3 before returning to the quotient. For example, when the
                // remainder after two digits is under 10, layer4Inputs[0] is invisible, so [1]
                // jumps straight to [3].
                if (layer4Inputs[2].getText().length() == 1) {
                    if(layer4Inputs[1].getVisibility() == View.VISIBLE)
                        layer4Inputs[1].requestFocus();
                    else
                        layer4Inputs[3].requestFocus();
                }
            }
        });
        layer4Inputs[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer4Inputs[3].getText().length() == 1) {
                    quotientInput.requestFocus();
                }
            }
        });
//========================================================================================================LAYER 5

        layer5Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 5 mirrors row 3 and hands over to row 6 at index 2.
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
                    layer5Inputs[2].requestFocus();
                }
            }
        });

        layer5Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (layer5Inputs[2].getText().length() == 1) {
                    layer6Inputs[2].requestFocus();
                }
            }
        });
//======================================================================================================LAYER 6
        layer6Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 6 mirrors row 4: from index 2 leftward over visible cells, then index 3,
                // then back to the quotient.
                if (layer6Inputs[2].getText().length() == 1) {
                    if(layer6Inputs[1].getVisibility() == View.VISIBLE)
                        layer6Inputs[1].requestFocus();
                    else
                        layer6Inputs[3].requestFocus();
                }
            }
        });
        layer6Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer6Inputs[1].getText().length() == 1) {
                    if(layer6Inputs[0].getVisibility() == View.VISIBLE)
                        layer6Inputs[0].requestFocus();
                    else
                        layer6Inputs[3].requestFocus();
                }
            }
        });
        layer6Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer6Inputs[0].getText().length() == 1) {
                    layer6Inputs[3].requestFocus();
                }
            }
        });

        layer6Inputs[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer6Inputs[3].getText().length() == 1) {
                    quotientInput.requestFocus();
                }
            }
        });
//======================================================================================================LAYER 7

        layer7Inputs[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 7 runs left to right and ends in the remainder row's cell at index 2.
                if (layer7Inputs[0].getText().length() == 1) {
                    layer7Inputs[1].requestFocus();
                }
            }
        });

        layer7Inputs[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer7Inputs[1].getText().length() == 1) {
                    layer7Inputs[2].requestFocus();
                }
            }
        });

        layer7Inputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (layer7Inputs[2].getText().length() == 1) {
                    remainderInputs[2].requestFocus();
                }
            }
        });

//======================================================================================================REMAINDER

        remainderInputs[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remainder entry moves from index 2 toward 0. When the next cell is hidden, the
                // keyboard is closed instead of moving focus.
                if (remainderInputs[2].getText().length() == 1) {
                    if(remainderInputs[1].getVisibility() == View.VISIBLE)
                        remainderInputs[1].requestFocus();
                    else
                        hideKeyboard(remainderInputs[2]);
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
                    if(remainderInputs[0].getVisibility() == View.VISIBLE)
                        remainderInputs[0].requestFocus();
                    else
                        hideKeyboard(remainderInputs[1]);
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
                    // A digit in the last remainder cell ends entry by closing the keyboard.
                    hideKeyboard(remainderInputs[0]);
                }
            }
        });
    }
}
