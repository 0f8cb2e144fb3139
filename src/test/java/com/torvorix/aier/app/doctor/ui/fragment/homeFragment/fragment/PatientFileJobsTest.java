/*
 * Opens the first waiting patient's file and checks its profile, questionnaire, overall table and
 * day, night and medication sections. Each figure is recomputed here from the member's daily
 * records in StandInServer.store. openFile must run first in every test, because it sets home,
 * file and member, which section, page, memberInfo, plans and days all read. Each check builds the
 * expected strings from days(), and expect() lets the app run until the views read the same, up to
 * 10000, then asserts. The record helpers treat a missing key as 0 and show no value as NONE, so a
 * missing value and a stored zero read alike.
 */
package com.torvorix.aier.app.doctor.ui.fragment.homeFragment.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvorix.aier.app.doctor.JobTest;
import com.torvorix.aier.app.doctor.R;
import com.torvorix.aier.app.doctor.ui.homeactivity.HomeActivity;
import com.torvorix.aier.app.doctor.ui.pojo.DaiJiuZhenHuanZhe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.StreamSupport;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

/** The patient file of a waiting patient, each figure checked against the patient's stored daily records. */
public class PatientFileJobsTest extends JobTest {
    /**
     * The expected text for any cell without a value. unit, orNone and state fall back to it, and
     * so does the dose rule in the medication table.
     */
    private static final String NONE = "无记录";
    /** The file's day, night and medication sections, their buttons and their page pagers. */
    private static final List<Class<? extends Fragment>> SECTIONS = Arrays.asList(BaiTianJiLuFragment.class, YeJianJiLuFragment.class,
            YongYaoJiLuFragment.class);
    /**
     * Button and pager ids line up by index with SECTIONS: entry 0 is the day section, 1 the night
     * section and 2 the medication section.
     */
    private static final int[] SECTION_BUTTONS = {R.id.gerendananzong_baitian, R.id.gerendananzong_yejian, R.id.gerendananzong_yongyao};
    private static final int[] PAGERS = {R.id.bpaitianjilu_ager, R.id.yejianjilufenxi_viewpage, R.id.yongyaojilu_viewpager};
    /**
     * All three are set by openFile. file is the patient file's view, in which section clicks its
     * buttons, and member is the memberId of the first waiting row, the key for every record
     * lookup.
     */
    private HomeActivity home;
    private View file;
    private String member;

    /**
     * Compares the profile's patient data, family history, bladder figures and age, then the
     * questionnaire answers and the overall table, each against the stored records.
     */
    @Test
    public void personalFileShowsDataFamilyBladderQuestionnaireAndOverallTable() {
        View own = openFile().getView();
        JsonObject patient = memberInfo();
        expect("name", patient.get("patientsName").getAsString(), () -> text(own, R.id.gerendangan_xingming_s));
        // A sex of 1 reads 男 and any other value reads 女; the shown text is trimmed before
        // comparing.
        assertEquals(patient.get("sex").getAsInt() == 1 ? "男" : "女", text(own, R.id.gerendangan_xingbie_tv_s).trim());
        assertEquals(patient.get("height").getAsString(), text(own, R.id.gerendangan_shengao_tv_s));
        // The birthday is shown with dots in place of its dashes.
        assertEquals(patient.get("birthday").getAsString().replace('-', '.'), text(own, R.id.gerendangan_shengri_tv_s));
        List<String> family = new ArrayList<>();
        for (JsonElement f : StandInServer.store.getAsJsonObject("families").getAsJsonArray(member)) {
            family.add(f.getAsJsonObject().get("familystateValue").getAsString());
        }
        expect("family history", family, () -> items(own, R.id.jiazu_bingshi_gradview, v -> text(v, R.id.jiazubingshi_tv)));
        // The profile's figures use every record the member has, not just this month's.
        List<JsonObject> all = days(null);
        expect("bladder capacity", capacity() + "", () -> text(own, R.id.pangguang_tv_s));
        assertEquals(max(all, d -> maxVoid(d)) + "", text(own, R.id.rijianzuidaniaoliang_tv_s));
        assertEquals(max(all, d -> night(d)) + "", text(own, R.id.yejianzuidaniaoliang_tv_s));
        assertEquals(frequency(all) + "", text(own, R.id.niaochuangpinlv_tv_s));
        assertEquals("(" + age() + "岁)", text(own, R.id.anzhaonianling_gusuanzhi));

        own.findViewById(R.id.gerendangan_wenjuan_s).performClick();
        View answers = shown(ShouZhenWenJuanJieGuoFragment.class).getView();
        JsonObject seed = StandInServer.store.getAsJsonObject("answers");
        JsonArray chosen = seed.getAsJsonObject("members").getAsJsonArray(member);
        List<String> questions = new ArrayList<>();
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            // Each question becomes "n title", with n counting from 1, followed for each answer by
            // " [x]" or " [ ]" and the answer's title. An answer is ticked when its answerId is
            // among the member's chosen ids, which needs the ids to have the same JSON type in
            // both places.
            String line = questions.size() + 1 + " " + q.getAsJsonObject().get("quesTitle").getAsString();
            for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answerlist")) {
                line += (chosen.contains(a.getAsJsonObject().get("answerId")) ? " [x]" : " [ ]") + a.getAsJsonObject().get("answerTitle").getAsString();
            }
            questions.add(line);
        }
        Function<View, String> read = row -> {
            String line = text(row, R.id.biaohao) + " " + text(row, R.id.diaochajieguo_wenti_2);
            RadioGroup group = (RadioGroup) row.findViewById(R.id.diaochajieguo_radiogroup1);
            for (int b = 0; b < group.getChildCount(); b++) {
                RadioButton button = (RadioButton) group.getChildAt(b);
                // A button that is not VISIBLE adds nothing, so a row with spare buttons reads
                // like a question with fewer answers.
                line += button.getVisibility() == View.VISIBLE ? (button.isChecked() ? " [x]" : " [ ]") + button.getText() : "";
            }
            return line;
        };
        expect("questionnaire", questions, () -> items(answers, R.id.shouzhenjieguo_listview, read));
        ListView list = (ListView) answers.findViewById(R.id.shouzhenjieguo_listview);
        // Scrolls down by half a list height until the end, then back up. After every step it
        // checks each visible row against the question at its adapter position, so rows reused
        // while scrolling must show their own question's answers.
        for (int direction : new int[]{1, -1}) {
            while (list.canScrollList(direction)) {
                list.scrollListBy(direction * list.getHeight() / 2);
                for (int i = 0; i < list.getChildCount(); i++) {
                    assertEquals("row shown after scrolling", questions.get(list.getFirstVisiblePosition() + i), read.apply(list.getChildAt(i)));
                }
            }
        }
        answers.findViewById(R.id.shouzhenjieguo_back_btn).performClick();
        // The questionnaire counts as closed once its view is detached from its parent.
        waitFor("the questionnaire to close", () -> answers.getParent() == null);

        own.findViewById(R.id.chakanzongfenxibiao_rel_s).performClick();
        View table = shown(FenXiZongBiaoFragment.class).getView();
        List<String> columns = new ArrayList<>();
        // There is one column per recorded day of this month. Each holds the date, drink, dinner
        // water, largest day void, night urine and dose (in ml or NONE), and whether the bed was
        // wet.
        for (JsonObject d : days(YearMonth.now())) {
            columns.add(Arrays.asList(label(d), unit(num(d, "drink"), "ml"), unit(num(d, "dinnerWater"), "ml"), unit(maxVoid(d), "ml"),
                    unit(night(d), "ml"), unit(num(d, "dose"), "ml"), yesNo(num(d, "bed"))).toString());
        }
        // Each column view's children are read as TextViews directly, which is what cell id 0
        // selects.
        expect("one column per day", columns, () -> items(table, R.id.h_listview, c -> texts((ViewGroup) c, 0).toString()));
    }

    /**
     * The day section's five pages, 0 to 4, are the table, urination, drink chart, defecation
     * calendar and wake-up chart.
     */
    @Test
    public void daytimeRecordsShowTheMonthsFigures() {
        openFile();
        Fragment section = section(R.id.gerendananzong_baitian, BaiTianJiLuFragment.class);
        YearMonth now = YearMonth.now();
        // Six row ids and six rules, paired by index: date, drink, largest void, morning void,
        // defecation and wake-up time.
        table(page(section, R.id.bpaitianjilu_ager, 0), now, new int[]{R.id.baitianHuizongline1, R.id.baitianHuizongline12, R.id.baitianHuizongline13,
                        R.id.baitianHuizongline14, R.id.baitianHuizongline15, R.id.baitianHuizongline16},
                d -> label(d), d -> unit(num(d, "drink"), "ml"), d -> unit(maxVoid(d), "ml"), d -> unit(num(d, "morning"), "ml"),
                d -> yesNo(num(d, "defecate")), d -> orNone(text(d, "wakeup")));
        urination(page(section, R.id.bpaitianjilu_ager, 1), now);
        chart(page(section, R.id.bpaitianjilu_ager, 2), R.id.chart_yetisheru, now, amount("drink"));
        // A missing defecate key gives the row background, 1 gives fenhongse_yuanjiao and any
        // other value gives wpaibian. The mark is the wet-bed tag.
        calendar(page(section, R.id.bpaitianjilu_ager, 3), R.id.baitianjilu_paibian_linear, now,
                d -> !d.has("defecate") ? R.color.row_background : num(d, "defecate") == 1 ? R.color.fenhongse_yuanjiao : R.color.wpaibian,
                d -> wet(d));
        // Wake-up times are plotted as hours, so "06:30" is the point 6.5, and days without one
        // have no point.
        chart(page(section, R.id.bpaitianjilu_ager, 4), R.id.baitian_qichuangshijian_chart, now,
                d -> d.has("wakeup") ? hours(text(d, "wakeup")) : null);
    }

    /**
     * The night section's seven pages, 0 to 6, are the summary, dinner water, night urine, dinner
     * time, sleep time, being woken and wet nights.
     */
    @Test
    public void nightRecordsShowTheMonthsFigures() {
        openFile();
        Fragment section = section(R.id.gerendananzong_yejian, YeJianJiLuFragment.class);
        YearMonth now = YearMonth.now();
        List<JsonObject> month = days(now);
        nightSummary(page(section, R.id.yejianjilufenxi_viewpage, 0), now);
        chart(page(section, R.id.yejianjilufenxi_viewpage, 1), R.id.cahouyinshui_chart, now, amount("dinnerWater"));
        View urine = page(section, R.id.yejianjilufenxi_viewpage, 2);
        // Only nights whose urine, morning void included, is above 0 get a point.
        chart(urine, R.id.yejian_painiao_chart, now, d -> night(d) > 0 ? (float) night(d) : null);
        expect("night's largest urine", "夜间最大尿量：" + max(month, d -> night(d)) + "ml", () -> text(urine, R.id.yjjl_zdnl_1));
        assertEquals("膀胱容量预计：" + capacity() + "ml", text(urine, R.id.yjjl_yjpgrl_1));
        chart(page(section, R.id.yejianjilufenxi_viewpage, 3), R.id.yj_wancanshijian_chart, now,
                d -> d.has("dinner") ? hours(text(d, "dinner")) : null);
        chart(page(section, R.id.yejianjilufenxi_viewpage, 4), R.id.yj_shuijiaoshijian_chart, now,
                d -> !d.has("sleep") ? null : hours(text(d, "sleep")) + (hours(text(d, "sleep")) < 12 ? 24 : 0));
        View wake = page(section, R.id.yejianjilufenxi_viewpage, 5);
        // A missing wakeLevel gives the row background. A stored level of 0, 1 or 2 picks
        // qianlvse, mihuangse or fenhongse_yuanjiao, so the level must stay within that range.
        calendar(wake, R.id.yejian_jiaoxingjilu_linear, now, d -> !d.has("wakeLevel") ? R.color.row_background
                : new int[]{R.color.qianlvse, R.color.mihuangse, R.color.fenhongse_yuanjiao}[num(d, "wakeLevel")], d -> wet(d));
        // Times woken counts the days with any wakeLevel; the second figure counts only level 2.
        expect("times woken", count(month, d -> d.has("wakeLevel")) + "", () -> text(wake, R.id.jiaoxingcishu));
        assertEquals(count(month, d -> num(d, "wakeLevel") == 2) + "", text(wake, R.id.qingxingcishu));
        View wet = page(section, R.id.yejianjilufenxi_viewpage, 6);
        calendar(wet, R.id.yejian_niaochuangjilu_linear, now, d -> num(d, "bed") == 1 ? R.color.mihuangse : R.color.row_background, d -> wet(d));
        expect("wet nights", count(month, d -> num(d, "bed") == 1) + "", () -> text(wet, R.id.niaochuangcishu));
        assertEquals(frequency(month) + "", text(wet, R.id.niaocpinlv));
    }

    /**
     * The medication section's four pages are the table, the water-limit calendar, the dose chart
     * and the per-plan table.
     */
    @Test
    public void medicationRecordsShowTheMonthsFigures() {
        openFile();
        Fragment section = section(R.id.gerendananzong_yongyao, YongYaoJiLuFragment.class);
        YearMonth now = YearMonth.now();
        // The rows are the date, the water limit and the dose (NONE when absent, "Nmg" above 0, 否
        // at 0). Then come the states of the member's plans of type 1, 2 and 0, each NONE when the
        // member has no plan of that type.
        table(page(section, R.id.yongyaojilu_viewpager, 0), now, new int[]{R.id.yongyjlLinear1, R.id.yongyjlLinear2,
                        R.id.yongyjlLinear3, R.id.yongyjlLinear4, R.id.yongyjlLinear5, R.id.yongyjlLinear6},
                d -> label(d), d -> yesNo(num(d, "limitWater")),
                d -> !d.has("dose") ? NONE : num(d, "dose") > 0 ? num(d, "dose") + "mg" : "否",
                d -> state(plan(d, 1), "吃", "没吃"), d -> state(plan(d, 2), "使用", "未使用"), d -> state(plan(d, 0), "使用", "未使用"));
        // limitWater indexes both the colour and the mark, so it must stay within 0 to 2. A day
        // without the key reads 0 and shows the row background with no mark.
        calendar(page(section, R.id.yongyaojilu_viewpager, 1), R.id.yongyao_shuiqianxianshui_linear, now,
                d -> new int[]{R.color.row_background, R.color.fenhongse_yuanjiao, R.color.wpaibian}[num(d, "limitWater")],
                d -> new String[]{"", "限水", "未限水"}[num(d, "limitWater")]);
        chart(page(section, R.id.yongyaojilu_viewpager, 2), R.id.yongyao_quanjiayasu_chart, now, amount("dose"));

        View others = page(section, R.id.yongyaojilu_viewpager, 3);
        List<String> heads = new ArrayList<>(Arrays.asList("日期"));
        List<String> rows = new ArrayList<>();
        rows.add(days(now).stream().map(d -> label(d)).collect(Collectors.toList()).toString());
        for (int p = 0; p < plans().size(); p++) {
            // Type 1 plans use the first set of four words and every other type the second. The
            // day's state, 0 to 3, picks one of them.
            String[] states = plans().get(p).getAsJsonObject().get("type").getAsInt() == 1
                    ? new String[]{"未使用", "吃", "没吃", "停药"} : new String[]{"未使用", "使用", "未使用", "停用"};
            int plan = p;
            heads.add(plans().get(p).getAsJsonObject().get("name").getAsString());
            // Every day of the month needs a plans array with an entry at this plan's index. plan
            // is copied from p because the lambda may only capture an effectively final local.
            rows.add(days(now).stream().map(d -> states[ints(d, "plans").toArray()[plan]]).collect(Collectors.toList()).toString());
        }
        // The left header lists 日期 and then each plan's name, in the stored plan order.
        expect("treatments", heads, () -> texts((ViewGroup) others.findViewById(R.id.zuoce_biaotou), R.id.biaotou_tv_1));
        ViewGroup right = (ViewGroup) others.findViewById(R.id.youceshuju);
        List<String> shown = new ArrayList<>();
        // Each child of the right-hand side is one row: the first holds the dates, then there is
        // one row per plan.
        for (int i = 0; i < right.getChildCount(); i++) {
            shown.add(texts((ViewGroup) right.getChildAt(i), R.id.biaotou_tv_2).toString());
        }
        assertEquals(rows, shown);
    }

    @Test
    public void pickingAnotherMonthShowsThatMonthsFigures() {
        openFile();
        YearMonth now = YearMonth.now();
        // The other month stays within this year, which is all the picker offers: it is the month
        // before, or February when the run falls in January.
        YearMonth other = now.getMonthValue() > 1 ? now.minusMonths(1) : now.plusMonths(1);
        Fragment day = section(R.id.gerendananzong_baitian, BaiTianJiLuFragment.class);
        View urine = page(day, R.id.bpaitianjilu_ager, 1);
        urination(urine, now);
        pick(urine, R.id.baitian_painiao_riqi_xuanze, other);
        urination(urine, other);

        View night = page(section(R.id.gerendananzong_yejian, YeJianJiLuFragment.class), R.id.yejianjilufenxi_viewpage, 0);
        nightSummary(night, now);
        pick(night, R.id.yejian_huizong_riqi_xuanze, other);
        nightSummary(night, other);
    }

    @Test
    public void leavingThePagesBeforeTheirRepliesComeKeepsTheAppRunning() {
        openFile();
        home.onBackPressed();
        // Going back from the opened file reaches the waiting list, from which the same first row
        // is opened again while the replies are held.
        ListView rows = (ListView) view(waitForPage(DaiJiuZhenHuanZheFragment.class), R.id.daijiuzhenhuanzhe_listView);
        waitForRows(rows, 2);
        // The stand-in answers only while it can take its lock: holding it keeps every reply (or timeout) back.
        synchronized (StandInServer.class) {
            tapRow(rows, 0);
            file = shown(GeRenDanAnZongFragment.class).getView();
            // From the profile, the overall table is opened and left at once, before its reply.
            shown(GeRenDangDeAnFragment.class).getView().findViewById(R.id.chakanzongfenxibiao_rel_s).performClick();
            shown(FenXiZongBiaoFragment.class);
            home.onBackPressed();
            file = shown(GeRenDanAnZongFragment.class).getView();
            // Each page is left for the next one; the pager destroys the views of pages two or more away.
            for (int s = 0; s < SECTIONS.size(); s++) {
                Fragment section = section(SECTION_BUTTONS[s], SECTIONS.get(s));
                ViewPager pages = (ViewPager) section.getView().findViewById(PAGERS[s]);
                // Visiting every page makes each one start its request while the replies are held.
                for (int i = 0; i < pages.getAdapter().getCount(); i++) {
                    pages.setCurrentItem(i);
                }
                pages.setCurrentItem(0);
            }
            // Closing the app destroys the pages still open, the profile page among them.
            home.finish();
            waitFor("the app to close", () -> home.isDestroyed());
        }
        // The lock is released by now, so the held replies and timeouts reach pages that are
        // already destroyed. The test passes only if running the app on throws nothing.
        host.run(3000);
    }

    @Test
    public void aFailedFirstRequestStillClosesTheLoadingDialog() {
        openFile();
        // Dialogs already shown when the file opened are skipped; only those shown after this
        // point must all close.
        int before = ShadowDialog.getShownDialogs().size();
        // The stand-in refuses every request for a patient it does not know.
        StandInServer.store.getAsJsonArray("members").remove(memberInfo());
        int[] firstFails = {3, 5, 2}; // defecation, being woken and desmopressin: each waits on a first request
        for (int s = 0; s < SECTIONS.size(); s++) {
            // The section's pager is moved to that page, and the loop waits for its dialogs before
            // opening the next section.
            page(section(SECTION_BUTTONS[s], SECTIONS.get(s)), PAGERS[s], firstFails[s]);
            waitFor("the loading dialogs of " + SECTIONS.get(s).getSimpleName() + " to close", () -> {
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                // subList(before, size) keeps only the dialogs shown since the count was taken,
                // and none of them may still be showing.
                return shown.subList(before, shown.size()).stream().noneMatch(Dialog::isShowing);
            });
        }
    }

    @Test
    public void recordPagesLoadTheirDataAgainWhenTheScreenIsRecreated() {
        openFile();
        // All three sections are opened first, so each has its own fragments to be made again.
        section(R.id.gerendananzong_baitian, BaiTianJiLuFragment.class);
        section(R.id.gerendananzong_yongyao, YongYaoJiLuFragment.class);
        section(R.id.gerendananzong_yejian, YeJianJiLuFragment.class);
        // The system recreates the screen (a configuration change): every fragment is made anew
        // with its empty constructor and its saved arguments.
        HomeActivity before = home;
        before.recreate();
        // The recreated screen is a new activity, so the wait ends when host's front activity is
        // no longer the old instance.
        waitFor("the recreated screen", () -> host.front() != before);
        home = (HomeActivity) host.front();
        List<String> dates = days(YearMonth.now()).stream().map(d -> label(d)).collect(Collectors.toList());
        Class<?>[][] pages = {{BaiTianJiLuFragment.class, BaiTianJiLuHuiZongFragment.class}, {YeJianJiLuFragment.class, YeJianJiLuHuiZongFragment.class},
                {YongYaoJiLuFragment.class, YongYaoJiLuHuiZongFragment.class}};
        int[] rows = {R.id.baitianHuizongline1, R.id.yjjlLinear1, R.id.yongyjlLinear1};
        for (int i = 0; i < pages.length; i++) {
            // The section is looked up in the activity's manager and its summary page in that
            // section's child manager. The first row of each must list this month's dates.
            View page = made(made(home.getSupportFragmentManager(), pages[i][0]).getChildFragmentManager(), pages[i][1]).getView();
            int row = rows[i];
            expect("dates on the restored " + pages[i][1].getSimpleName(), dates, () -> cells(page, row, R.id.test1));
        }
        View own = made(home.getSupportFragmentManager(), GeRenDangDeAnFragment.class).getView();
        expect("name on the restored personal file", memberInfo().get("patientsName").getAsString(), () -> text(own, R.id.gerendangan_xingming_s));
    }

    // ------------------------------------------------------------------ the app's screens

    /** Logs in, opens 待就诊患者 from Home and clicks the first row: the patient file opens on 个人档案. */
    private GeRenDangDeAnFragment openFile() {
        home = logInComplete();
        home.findViewById(R.id.daijiuzhenhuanyizhe_tv).performClick();
        ListView rows = (ListView) view(waitForPage(DaiJiuZhenHuanZheFragment.class), R.id.daijiuzhenhuanzhe_listView);
        waitForRows(rows, 2);
        // member is read from the row before tapping, so every record lookup in the test uses this
        // patient.
        member = ((DaiJiuZhenHuanZhe.JsondataBean) rows.getAdapter().getItem(0)).memberId;
        tapRow(rows, 0);
        file = shown(GeRenDanAnZongFragment.class).getView();
        return shown(GeRenDangDeAnFragment.class);
    }

    /** Clicks a section button of the file and returns the section once shown. */
    private Fragment section(int button, Class<? extends Fragment> type) {
        // file is null until openFile runs, so this needs openFile first.
        file.findViewById(button).performClick();
        return shown(type);
    }

    /** Swipes the section's pager to the page and returns the page's view once made. */
    private View page(Fragment section, int pager, int index) {
        ViewPager pages = (ViewPager) section.getView().findViewById(pager);
        pages.setCurrentItem(index);
        // The fragment is taken from the adapter's getItem for that index, and the wait is for
        // that fragment's view.
        Fragment page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(index);
        waitFor("page " + index, () -> page.getView() != null);
        return page.getView();
    }

    /**
     * Polls the activity's own fragment manager, not child managers, until a fragment of the type
     * is visible, and keeps the first one found. The one-slot array lets the lambda hand it out.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** Runs the app until the manager holds a fragment of the type whose view is made (the first one), and returns it. */
    private Fragment made(FragmentManager manager, Class<?> type) {
        waitFor(type.getSimpleName(), () -> manager.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return manager.getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().get();
    }

    /** Opens the page's month picker and picks the month (the picker offers this year's twelve). */
    private void pick(View page, int picker, YearMonth month) {
        // The popup from before the click is remembered, so the wait only ends on a newly shown
        // picker.
        PopupWindow before = latestPopup();
        page.findViewById(picker).performClick();
        waitFor("the month picker", () -> latestPopup() != before && latestPopup().isShowing());
        ListView months = (ListView) latestPopup().getContentView();
        // The row is the month's number less one, so February is row 1.
        tapRow(months, month.getMonthValue() - 1);
    }

    private static PopupWindow latestPopup() {
        // Reads Robolectric's record of the PopupWindow most recently shown in the application.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void urination(View page, YearMonth month) {
        List<JsonObject> days = days(month);
        // The chart has a point, the largest void, for each day with a voids key. The three
        // figures are the largest void, the largest morning void and the expected capacity.
        chart(page, R.id.chart_1, month, d -> d.has("voids") ? (float) maxVoid(d) : null);
        expect("largest void, morning void, capacity", Arrays.asList(max(days, d -> maxVoid(d)) + "", max(days, d -> num(d, "morning")) + "",
                capacity() + ""), () -> Arrays.asList(text(page, R.id.btjl_zdpnl_1), text(page, R.id.btjl_cn_1), text(page, R.id.btjl_yjpgrl_1)));
    }

    private void nightSummary(View page, YearMonth month) {
        // Seven rows: date, then dinner water and night urine without a unit, wet bed, and dinner
        // and sleep times. The last row, woken, reads 是 when a wakeLevel is stored, else 否 when a
        // bed value is, else NONE.
        table(page, month, new int[]{R.id.yjjlLinear1, R.id.yjjlLinear2, R.id.yjjlLinear3, R.id.yjjlLinear4, R.id.yjjlLinear5,
                        R.id.yjjlLinear6, R.id.yjjlLinear7},
                d -> label(d), d -> unit(num(d, "dinnerWater"), ""), d -> unit(night(d), ""),
                d -> yesNo(num(d, "bed")), d -> orNone(text(d, "dinner")), d -> orNone(text(d, "sleep")),
                d -> yesNo(d.has("wakeLevel") ? 1 : d.has("bed") ? 2 : 0));
    }

    /** Checks a table: each row shows, per recorded day of the month, the cell its rule gives. */
    @SafeVarargs
    private final void table(View page, YearMonth month, int[] rows, Function<JsonObject, String>... rules) {
        // rules must hold at least one rule per row id, since rule r is used for rows[r].
        for (int r = 0; r < rows.length; r++) {
            List<String> cells = new ArrayList<>();
            for (JsonObject d : days(month)) {
                cells.add(rules[r].apply(d));
            }
            // row is copied because the lambda below needs an effectively final local.
            int row = rows[r];
            expect("table row " + r, cells, () -> cells(page, row, R.id.test1));
        }
    }

    /** Checks a chart: one point per day that has a value (null: none), labelled by the day of month. */
    private void chart(View page, int id, YearMonth month, Function<JsonObject, Float> value) {
        List<String> points = new ArrayList<>();
        for (JsonObject d : days(month)) {
            if (value.apply(d) != null) {
                // A point reads "day=value", for example "5=120.0" for 120 on the 5th, which
                // matches the shown x label and entry value as floats print.
                points.add(date(d).getDayOfMonth() + "=" + value.apply(d));
            }
        }
        LineChart chart = (LineChart) page.findViewById(id);
        expect("chart " + page.getResources().getResourceEntryName(id), points, () -> {
            List<String> shown = new ArrayList<>();
            // Only the chart's first data set is read, and each entry's x label is looked up by
            // its x index.
            for (Entry e : chart.getData().getDataSets().get(0).getYVals()) {
                shown.add(chart.getData().getXVals().get(e.getXIndex()) + "=" + e.getVal());
            }
            return shown;
        });
    }

    /** Checks a month calendar: one cell per day, in the colour and with the mark its rules give. */
    private void calendar(View page, int id, YearMonth month, Function<JsonObject, Integer> colour, Function<JsonObject, String> mark) {
        List<String> cells = new ArrayList<>();
        // Indexed by day of month, 1 to 31, so slot 0 stays unused. A day with no record gets an
        // empty object, and the rules then see every key as missing.
        JsonObject[] byDay = new JsonObject[32];
        for (JsonObject d : days(month)) {
            byDay[date(d).getDayOfMonth()] = d;
        }
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            JsonObject d = byDay[day] == null ? new JsonObject() : byDay[day];
            // Colours are compared as hex strings of the resolved colour ints.
            cells.add(day + " " + Integer.toHexString(ContextCompat.getColor(home, colour.apply(d))) + " " + mark.apply(d));
        }
        ViewGroup calendar = (ViewGroup) page.findViewById(id);
        expect("calendar " + page.getResources().getResourceEntryName(id), cells, () -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < calendar.getChildCount(); i++) {
                View c = calendar.getChildAt(i);
                View tag = c.findViewById(R.id.biaozhi_tvs);
                // A cell reads "day colour tag", with the tag text only when it is visible and
                // "+icon" when the image shows. wet() gives "尿床+icon", so both the tag and the
                // icon are expected.
                shown.add(text(c, R.id.baitain_baibianriqi_tv) + " "
                        + Integer.toHexString(((ColorDrawable) c.findViewById(R.id.baitianjilu_paiban_background).getBackground()).getColor())
                        + " " + (tag.getVisibility() == View.VISIBLE ? ((TextView) tag).getText() : "")
                        + (c.findViewById(R.id.paibianimage_1).getVisibility() == View.VISIBLE ? "+icon" : ""));
            }
            return shown;
        });
    }

    /** Runs the app until the shown value equals the expected one, then checks it. */
    private void expect(String what, Object expected, Supplier<Object> shown) {
        // Exceptions while reading, such as a view or data not made yet, count as not matching
        // yet. After 10000 without a match, the assertion below fails with what.
        host.runUntil(() -> {
            try {
                return expected.equals(shown.get());
            } catch (RuntimeException e) {
                return false;
            }
        }, 10000);
        // Reads the value once more, so a mismatch reports the last value shown.
        assertEquals(what, expected, shown.get());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> cells(View page, int row, int cell) {
        return texts((ViewGroup) page.findViewById(row), cell);
    }

    /** The text of each child of a layout (of the cell view in each child, if a cell id is given). */
    private static List<String> texts(ViewGroup parent, int cell) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            texts.add(cell == 0 ? ((TextView) parent.getChildAt(i)).getText().toString() : text(parent.getChildAt(i), cell));
        }
        return texts;
    }

    /** What each item view an adapter view's adapter makes reads as. */
    private static List<String> items(View page, int id, Function<View, String> read) {
        AdapterView<?> list = (AdapterView<?>) page.findViewById(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item view is built anew with a null convertView, so every item is read, not
            // only the rows on screen.
            items.add(read.apply(list.getAdapter().getView(i, null, list)));
        }
        return items;
    }

    // ------------------------------------------------------------------ the stored records

    private JsonObject memberInfo() {
        // Needs member, which only openFile sets.
        return StandInServer.find("members", "memberId", member);
    }

    private JsonArray plans() {
        JsonElement plans = StandInServer.store.getAsJsonObject("plans").get(member);
        // A member without plans gets an empty array, so plan() returns 0 and the medication table
        // gains no plan columns.
        return plans == null ? new JsonArray() : plans.getAsJsonArray();
    }

    /** The day's state of the member's plan of this type (0 when there is none). */
    private int plan(JsonObject d, int type) {
        JsonArray plans = plans();
        for (int p = 0; p < plans.size(); p++) {
            // The index p found here is also the index into the day's plans array; a day without
            // that array gives 0.
            if (plans.get(p).getAsJsonObject().get("type").getAsInt() == type && d.has("plans")) {
                return d.getAsJsonArray("plans").get(p).getAsInt();
            }
        }
        return 0;
    }

    /** The member's daily records in the month (all of them for null), in date order. */
    private List<JsonObject> days(YearMonth month) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : StandInServer.store.getAsJsonObject("records").getAsJsonArray(member)) {
            // Whether a record belongs to the month depends on today's date, since each date is
            // today plus its offset.
            if (month == null || YearMonth.from(date(e.getAsJsonObject())).equals(month)) {
                days.add(e.getAsJsonObject());
            }
        }
        days.sort(Comparator.comparing(PatientFileJobsTest::date));
        return days;
    }

    private int age() {
        return Period.between(LocalDate.parse(memberInfo().get("birthday").getAsString()), LocalDate.now()).getYears();
    }

    /** The stand-in's reference rule: expected capacity 30 × (age + 1) ml, age counted up to 12. */
    private int capacity() {
        // For example, age 7 gives 30 × 8 = 240, and age 15 counts as 12, giving 390.
        return 30 * (Math.min(age(), 12) + 1);
    }

    private static LocalDate date(JsonObject d) {
        // dayOffset counts days from today, so −3 is three days ago and the records move with the
        // run date.
        return LocalDate.now().plusDays(d.get("dayOffset").getAsInt());
    }

    private static String label(JsonObject d) {
        // Month and day, two digits each, as in "03-05".
        return String.format("%02d-%02d", date(d).getMonthValue(), date(d).getDayOfMonth());
    }

    private static int num(JsonObject d, String key) {
        // A missing key reads 0, the same as a stored 0.
        return d.has(key) ? d.get(key).getAsInt() : 0;
    }

    private static String text(JsonObject d, String key) {
        return d.has(key) ? d.get(key).getAsString() : "";
    }

    private static IntStream ints(JsonObject d, String key) {
        // A missing array gives an empty stream.
        return StreamSupport.stream((d.has(key) ? d.getAsJsonArray(key) : new JsonArray()).spliterator(), false)
                .mapToInt(JsonElement::getAsInt);
    }

    private static int maxVoid(JsonObject d) {
        // A day without voids gives 0, which unit shows as NONE.
        return ints(d, "voids").max().orElse(0);
    }

    /** The night's urine: its voids plus the morning void. */
    private static int night(JsonObject d) {
        // For example, nightVoids 100 and 80 with a morning void of 150 give 330.
        return ints(d, "nightVoids").sum() + num(d, "morning");
    }

    private static int max(List<JsonObject> days, ToIntFunction<JsonObject> value) {
        // An empty list gives 0.
        return days.stream().mapToInt(value).max().orElse(0);
    }

    private static int count(List<JsonObject> days, Predicate<JsonObject> test) {
        return (int) days.stream().filter(test).count();
    }

    /** Wet nights per recorded night, to two places. */
    private static double frequency(List<JsonObject> days) {
        int nights = count(days, d -> d.has("bed"));
        // Nights with a bed value count as recorded. For example, 3 wet nights of 8 gives 37.5,
        // rounded to 38, so 0.38; with no recorded nights the result is 0.0.
        return nights == 0 ? 0 : Math.round(count(days, d -> num(d, "bed") == 1) * 100.0 / nights) / 100.0;
    }

    private static float hours(String time) {
        String[] hm = time.split(":");
        // "21:45" gives 21.75, and the text must hold hours and minutes split by a colon.
        return Integer.parseInt(hm[0]) + Integer.parseInt(hm[1]) / 60f;
    }

    private static Function<JsonObject, Float> amount(String key) {
        // A missing key gives no chart point, while a stored 0 plots 0.0.
        return d -> d.has(key) ? (float) num(d, key) : null;
    }

    private static String wet(JsonObject d) {
        // The calendar mark for a wet night: the tag text followed by the icon.
        return num(d, "bed") == 1 ? "尿床+icon" : "";
    }

    /** An amount with its unit, 0 meaning no record. */
    private static String unit(int amount, String unit) {
        return amount == 0 ? NONE : amount + unit;
    }

    private static String orNone(String text) {
        return text.isEmpty() ? NONE : text;
    }

    private static String yesNo(int flag) {
        return state(flag, "是", "否");
    }

    private static String state(int state, String yes, String no) {
        // 1 gives yes and 2 gives no; any other value, 0 included, gives NONE.
        return state == 1 ? yes : state == 2 ? no : NONE;
    }
}
