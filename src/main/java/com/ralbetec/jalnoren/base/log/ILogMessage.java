package com.ralbetec.jalnoren.base.log;

/**
 * 延迟生成的日志内容，仅在日志实际输出时调用 getMessage
 */
public interface ILogMessage {

    String getMessage();
}
