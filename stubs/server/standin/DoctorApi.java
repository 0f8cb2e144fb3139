/*
 * Part of the stand-in for the app's servers (see StandInServer): the doctor API, the app's relative
 * "rest/..." paths. Every answer is worked out from the store (seed.json's hospitals, departments,
 * positions, doctors, members, reservations, notices, questions, visits, articles, ads, version, codes).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import standin.StandInServer.ApiError;
import standin.StandInServer.Request;

final class DoctorApi {
    /** The app's limit for contact-admin files ("文件大小限制在20M"). */
    private static final long UPLOAD_LIMIT = 20L * 1024 * 1024;
    private static final Random RANDOM = new SecureRandom();
    /** Seed pictures are named by their colour: pic_RRGGBB_anything.png. */
    private static final Pattern PICTURE = Pattern.compile("pic_([0-9A-Fa-f]{6})_[\\w-]*\\.png");
    private static final Pattern PAGE = Pattern.compile("(article|adv)_(\\w+)\\.html");

    private DoctorApi() {
    }

    static void register(Map<String, StandInServer.Endpoint> api) {
        api.put("index/adv", r -> {
            JsonElement ads = StandInServer.store.getAsJsonObject("ads").get(r.require("apKey"));
            return ads == null ? new JsonArray() : ads;
        });
        api.put("login/index", r -> {
            JsonObject doctor = find("doctors", "mobile", r.require("username"));
            if (doctor == null || !str(doctor, "password").equals(r.get("password"))) {
                throw new ApiError("1", "手机号或密码错误");
            }
            return profile(doctor);
        });
        api.put("register/sendValidCode", r -> sendCode(r, false));
        api.put("password/forget/sendValidCode", r -> sendCode(r, true));
        api.put("register/doctorAvatar", r -> {
            String url = saveUpload(r, "file");
            r.extra.addProperty("success", true);
            r.extra.addProperty("result", url);
            r.extra.addProperty("filename", url.substring(url.lastIndexOf('/') + 1));
            r.extra.addProperty("originalfilename", r.fileNames.get("file"));
            r.extra.addProperty("totalSiz", String.valueOf(r.files.get("file").length));
            return new JsonPrimitive(url);
        });
        api.put("register/index", r -> {
            String mobile = r.require("mobile");
            if (find("doctors", "mobile", mobile) != null) {
                throw new ApiError("1", "该手机号已注册");
            }
            String password = r.require("password");
            useCode(mobile, r.require("mobileCode"));
            JsonObject doctor = new JsonObject();
            doctor.addProperty("doctorId", nextId(list("doctors"), "doctorId"));
            doctor.addProperty("mobile", mobile);
            doctor.addProperty("password", password);
            doctor.addProperty("doctorAvatar", r.get("doctorAvatar"));
            doctor.addProperty("hospitalId", r.get("hospitalId"));
            doctor.addProperty("deptId", r.get("deptId"));
            list("doctors").add(doctor);
            JsonObject answer = new JsonObject();
            answer.addProperty("doctorId", str(doctor, "doctorId"));
            answer.addProperty("mobile", mobile);
            answer.addProperty("username", mobile);
            answer.addProperty("doctorAvatar", str(doctor, "doctorAvatar"));
            r.extra.addProperty("message", "注册成功");
            return answer;
        });
        api.put("password/update", r -> {
            JsonObject doctor = find("doctors", "mobile", r.require("mobile"));
            if (doctor == null) {
                throw new ApiError("1", "该手机号未注册");
            }
            String password = r.require("newPasswd");
            useCode(str(doctor, "mobile"), r.require("mobileCode"));
            doctor.addProperty("password", password);
            r.extra.addProperty("message", "密码修改成功");
            JsonObject answer = new JsonObject();
            answer.addProperty("memberId", str(doctor, "doctorId"));
            return answer;
        });
        api.put("password/reset", r -> {
            JsonObject doctor = doctor(r);
            if (!str(doctor, "password").equals(r.get("oldPasswd"))) {
                throw new ApiError("1", "原密码不正确");
            }
            doctor.addProperty("password", r.require("newPasswd"));
            r.extra.addProperty("message", "密码修改成功");
            return JsonNull.INSTANCE;
        });
        api.put("hospital/list", r -> list("hospitals"));
        api.put("hospitaldept/list", r -> list("departments"));
        api.put("dictionary/list", r -> {
            if (!"doctorPosition".equals(r.get("code"))) {
                throw new ApiError("1", "没有这个字典: " + r.get("code"));
            }
            return list("positions");
        });
        api.put("doctor/updatesInfo", r -> {
            JsonObject doctor = doctor(r);
            String hospitalId = r.get("hospitalId").trim();
            if (!hospitalId.isEmpty() && find("hospitals", "hospitalId", hospitalId) == null) {
                throw new ApiError("1", "没有这家医院");
            }
            String deptId = r.get("deptId").trim();
            if (!deptId.isEmpty() && find("departments", "deptId", deptId) == null) {
                throw new ApiError("1", "没有这个科室");
            }
            String position = r.get("doctorPosition").trim();
            JsonObject entry = find("positions", "dictionaryValue", position);
            if (entry == null) {
                entry = find("positions", "dictionaryName", position);
            }
            if (!position.isEmpty() && entry == null) {
                throw new ApiError("1", "没有这个职称");
            }
            set(doctor, "doctorTruename", r.get("doctorTruename").trim());
            set(doctor, "hospitalId", hospitalId);
            set(doctor, "deptId", deptId);
            set(doctor, "doctorPosition", entry == null ? "" : str(entry, "dictionaryValue"));
            return profile(doctor);
        });
        api.put("doctor/view", r -> {
            JsonObject doctor = doctor(r);
            JsonObject answer = new JsonObject();
            answer.add("doctorInfo", profile(doctor));
            answer.add("vsitsTime", doctor.has("vsitsTime") ? doctor.get("vsitsTime") : new JsonArray());
            return answer;
        });
        api.put("doctor/doctorAvatar", r -> {
            JsonObject doctor = doctor(r);
            doctor.addProperty("doctorAvatar", saveUpload(r, "file"));
            return profile(doctor);
        });
        api.put("doctor/newnotice/list", r -> {
            String doctorId = str(doctor(r), "doctorId");
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : items("notices")) {
                String to = str(notice, "doctorId");
                if (to.isEmpty() || to.equals(doctorId)) {
                    notices.add(notice);
                }
            }
            notices.sort((a, b) -> (str(b, "istop") + str(b, "dateTime")).compareTo(str(a, "istop") + str(a, "dateTime")));
            return page(r, notices, 0);
        });
        api.put("ver/index", r -> {
            JsonObject version = StandInServer.store.getAsJsonObject("version");
            for (Map.Entry<String, JsonElement> field : version.entrySet()) {
                r.extra.add(field.getKey(), field.getValue());
            }
            return version;
        });
        api.put("doctorRsv/list", r -> page(r, patients(r, 0)));
        api.put("doctorRsv/finishlist", r -> page(r, patients(r, 1), 0));
        api.put("doctorRsv/finish", r -> {
            String doctorId = str(doctor(r), "doctorId");
            String memberId = r.require("memberId");
            boolean waiting = false;
            for (JsonObject reservation : items("reservations")) {
                if (str(reservation, "doctorId").equals(doctorId) && str(reservation, "memberId").equals(memberId)
                        && reservation.get("state").getAsInt() == 0) {
                    reservation.addProperty("state", 1);
                    reservation.addProperty("finishTime", now());
                    waiting = true;
                }
            }
            if (!waiting) {
                throw new ApiError("1", "该患者没有待就诊的预约");
            }
            return JsonNull.INSTANCE;
        });
        api.put("doctor/bedquestion/list", r -> {
            String doctorId = str(doctor(r), "doctorId");
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : items("questions")) {
                if (str(question, "doctorId").equals(doctorId)) {
                    questions.add(question(question));
                }
            }
            questions.sort((a, b) -> str(b, "dateTime").compareTo(str(a, "dateTime")));
            return page(r, questions);
        });
        api.put("doctor/bedquestion/view", r -> question(findQuestion(r)));
        api.put("doctor/bedquestion/reply", r -> {
            String doctorId = str(doctor(r), "doctorId");
            JsonObject question = findQuestion(r);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject each : items("questions")) {
                for (JsonElement reply : each.getAsJsonArray("replies")) {
                    all.add(reply.getAsJsonObject());
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", nextId(all, "replyId"));
            reply.addProperty("clientType", 1);
            reply.addProperty("doctorId", doctorId);
            reply.addProperty("replyContent", r.require("replyContent"));
            reply.addProperty("dateTime", now());
            question.getAsJsonArray("replies").add(reply);
            JsonObject answer = new JsonObject();
            answer.addProperty("replyId", str(reply, "replyId"));
            return answer;
        });
        api.put("doctor/bedquestion/replylist", r -> {
            JsonObject question = findQuestion(r);
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement each : question.getAsJsonArray("replies")) {
                JsonObject reply = each.getAsJsonObject();
                JsonObject row = profile(find("doctors", "doctorId", str(reply, "doctorId")));
                row.addProperty("doctorMobile", str(row, "mobPhone"));
                addMember(row, str(reply, "memberId"));
                row.addProperty("replyId", str(reply, "replyId"));
                row.addProperty("questionId", str(question, "questionId"));
                row.addProperty("clientType", reply.get("clientType").getAsInt());
                row.addProperty("replyContent", str(reply, "replyContent"));
                row.addProperty("dateTime", str(reply, "dateTime"));
                replies.add(row);
            }
            replies.sort((a, b) -> str(a, "dateTime").compareTo(str(b, "dateTime")));
            return page(r, replies);
        });
        api.put("doctorvisit/add", r -> {
            String doctorId = str(doctor(r), "doctorId");
            String memberId = r.require("memberId");
            if (find("members", "memberId", memberId) == null) {
                throw new ApiError("1", "没有这个患者");
            }
            JsonObject visit = new JsonObject();
            visit.addProperty("id", nextId(items("visits"), "id"));
            visit.addProperty("memberId", memberId);
            visit.addProperty("doctorId", doctorId);
            visit.addProperty("content", r.require("content"));
            visit.addProperty("dateTime", now());
            visit.addProperty("ruleId", "");
            list("visits").add(visit);
            JsonObject answer = new JsonObject();
            answer.addProperty("visitId", str(visit, "id"));
            return answer;
        });
        api.put("doctorvisit/list", r -> {
            String doctorId = str(doctor(r), "doctorId");
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject visit : items("visits")) {
                if (str(visit, "doctorId").equals(doctorId)) {
                    visits.add(visit(visit));
                }
            }
            visits.sort((a, b) -> str(b, "dateTime").compareTo(str(a, "dateTime")));
            return page(r, visits);
        });
        api.put("doctorvisit/view", r -> {
            String doctorId = str(doctor(r), "doctorId");
            JsonObject visit = find("visits", "id", r.require("id"));
            if (visit == null || !str(visit, "doctorId").equals(doctorId)) {
                throw new ApiError("1", "没有这条回访记录");
            }
            return visit(visit);
        });
        api.put("contactadmin/add", r -> {
            String doctorId = str(doctor(r), "doctorId");
            long total = 0;
            for (byte[] upload : r.uploads) {
                total += upload.length;
            }
            if (total > UPLOAD_LIMIT) {
                throw new ApiError("413", "Request Entity Too Large", 413);
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", nextId(items("adminMessages"), "id"));
            message.addProperty("doctorId", doctorId);
            message.addProperty("title", r.get("title"));
            message.addProperty("content", r.require("content"));
            message.addProperty("dateTime", now());
            JsonArray files = new JsonArray();
            for (int i = 0; i < r.uploads.size(); i++) {
                files.add(StandInServer.saveFile(r.uploadNames.get(i), r.uploads.get(i)));
            }
            message.add("files", files);
            list("adminMessages").add(message);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", str(message, "id"));
            return answer;
        });
        api.put("articleclass/list", r -> list("articleClasses"));
        api.put("article/list", r -> {
            String classId = r.require("acId");
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject article : items("articles")) {
                if (str(article, "acId").equals(classId)) {
                    articles.add(article);
                }
            }
            articles.sort((a, b) -> str(b, "dateTime").compareTo(str(a, "dateTime")));
            return page(r, articles);
        });
    }

    /** A file the server shows that nobody uploaded: a seed picture, or the page of an article or ad. */
    static byte[] file(String name) {
        Matcher picture = PICTURE.matcher(name);
        if (picture.matches()) {
            return png(Integer.parseInt(picture.group(1), 16));
        }
        Matcher page = PAGE.matcher(name);
        if (!page.matches()) {
            return null;
        }
        JsonObject item = null;
        if (page.group(1).equals("article")) {
            item = find("articles", "articleId", page.group(2));
        } else {
            for (Map.Entry<String, JsonElement> ads : StandInServer.store.getAsJsonObject("ads").entrySet()) {
                for (JsonElement ad : ads.getValue().getAsJsonArray()) {
                    if (str(ad.getAsJsonObject(), "advId").equals(page.group(2))) {
                        item = ad.getAsJsonObject();
                    }
                }
            }
        }
        if (item == null) {
            return null;
        }
        String title = escape(item.has("articleTitle") ? str(item, "articleTitle") : str(item, "advTitle"));
        String text = escape(item.has("articleDesc") ? str(item, "articleDesc") : str(item, "shareDesc"));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject sendCode(Request r, boolean registered) throws ApiError {
        String mobile = r.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("1", "手机号格式不正确");
        }
        if (registered != (find("doctors", "mobile", mobile) != null)) {
            throw new ApiError("1", registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        StandInServer.store.getAsJsonObject("codes").addProperty(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        r.extra.addProperty("message", "验证码已发送");
        return null;
    }

    /** Accepts only the code last sent to this mobile, once. */
    private static void useCode(String mobile, String code) throws ApiError {
        JsonObject codes = StandInServer.store.getAsJsonObject("codes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new ApiError("1", "验证码不正确");
        }
        codes.remove(mobile);
    }

    private static String saveUpload(Request r, String field) throws ApiError {
        byte[] data = r.files.get(field);
        if (data == null || data.length == 0) {
            throw new ApiError("1", "请选择图片");
        }
        return StandInServer.saveFile(r.fileNames.get(field), data);
    }

    private static JsonObject doctor(Request r) throws ApiError {
        JsonObject doctor = find("doctors", "doctorId", r.require("doctorId"));
        if (doctor == null) {
            throw new ApiError("1", "医生不存在");
        }
        return doctor;
    }

    /** The profile the app keeps: names resolved from the ids, every string present. */
    private static JsonObject profile(JsonObject doctor) {
        JsonObject profile = new JsonObject();
        if (doctor == null) {
            doctor = new JsonObject();
        }
        for (String key : new String[]{"doctorId", "doctorTruename", "doctorAvatar", "hospitalId", "deptId",
                "description", "workAddress", "telPhone"}) {
            profile.addProperty(key, str(doctor, key));
        }
        profile.addProperty("doctorName", str(doctor, "mobile"));
        profile.addProperty("mobPhone", str(doctor, "mobile"));
        JsonObject hospital = find("hospitals", "hospitalId", str(doctor, "hospitalId"));
        profile.addProperty("hospitalName", hospital == null ? "" : str(hospital, "hospitalName"));
        JsonObject dept = find("departments", "deptId", str(doctor, "deptId"));
        profile.addProperty("deptName", dept == null ? "" : str(dept, "deptName"));
        JsonObject position = find("positions", "dictionaryValue", str(doctor, "doctorPosition"));
        profile.addProperty("doctorPosition", position == null ? "" : str(position, "dictionaryName"));
        for (String key : new String[]{"recommend", "isRsv", "doctorAuth", "votesNum", "doctorSex"}) {
            profile.addProperty(key, doctor.has(key) ? doctor.get(key).getAsInt() : 0);
        }
        int waiting = 0;
        for (JsonObject reservation : items("reservations")) {
            if (str(reservation, "doctorId").equals(str(doctor, "doctorId")) && reservation.get("state").getAsInt() == 0) {
                waiting++;
            }
        }
        profile.addProperty("rsvNum", waiting);
        return profile;
    }

    /** The doctor's patients with a reservation in this state (0 waiting, 1 finished), newest finish first. */
    private static List<JsonObject> patients(Request r, int state) throws ApiError {
        String doctorId = str(doctor(r), "doctorId");
        List<JsonObject> reservations = new ArrayList<>();
        for (JsonObject reservation : items("reservations")) {
            if (str(reservation, "doctorId").equals(doctorId) && reservation.get("state").getAsInt() == state) {
                reservations.add(reservation);
            }
        }
        if (state == 0) {
            reservations.sort((a, b) -> str(a, "rsvtime").compareTo(str(b, "rsvtime")));
        } else {
            reservations.sort((a, b) -> str(b, "finishTime").compareTo(str(a, "finishTime")));
        }
        List<JsonObject> patients = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject reservation : reservations) {
            JsonObject member = find("members", "memberId", str(reservation, "memberId"));
            if (member == null || !seen.add(str(member, "memberId"))
                    || !matches(r.get("memberName"), member, "nickname", "username")
                    || !matches(r.get("memberTruename"), member, "truename", "patientsName")
                    || !matches(r.get("memberMobile"), member, "mobile", "patientsMobile")) {
                continue;
            }
            JsonObject patient = member.deepCopy();
            patient.addProperty("age", age(str(member, "birthday")));
            patient.addProperty("rsvtime", str(reservation, "rsvtime"));
            patients.add(patient);
        }
        return patients;
    }

    private static boolean matches(String wanted, JsonObject member, String key1, String key2) {
        return wanted.isEmpty() || str(member, key1).contains(wanted) || str(member, key2).contains(wanted);
    }

    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject findQuestion(Request r) throws ApiError {
        JsonObject question = find("questions", "questionId", r.require("questionId"));
        if (question == null) {
            throw new ApiError("1", "没有这个问题");
        }
        return question;
    }

    private static JsonObject question(JsonObject question) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"questionId", "doctorId", "memberId", "questionTitle", "questionContent",
                "imgs", "dateTime"}) {
            row.addProperty(key, str(question, key));
        }
        addMember(row, str(question, "memberId"));
        row.addProperty("questionReplyNum", question.getAsJsonArray("replies").size());
        return row;
    }

    private static JsonObject visit(JsonObject visit) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "memberId", "doctorId", "content", "dateTime", "ruleId"}) {
            row.addProperty(key, str(visit, key));
        }
        addMember(row, str(visit, "memberId"));
        return row;
    }

    /** The member's fields as questions, replies and visits name them ("" when there is no member). */
    private static void addMember(JsonObject row, String memberId) {
        JsonObject member = find("members", "memberId", memberId);
        if (member == null) {
            member = new JsonObject();
        }
        row.addProperty("memberId", str(member, "memberId"));
        row.addProperty("memberNickname", str(member, "nickname"));
        row.addProperty("memberTruename", str(member, "truename"));
        row.addProperty("patientsName", str(member, "patientsName"));
        row.addProperty("memberAvatar", str(member, "avatar"));
    }

    /** One page of the list; pageNo 0 and 1 are both the first page. */
    private static JsonArray page(Request r, List<JsonObject> all) {
        return page(r, all, 1);
    }

    /**
     * One page of a list whose pages count from first: 0 for the lists the app pages from 0
     * (notices, finished patients), 1 for the others (where 0 is taken as 1 too).
     */
    private static JsonArray page(Request r, List<JsonObject> all, int first) {
        int size = number(r.get("pageSize"), 20);
        size = size > 0 ? size : 20;
        int no = Math.max(1, number(r.get("pageNo"), first) + 1 - first);
        r.extra.addProperty("total", all.size());
        r.extra.addProperty("pageCount", (all.size() + size - 1) / size);
        r.extra.addProperty("pageNo", no - 1 + first);
        r.extra.addProperty("pageSize", size);
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonArray list(String key) {
        if (!StandInServer.store.has(key)) {
            StandInServer.store.add(key, new JsonArray());
        }
        return StandInServer.store.getAsJsonArray(key);
    }

    private static List<JsonObject> items(String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : list(key)) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private static JsonObject find(String key, String field, String value) {
        for (JsonObject item : items(key)) {
            if (str(item, field).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static String nextId(Iterable<?> items, String field) {
        long max = 0;
        for (Object item : items) {
            max = Math.max(max, number(str((JsonObject) item, field), 0));
        }
        return String.valueOf(max + 1);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void set(JsonObject object, String key, String value) {
        if (!value.isEmpty()) {
            object.addProperty(key, value);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    /** A 96×96 picture of one colour. */
    private static byte[] png(int rgb) {
        int side = 96;
        byte[] rows = new byte[side * (side * 3 + 1)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (side * 3 + 1);
            rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] packed = new byte[rows.length + 64];
        int length = deflater.deflate(packed);
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(side).putInt(side).put(new byte[]{8, 2, 0, 0, 0}).array());
        byte[] data = new byte[length];
        System.arraycopy(packed, 0, data, 0, length);
        chunk(out, "IDAT", data);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data, 0, data.length);
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
