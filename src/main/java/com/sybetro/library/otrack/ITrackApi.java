package com.sybetro.library.otrack;

/**
 * 跟踪API接口
 */
public interface ITrackApi<T> {

    /**
     * 创建跟踪层
     * @param name 跟踪名称
     */
    T createTrack(String name);

    /**
     * 推送跟踪层
     */
    void push(T parent);

    /**
     * 提交跟踪层
     */
    void commit(T parent);

    /**
     * 添加跟踪字段
     * @param key 字段键
     * @param value 字段值
     */
    void add(T parent,String key,Object value);

    /**
     * 删除跟踪字段
     * @param key 字段键
     */
    void remove(T parent,String key);

}
