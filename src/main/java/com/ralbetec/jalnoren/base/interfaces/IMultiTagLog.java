package com.ralbetec.jalnoren.base.interfaces;

/**
 * Desc:针对对每一条日志可以指定不同的tag
 */
public interface IMultiTagLog {

    /**
     * 增加tag
     *
     * @param tags 需要增加的tag
     * @return 当前对象
     */
    IMultiTagLog addTags(String... tags);

    /**
     * 使用边界
     */
    IMultiTagLog printBorder();

    /**
     * 格式化输出Json
     *
     * @param object 对象内容
     */
    void json(Object object);

    /**
     * 格式化输出Json
     *
     * @param tag    自定义Tag
     * @param object 对象内容
     */
    void json(String tag, Object object);

    /**
     * 输出Xml日志
     *
     * @param content Xml内容
     */
    void xml(String content);

    /**
     * 输出Xml日志
     *
     * @param tag     自定义Tag
     * @param content Xml内容
     */
    void xml(String tag, String content);

    /**
     * 输出日志
     *
     * @param object 对象内容
     */
    void log(Object object);

    /**
     * 输出自定义Tag的日志
     *
     * @param tag    自定义Tag
     * @param object 对象内容
     */
    void log(String tag, Object... object);

    /**
     * 输出自定义等级的日志
     *
     * @param priority 日志等级
     * @param object   对象内容
     */
    void log(int priority, Object object);

    /**
     * 输出自定义等级的日志
     *
     * @param priority 日志等级
     * @param tag      自定义Tag
     * @param object   对象内容
     */
    void log(int priority, String tag, Object... object);

    /**
     * 输出自定义等级的Json
     *
     * @param priority 日志等级
     * @param object   对象内容
     */
    void json(int priority, Object object);

    /**
     * 输出自定义等级的Json
     *
     * @param priority 日志等级
     * @param tag      自定义Tag
     * @param object   对象内容
     */
    void json(int priority, String tag, Object... object);

    /**
     * 输出自定义等级的Xml
     *
     * @param priority 日志等级
     * @param content  对象内容
     */
    void xml(int priority, String content);

    /**
     * 输出自定义等级的Xml
     *
     * @param priority 日志等级
     * @param tag      自定义Tag
     * @param content  对象内容
     */
    void xml(int priority, String tag, String content);
}
