package com.ralbetec.jalnoren.network;

import android.content.Context;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.module.ISignature;

import javax.crypto.Cipher;

import localserver.StandInServer;

/**
 * Test fixture: the signature module (native in the app) with fixed keys and plain-Java AES (the
 * stand-in server's cipher), so the AES paths of the network code can run on the JVM.
 * The runner that plays jobs from outside the project imports this class by its name.
 */
public class P03TestSignature implements ISignature {
    /**
     * As BBSignature's: the manifest's SECURED_SERVER_KEY.
     */
    public static final String AES_KEY = "c3RhbmQtaW4tYWVzLWtleQ==_00";
    public static final String SECRET_KEY = "test-secret";
    public static final String XXTEA_KEY = "test-xxtea-key";

    public static void register() {
        register(new P03TestSignature());
    }

    public static void register(final ISignature signature) {
        BBModuleManager.replaceModule(BaseBB.MODULE_SIGNATURE, new IModule<ISignature>() {
            @Override public ISignature getIModuleImpl() { return signature; }
            @Override public String getModuleName() { return BaseBB.MODULE_SIGNATURE; }
            @Override public int getModuleVersion() { return 1; }
            @Override public String[] listDependencies() { return new String[0]; }
            @Override public String desc() { return "test signature"; }
            @Override public boolean isDebug() { return true; }
            @Override public boolean isNecessary() { return false; }
            @Override public String getHostChannel() { return ""; }
            @Override public void setHostChannel(String hostChannel) { }
            @Override public void release() { }
        });
    }

    public static String aes(int mode, String text, String key) {
        return StandInServer.aes(mode, text, key);
    }

    @Override public boolean checkSignature(Context context) { return true; }
    @Override public String getXXTeaKey(Context context) { return XXTEA_KEY; }
    @Override public String getSecretKey(Context context) { return SECRET_KEY; }
    @Override public String getADXXTeaKey(Context context) { return XXTEA_KEY; }
    @Override public String getADSecretKey(Context context) { return SECRET_KEY; }
    @Override public String getCustomXXTeaKey(Context context, String key) { return XXTEA_KEY; }
    @Override public String getCustomSecretKey(Context context, String key) { return SECRET_KEY; }
    @Override public String getAesKey(Context context, String key) { return AES_KEY; }
    @Override public String encryptByAes(String params, String aesKey) { return aes(Cipher.ENCRYPT_MODE, params, aesKey); }
    @Override public String decryptByAes(String information, String aesKey) { return aes(Cipher.DECRYPT_MODE, information, aesKey); }
}
