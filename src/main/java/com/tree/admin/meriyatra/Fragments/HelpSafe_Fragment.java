/*
 * Collects a traveller's trip details on a form and sends them to the server in one request.
 * onCreateView records today's date and reads the session's phone value as the user id. It also
 * wires the date row to setDate and the submit button to submitForm. setDate stores the picked
 * date in select_date_from, which submitForm sends with the form fields. A reply with success "1"
 * closes the keyboard and calls success, whose dialog returns to the previous screen.
 */
package com.tree.admin.meriyatra.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SessionManager;
import com.tree.admin.meriyatra.api.APIService;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.api.Message;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpSafe_Fragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String current_date;
    LinearLayout datePicker_from;
    private String mParam1;
    private String mParam2;
    /**
     * Today's year, zero-based month and day, set once in onCreateView; setDate opens its picker
     * on this date.
     */
    private int mYear, mMonth, mDay;
    private EditText user_name;
    private EditText travelFrom,travelTo,input_No_adults,input_No_child,mobile,mobile2,remarks;
    private Button btnSignUp;
    private TextView date_from;
    /**
     * Date sent to the server as year/month/day with a two-digit month and day; it stays null
     * until the user picks a date.
     */
    String select_date_from;
    private EditText date_of_journey;
    SessionManager session;
    /**
     * The session's phone value, sent as the first field of every submission.
     */
    String user_id;


    public HelpSafe_Fragment() {
    }

    public static HelpSafe_Fragment newInstance(String param1, String param2) {
        HelpSafe_Fragment fragment = new HelpSafe_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_help_to_safe_, container, false);
        getActivity().setTitle("Track Me");

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1; there is no zero padding here, so the
        // first month gives "1", not "01".
        current_date=mYear+"/"+(mMonth+1)+"/"+mDay;
        session = new SessionManager(getContext());
        user_id = session.getUserDetails().get("phone");
        Log.e("user_id", user_id);

        datePicker_from = view.findViewById(R.id.date_picker);
        date_from = view.findViewById(R.id.date_from);
        datePicker_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate();
            }
        });

        user_name= view.findViewById(R.id.txt_name);
        travelFrom=view.findViewById(R.id.travel_from);
        travelTo=view.findViewById(R.id.travel_to);
        input_No_adults=view.findViewById(R.id.input_adults);
        input_No_child=view.findViewById(R.id.input_child);
        mobile= view.findViewById(R.id.input_mobile);
        mobile2=view.findViewById(R.id.input_mobile1);
        remarks=view.findViewById(R.id.input_remarks);
        btnSignUp = view.findViewById(R.id.btn_signup);
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        return view;
    }

    private void success(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog cannot be closed by back or outside taps; its only button leaves the screen.
        builder.setCancelable(false);
        builder.setMessage("Record Update Sucessfully!")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try{
                            // getActivity() returns null once the fragment is detached; the catch
                            // stops the resulting exception from crashing the tap.
                            getActivity().onBackPressed();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.create().show();
    }

    private void submitForm() {

        // The progress dialog is shown before validation, so every failing check must dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        String name = user_name.getText().toString();
        String t_from = travelFrom.getText().toString();
        String t_to = travelTo.getText().toString();
        String no_of_adults = input_No_adults.getText().toString();
        String no_of_childs = input_No_child.getText().toString();
        String mobile_number = mobile.getText().toString();
        String mobile_number1 = mobile2.getText().toString();
        String remark = remarks.getText().toString();

        // Shown whenever either field is empty; the branch below marks only one field and checks
        // name first, so with both empty only the name hint turns red.
        if(name.isEmpty() || mobile_number.isEmpty()){
            Toast.makeText(getContext(),"Please fill Mobile Number Or Name",Toast.LENGTH_SHORT).show();
        }
        if (name.isEmpty())
        {
            progressDialog.dismiss();
            user_name.setHintTextColor(Color.RED);
            user_name.setHint("Name is Required");
        }
        else if (mobile_number.isEmpty())
        {
            progressDialog.dismiss();
            mobile.setHintTextColor(Color.RED);
            mobile.setHint("Number is Required");
        }
        else {
            APIService api = ApiClient.getClient().create(APIService.class);
            // Every field is sent as typed, so optional fields left blank go out as empty strings.
            Call<Message> call = api.saveHelpTosafe(user_id,name, t_from, t_to, no_of_adults,no_of_childs, mobile_number, mobile_number1,remark,select_date_from);
            Log.wtf("url", "" + call.request().url());
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    // The user has left the screen: there is no context to show anything in.
                    if (getContext() == null) {
                        return;
                    }
                    if (response.code() == 200) {
                        String success = response.body().getSuccess();
                        if (success.equalsIgnoreCase("1")) {
                            progressDialog.dismiss();
                            // Sending the done action to each field runs the default editor
                            // handling, which hides the soft keyboard before the dialog appears.
                            user_name.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            mobile2.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            remarks.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            travelFrom.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            travelTo.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            input_No_adults.onEditorAction(EditorInfo.IME_ACTION_DONE);
                            input_No_child.onEditorAction(EditorInfo.IME_ACTION_DONE);

                            success();
                        } else if (success.equalsIgnoreCase("0")) {
                            // A "0" or any other success value shows the server's message and
                            // leaves the form filled so the user can submit again.
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-200 status shows a fixed toast and also leaves the form as typed.
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), "fdgdf", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    if (getContext() == null) {
                        return;
                    }
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Unable to connect to server", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Opens a picker on the date stored in onCreateView and fills both the visible text and
     * select_date_from from the user's choice.
     */
    public void setDate() {
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
            {
                String day;
                String month;
                // Pads single digits: day 5 becomes "05".
                if(dayOfMonth < 10){
                    day = "0" + dayOfMonth;
                    Log.e("day1", day);
                }else
                    day = String.valueOf(dayOfMonth);

                // monthOfYear is zero-based, so indices 0 to 8 become "01" to "09" after adding
                // one; index 9 becomes "10" with no padding needed.
                if(monthOfYear < 9){
                    month = "0" + (monthOfYear+1);
                    Log.e("month1", month);
                }else
                    month = String.valueOf(monthOfYear+1);

                // Shown as day-month-year but sent as year/month/day: day 5 in month index 2 shows
                // as "05-03-" followed by the year, and is sent as the year followed by "/03/05".
                date_from.setText(day+"-"+month+"-"+year);
                select_date_from = year+"/"+month+"/"+day;

            }
        }, mYear, mMonth, mDay);
        // The minimum is the current moment, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
    }
}
