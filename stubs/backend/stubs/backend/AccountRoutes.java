// Account routes of the backend stand-in: verification codes, register, passwords, the bound phone and e-mail and feedback.
package stubs.backend;

import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A verification code is sent to a phone ("86-13800000001") or an e-mail address for one subject
 * and answered with a token; validating the token with the right code lets the one write that the
 * subject stands for (register, retrieve the password, bind or change a contact) use it once.
 */
final class AccountRoutes {

    /**
     * Group 1 is the area code (1 to 4 digits) and group 2 the number (5 to 15 digits), joined by
     * one hyphen; "86-13800000001" gives "86" and "13800000001". owner, register and setContact
     * read these two groups.
     */
    static final Pattern PHONE = Pattern.compile("^(\\d{1,4})-(\\d{5,15})$");
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /**
     * 8 to 20 printable ASCII characters without space ('!' to '~'); the two lookaheads demand at
     * least one letter and one digit. "abcdefg1" passes, while "abcdefgh" and "1234567" fail.
     */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[!-~]{8,20}$");
    /**
     * sendVcc refuses a second code for the same subject and address while an earlier unvalidated
     * one is younger than this many seconds.
     */
    static final long RESEND_SECONDS = 60;

    /**
     * The shared backend; user objects read from its seed are changed in place, so every password
     * or contact set here stays in the seed for later requests.
     */
    final BackendServer server;
    /** Codes sent, by their token, in the order sent. */
    final Map<String, Vcc> sent = new LinkedHashMap<>();
    /** Users whose password was just confirmed (match_password) for changing a contact. */
    final Set<String> passwordMatched = new HashSet<>();

    /**
     * The third argument is true exactly for the handlers that read request.user, and false for
     * the steps taken before login (checks, codes, register, retrieving a password).
     */
    AccountRoutes(BackendServer server) {
        this.server = server;
        // Both checks share one handler, which tells phone from e-mail by the path's ending.
        server.route("GET", "/api/uc/app/user/valid_registration_phone", false, this::validRegistration);
        server.route("GET", "/api/uc/app/user/valid_registration_email", false, this::validRegistration);
        server.route("POST", "/api/uc/app/user/send_vcc", false, this::sendVcc);
        server.route("GET", "/api/common/api/v2/vcc/validate", false, this::validate);
        server.route("POST", "/api/common/api/v2/vcc/last_token", false, this::lastToken);
        server.route("POST", "/api/uc/app/user/init_registration_password", false, this::register);
        server.route("POST", "/api/uc/app/user/retrieve_password", false, this::retrievePassword);
        server.route("PUT", "/api/uc/app/user/init_password", true, this::initPassword);
        server.route("PUT", "/api/uc/app/user/update_password", true, this::updatePassword);
        server.route("GET", "/api/uc/app/user/match_password", true, this::matchPassword);
        server.route("GET", "/api/uc/app/user/current_auth_info", true, this::authInfo);
        // The four contact routes share setContact, which reads bind or update and phone or e-mail
        // from the path.
        server.route("POST", "/api/uc/app/user/bind_phone", true, this::setContact);
        server.route("POST", "/api/uc/app/user/bind_email", true, this::setContact);
        server.route("PUT", "/api/uc/app/user/update_phone", true, this::setContact);
        server.route("PUT", "/api/uc/app/user/update_email", true, this::setContact);
        server.route("PUT", "/api/uaa/rsa-password", true, this::adPassword);
        server.route("POST", "/api/upm/app/feedback", true, this::feedback);
    }

    /**
     * One code sent. sentAt is fixed at construction for the resend limit; validated turns true on
     * the first right code and never back; userId stays null for REGISTER and RETRIEVE_PWD, which
     * are sent without login.
     */
    static final class Vcc {
        final String token;
        final String code;
        final String subject;
        final String addr;
        final String userId;
        final LocalDateTime sentAt = LocalDateTime.now();
        boolean validated;

        Vcc(String token, String code, String subject, String addr, String userId) {
            this.token = token;
            this.code = code;
            this.subject = subject;
            this.addr = addr;
            this.userId = userId;
        }
    }

    /** The code last sent to this phone or e-mail address, as its owner reads it in the message. */
    String codeSentTo(String addr) {
        // There is no break, so the code sent last to the address wins, whether validated or not;
        // the compare ignores case, and null comes back when nothing was sent there.
        String code = null;
        for (Vcc vcc : sent.values()) {
            if (vcc.addr.equalsIgnoreCase(addr)) {
                code = vcc.code;
            }
        }
        return code;
    }

    // ---------------------------------------------------------------- contacts

    /** The user whose phone ("86-13800000001") or e-mail this is. */
    JsonObject owner(String addr) {
        // A phone address compares number and area code, a user without phoneAreaCode counting as
        // "86"; anything else compares the e-mail ignoring case. The isEmpty guard keeps an empty
        // address from matching users who have no e-mail. "86-13800000001" finds a user with phone
        // "13800000001" and no area field.
        Matcher phone = PHONE.matcher(addr);
        for (JsonObject user : objects(server.seed.getAsJsonArray("users"))) {
            if (phone.matches() ? phone.group(2).equals(str(user, "phone")) && phone.group(1).equals(areaCode(user))
                    : !addr.isEmpty() && addr.equalsIgnoreCase(str(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    static String areaCode(JsonObject user) {
        // Only a missing field defaults to "86"; a field that is present but empty, as register
        // writes for e-mail users, gives "".
        return user.has("phoneAreaCode") ? str(user, "phoneAreaCode") : "86";
    }

    /** data true when no account uses the phone or e-mail yet. */
    BackendServer.Reply validRegistration(BackendServer.Request request) {
        boolean phone = request.path.endsWith("phone");
        String addr = request.query.getOrDefault(phone ? "phone" : "email", "").trim();
        if (!(phone ? PHONE : EMAIL).matcher(addr).matches()) {
            return phone ? server.fail(request, 400, "Please enter a valid phone number", "请输入正确的手机号")
                    : server.fail(request, 400, "Please enter a valid e-mail address", "请输入正确的邮箱");
        }
        // a taken one is answered false with no message: the app then shows its own "already used" text
        return owner(addr) == null ? server.ok(request, true) : BackendServer.Reply.json(200, server.envelope(0, "", false));
    }

    // ---------------------------------------------------------------- verification codes

    /**
     * Body {subject, transferType, addr, properties.oldToken}. Binding and changing need the
     * user's token; a new contact must be unused, an old one the user's own, and the new one of a
     * change is sent only after the old one (or the password) was confirmed.
     */
    BackendServer.Reply sendVcc(BackendServer.Request request) {
        JsonObject body = request.json();
        String subject = str(body, "subject");
        String addr = str(body, "addr").trim();
        // Any transferType other than "PHONE", including none, is checked and looked up as an
        // e-mail address.
        boolean phone = "PHONE".equals(str(body, "transferType"));
        if (!(phone ? PHONE : EMAIL).matcher(addr).matches()) {
            return phone ? server.fail(request, 400, "Please enter a valid phone number", "请输入正确的手机号")
                    : server.fail(request, 400, "Please enter a valid e-mail address", "请输入正确的邮箱");
        }
        JsonObject user = null;
        // Only subjects starting with BINDING or UPDATE read the login token, and that user is
        // then needed by the switch below; an unknown subject still reaches the default branch.
        if (subject.startsWith("BINDING") || subject.startsWith("UPDATE")) {
            user = server.userOfToken(request.header("Authorization"));
            if (user == null) {
                return server.fail(request, 401, "Login expired, please log in again", "登录已失效，请重新登录");
            }
        }
        JsonObject owner = owner(addr);
        switch (subject) {
            case "REGISTER":
            case "BINDING_PHONE":
            case "BINDING_EMAIL":
            case "UPDATE_PHONE_SEND_NEW":
            case "UPDATE_EMAIL_SEND_NEW":
                // A contact being registered, bound or changed to must belong to no account yet.
                if (owner != null) {
                    return phone ? server.fail(request, 400, "This phone number is already in use", "该手机号已被使用")
                            : server.fail(request, 400, "This e-mail address is already in use", "该邮箱已被使用");
                }
                // A missing properties object counts as empty; when no code is stored under the
                // oldToken, oldConfirmed falls back to a recent password match.
                JsonObject properties = body.has("properties") ? body.getAsJsonObject("properties") : new JsonObject();
                // This runs after the in-use check, so a refused address does not use up the
                // user's password match, which oldConfirmed removes.
                if (subject.endsWith("SEND_NEW") && !oldConfirmed(user, str(properties, "oldToken"), subject)) {
                    return server.fail(request, 400, "Please verify the current one first", "请先验证当前账号");
                }
                break;
            case "UPDATE_PHONE_SEND_OLD":
            case "UPDATE_EMAIL_SEND_OLD":
                // Changing starts with a code to the old contact, which must be the logged-in
                // user's own.
                if (owner == null || !str(owner, "id").equals(str(user, "id"))) {
                    return server.fail(request, 400, "This is not your current one", "不是您当前绑定的账号");
                }
                break;
            case "RETRIEVE_PWD":
                // Retrieving a password needs no login, only an address that some account uses.
                if (owner == null) {
                    return server.fail(request, 400, "No account uses this", "该账号未注册");
                }
                break;
            default:
                return server.fail(request, 400, "Unknown subject " + subject, "未知的验证类型 " + subject);
        }
        // Only unvalidated codes of the same subject and address count. A code sent 30 seconds ago
        // blocks a new one; at exactly 60 seconds sentAt plus 60 is no longer after now, so
        // sending is allowed. Another subject to the same address is never blocked, and a blocked
        // request leaves the earlier code usable.
        for (Vcc earlier : sent.values()) {
            if (!earlier.validated && earlier.subject.equals(subject) && earlier.addr.equalsIgnoreCase(addr)
                    && earlier.sentAt.plusSeconds(RESEND_SECONDS).isAfter(LocalDateTime.now())) {
                return server.fail(request, 100131, "A code was sent less than a minute ago", "验证码已发送，请一分钟后再试");
            }
        }
        String token = server.newToken();
        // nextInt gives 0 to 999999, and %06d pads it to six digits: 4217 becomes "004217".
        String code = String.format("%06d", server.random.nextInt(1_000_000));
        // The user id is kept so setContact and oldConfirmed can check that the code and the later
        // request belong to the same user.
        sent.put(token, new Vcc(token, code, subject, addr, user == null ? null : str(user, "id")));
        return server.ok(request, token);
    }

    /** Changing a contact: the old one's code was confirmed (oldToken), or else the user's password. */
    boolean oldConfirmed(JsonObject user, String oldToken, String subject) {
        // A code found under oldToken must be validated, of the matching SEND_OLD subject
        // (UPDATE_PHONE_SEND_NEW needs UPDATE_PHONE_SEND_OLD) and the same user's; such a code is
        // not removed. A found code that fails does not fall back to the password.
        Vcc old = sent.get(oldToken);
        if (old != null) {
            return old.validated && old.subject.equals(subject.replace("SEND_NEW", "SEND_OLD")) && str(user, "id").equals(old.userId);
        }
        // remove is true only when the user had matched the password, and drops the entry, so one
        // match permits one new send.
        return passwordMatched.remove(str(user, "id"));
    }

    /** data true when the code is the one sent with the token for this subject. */
    BackendServer.Reply validate(BackendServer.Request request) {
        // An unknown token and a subject other than the one sent both give the expired failure.
        Vcc vcc = sent.get(request.query.getOrDefault("token", ""));
        if (vcc == null || !vcc.subject.equals(request.query.get("subject"))) {
            return server.fail(request, 400, "The verification code has expired, please get a new one", "验证码已失效，请重新获取");
        }
        // A wrong code is answered ok with false and stays open for another try; |= keeps a code
        // validated when a later try is wrong.
        boolean right = vcc.code.equals(request.query.get("code"));
        vcc.validated |= right;
        return server.ok(request, right);
    }

    /** Body {subject, transferType, addr}: the token of the code sent last and not used yet. */
    BackendServer.Reply lastToken(BackendServer.Request request) {
        JsonObject body = request.json();
        Vcc last = null;
        for (Vcc vcc : sent.values()) {
            // Without a break, the last match in send order is kept. Consumed codes are gone from
            // the map, so a validated but unconsumed code can still be returned.
            if (vcc.subject.equals(str(body, "subject")) && vcc.addr.equalsIgnoreCase(str(body, "addr").trim())) {
                last = vcc;
            }
        }
        JsonObject data = new JsonObject();
        // When nothing matches, data is {isExist: false} with no token field.
        data.addProperty("isExist", last != null);
        if (last != null) {
            data.addProperty("token", last.token);
        }
        return server.ok(request, data);
    }

    /** Takes the validated code of this token for one of the subjects, once. */
    Vcc use(String token, String... subjects) {
        // A null token is looked up as "". A missing, unvalidated or wrong-subject code gives null
        // and stays in the map; a good one is removed, so a second call with the same token gives
        // null.
        Vcc vcc = sent.get(token == null ? "" : token);
        if (vcc == null || !vcc.validated || !List.of(subjects).contains(vcc.subject)) {
            return null;
        }
        sent.remove(token);
        return vcc;
    }

    // ---------------------------------------------------------------- passwords

    BackendServer.Reply badPassword(BackendServer.Request request) {
        return server.fail(request, 400, "The password must be 8 to 20 characters with letters and digits",
                "密码须为8至20位，且包含字母和数字");
    }

    BackendServer.Reply expired(BackendServer.Request request) {
        return server.fail(request, 400, "The verification has expired, please get a new code", "验证已失效，请重新获取验证码");
    }

    /** token of a validated REGISTER code: a new account with that phone or e-mail and password. */
    BackendServer.Reply register(BackendServer.Request request) {
        // The password is checked before use, so a bad password leaves the code in place for
        // another try.
        String password = request.query.getOrDefault("password", "");
        if (!PASSWORD.matcher(password).matches()) {
            return badPassword(request);
        }
        Vcc vcc = use(request.query.get("token"), "REGISTER");
        if (vcc == null) {
            return expired(request);
        }
        // The code is already consumed here, so an address taken since sending ends this
        // registration, and a new code is needed.
        if (owner(vcc.addr) != null) {
            return server.fail(request, 400, "This account is already registered", "该账号已注册");
        }
        // The new id is the highest numeric id plus one, stored as a string: with ids "1", "7" and
        // "3" it is "8"; with no users it is "1".
        long id = 0;
        JsonArray users = server.seed.getAsJsonArray("users");
        for (JsonObject user : objects(users)) {
            id = Math.max(id, num(user, "id"));
        }
        Matcher phone = PHONE.matcher(vcc.addr);
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id + 1));
        user.addProperty("account", "");
        user.addProperty("phone", phone.matches() ? phone.group(2) : "");
        user.addProperty("phoneAreaCode", phone.matches() ? phone.group(1) : "");
        user.addProperty("email", phone.matches() ? "" : vcc.addr);
        user.addProperty("password", password);
        user.addProperty("name", phone.matches() ? phone.group(2) : vcc.addr.substring(0, vcc.addr.indexOf('@')));
        // AddressBookRoutes filters on tenantId, so a new account sees only seed departments and
        // employees with tenantId 0.
        user.addProperty("tenantId", 0);
        user.addProperty("needInitPassword", false);
        // A deep copy, so changing one user's permissions does not touch the template or other
        // users.
        user.add("permissions", server.seed.getAsJsonArray("newUserPermissions").deepCopy());
        user.add("commonApps", new JsonArray());
        users.add(user);
        return server.ok(request, null);
    }

    /** token of a validated RETRIEVE_PWD code: the new password of the account it was sent to. */
    BackendServer.Reply retrievePassword(BackendServer.Request request) {
        String password = request.query.getOrDefault("password", "");
        if (!PASSWORD.matcher(password).matches()) {
            return badPassword(request);
        }
        // The code is consumed before the owner lookup; if the account is gone by then, the reply
        // is the expired failure and the code is lost.
        Vcc vcc = use(request.query.get("token"), "RETRIEVE_PWD");
        JsonObject user = vcc == null ? null : owner(vcc.addr);
        if (user == null) {
            return expired(request);
        }
        user.addProperty("password", password);
        // A password set this way also ends the need for an initial password, so init_password
        // will then refuse.
        user.addProperty("needInitPassword", false);
        return server.ok(request, null);
    }

    static boolean needsPassword(JsonObject user) {
        // A user without the field counts as not needing one.
        return user.has("needInitPassword") && user.get("needInitPassword").getAsBoolean();
    }

    /** The first password of an account that has none yet. */
    BackendServer.Reply initPassword(BackendServer.Request request) {
        // The password comes from the form body, and its format is checked before whether one is
        // still needed.
        String password = request.form().getOrDefault("password", "");
        if (!PASSWORD.matcher(password).matches()) {
            return badPassword(request);
        }
        if (!needsPassword(request.user)) {
            return server.fail(request, 400, "The password is already set", "密码已设置");
        }
        request.user.addProperty("password", password);
        request.user.addProperty("needInitPassword", false);
        return server.ok(request, null);
    }

    BackendServer.Reply updatePassword(BackendServer.Request request) {
        Map<String, String> form = request.form();
        // The old password must equal the stored one exactly. The new one may equal the old, and
        // needInitPassword is left as it was.
        if (!str(request.user, "password").equals(form.get("oldPassword"))) {
            return server.fail(request, 400, "The old password is wrong", "原密码错误");
        }
        String password = form.getOrDefault("newPassword", "");
        if (!PASSWORD.matcher(password).matches()) {
            return badPassword(request);
        }
        request.user.addProperty("password", password);
        return server.ok(request, null);
    }

    /** data true when the password is the user's; a match lets the user change a contact without the old one's code. */
    BackendServer.Reply matchPassword(BackendServer.Request request) {
        // A match adds the user to passwordMatched; being a set, repeated matches still allow just
        // one later SEND_NEW without an old code.
        boolean match = str(request.user, "password").equals(request.query.get("password"));
        if (match) {
            passwordMatched.add(str(request.user, "id"));
        }
        return server.ok(request, match);
    }

    /**
     * Body {username: account@domain, oldPassword, newPassword, repeatNewPassword}, each password
     * RSA-encrypted with the public key: the domain account's password, which is the login password.
     */
    BackendServer.Reply adPassword(BackendServer.Request request) {
        JsonObject body = request.json();
        String username = str(body, "username");
        String domain = "@" + str(server.seed, "adDomain");
        JsonObject user = username.endsWith(domain) ? server.findUser(username.substring(0, username.length() - domain.length())) : null;
        // Both passwords are decrypted before any check; users with an empty account field are
        // refused as if the password were wrong.
        String old = server.decrypt(str(body, "oldPassword"));
        String password = server.decrypt(str(body, "newPassword"));
        if (user == null || str(user, "account").isEmpty() || !str(user, "password").equals(old)) {
            return server.fail(request, 400, "Wrong user name or password", "用户名或密码错误");
        }
        // A new password that decrypts to null is answered as a mismatch.
        if (password == null || !password.equals(server.decrypt(str(body, "repeatNewPassword")))) {
            return server.fail(request, 400, "The new passwords do not match", "两次输入的新密码不一致");
        }
        // The new password must fit PASSWORD, differ from the old and not hold the account name in
        // any case: for account "li", "Olive2024x" is refused.
        if (!PASSWORD.matcher(password).matches() || password.equals(old)
                || password.toLowerCase().contains(str(user, "account").toLowerCase())) {
            return badPassword(request);
        }
        user.addProperty("password", password);
        return server.ok(request, null);
    }

    // ---------------------------------------------------------------- bound phone and e-mail

    BackendServer.Reply authInfo(BackendServer.Request request) {
        JsonObject user = request.user;
        JsonObject data = new JsonObject();
        data.addProperty("id", str(user, "id"));
        data.addProperty("phone", str(user, "phone"));
        // The area code is blank when no phone is bound; otherwise a user without the field shows
        // "86".
        data.addProperty("phoneAreaCode", str(user, "phone").isEmpty() ? "" : areaCode(user));
        data.addProperty("phoneIsSet", !str(user, "phone").isEmpty());
        data.addProperty("email", str(user, "email"));
        data.addProperty("emailIsSet", !str(user, "email").isEmpty());
        // initPwd is the negation: true once the account has a password it no longer needs to set.
        data.addProperty("initPwd", !needsPassword(user));
        return server.ok(request, data);
    }

    /** bind_phone / bind_email / update_phone / update_email?token= : the contact its code was sent to. */
    BackendServer.Reply setContact(BackendServer.Request request) {
        // The path picks the subject: bind_phone needs BINDING_PHONE, update_email needs
        // UPDATE_EMAIL_SEND_NEW, and so on.
        boolean phone = request.path.endsWith("phone");
        boolean bind = request.path.contains("bind");
        Vcc vcc = use(request.query.get("token"), bind ? (phone ? "BINDING_PHONE" : "BINDING_EMAIL")
                : (phone ? "UPDATE_PHONE_SEND_NEW" : "UPDATE_EMAIL_SEND_NEW"));
        // The code must have been sent to this same user; it is consumed before the checks below,
        // so failing one of them needs a new code.
        if (vcc == null || !str(request.user, "id").equals(vcc.userId)) {
            return expired(request);
        }
        // The address is checked again because another account may have taken it since the code
        // was sent.
        if (owner(vcc.addr) != null) {
            return server.fail(request, 400, "Already in use", "已被使用");
        }
        // Binding needs the field empty; updating replaces whatever is there.
        if (bind && !str(request.user, phone ? "phone" : "email").isEmpty()) {
            return server.fail(request, 400, "Already bound", "已绑定");
        }
        Matcher number = PHONE.matcher(vcc.addr);
        // On a phone path with a phone-form address, number and area code are stored; in every
        // other case the address is stored as the e-mail.
        if (phone && number.matches()) {
            request.user.addProperty("phone", number.group(2));
            request.user.addProperty("phoneAreaCode", number.group(1));
        } else {
            request.user.addProperty("email", vcc.addr);
        }
        return server.ok(request, null);
    }

    // ---------------------------------------------------------------- feedback

    static final List<String> FEEDBACK_LABELS = List.of("DYSFUNCTION", "RECOMMENDATIONS", "FUNCTIONAL_REQUIREMENTS", "SYSTEM_CRASHES");

    /** Body {label, description, screenshots[], contactNumber}; the screenshots are files uploaded before. */
    BackendServer.Reply feedback(BackendServer.Request request) {
        JsonObject body = request.json();
        String description = str(body, "description").trim();
        // The label must be one of the four FEEDBACK_LABELS exactly, in upper case.
        if (!FEEDBACK_LABELS.contains(str(body, "label"))) {
            return server.fail(request, 400, "Please choose the kind of problem", "请选择问题类型");
        }
        // The description is trimmed, then must be 1 to 500 characters; the contact must not be
        // blank after trimming.
        if (description.isEmpty() || description.length() > 500 || str(body, "contactNumber").trim().isEmpty()) {
            return server.fail(request, 400, "Please describe the problem (at most 500 characters) and leave a contact",
                    "请描述问题（不超过500字）并留下联系方式");
        }
        JsonArray screenshots = body.has("screenshots") ? body.getAsJsonArray("screenshots") : new JsonArray();
        for (JsonElement url : screenshots) {
            if (screenshots.size() > 5 || !server.uploads.containsKey(URI.create(url.getAsString()).getPath())) {
                return server.fail(request, 400, "A screenshot was not uploaded", "截图未上传");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(request.user, "id"));
        record.addProperty("label", str(body, "label"));
        record.addProperty("description", description);
        record.add("screenshots", screenshots);
        record.addProperty("contactNumber", str(body, "contactNumber").trim());
        record.addProperty("time", LocalDateTime.now().format(BackendServer.TIME));
        // The feedback list is created with the first record.
        if (!server.seed.has("feedback")) {
            server.seed.add("feedback", new JsonArray());
        }
        server.seed.getAsJsonArray("feedback").add(record);
        return server.ok(request, null);
    }
}
