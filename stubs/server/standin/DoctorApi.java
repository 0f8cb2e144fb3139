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

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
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

import static standin.StandInServer.find;
import static standin.StandInServer.list;
import static standin.StandInServer.one;
import static standin.StandInServer.str;
import static standin.StandInServer.where;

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
            r.extra.addProperty("result", saveUpload(r));
            return JsonNull.INSTANCE;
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
            r.extra.addProperty("message", "注册成功");
            return id("doctorId", doctor);
        });
        api.put("password/update", r -> {
            JsonObject doctor = one("该手机号未注册", "doctors", "mobile", r.require("mobile"));
            String password = r.require("newPasswd");
            useCode(str(doctor, "mobile"), r.require("mobileCode"));
            doctor.addProperty("password", password);
            r.extra.addProperty("message", "密码修改成功");
            return JsonNull.INSTANCE;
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
            String deptId = r.get("deptId").trim();
            String position = r.get("doctorPosition").trim();
            if (!hospitalId.isEmpty()) {
                one("没有这家医院", "hospitals", "hospitalId", hospitalId);
            }
            if (!deptId.isEmpty()) {
                one("没有这个科室", "departments", "deptId", deptId);
            }
            if (!position.isEmpty()) {
                one("没有这个职称", "positions", "dictionaryValue", position);
            }
            set(doctor, "doctorTruename", r.get("doctorTruename").trim());
            set(doctor, "hospitalId", hospitalId);
            set(doctor, "deptId", deptId);
            set(doctor, "doctorPosition", position);
            return profile(doctor);
        });
        api.put("doctor/view", r -> {
            JsonObject answer = new JsonObject();
            answer.add("doctorInfo", profile(doctor(r)));
            return answer;
        });
        api.put("doctor/doctorAvatar", r -> {
            JsonObject doctor = doctor(r);
            doctor.addProperty("doctorAvatar", saveUpload(r));
            return profile(doctor);
        });
        api.put("doctor/newnotice/list", r -> {
            // Notices to everyone (no doctorId) and to this doctor; pinned (istop 1) first, then newest.
            List<JsonObject> notices = where("notices", "doctorId", "");
            notices.addAll(where("notices", "doctorId", str(doctor(r), "doctorId")));
            notices.sort((a, b) -> (str(b, "istop") + str(b, "dateTime")).compareTo(str(a, "istop") + str(a, "dateTime")));
            return page(r, notices, 0);
        });
        api.put("ver/index", r -> {
            for (Map.Entry<String, JsonElement> field : StandInServer.store.getAsJsonObject("version").entrySet()) {
                r.extra.add(field.getKey(), field.getValue());
            }
            return JsonNull.INSTANCE;
        });
        api.put("doctorRsv/list", r -> page(r, patients(r, 0), 1));
        api.put("doctorRsv/finishlist", r -> page(r, patients(r, 1), 0));
        api.put("doctorRsv/finish", r -> {
            List<JsonObject> waiting = where("reservations", "doctorId", str(doctor(r), "doctorId"),
                    "memberId", r.require("memberId"), "state", "0");
            if (waiting.isEmpty()) {
                throw new ApiError("1", "该患者没有待就诊的预约");
            }
            for (JsonObject reservation : waiting) {
                reservation.addProperty("state", 1);
                reservation.addProperty("finishTime", now());
            }
            return JsonNull.INSTANCE;
        });
        api.put("doctor/bedquestion/list", r -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : newest(where("questions", "doctorId", str(doctor(r), "doctorId")), "dateTime")) {
                questions.add(question(question));
            }
            return page(r, questions, 1);
        });
        api.put("doctor/bedquestion/view", r -> question(findQuestion(r)));
        api.put("doctor/bedquestion/reply", r -> {
            String doctorId = str(doctor(r), "doctorId");
            JsonObject question = findQuestion(r);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject each : where("questions")) {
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
            return id("replyId", reply);
        });
        api.put("doctor/bedquestion/replylist", r -> {
            // Oldest first; each reply with its doctor's profile (clientType 1) or its member (0).
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement each : findQuestion(r).getAsJsonArray("replies")) {
                JsonObject reply = each.getAsJsonObject();
                JsonObject row = profile(find("doctors", "doctorId", str(reply, "doctorId")));
                addMember(row, str(reply, "memberId"));
                row.addProperty("clientType", reply.get("clientType").getAsInt());
                row.addProperty("replyContent", str(reply, "replyContent"));
                row.addProperty("dateTime", str(reply, "dateTime"));
                replies.add(row);
            }
            replies.sort((a, b) -> str(a, "dateTime").compareTo(str(b, "dateTime")));
            return page(r, replies, 1);
        });
        api.put("doctorvisit/add", r -> {
            String doctorId = str(doctor(r), "doctorId");
            String memberId = str(one("没有这个患者", "members", "memberId", r.require("memberId")), "memberId");
            JsonObject visit = new JsonObject();
            visit.addProperty("id", nextId(list("visits"), "id"));
            visit.addProperty("memberId", memberId);
            visit.addProperty("doctorId", doctorId);
            visit.addProperty("content", r.require("content"));
            visit.addProperty("dateTime", now());
            list("visits").add(visit);
            JsonObject answer = new JsonObject();
            answer.addProperty("visitId", str(visit, "id"));
            return answer;
        });
        api.put("doctorvisit/list", r -> {
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject visit : newest(where("visits", "doctorId", str(doctor(r), "doctorId")), "dateTime")) {
                visits.add(visit(visit));
            }
            return page(r, visits, 1);
        });
        api.put("doctorvisit/view", r -> visit(one("没有这条回访记录", "visits", "id", r.require("id"),
                "doctorId", str(doctor(r), "doctorId"))));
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
            message.addProperty("id", nextId(list("adminMessages"), "id"));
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
            return id("id", message);
        });
        api.put("articleclass/list", r -> list("articleClasses"));
        api.put("article/list", r -> page(r, newest(where("articles", "acId", r.require("acId")), "dateTime"), 1));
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

    private static JsonElement sendCode(Request r, boolean registered) throws ApiError {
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
        return JsonNull.INSTANCE;
    }

    /** Accepts only the code last sent to this mobile, once. */
    private static void useCode(String mobile, String code) throws ApiError {
        JsonObject codes = StandInServer.store.getAsJsonObject("codes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code)) {
            throw new ApiError("1", "验证码不正确");
        }
        codes.remove(mobile);
    }

    /** Stores the avatar the app sends as the multipart field "file" and returns its URL. */
    private static String saveUpload(Request r) throws ApiError {
        int at = r.uploadFields.indexOf("file");
        if (at < 0 || r.uploads.get(at).length == 0) {
            throw new ApiError("1", "请选择图片");
        }
        return StandInServer.saveFile(r.uploadNames.get(at), r.uploads.get(at));
    }

    private static JsonObject doctor(Request r) throws ApiError {
        return one("医生不存在", "doctors", "doctorId", r.require("doctorId"));
    }

    private static JsonObject findQuestion(Request r) throws ApiError {
        return one("没有这个问题", "questions", "questionId", r.require("questionId"));
    }

    /** The profile the app keeps: names resolved from the ids, every string present. */
    private static JsonObject profile(JsonObject doctor) {
        JsonObject profile = new JsonObject();
        if (doctor == null) {
            doctor = new JsonObject();
        }
        for (String key : new String[]{"doctorId", "doctorTruename", "doctorAvatar", "hospitalId"}) {
            profile.addProperty(key, str(doctor, key));
        }
        profile.addProperty("doctorName", str(doctor, "mobile"));
        JsonObject hospital = find("hospitals", "hospitalId", str(doctor, "hospitalId"));
        profile.addProperty("hospitalName", hospital == null ? "" : str(hospital, "hospitalName"));
        JsonObject dept = find("departments", "deptId", str(doctor, "deptId"));
        profile.addProperty("deptName", dept == null ? "" : str(dept, "deptName"));
        JsonObject position = find("positions", "dictionaryValue", str(doctor, "doctorPosition"));
        profile.addProperty("doctorPosition", position == null ? "" : str(position, "dictionaryName"));
        return profile;
    }

    /** The doctor's patients with a reservation in this state: waiting (0) by time, finished (1) latest first. */
    private static List<JsonObject> patients(Request r, int state) throws ApiError {
        List<JsonObject> reservations = where("reservations", "doctorId", str(doctor(r), "doctorId"), "state", "" + state);
        if (state == 0) {
            reservations.sort((a, b) -> str(a, "rsvtime").compareTo(str(b, "rsvtime")));
        } else {
            newest(reservations, "finishTime");
        }
        List<JsonObject> patients = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject reservation : reservations) {
            JsonObject member = find("members", "memberId", str(reservation, "memberId"));
            if (member != null && seen.add(str(member, "memberId"))) {
                JsonObject patient = member.deepCopy();
                patient.addProperty("age", StandInServer.age(str(member, "birthday")));
                patient.addProperty("rsvtime", str(reservation, "rsvtime"));
                patients.add(patient);
            }
        }
        return patients;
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
        for (String key : new String[]{"id", "memberId", "doctorId", "content", "dateTime"}) {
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

    /** The answer of an add: the new item's id. */
    private static JsonObject id(String field, JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.addProperty(field, str(item, field));
        return answer;
    }

    /** The list sorted newest first by the time in the field. */
    private static List<JsonObject> newest(List<JsonObject> items, String key) {
        items.sort((a, b) -> str(b, key).compareTo(str(a, key)));
        return items;
    }

    /**
     * One page of the list with the page count. Pages count from first: 0 for the lists the app pages
     * from 0 (notices, finished patients), 1 for the others, where 0 is taken as the first page too.
     */
    private static JsonArray page(Request r, List<JsonObject> all, int first) {
        int size = number(r.get("pageSize"), 20);
        size = size > 0 ? size : 20;
        int no = Math.max(1, number(r.get("pageNo"), first) + 1 - first);
        r.extra.addProperty("pageCount", (all.size() + size - 1) / size);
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

    private static String nextId(Iterable<? extends JsonElement> items, String field) {
        long max = 0;
        for (JsonElement item : items) {
            max = Math.max(max, number(str(item.getAsJsonObject(), field), 0));
        }
        return String.valueOf(max + 1);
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
