/*
 * Keeps accounts, sessions, one-use mail links and posted tips only in this object's maps, seeded
 * from api-data/members.json when it is built, so nothing survives a restart. api() and app() are
 * synchronized on the instance, so requests read and change that shared state one at a time.
 * Product and ranking files are read from disk again on every request, so edits to api-data show
 * up at once.
 */
package on.racing.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The members' API of the stand-in: accounts, log-in tokens, e-mails and the paid products, kept in
 * memory. Seed accounts come from {@code api-data/members.json}; product configuration from the
 * other files of {@code api-data/}; error texts from {@code cnt/js/AnMembershipMsgCodeV2.js}.
 *
 * <p>{@code api/auth/…} and {@code api/mem/…} answer errors with an HTTP error status and a JSON body
 * {@code {error, error_description, msg_code, message}}. {@code horseBoss/app/…} always answers HTTP
 * 200; an error is the body {@code {code, message}} ({@code {msg_code:"M0306", …}} for a missing or
 * expired access token). Every account has 0 coins and nothing can be bought: paid content answers
 * 0510 (predictions; the members' tipster tips, type tips_all, are served), 0910 (Pro tables), 4100 (smart money), every purchase 0101 (not enough coins),
 * and purchase verification fails.
 */
public final class Members {
    static final int TOKEN_SECONDS = 86400;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String[] POOLS = {"FCT", "TRI"};

    /** An e-mail the server has sent; {@code link} is the address the reader is asked to open. */
    public record Mail(String to, String subject, String body, String link) {}

    private static final class Member {
        String userId, email, password, nickname = "", gender = "", fbToken = "";
        boolean verified, deleteRequested, deleted;
        final Set<String> gifts = new HashSet<>();
        /** racedate → raceno → posted tip (PostedTip JSON). */
        final Map<String, Map<String, JsonObject>> tips = new TreeMap<>();
        /** racedate → all-up purchases (PurchaseAllUp JSON); nothing is ever bought. */
        final Map<String, JsonArray> allUps = new HashMap<>();
    }

    private record Session(String userId, long expires) {}

    private final Path data;
    private final JsonObject msgCodes;
    private final Map<String, Member> byId = new LinkedHashMap<>();
    private final Map<String, Member> byEmail = new HashMap<>();
    private final Map<String, Session> access = new HashMap<>();
    private final Map<String, String> refresh = new HashMap<>();
    /** link token → "verify:", "reset:" or "delete:" + userId. */
    private final Map<String, String> links = new HashMap<>();
    private final List<Mail> mails = new ArrayList<>();
    private int nextId = 100001;

    Members(Path data) throws IOException {
        this.data = data;
        this.msgCodes = read("cnt/js/AnMembershipMsgCodeV2.js").getAsJsonObject();
        for (JsonElement e : read("api-data/members.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.userId = str(o, "userId");
            m.email = str(o, "email").toLowerCase(Locale.ROOT);
            m.password = str(o, "password");
            m.nickname = str(o, "nickname");
            m.gender = str(o, "gender");
            m.verified = o.has("verified") && o.get("verified").getAsBoolean();
            byId.put(m.userId, m);
            byEmail.put(m.email, m);
            nextId = Math.max(nextId, Integer.parseInt(m.userId) + 1);
        }
    }

    /**
     * Mails are never delivered anywhere; mail() only appends them to this list. The caller gets
     * an unmodifiable copy, so later mails do not show up in it.
     */
    synchronized List<Mail> mails() {
        return List.copyOf(mails);
    }

    // ------------------------------------------------------------------ api/auth, api/mem

    synchronized void api(Req r) throws IOException {
        String p = r.path;
        if (p.equals("api/auth/v1/oauth/token") && r.method.equals("POST")) {
            token(r);
        } else if (p.equals("api/auth/v1/oauth/facebook") && r.method.equals("POST")) {
            // The Facebook token is not checked with Facebook. It only has to match an fbToken
            // stored by the register call.
            Member m = findFb(str(r.json(), "fb_token"));
            if (m == null) apiError(r, 400, "M0301", "invalid_grant");
            else if (m.deleted) apiError(r, 400, "M0315", "invalid_grant");
            else r.json(200, issue(m));
        } else if (p.equals("api/mem/v1/users/facebook/register") && r.method.equals("PUT")) {
            String fb = str(r.json(), "smUserToken");
            if (fb.isEmpty()) {
                apiError(r, 400, "M0305", "invalid_request");
            } else if (findFb(fb) != null) {
                apiError(r, 409, "M0304", "conflict");
            } else {
                // Any non-empty token no member holds makes a new, already verified account. It
                // has an empty password, so password log-in always fails for it, and its address
                // is built from nextId before create() increments it.
                Member m = create("fb" + nextId + "@facebook.example", "");
                m.fbToken = fb;
                m.verified = true;
                r.json(200, registered(m));
            }
        } else if (p.equals("api/mem/v1/users") && r.method.equals("PUT")) {
            JsonObject b = r.json();
            String email = str(b, "email").trim().toLowerCase(Locale.ROOT);
            String password = str(b, "password");
            Member old = byEmail.get(email);
            if (!EMAIL.matcher(email).matches() || password.length() < 8) {
                apiError(r, 400, "M0305", "invalid_request");
            } else if (old != null && !old.deleted) {
                apiError(r, 409, "M0304", "conflict");
            } else {
                // A deleted account's address can register again. create() then points byEmail at
                // the new member under a new userId, while the old one stays in byId.
                r.json(200, registered(create(email, password)));
            }
        } else if (p.equals("api/mem/v1/users/verify/email/send") && r.method.equals("POST")) {
            Member m = byEmail.get(str(r.json(), "email").trim().toLowerCase(Locale.ROOT));
            if (m == null || m.deleted) {
                apiError(r, 404, "M0303", "not_found");
            } else if (m.verified) {
                apiError(r, 400, "M0310", "invalid_request");
            } else {
                mail(m, "verify", "請核實你的電郵地址", "請按以下連結完成電郵核實：",
                        "api/mem/v1/users/verify/email/confirm");
                r.json(200, success());
            }
        } else if (p.equals("api/mem/v1/users/verify/email/confirm")) {
            Member m = useLink(r.q("token"), "verify");
            if (m != null) m.verified = true;
            page(r, m != null, "電郵地址已核實，請返回程式登入。");
        } else if (p.equals("api/mem/v1/users/pwd/reset/email/send") && r.method.equals("POST")) {
            Member m = byEmail.get(str(r.json(), "email").trim().toLowerCase(Locale.ROOT));
            if (m == null || m.deleted || m.password.isEmpty()) {
                apiError(r, 404, "M0303", "not_found");
            } else {
                mail(m, "reset", "重設密碼", "請按以下連結重設密碼：", "api/mem/v1/users/pwd/reset");
                r.json(200, success());
            }
        } else if (p.equals("api/mem/v1/users/pwd/reset")) {
            resetPassword(r);
        } else if (p.equals("api/mem/v1/users/pwd/change") && r.method.equals("POST")) {
            Member m = session(r);
            JsonObject b = r.json();
            if (m == null || !m.userId.equals(str(b, "userId"))) {
                apiError(r, 401, "M0306", "invalid_token");
            } else if (!m.password.equals(str(b, "oldPassword"))) {
                apiError(r, 400, "M0308", "invalid_request");
            } else if (str(b, "newPassword").length() < 8) {
                apiError(r, 400, "M0305", "invalid_request");
            } else {
                m.password = str(b, "newPassword");
                r.json(200, success());
            }
        } else if (p.startsWith("api/mem/v1/users/sendDeleteEmail/") && r.method.equals("POST")) {
            Member m = session(r);
            if (m == null || !p.endsWith("/" + m.userId)) {
                apiError(r, 401, "M0306", "invalid_token");
            } else {
                m.deleteRequested = true;
                mail(m, "delete", "確認刪除帳戶", "如確定刪除帳戶，請按以下連結：", "api/mem/v1/users/delete/confirm");
                r.json(200, success());
            }
        } else if (p.equals("api/mem/v1/users/delete/confirm")) {
            Member m = useLink(r.q("token"), "delete");
            if (m != null) {
                m.deleted = true;
                // Deleting also drops every access and refresh token of the member, so open
                // sessions end at once instead of at expiry.
                access.values().removeIf(s -> s.userId().equals(m.userId));
                refresh.values().removeIf(id -> id.equals(m.userId));
            }
            page(r, m != null, "帳戶已刪除。");
        } else {
            apiError(r, 404, "", "not_found");
        }
    }

    private void token(Req r) throws IOException {
        Map<String, String> f = r.form();
        if ("refresh_token".equals(f.get("grant_type"))) {
            // Refresh tokens are single use: remove() consumes the token even when the grant then
            // fails because the member is deleted.
            String id = refresh.remove(f.getOrDefault("refresh_token", ""));
            Member m = id == null ? null : byId.get(id);
            if (m == null || m.deleted) apiError(r, 400, "M0307", "invalid_grant");
            else r.json(200, issue(m));
            return;
        }
        Member m = byEmail.get(f.getOrDefault("username", "").trim().toLowerCase(Locale.ROOT));
        if (m == null || m.password.isEmpty() || !m.password.equals(f.getOrDefault("password", ""))) {
            apiError(r, 400, "M0302", "invalid_grant");
        } else if (m.deleted) {
            apiError(r, 400, "M0315", "invalid_grant");
        } else if (!m.verified) {
            apiError(r, 400, "M0314", "invalid_grant");
        } else {
            r.json(200, issue(m));
        }
    }

    private void resetPassword(Req r) throws IOException {
        Map<String, String> f = new HashMap<>(r.query);
        f.putAll(r.form());
        String token = f.getOrDefault("token", "");
        String link = links.get(token);
        if (link == null || !link.startsWith("reset:")) {
            page(r, false, "");
        } else if (f.getOrDefault("password", "").length() >= 8) {
            links.remove(token);
            byId.get(link.substring(6)).password = f.get("password");
            page(r, true, "密碼已更新，請返回程式登入。");
        } else {
            r.send(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>重設密碼</title></head>"
                    + "<body><form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + token + "\">"
                    + "<p>新密碼（最少 8 個字元）：<input type=\"password\" name=\"password\"></p>"
                    + "<p><input type=\"submit\" value=\"確定\"></p></form></body></html>");
        }
    }

    // ------------------------------------------------------------------ horseBoss/app

    synchronized void app(Req r) throws IOException {
        Member m = session(r);
        if (m == null) {
            JsonObject o = new JsonObject();
            o.addProperty("msg_code", "M0306");
            o.addProperty("message", message("M0306"));
            r.json(200, o);
            return;
        }
        String name = r.path.substring("horseBoss/app/".length());
        switch (name) {
            case "getUserInfo.html" -> {
                if (m.nickname.isEmpty()) {
                    appError(r, "0200");
                } else {
                    JsonObject o = new JsonObject();
                    o.addProperty("username", m.email);
                    // Coins are always "0" here, whatever was bought or redeemed.
                    o.addProperty("coins", "0");
                    o.addProperty("nickname", m.nickname);
                    o.addProperty("gender", m.gender);
                    r.json(200, o);
                }
            }
            case "registerUser.html", "updateUserInfo.html" -> {
                String nickname = r.form().getOrDefault("nickname", r.q("nickname")).trim();
                String gender = r.q("gender");
                int len = nickname.codePointCount(0, nickname.length());
                if (len < 1 || len > 12 || !(gender.equals("M") || gender.equals("F"))) {
                    appError(r, "0205");
                } else {
                    m.nickname = nickname;
                    m.gender = gender;
                    r.json(200, successMessage());
                }
            }
            case "redeemGift.html" -> redeem(r, m);
            case "getProductAndroid.html" -> r.json(200, read("api-data/products.json"));
            case "verifyPaymentAndroid.html", "verifyPaymentAndroidByURL.html" -> {
                JsonObject o = new JsonObject();
                // Verification always fails with code "1" and 0 coins, whatever receipt was sent.
                o.addProperty("code", "1");
                o.addProperty("message", "未能核實是次購買，金幣未有增加。");
                o.addProperty("coins", "0");
                r.json(200, o);
            }
            case "predictConf.html" -> r.json(200, read("api-data/predictConf.json"));
            case "predictTipsBossHead.html" -> r.json(200, read("api-data/predictTipsBossHead.json"));
            case "predictTipsAllHead.html" -> r.json(200, read("api-data/predictTipsAllHead.json"));
            case "predictTipsD3THead.html" -> r.json(200, read("api-data/predictTipsD3THead.json"));
            case "proConf.html" -> r.json(200, read("api-data/proConf.json"));
            case "cashFlowConf.html" -> r.json(200, read(r.query.containsKey("grpno")
                    ? "api-data/cashFlowConfRevamp.json" : "api-data/cashFlowConf.json"));
            case "allUpConf.html" -> r.json(200, read("api-data/allUpConf.json"));
            case "allUp.html" -> r.json(200, m.allUps.getOrDefault(r.q("racedate"), new JsonArray()));
            case "predict.html" -> {
                if (r.q("type").equals("tips_all")) {
                    JsonObject o = read("api-data/predictTipsAll.json").getAsJsonObject();
                    // Gson's asList() is a view backed by the array, so removeIf trims the content
                    // inside o itself, keeping only the asked race.
                    o.getAsJsonObject("details").getAsJsonArray("content")
                            .asList().removeIf(e -> !str(e.getAsJsonObject(), "raceno").equals(r.q("raceno")));
                    r.json(200, o);
                } else {
                    appError(r, "0510");
                }
            }
            case "pro.html" -> appError(r, "0910");
            case "cashFlow.html" -> appError(r, "4100");
            case "buyPredict.html", "proTrx.html", "buyCashFlow.html", "buyAllUp.html" -> appError(r, "0101");
            case "postTipsBeforeChk.html" -> {
                JsonObject posted = postedTip(m, r.q("racedate"), r.q("raceno"));
                JsonArray can = new JsonArray();
                if (tipsOpen()) {
                    for (String pool : POOLS) if (!hasPool(posted, pool)) can.add(pool);
                }
                JsonArray list = new JsonArray();
                if (posted != null) list.add(posted);
                JsonObject o = new JsonObject();
                o.add("canPostPoolType", can);
                o.add("postTips", list);
                r.json(200, o);
            }
            case "postTips.html" -> postTips(r, m);
            case "tipsRanking.html" -> {
                JsonObject o = read("api-data/tipsRanking.json").getAsJsonObject();
                String raceno = str(o, "defaultRaceNo");
                List<JsonObject> tipsters = new ArrayList<>();
                for (JsonElement tipster : o.remove("tipsters").getAsJsonArray()) tipsters.add(tipsterScore(tipster, r.q("yearmon")));
                // tipsterScore formats gains with thousands commas, so the commas are stripped
                // before parsing: "12,340" sorts as 12340. Reversed order gives the highest gain
                // rankNo 1.
                tipsters.sort(Comparator.comparingLong((JsonObject t) -> Long.parseLong(str(t, "gainAmount").replace(",", ""))).reversed());
                JsonArray ranked = new JsonArray();
                for (JsonObject t : tipsters) {
                    t.addProperty("rankNo", String.valueOf(ranked.size() + 1));
                    blankPicks(t, raceno);
                    ranked.add(t);
                }
                o.add("rank", ranked);
                o.add("secretary", tipsterScore(o.get("secretary"), r.q("yearmon")));
                JsonArray months = new JsonArray();
                // Months are sent without year or leading zero: "202309" becomes "9".
                for (String yearMon : rankMonths()) months.add(String.valueOf(Integer.parseInt(yearMon.substring(4))));
                o.add("rankMonthList", months);
                JsonObject own = tipsScore(m);
                JsonArray list = new JsonArray();
                m.tips.getOrDefault(r.q("racedate"), Map.of()).values().forEach(list::add);
                own.add("postTips", list);
                o.add("own", own);
                blankPicks(o.getAsJsonObject("secretary"), raceno);
                blankPicks(own, raceno);
                r.json(200, o);
            }
            case "userTipsResult.html" -> {
                JsonArray months = new JsonArray();
                for (String yearMon : rankMonths()) {
                    JsonObject o = tipsScore(m);
                    o.addProperty("yearMon", yearMon);
                    o.addProperty("monTxt", yearMon.substring(0, 4) + "年" + Integer.parseInt(yearMon.substring(4, 6)) + "月");
                    boolean any = m.tips.keySet().stream().anyMatch(d -> d.startsWith(yearMon));
                    o.addProperty("isMonTxtDimColor", any ? "false" : "true");
                    months.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("season", tipsScore(m));
                o.add("yearMonthList", months);
                o.addProperty("gen_date", genDate());
                r.json(200, o);
            }
            case "postTipsHistory.html" -> {
                JsonArray history = new JsonArray();
                List<String> dates = new ArrayList<>(m.tips.keySet());
                dates.sort((a, b) -> b.compareTo(a));
                for (String date : dates) {
                    if (!date.startsWith(r.q("yearmon"))) continue;
                    JsonObject day = new JsonObject();
                    day.addProperty("racedate", date);
                    JsonArray list = new JsonArray();
                    m.tips.get(date).values().forEach(list::add);
                    day.add("postTips", list);
                    history.add(day);
                }
                JsonObject o = new JsonObject();
                o.add("postTipsHistory", history);
                o.addProperty("defaultRaceNo", "1");
                r.json(200, o);
            }
            default -> r.send(404, "text/plain; charset=utf-8", "not found: " + r.path);
        }
    }

    private void redeem(Req r, Member m) throws IOException {
        String code = r.form().getOrDefault("giftCode", r.q("giftCode")).trim();
        String giftName = null;
        for (JsonElement e : read("api-data/giftCodes.json").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) giftName = str(e.getAsJsonObject(), "giftName");
        }
        if (giftName == null) {
            appError(r, "0601");
        } else if (!m.gifts.add(code.toUpperCase(Locale.ROOT))) {
            appError(r, "0602");
        } else {
            JsonObject o = successMessage();
            o.addProperty("coins", "0");
            o.addProperty("giftName", giftName);
            r.json(200, o);
        }
    }

    private void postTips(Req r, Member m) throws IOException {
        if (!tipsOpen()) {
            appError(r, "0310");
            return;
        }
        JsonObject b = r.json();
        String date = str(b, "racedate");
        JsonArray details = b.has("details") && b.get("details").isJsonArray() ? b.getAsJsonArray("details") : new JsonArray();
        Map<String, JsonObject> accepted = new LinkedHashMap<>();
        for (JsonElement de : details) {
            JsonObject d = de.getAsJsonObject();
            String raceno = str(d, "raceno");
            Map<String, String> names = horseNames(date, raceno);
            // A later detail for the same raceno in one body builds on the tip accepted before it.
            // A pool already posted, stored or earlier in the body, gives 0311. Nothing is stored,
            // because storing happens only after the loop.
            JsonObject posted = accepted.getOrDefault(raceno, postedTip(m, date, raceno));
            JsonArray content = posted == null ? new JsonArray() : posted.getAsJsonArray("content").deepCopy();
            JsonArray items = d.has("content") && d.get("content").isJsonArray() ? d.getAsJsonArray("content") : new JsonArray();
            for (JsonElement ce : items) {
                JsonObject c = ce.getAsJsonObject();
                String type = str(c, "type");
                JsonArray selections = new JsonArray();
                boolean valid = c.has("selections") && c.get("selections").isJsonArray();
                if (valid) {
                    for (JsonElement s : c.getAsJsonArray("selections")) {
                        String hrno = s.isJsonPrimitive() ? s.getAsString() : "";
                        if (!names.containsKey(hrno)) {
                            valid = false;
                            break;
                        }
                        JsonObject sel = new JsonObject();
                        sel.addProperty("hrname", names.get(hrno));
                        sel.addProperty("hrno", hrno);
                        selections.add(sel);
                    }
                }
                if (!valid || selections.isEmpty() || !List.of(POOLS).contains(type)
                        || hasPool(content, type)) {
                    appError(r, "0311");
                    return;
                }
                JsonObject item = new JsonObject();
                item.add("selections", selections);
                item.addProperty("type", type);
                content.add(item);
            }
            JsonObject tip = new JsonObject();
            tip.add("content", content);
            tip.addProperty("raceno", raceno);
            tip.addProperty("gen_date", genDate());
            accepted.put(raceno, tip);
        }
        if (date.isEmpty() || accepted.isEmpty()) {
            appError(r, "0311");
            return;
        }
        m.tips.computeIfAbsent(date, k -> new TreeMap<>()).putAll(accepted);
        r.json(200, successMessage());
    }

    // ------------------------------------------------------------------ helpers

    private Member create(String email, String password) {
        Member m = new Member();
        m.userId = String.valueOf(nextId++);
        m.email = email;
        m.password = password;
        byId.put(m.userId, m);
        byEmail.put(email, m);
        return m;
    }

    private Member findFb(String fbToken) {
        if (fbToken.isEmpty()) return null;
        for (Member m : byId.values()) if (fbToken.equals(m.fbToken)) return m;
        return null;
    }

    private JsonObject issue(Member m) {
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        access.put(token, new Session(m.userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        refresh.put(refreshToken, m.userId);
        JsonObject user = new JsonObject();
        user.addProperty("credentialsNonExpired", true);
        user.addProperty("accountNonExpired", true);
        user.addProperty("userId", m.userId);
        user.addProperty("enabled", true);
        user.addProperty("username", m.email);
        user.addProperty("accountNonLocked", true);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", refreshToken);
        o.addProperty("scope", "read write");
        o.addProperty("appId", "horseboss-" + m.userId);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.add("user", user);
        o.addProperty("jti", UUID.randomUUID().toString());
        return o;
    }

    /** The member of the request's Bearer token, or null when it is unknown, expired or deleted. */
    private Member session(Req r) {
        Session s = access.get(r.bearer());
        if (s == null) return null;
        if (s.expires() < System.currentTimeMillis()) {
            access.remove(r.bearer());
            return null;
        }
        Member m = byId.get(s.userId());
        return m == null || m.deleted ? null : m;
    }

    private void mail(Member m, String kind, String subject, String text, String linkPath) {
        String token = UUID.randomUUID().toString();
        links.put(token, kind + ":" + m.userId);
        String link = StubServer.baseUrl() + linkPath + "?token=" + token;
        mails.add(new Mail(m.email, subject, text + "\n" + link, link));
    }

    private Member useLink(String token, String kind) {
        String link = links.get(token);
        if (link == null || !link.startsWith(kind + ":")) return null;
        links.remove(token);
        Member m = byId.get(link.substring(kind.length() + 1));
        return m == null || m.deleted ? null : m;
    }

    private JsonObject postedTip(Member m, String date, String raceno) {
        return m.tips.getOrDefault(date, Map.of()).get(raceno);
    }

    private static boolean hasPool(JsonObject posted, String pool) {
        return posted != null && hasPool(posted.getAsJsonArray("content"), pool);
    }

    private static boolean hasPool(JsonArray content, String pool) {
        for (JsonElement c : content) {
            if (str(c.getAsJsonObject(), "type").equals(pool)) return true;
        }
        return false;
    }

    /**
     * The window is a plain string comparison with both ends included. After spaces and colons are
     * removed, the configured times must have the same digit layout as serverTime().
     */
    private boolean tipsOpen() throws IOException {
        JsonObject conf = read("horseBoss/file/tipsConf.html").getAsJsonObject().getAsJsonObject("conf");
        String start = str(conf, "postStartTime").replace(" ", "").replace(":", "");
        String end = str(conf, "postEndTime").replace(" ", "").replace(":", "");
        String now = StubServer.serverTime();
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /** Pools a tipster has no pick in show as empty slots: empty strings for the race, horses and names. */
    private static void blankPicks(JsonObject tipster, String raceno) {
        JsonArray posted = tipster.getAsJsonArray("postTips");
        JsonArray content = new JsonArray();
        for (String pool : POOLS) {
            boolean has = false;
            for (JsonElement tip : posted) has |= hasPool(tip.getAsJsonObject().getAsJsonArray("content"), pool);
            if (has) continue;
            JsonArray selections = new JsonArray();
            // An empty FCT slot gets two blank selections and a TRI slot gets three.
            for (int i = pool.equals("FCT") ? 2 : 3; i > 0; i--) {
                JsonObject sel = new JsonObject();
                sel.addProperty("hrname", "");
                sel.addProperty("hrno", "");
                selections.add(sel);
            }
            JsonObject item = new JsonObject();
            item.add("selections", selections);
            item.addProperty("type", pool);
            content.add(item);
        }
        if (content.isEmpty()) return;
        JsonObject tip = new JsonObject();
        tip.add("content", content);
        tip.addProperty("raceno", raceno);
        tip.addProperty("gen_date", "");
        posted.add(tip);
    }

    /** A tipster's result counts from the start of the server day's season to the day before, in {@code yearMon} when one is asked. */
    private static boolean counted(JsonElement result, String yearMon) {
        String date = str(result.getAsJsonObject(), "racedate");
        String now = StubServer.serverTime();
        // Seasons start on 1 September. With a server day of 20240315, seasonYear is 2023, and
        // results from 20230901 to 20240314 count. The empty yearMon used by rankMonths matches
        // every date.
        int seasonYear = Integer.parseInt(now.substring(0, 4)) - (Integer.parseInt(now.substring(4, 6)) < 9 ? 1 : 0);
        return date.compareTo(seasonYear + "0901") >= 0 && date.compareTo(now.substring(0, 8)) < 0 && date.startsWith(yearMon);
    }

    /** A tipster's line of the ranking: the sums of the results that count, unranked. */
    private static JsonObject tipsterScore(JsonElement tipster, String yearMon) {
        long gain = 0, fct = 0, tri = 0;
        for (JsonElement result : tipster.getAsJsonObject().getAsJsonArray("results")) {
            if (!counted(result, yearMon)) continue;
            gain += result.getAsJsonObject().get("gainAmount").getAsLong();
            fct += result.getAsJsonObject().get("fctGainCount").getAsLong();
            tri += result.getAsJsonObject().get("triGainCount").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("rankNo", "-");
        o.addProperty("nickname", str(tipster.getAsJsonObject(), "nickname"));
        o.addProperty("gainAmount", String.format(Locale.ROOT, "%,d", gain));
        o.addProperty("fctGainCount", String.valueOf(fct));
        o.addProperty("triGainCount", String.valueOf(tri));
        o.add("postTips", new JsonArray());
        o.add("smallPhoto", tipster.getAsJsonObject().get("smallPhoto"));
        return o;
    }

    /** The months (yyyyMM) of the season with a tipster's result that counts, in order. */
    private List<String> rankMonths() throws IOException {
        JsonObject data = read("api-data/tipsRanking.json").getAsJsonObject();
        JsonArray tipsters = data.getAsJsonArray("tipsters");
        // The secretary is added only to this parsed copy, so its results also decide which months
        // are listed.
        tipsters.add(data.get("secretary"));
        Set<String> months = new TreeSet<>();
        for (JsonElement tipster : tipsters) {
            for (JsonElement result : tipster.getAsJsonObject().getAsJsonArray("results")) {
                if (counted(result, "")) months.add(str(result.getAsJsonObject(), "racedate").substring(0, 6));
            }
        }
        return new ArrayList<>(months);
    }

    private JsonObject tipsScore(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("rankNo", "-");
        o.addProperty("nickname", m.nickname);
        // A member's own score is always zero: posted tips are stored but never scored.
        o.addProperty("gainAmount", "0");
        o.addProperty("fctGainCount", "0");
        o.addProperty("triGainCount", "0");
        return o;
    }

    /** hrno → horse name from the race's starter file; empty when the race has none. */
    private Map<String, String> horseNames(String date, String raceno) throws IOException {
        Map<String, String> names = new HashMap<>();
        // Only digits reach the file path, so a request cannot name a file outside calcdata.
        if (!date.matches("\\d{8}") || !raceno.matches("\\d{1,2}")) return names;
        Path file = data.resolve("calcdata/apps_data/" + date + "/starter_" + date + "_" + raceno + ".js");
        if (!Files.isRegularFile(file)) return names;
        for (JsonElement e : JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray()) {
            names.put(str(e.getAsJsonObject(), "hrno"), str(e.getAsJsonObject(), "hrname_c"));
        }
        return names;
    }

    private static String genDate() {
        String t = StubServer.serverTime();
        return t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8) + " "
                + t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14);
    }

    private JsonElement read(String relative) throws IOException {
        String text = Files.readString(data.resolve(relative), StandardCharsets.UTF_8);
        // Every occurrence of DATA_BASE_URL in a data file is pointed at this server's base URL,
        // minus its trailing slash, before parsing.
        return JsonParser.parseString(text.replace(StubServer.DATA_BASE_URL, StubServer.baseUrl().replaceAll("/$", "")));
    }

    private String message(String code) {
        JsonElement e = msgCodes.get(code);
        // An unknown code, or one whose entry is not an object, is sent as its own message.
        return e != null && e.isJsonObject() ? str(e.getAsJsonObject(), "message") : code;
    }

    private void apiError(Req r, int status, String code, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", code.isEmpty() ? error : message(code));
        if (!code.isEmpty()) {
            o.addProperty("msg_code", code);
            o.addProperty("message", message(code));
        }
        r.json(status, o);
    }

    private void appError(Req r, String code) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message(code));
        r.json(200, o);
    }

    private void page(Req r, boolean ok, String text) throws IOException {
        String body = ok ? text : "連結無效或已使用。";
        r.send(ok ? 200 : 400, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>會員服務</title></head><body><p>" + body + "</p></body></html>");
    }

    private static JsonObject registered(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.userId);
        o.addProperty("email", m.email);
        return o;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject successMessage() {
        JsonObject o = new JsonObject();
        o.addProperty("message", "Success");
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Gives "" for a missing or JSON null key, and the JSON text for an object or array, so
        // callers never get null.
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
