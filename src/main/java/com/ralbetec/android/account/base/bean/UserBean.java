/*
 * Holds one user's account profile as a plain serializable bean, built from JSON text by Gson:
 * identity and login tokens, personal details, region IDs, VIP and subscription state, review
 * states for nickname, avatar and cover, and nested VIP type and VIP group lists. The three static
 * factories are the entry points: they parse a whole JSON object, an object stored under one key
 * of an outer object, or a JSON array. Gson fills the private fields directly by reflection,
 * matching JSON keys to field names, so renaming a field changes which key it reads. The getters
 * and setters only read and write those fields.
 */
package com.ralbetec.android.account.base.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户个人信息
 */
public class UserBean implements Serializable {

    /**
     * Parses the whole string as one user object with a default Gson instance; keys absent from
     * the JSON leave their fields at Java defaults (0 for numbers, null for strings and lists),
     * and a null string makes Gson return null; malformed JSON throws Gson's unchecked
     * JsonSyntaxException, which is not caught here.
     */
    public static UserBean objectFromData(String str) {
        return new Gson().fromJson(str, UserBean.class);
    }

    /**
     * Unwraps a response where the user object sits under one key of an outer object, e.g. key
     * "data" for an outer object holding the user under "data"; org.json parses the outer text,
     * getString takes the value under key as text, and Gson turns that text into a UserBean.
     */
    public static UserBean objectFromData(String str, String key) {

        // Only JSONException is caught, covering invalid outer JSON and a missing key; a Gson
        // parsing failure on the inner text still propagates to the caller.
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The value under key is passed to Gson as text, so it has to be JSON text for a user
            // object for any fields to be filled.
            return new Gson().fromJson(jsonObject.getString(key), UserBean.class);
        } catch (JSONException e) {
            // The failure is only printed, and execution falls through to the null return, so
            // callers must check for null rather than expect an exception.
            e.printStackTrace();
        }
        // Reached only after a JSONException, so a null result means the outer JSON or the key was
        // unusable.
        return null;
    }

    /**
     * Parses a JSON array of user objects into a list, one UserBean per element in array order;
     * like the single-object factory it lets Gson exceptions propagate and returns null for a null
     * string.
     */
    public static List<UserBean> arrayUserBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic type ArrayList<UserBean> at runtime
        // despite erasure; without it Gson would not know the element type and would not produce
        // UserBean elements.
        Type listType = new TypeToken<ArrayList<UserBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * 应用ID
     */
    private String idApp;
    /**
     * 会员ID
     */
    private long accountID;
    /**
     * 会员ID压缩码
     */
    private String accountIDCode;
    /**
     * 用户账号
     */
    private String account;
    /**
     * 用户手机号
     */
    private String phone;
    /**
     * 用户邮箱
     */
    private String email;
    /**
     * 登录压缩码
     */
    private String loginCode;
    /**
     * 会员ID加密
     */
    private String accountIDSignature;
    /**
     * 登录签名
     */
    private String loginSignature;
    /**
     * 用户登陆当时的时间戳
     */
    private long loginStamp;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户姓名
     */
    private String userName;
    /**
     * 签名
     */
    private String sign;
    /**
     * 生日
     */
    private long birthday;
    /**
     * 性别
     */
    private int sex;
    /**
     * 封面URL
     */
    private String coverUrl;
    /**
     * 头像URL
     */
    private String avatarUrl;

    /**
     * 用户是否注册过（0未注册，1未验证User.Register，2验证成功并完成注册User.Register）
     */
    private int isRegister;
    /**
     * 用户设置密码
     */
    private int isPassword;
    /**
     * 用户是否设置支付密码
     */
    private int isPayPassword;
    /**
     * 国家ID
     */
    private long countryID;
    /**
     * 省份ID
     */
    private long provinceID;
    /**
     * 城市ID
     */
    private long cityID;
    /**
     * 区域ID
     */
    private long districtID;
    /**
     * 位置信息
     */
    private String location;
    /**
     * 用户注册时间戳（注册初登陆）
     */
    private long registerDate;

    /**
     * Reads appRegisterDate, whose declaration follows this pair of accessors; Java fields are
     * visible across the whole class, so the order does not matter.
     */
    public long getAppRegisterDate() {
        return appRegisterDate;
    }

    /**
     * Stores the value as given with no check, so any long, including 0 or a negative value, is
     * kept.
     */
    public void setAppRegisterDate(long appRegisterDate) {
        this.appRegisterDate = appRegisterDate;
    }

    /**
     * App注册时间戳
     */
    private long appRegisterDate;
    /**
     * 1为VIP，其余数字都是群等级号码
     */
    private int vipType;
    /**
     * VIP过期时间
     */
    private int vipExpiry;
    /**
     * 是否付费VIP用户
     */
    private int isPayVip;
    /**
     * VIP开始时间戳
     */
    private long vipStartTime;
    /**
     * VIP结束时间戳
     */
    private long vipEndTime;
    /**
     * 是否订阅了
     */
    private int isSubscribe;
    /**
     * 订阅制度类型 0：不续订 1：按月自动续订 2：按年自动续订
     */
    private int subscribeType;
    /**
     * 同步加密码
     */
    private String syncSignature;
    /**
     * Vip加密码
     */
    private String vipSignature;
    /**
     * 使用用户分享类型
     */
    private String shareSignType;
    /**
     * 用户分享标识码
     */
    private String shareSign;
    /**
     * 权益ID
     */
    private String vipRightsID;
    /**
     * 用户所拥有的VIP类型
     */
    private List<VipTypeInfoBean> vipTypeList;
    /**
     * 用户是否生成CODE（0无，1有）
     */
    private int isCodeCreate;
    /**
     * 用户稳定码
     */
    public String userCode;
    /**
     * 唯一码
     */
    public String unionID;
    /**
     * Ip地址
     */
    private String ip;
    /**
     * 用户昵称的状态 =0未审核 =1已审核 =2不通过审核
     */
    private int nickNameStatus;
    /**
     * 用户头像的状态 =0未审核 =1已审核 =2不通过审核
     */
    private int avatarStatus;
    /**
     * 用户封面的状态 =0未审核 =1已审核 =2不通过审核
     */
    private int coverStatus;
    /**
     * 地址
     **/
    private String domain;
    /**
     * VIP分组信息
     **/
    private List<VipGroupInfo> vipGroupList;
    /**
     * 积分系统
     **/
    private int integral;
    /**
     * 生日及时间戳
     **/
    private long birthDate;
    /**
     * 年龄
     **/
    private int age;
    /**
     * 身份证实名认证状态，0=未认证，1=未通过，2=已通过，3=待审核
     **/
    private int verifiedStatus;
    /**
     * 原昵称
     **/
    private String oldNickName;
    /**
     * 原封面，key
     **/
    private String oldCoverUrl;
    /**
     * 原头像，key
     **/
    private String oldAvatarUrl;

    public String getIdApp() {
        return idApp;
    }

    public void setIdApp(String idApp) {
        this.idApp = idApp;
    }

    public long getAccountID() {
        return accountID;
    }

    /**
     * Sets the numeric account ID only; accountIDCode and accountIDSignature are separate fields
     * and are not updated with it.
     */
    public void setAccountID(long accountID) {
        this.accountID = accountID;
    }

    public String getAccountIDCode() {
        return accountIDCode;
    }

    public void setAccountIDCode(String accountIDCode) {
        this.accountIDCode = accountIDCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getAccountIDSignature() {
        return accountIDSignature;
    }

    public void setAccountIDSignature(String accountIDSignature) {
        this.accountIDSignature = accountIDSignature;
    }

    public String getLoginSignature() {
        return loginSignature;
    }

    public void setLoginSignature(String loginSignature) {
        this.loginSignature = loginSignature;
    }

    public long getLoginStamp() {
        return loginStamp;
    }

    public void setLoginStamp(long loginStamp) {
        this.loginStamp = loginStamp;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Stores any int without a range check, so callers decide which codes are valid.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(int isPassword) {
        this.isPassword = isPassword;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        this.isPayPassword = isPayPassword;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getCountryID() {
        return countryID;
    }

    public void setCountryID(long countryID) {
        this.countryID = countryID;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public long getDistrictID() {
        return districtID;
    }

    public void setDistrictID(long districtID) {
        this.districtID = districtID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIsRegister() {
        return isRegister;
    }

    /**
     * Stores the registration state as a raw int; no check ties it to the documented codes, so an
     * out-of-range value is kept as is.
     */
    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public int getVipType() {
        return vipType;
    }

    /**
     * Stores vipType as given; it is independent of the per-group vipType values held in
     * vipGroupList.
     */
    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    /**
     * Stores the start time as given; nothing here checks that it is not after vipEndTime.
     */
    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    /**
     * Stores the end time as given; no ordering against vipStartTime is enforced.
     */
    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public String getSyncSignature() {
        return syncSignature;
    }

    public void setSyncSignature(String syncSignature) {
        this.syncSignature = syncSignature;
    }

    public String getVipSignature() {
        return vipSignature;
    }

    public void setVipSignature(String vipSignature) {
        this.vipSignature = vipSignature;
    }

    public int getVipExpiry() {
        return vipExpiry;
    }

    /**
     * Holds vipExpiry as an int, unlike the long vipStartTime and vipEndTime fields, so it is a
     * separate value and not kept in step with them.
     */
    public void setVipExpiry(int vipExpiry) {
        this.vipExpiry = vipExpiry;
    }

    public String getVipRightsID() {
        return vipRightsID;
    }

    public void setVipRightsID(String vipRightsID) {
        this.vipRightsID = vipRightsID;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean; it is
     * null when the JSON had no such key and nothing set it.
     */
    public List<VipTypeInfoBean> getVipTypeList() {
        return vipTypeList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * in this bean.
     */
    public void setVipTypeList(List<VipTypeInfoBean> vipTypeList) {
        this.vipTypeList = vipTypeList;
    }

    /**
     * userCode is also a public field, so code can read or write it directly as well as through
     * this getter and its setter; both paths touch the same value.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * unionID is likewise a public field; this getter and its setter are one of two ways to reach
     * it.
     */
    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public String getShareSignType() {
        return shareSignType;
    }

    public void setShareSignType(String shareSignType) {
        this.shareSignType = shareSignType;
    }

    public String getShareSign() {
        return shareSign;
    }

    public void setShareSign(String shareSign) {
        this.shareSign = shareSign;
    }

    public int getIsCodeCreate() {
        return isCodeCreate;
    }

    public void setIsCodeCreate(int isCodeCreate) {
        this.isCodeCreate = isCodeCreate;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns the raw review state of the nickname; no check limits it to the documented codes.
     */
    public int getNickNameStatus() {
        return nickNameStatus;
    }

    public void setNickNameStatus(int nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getCoverStatus() {
        return coverStatus;
    }

    public void setCoverStatus(int coverStatus) {
        this.coverStatus = coverStatus;
    }

    public int getIsPayVip() {
        return isPayVip;
    }

    public void setIsPayVip(int isPayVip) {
        this.isPayVip = isPayVip;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns the stored list reference directly, with no copy; it is null when the JSON omitted
     * the group list.
     */
    public List<VipGroupInfo> getVipGroupList() {
        return vipGroupList;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setVipGroupList(List<VipGroupInfo> vipGroupList) {
        this.vipGroupList = vipGroupList;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Returns the stored identity verification state as a raw int.
     */
    public int getVerifiedStatus() {
        return verifiedStatus;
    }

    public void setVerifiedStatus(int verifiedStatus) {
        this.verifiedStatus = verifiedStatus;
    }

    /**
     * oldNickName and the two old URL fields are filled only from JSON or these setters; toString
     * does not print them.
     */
    public String getOldNickName() {
        return oldNickName;
    }

    public void setOldNickName(String oldNickName) {
        this.oldNickName = oldNickName;
    }

    public String getOldCoverUrl() {
        return oldCoverUrl;
    }

    public void setOldCoverUrl(String oldCoverUrl) {
        this.oldCoverUrl = oldCoverUrl;
    }

    public String getOldAvatarUrl() {
        return oldAvatarUrl;
    }

    public void setOldAvatarUrl(String oldAvatarUrl) {
        this.oldAvatarUrl = oldAvatarUrl;
    }

    /**
     * Builds a one-line text form of most fields for logging, printing every string in quotes, so
     * a null string prints as 'null'; the oldNickName, oldCoverUrl and oldAvatarUrl fields are not
     * included.
     */
    @Override
    public String toString() {
        // Lists are printed through their own toString, so each VipGroupInfo element appears in
        // Object's default class-and-hash form, since that class defines no toString.
        return "UserBean{" +
                "account='" + account + '\'' +
                ", accountID=" + accountID +
                ", accountIDCode='" + accountIDCode + '\'' +
                ", accountIDSignature='" + accountIDSignature + '\'' +
                ", loginStamp=" + loginStamp +
                ", loginSignature='" + loginSignature + '\'' +
                ", sign='" + sign + '\'' +
                ", userName='" + userName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", coverUrl='" + coverUrl + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", loginCode='" + loginCode + '\'' +
                ", isPassword=" + isPassword +
                ", isPayPassword=" + isPayPassword +
                ", countryID=" + countryID +
                ", provinceID=" + provinceID +
                ", cityID=" + cityID +
                ", districtID=" + districtID +
                ", location='" + location + '\'' +
                ", isRegister=" + isRegister +
                ", registerDate=" + registerDate +
                ", vipType=" + vipType +
                ", vipExpiry=" + vipExpiry +
                ", isPayVip=" + isPayVip +
                ", vipStartTime=" + vipStartTime +
                ", vipEndTime=" + vipEndTime +
                ", isSubscribe=" + isSubscribe +
                ", subscribeType=" + subscribeType +
                ", syncSignature='" + syncSignature + '\'' +
                ", vipSignature='" + vipSignature + '\'' +
                ", shareSignType='" + shareSignType + '\'' +
                ", shareSign='" + shareSign + '\'' +
                ", vipRightsID='" + vipRightsID + '\'' +
                ", vipTypeList=" + vipTypeList +
                ", isCodeCreate=" + isCodeCreate +
                ", userCode='" + userCode + '\'' +
                ", unionID='" + unionID + '\'' +
                ", appRegisterDate=" + appRegisterDate +
                ", ip='" + ip + '\'' +
                ", nickNameStatus=" + nickNameStatus +
                ", avatarStatus=" + avatarStatus +
                ", coverStatus=" + coverStatus +
                ", domain='" + domain + '\'' +
                ", idApp='" + idApp + '\'' +
                ", vipGroupList=" + vipGroupList +
                ", integral=" + integral +
                ", birthDate=" + birthDate +
                ", age=" + age +
                ", verifiedStatus=" + verifiedStatus +
                '}';
    }
}
