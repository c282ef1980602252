/*
 * Collects a star rating, seven reason checkboxes and a free-text review for one order, and writes
 * them under Reviews, then the order id, in Firebase Realtime Database. The rating decides the
 * path on submit: two or fewer stars need at least one checked reason, clear the order's node,
 * rewrite it and send a plain-text mail whose callback decides whether the activity closes. Higher
 * ratings write the fields directly and close when a write's completion listener reports success.
 * The field ratedValue is shared between the rating bar's listener, which sets it, and the submit
 * handler, which reads it.
 */
package com.ralbevel.foodo.order_placed.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ralbevel.foodo.R;

public class RatingActivity extends AppCompatActivity {

    private RatingBar ratingBar;
    private Button submitBtn;
    /**
     * Stays 0 until the user touches the bar, so submitting without rating counts as a low rating
     * and takes the reason-and-mail path.
     */
    private float ratedValue;
    /**
     * Each checked box stores its label text, not its id, under a key numbered 1 to 7 in the order
     * declared here.
     */
    private CheckBox checkBox,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7;
    private EditText reviewText;
    /**
     * Reassigned on every back press, so it holds only the latest toast.
     */
    private Toast backPressedToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);
        ratingBar = findViewById(R.id.ratingBar2);
        submitBtn = findViewById(R.id.done_btn_review);
        checkBox = findViewById(R.id.checkBox);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);
        checkBox5 = findViewById(R.id.checkBox5);
        checkBox6 = findViewById(R.id.checkBox6);
        checkBox7 = findViewById(R.id.checkBox7);
        reviewText = findViewById(R.id.review_edit_text);

        // Keeps ratedValue in step with the bar; the value read from the bar equals the rating
        // argument, and the fromUser flag is ignored.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratedValue = ratingBar.getRating();
            }
        });
        // Read once when the activity is created and captured by the click handler as the key of
        // the order's node, so every submit writes to that same node.
        final String orderID = getIntent().getStringExtra("OrderID");
        Log.d("RatingActivity", "onCreate: "+"Order ID "+orderID);
        // After the check of Checkbox7's text, the rating branch runs. The checkBox7 block below
        // then runs on its own after either branch.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            // Each press reads the box states, the text and ratedValue afresh. The Firebase writes
            // and the mail are only started here; their results arrive later on callbacks.
            @Override
            public void onClick(View view) {
                // "Checkbox7" needs written text, whatever the rating, before anything is stored.
                if (checkBox7.isChecked() && TextUtils.isEmpty(reviewText.getText().toString())) {
                    // Returning here writes nothing and leaves the activity open.
                    Toast.makeText(RatingActivity.this, "Please write a reason.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Low ratings need at least one reason and are also sent by mail
                if(ratedValue<=2){
                    // With two stars or fewer and no box checked, only this toast is shown;
                    // nothing is written or mailed.
                    if (!checkBox.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked() && !checkBox4.isChecked() && !checkBox5.isChecked() && !checkBox6.isChecked() && !checkBox7.isChecked()) {
                        Toast.makeText(RatingActivity.this, "Please select a reason for your feedback.", Toast.LENGTH_SHORT).show();

                    } else {
                        // Built in declaration order with a newline after each label. For example,
                        // boxes 2 and 5 checked give label two, newline, label five, newline. The
                        // trailing newline puts the written review on its own line in the mail
                        // body.
                        String selectedBoxes = "";
                        if(checkBox.isChecked())
                            selectedBoxes+=checkBox.getText().toString()+"\n";
                        if(checkBox2.isChecked())
                            selectedBoxes+=checkBox2.getText().toString()+"\n";
                        if(checkBox3.isChecked())
                            selectedBoxes+=checkBox3.getText().toString()+"\n";
                        if(checkBox4.isChecked())
                            selectedBoxes+=checkBox4.getText().toString()+"\n";
                        if(checkBox5.isChecked())
                            selectedBoxes+=checkBox5.getText().toString()+"\n";
                        if(checkBox6.isChecked())
                            selectedBoxes+=checkBox6.getText().toString()+"\n";
                        if(checkBox7.isChecked())
                            selectedBoxes+=checkBox7.getText().toString()+"\n";

                        Log.d("RatingActivity", "onCreate: "+"Order ID"+orderID);
                        // Same node as the other paths: the Reviews root, then the order id.
                        final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Reviews").child(orderID);
                        // A submit again after a failed mail replaces what the earlier one stored.
                        databaseReference.setValue(null);
                        // None of the writes in this branch has a completion listener, so what the
                        // user is told comes only from the mail callbacks.
                        databaseReference.child("Stars").setValue(ratedValue);
                        // Unchecked boxes write nothing.
                        if (checkBox.isChecked()) {
                            databaseReference.child("Checkbox1 selected").setValue(checkBox.getText().toString());
                        }
                        if (checkBox2.isChecked()) {
                            databaseReference.child("Checkbox2 selected").setValue(checkBox2.getText().toString());
                        }
                        if (checkBox3.isChecked()) {
                            databaseReference.child("Checkbox3 selected").setValue(checkBox3.getText().toString());
                        }
                        if (checkBox4.isChecked()) {
                            databaseReference.child("Checkbox4 selected").setValue(checkBox4.getText().toString());
                        }
                        if (checkBox5.isChecked()) {
                            databaseReference.child("Checkbox5 selected").setValue(checkBox5.getText().toString());
                        }
                        if (checkBox6.isChecked()) {
                            databaseReference.child("Checkbox6 selected").setValue(checkBox6.getText().toString());
                        }
                        if (checkBox7.isChecked()) {
                            databaseReference.child("Checkbox7 selected").setValue(checkBox7.getText().toString());
                        }
                        // The review is stored only when non-empty, but the mail body includes the
                        // text even when it is empty.
                        if (!TextUtils.isEmpty(reviewText.getText().toString()))
                            databaseReference.child("Review").setValue(reviewText.getText().toString());

                        // Queued after the database writes. The body carries the order id, the
                        // float rating, the reason labels and the review text. The activity closes
                        // only from the success callback.
                        BackgroundMail.newBuilder(RatingActivity.this)
                                .withUsername("feedback-sender@mail.example")
                                .withPassword("YOUR_PASSWORD")
                                .withSenderName("FoodO Review Email Sender")
                                .withMailTo("feedback-inbox@mail.example")
                                .withType("text/plain")
                                .withSubject("FoodO Review")
                                .withBody("Order ID: "+orderID+"" +
                                        "\nStars: "+ ratedValue+ "" +
                                        "\nSelected checkbox/checkboxes: "+selectedBoxes+
                                        "Written review: "+reviewText.getText().toString())
                                .withSendingMessage("Feedback is being sent...")
                                .withOnSuccessCallback(new BackgroundMail.OnSendingCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Toast.makeText(RatingActivity.this, "Feedback has been recorded.", Toast.LENGTH_SHORT).show();
                                        // Closes the screen only after the mail library reports
                                        // success; the database writes above are not waited on.
                                        finish();
                                    }

                                    // On failure the activity stays open so the user can submit
                                    // again; the database writes already queued are not undone.
                                    @Override
                                    public void onFail(Exception e) {
                                        Toast.makeText(RatingActivity.this, "Failed to record feedback. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .send();
                    }
                }
                else {
                    // Ratings above two, such as 3.0, arrive here with the boxes optional and
                    // nothing mailed. Unlike the low-rating branch, the node is not cleared first,
                    // so a reason key stored by an earlier submit remains unless it is rewritten.
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Reviews").child(orderID);
                    // The completion of the Stars write decides the result: on success a toast is
                    // shown and the activity finishes; on failure it stays open for another try.
                    databaseReference.child("Stars").setValue(ratedValue).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(RatingActivity.this, "Feedback has been recorded.", Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(RatingActivity.this, "Feedback could not be recorded. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    if (checkBox.isChecked()) {
                        databaseReference.child("Checkbox1 selected").setValue(checkBox.getText().toString());
                    }
                    if (checkBox2.isChecked()) {
                        databaseReference.child("Checkbox2 selected").setValue(checkBox2.getText().toString());
                    }
                    if (checkBox3.isChecked()) {
                        databaseReference.child("Checkbox3 selected").setValue(checkBox3.getText().toString());
                    }
                    if (checkBox4.isChecked()) {
                        databaseReference.child("Checkbox4 selected").setValue(checkBox4.getText().toString());
                    }
                    if (checkBox5.isChecked()) {
                        databaseReference.child("Checkbox5 selected").setValue(checkBox5.getText().toString());
                    }
                    if (checkBox6.isChecked()) {
                        databaseReference.child("Checkbox6 selected").setValue(checkBox6.getText().toString());
                    }
                    if (checkBox7.isChecked()) {
                        databaseReference.child("Checkbox7 selected").setValue(checkBox7.getText().toString());
                    }
                    // When a review is given, its write has its own listener, so one press can
                    // produce two toasts and two finish calls.
                    if (!TextUtils.isEmpty(reviewText.getText().toString()))
                        databaseReference.child("Review").setValue(reviewText.getText().toString())
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(RatingActivity.this, "Feedback has been recorded.", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }else{
                                            Toast.makeText(RatingActivity.this, "Feedback could not be recorded. Please try again.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                }

                // Runs whatever the rating is. If "Checkbox7" is checked, the user has also written
                // text, as the start of this click requires.
                if(checkBox7.isChecked()) {
                    if(TextUtils.isEmpty(reviewText.getText().toString()))
                        Toast.makeText(RatingActivity.this, "Please write a reason.", Toast.LENGTH_SHORT).show();
                    else {
                        // Writes Stars, the checked reason keys and Review again to the same order
                        // node, with the values just written by the branch above. Its own
                        // completion listeners toast and finish in the same way.
                        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Reviews").child(orderID);
                        databaseReference.child("Stars").setValue(ratedValue).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(RatingActivity.this, "Feedback has been recorded.", Toast.LENGTH_SHORT).show();
                                    finish();
                                }else{
                                    Toast.makeText(RatingActivity.this, "Feedback could not be recorded. Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        if (checkBox.isChecked()) {
                            databaseReference.child("Checkbox1 selected").setValue(checkBox.getText().toString());
                        }
                        if (checkBox2.isChecked()) {
                            databaseReference.child("Checkbox2 selected").setValue(checkBox2.getText().toString());
                        }
                        if (checkBox3.isChecked()) {
                            databaseReference.child("Checkbox3 selected").setValue(checkBox3.getText().toString());
                        }
                        if (checkBox4.isChecked()) {
                            databaseReference.child("Checkbox4 selected").setValue(checkBox4.getText().toString());
                        }
                        if (checkBox5.isChecked()) {
                            databaseReference.child("Checkbox5 selected").setValue(checkBox5.getText().toString());
                        }
                        if (checkBox6.isChecked()) {
                            databaseReference.child("Checkbox6 selected").setValue(checkBox6.getText().toString());
                        }
                        if (checkBox7.isChecked()) {
                            databaseReference.child("Checkbox7 selected").setValue(checkBox7.getText().toString());
                        }
                        if (!TextUtils.isEmpty(reviewText.getText().toString()))
                            databaseReference.child("Review").setValue(reviewText.getText().toString())
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Toast.makeText(RatingActivity.this, "Feedback has been recorded.", Toast.LENGTH_SHORT).show();
                                                finish();
                                            }else{
                                                Toast.makeText(RatingActivity.this, "Feedback could not be recorded. Please try again.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                    }
                }
            }
        });
    }

    /**
     * Super is not called, so pressing back only shows this toast. The activity closes itself
     * through the finish calls after a successful write or mail.
     */
    @Override
    public void onBackPressed() {
        // A new toast is made on each press, created without text and then given its message.
        backPressedToast = Toast.makeText(getApplicationContext(),null,Toast.LENGTH_SHORT);
        backPressedToast.setText("Please rate us before leaving!");
        backPressedToast.show();
    }
}
