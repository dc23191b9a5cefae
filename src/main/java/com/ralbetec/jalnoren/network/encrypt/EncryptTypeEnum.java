package com.ralbetec.jalnoren.network.encrypt;

/**
 * How header and body text are encrypted; type() is the value sent as EncryptType.
 */
public enum EncryptTypeEnum {
    NONE(0),
    XXTEA(1),
    AES(2);

    private final int type;

    EncryptTypeEnum(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

}
