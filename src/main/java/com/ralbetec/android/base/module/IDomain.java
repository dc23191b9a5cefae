package com.ralbetec.android.base.module;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * <p>description域名接管接口，可接管1单一域名动态配置需求，2多环境多域名动态配置
 */
public interface IDomain {


    /**
     * 设置域名类型，注意在其他方法前设置
     * @param domainType 域名类型 DOMAIN_TYPE_INTERNAL_DEBUG : 内网类型  DOMAIN_TYPE_EXTERNAL_DEBUG: 外网类型  DOMAIN_TYPE_RELEASE : 线上域名
     * @return IDomain 对象
     */
    IDomain setDomainType(DomainType domainType);


    /**
     * 设置 各种域名
     * @param mapKey 各种域名key值，用于获取指定域名
     * @param domain 包含内外网，生产所有域名类型对象
     * @return IDomain 对象
     */
    IDomain setDomain(String mapKey, DomainTypeInterface domain);


    /**
     * 设置需要动态拼接api suffix的api列表
     * @param apiUrlList 需要拼接api的url 中包含的字符串
     */
    IDomain setAddSuffixApiList(List<String> apiUrlList);

    /**
     * 获取指定 域名 ，注意 设置域名类型 与域名
     * @param mapKey 域名key值
     * @return 域名或者空串
     */
    String getDomain(String mapKey);

    /**
     * 获取拼接后缀后的域名
     * @param domain 域名，拼接到哪个域名后面
     * @param apiUrl api地址
     * @return 新拼接的域名
     */
    String getAddSuffixDomain(String domain,String apiUrl);


    /**
     * @param unAddSuffixDomainList 不需要 拼接后缀的域名列表
     * @return IDomain 对象
     */
    IDomain setUnAddSuffixDomain(List<String> unAddSuffixDomainList);


    /**
     * 请求域名后缀
     * 注意：调用前需要设置 setUnAddSuffixDomain,setAddSuffixApiList
     * 结果通过 DomainSuffixCallBack 回调
     */
    void startRequestDomainSuffix(DomainSuffixCallBack domainSuffixCallBack);

    /**
     * 获取某url 的域名
     * @param url
     * @return 某url 的域名
     *
     */
    String getDomainFormUrl(String url);
    /**
     * 获取是设置域名类型
     * @return DomainType 对象
     */
    DomainType getDomainType();

    /**
     * Receives the outcome of startRequestDomainSuffix. success carries the suffix text and
     * failure carries the error.
     */
    interface DomainSuffixCallBack {
        /**
         * 成功的回调，入参：
         * @param appendDomainSuffix 成功的回调 域名
         */
        void success(String appendDomainSuffix);
        /**
         * 请求失败的回调，入参：
         * @param e  异常信息
         */
        void failure(Throwable e);

        /**
         * A third outcome besides success and failure; neither a suffix nor an exception is
         * passed.
         */
        void notSupport();
    }

    /**
     * Registered per mapKey through setDomain. getDomain picks one of these three addresses
     * according to the DomainType set beforehand with setDomainType.
     */
    interface DomainTypeInterface {
        /**
         * 内网地址
         */
        String internalDomain();


        /**
         * 外网地址
         */
        String externalDomain();

        /**
         * 生产地址
         */
        String releaseDomain();
    }

    /**
     * Each constant is given its value explicitly (0, 1, 2), so reordering the constants changes
     * ordinal() but not getStateValue().
     */
    enum DomainType{
        /**
         * 内部调试的区分
         */
        DOMAIN_TYPE_INTERNAL_DEBUG(0),

        /**
         * 外部调试的区分
         */
        DOMAIN_TYPE_EXTERNAL_DEBUG(1),
        /**
         * 线上域名
         */
        DOMAIN_TYPE_RELEASE(2);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int stateValue;

        DomainType(int stateValue){
            this.stateValue = stateValue;
        }
        public int getStateValue(){
            return this.stateValue;
        }
    }




}
