/*
 * Stacks a date picker over a time picker in a vertical layout and reads their combined value as
 * Calendar fields; both start at the current date and time, and reset() moves them back to now.
 */
package anz.itspl.co;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class DateTimePicker extends LinearLayout {
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	public DateTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		datePicker = new DatePicker(context);
		// The ids let other code find each picker and let the framework keep their state apart.
		datePicker.setId(R.id.DatePicker);
		timePicker = new TimePicker(context);
		timePicker.setId(R.id.TimePicker);
		addView(datePicker);
		addView(timePicker);
		reset();
	}

	/**
	 * Builds a Calendar from both pickers with seconds set to 0, so a time picker at hour 14 gives
	 * 2 for Calendar.HOUR and PM for AM_PM; milliseconds keep the value from getInstance.
	 */
	public int get(int calendarField) {
		Calendar c = Calendar.getInstance();
		c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
		return c.get(calendarField);
	}

	public boolean is24HourView() {
		return timePicker.is24HourView();
	}

	public void setIs24HourView(boolean is24HourView) {
		timePicker.setIs24HourView(is24HourView);
	}

	public void reset() {
		Calendar c = Calendar.getInstance();
		datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
	}
}
