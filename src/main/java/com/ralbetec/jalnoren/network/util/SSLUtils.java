/*
 * Builds an SSLSocketFactory together with the X509TrustManager behind it, for HTTPS with one-way
 * or two-way authentication. Each public overload passes only the pieces it has to
 * getSslSocketFactoryBase and fills the rest with null. That method gets client key managers from
 * a BKS key store and trust managers from certificate streams. It then picks one trust manager:
 * the caller's own first, then one built from the given certificates, then the system default. A
 * TLS context is initialised from these. Every method first asks PatchProxy and returns its result
 * when isSupported is set.
 */
package com.ralbetec.jalnoren.network.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.videoplayer.core.common.L;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLUtils {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, that method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * https单向认证
     * 用法：
     * SSLParams sslParams = SSLUtils.getSslSocketFactory(getAssets().open("srca.cer"));
     * mClient = new OkHttpClient.Builder()
     * .sslSocketFactory(sslParams.sslSocketFactory)
     * .build();
     * 可以额外配置信任服务端的域名策略，见HostnameVerifier
     */
    public static SSLParams getSslSocketFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "getSslSocketFactory()", new Class[0], SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        // The empty varargs array reaches prepareTrustManager with length 0, which returns null,
        // so the system default trust manager is used and no client key is loaded.
        return getSslSocketFactoryBase((X509TrustManager) null, (InputStream) null, (String) null);
    }

    /**
     * https单向认证
     * 可以额外配置信任服务端的域名策略，见HostnameVerifier
     */
    public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trustManager}, (Object) null, changeQuickRedirect, true, "getSslSocketFactory(X509TrustManager)", new Class[]{X509TrustManager.class}, SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        // A null trustManager here gives the same result as the no-argument overload: system
        // default trust.
        return getSslSocketFactoryBase(trustManager, (InputStream) null, (String) null);
    }

    /**
     * https单向认证
     * 可以额外配置信任服务端的域名策略，见HostnameVerifier
     *
     * @param certificates 将cer文件放入assets目录下，即可。
     *                     assets.open("srca.cer") 这样来获得 certificates
     *                     不需要时直接 传null
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{certificates}, (Object) null, changeQuickRedirect, true, "getSslSocketFactory(InputStream[])", new Class[]{InputStream[].class}, SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        // Each stream is read and closed by prepareTrustManager, so callers must not reuse them;
        // an empty array ends in system default trust.
        return getSslSocketFactoryBase((X509TrustManager) null, (InputStream) null, (String) null, certificates);
    }

    /**
     * https双向认证
     * bksFile 和 password -> 客户端使用bks证书向服务端证明身份，bks文件放在assets目录下
     * certificates -> 客户端使用预埋证书校验服务端证书，cer文件放在assets目录下
     * <p>
     * 可以额外配置信任服务端的域名策略，见HostnameVerifier
     *
     * @param bksFile  将bks证书文件放在assets目录下，assets.open("srca.bks") 这样来获得 bksFile
     * @param password bks证书密码
     * @param cerFiles 将cer证书文件放在assets目录下，assets.open("srca.cer") 这样来获得 certificates
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... cerFiles) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bksFile, password, cerFiles}, (Object) null, changeQuickRedirect, true, "getSslSocketFactory(InputStream,String,InputStream[])", new Class[]{InputStream.class, String.class, InputStream[].class}, SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        // Client key material and pinned server certificates are both set; the bks stream is
        // closed by prepareKeyManager whether loading succeeds or not.
        return getSslSocketFactoryBase((X509TrustManager) null, bksFile, password, cerFiles);
    }

    /**
     * https双向认证
     * bksFile 和 password -> 客户端使用bks证书向服务端证明身份，bks文件放在assets目录下
     * X509TrustManager -> 如果需要自己校验，那么可以自己实现相关校验，传入TrustManager
     *
     * @param bksFile  将bks证书文件放在assets目录下，assets.open("srca.bks") 这样来获得 bksFile
     * @param password bks证书密码
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, X509TrustManager trustManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bksFile, password, trustManager}, (Object) null, changeQuickRedirect, true, "getSslSocketFactory(InputStream,String,X509TrustManager)", new Class[]{InputStream.class, String.class, X509TrustManager.class}, SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        // No certificates are passed, so trust comes from trustManager or, when it is null, from
        // the system default.
        return getSslSocketFactoryBase(trustManager, bksFile, password);
    }

    /**
     * Returns a new SSLParams on each call; the three checked exceptions caught below are rethrown
     * as AssertionError, so callers need not declare them.
     */
    private static SSLParams getSslSocketFactoryBase(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... certificates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trustManager, bksFile, password, certificates}, (Object) null, changeQuickRedirect, true, "getSslSocketFactoryBase(X509TrustManager,InputStream,String,InputStream[])", new Class[]{X509TrustManager.class, InputStream.class, String.class, InputStream[].class}, SSLParams.class);
        if (result.isSupported) {
            return (SSLParams) result.result;
        }
        SSLParams sslParams = new SSLParams();
        try {
            // Null when no key store was given or it failed to load; the null goes straight into
            // SSLContext.init.
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // An unreadable certificate makes this throw AssertionError, which none of the catch
            // clauses below match, so it propagates to the caller.
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            X509TrustManager manager = null;
            if (trustManager != null) {
                //优先使用用户自定义的TrustManager
                manager = trustManager;
            } else if (trustManagers != null) {
                //然后使用由预埋证书生成的TrustManager
                manager = chooseTrustManager(trustManagers);
            } else {
                //否则使用系统默认的TrustManager
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default CA store.
                defaultFactory.init((KeyStore) null);
                // Only the first X509TrustManager of the factory's array is kept.
                manager = chooseTrustManager(defaultFactory.getTrustManagers());
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only the one chosen manager is installed; the null SecureRandom argument lets the
            // context use its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{manager}, null);
            sslParams.sslSocketFactory = sslContext.getSocketFactory();
            // The same manager object is returned with the factory so callers can hand both to a
            // client builder as a matching pair.
            sslParams.trustManager = manager;
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            // Not-found algorithms and key-store errors are rethrown as unchecked errors rather
            // than returned as null.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null unless both bksFile and password are non-null, in which case no client
     * certificate is offered.
     */
    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bksFile, password}, (Object) null, changeQuickRedirect, true, "prepareKeyManager(InputStream,String)", new Class[]{InputStream.class, String.class}, KeyManager[].class);
        if (result.isSupported) {
            return (KeyManager[]) result.result;
        } else if (bksFile != null && password != null) {
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                // The password opens the store; loading fails if it does not match.
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password is reused to recover the private keys, so key entries must
                // share the store password.
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                // Any failure is only logged and yields null, so the context is built without
                // client keys instead of failing like prepareTrustManager does.
                L.i("ssl", e.getMessage());
                return null;
            } finally {
                try {
                    // Runs on both success and failure, so the stream is always closed before
                    // returning.
                    bksFile.close();
                } catch (IOException e) {
                    L.i("ssl", e.getMessage());
                }
            }
        } else {
            return null;
        }
    }

    /**
     * The resulting trust managers trust only the given certificates, not the system CAs. Any
     * exception is logged and rethrown, so the caller never falls back to the system default.
     */
    public static TrustManager[] prepareTrustManager(InputStream... certificates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{certificates}, (Object) null, changeQuickRedirect, true, "prepareTrustManager(InputStream[])", new Class[]{InputStream[].class}, TrustManager[].class);
        if (result.isSupported) {
            return (TrustManager[]) result.result;
        } else if (certificates != null && certificates.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null parameter creates an empty store to hold only the given
                // certificates.
                keyStore.load((KeyStore.LoadStoreParameter) null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are positions as strings: with three streams the entries are "0",
                    // "1" and "2".
                    String certificateAlias = Integer.toString(index++);
                    // Each stream contributes one parsed X.509 certificate as a trusted entry.
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                    try {
                        if (certificate != null) {
                            certificate.close();
                        }
                    } catch (IOException e) {
                        L.i("ssl", e.getMessage());
                    }
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The factory trusts exactly the entries added above.
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                L.i("ssl", e.getMessage());
                throw new AssertionError(e);
            } finally {
                // Closes every stream again, including those after one that failed to parse.
                for (InputStream certificate : certificates) {
                    try {
                        if (certificate != null) {
                            certificate.close();
                        }
                    } catch (IOException e) {
                        L.i("ssl", e.getMessage());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in array order, or null when the array has none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Holder for the returned pair: the socket factory and the trust manager its context was
     * initialised with.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }
}
