// Stands in for the exam backend's state and endpoints; seeded from stubs/standin/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.StandInServer.Req;
import standin.StandInServer.Res;

public class Backend {
    public static final String API = "https://api.exam-portal.example", XH = "https://www.training-portal.example",
            WEB = "https://exam-app.example", BUCKET = "exam-video", OSS = "https://" + BUCKET + ".oss.exam-portal.example";

    public static class User {
        public String id_number, password, mobile, user_name, sex, user_type, api_type, address;
        public int forget = 1;
        public boolean face_ok = true, captcha;
    }

    public static class Exam {
        public String exam_id, id_number, exam_number, specialty_name, specialty_code, specialty_class, grade_name,
                sign_time, valid_until, pay_price = "0", channel_name, channel_mobile, teacher_name, teacher_telephone,
                basic_exercise, tune_1, tune_2, score;
        public int exam_type, grade_code, limit_time, in_place_time, attempts, used, pay_flag = 1, score_flag,
                is_save = 1, record_enable = 1, is_upload = 1, screen_direction = 3, camera_select;
        public boolean oss_deny, recorded;
        public List<String> music, video_img;
        public List<Map<String, String>> track;
        public String video_id, object, uploaded_object, duration;
        public Map<String, Map<String, String>> records = new LinkedHashMap<>();
        public List<Map<String, String>> cancels = new ArrayList<>();
    }

    public List<User> users;
    public List<Exam> exams;
    public JsonArray specialties, index;
    public JsonObject params, tips, android, articles;
    public Map<String, String> tokens = new LinkedHashMap<>(), captchas = new LinkedHashMap<>();
    public Map<String, Map<String, String>> sms = new LinkedHashMap<>(), tasks = new LinkedHashMap<>(),
            sts = new LinkedHashMap<>();
    public Map<String, byte[]> objects = new LinkedHashMap<>();
    public List<Map<String, String>> feedback = new ArrayList<>(), logs = new ArrayList<>();
    public int fail;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private transient Random random = new Random();
    private transient int seq = 1000;

    static Backend load() throws Exception {
        String f = System.getProperty("standin.seed", "stubs/standin/seed.json");
        return GSON.fromJson(new String(Files.readAllBytes(Paths.get(f)), StandardCharsets.UTF_8), Backend.class);
    }

    public User user(String id) {
        return users.stream().filter(u -> u.id_number.equals(id)).findFirst().orElse(null);
    }

    public Exam exam(String id) {
        // the legacy sign-up screens name an exam by its exam_number
        return exams.stream().filter(e -> e.exam_id.equals(id) || e.exam_number.equals(id)).findFirst().orElse(null);
    }

    Res handle(Req r) throws Exception {
        Map<String, String> q = r.q;
        if (fail > 0) {
            fail--;
            return new Res(500, "text/plain", new byte[0]);
        }
        if (r.host.endsWith(".oss.exam-portal.example")) {
            return oss(r);
        }
        if (r.path.endsWith(".png")) {
            return new Res(200, "image/png", StandInServer.png("", 8));
        }
        if (r.path.endsWith(".apk")) {
            return new Res(200, "application/vnd.android.package-archive",
                    StandInServer.apk(params.getAsJsonObject("android").get("versionCode").getAsString()));
        }
        if (r.path.startsWith("/h5/") || r.path.startsWith("/api/article/")) {
            return page(r);
        }
        User me = r.token == null ? null : user(tokens.get(r.token));
        Exam e = q.containsKey("exam_id") ? exam(q.get("exam_id")) : null;
        if (e == null && (r.path.startsWith("/api/exam_new/") || r.path.startsWith("/api/ali_rtc/")
                || r.path.matches("/api/(compare/faces|exam/ossurl|exam/videorecord|video/status)"))
                && !r.path.matches(".*/(appRecord|ossCallback)")) {
            return json(err(400, "考试不存在"));
        }
        switch (r.path.equals("/") ? "act=" + q.get("act") : r.path) {
            case "/oss_app_android_config.json":
                return json(ok(map("config_url", "https://app-config.example/api/param/config")));
            case "/api/param/config":
                return json(ok(map("urls", urls(), "params", params, "index", index)));
            case "act=getreg": {
                User u = user(q.get("id_number"));
                return json(map("code", 200, "messages", u != null ? "ok" : "该身份证号尚未注册，请先注册报名",
                        "data", map("register", u != null ? 1 : 0, "forget", u != null ? u.forget : 0)));
            }
            case "act=imagecode": {
                String key = hex(), answer = String.format("%04d", random.nextInt(10000));
                captchas.put(key, answer);
                System.out.println("[stand-in] captcha " + key + " = " + answer);
                return json(ok(map("url", XH + "/?act=captcha&key=" + key + "&size=" + q.getOrDefault("size", "120"), "key", key)));
            }
            case "act=captcha": {
                String answer = captchas.get(q.get("key"));
                int size = Integer.parseInt(q.getOrDefault("size", "120").replaceAll("\\D", "0"));
                return answer == null ? new Res(404, "text/plain", new byte[0])
                        : new Res(200, "image/png", StandInServer.png(answer, Math.max(2, size / 17)));
            }
            case "act=checkcode":
                return json(q.getOrDefault("code", "").equals(captchas.get(q.get("key"))) ? ok(null) : err(400, "验证码错误"));
            case "act=login":
                return json(login(q));
            case "act=baseinfo": {
                User u = user(q.get("id_number"));
                return json(u == null ? err(400, "用户不存在") : ok(map("id_number", u.id_number, "user_name", u.user_name,
                        "sex", u.sex, "mobile", u.mobile)));
            }
            case "act=record":
            case "/api/exam/record": {
                List<Object> list = new ArrayList<>();
                for (Exam x : exams) {
                    if (x.id_number.equals(q.get("id_number"))) {
                        list.add(order(x));
                    }
                }
                return json(ok(list));
            }
            case "act=detail":
            case "/api/exam/detail":
                return json(detail(q.get("id_number"), q.get("exam_number")));
            case "/api/video/status":
                return json(ok(order(e)));
            case "act=specialty":
            case "/api/index/config": {
                JsonArray list = new JsonArray();
                String code = q.getOrDefault("specialty_code", "0");
                specialties.forEach(s -> {
                    if (code.equals("0") || code.equals(s.getAsJsonObject().get("specialty_code").getAsString())) {
                        list.add(s);
                    }
                });
                return json(ok(map("specialty", list)));
            }
            case "/api/reg/regsave":
                return json(register(q));
            case "/api/tools/sendsms":
                return json(sendSms(q));
            case "/api/tools/smscheck": {
                String error = checkSms(q.get("sms_key"), q.get("mobile"), q.get("sms_code"), null);
                return json(error == null ? ok(null) : err(400, error));
            }
            case "/api/user/mobile":
                return json(changeMobile(q));
            case "/api/user/password":
                return json(resetPassword(q));
            case "/api/user/problem":
                if (q.getOrDefault("content", "").trim().isEmpty()) {
                    return json(err(400, "请填写反馈内容"));
                }
                feedback.add(q);
                return json(ok(null));
            case "/api/tools/androidLog":
                logs.add(q);
                return json(ok(null));
            case "/api/exam_new/appRecord": {
                if (me == null) {
                    Res res = json(err(401, "当前登录已失效，请重新登录"));
                    res.status = 401;
                    return res;
                }
                List<Object> list = new ArrayList<>();
                for (Exam x : exams) {
                    if (x.id_number.equals(me.id_number)) {
                        list.add(examRow(x));
                    }
                }
                return json(ok(list));
            }
            case "/api/exam_new/kaodian":
                return json(ok(map("channel_name", e.channel_name, "mobile", e.channel_mobile)));
            case "/api/param/appTips":
                return json(ok(tips.get(q.getOrDefault("exam_type", String.valueOf(e == null ? 1 : e.exam_type)))));
            case "/api/exam_new/videoParam":
                return json(ok(videoParam(e)));
            case "/api/compare/faces": {
                byte[] photo = r.files.get("file1");
                if (photo == null || photo.length == 0) {
                    return json(err(400, "请上传照片"));
                }
                User u = user(e.id_number);
                if (u != null && !u.face_ok) {
                    return json(err(-200, "身份验证失败，人脸与报名照片不一致"));
                }
                e.video_id = "v" + e.exam_id + "-" + ++seq;
                return json(ok(map("videoId", e.video_id)));
            }
            case "/api/exam_new/cancelRecord":
                e.cancels.add(q);
                return json(ok(null));
            case "/api/exam/videorecord":
            case "/api/exam_new/endRecord": {
                String start = q.getOrDefault("start_time", "");
                if (!e.records.containsKey(start)) {
                    if ("1".equals(q.get("save_status"))) {
                        if (e.used >= e.attempts) {
                            return json(err(400, "录制次数已用完"));
                        }
                        e.used++;
                        e.recorded = true;
                    }
                    e.records.put(start, q);
                }
                return json(ok(null));
            }
            case "/api/ali_rtc/startRecord": {
                if (!("exam_" + e.exam_id).equals(q.get("channel_id"))) {
                    return json(err(400, "频道不存在"));
                }
                String id = "task-" + ++seq;
                tasks.put(id, map("exam_id", e.exam_id, "channel_id", q.get("channel_id"), "status", "running"));
                return json(ok(map("task_id", id)));
            }
            case "/api/ali_rtc/stopRecord": {
                Map<String, String> task = tasks.get(q.get("task_id"));
                if (task == null || !task.get("exam_id").equals(e.exam_id)) {
                    return json(err(400, "录制任务不存在"));
                }
                task.put("status", "stopped");
                return json(ok(null));
            }
            case "/api/upload/chunkUpload":
                r.files.forEach((k, v) -> objects.put(BUCKET + "/chunk/" + q.get("exam_id") + "/" + k, v));
                return json(ok(map("parts", r.files.size())));
            case "/api/exam_new/ossParam":
                return json(ossParam(e));
            case "/api/exam_new/ossCallback": {
                byte[] data = objects.get(q.get("bucket") + "/" + q.get("object"));
                if (e == null || data == null || !String.valueOf(data.length).equals(q.get("size"))) {
                    return json(err(400, "callback: object not found"));
                }
                e.object = q.get("object");
                return json(ok(map("object", e.object, "size", data.length)));
            }
            case "/api/exam_new/ossUploadNotice":
                if (!"success".equals(q.get("status")) || q.get("object") == null || !q.get("object").equals(e.object)) {
                    return json(err(400, "视频未上传完成"));
                }
                e.uploaded_object = e.object;
                e.duration = q.get("duration");
                return json(ok("ok"));
            case "/api/exam/ossurl":
                return json(e.uploaded_object == null ? err(404, "考试视频不存在")
                        : ok(map("url", OSS + "/" + e.uploaded_object, "timeout", 3600)));
            default:
                return new Res(404, "application/json", GSON.toJson(err(404, "not found: " + r.path))
                        .getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> login(Map<String, String> q) {
        User u = user(q.get("id_number"));
        if (u == null) {
            return err(400, "用户不存在");
        }
        if (u.captcha) {
            String answer = q.get("key") == null ? null : captchas.remove(q.get("key"));
            if (answer == null || !answer.equals(q.get("code"))) {
                return err(-201, "请输入正确的图形验证码");
            }
        }
        if (!u.password.equals(q.get("password"))) {
            u.captcha = true;
            return err(-103, "密码错误，请输入图形验证码后重试");
        }
        u.captcha = false;
        String token = hex();
        tokens.put(token, u.id_number);
        return ok(map("id_number", u.id_number, "token", token, "tys_token", hex(), "user_type", u.user_type,
                "api_type", u.api_type));
    }

    private Map<String, Object> register(Map<String, String> q) {
        if (q.getOrDefault("id_number", "").length() < 15 || q.getOrDefault("password", "").length() < 6) {
            return err(400, "请填写身份证号和至少6位的密码");
        }
        if (user(q.get("id_number")) != null) {
            return err(400, "该身份证号已注册");
        }
        User u = new User();
        u.id_number = q.get("id_number");
        u.password = q.get("password");
        u.user_name = q.get("user_name");
        u.mobile = q.get("mobile");
        u.sex = q.getOrDefault("sex", "");
        u.user_type = "ss";
        u.api_type = "ss";
        users.add(u);
        return ok(null);
    }

    private Map<String, Object> sendSms(Map<String, String> q) {
        String mobile = q.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return err(400, "手机号格式不正确");
        }
        if ("password".equals(q.get("type")) && users.stream().noneMatch(u -> mobile.equals(u.mobile))) {
            return err(400, "该手机号未绑定账号");
        }
        String key = hex(), code = String.format("%06d", random.nextInt(1000000));
        sms.put(key, map("mobile", mobile, "code", code, "type", q.getOrDefault("type", ""),
                "expires", String.valueOf(System.currentTimeMillis() + 600_000)));
        System.out.println("[stand-in] SMS to " + mobile + ": " + code + " (sms_key " + key + ")");
        return ok(map("sms_key", key));
    }

    private String checkSms(String key, String mobile, String code, String type) {
        Map<String, String> s = key == null ? null : sms.get(key);
        if (s == null || !s.get("mobile").equals(mobile) || !s.get("code").equals(code) || s.containsKey("used")
                || Long.parseLong(s.get("expires")) < System.currentTimeMillis()) {
            return "短信验证码错误或已失效";
        }
        return type != null && !type.equals(s.get("type")) ? "短信验证码类型不符" : null;
    }

    private Map<String, Object> changeMobile(Map<String, String> q) {
        User u = user(q.get("id_number"));
        if (u == null || !String.valueOf(u.mobile).equals(q.get("old_mobile"))) {
            return err(400, "原手机号不正确");
        }
        String error = checkSms(q.get("sms_key"), q.get("mobile"), q.get("sms_code"), null);
        if (error != null) {
            return err(400, error);
        }
        sms.get(q.get("sms_key")).put("used", "1");
        u.mobile = q.get("mobile");
        return ok(null);
    }

    private Map<String, Object> resetPassword(Map<String, String> q) {
        User u = user(q.get("id_number"));
        if (u == null || !String.valueOf(u.mobile).equals(q.get("mobile"))) {
            return err(400, "手机号与账号不匹配");
        }
        String error = checkSms(q.get("sms_key"), q.get("mobile"), q.get("sms_code"), "password");
        if (error != null) {
            return err(400, error);
        }
        if (q.getOrDefault("password", "").length() < 6) {
            return err(400, "密码至少6位");
        }
        sms.get(q.get("sms_key")).put("used", "1");
        u.password = q.get("password");
        u.captcha = false;
        return ok(null);
    }

    private Map<String, Object> examRow(Exam e) {
        boolean uploaded = e.uploaded_object != null, expired = e.valid_until.compareTo(LocalDate.now().toString()) < 0;
        int left = e.attempts - e.used;
        List<Object> label = new ArrayList<>(), button = new ArrayList<>();
        label.add(label(1, e.specialty_name + " " + e.grade_name, null, true));
        label.add(label(2, "考号", e.exam_number, false));
        label.add(label(3, "有效期至", e.valid_until, false));
        label.add(label(4, "状态", status(e), true));
        if (expired && !uploaded) {
            label.add(label(5, "提示", "考试已过期", true));
        }
        label.add(label(6, e.exam_type == 1 ? "录制次数" : "考试次数", "已用" + e.used + "次，剩余" + left + "次", false));
        if (e.recorded && !uploaded) {
            label.add(label(7, "提醒", "请尽快上传视频", true));
        }
        button.add(button(24, "考点查询", "navigation", "channelQuery", e, "btn-normal"));
        if (uploaded) {
            button.add(button(21, "回放视频", "navigation", "videoPlay", e, "btn-normal"));
        } else {
            if (e.recorded) {
                button.add(button(25, "上传视频", "navigation", "videoUpload", e, "btn-primary"));
            }
            if (left > 0 && !expired) {
                button.add(button(26, e.exam_type == 1 ? "开始录制" : "开始考试", "navigation",
                        e.exam_type == 1 ? "startRecord" : "startExam", e, "btn-primary"));
            }
        }
        if (e.score_flag == 1) {
            button.add(button(22, "查询成绩", "h5_link", API + "/api/article/score?id_number=" + e.id_number
                    + "&exam_number=" + e.exam_number, e, "btn-normal"));
        }
        return map("label", label, "button", button);
    }

    private String status(Exam e) {
        return e.uploaded_object != null ? "视频已上传" : e.recorded ? "已录制，待上传"
                : e.exam_type == 1 ? "待录制" : "待考试";
    }

    private Map<String, Object> label(int flag, String label, String text, boolean bold) {
        return map("flag", flag, "label", label, "text", text, "bold", bold);
    }

    private Map<String, Object> button(int flag, String label, String type, String target, Exam e, String style) {
        return map("flag", flag, "label", label, "type", type, "target", target, "style", style,
                "args", map("exam_id", e.exam_id, "exam_type", e.exam_type));
    }

    private Map<String, Object> order(Exam e) {
        return map("exam_number", e.exam_number, "exam_id", e.exam_id, "exam_type", e.exam_type, "id_number", e.id_number,
                "specialty_name", e.specialty_name, "specialty_code", e.specialty_code, "grade_name", e.grade_name,
                "video_remain", String.valueOf(e.attempts - e.used), "video_flag", e.recorded ? 1 : 0,
                "video_rate", rate(e), "limit_time", e.limit_time, "sign_time", e.sign_time, "pay_flag", e.pay_flag,
                "score_flag", e.score_flag);
    }

    private int rate(Exam e) {
        return e.uploaded_object != null ? 2 : e.recorded ? 1 : 0;
    }

    private Map<String, Object> detail(String idNumber, String examNumber) {
        User u = user(idNumber);
        Exam e = exams.stream().filter(x -> x.exam_number.equals(examNumber) && x.id_number.equals(idNumber))
                .findFirst().orElse(null);
        if (u == null || e == null) {
            return err(400, "报名信息不存在");
        }
        String[] address = String.valueOf(u.address).split(" ", 4);
        Map<String, Object> d = map("video_rate", rate(e), "video_record", e.used, "oss_video",
                e.uploaded_object == null ? "" : OSS + "/" + e.uploaded_object, "score_flag", e.score_flag,
                "exam_number", e.exam_number, "user_name", u.user_name, "sign_time", e.sign_time, "pay_price", e.pay_price,
                "id_number", u.id_number, "sex", u.sex, "addressee", u.user_name, "telephone", u.mobile,
                "photo", API + "/images/photo/" + u.id_number + ".png", "teacher_name", e.teacher_name,
                "teacher_telephone", e.teacher_telephone, "specialty_name", e.specialty_name,
                "specialty_class", e.specialty_class, "grade_name", e.grade_name, "basic_exercise", e.basic_exercise,
                "tune_1", e.tune_1, "tune_2", e.tune_2, "track", e.track, "user_type", u.user_type);
        String[] keys = {"address_province", "address_city", "address_area", "address_detail"};
        for (int i = 0; i < keys.length; i++) {
            d.put(keys[i], i < address.length ? address[i] : "");
        }
        return ok(d);
    }

    private Map<String, Object> videoParam(Exam e) {
        List<String> images = new ArrayList<>();
        for (String img : e.video_img) {
            images.add(API + "/images/outline/" + img + ".png");
        }
        User u = user(e.id_number);
        Map<String, Object> d = map("exam_id", e.exam_id, "exam_number", e.exam_number, "user_name",
                u == null ? "" : u.user_name, "id_number", e.id_number, "specialty_name", e.specialty_name,
                "specialty_code", Integer.parseInt(e.specialty_code), "specialty_class", e.specialty_class,
                "grade_name", e.grade_name, "grade_code", e.grade_code, "limit_time", e.limit_time,
                "in_place_time", e.in_place_time, "music", e.music, "video_img", images,
                "video_face", API + "/images/app/video_face.png", "is_save", e.is_save, "record_enable", e.record_enable,
                "is_upload", e.is_upload, "video_record_remain", e.attempts - e.used, "video_rate", rate(e),
                "video_record", e.used, "video_param", map("screen_direction", e.screen_direction,
                        "camera_select", e.camera_select, "camera_default", 1, "android", android));
        if (e.exam_type == 3) {
            d.put("yinji_h5_url", WEB + "/h5/exam?exam_id=" + e.exam_id);
            d.put("ali_rtc_param", map("gslb", "https://rtc.exam-portal.example/gslb", "app_id", "standin-rtc",
                    "channel_id", "exam_" + e.exam_id, "user_id", e.id_number,
                    "timestamp", System.currentTimeMillis() / 1000 + 86400, "nonce", hex(), "token", hex()));
        }
        return d;
    }

    private Map<String, Object> ossParam(Exam e) {
        String ak = "STS." + hex(), object = "video/" + e.exam_id + "/" + e.exam_number + "-" + ++seq + ".mp4";
        Map<String, String> cred = map("secret", hex(), "token", hex() + hex(), "exam_id", e.exam_id, "object", object,
                "expires", String.valueOf(System.currentTimeMillis() + 3_600_000));
        sts.put(ak, cred);
        return ok(map("bucketName", BUCKET, "object", object, "endPoint", OSS.replace("https:", "http:"), "accessKeyId", ak,
                "accessKeySecret", cred.get("secret"), "securityToken", cred.get("token"),
                "callBack", map("callbackUrl", API + "/api/exam_new/ossCallback", "callbackHost", "api.exam-portal.example",
                        "callbackBodyType", "application/x-www-form-urlencoded",
                        "callbackVars", map("exam_id", e.exam_id, "data_type", e.exam_type == 1 ? "video" : "monitor"))));
    }

    /** The bucket: POST ?uploads (initiate), PUT (store + callback), GET/HEAD (serve). Auth = issued STS only. */
    private Res oss(Req r) throws Exception {
        String bucket = r.host.substring(0, r.host.indexOf('.')), object = r.path.replaceFirst("^/(" + bucket + "/)?", ""),
                key = bucket + "/" + object;
        // Reads need no signature or credential here, and the Content-Type comes from the key's
        // extension (.mp4 gives video/mp4, anything else application/octet-stream), whereas OSS
        // checks access to private objects and returns the Content-Type stored with the object at
        // upload.
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            byte[] data = objects.get(key);
            return data == null ? ossError(404, "NoSuchKey", "The specified key does not exist.")
                    : new Res(200, object.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", data);
        }
        String auth = r.headers.getOrDefault("authorization", "");
        // Only the AccessKeyId between "OSS " and the colon is looked up; the signature after the
        // colon is never checked, unlike OSS, which recomputes it and answers
        // SignatureDoesNotMatch when it differs. A header in the V4 form (OSS4-HMAC-SHA256 ...)
        // does not match the pattern, so the whole header becomes the lookup key, finds nothing
        // and gets 403.
        Map<String, String> cred = sts.get(auth.replaceAll("^OSS ([^:]*):.*$", "$1"));
        if (cred == null || !cred.get("token").equals(r.headers.get("x-oss-security-token"))
                || Long.parseLong(cred.get("expires")) < System.currentTimeMillis()) {
            return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        }
        Exam e = exam(cred.get("exam_id"));
        if (!cred.get("object").equals(object) || e.oss_deny) {
            return ossError(403, "AccessDenied", "You have no right to access this object because of bucket acl.");
        }
        // The UploadId returned here is not stored anywhere: a later UploadPart PUT (with
        // partNumber and uploadId) reaches the plain store below and replaces the whole object
        // with that one part, and CompleteMultipartUpload, a POST without ?uploads, gets 405,
        // whereas OSS keeps the parts apart and joins them on completion.
        if (r.method.equals("POST") && r.q.containsKey("uploads")) {
            return new Res(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><InitiateMultipartUploadResult>"
                    + "<Bucket>" + bucket + "</Bucket><Key>" + object + "</Key><UploadId>" + hex().toUpperCase()
                    + "</UploadId></InitiateMultipartUploadResult>").getBytes(StandardCharsets.UTF_8));
        }
        if (!r.method.equals("PUT")) {
            return ossError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
        // The body is stored as given, with no Content-MD5 check, unlike OSS, which rejects a body
        // whose MD5 differs from a supplied Content-MD5 header.
        objects.put(key, r.body);
        Res res = new Res(200, "application/json", new byte[0]);
        String callback = r.headers.get("x-oss-callback");
        if (callback != null) {
            // The x-oss-callback header holds Base64-encoded JSON whose callbackHost and
            // callbackUrl path pick the handler; the call goes straight to handle in this process,
            // with no HTTP request, and the x-oss-callback-var header is never read.
            JsonObject c = GSON.fromJson(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8),
                    JsonObject.class);
            Req cr = new Req();
            cr.method = "POST";
            cr.host = c.get("callbackHost").getAsString();
            cr.path = java.net.URI.create(c.get("callbackUrl").getAsString()).getPath();
            // callbackBody is parsed as the form exactly as written; OSS first replaces
            // placeholders such as ${bucket}, ${object}, ${size} and ${x:name} with the upload's
            // values, so a body built from them reaches ossCallback with the placeholders still in
            // it and fails its size check.
            StandInServer.parseForm(c.get("callbackBody").getAsString(), cr.q);
            res = handle(cr);
            // A callback passes only when the handler's JSON begins with {"code":200, so an
            // err(...) reply, which json() still sends with HTTP 200, fails here; OSS instead
            // accepts any valid JSON body under HTTP 200. As with OSS's 203, the object stays
            // stored after a failed callback.
            if (!new String(res.body, StandardCharsets.UTF_8).startsWith("{\"code\":200")) {
                res = ossError(203, "CallbackFailed", "Response body is not valid json format.");
            }
        }
        // The ETag is the uppercase hex of Arrays.hashCode of the body, not the uppercase MD5 hex
        // OSS gives for a single PUT, so a client comparing it with an MD5 it computed itself sees
        // a mismatch.
        res.headers.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.body)).toUpperCase() + "\"");
        res.headers.put("x-oss-request-id", hex());
        return res;
    }

    private Res ossError(int status, String code, String message) {
        Res res = new Res(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>" + hex() + "</RequestId><HostId>"
                + BUCKET + ".oss.exam-portal.example</HostId></Error>").getBytes(StandardCharsets.UTF_8));
        res.headers.put("x-oss-request-id", hex());
        return res;
    }

    /** Web pages: articles by id, and the h5 pages the config names (user pages read the token cookie). */
    private Res page(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1), title, body;
        User me = r.token == null ? null : user(tokens.get(r.token));
        Exam e = r.q.containsKey("exam_id") ? exam(r.q.get("exam_id")) : null;
        String bridge = "<script>function app(){for(var k in window){try{if(window[k]&&window[k].closeWebView)return window[k]}"
                + "catch(x){}}return {}}</script>";
        if (articles.has(name)) {
            title = articles.getAsJsonArray(name).get(0).getAsString();
            body = "<p>" + articles.getAsJsonArray(name).get(1).getAsString() + "</p>";
        } else if (name.equals("score")) {
            Exam x = exams.stream().filter(y -> y.exam_number.equals(r.q.get("exam_number"))).findFirst().orElse(null);
            title = "成绩查询";
            body = x == null ? "<p>未找到考试</p>" : "<p>" + x.specialty_name + " " + x.grade_name + "：" + (x.score_flag == 1
                    ? x.score : "成绩尚未发布") + "</p>";
        } else if (name.equals("reg")) {
            title = "报名注册";
            body = "<form method=post action='" + API + "/api/reg/regsave'>身份证号<input name=id_number><br>姓名<input "
                    + "name=user_name><br>手机号<input name=mobile><br>密码<input name=password type=password><br>"
                    + "<button>注册</button></form>";
        } else if (name.equals("device_test")) {
            title = "设备检测";
            body = "<p>请确认摄像头、麦克风和扬声器工作正常。</p>";
        } else if (name.equals("exam") && e != null) {
            title = "音基考试 " + e.exam_number;
            body = "<p>" + e.specialty_name + " " + e.grade_name + "</p><button onclick='app().examRecordEnd()'>交卷</button>"
                    + "<button onclick='app().cancelExam()'>放弃考试</button>";
        } else if (me == null) {
            title = "请先登录";
            body = "<button onclick='app().appLogin()'>登录</button>";
        } else if (name.equals("exam_index")) {
            title = "我的考级";
            StringBuilder sb = new StringBuilder("<ul>");
            exams.stream().filter(x -> x.id_number.equals(me.id_number)).forEach(x -> sb.append("<li>").append(x.specialty_name)
                    .append(' ').append(x.grade_name).append("：").append(status(x)).append("</li>"));
            body = sb + "</ul>";
        } else {
            title = name.equals("user_delete") ? "注销账号" : name.equals("bind_mobile") ? "绑定手机号"
                    : name.equals("password_edit") ? "修改密码" : "我的信息";
            body = "<p>" + me.user_name + " " + me.sex + "<br>身份证号：" + me.id_number + "<br>手机号：" + me.mobile + "</p>"
                    + (name.equals("user_delete") ? "<p>注销账号请联系考点办理。</p>" : "");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=utf-8><title>" + title + "</title>" + bridge
                + "</head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, String> urls() {
        Map<String, String> urls = new LinkedHashMap<>();
        String[] api = {"android_log_url", "/api/tools/androidLog", "ss_compare_faces_url", "/api/compare/faces",
                "sh_detail_url", "/api/exam/detail", "ss_record_url", "/api/exam/record", "ss_app_record_url",
                "/api/exam_new/appRecord", "ss_app_tips_url", "/api/param/appTips", "ss_kaodian_url", "/api/exam_new/kaodian",
                "ss_oss_notice_url", "/api/exam_new/ossUploadNotice", "ss_oss_sts_url", "/api/exam_new/ossParam",
                "ss_sms_send_url", "/api/tools/sendsms", "ss_sms_check_url", "/api/tools/smscheck", "ss_user_problem_url",
                "/api/user/problem", "ss_user_mobile_url", "/api/user/mobile", "ss_user_password_url", "/api/user/password",
                "ss_user_save_url", "/api/user/save", "ss_video_param_url", "/api/exam_new/videoParam", "ss_video_ossurl_url",
                "/api/exam/ossurl", "ss_video_cancel_url", "/api/exam_new/cancelRecord", "ss_video_end_url",
                "/api/exam_new/endRecord", "ss_video_record_url", "/api/exam/videorecord", "ss_video_upload_url",
                "/api/upload/chunkUpload", "ss_start_record_url", "/api/ali_rtc/startRecord", "ss_stop_record_url",
                "/api/ali_rtc/stopRecord", "ss_specialty_param_url", "/api/index/config", "ss_regsave_url",
                "/api/reg/regsave", "ss_exam_status_url", "/api/video/status", "ss_app_video_face",
                "/images/app/video_face.png", "ss_h5_104_url", "/images/app/video_face.png", "ss_score_h5_url",
                "/api/article/score", "ss_h5_article_privacy", "/api/article/html/108", "ss_h5_article_service",
                "/api/article/html/116", "ss_h5_100_url", "/api/article/get/100", "ss_h5_101_url", "/api/article/get/101",
                "ss_h5_102_url", "/api/article/get/102", "ss_h5_103_url", "/api/article/get/103", "ss_h5_yinji_url",
                "/api/article/get/yinji"};
        for (int i = 0; i < api.length; i += 2) {
            urls.put(api[i], API + api[i + 1]);
        }
        for (String act : new String[]{"detail", "record", "baseinfo", "getreg", "login", "specialty"}) {
            urls.put("xh_" + act + (act.equals("specialty") ? "_param_url" : "_url"), XH + "/?act=" + act);
        }
        urls.put("xh_image_code_url", XH + "/?act=imagecode");
        urls.put("xh_image_code_check_url", XH + "/?act=checkcode");
        String[] web = {"ss_h5_article_reg", "reg", "ss_exam_reg_url", "reg", "ss_h5_exam_index", "exam_index",
                "ss_h5_user_delete", "user_delete", "ss_h5_yinji_device", "device_test", "ss_h5_bind_mobile", "bind_mobile",
                "ss_h5_password_edit", "password_edit", "ss_h5_user_info", "user_info"};
        for (int i = 0; i < web.length; i += 2) {
            urls.put(web[i], WEB + "/h5/" + web[i + 1]);
        }
        return urls;
    }

    private String hex() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 200, "messages", "ok", "data", data);
    }

    static Map<String, Object> err(int code, String message) {
        return map("code", code, "messages", message);
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], (V) kv[i + 1]);
        }
        return m;
    }

    static Res json(Object o) {
        return new Res(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
