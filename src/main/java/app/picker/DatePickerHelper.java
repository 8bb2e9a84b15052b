/*
 * Builds a DatePickerDialog: the builder stores a context and a date-set listener, and build
 * creates the dialog opened at 1 January 2000, limits choices to between roughly 99 and 20 years
 * ago, and restyles its buttons once the dialog is shown. Call setOnDateSetListener before build,
 * because the listener is handed to the dialog constructor there; getDialog returns null until
 * build has run.
 */
package app.picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.syrabex.libbase.utils.view.ViewUtil;
import com.syrabex.libservice.R;

import java.util.Calendar;

public class DatePickerHelper {
    private static final String TAG = "DatePicker";

    public static final class DatePickerBuilder {

        private Context context;
        /**
         * Holds the dialog from the latest build; applyButtonStyle reads its buttons through this
         * field.
         */
        private DatePickerDialog dialog;
        private DatePickerDialog.OnDateSetListener dateSetListener;


        public static DatePickerBuilder newInstance(Context context) {
            return new DatePickerBuilder(context);
        }

        public DatePickerBuilder(@NonNull Context context) {
            this.context = context;
        }

        // Year of the date 19 years (365-day years) before now
        private int getDefaultYear(){
            // The 1000L factor keeps the product in long arithmetic: 86,400,000 ms × 365 × 19 is
            // 599,184,000,000, far past int range.
            long timeShift = 60 * 60 * 24 * 1000L * 365 * 19;
            long timeInMillis = System.currentTimeMillis() - timeShift;
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(timeInMillis);
            return instance.get(Calendar.YEAR) ;
        }


        public DatePickerDialog build() {
            int defaultYear = getDefaultYear();
            // Months are zero-based, so month 0 and day 1 open the picker on 1 January 2000.
            dialog = new DatePickerDialog(context, dateSetListener, 2000, 0, 1);
            long dayTime = 60 * 60 * 24 * 1000L;
            // 20 × 365 days is 630,720,000,000 ms and skips leap days, so the latest allowed date
            // falls a few days after exactly 20 calendar years ago.
            long timeShift = (dayTime * 365 * 20);
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - timeShift);

            // The same 365-day years put the earliest allowed date about 99 years back.
            long timeShiftMin = (dayTime * 365 * 99);
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - timeShiftMin);
            // Styling waits until the dialog is shown because getButton returns null before the
            // dialog has been created.
            dialog.setOnShowListener(this::onDialogShow);
            return dialog;
        }

        private void applyButtonStyle() {
            Button ok = dialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
            ok.setText(context.getString(R.string.submit));
            cancel.setText(context.getString(R.string.cancel));
            ok.setTextColor(context.getResources().getColor(R.color.colorAccent));
            cancel.setTextColor(context.getResources().getColor(R.color.colorAccent));
            ViewUtil.setRightMargin(ok, SizeUtils.dp2px(-10));
            ViewUtil.setRightMargin(cancel, SizeUtils.dp2px(-10));
        }

        private void onDialogShow(DialogInterface dialogInterface) {
            applyButtonStyle();
        }

        /**
         * Returns null before build is called, and the newest dialog after each later build.
         */
        public DatePickerDialog getDialog() {
            return dialog;
        }

        /**
         * Must be called before build to take effect, since build passes the listener to the
         * dialog constructor; returns this for chaining.
         */
        public DatePickerBuilder setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
            this.dateSetListener = dateSetListener;
            return this;
        }
    }
}
