/*
 * Modal picker for an appointment date and time, opened through create for a new booking or
 * through createForEdit with an existing "year-month-day hour:minute" string. The factory stores
 * the dialog in the static instance, sets the layout and calls initialize. initialize builds a
 * two-page ViewPager (date page, then time page) linked to a two-tab TabLayout whose labels echo
 * the current choice. Picker listeners keep dateText and timeText up to date. The confirm button
 * parses them back into a Date and passes them to the DateCallback only when that moment lies
 * after the current time.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.widget.CustomTimePicker;

public class BookingDateTimeDialog extends PublicActivityDialog implements View.OnClickListener {

    /**
     * Last dialog built by create or createForEdit. findViews and the cancel button use this
     * reference instead of this, so it must be assigned before initialize runs.
     */
    public static BookingDateTimeDialog instance;
    public Calendar calendar;
    public int year = 0;
    /**
     * Held 1-based (January is 1), the form the texts and tab labels show, unlike Calendar and
     * DatePicker, which count months from 0.
     */
    public int month = 0;
    public int dayOfMonth = 0;
    public int hour = 0;
    public int minute = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Button confirmButton;
    public Button cancelButton;
    public DateCallback listener;
    public String dateText;
    public String timeText;
    /**
     * Set only when the edit-time string parses completely. It changes how the date tab label
     * shows the month.
     */
    public boolean editMode = false;
    public PublicActivity activity;

    /**
     * Starts from the current moment. The month is raised by one to match the 1-based form used in
     * dateText.
     */
    public BookingDateTimeDialog(PublicActivity activity, DateCallback listener) {
        super(activity);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        this.activity = activity;
        this.listener = listener;
    }

    public BookingDateTimeDialog(PublicActivity activity, DateCallback listener, String editTime) {
        super(activity);
        calendar = Calendar.getInstance();
        // Splits the edit string on the space, then the date part on '-' and the time part on ':';
        // e.g. a time part "12:05" gives hour 12 and minute 5. A missing piece or a non-number
        // throws and is only printed. editMode then stays false, fields read before the failure
        // keep their values and the rest stay 0.
        try {
            String[] startDate = editTime.split(" ");
            String[] date = startDate[0].split("-");
            String[] time = startDate[1].split(":");
            year = Integer.parseInt(date[0]);
            month = Integer.parseInt(date[1]);
            dayOfMonth = Integer.parseInt(date[2]);
            hour = Integer.parseInt(time[0]);
            minute = Integer.parseInt(time[1]);
            editMode = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.activity = activity;
        this.listener = listener;
    }


    //新增模式 建構子
    public static BookingDateTimeDialog create(PublicActivity activity, DateCallback listener) {
        // setContentView must come before initialize, because findViews looks the widgets up in
        // the layout it sets.
        instance = new BookingDateTimeDialog(activity, listener);
        instance.setContentView(R.layout.booking_appointment_date_time_dialog_new);
        instance.setCancelable(true);
        instance.initialize();
        instance.showSafely();
        return instance;
    }

    //修改模式 建構子
    public static BookingDateTimeDialog createForEdit(PublicActivity activity, DateCallback listener, String editTime) {
        instance = new BookingDateTimeDialog(activity, listener,editTime);
        instance.setContentView(R.layout.booking_appointment_date_time_dialog_new);
        instance.setCancelable(true);
        instance.initialize();
        instance.showSafely();
        return instance;
    }

    public void findViews() {
        // These lookups go through the static instance, which create and createForEdit assign
        // before initialize calls this.
        viewPager = (ViewPager) (instance.findViewById(R.id.vpPages));
        tabLayout = (TabLayout) (instance.findViewById(R.id.tlTabs));
        confirmButton = (Button) (instance.findViewById(R.id.btConfirm));
        cancelButton = (Button) (instance.findViewById(R.id.btCancel));
    }


    public final void setListeners() {

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Page swipes select the matching tab here, and the tab listener below moves the pager
        // back, so the two stay in step both ways.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initialize() {
        // The starting texts are unpadded; e.g. hour 9 and minute 5 give timeText "9:5".
        dateText = year + "-" + month + "-" + dayOfMonth;
        timeText = hour + ":" + minute;
        // Order matters. Views must be found before pages and tabs are set up. The pages must
        // exist before the pickers are looked up inside them. Tabs 0 and 1 must exist before the
        // picker listeners relabel them.
        configureWindow();
        findViews();
        setupPages();
        setupTabs();
        setupDatePicker();
        setupTimePicker();
        setListeners();
    }

    /**
     * Bounds for the date picker in epoch milliseconds: the moment held by the dialog's calendar,
     * and one year after it.
     */
    public Long minDate;
    public Long maxDate;

    public final void setupDatePicker() {
        DatePicker datePicker = (DatePicker) (datePage.findViewById(R.id.dpPublishedDate));
        // c is the same object as calendar, so the add below also moves the field a year ahead.
        // That is why calendar is replaced with a fresh instance afterwards.
        Calendar c = calendar;
        minDate = c.getTime().getTime();
        c.add(Calendar.YEAR, 1);
        maxDate = c.getTime().getTime();
        datePicker.setMinDate(minDate);
        datePicker.setMaxDate(maxDate);
        calendar = Calendar.getInstance();


        tintNumberPickers(datePicker);
        int y = year;
        // DatePicker months are 0-based, so the stored 1-based month is lowered by one.
        int m = month - 1;
        int d = dayOfMonth;

        datePicker.init(y, m, d,
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view,
                                              int year, int monthOfYear, int dayOfMonth) {
                        tabLayout.getTabAt(0).setText(
                                year + "/" + (editMode ? monthOfYear : (monthOfYear + 1)) + "/" + dayOfMonth);
                        // Stored with a 1-based month and no zero padding, which is the form
                        // onClick later parses.
                        dateText = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                });
    }

    public final void setupTabs() {

        // The TabLayout's first child is the strip that holds the tab views, and the dividers are
        // drawn only between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(40);

        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divideline));

        // Tab 0 is the date and tab 1 the time. This matches the page order in setupPages and the
        // indexes the picker listeners update.
        tabLayout.addTab(tabLayout.newTab().setText((year + "/" + month + "/" + dayOfMonth)));
        // A zero minute is shown as "00"; e.g. hour 9 and minute 0 give "9:00".
        if (minute == 0) {
            tabLayout.addTab(tabLayout.newTab().setText((hour + ":" + "00")));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText((hour + ":" + minute)));
        }


    }

    public final void setupTimePicker() {

        TimePicker timePicker = (CustomTimePicker) (timePage.findViewById(R.id.tpTimePicker));
        // setHour and setMinute exist only from API 23, so on older devices the picker keeps its
        // own starting time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(minute);
            timePicker.setHour(hour);
        }

        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(
                new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        // Hours below 10 get a leading zero and a zero minute becomes "00"; e.g. 8
                        // and 0 give "08:00".
                        String chour = (hourOfDay > 9) ? ("" + hourOfDay) : ("0" + hourOfDay);
                        String cminute = (minute == 0) ? ("00") : ("" + minute);
                        tabLayout.getTabAt(1).setText(
                                chour + ":" + cminute);
                        timeText = chour + ":" + cminute;
                    }
                });
    }

    public View datePage;
    public View timePage;

    public final void setupPages() {
        LayoutInflater pageInflater = getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Page 0 must be the date page and page 1 the time page, so that each tab position maps to
        // the right picker.
        datePage = inflater.inflate(R.layout.booking_date_picker_new, null);
        timePage = inflater.inflate(R.layout.booking_time_picker_new, null);
        pageViews = new ArrayList<View>();
        pageViews.add(datePage);
        pageViews.add(timePage);

        DateTimePagerAdapter adapter = new DateTimePagerAdapter(pageViews);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    public ArrayList pageViews;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btConfirm:
                try {
                    // SimpleDateFormat also accepts single-digit fields between the separators, so
                    // the unpadded dateText and timeText still parse with this pattern.
                    SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date selectDate=simpleDateFormat.parse(dateText+" "+timeText);
                    Date currentDate =Calendar.getInstance().getTime();
                    // Only a moment strictly later than now is accepted. An equal or earlier
                    // choice shows a toast and keeps the dialog open.
                    if(selectDate.getTime()>currentDate.getTime()){
                        if (listener != null) {
                            // The first argument is for display, with the date's dashes turned
                            // into slashes. The second keeps the dash form that the edit
                            // constructor parses.
                            listener.onDateSelected(dateText.replace("-","/") + " " + timeText, dateText + " " + timeText);
                        }
                        dismissSafely();
                    }
                    else{
                        ToastHelper.getInstance().showCenteredMessage(activity,"不要選到過期的約定時間喔!");
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so the dialog stays open and no callback is
                    // made.
                    e.printStackTrace();
                }
                break;
            case R.id.btCancel:
                // Dismisses the static instance, the dialog most recently created by the
                // factories.
                instance.dismissSafely();
                break;
        }
    }

    public final void tintNumberPickers(DatePicker picker) {
        // Assumes the picker's first child is a LinearLayout whose own first child holds only
        // NumberPicker spinners. Any other layout makes these casts throw.
        LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
        LinearLayout llSecond = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < llSecond.getChildCount(); i++) {
            NumberPicker numberPicker = (NumberPicker) llSecond.getChildAt(i);
            Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
            for (Field field : numberPickerFields) {
                // Recolors each spinner's selection divider by writing NumberPicker's private
                // mSelectionDivider field through reflection.
                if (field.getName().equals("mSelectionDivider")) {
                    field.setAccessible(true);
                    try {
                        field.set(numberPicker, new ColorDrawable(Color.parseColor("#30BAE2")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider field is found, whether or not
                    // setting it succeeded.
                    break;
                }
            }
        }
    }

    public final void configureWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(2131100107);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        window.setWindowAnimations(R.style.Animation_AppCompat_DropDownUp);

        windowAttributes.x = 0;
        windowAttributes.y = 0;

        // Applies the attributes again with x and y set to 0, so the window sits at its gravity
        // position with no offset.
        onWindowAttributesChanged(windowAttributes);
    }
}
