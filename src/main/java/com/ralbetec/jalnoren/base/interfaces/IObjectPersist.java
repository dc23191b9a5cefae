package com.ralbetec.jalnoren.base.interfaces;

/**
 * 对象持久化实例（文件、Xml），由 IPersistManager 提供
 */
public interface IObjectPersist {
}
