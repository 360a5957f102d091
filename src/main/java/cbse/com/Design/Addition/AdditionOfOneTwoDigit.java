/*
 * Runs an addition drill. onCreate reads the "id" extra and starts either the one-digit or the
 * two-digit generator. The generator draws random operands and redraws until they fit that
 * exercise's rule. displayNumber then shows them and decides which answer and carry boxes are
 * visible. Each question registers a new submit listener. That listener calls combineAnswer to
 * read the visible boxes into userAnswer and userCarry and mark wrong digits red, then judges them
 * against total. The fields total, unitsSum, carryStatus and correctCarry are shared state: the
 * generator and displayNumber must set them before combineAnswer and checkAnswer read them.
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

public class AdditionOfOneTwoDigit extends BaseActivity {
	TextView firstNumberView, secondNumberView, thirdNumberView, fourthNumberView;
	LinearLayout mainLayout, thirdNumberLayout, fourthNumberLayout;
	EditText answerBox1, answerBox2, answerBox3, carryBox1;
	Button submitButton;
	public Dialog dialog;
	
    public ViewGroup viewGroupAnswer,viewGroupCarry;
    public boolean answerStatus, carryStatus;
    public Random random;
    public Snackbar snackbar;
    
    /**
     * Text forms built by combineAnswer; correctAnswerText holds the digits of total, checked box
     * by box against what was typed.
     */
    String userCarryText, correctCarryText, userAnswerText,correctAnswerText;
    int firstNumber, secondNumber, thirdNumber, fourthNumber;
    /**
     * Working copies of the operands, divided by ten once per column while the column sums are
     * computed.
     */
    int firstRemaining, secondRemaining, thirdRemaining;
    /**
     * Units and tens column sums, without any carry added; unitsSum above 9 makes displayNumber
     * show the carry box.
     */
    int unitsSum, tensSum;
    int total;
    int exerciseId;
    /**
     * userAnswer and userCarry are -1 when the matching boxes were left empty.
     */
    int userAnswer, userCarry, correctCarry;
	
	
    /**The function performs addition of two digit numbers.
     * @param exerciseId The parameter <br>
     * 3: generates two digit numbers with a sum less than hundred, with no carry overs.<br>
     * 4: generates two digit numbers with a carry over or a sum of at least hundred.<br>
     * 5: generates two digit numbers with a sum of at least hundred.<br>
     * 7: generates two digit number and one digit number less than 100 with no carry overs.<br>
     * 8: generates two digit number and one digit number with carry overs.<br>
     * 9: generates two multiples of ten.<br>
     * 10: adds three two digit numbers.
     * */
	final void additionTwoDigit(final int exerciseId) {
		
		// Every two-digit exercise gives a sum of at least 10 (for example 10+1=11 or 10+10=20),
		// so the tens box is always needed.
		answerBox2.setVisibility(View.VISIBLE);
		answerBox1.requestFocus();
		
		int[] columnSum= new int[2];
		// (10, 89) yields 10 to 98, so each operand has two digits.
		firstNumber=generateRandomNumber(10, 89);
		secondNumber=generateRandomNumber(10, 89);
		thirdNumber=generateRandomNumber(10,89);
		
		// Exercises 7 and 8 replace the second operand with a single digit from 1 to 9.
		if(exerciseId==7||exerciseId==8)
			secondNumber=generateRandomNumber(1, 9);
		
		// Operands become 10, 20 … 90, so the units column sums to 0 and no carry box appears.
		if(exerciseId==9){
			firstNumber=10*(generateRandomNumber(1, 9));
			secondNumber=10*(generateRandomNumber(1, 9));
		}

		// The third number is drawn every time but joins the total only for exercise 10, below.
		total=firstNumber+secondNumber;
		
		firstRemaining=firstNumber;
		secondRemaining=secondNumber;
		thirdRemaining=thirdNumber;
		
		// column sums: columnSum[0] holds the units, columnSum[1] the tens
		for(int i=0;i<columnSum.length;i++){
			// Each pass adds the last digits of the remaining values; for 47+38 the units pass
			// gives 7+8=15 and the tens pass gives 4+3=7.
			columnSum[i]=firstRemaining%10+secondRemaining%10;
			
			if(exerciseId==10)
				columnSum[i]+=thirdRemaining%10;
			
			// Dividing by ten moves to the next column; operands below 100 are used up after the
			// two passes.
			firstRemaining/=10;
			secondRemaining/=10;
			thirdRemaining/=10;
		}
		
		unitsSum=columnSum[0];
		tensSum=columnSum[1];
		
		if(exerciseId==10){
			total+=thirdNumber;
			thirdNumberLayout.setVisibility(View.VISIBLE);
		}
			
			// Rejection sampling: a draw that breaks the rule calls the method again with fresh
			// numbers, and only the innermost accepted call displays and registers a listener. For
			// example, exercise 4 rejects 23+41 (total 64, units 4) but accepts 27+45 (units 12),
			// and exercise 3 rejects 72+41 (tens 11).
			if(exerciseId==7 && unitsSum>9)
				additionTwoDigit(exerciseId);
			else if(exerciseId==8 && unitsSum<10)
				additionTwoDigit(exerciseId);
			else if(exerciseId==3 && (unitsSum>9 || tensSum>9))
				additionTwoDigit(exerciseId);
			else if(exerciseId==4 && total<100 && unitsSum<10)
				additionTwoDigit(exerciseId);
			else if(exerciseId==5 && total<100)
				additionTwoDigit(exerciseId);
			else{
				
				// The listener is set after displayNumber and replaces the previous question's
				// listener; it captures exerciseId for the next question.
				displayNumber();
				submitButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideKeyboard(answerBox1);

						// Must run before checkAnswer, since it sets userAnswer and userCarry and
						// colours wrong digits.
						combineAnswer();

						checkAnswer(userAnswer, total);
						if (answerStatus) {
							dialog.setContentView(R.layout.dialogbox_answer_true);
							dialog.show();
							// After 2000 ms the boxes are reset before the next question is
							// generated. Reversing that order would hide the third answer box and
							// carry box that the new question's displayNumber has just shown.
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									disableEdittext();
									additionTwoDigit(exerciseId);
									dialog.dismiss();
								}
							}, 2000);
						} else {
							// -1 means every visible answer box was empty; the question stays open
							// and only a prompt is shown.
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
								// Blocks resubmitting this question. The next question's
								// setOnClickListener makes the button clickable again, because
								// Android's View does so when a listener is set.
								submitButton.setClickable(false);

								// Locks the visible carry boxes, then the visible answer boxes, so
								// the red marks stay as typed.
								int childView = viewGroupCarry.getChildCount();
								for (int i = 0; i < childView; i++) {
									Object view = viewGroupCarry.getChildAt(i);
									if (view instanceof EditText) {
										EditText et = (EditText) view;
										if (et.getVisibility() == View.VISIBLE)
											et.setEnabled(false);
									}
								}

								int childViewAnswer = viewGroupAnswer.getChildCount();
								for (int i = 0; i < childViewAnswer; i++) {
									Object view = viewGroupAnswer.getChildAt(i);
									if (view instanceof EditText) {
										EditText et = (EditText) view;
										if (et.getVisibility() == View.VISIBLE)
											et.setEnabled(false);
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
								// The carry is included in the message only when the units column
								// overflowed.
								if (carryStatus) {
									// LENGTH_INDEFINITE keeps the snackbar up until NEXT is
									// pressed, which resets the boxes and draws a new question.
									snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer="+ total + "  Carry="+ correctCarry, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											disableEdittext();
											additionTwoDigit(exerciseId);
										}
									});
								} else {
									snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer="+ total, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											disableEdittext();
											additionTwoDigit(exerciseId);
										}
									});
								}
								// The snackbar's own text and action views are looked up by their
								// library ids to enlarge them.
								TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
								tv.setTextSize(18);
								TextView tv2 = snackbar.getView().findViewById(R.id.snackbar_action);
								tv2.setTextSize(18);
								tv2.setTextColor(Color.RED);
								snackbar.show();

							}
						}
					}
				});
			}
	}
	
	//initialisation of views, Dialog and random
	private void init() {
		firstNumberView = findViewById(R.id.additionOneTwoDigit_tv_number1);
		secondNumberView = findViewById(R.id.additionOneTwoDigit_tv_number2);
		thirdNumberView=findViewById(R.id.additionOneTwoDigit_tv_number3);
		fourthNumberView=findViewById(R.id.additionOneTwoDigit_tv_number4);
		answerBox1 = findViewById(R.id.additionOneTwoDigit_et_answer1);
		answerBox2 = findViewById(R.id.additionOneTwoDigit_et_answer2);
		answerBox3 = findViewById(R.id.additionOneTwoDigit_et_answer3);
		carryBox1=findViewById(R.id.additionOneTwoDigit_et_carry1);
		thirdNumberLayout=findViewById(R.id.additionOneTwoDigit_ll_number3);
		fourthNumberLayout=findViewById(R.id.additionOneTwoDigit_ll_number4);
		mainLayout = findViewById(R.id.additionOneTwoDigit_ll_mainlayout);
		submitButton = findViewById(R.id.additionOneTwoDigit_btn_submit);
		viewGroupAnswer = findViewById(R.id.additionOneTwoDigit_ll_answer);
		viewGroupCarry = findViewById(R.id.additionOneTwoDigit_ll_carry);

		

		// Not cancelable, so the dialog closes only through the delayed dismiss calls.
		dialog = new Dialog(this);
		dialog.setCancelable(false);
		// Shared by generateRandomNumber, so init must run before either generator.
		random=new Random();

		//On touching anywhere on screen, keyboard will be hidden
		mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard(answerBox1);
			}
		});
		
		//Moves the focus to the next visible box once a digit has been entered
		answerBox1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				// Focus moves answerBox1, then carryBox1 if shown, then answerBox2, then
				// answerBox3 if shown. The keyboard is hidden when no later box is visible.
				if(answerBox1.getText().length()==1)
					if(carryBox1.getVisibility()==View.VISIBLE)
						carryBox1.requestFocus();
					else if(answerBox2.getVisibility()==View.VISIBLE)
						answerBox2.requestFocus();
					else
						hideKeyboard(answerBox1);
				
			}
		});

		carryBox1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				if(carryBox1.getText().length()==1)
					answerBox2.requestFocus();
				
			}
		});
		
		answerBox2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				// answerBox3 is visible only for totals above 99.
				if(answerBox2.getText().length()==1) {
					if(answerBox3.getVisibility()==View.VISIBLE)
						answerBox3.requestFocus();
					else
						hideKeyboard(answerBox2);
					
				}
				
			}
		});
		
		answerBox3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				if(answerBox3.getText().length()==1)
					hideKeyboard(answerBox3);
				
			}
		});
	}
	
	/**The function performs addition of one digit numbers
	 * @param exerciseId The parameter <br>
	 * exerciseId=1 generates one digit numbers without carry over<br>
	 * exerciseId=2 generates one digit numbers with carry over<br>
	 * exerciseId=6 adds a third one digit number
	 * */
	public void additionOneDigit(final int exerciseId){
			
	
		answerBox1.requestFocus();
		
		// Each operand is from 1 to 9.
		firstNumber=generateRandomNumber(1, 9);
		secondNumber=generateRandomNumber(1, 9);
		thirdNumber=generateRandomNumber(1,9);
		total=firstNumber+secondNumber;

		// Exercise 1 redraws sums above 9 (6+7=13); exercise 2 redraws sums below 10. Exercise 6
		// has no rule, and its third number raises the total to at most 27.
		if(exerciseId==1 && total>9)
			additionOneDigit(exerciseId);
		else if(exerciseId==2 && total<10)
			additionOneDigit(exerciseId);
		else {
		
			if(exerciseId==6){
				total+=thirdNumber;
				thirdNumberLayout.setVisibility(View.VISIBLE);
			}
			
			// A single answer box for one-digit totals, for example 4+3+2=9. unitsSum is never set
			// on this path and keeps its initial 0, so displayNumber shows no carry box.
			if(total>9)
				answerBox2.setVisibility(View.VISIBLE);
			else
				answerBox2.setVisibility(View.INVISIBLE);
			
		displayNumber();
		
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				hideKeyboard(answerBox1);

				combineAnswer();

				// Compared directly; this path has no carry to check.
				if (total == userAnswer) {
					dialog.setContentView(R.layout.dialogbox_answer_true);
					dialog.show();
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							disableEdittext();
							additionOneDigit(exerciseId);
							dialog.dismiss();
						}
					}, 2000);
				} else {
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
						submitButton.setClickable(false);

						int childView = viewGroupCarry.getChildCount();
						for (int i = 0; i < childView; i++) {
							Object view = viewGroupCarry.getChildAt(i);
							if (view instanceof EditText) {
								EditText et = (EditText) view;
								if (et.getVisibility() == View.VISIBLE)
									et.setEnabled(false);
							}
						}

						int childViewAnswer = viewGroupAnswer.getChildCount();
						for (int i = 0; i < childViewAnswer; i++) {
							Object view = viewGroupAnswer.getChildAt(i);
							if (view instanceof EditText) {
								EditText et = (EditText) view;
								if (et.getVisibility() == View.VISIBLE)
									et.setEnabled(false);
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

						snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer="+ total,	Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										disableEdittext();
										additionOneDigit(exerciseId);
									}
								});
						TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
						tv.setTextSize(18);
						TextView tv2 = snackbar.getView().findViewById(R.id.snackbar_action);
						tv2.setTextSize(18);
						tv2.setTextColor(Color.RED);
						snackbar.show();
					}
				}

			}
		});
		}
		
	}
	
 public void checkAnswer(int userAnswer, int correctAnswer) {

    	// When a carry box was shown, a correct answer also needs the correct carry. For example,
    	// 27+45 answered 72 with the carry box empty gives userCarry -1, not 1, so the result is
    	// false.
    	if(userAnswer==correctAnswer)	
    	{	
    		if(carryStatus){
    			if(correctCarry==userCarry)
    				answerStatus= true;
        		else
        			answerStatus= false;
    		}
    		else
    			answerStatus= true;
    	}
        else
        	answerStatus= false;

    }
    
    /**The function combines the text of the visible answer boxes into one text (userAnswerText)<br>
     * and of the carry boxes into one text (userCarryText), and marks wrong digits red
     * */
    public void combineAnswer(){
    	// Rebuilt from total on each submit, so the per-digit check always matches the current
    	// question.
    	correctAnswerText= String.valueOf(total);
    	correctCarryText = String.valueOf(correctCarry);
        userAnswerText=new String();
        userCarryText=new String();
		
		int i=0;
		int childView = viewGroupAnswer.getChildCount();
        // Visible box texts are joined in layout order; empty boxes add nothing, so "7" and ""
        // give "7".
        for (i = 0; i < childView; i++) {
            Object view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;

                if (et.getVisibility() == View.VISIBLE) {
                		userAnswerText+= et.getText();
                }
            }
        }
        
        // the digit of the current box, -1 when it is empty
        int enteredDigit=-1;
        // Carry text is read only when displayNumber showed a carry box; otherwise userCarry keeps
        // its last value and checkAnswer ignores it.
        if(carryStatus){
        childView = viewGroupCarry.getChildCount();
        for (i = 0; i < childView; i++) {
            Object view = viewGroupCarry.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;

                if (et.getVisibility() == View.VISIBLE)
                		userCarryText+= et.getText();
             }
         }
        if(userCarryText.trim().length()!=0)
        	userCarry=Integer.parseInt(userCarryText);
        else
        	userCarry=-1;
    	}
        // Parsing and marking happen only when some answer digit was typed; otherwise userAnswer
        // becomes -1.
        if(userAnswerText.trim().length()!=0)
        {
         // index of the digit belonging to the current visible box
         int position=0;
         int childViewAnswer = viewGroupAnswer.getChildCount();
         for (i = 0; i < childViewAnswer; i++) {
             Object view = viewGroupAnswer.getChildAt(i);
             if (view instanceof EditText) {
                 EditText et = (EditText) view;

                 if (et.getVisibility() == View.VISIBLE) {
                 		// Each visible box is compared with the digit at the same position of
                 		// correctAnswerText. An empty box counts as -1 and is marked red; for
                 		// total 72, boxes "7" and "3" mark the second red.
                 		if(et.getText().length()>0)
                 		enteredDigit=Integer.parseInt(String.valueOf(et.getText()));
                 		else
                 		enteredDigit=-1;
                 			if(enteredDigit!=Integer.parseInt(String.valueOf(correctAnswerText.charAt(position)))){
                 				et.setTextColor(Color.RED);
                 			}
                 		position++;
                 }
             }
         }
        // Parses the joined text, so the result may have fewer digits than total when a box was
        // left empty.
        userAnswer=Integer.parseInt(userAnswerText);
        
        if(carryStatus){
         position=0;
         childViewAnswer = viewGroupCarry.getChildCount();
         for (i = 0; i < childViewAnswer; i++) {
             Object view = viewGroupCarry.getChildAt(i);
             if (view instanceof EditText) {
                 EditText et = (EditText) view;

                 if (et.getVisibility() == View.VISIBLE) {
                 		if(et.getText().length()>0)
                 		enteredDigit=Integer.parseInt(String.valueOf(et.getText()));
                 		else
                 		enteredDigit=-1;
                 			// The carry is at most 2 (units 9+9+9=27), so correctCarryText has one
                 			// digit for the single carry box.
                 			if(enteredDigit!=Integer.parseInt(String.valueOf(correctCarryText.charAt(position)))){
                 				et.setTextColor(Color.RED);
                 			}
                 		position++;
                 }
             }
         }}
        }
        else
        	userAnswer=-1;
    }
    
    //clears and re-enables the answer boxes and hides the carry boxes before the next question.
  	public void disableEdittext() {
  		// Clears, re-enables and re-blues the visible answer boxes, which stay visible. answerBox3
  		// and the carry boxes are hidden, and displayNumber shows them again only when the next
  		// question needs them.
  		hideKeyboard(answerBox1);
  		int childView = viewGroupAnswer.getChildCount();
  		int i = 0;
  		for (i = 0; i < childView; i++) {
  			Object view = viewGroupAnswer.getChildAt(i);
  			if (view instanceof EditText) {
  				EditText et = (EditText) view;
  				if (et.getVisibility() == View.VISIBLE) {
  					et.setText("");
  					et.setEnabled(true);
  					et.setTextColor(getResources().getColor(R.color.answer_blue));
  				}
  			}
  		}
  		answerBox3.setVisibility(View.INVISIBLE);
  		childView = viewGroupCarry.getChildCount();
  		for (i = 0; i <= childView; i++) {
  			Object view = viewGroupCarry.getChildAt(i);
  			if (view instanceof EditText) {
  				EditText et = (EditText) view;
  				if (et.getVisibility() == View.VISIBLE) {
  					et.setText("");
  					et.setEnabled(true);
  					et.setTextColor(getResources().getColor(R.color.answer_blue));
  					et.setVisibility(View.INVISIBLE);
  				}
  			}
  		}
  	}
    
    /**
	* Function to display numbers on screen
	*/
  public void displayNumber() {
  	// Resets the carry state so one question's carry does not carry into the next.
  	carryStatus = false;
  	correctAnswerText = new String();
  	correctCarryText = new String();
  	correctCarry = 0;

  	firstNumberView.setText(String.valueOf(firstNumber));
  	secondNumberView.setText(String.valueOf(secondNumber));
  	thirdNumberView.setText(String.valueOf(thirdNumber));
  	fourthNumberView.setText(String.valueOf(fourthNumber));

  		// A three-digit total such as 67+58=125 needs the hundreds box.
  		if(total>99)
  			answerBox3.setVisibility(View.VISIBLE);
  		
  		// The carry is the tens digit of the units sum, for example 15 gives 1 and 9+8+7=24 gives
  		// 2.
  		if(unitsSum>9){
  			carryStatus=true;
  			carryBox1.setVisibility(View.VISIBLE);
  			
  			
  			correctCarryText= String.valueOf(unitsSum/10);
  		}

  	if (carryStatus)
  		correctCarry = Integer.parseInt(correctCarryText);

  	// Opens the keyboard on the first answer box for the new question.
  	showKeyboard(answerBox1);

  }
    
    /**
     * Function to generate a random number from min up to min+max-1
     */
  public int generateRandomNumber(int min,int count){
    	// nextInt(count) yields 0 to count-1, so the result runs from min to min+count-1. For example,
    	// (10, 89) gives 10 to 98 and (1, 9) gives 1 to 9.
    	return random.nextInt(count)+min;
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addition_of_one_two_digit);
		// Views, the dialog and random must exist before a generator runs.
		init();

		// The "id" extra picks the exercise and stays fixed for this activity's life.
		exerciseId=getIntent().getExtras().getInt("id");
		
		// Ids 1, 2 and 6 use one-digit operands. The listed others use two digits, and 11 meets
		// none of the redraw rules. Any other id starts no question.
		if(exerciseId==1||exerciseId==2||exerciseId==6)
			additionOneDigit(exerciseId);
		else if(exerciseId==3||exerciseId==4||exerciseId==5||exerciseId==7||exerciseId==8||exerciseId==9||exerciseId==10||exerciseId==11)
			additionTwoDigit(exerciseId);
		
		
	}

}
