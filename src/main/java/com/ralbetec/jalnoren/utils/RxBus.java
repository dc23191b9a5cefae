package com.ralbetec.jalnoren.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线：按 tag 注册接收者，post 发给该 tag 下的所有接收者
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * 每个 tag 下注册的接收者
     */
    private final Map<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 注册一个接收者，不再使用时须 unregister
     */
    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        synchronized (subjectMapper) {
            List<Subject> subjectList = subjectMapper.get(tag);
            if (subjectList == null) {
                subjectList = new CopyOnWriteArrayList<>();
                subjectMapper.put(tag, subjectList);
            }
            subjectList.add(subject);
        }
        return subject;
    }

    /**
     * 注册一个接收者，订阅取消时自动注销
     */
    public <T> Observable<T> autoUnRegister(final Object tag, Class<T> clazz) {
        final Observable<T> observable = register(tag, clazz);
        return observable.doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                unregister(tag, observable);
            }
        });
    }

    public void unregister(Object tag, Observable observable) {
        synchronized (subjectMapper) {
            List<Subject> subjectList = subjectMapper.get(tag);
            if (subjectList != null) {
                subjectList.remove(observable);
                if (subjectList.isEmpty()) {
                    subjectMapper.remove(tag);
                }
            }
        }
    }

    /**
     * 以内容的类名为 tag 发送
     */
    public void post(Object content) {
        post(content.getClass().getName(), content);
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            return;
        }
        for (Subject subject : subjectList) {
            subject.onNext(content);
        }
    }
}
