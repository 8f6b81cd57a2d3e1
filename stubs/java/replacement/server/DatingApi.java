// Replacement for the app's backend (used in tests and by the start command): the dating API (D routes under /dating).
// Matching, feelings, chats and messages are computed from the records in ReplacementServer; nothing is canned.
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import replacement.server.Model.*;
import replacement.server.ReplacementServer.ApiError;
import replacement.server.ReplacementServer.Raw;
import replacement.server.ReplacementServer.Req;

final class DatingApi {
    private static final ZoneId ZONE = ZoneId.of("Asia/Taipei");
    private final ReplacementServer s;

    DatingApi(ReplacementServer s) { this.s = s; }

    void routes() {
        s.route("POST", "/dating/login", (r, p) -> login(r));
        s.route("POST", "/dating/signup", (r, p) -> signup(r));
        s.route("GET", "/dating/me", (r, p) -> myProfile(me(r), null));
        s.route("PATCH", "/dating/me", (r, p) -> { patch(me(r), r.obj()); return Map.of(); });
        s.route("GET", "/dating/matching-users", (r, p) -> matching(r));
        s.route("GET", "/dating/users/liked-me", (r, p) -> likedMe(me(r)));
        s.route("GET", "/dating/users/filter-count", (r, p) -> filterCount(r));
        s.route("GET", "/dating/users/blocked", (r, p) -> {
            Dater me = me(r);
            List<Object> out = new ArrayList<>();
            for (String id : me.blocked) out.add(datingUser(s.daters.get(id), me, false, false, false));
            return out;
        });
        s.route("POST", "/dating/users/{}/block", (r, p) -> {
            Dater me = me(r), o = other(me, p[0]);
            if (Boolean.TRUE.equals(r.obj().get("block"))) me.blocked.add(o.id); else me.blocked.remove(o.id);
            return Map.of();
        });
        s.route("POST", "/dating/users/{}/feel", (r, p) -> feel(me(r), p[0], r.obj()));
        s.route("POST", "/dating/users/{}/messages", (r, p) -> sendToUser(me(r), p[0], r.obj()));
        s.route("GET", "/dating/characters", (r, p) -> s.list("companies"));
        s.route("POST", "/dating/verify/email", (r, p) -> s.sendEmailCode(r));
        s.route("PATCH", "/dating/verify/email", (r, p) -> s.checkEmailCode(r));
        s.route("GET POST PATCH", "/dating/free-vip", (r, p) -> freeVip(me(r)));
        s.route("POST", "/dating/upload", (r, p) -> upload(r));
        s.route("GET", "/dating/files/{}", (r, p) -> {
            Upload u = s.uploads.get(p[0]);
            if (u == null) throw new ApiError(404, "file_not_found");
            return new Raw(u.bytes, u.type);
        });
        s.route("GET", "/dating/chats", (r, p) -> {
            Dater me = me(r);
            long before = r.lng("before", Long.MAX_VALUE), count = count(r);
            List<Object> out = new ArrayList<>();
            List<Chat> mine = myChats(me);
            mine.sort(Comparator.comparingLong((Chat c) -> c.updatedAt).reversed());
            for (Chat c : mine) if (c.updatedAt < before && out.size() < count) out.add(chatView(c, me));
            return out;
        });
        s.route("GET", "/dating/chats/{}", (r, p) -> { Dater me = me(r); return chatView(chat(me, p[0]), me); });
        s.route("GET", "/dating/chats/{}/messages", (r, p) -> {
            Dater me = me(r);
            Chat c = chat(me, p[0]);
            long before = r.lng("before", Long.MAX_VALUE), count = count(r);
            List<Object> out = new ArrayList<>();
            for (int i = c.msgs.size() - 1; i >= 0 && out.size() < count; i--) {
                Msg m = c.msgs.get(i);
                if (m.createdAt < before && !m.deletedFor.contains(me.id)) out.add(msgView(m, me, true));
            }
            return out;
        });
        s.route("POST", "/dating/chats/{}/messages", (r, p) -> { Dater me = me(r); return send(me, chat(me, p[0]), r.obj()); });
        s.route("PATCH", "/dating/chats/{}/read", (r, p) -> { Dater me = me(r); chat(me, p[0]).readAt.put(me.id, s.tick()); return Map.of(); });
        s.route("PATCH", "/dating/chats/{}/delete", (r, p) -> { Dater me = me(r); chat(me, p[0]).deleted = true; return Map.of(); });
        s.route("GET", "/dating/stickers/{}", (r, p) -> {
            me(r);
            Map<String, Object> st = s.find("stickers", "id", p[0]);
            if (st == null) throw new ApiError(404, "sticker_not_found");
            return st;
        });
        s.route("GET", "/dating/questions", (r, p) -> {
            me(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : s.list("questions")) out.add(question(q, null));
            return out;
        });
        s.route("PATCH", "/dating/messages/{}/unsend", (r, p) -> {
            Dater me = me(r);
            Msg m = msg(me, p[0]);
            if (m.sender != me) throw new ApiError(403, "not_sender");
            m.unsent = true;
            return Map.of();
        });
        s.route("POST", "/dating/messages/{}/answer", (r, p) -> {
            Dater me = me(r);
            Msg m = msg(me, p[0]);
            String answer = String.valueOf(r.obj().get("answer"));
            if (m.type != 4) throw new ApiError(400, "not_a_question");
            if (!answer.equals("1") && !answer.equals("2")) throw new ApiError(400, "bad_answer");
            m.answers.put(me.id, answer);
            return Map.of();
        });
        // One route for the getter that the client uses both to send (chat id or user id) and to delete (message id).
        s.route("POST", "/dating/messages/{}", (r, p) -> {
            Dater me = me(r);
            if (s.chats.containsKey(p[0])) return send(me, chat(me, p[0]), r.obj());
            if (s.daters.containsKey(p[0])) return sendToUser(me, p[0], r.obj());
            throw new ApiError(404, "chat_not_found");
        });
        s.route("PATCH DELETE", "/dating/messages/{}", (r, p) -> { Dater me = me(r); msg(me, p[0]).deletedFor.add(me.id); return Map.of(); });
        s.route("POST", "/dating/report", (r, p) -> report(r));
        s.route("POST", "/dating/iap/receipts", (r, p) -> receipt(r));
    }

    // ---------------------------------------------------------------- lookups

    private Dater me(Req r) {
        Person p = s.person(r);
        if (p.dater == null) throw new ApiError(404, "dating_account_not_found");
        return p.dater;
    }

    private Dater other(Dater me, String id) {
        Dater o = s.daters.get(id);
        if (o == null) throw new ApiError(404, "user_not_found");
        if (o == me) throw new ApiError(400, "self");
        return o;
    }

    private static boolean blocked(Dater a, Dater b) { return a.blocked.contains(b.id) || b.blocked.contains(a.id); }

    private static boolean liked(Dater from, Dater to) { Feel f = from.feels.get(to.id); return f != null && f.type >= 3; }

    private List<Chat> myChats(Dater me) {
        List<Chat> out = new ArrayList<>();
        for (Chat c : s.chats.values()) if (c.has(me) && !c.deleted && !blocked(me, c.other(me))) out.add(c);
        return out;
    }

    private Chat chat(Dater me, String id) {
        Chat c = s.chats.get(id);
        if (c == null || !c.has(me) || c.deleted) throw new ApiError(404, "chat_not_found");
        if (blocked(me, c.other(me))) throw new ApiError(403, "blocked");
        return c;
    }

    private Msg msg(Dater me, String id) {
        Msg m = s.msgs.get(id);
        if (m == null || !m.chat.has(me)) throw new ApiError(404, "message_not_found");
        return m;
    }

    private static long count(Req r) { return Math.max(1, Math.min(200, r.lng("count", 50L))); }

    // ---------------------------------------------------------------- files

    private String url(Object name) { return name == null ? null : s.baseUrl() + "/dating/files/" + name; }

    private List<String> urls(Object names) {
        if (!(names instanceof List)) return null;
        List<String> out = new ArrayList<>();
        for (Object n : (List<?>) names) out.add(String.valueOf(n).startsWith("http") ? String.valueOf(n) : isSticker(n) ? s.baseUrl() + "/images/" + n : url(n));
        return out;
    }

    /** A stored file name from a name or from one of our file URLs; 400 when nothing was uploaded under it. */
    private String fileName(Object v) {
        String n = String.valueOf(v);
        if (n.contains("/dating/files/")) n = n.substring(n.lastIndexOf('/') + 1);
        if (!s.uploads.containsKey(n)) throw new ApiError(400, "unknown_file");
        return n;
    }

    private List<String> fileNames(Object v, boolean urlsAllowed) {
        if (!(v instanceof List)) throw new ApiError(400, "list_expected");
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) v)
            out.add(urlsAllowed && (String.valueOf(o).startsWith("http") && !String.valueOf(o).contains("/dating/files/") || isSticker(o)) ? String.valueOf(o) : fileName(o));
        return out;
    }

    /** A sticker as the app sends it: its pack's folder and a file "01.png".."<number>.png", e.g. stickers/3/01.png. */
    private boolean isSticker(Object v) {
        String n = String.valueOf(v);
        for (Map<String, Object> p : s.list("stickers")) {
            String folder = String.valueOf(p.get("folder")), file = n.substring(Math.min(n.length(), folder.length()));
            if (n.startsWith(folder) && file.matches("\\d{2,3}\\.png")
                    && Integer.parseInt(file.substring(0, file.length() - 4)) >= 1
                    && Integer.parseInt(file.substring(0, file.length() - 4)) <= ((Number) p.get("number")).intValue()) return true;
        }
        return false;
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    private Object upload(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!bm.find()) throw new ApiError(400, "multipart_expected");
        String body = new String(r.body, StandardCharsets.ISO_8859_1), fileName = null, fileType = null, textName = null;
        byte[] data = null;
        for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String headers = part.substring(0, h), value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher d = DISPOSITION.matcher(headers);
            if (!d.find()) continue;
            if (d.group(2) != null) {
                data = value.getBytes(StandardCharsets.ISO_8859_1);
                fileName = d.group(2);
                Matcher t = Pattern.compile("(?i)content-type: *([^\\r\\n]+)").matcher(headers);
                fileType = t.find() ? t.group(1).trim() : null;
            } else if (d.group(1).equalsIgnoreCase("fileName")) {
                textName = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
            }
        }
        if (data == null) throw new ApiError(400, "file_required");
        String name = (textName != null && !textName.isEmpty() ? textName : fileName).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty() || name.startsWith(".")) throw new ApiError(400, "bad_file_name");
        if (fileType == null || fileType.startsWith("multipart") || fileType.equals("application/octet-stream")) {
            String lower = name.toLowerCase();
            fileType = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        }
        s.uploads.put(name, new Upload(data, fileType));
        return Json.obj("file_name", name, "url", url(name));
    }

    // ---------------------------------------------------------------- profiles

    private String companyOf(Dater d) { return d.companyId != null ? d.companyId : d.person.companyId; }

    private Integer age(Dater d) {
        Object b = d.f.get("birthday");
        if (!(b instanceof Number)) return null;
        LocalDate born = Instant.ofEpochSecond(((Number) b).longValue()).atZone(ZONE).toLocalDate();
        return Period.between(born, Instant.ofEpochSecond(s.now()).atZone(ZONE).toLocalDate()).getYears();
    }

    private static Long distance(Object lat1, Object lon1, Object lat2, Object lon2) {
        if (!(lat1 instanceof Number && lon1 instanceof Number && lat2 instanceof Number && lon2 instanceof Number)) return null;
        double p1 = Math.toRadians(((Number) lat1).doubleValue()), p2 = Math.toRadians(((Number) lat2).doubleValue());
        double dp = p2 - p1, dl = Math.toRadians(((Number) lon2).doubleValue() - ((Number) lon1).doubleValue());
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static Long distance(Dater a, Dater b) { return distance(a.f.get("latitude"), a.f.get("longitude"), b.f.get("latitude"), b.f.get("longitude")); }

    /** DatingUserProfile: the 27 shared fields, as the viewer sees them. */
    Map<String, Object> profile(Dater d, Dater viewer) {
        Map<String, Object> f = d.f;
        List<String> medias = urls(f.get("medias"));
        String work = url(f.get("work_photo")), daily = url(f.get("daily_photo")), hobby = url(f.get("hobby_photo"));
        String main = work != null ? work : daily != null ? daily : hobby != null ? hobby : medias != null && !medias.isEmpty() ? medias.get(0) : null;
        Map<String, Object> m = Json.obj("user_id", d.id, "name", f.get("name"), "gender", d.gender, "birthday", f.get("birthday"),
                "self_tags", f.get("self_tags"), "ideal_tags", null, "medias", medias, "intro", f.get("intro"), "job", d.job,
                "action", s.content.get("actions"), "card_frame", f.get("card_frame"), "main_photo", main, "work_photo", work,
                "daily_photo", daily, "hobby_photo", hobby, "logined_at", d.loginedAt,
                "distance", viewer == null || viewer == d ? null : distance(viewer, d));
        for (String k : List.of("find_relation", "pet", "workout", "smoke", "drink", "holiday", "foodie", "blood_type")) m.put(k, f.get(k));
        m.put("character", s.company(companyOf(d)));
        m.put("is_vip", s.isVip(d.person));
        return m;
    }

    private Map<String, Object> datingUser(Dater d, Dater viewer, boolean likedMe, boolean recommend, boolean blur) {
        Map<String, Object> m = profile(d, viewer);
        m.putAll(Json.obj("liked_me", likedMe, "recommend", recommend, "is_blur", blur));
        return m;
    }

    private static final List<String> COMPLETION = List.of("intro", "find_relation", "pet", "workout", "smoke", "drink", "holiday",
            "foodie", "blood_type", "work_photo", "daily_photo", "hobby_photo", "medias", "self_tags");

    /** MyDatingUserProfile (plus prefer_gender, which the model lacks); exposure = share (0-100) of the optional fields filled. */
    private Map<String, Object> myProfile(Dater d, String token) {
        Map<String, Object> m = profile(d, null);
        Person p = d.person;
        int filled = 0;
        for (String k : COMPLETION) if (d.f.get(k) != null && !(d.f.get(k) instanceof List && ((List<?>) d.f.get(k)).isEmpty())) filled++;
        m.putAll(Json.obj("token", token, "next_free_pro_active_at", p.freeVipNextAt, "next_free_pro_extend_day", s.rule("free_vip_days", 3),
                "vip_expired_at", p.vipUntil == 0 ? null : p.vipUntil, "exposure", filled * 100 / COMPLETION.size(),
                "age_max", d.f.get("age_max"), "age_min", d.f.get("age_min"), "match_distance", d.f.get("match_distance"),
                "dislike_jobs", d.f.getOrDefault("dislike_jobs", List.of()), "prefer_gender", d.f.get("prefer_gender")));
        return m;
    }

    private Object login(Req r) {
        Map<String, Object> b = r.obj();
        Person p = s.signedPerson((String) b.get("signed_message"));
        if (p == null) p = s.person(r);
        if (p.dater == null) throw new ApiError(404, "dating_account_not_found");
        p.dater.loginedAt = s.now();
        return myProfile(p.dater, s.newToken(p, "dating"));
    }

    private Object signup(Req r) {
        Map<String, Object> b = r.obj();
        Person p = s.signedPerson((String) b.get("signed_message"));
        if (p == null) p = s.person(r);
        Object appUser = b.get("app_user_id");
        if (appUser != null && !"".equals(appUser) && !p.id.equals(appUser)) throw new ApiError(403, "app_user_mismatch");
        if (p.dater != null) throw new ApiError(409, "dating_account_exists");
        String name = b.get("name") instanceof String ? ((String) b.get("name")).trim() : "";
        String gender = String.valueOf(b.get("gender"));
        if (name.isEmpty()) throw new ApiError(400, "name_required");
        if (!gender.equals("Male") && !gender.equals("Female")) throw new ApiError(400, "bad_gender");
        if (!(b.get("birthday") instanceof Number)) throw new ApiError(400, "birthday_required");
        String companyId = (String) b.get("company_id");
        if (companyId != null && !companyId.isEmpty() && s.company(companyId) == null) throw new ApiError(400, "unknown_company");
        Dater d = new Dater(s.id("u"), p, String.valueOf(b.get("app_id")), (String) b.get("job"), gender, s.now());
        Map<String, Object> f = d.f;
        f.put("name", name);
        f.put("birthday", ((Number) b.get("birthday")).longValue());
        Integer age = age(d);
        if (age == null || age < s.rule("min_age", 18)) throw new ApiError(400, "too_young");
        f.put("self_tags", b.get("self_tags") instanceof List ? b.get("self_tags") : List.of());
        f.put("medias", b.get("medias") == null ? List.of() : fileNames(b.get("medias"), false));
        for (String k : List.of("work_photo", "daily_photo", "hobby_photo"))
            if (b.get(k) != null && !"".equals(b.get(k))) f.put(k, fileName(b.get(k)));
        d.companyId = companyId == null || companyId.isEmpty() ? null : companyId;
        p.dater = d;
        s.daters.put(d.id, d);
        return myProfile(d, s.newToken(p, "dating"));
    }

    private static final List<String> TEXT = List.of("name", "push_token", "card_frame", "intro", "prefer_gender", "find_relation",
            "pet", "workout", "smoke", "drink", "holiday", "foodie", "blood_type");
    private static final List<String> NUMBERS = List.of("birthday", "longitude", "latitude", "age_max", "age_min", "match_distance");

    /** Applies an updater: an absent or null key leaves a field alone, "" clears it. */
    private void patch(Dater d, Map<String, Object> body) {
        if (!(body.get("updater") instanceof Map)) throw new ApiError(400, "updater_required");
        Map<String, Object> f = new LinkedHashMap<>(d.f);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) body.get("updater")).entrySet()) {
            String k = (String) e.getKey();
            Object v = e.getValue();
            if (v == null) continue;
            if ("".equals(v)) { f.remove(k); continue; }
            if (TEXT.contains(k)) {
                if (!(v instanceof String)) throw new ApiError(400, "bad_" + k);
                if (k.equals("prefer_gender") && !List.of("male", "female", "anyone").contains(v)) throw new ApiError(400, "bad_prefer_gender");
                f.put(k, k.equals("name") ? ((String) v).trim() : v);
            } else if (k.endsWith("_photo") && k.matches("(work|daily|hobby)_photo")) f.put(k, fileName(v));
            else if (NUMBERS.contains(k)) {
                if (!(v instanceof Number)) throw new ApiError(400, "bad_" + k);
                f.put(k, k.endsWith("itude") ? (Object) ((Number) v).doubleValue() : (Object) ((Number) v).longValue());
            } else if (k.equals("medias")) f.put(k, fileNames(v, false));
            else if (k.equals("self_tags") || k.equals("dislike_jobs")) {
                if (!(v instanceof List)) throw new ApiError(400, "bad_" + k);
                f.put(k, v);
            }
        }
        if (f.get("name") == null || "".equals(f.get("name"))) throw new ApiError(400, "name_required");
        if (f.get("age_min") instanceof Number && f.get("age_max") instanceof Number
                && ((Number) f.get("age_min")).longValue() > ((Number) f.get("age_max")).longValue()) throw new ApiError(400, "bad_age_range");
        d.f.clear();
        d.f.putAll(f);
    }

    // ---------------------------------------------------------------- matching

    private static boolean wants(Dater a, Dater b) {
        Object pg = a.f.get("prefer_gender");
        return pg == null || "anyone".equals(pg) || b.gender.equalsIgnoreCase(String.valueOf(pg));
    }

    /** Other dating users the filters let through, those who liked me first, then nearest, then most recently active. */
    private List<Dater> candidates(Dater me, Object lat, Object lon, Long ageMin, Long ageMax, Long maxDistance, boolean unswipedOnly) {
        List<Dater> out = new ArrayList<>();
        Object dislike = me.f.getOrDefault("dislike_jobs", List.of());
        for (Dater o : s.daters.values()) {
            if (o == me || blocked(me, o) || !wants(me, o) || !wants(o, me)) continue;
            if (unswipedOnly && me.feels.containsKey(o.id)) continue;
            if (o.job != null && ((List<?>) dislike).contains(o.job)) continue;
            Integer age = age(o);
            if (age != null && ((ageMin != null && age < ageMin) || (ageMax != null && age > ageMax))) continue;
            Long dist = distance(lat, lon, o.f.get("latitude"), o.f.get("longitude"));
            if (maxDistance != null && maxDistance > 0 && dist != null && dist > maxDistance) continue;
            out.add(o);
        }
        out.sort(Comparator.<Dater, Boolean>comparing(o -> !liked(o, me))
                .thenComparing(o -> { Long d = distance(lat, lon, o.f.get("latitude"), o.f.get("longitude")); return d == null ? Long.MAX_VALUE : d; })
                .thenComparing(o -> -o.loginedAt));
        return out;
    }

    private static Long num(Object v) { return v instanceof Number ? ((Number) v).longValue() : null; }

    private Object matching(Req r) {
        Dater me = me(r);
        Double lat = r.dbl("latitude"), lon = r.dbl("longitude");
        if (lat != null && lon != null) { me.f.put("latitude", lat); me.f.put("longitude", lon); }
        long now = s.now();
        if (me.batchExpiresAt <= now) me.batchExpiresAt = now + s.rule("matching_period_seconds", 86400);
        List<Object> data = new ArrayList<>();
        for (Dater o : candidates(me, me.f.get("latitude"), me.f.get("longitude"), num(me.f.get("age_min")), num(me.f.get("age_max")),
                num(me.f.get("match_distance")), true)) {
            if (data.size() >= s.rule("matching_batch_size", 20)) break;
            data.add(datingUser(o, me, liked(o, me), false, false));
        }
        return Json.obj("info", Json.obj("expired_at", me.batchExpiresAt), "data", data);
    }

    private Object likedMe(Dater me) {
        boolean vip = s.isVip(me.person);
        List<Object> out = new ArrayList<>();
        List<Dater> liked = new ArrayList<>();
        for (Dater o : s.daters.values())
            if (o != me && !blocked(me, o) && liked(o, me) && !me.feels.containsKey(o.id)) liked.add(o);
        liked.sort(Comparator.comparingLong(o -> -o.feels.get(me.id).at));
        for (Dater o : liked) out.add(datingUser(o, me, true, false, !vip));
        int recommended = 0;
        for (Dater o : candidates(me, me.f.get("latitude"), me.f.get("longitude"), num(me.f.get("age_min")), num(me.f.get("age_max")),
                num(me.f.get("match_distance")), true)) {
            if (recommended >= s.rule("recommend_count", 5)) break;
            if (liked.contains(o)) continue;
            out.add(datingUser(o, me, false, true, false));
            recommended++;
        }
        return out;
    }

    private Object filterCount(Req r) {
        Dater me = me(r);
        Double lat = r.dbl("latitude"), lon = r.dbl("longitude");
        List<Dater> all = candidates(me, lat != null ? lat : me.f.get("latitude"), lon != null ? lon : me.f.get("longitude"),
                r.lng("age_min", null), r.lng("age_max", null), r.lng("distance_limit", null), false);
        Map<String, Integer> byJob = new LinkedHashMap<>();
        for (Dater o : all) byJob.merge(o.job == null ? "other" : o.job, 1, Integer::sum);
        List<Object> detail = new ArrayList<>();
        byJob.forEach((job, n) -> detail.add(Json.obj("job", job, "count", n)));
        return Json.obj("total", all.size(), "detail", detail);
    }

    private Object feel(Dater me, String otherId, Map<String, Object> body) {
        Dater o = other(me, otherId);
        if (blocked(me, o)) throw new ApiError(403, "blocked");
        Map<?, ?> action = null;
        for (Object a : ((Map<?, ?>) s.content.get("actions")).values())
            if (a instanceof Map && String.valueOf(((Map<?, ?>) a).get("feeling_key")).equals(body.get("feel"))) action = (Map<?, ?>) a;
        if (action == null) throw new ApiError(400, "unknown_feel");
        int type = ((Number) action.get("feel_type")).intValue();
        me.feels.put(o.id, new Feel((String) body.get("feel"), type, s.now()));
        Chat c = null;
        if (liked(me, o) && liked(o, me)) {
            c = between(me, o);
            if (c == null) {
                c = new Chat(s.id("c"), o, me, s.tick());
                s.chats.put(c.id, c);
            }
        }
        return Json.obj("matched", c != null, "chat_id", c == null ? null : c.id);
    }

    private Chat between(Dater a, Dater b) {
        for (Chat c : s.chats.values()) if (c.has(a) && c.has(b) && !c.deleted) return c;
        return null;
    }

    private Object freeVip(Dater me) {
        Person p = me.person;
        long now = s.now();
        if (now < p.freeVipNextAt) throw new ApiError(409, Json.obj("error", "free_vip_not_available", "next_free_pro_active_at", p.freeVipNextAt));
        s.grantVip(p, s.rule("free_vip_days", 3) * 86400);
        p.freeVipNextAt = now + s.rule("free_vip_period_days", 30) * 86400;
        return myProfile(me, null);
    }

    // ---------------------------------------------------------------- chats and messages

    private Map<String, Object> chatView(Chat c, Dater me) {
        Dater o = c.other(me);
        Msg last = null;
        int badge = 0;
        long myRead = c.readAt.getOrDefault(me.id, 0L);
        for (Msg m : c.msgs) {
            if (m.deletedFor.contains(me.id)) continue;
            last = m;
            if (m.sender == o && !m.unsent && m.createdAt > myRead) badge++;
        }
        return Json.obj("chat_id", c.id, "message", last == null ? null : msgView(last, me, true), "user", profile(o, me),
                "updated_at", c.updatedAt, "matched_at", c.matchedAt, "read_at", c.readAt.get(o.id), "badge", badge);
    }

    private Map<String, Object> msgView(Msg m, Dater me, boolean withReply) {
        Map<String, Object> q = m.questionId == null ? null : s.find("questions", "id", m.questionId);
        return Json.obj("message_id", m.id, "sender", profile(m.sender, me), "message", m.unsent ? null : m.text, "type", m.type,
                "medias", m.unsent ? null : urls(m.medias), "question", q == null ? null : question(q, m),
                "reply_message", withReply && m.reply != null ? msgView(m.reply, me, false) : null, "created_at", m.createdAt,
                "is_mine", m.sender == me, "unsent", m.unsent,
                "reply_deleted", m.reply != null && m.reply.deletedFor.contains(me.id), "reply_unsent", m.reply != null && m.reply.unsent);
    }

    /** ChatQuestion; inside a message it carries the answers given so far, state = both have answered. */
    private Map<String, Object> question(Map<String, Object> q, Msg m) {
        Map<String, Object> out = Json.obj("id", q.get("id"), "title", q.get("title"), "question", q.get("question"), "choices", q.get("choices"));
        if (m != null) {
            List<Object> answers = new ArrayList<>();
            m.answers.forEach((id, a) -> {
                Dater d = s.daters.get(id);
                answers.add(Json.obj("user", Json.obj("user_id", d.id, "name", d.f.get("name"), "gender", d.gender,
                        "work_photo", url(d.f.get("work_photo")), "daily_photo", url(d.f.get("daily_photo")),
                        "hobby_photo", url(d.f.get("hobby_photo")), "medias", urls(d.f.get("medias"))), "answer", a));
            });
            out.put("state", m.answers.size() >= 2);
            out.put("answers", answers);
        }
        return out;
    }

    private Object sendToUser(Dater me, String userId, Map<String, Object> body) {
        Dater o = other(me, userId);
        if (blocked(me, o)) throw new ApiError(403, "blocked");
        Chat c = between(me, o);
        if (c == null) throw new ApiError(403, "not_matched");
        return send(me, c, body);
    }

    private Object send(Dater me, Chat c, Map<String, Object> body) {
        int type = body.get("type") instanceof Number ? ((Number) body.get("type")).intValue() : 0;
        String text = body.get("message") instanceof String ? (String) body.get("message") : null;
        List<String> medias = null;
        String qid = null;
        if (type == 0 && (text == null || text.isBlank())) throw new ApiError(400, "message_required");
        if (type == 1) {
            medias = body.get("medias") == null ? List.of() : fileNames(body.get("medias"), true);
            if (medias.isEmpty()) throw new ApiError(400, "medias_required");
        }
        if (type == 4) {
            qid = String.valueOf(body.get("question_id"));
            if (s.find("questions", "id", qid) == null) throw new ApiError(400, "unknown_question");
        }
        if (type != 0 && type != 1 && type != 4) throw new ApiError(400, "bad_message_type");
        Msg reply = null;
        Object rid = body.get("reply_message_id");
        if (rid != null && !"".equals(rid)) {
            reply = s.msgs.get(String.valueOf(rid));
            if (reply == null || reply.chat != c) throw new ApiError(400, "bad_reply_message");
        }
        Msg m = new Msg(s.id("m"), c, me, type, type == 0 ? text : null, medias, qid, reply, s.tick());
        c.msgs.add(m);
        s.msgs.put(m.id, m);
        c.updatedAt = m.createdAt;
        return Json.obj("message_id", m.id, "chat_id", c.id);
    }

    // ---------------------------------------------------------------- reports and receipts

    private Object report(Req r) {
        Person p = s.person(r);
        Map<String, Object> b = r.obj();
        if (!"user".equals(b.get("obj"))) throw new ApiError(400, "bad_obj");
        if (!((List<?>) s.content.getOrDefault("report_reasons", List.of())).contains(b.get("reason"))) throw new ApiError(400, "bad_reason");
        if (!s.daters.containsKey(String.valueOf(b.get("param_id"))) && !s.persons.containsKey(String.valueOf(b.get("param_id"))))
            throw new ApiError(404, "user_not_found");
        s.reports.add(Json.obj("reporter", p.id, "obj", b.get("obj"), "reason", b.get("reason"), "param_id", b.get("param_id"), "created_at", s.now()));
        return Map.of();
    }

    private Object receipt(Req r) {
        Person p = s.person(r);
        Map<String, Object> b = r.obj();
        Receipt rc = s.receipts.get(String.valueOf(b.get("receipt")));
        if (rc == null) throw new ApiError(402, "receipt_not_paid");
        if (rc.productId != null && !rc.productId.equals(b.get("subscription_id"))) throw new ApiError(400, "receipt_product_mismatch");
        if (rc.usedBy != null && !rc.usedBy.equals(p.id)) throw new ApiError(409, "receipt_used");
        if (rc.usedBy == null) {
            rc.usedBy = p.id;
            Map<String, Object> product = s.find("products", "product_id", b.get("subscription_id"));
            s.grantVip(p, (product != null && product.get("days") instanceof Number ? ((Number) product.get("days")).longValue() : 30) * 86400);
        }
        return Map.of();
    }
}
