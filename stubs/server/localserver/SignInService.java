package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stands in for the account (sign-in) service that the account SDK calls on the account domain
 * (LoginModel, LogoutModel, RefreshModel, BabyInfoModel, CheckModel, SmsCodeModel, ModifyModel,
 * RestSettingModel: .../OAuthApi/..., .../BabyInfo/..., .../RestSettings/...).
 * A login names the account by its phone: the first login makes it (with the password it brings)
 * and later logins must bring the same password; the account is kept until the server stops. An
 * SMS code (SendSmsCaptcha) is "sent" by recording a random six-digit code for the phone (no SMS
 * goes out; test code reads it with smsCode); a login that brings a code must bring that one, and
 * uses it up. ChangePassword takes the new password when the old one is the account's. A login's
 * answer carries the user (account id, phone, nickname, empty avatar, login signature, and the
 * memberships test code gave the account: vipTypeList); later
 * calls name their account through the business header (AccountID and LoginSignature in
 * ClientHeaderInfo), a token login (LoginTokenSign) through the signature it was given, a share
 * login (LoginShareSign) through the signature a sibling app handed over. Each account keeps its
 * baby profiles and the apps that share its data (data/share_sign_apps.json when it first logs
 * in; RemoveShareSignApp takes one off) and its rest settings (GetRestSettings, SetRestSettings:
 * the useTimeData and restReminderData last set; a new account starts with data/rest_settings.json).
 * The WeChat scan login (GetLoginQrCode, QrCodeLoginResult) gives a QR code image with an id and
 * answers its result "not scanned" until a phone scans it (scanQrCode, which only
 * test code calls, playing the WeChat user); that phone's account is then logged in.
 * Bodies and answers are in the call's cipher, as the account SDK's converter writes and reads them.
 */
public class SignInService implements StandInServer.Service {

    /**
     * Texts the text check refuses (CheckKeyWordRight).
     */
    private static final String[] REFUSED_WORDS = {"傻瓜", "笨蛋"};

    public static final class Account {
        long id;
        String phone;
        String password;
        String signature;
        long stamp;
        public final List<JSONObject> babies = new ArrayList<>();
        /**
         * The account's memberships (vipTypeList of its user answers), none until set. No one buys
         * here, so only test code gives the account one, as billing's paid orders.
         */
        public JSONArray vipTypeList;
        /**
         * The apps that share this account's data (GetShareSignApp), from share_sign_apps.json.
         */
        final List<JSONObject> shares = new ArrayList<>();
        boolean sharesRead;
        /**
         * The rest settings (GetRestSettings), from rest_settings.json until the app sets them.
         */
        JSONObject rest;
    }

    private final Map<String, Account> byPhone = new ConcurrentHashMap<>();
    private final Map<Long, Account> byId = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(20001);
    private final AtomicLong nextBabyId = new AtomicLong(1);
    private final AtomicLong nextQrCode = new AtomicLong(1);
    /**
     * The login QR codes given out, by id: the phone that scanned each, "" while none has.
     */
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    /**
     * The SMS codes "sent", by phone: the last one each phone was sent, until a login uses it.
     */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    @Override
    public String[] paths() {
        return new String[]{"/OAuthApi/", "/BabyInfo/", "/RestSettings/"};
    }

    /**
     * The account made for this phone, or null.
     */
    public Account account(String phone) {
        return byPhone.get(phone);
    }

    /**
     * The SMS code last sent to this phone and not yet used, or null: what the phone's owner reads.
     */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * The WeChat user of this phone scans the login QR code given out last and confirms the login.
     */
    public void scanQrCode(String phone) {
        qrCodes.replace("qr" + (nextQrCode.get() - 1), phone);
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).toLowerCase();
        JSONObject body = body(call, server);
        Object data;
        switch (name) {
            case "loginphone":
            case "phoneloginregister":
            case "registerphone": {
                String phone = body.optString("Phone");
                if (phone.isEmpty()) {
                    return fail(call, server, "Parameter", "手机号不能为空");
                }
                String code = body.optString("CaptchaNo");
                if (!code.isEmpty() && !smsCodes.remove(phone, code)) {
                    return fail(call, server, "Captcha_Failure", "验证码错误");
                }
                Account account = byPhone.computeIfAbsent(phone, this::create);
                if (!account.sharesRead) {
                    account.sharesRead = true;
                    JSONArray apps = new JSONArray(server.data("share_sign_apps.json"));
                    for (int i = 0; i < apps.length(); i++) {
                        account.shares.add(apps.getJSONObject(i).put("phone", phone));
                    }
                }
                String password = body.optString("Password");
                if (!password.isEmpty()) {
                    if (account.password == null) {
                        account.password = password;
                    } else if (!account.password.equals(password)) {
                        return fail(call, server, "Password_Failure", "密码错误");
                    }
                }
                data = user(account);
                break;
            }
            case "sendsmscaptcha": {
                String phone = body.optString("Phone");
                if (phone.isEmpty()) {
                    return fail(call, server, "Parameter", "手机号不能为空");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                // The sent code is told as a hint (HintMessage), which the app shows as the send's result.
                return answer(call, server, "HintMessage", "验证码已发送", JSONObject.NULL);
            }
            case "getloginqrcode": {
                String id = "qr" + nextQrCode.getAndIncrement();
                qrCodes.put(id, "");
                data = new JSONObject().put("id", id).put("qrCode", qrImage(id));
                break;
            }
            case "qrcodeloginresult": {
                String phone = qrCodes.get(body.optString("ID"));
                if (phone == null) {
                    return fail(call, server, "QrCode_Invalid", "二维码已失效");
                }
                if (phone.isEmpty()) {
                    return fail(call, server, "QrCode_Wait", "等待扫码");
                }
                qrCodes.remove(body.optString("ID"));
                data = user(byPhone.computeIfAbsent(phone, this::create));
                break;
            }
            case "logintokensign":
            case "loginsharesign": {
                // A share login brings as Sign the login signature a sibling app handed over.
                String sign = body.optString(name.equals("logintokensign") ? "Token" : "Sign");
                Account account = null;
                for (Account each : byId.values()) {
                    if (each.signature.equals(sign)) {
                        account = each;
                    }
                }
                if (account == null) {
                    return fail(call, server, "Login", "登录已失效，请重新登录");
                }
                data = user(account);
                break;
            }
            case "loginauto":
            case "loginrefresh":
            case "loginonlydevice":
            case "loginout":
            case "getbabyinfolist":
            case "addbabyinfo":
            case "addmorebabyinfo":
            case "updatebabyinfo":
            case "getsharesignapp":
            case "removesharesignapp":
            case "checkkeywordright":
            case "changepassword":
            case "getrestsettings":
            case "setrestsettings": {
                Account account = caller(call, server);
                if (account == null) {
                    return fail(call, server, "Login", "登录已失效，请重新登录");
                }
                if (name.equals("changepassword") && !body.optString("OldPassword").equals(account.password)) {
                    return fail(call, server, "Password_Failure", "原密码错误");
                }
                data = signedIn(name, account, body, server);
                if (data instanceof String) {
                    return fail(call, server, "HintMessage", (String) data);
                }
                break;
            }
            default:
                return new StandInServer.Answer(404, "text/plain", "no account call " + call.path);
        }
        return answer(call, server, "0", "ok", data);
    }

    /**
     * The answer of a call its account made; a String is a refusal with that message.
     */
    private Object signedIn(String name, Account account, JSONObject body, StandInServer server) throws Exception {
        switch (name) {
            case "loginauto":
            case "loginrefresh":
                return user(account);
            case "loginonlydevice":
            case "loginout":
                return JSONObject.NULL;
            case "getbabyinfolist":
                return new JSONObject().put("babyList", new JSONArray(account.babies));
            case "addbabyinfo":
            case "addmorebabyinfo": {
                JSONObject baby = new JSONObject().put("babyID", nextBabyId.getAndIncrement());
                fill(baby, body);
                account.babies.add(baby);
                return new JSONObject().put("babyInfo", baby);
            }
            case "getsharesignapp":
                return new JSONObject().put("shareProducts", new JSONArray(account.shares));
            case "changepassword":
                account.password = body.optString("NewPassword");
                return JSONObject.NULL;
            case "getrestsettings":
                if (account.rest == null) {
                    account.rest = new JSONObject(server.data("rest_settings.json"));
                }
                return account.rest;
            case "setrestsettings":
                account.rest = new JSONObject()
                        .put("useTimeData", body.opt("useTimeData"))
                        .put("restReminderData", body.opt("restReminderData"));
                return JSONObject.NULL;
            case "removesharesignapp":
                account.shares.removeIf(app -> app.optString("packageName").equals(body.optString("PackageName")));
                return JSONObject.NULL;
            case "updatebabyinfo": {
                for (JSONObject baby : account.babies) {
                    if (baby.getLong("babyID") == lower(body).optLong("babyid")) {
                        fill(baby, body);
                        return new JSONObject().put("babyInfo", baby);
                    }
                }
                return "宝宝信息不存在";
            }
            default: {
                String keyWord = body.optString("KeyWord");
                for (String word : REFUSED_WORDS) {
                    if (keyWord.contains(word)) {
                        return "内容包含不适宜的文字";
                    }
                }
                return JSONObject.NULL;
            }
        }
    }

    /**
     * The image shown in place of the QR code (PNG, base64): 21 x 21 black or white squares of 4
     * pixels, from the id's hash; not a readable QR code, since no phone scans it here.
     */
    private static String qrImage(String id) throws Exception {
        BufferedImage image = new BufferedImage(84, 84, BufferedImage.TYPE_INT_RGB);
        int hash = id.hashCode();
        for (int x = 0; x < 84; x++) {
            for (int y = 0; y < 84; y++) {
                int square = (x / 4) * 21 + y / 4;
                image.setRGB(x, y, Integer.bitCount((square + 1) * hash) % 2 == 1 ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private Account create(String phone) {
        Account account = new Account();
        account.id = nextId.getAndIncrement();
        account.phone = phone;
        account.signature = UUID.randomUUID().toString().replace("-", "");
        account.stamp = System.currentTimeMillis() / 1000;
        byId.put(account.id, account);
        return account;
    }

    /**
     * The account the business header names, when its signature is the one this server gave.
     */
    private Account caller(StandInServer.Call call, StandInServer server) throws Exception {
        String header = server.clientHeader(call);
        if (header == null) {
            return null;
        }
        JSONObject fields = new JSONObject(header);
        Account account = byId.get(fields.optLong("AccountID", -1));
        return account != null && account.signature.equals(fields.optString("LoginSignature")) ? account : null;
    }

    private static JSONObject user(Account account) throws Exception {
        return new JSONObject()
                .put("accountID", account.id)
                .put("phone", account.phone)
                .put("account", account.phone)
                .put("nickName", "用户" + account.phone.substring(Math.max(0, account.phone.length() - 4)))
                // No account uploads a picture here, so the avatar address is empty.
                .put("avatarUrl", "")
                .put("loginSignature", account.signature)
                .put("accountIDSignature", account.signature)
                .put("sign", account.signature)
                .put("loginStamp", account.stamp)
                .put("registerDate", account.stamp)
                .put("isPassword", account.password == null ? 0 : 1)
                .put("isRegister", 1)
                .put("vipTypeList", account.vipTypeList);
    }

    /**
     * The baby fields a request brings (the add calls name them NickName..., the update nickName...).
     */
    private static void fill(JSONObject baby, JSONObject body) throws Exception {
        JSONObject fields = lower(body);
        if (fields.has("nickname")) {
            baby.put("nickName", fields.optString("nickname"));
        }
        if (fields.has("birthday")) {
            baby.put("birthday", fields.optLong("birthday"));
        }
        if (fields.has("sex")) {
            baby.put("sex", fields.optInt("sex"));
        }
        if (fields.has("avatarurl")) {
            baby.put("avatarUrl", fields.optString("avatarurl"));
        }
    }

    private static JSONObject lower(JSONObject body) throws Exception {
        JSONObject lower = new JSONObject();
        for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            lower.put(key.toLowerCase(), body.get(key));
        }
        return lower;
    }

    private static JSONObject body(StandInServer.Call call, StandInServer server) throws Exception {
        String text = call.body.trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (!text.startsWith("{")) {
            text = server.decode(call, text);
        }
        return new JSONObject(text);
    }

    private static StandInServer.Answer fail(StandInServer.Call call, StandInServer server, String code, String message) throws Exception {
        return answer(call, server, code, message, JSONObject.NULL);
    }

    private static StandInServer.Answer answer(StandInServer.Call call, StandInServer server, String code, String message, Object data) throws Exception {
        String json = new JSONObject().put("resultCode", code).put("resultMessage", message).put("data", data).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
