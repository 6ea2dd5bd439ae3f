/*
 * Checks the attendance screens end to end under Robolectric. Each test logs in through
 * TestSupport.start with a phone and role, taps the third Home menu entry and follows it to the
 * screen that role lands on. What is shown is compared with the store's tables, or with answers
 * fetched straight from the same Retrofit service. Calendar checks read the dots the month grid
 * actually paints, captured by an intercepting Canvas in marks, and expected builds the matching
 * day-to-colour map from a service answer.
 */
package com.fentavel.kindergarten;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentavel.kindergarten.adapter.AttendanceRecordAdapter;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.http.RxUtil;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceClassActivity;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceOverViewActivity;
import com.fentavel.kindergarten.mvp.ui.activity.BindCardActivity;
import com.fentavel.kindergarten.mvp.ui.activity.BuyCardActivity;
import com.fentavel.kindergarten.mvp.ui.activity.BuyRecordsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAttendanceActivity;
import com.fentavel.kindergarten.mvp.ui.activity.MainActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SingleImageActivity;
import com.fentavel.kindergarten.wxapi.WXPayEntryActivity;
import com.haibin.calendarview.CalendarView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance overview, a class's day and a person's month, my month, and binding cards. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * Server-side tables shared with the app; tests read expected values from them and also change
     * them, such as a student's photo, before the screen loads.
     */
    private Store store;
    /**
     * Handed to TestSupport.start for each login; tearDown resets RxJavaPlugins so hooks installed
     * during a test do not carry into the next one.
     */
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.server().store;
        clock = TestSupport.fakeClock();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void principalSeesEachClassOfTheDayAndTheTeachers() {
        AttendanceOverViewActivity overview = fromHome("13800000004", 4, AttendanceOverViewActivity.class);
        RecyclerView classes = overview.findViewById(R.id.recycler_view);
        // The loop below assumes exactly two classes and that row i shows the class at index i of
        // the store's classes table.
        TestSupport.waitFor("classes", () -> classes.getAdapter().getItemCount() == 2);
        String today = LocalDate.now().toString();
        for (int i = 0; i < 2; i++) {
            View row = TestSupport.row(classes, i);
            Map<String, Object> c = store.table("classes").get(i);
            // A pupil counts as present when any type-1 record of theirs has a createDate starting
            // with today's yyyy-MM-dd from LocalDate.toString; two records on one day still count
            // once.
            List<Map<String, Object>> kids = store.where("students", s -> s.get("classId").equals(c.get("id")));
            long present = kids.stream().filter(s -> !store.where("attendanceRecords", a -> Store.num(a.get("type")) == 1
                    && a.get("userTypeId").equals(s.get("id")) && a.get("createDate").toString().startsWith(today)).isEmpty()).count();
            assertEquals(c.get("name"), TestSupport.text(row, R.id.tv_one));
            assertEquals("共" + kids.size() + "人，", TestSupport.text(row, R.id.tv_two));
            assertEquals(String.valueOf(present), TestSupport.text(row, R.id.tv_three_end));
        }
        // 王小明 has a photo; the next class's first pupil, in the same row, has none
        store.find("students", "id", 101).put("headPortrait", "photo-401.jpg");
        TestSupport.row(classes, 0).performClick();
        ClassAttendanceActivity day = TestSupport.follow(overview, ClassAttendanceActivity.class);
        RecyclerView students = day.findViewById(R.id.recyclerView);
        // Pictures are compared by the colour of their centre pixel, computed here from the same
        // bytes the store serves.
        int photo = centre(store.files.get("photo-401.jpg"));
        TestSupport.waitFor("王小明's photo", () -> avatar(students) == photo);
        day.findViewById(R.id.titleView).performClick();
        ((ListView) ReflectionHelpers.<PopupWindow>getField(day, "classPopup").getContentView()).performItemClick(null, 1, 1);
        TestSupport.waitFor("中一班", () -> "王小红".equals(TestSupport.text(TestSupport.row(students, 0), R.id.tv_name)));
        assertNotEquals(photo, avatar(students));
        ((ViewPager) overview.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView teachers = overview.findViewById(R.id.recyclerView);
        TestSupport.waitFor("teachers", () -> teachers.getAdapter().getItemCount() == 2);
        View page = overview.getWindow().getDecorView();
        assertEquals("共2人，体温异常", TestSupport.text(page, R.id.tv_count));
        page.findViewById(R.id.tv_left).performClick();
        assertEquals(YearMonth.now().minusMonths(1).toString(), TestSupport.text(page, R.id.tv_month));
        page.findViewById(R.id.tv_next).performClick();
        // One step back and two forward end on the current month, not the next one, so forward
        // paging stops at the current month.
        page.findViewById(R.id.tv_next).performClick();
        assertEquals(YearMonth.now().toString(), TestSupport.text(page, R.id.tv_month));
        TestSupport.row(teachers, 0).performClick();
        AttendanceClassActivity month = TestSupport.follow(overview, AttendanceClassActivity.class);
        // The teacher row hands type 2 to the month screen; a missing extra reads as the default 0
        // and fails.
        assertEquals(2, month.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void teacherSeesTheClassDayAndAStudentsMonth() {
        ClassAttendanceActivity day = fromHome("13800000005", 5, ClassAttendanceActivity.class);
        RecyclerView students = day.findViewById(R.id.recyclerView);
        TestSupport.waitFor("students", () -> students.getAdapter().getItemCount() == 2);
        assertEquals("小一班", TestSupport.text(day.getWindow().getDecorView(), R.id.titleView));
        assertEquals("王小明", TestSupport.text(TestSupport.row(students, 0), R.id.tv_name));
        assertEquals("赵小花", TestSupport.text(TestSupport.row(students, 1), R.id.tv_name));
        TestSupport.row(students, 0).performClick();
        AttendanceClassActivity month = TestSupport.follow(day, AttendanceClassActivity.class);
        LocalDate now = LocalDate.now();
        // The same query the month screen makes, for month, year, 1 and 101, run blocking, so the
        // expected dots come from an identical answer; today is passed as the selected day, which
        // draws its box instead of a dot.
        List<AttendanceBean> answer = RetrofitServiceManager.getService()
                .getAttendRecords(now.getMonthValue(), now.getYear(), 1, 101).compose(RxUtil.handleResult()).blockingFirst();
        CalendarView calendar = month.findViewById(R.id.calendar_view);
        TestSupport.waitFor("marks", () -> marks(calendar).equals(expected(month, answer, now.getDayOfMonth())));
        // paged back, the records listed are none of this month's
        month.findViewById(R.id.left_tab).performClick();
        LocalDate last = now.minusMonths(1);
        List<AttendanceBean> lastAnswer = RetrofitServiceManager.getService()
                .getAttendRecords(last.getMonthValue(), last.getYear(), 1, 101).compose(RxUtil.handleResult()).blockingFirst();
        TestSupport.waitFor("last month", () -> marks(calendar).equals(expected(month, lastAnswer, 1)));
        assertTrue(shownIn(month, last));
    }

    @Test
    public void myMonthCountsPresentDaysAndRefusesFutureDays() {
        AttendanceActivity my = fromHome("13800000003", 3, AttendanceActivity.class);
        CalendarView calendar = my.findViewById(R.id.calendar_view);
        TextView count = my.findViewById(R.id.count_view);
        LocalDate now = LocalDate.now();
        List<AttendanceBean> answer = myMonth(now);
        TestSupport.waitFor("count", () -> count.getText().length() > 0);
        assertEquals("本月共出勤" + present(answer) + "天", count.getText().toString());
        assertEquals(expected(my, answer, now.getDayOfMonth()), marks(calendar));
        // Only runs when tomorrow falls in this month. Tapping a future day must leave today's
        // cell selected. Child 0 is indexed Sunday-first: getValue() % 7 turns Sunday's 7 into 0
        // and Wednesday's 3 stays 3.
        if (now.getDayOfMonth() < now.lengthOfMonth()) {
            tap(calendar, now.plusDays(1));
            assertTrue(((ViewGroup) calendar.getChildAt(0)).getChildAt(now.getDayOfWeek().getValue() % 7).isSelected());
        }

        my.findViewById(R.id.left_tab).performClick();
        LocalDate last = now.minusMonths(1);
        List<AttendanceBean> lastAnswer = myMonth(last);
        TestSupport.waitFor("last month", () -> marks(calendar).equals(expected(my, lastAnswer, 1)));
        assertEquals("本月共出勤" + present(lastAnswer) + "天", count.getText().toString());
        assertEquals(last.getYear() + "年" + last.getMonthValue() + "月", ((TextView) my.findViewById(R.id.month_view)).getText().toString());
        assertTrue(shownIn(my, last));
        // Looks for the first day from the 2nd that has records; lastAnswer is indexed by day
        // minus one. If no such day exists, get throws and the test fails.
        int day = 2;
        while (lastAnswer.get(day - 1).getTheData().isEmpty()) day++;
        tap(calendar, last.withDayOfMonth(day));
        RecyclerView records = my.findViewById(R.id.recycler_view);
        assertEquals(lastAnswer.get(day - 1).getTheData().size(), records.getAdapter().getItemCount());
        // Opening the first record's picture must launch SingleImageActivity with a picUrl ending
        // in that record's file name.
        TestSupport.row(records, 0).findViewById(R.id.tv_image).performClick();
        SingleImageActivity photo = TestSupport.follow(my, SingleImageActivity.class);
        assertTrue(photo.getIntent().getStringExtra("picUrl").endsWith("clock-in.jpg"));
    }

    @Test
    public void parentBindsANewCardButNotAShortOrATakenOne() {
        AttendanceActivity my = fromHome("13800000003", 3, AttendanceActivity.class);
        // Opening the screen shows a dialog; sure_view on it leads to BindCardActivity.
        TestSupport.waitFor("bind prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_view).performClick();
        BindCardActivity bind = TestSupport.follow(my, BindCardActivity.class);
        EditText first = bind.findViewById(R.id.editText1);
        EditText second = bind.findViewById(R.id.editText2);
        first.setText("2000000001");
        // A five-digit second number is refused with a toast. Clearing it lets the ten-digit first
        // number bind.
        second.setText("12345");
        bind.findViewById(R.id.save_view).performClick();
        assertEquals("请填写正确的卡号", TestSupport.lastToast());
        second.setText("");
        bind.findViewById(R.id.save_view).performClick();
        TestSupport.waitFor("bound", () -> "绑定成功".equals(TestSupport.lastToast()));
        // Exactly one card row for user 1 after binding, holding the number typed.
        assertEquals(1, store.where("cards", c -> c.get("userId").equals(1)).size());
        assertEquals("2000000001", store.find("cards", "userId", 1).get("number"));

        second.setText("1000000104");
        bind.findViewById(R.id.save_view).performClick();
        TestSupport.waitFor("refused", () -> "卡号1000000104已被其他用户绑定".equals(TestSupport.lastToast()));
        // After the refusal, the taken number still belongs to user 4.
        assertEquals(4, store.find("cards", "number", "1000000104").get("userId"));
        bind.findViewById(R.id.buy_view).performClick();
        Intent shop = shadowOf(bind).getNextStartedActivity();
        assertEquals(BuyCardActivity.class.getName(), shop.getComponent().getClassName());
        ActivityController<BuyCardActivity> buy = Robolectric.buildActivity(BuyCardActivity.class, shop).setup();
        buy.get().findViewById(R.id.record_view).performClick();
        TestSupport.follow(buy.get(), BuyRecordsActivity.class);

        // the shop left and closed: a later WeChat pay answer reaches no screen of it
        buy.get().findViewById(R.id.back_view).performClick();
        // The shop is fully destroyed before the pay answer arrives. The last toast staying
        // unchanged shows the cancelled payment put up no new toast.
        buy.pause().stop().destroy();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.fromWeChat(cancelled)).setup();
        TestSupport.idle();
        assertEquals("卡号1000000104已被其他用户绑定", TestSupport.lastToast());
    }

    /** Whether every clock-in record the month screen lists is of that month. */
    private static boolean shownIn(Activity screen, LocalDate month) {
        // Assumes the list's adapter is an AttendanceRecordAdapter. An empty list passes, because
        // allMatch is true on no elements.
        List<AttendanceBean.TheDataBean> shown = ((AttendanceRecordAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter()).getData();
        // YearMonth.toString gives a yyyy-MM prefix, so only dates in that month match.
        return shown.stream().allMatch(r -> r.getCreateDate().startsWith(YearMonth.from(month).toString()));
    }

    private static int centre(byte[] picture) {
        return TestSupport.centre(BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }

    /** The colour at the centre of the first row's avatar, or 0 while it is no bitmap. */
    private static int avatar(RecyclerView list) {
        View row = TestSupport.row(list, 0);
        // The row is null until laid out, and the drawable may not be a bitmap yet; both give 0,
        // which keeps a waitFor polling.
        Drawable head = row == null ? null : ((ImageView) row.findViewById(R.id.im_head)).getDrawable();
        return head instanceof BitmapDrawable ? TestSupport.centre(((BitmapDrawable) head).getBitmap()) : 0;
    }


    /** Logged in as the stand-in answers, from the start to Home's 考勤测温 entry. */
    private <T extends Activity> T fromHome(String phone, int role, Class<T> screen) {
        MainActivity main = TestSupport.start(phone, role, clock);
        // The menu is the first child of the ViewPager inside drawer_layout, and row 2 is its
        // third entry.
        RecyclerView menu = (RecyclerView) ((ViewPager) main.findViewById(R.id.drawer_layout).findViewById(R.id.view_pager)).getChildAt(0);
        TestSupport.row(menu, 2).performClick();
        return TestSupport.follow(main, screen);
    }

    private static List<AttendanceBean> myMonth(LocalDate month) {
        return RetrofitServiceManager.getService().getAttendanceList(month.getMonthValue(), month.getYear())
                .compose(RxUtil.handleResult()).blockingFirst();
    }

    private static long present(List<AttendanceBean> days) {
        // Statuses 1 and 2 count as attended days; every other status is left out.
        return days.stream().filter(d -> d.getStatus() == 1 || d.getStatus() == 2).count();
    }

    /** Day → dot colour for the statuses answered; the selected day draws its box instead. */
    private static Map<Integer, Integer> expected(Activity screen, List<AttendanceBean> days, int selected) {
        // Indexed by status 0 to 3. A status outside that range gets no expected dot.
        int[] colors = {R.color.red_present, R.color.text_theme, R.color.yellow, R.color.text_green};
        Map<Integer, Integer> marks = new HashMap<>();
        for (int i = 0; i < days.size(); i++) {
            int status = days.get(i).getStatus();
            // The map key is i + 1, so the answer must hold one entry per day from the 1st. For
            // example, status 2 at index 4 expects day 5 in yellow.
            if (status >= 0 && status <= 3 && i + 1 != selected) marks.put(i + 1, ContextCompat.getColor(screen, colors[status]));
        }
        return marks;
    }

    /** Day → colour of the dot the month grid draws under it. */
    private static Map<Integer, Integer> marks(CalendarView calendar) {
        // Lays the calendar out at a fixed 490 px width with unbounded height, so the grid has a
        // size without a window; the 2000 px bitmap leaves room for every week row.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(490, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        calendar.layout(0, 0, 490, calendar.getMeasuredHeight());
        Map<Integer, Integer> marks = new HashMap<>();
        int[] dot = {0};
        // The grid draws each day's dot before its number. drawCircle remembers the paint colour,
        // and the next drawText files it under that number and then clears it, so only numbers
        // drawn right after a circle get a mark. Integer.valueOf expects every text drawn to be a
        // day number.
        calendar.getChildAt(1).draw(new Canvas(Bitmap.createBitmap(490, 2000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dot[0] = paint.getColor();
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (dot[0] != 0) marks.put(Integer.valueOf(text), dot[0]);
                dot[0] = 0;
            }
        });
        return marks;
    }

    /** Taps a day in the month grid, which shows that day's month (weeks start on Sunday). */
    private static void tap(CalendarView calendar, LocalDate day) {
        View grid = calendar.getChildAt(1);
        // offset is the Sunday-first column of the 1st. For a month starting on a Wednesday,
        // offset is 3, and day 10 lands in cell 12: row 1, column 5.
        int offset = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7, cell = offset + day.getDayOfMonth() - 1;
        // The row count is the ceiling of (offset + days) / 7. With offset 3 and 31 days, (3 + 31
        // + 6) / 7 gives 5 rows.
        float w = grid.getWidth() / 7f, h = grid.getHeight() / (float) ((offset + day.lengthOfMonth() + 6) / 7);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at the centre of the cell, with the same coordinates, so the grid sees
            // a tap rather than a drag.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h, 0));
        }
        // Runs the work the tap posted before the caller reads the calendar state.
        TestSupport.idle();
    }

}
