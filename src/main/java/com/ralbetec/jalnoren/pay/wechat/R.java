package com.ralbetec.jalnoren.pay.wechat;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int activity_main = 0x7f0a0062;
    public static final int pb = 0x7f0a0423;
    public static final int tv = 0x7f0a05c2;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_loading = 0x7f0d00c5;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f130085;
  }

  public static final class style {
    private style() {}

    public static final int Dialog = 0x7f1400f9;
  }
}
