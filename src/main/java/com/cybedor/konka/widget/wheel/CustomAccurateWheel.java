/*
 * A date-time picker made of six wheels (year, month, day, hour, minute and second), inflated from
 * a layout, with the second wheel hidden. The wheels are filled from the current time at
 * construction, or from a "yyyy-MM-dd HH:mm:ss" string through setCurrentDate. The getters turn
 * wheel item indices back into calendar values. Each wheel has its own listener that holds this
 * view and passes getCurrentTime to the TimeChangeListener. The month and year listeners also
 * rebuild the day wheel for the new month's length. The static calendar is shared by every
 * instance and by MonthChangeListener.
 */
package com.cybedor.konka.widget.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cybedor.konka.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CustomAccurateWheel extends LinearLayout {

    private Context context;

    private View contentView;
    /**
     * Year, month and day wheels and dayLabel are package-private so the change listeners in this
     * package can read and refill them.
     */
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    /**
     * Static, so every picker shares one calendar. It is fixed to GMT+08:00, while setCurrentDate
     * parses with a default-zone calendar of its own.
     */
    static Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
    private String yearLabel;
    private String monthLabel;
    String dayLabel;
    private String hourLabel;
    private String minuteLabel;
    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initView registers them.
     */
    private OnWheelChangedListener yearListener =
            new YearChangeListener(this);
    private OnWheelChangedListener monthListener =
            new MonthChangeListener(this);
    private OnWheelChangedListener dayListener =
            new DayChangeListener(this);
    private OnWheelChangedListener hourListener =
            new HourChangeListener(this);
    private OnWheelChangedListener minuteListener =
            new MinuteChangeListener(this);
    private OnWheelChangedListener secondListener =
            new SecondChangeListener(this);
    /**
     * Every listener calls this without a null check, so it must be set through
     * setTimeChangeListener before any wheel changes.
     */
    TimeChangeListener timeChangeListener;

    public CustomAccurateWheel(Context context) {
        super(context);
        init(context);
    }

    public CustomAccurateWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {

        this.context = context;
        initView();

    }

    private void initView() {

        // Inflated with no parent and attached at the end of initView with full width and content
        // height.
        contentView = View.inflate(context, R.layout.content_wheel_accurate, null);
        yearWheel = (WheelView) contentView.findViewById(R.id.year);
        monthWheel = (WheelView) contentView.findViewById(R.id.month);
        dayWheel = (WheelView) contentView.findViewById(R.id.day);
        hourWheel = (WheelView) contentView.findViewById(R.id.hour);
        minuteWheel = (WheelView) contentView.findViewById(R.id.minute);
        secondWheel = (WheelView) contentView.findViewById(R.id.second);
        secondWheel.setVisibility(View.GONE);
        yearLabel = context.getString(R.string.wheel_picker_text_year);
        monthLabel = context.getString(R.string.wheel_picker_text_month);
        dayLabel = context.getString(R.string.wheel_picker_text_day);
        hourLabel = context.getString(R.string.wheel_picker_text_hour);
        minuteLabel = context.getString(R.string.wheel_picker_text_minute);

        // Because the calendar is static, building another picker moves the shared date that
        // MonthChangeListener later works from. For 2024 the year position passed is 2024 - 1900 +
        // 1 = 125.
        calendar.setTime(new Date());
        // Year item index is the year minus 1900, since the adapter starts at 1900; setData counts
        // positions from 1, hence the extra 1.
        yearWheel.setData(true, calendar.get(Calendar.YEAR) - 1900 + 1, yearLabel, new NumericWheelAdapter(1900, 2099, "%02d"));
        monthWheel.setData(true, calendar.get(Calendar.MONTH) + 1, monthLabel, new NumericWheelAdapter(1, 12, "%02d"));
        // The day count comes from the current month, e.g. 30 in April. Month and year changes
        // rebuild this adapter later.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH), dayLabel, new NumericWheelAdapter(1, max, "%02d"));
        // Hour and minute adapters start at 0, so item index 0 shows 00 and getCurrentTime uses the
        // index as is.
        hourWheel.setData(true, calendar.get(Calendar.HOUR_OF_DAY) + 1, hourLabel, new NumericWheelAdapter(0, 23, "%02d"));
        minuteWheel.setData(true, calendar.get(Calendar.MINUTE) + 1, minuteLabel, new NumericWheelAdapter(0, 59, "%02d"));
        secondWheel.setData(true, calendar.get(Calendar.SECOND), "", new NumericWheelAdapter(1, 60, "%02d"));

        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);
        dayWheel.addChangingListener(dayListener);
        hourWheel.addChangingListener(hourListener);
        minuteWheel.addChangingListener(minuteListener);
        secondWheel.addChangingListener(secondListener);

        LinearLayout.LayoutParams mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, mLayoutParams);

    }

    /**
     * Returns "hour:minute" without zero padding, e.g. item 9 and item 5 give "9:5".
     */
    public String getCurrentClock() {

        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();

        return hour + ":" + minute;
    }

    /**
     * Returns "month/day" unpadded, one more than each item index, e.g. indices 2 and 4 give
     * "3/5".
     */
    public String getCurrentDate() {

        int selectedMonth = monthWheel.getCurrentItem() + 1;
        int selectedDay = dayWheel.getCurrentItem() + 1;

        return selectedMonth + "/" + selectedDay;
    }

    /**
     * This string goes to the TimeChangeListener on every wheel change. With unpadded fields,
     * indices 124, 2, 4, 9 and 5 give "2024-3-5 9:5:00".
     */
    public String getCurrentTime() {

        int year = yearWheel.getCurrentItem() + 1900;
        int month = monthWheel.getCurrentItem() + 1;
        int day = dayWheel.getCurrentItem() + 1;
        int hour = hourWheel.getCurrentItem();
        int minute = minuteWheel.getCurrentItem();
        // seconds are not selectable, always reported as zero
        String second = "00";

        StringBuilder sb = new StringBuilder();

        sb.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":")
                .append(minute).append(":").append(second);

        return sb.toString();
    }

    /**
     * A null or empty string leaves the wheels as they are.
     */
    public void setCurrentDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // This local calendar hides the static field, so the shared calendar used by
            // MonthChangeListener is not moved to the parsed date.
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
            } catch (ParseException e) {
                // If parsing fails, the calendar keeps the current time, so the wheels below are
                // reset to now.
                e.printStackTrace();
            }
            yearWheel.setData(true, calendar.get(Calendar.YEAR) - 1900 + 1, yearLabel, new NumericWheelAdapter(1900, 2099, "%02d"));
            monthWheel.setData(true, calendar.get(Calendar.MONTH) + 1, monthLabel, new NumericWheelAdapter(1, 12, "%02d"));
            // Uses the parsed month's length, e.g. "2024-02-10 08:30:00" gives 29.
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayWheel.setData(true, calendar.get(Calendar.DAY_OF_MONTH), dayLabel, new NumericWheelAdapter(1, max, "%02d"));
            hourWheel.setData(true, calendar.get(Calendar.HOUR_OF_DAY) + 1, hourLabel, new NumericWheelAdapter(0, 23, "%02d"));
            minuteWheel.setData(true, calendar.get(Calendar.MINUTE) + 1, minuteLabel, new NumericWheelAdapter(0, 59, "%02d"));
            secondWheel.setData(true, calendar.get(Calendar.SECOND), "", new NumericWheelAdapter(1, 60, "%02d"));
        }
    }

    public void setTimeChangeListener(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }
}
