/*
 * Part of the stand-in for the app's servers (see StandInServer): the member API. A patient's profile,
 * family history and questionnaire answers, and every figure of the record screens, computed from the
 * patient's daily records for the asked month (currentMonth "yyyy-MM", "" = this month) and part of the
 * day (timetype 0 day, 1 night).
 *
 * Daily records: store "records" → memberId → list of days. dayOffset dates a day (days from today,
 * negative). A missing key means nothing was recorded (answered as 0, shown as 无记录).
 * Day: drink (fluid ml), morning (first void after getting up, ml), voids (the other daytime voids, ml),
 * defecate (1 yes, 2 no), wakeup "HH:mm".
 * Night: dinner "HH:mm", dinnerWater (ml after dinner), sleep "HH:mm", nightVoids (ml), bed (1 wet, 2 dry),
 * wakeLevel (woken to void: 0 not awake, 1 drowsy, 2 fully awake). The night's urine is its voids plus the
 * morning void.
 * Treatment: limitWater (water limited before sleep, 1 yes, 2 no), dose (desmopressin, 0 = not taken),
 * plans (one state per entry of store "plans" for the member: 0 none, 1 taken/used, 2 not, 3 stopped;
 * plan type 1 is a drug).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.StreamSupport;

import standin.StandInServer.ApiError;
import standin.StandInServer.Endpoint;
import standin.StandInServer.Request;

final class MemberApi {
    private MemberApi() {
    }

    /** One daily record with its date. */
    private static final class Day {
        final JsonObject record;
        final LocalDate date;

        Day(JsonObject record) {
            this.record = record;
            this.date = LocalDate.now().plusDays(record.get("dayOffset").getAsInt());
        }

        boolean has(String key) {
            return record.has(key);
        }

        int num(String key) {
            return record.has(key) ? record.get(key).getAsInt() : 0;
        }

        String text(String key) {
            return record.has(key) ? record.get(key).getAsString() : "";
        }

        int max(String key) {
            return ints(key).max().orElse(0);
        }

        int nightSum() {
            return ints("nightVoids").sum() + num("morning");
        }

        /** 1 woken to void, 2 not woken, 0 no night recorded. */
        int woken() {
            return has("wakeLevel") ? 1 : has("bed") ? 2 : 0;
        }

        int plan(int index) {
            JsonArray plans = record.has("plans") ? record.getAsJsonArray("plans") : new JsonArray();
            return index >= 0 && index < plans.size() ? plans.get(index).getAsInt() : 0;
        }

        String label() {
            return String.format("%02d-%02d", date.getMonthValue(), date.getDayOfMonth());
        }

        private IntStream ints(String key) {
            return StreamSupport.stream((record.has(key) ? record.getAsJsonArray(key) : new JsonArray()).spliterator(), false)
                    .mapToInt(JsonElement::getAsInt);
        }
    }

    /** Fills one day's element of a per-day list; false leaves the day out. */
    private interface Row {
        boolean fill(Day d, JsonObject o);
    }

    static void register(Map<String, Endpoint> api) {
        api.put("patientsInfo", MemberApi::patientsInfo);
        api.put("family/list", r -> ofMember(StandInServer.store.getAsJsonObject("families"), r));
        api.put("reanswerlog/list", MemberApi::answers);
        api.put("statis/strategy", r -> strategy(member(r), records(r)));
        api.put("bedstatis/strategy", r -> strategy(member(r), month(r)));
        api.put("statis/summary", r -> perDay(r, (d, o) -> {
            o.addProperty("dateTime", d.label());
            o.addProperty("drinkwaterSumamount", d.num("drink") + "");
            o.addProperty("nightdinnerwaterAmount", d.num("dinnerWater") + "");
            o.addProperty("maxDayamount", d.max("voids") + "");
            o.addProperty("nightSumbedamount", d.nightSum() + "");
            o.addProperty("doseAmount", d.num("dose") + "");
            o.addProperty("isBed", d.num("bed"));
            return true;
        }));
        api.put("everydaystatis/summary", r -> perDay(r, night(r) ? (d, o) -> {
            o.addProperty("dateTime", d.label());
            o.addProperty("nightdinnerwaterAmount", d.num("dinnerWater"));
            o.addProperty("nightSumbedamount", d.nightSum());
            o.addProperty("isBed", d.num("bed"));
            o.addProperty("nightdinnerHourtime", d.text("dinner"));
            o.addProperty("nightsleepHourtime", d.text("sleep"));
            o.addProperty("isSleepbed", d.woken());
            return true;
        } : (d, o) -> {
            o.addProperty("dateTime", d.label());
            o.addProperty("drinkwaterSumamount", d.num("drink"));
            o.addProperty("maxDayamount", d.max("voids"));
            o.addProperty("mornbedAmount", d.num("morning"));
            o.addProperty("isDefecate", d.num("defecate"));
            o.addProperty("wakeupHourtime", d.text("wakeup"));
            return true;
        }));
        // Only the wet nights: two calendars mark every listed day as wet.
        api.put("everydaystatis/bed", r -> perDay(r, (d, o) -> {
            o.addProperty("isBed", 1);
            return d.num("bed") == 1;
        }));
        api.put("everydaystatis/isBed_strategy", r -> bedCount(new JsonObject(), month(r)));
        api.put("everydaystatis/defecate", r -> perDay(r, value("defecate", "isDefecate")));
        api.put("everydaystatis/wakeupTime", r -> perDay(r, time("wakeup", "wakeup")));
        api.put("everydaystatis/nightdinnerTime", r -> perDay(r, time("dinner", "nightdinner")));
        api.put("everydaystatis/nightsleepTime", r -> perDay(r, time("sleep", "nightsleep")));
        api.put("everydaystatis/nightdinnerwater", r -> perDay(r, value("dinnerWater", "amount")));
        api.put("everydaystatis/sleeplimitwater", r -> perDay(r, value("limitWater", "isSleeplimitwater")));
        api.put("bedstatis/list", r -> perDay(r, night(r) ? (d, o) -> {
            o.addProperty("amount", d.nightSum());
            return d.nightSum() > 0;
        } : (d, o) -> {
            o.addProperty("amount", d.max("voids"));
            return d.has("voids");
        }));
        api.put("drinkwaterstatis/list", r -> perDay(r, value("drink", "amount")));
        api.put("bedwakestatis/list", r -> perDay(r, (d, o) -> {
            o.addProperty("bedWakeLevel", d.num("wakeLevel"));
            return d.has("wakeLevel");
        }));
        api.put("bedwakestatis/strategy", r -> {
            List<Day> month = month(r);
            JsonObject o = new JsonObject();
            o.addProperty("sumCount", month.stream().filter(d -> d.has("wakeLevel")).count());
            o.addProperty("sumWakeCount", month.stream().filter(d -> d.num("wakeLevel") == 2).count());
            return o;
        });
        api.put("dosestatis/list", r -> perDay(r, value("dose", "amount")));
        api.put("dosestatis/summary", r -> {
            JsonArray plans = plans(r);
            return perDay(r, (d, o) -> {
                o.addProperty("dateTime", d.label());
                o.addProperty("isSleeplimitwater", d.num("limitWater"));
                o.addProperty("isDose", d.has("dose") ? d.num("dose") > 0 ? 1 : 2 : 0);
                o.addProperty("doseAmount", d.num("dose"));
                for (int type = 0; type < 3; type++) {
                    o.addProperty("drugState" + type, d.plan(indexOfType(plans, type)));
                }
                return true;
            });
        });
        api.put("palanstatis/summary", MemberApi::planSummary);
    }

    private static JsonElement patientsInfo(Request r) throws ApiError {
        JsonObject member = member(r);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"patientsName", "birthday", "height", "weight"}) {
            o.addProperty(key, StandInServer.str(member, key));
        }
        o.addProperty("sex", member.has("sex") ? member.get("sex").getAsInt() : 0);
        return o;
    }

    /** The first-visit questions in order, each with its answers in order, and the member's chosen answers. */
    private static JsonElement answers(Request r) throws ApiError {
        JsonObject answers = StandInServer.store.getAsJsonObject("answers");
        JsonArray chosen = ofMember(answers.getAsJsonObject("members"), r);
        JsonArray questions = sorted(answers.getAsJsonArray("questions"), "quesSort");
        JsonArray replies = new JsonArray();
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            question.add("answerlist", sorted(question.getAsJsonArray("answerlist"), "answerSort"));
            for (JsonElement a : question.getAsJsonArray("answerlist")) {
                JsonElement answerId = a.getAsJsonObject().get("answerId");
                if (chosen.contains(answerId)) {
                    JsonObject reply = new JsonObject();
                    reply.add("ques_id", question.get("quesId"));
                    reply.add("answer_id", answerId);
                    replies.add(reply);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("questionInfo", questions);
        o.add("reanswerInfo", replies);
        return o;
    }

    /** Bladder figures over the given days, beside the member's age-based references. */
    private static JsonElement strategy(JsonObject member, List<Day> days) {
        JsonObject o = references(member);
        o.addProperty("dayMaxBed", days.stream().mapToInt(d -> d.max("voids")).max().orElse(0));
        o.addProperty("sumMornbed", days.stream().mapToInt(d -> d.num("morning")).max().orElse(0));
        o.addProperty("nightSumMaxBed", days.stream().mapToInt(Day::nightSum).max().orElse(0));
        return bedCount(o, days);
    }

    /**
     * The one reference rule: expected bladder capacity 30 × (age + 1) ml, age counted up to 12; a
     * largest daytime void under 65% of it is small, a night's urine over 130% of it is too much.
     */
    private static JsonObject references(JsonObject member) {
        int age = StandInServer.age(StandInServer.str(member, "birthday"));
        int capacity = 30 * (Math.min(age, 12) + 1);
        JsonObject o = new JsonObject();
        o.addProperty("memberAge", age);
        o.addProperty("commonValue", capacity);
        o.addProperty("dayMaxBed_common", capacity * 65 / 100.0);
        o.addProperty("nightSumMaxBed_common", capacity * 13 / 10.0);
        return o;
    }

    /** Wet nights and their share of the recorded nights. */
    private static JsonObject bedCount(JsonObject o, List<Day> days) {
        long nights = days.stream().filter(d -> d.has("bed")).count();
        long wet = days.stream().filter(d -> d.num("bed") == 1).count();
        o.addProperty("bed_cout", wet);
        o.addProperty("bed_freq", nights == 0 ? 0 : Math.round(wet * 100.0 / nights) / 100.0);
        return o;
    }

    /** One row per treatment plan, each with one state per recorded day of the month. */
    private static JsonElement planSummary(Request r) throws ApiError {
        JsonArray plans = plans(r);
        List<Day> days = month(r);
        JsonArray out = new JsonArray();
        for (int i = 0; !days.isEmpty() && i < plans.size(); i++) {
            JsonObject plan = plans.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("plan_type_name", plan.get("name"));
            o.addProperty("is_drug", plan.get("type").getAsInt() == 1 ? 1 : 0);
            JsonArray daydata = new JsonArray();
            for (Day d : days) {
                JsonObject state = new JsonObject();
                state.addProperty("dateTime", d.label());
                state.addProperty("drugState", d.plan(i));
                daydata.add(state);
            }
            o.add("daydata", daydata);
            out.add(o);
        }
        return out;
    }

    private static JsonArray plans(Request r) throws ApiError {
        return ofMember(StandInServer.store.getAsJsonObject("plans"), r);
    }

    private static int indexOfType(JsonArray plans, int type) {
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).getAsJsonObject().get("type").getAsInt() == type) {
                return i;
            }
        }
        return -1;
    }

    /** The month's days, sorted, each as one element carrying its day of month. */
    private static JsonArray perDay(Request r, Row row) throws ApiError {
        JsonArray out = new JsonArray();
        for (Day d : month(r)) {
            JsonObject o = new JsonObject();
            o.addProperty("day", d.date.getDayOfMonth());
            if (row.fill(d, o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static Row value(String key, String field) {
        return (d, o) -> {
            o.addProperty(field, d.num(key));
            return d.has(key);
        };
    }

    private static Row time(String key, String prefix) {
        return (d, o) -> {
            o.addProperty(prefix + "_hourtime", d.text(key));
            return d.has(key);
        };
    }

    private static boolean night(Request r) {
        return "1".equals(r.get("timetype").trim());
    }

    private static JsonObject member(Request r) throws ApiError {
        return StandInServer.one("没有这个患者", "members", "memberId", r.require("memberId"));
    }

    /** The member's list in a store object keyed by memberId (empty when the member has none). */
    private static JsonArray ofMember(JsonObject byMember, Request r) throws ApiError {
        JsonElement list = byMember.get(StandInServer.str(member(r), "memberId"));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** All of the member's days, sorted by date. */
    private static List<Day> records(Request r) throws ApiError {
        List<Day> days = new ArrayList<>();
        for (JsonElement e : ofMember(StandInServer.store.getAsJsonObject("records"), r)) {
            days.add(new Day(e.getAsJsonObject()));
        }
        days.sort(Comparator.comparing((Day d) -> d.date));
        return days;
    }

    /** The member's days in currentMonth ("yyyy-MM" or "yyyy-M"; "" is this month). */
    private static List<Day> month(Request r) throws ApiError {
        String asked = r.get("currentMonth").trim();
        YearMonth month;
        try {
            String[] parts = asked.split("-");
            month = asked.isEmpty() ? YearMonth.now()
                    : YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } catch (RuntimeException e) {
            throw new ApiError("1", "月份格式不对: " + asked);
        }
        List<Day> days = records(r);
        days.removeIf(d -> !YearMonth.from(d.date).equals(month));
        return days;
    }

    private static JsonArray sorted(JsonArray array, String key) {
        List<JsonElement> list = new ArrayList<>();
        array.deepCopy().forEach(list::add);
        list.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get(key).getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
